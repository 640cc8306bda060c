/*
 * Butter Knife view binding for HomeActivity. The constructor looks up the view for each of
 * HomeActivity's fourteen @BindView fields by its id inside a root view and stores it in that
 * field. A lookup fails if the view is missing or has another type. unbind clears every field and
 * drops the activity reference, and calling it a second time throws. These fields and ids must
 * stay in step with the @BindView annotations in HomeActivity.
 */
package com.cyrero.smartlinkv3.ue.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrero.smartlinkv3.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // The default root is the window's decor view, so the layout must already be inflated or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // The quoted field description is used only in the error message when the view is missing or
    // has the wrong type.
    target.llHomeTab = Utils.findRequiredViewAsType(source, R.id.ll_home_tab, "field 'llHomeTab'", LinearLayout.class);
    target.rlTabHome = Utils.findRequiredViewAsType(source, R.id.rl_tab_home, "field 'rlTabHome'", RelativeLayout.class);
    target.ivTabHome = Utils.findRequiredViewAsType(source, R.id.iv_tab_home, "field 'ivTabHome'", ImageView.class);
    target.tvTabHome = Utils.findRequiredViewAsType(source, R.id.tv_tab_home, "field 'tvTabHome'", TextView.class);
    target.rlTabUsage = Utils.findRequiredViewAsType(source, R.id.rl_tab_usage, "field 'rlTabUsage'", RelativeLayout.class);
    target.ivTabUsage = Utils.findRequiredViewAsType(source, R.id.iv_tab_usage, "field 'ivTabUsage'", ImageView.class);
    target.tvTabUsage = Utils.findRequiredViewAsType(source, R.id.tv_tab_usage, "field 'tvTabUsage'", TextView.class);
    target.rlTabSms = Utils.findRequiredViewAsType(source, R.id.rl_tab_sms, "field 'rlTabSms'", RelativeLayout.class);
    target.ivTabSms = Utils.findRequiredViewAsType(source, R.id.iv_tab_sms, "field 'ivTabSms'", ImageView.class);
    target.tvTabSms = Utils.findRequiredViewAsType(source, R.id.tv_tab_sms, "field 'tvTabSms'", TextView.class);
    target.ivTabSmsDot = Utils.findRequiredViewAsType(source, R.id.iv_tab_sms_dot, "field 'ivTabSmsDot'", ImageView.class);
    target.rlTabSettings = Utils.findRequiredViewAsType(source, R.id.rl_tab_settings, "field 'rlTabSettings'", RelativeLayout.class);
    target.ivTabSettings = Utils.findRequiredViewAsType(source, R.id.iv_tab_settings, "field 'ivTabSettings'", ImageView.class);
    target.tvTabSettings = Utils.findRequiredViewAsType(source, R.id.tv_tab_settings, "field 'tvTabSettings'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer refers to the activity. The view fields are then
    // nulled so the activity stops holding the views.
    this.target = null;

    target.llHomeTab = null;
    target.rlTabHome = null;
    target.ivTabHome = null;
    target.tvTabHome = null;
    target.rlTabUsage = null;
    target.ivTabUsage = null;
    target.tvTabUsage = null;
    target.rlTabSms = null;
    target.ivTabSms = null;
    target.tvTabSms = null;
    target.ivTabSmsDot = null;
    target.rlTabSettings = null;
    target.ivTabSettings = null;
    target.tvTabSettings = null;
  }
}
