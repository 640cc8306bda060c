/*
 * Binds the usage screen's fifteen view fields to views looked up by id in an inflated layout, and
 * releases them later. The constructor fills each field with ButterKnife's Utils, which fails if
 * an id is absent or the view is not of the named class, so the layout must contain all fifteen.
 * unbind clears the stored target first and then sets every field back to null.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.widget.UsagePopWidget;

public class UsageFrag_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; it is null afterwards.
   */
  private UsageFrag target;

  /**
   * Writes directly into the fragment's package-visible fields. The quoted names appear only in
   * the error message for a view that cannot be found or cast.
   */
  public UsageFrag_ViewBinding(UsageFrag target, View source) {
    this.target = target;

    target.ivHomeWarn = Utils.findRequiredViewAsType(source, R.id.iv_usage_home_warn, "field 'ivHomeWarn'", ImageView.class);
    target.tvHomeData = Utils.findRequiredViewAsType(source, R.id.tv_usage_home_data, "field 'tvHomeData'", TextView.class);
    target.tvHomeDataProgressDec = Utils.findRequiredViewAsType(source, R.id.tv_usage_status_describtion, "field 'tvHomeDataProgressDec'", TextView.class);
    target.homeDataProgress = Utils.findRequiredViewAsType(source, R.id.progress_usage_status, "field 'homeDataProgress'", ProgressBar.class);
    target.tvhomeDownData = Utils.findRequiredViewAsType(source, R.id.tv_home_data_down, "field 'tvhomeDownData'", TextView.class);
    target.tvhomeUpData = Utils.findRequiredViewAsType(source, R.id.tv_home_data_up, "field 'tvhomeUpData'", TextView.class);
    target.tvRoamingData = Utils.findRequiredViewAsType(source, R.id.tv_roaming_data, "field 'tvRoamingData'", TextView.class);
    target.tvRoamingDownData = Utils.findRequiredViewAsType(source, R.id.tv_roaming_data_down, "field 'tvRoamingDownData'", TextView.class);
    target.tvRoamingUpData = Utils.findRequiredViewAsType(source, R.id.tv_roaming_data_up, "field 'tvRoamingUpData'", TextView.class);
    target.ivDurationWarn = Utils.findRequiredViewAsType(source, R.id.iv_duration_warn, "field 'ivDurationWarn'", ImageView.class);
    target.tvDurationTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_duration_total_time, "field 'tvDurationTotalTime'", TextView.class);
    target.tvDurationTime = Utils.findRequiredViewAsType(source, R.id.tv_duration_time_status, "field 'tvDurationTime'", TextView.class);
    target.tvOverUsage = Utils.findRequiredViewAsType(source, R.id.tv_usage_over_tips, "field 'tvOverUsage'", TextView.class);
    target.widgetUsageSetting = Utils.findRequiredViewAsType(source, R.id.widget_usage_setting, "field 'widgetUsageSetting'", UsagePopWidget.class);
    target.ivUsageMore = Utils.findRequiredViewAsType(source, R.id.iv_usage_more, "field 'ivUsageMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    UsageFrag target = this.target;
    // Throws on a second call, because the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields means the binding itself no longer references
    // the fragment.
    this.target = null;

    target.ivHomeWarn = null;
    target.tvHomeData = null;
    target.tvHomeDataProgressDec = null;
    target.homeDataProgress = null;
    target.tvhomeDownData = null;
    target.tvhomeUpData = null;
    target.tvRoamingData = null;
    target.tvRoamingDownData = null;
    target.tvRoamingUpData = null;
    target.ivDurationWarn = null;
    target.tvDurationTotalTime = null;
    target.tvDurationTime = null;
    target.tvOverUsage = null;
    target.widgetUsageSetting = null;
    target.ivUsageMore = null;
  }
}
