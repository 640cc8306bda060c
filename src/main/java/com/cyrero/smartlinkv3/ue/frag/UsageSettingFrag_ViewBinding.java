/*
 * Binds the usage settings screen's eleven view fields to views found by id in an inflated layout,
 * and clears them again. Each lookup goes through ButterKnife's Utils, which fails on a missing id
 * or a view of another class, so the layout must supply all eleven, including the three
 * ImgSwitchWidget switches and the LoadingWidget. unbind may be called once: it drops the target
 * and nulls every field so the fragment no longer holds views.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.widget.ImgSwitchWidget;
import com.cyrero.smartlinkv3.widget.LoadingWidget;

public class UsageSettingFrag_ViewBinding implements Unbinder {
  private UsageSettingFrag target;

  /**
   * Fields are filled in place on the target. The fragment's init code reads them directly, so it
   * depends on this having run.
   */
  public UsageSettingFrag_ViewBinding(UsageSettingFrag target, View source) {
    this.target = target;

    target.bnBack = Utils.findRequiredViewAsType(source, R.id.btn_usage_setting_back, "field 'bnBack'", ImageView.class);
    target.etBillDay = Utils.findRequiredViewAsType(source, R.id.et_usage_setting_billing_day, "field 'etBillDay'", EditText.class);
    target.etMonthPlan = Utils.findRequiredViewAsType(source, R.id.et_usage_setting_monthly_plan, "field 'etMonthPlan'", EditText.class);
    target.tvConsumValue = Utils.findRequiredViewAsType(source, R.id.tv_usage_setting_consumption_value, "field 'tvConsumValue'", TextView.class);
    target.spinUnit = Utils.findRequiredViewAsType(source, R.id.spin_usage_setting_unit, "field 'spinUnit'", Spinner.class);
    target.iswTimeLimit = Utils.findRequiredViewAsType(source, R.id.isw_usage_setting_time_limit, "field 'iswTimeLimit'", ImgSwitchWidget.class);
    target.etTimeLimit = Utils.findRequiredViewAsType(source, R.id.et_usage_setting_time_limit, "field 'etTimeLimit'", EditText.class);
    target.m_roamingDisconnectBtn = Utils.findRequiredViewAsType(source, R.id.isw_usage_setting_roaming, "field 'm_roamingDisconnectBtn'", ImgSwitchWidget.class);
    target.iswAutoDisconnect = Utils.findRequiredViewAsType(source, R.id.isw_usage_setting_auto_disconnected, "field 'iswAutoDisconnect'", ImgSwitchWidget.class);
    target.widgetLoading = Utils.findRequiredViewAsType(source, R.id.widget_loading, "field 'widgetLoading'", LoadingWidget.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_usage_setting_done, "field 'tvDone'", TextView.class);
  }

  @Override
  public void unbind() {
    UsageSettingFrag target = this.target;
    // The null check turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means even the first call leaves the binding without a fragment
    // reference.
    this.target = null;

    target.bnBack = null;
    target.etBillDay = null;
    target.etMonthPlan = null;
    target.tvConsumValue = null;
    target.spinUnit = null;
    target.iswTimeLimit = null;
    target.etTimeLimit = null;
    target.m_roamingDisconnectBtn = null;
    target.iswAutoDisconnect = null;
    target.widgetLoading = null;
    target.tvDone = null;
  }
}
