/*
 * Connects the update screen's nine view fields to views found by id in an inflated layout, and
 * later detaches them. The constructor looks up each view with ButterKnife's Utils, which fails
 * when an id is missing or the view has the wrong type, so the layout must hold all nine. unbind
 * then clears the target and every field so the fragment stops holding views, and it may run only
 * once per binding.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.widget.DownloadWidget;
import com.cyrero.smartlinkv3.widget.LoadingWidget;
import com.cyrero.smartlinkv3.widget.TipWidget;
import com.cyrero.smartlinkv3.widget.VersionWidget;

public class UpdateFrag_ViewBinding implements Unbinder {
  private UpdateFrag target;

  /**
   * Fills the target's fields in place. Each quoted string names its field in the error raised
   * when that view cannot be found or cast.
   */
  public UpdateFrag_ViewBinding(UpdateFrag target, View source) {
    this.target = target;

    target.ivUpdateBack = Utils.findRequiredViewAsType(source, R.id.iv_update_back, "field 'ivUpdateBack'", ImageView.class);
    target.tvUpdateFwVersion = Utils.findRequiredViewAsType(source, R.id.tv_update_fw_version, "field 'tvUpdateFwVersion'", TextView.class);
    target.tvUpdateFwCheck = Utils.findRequiredViewAsType(source, R.id.tv_update_fw_check, "field 'tvUpdateFwCheck'", TextView.class);
    target.tvUpdateAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_update_app_version, "field 'tvUpdateAppVersion'", TextView.class);
    target.tvUpdateAppCheck = Utils.findRequiredViewAsType(source, R.id.tv_update_app_check, "field 'tvUpdateAppCheck'", TextView.class);
    target.lwUpdate = Utils.findRequiredViewAsType(source, R.id.lw_update, "field 'lwUpdate'", LoadingWidget.class);
    target.vw_update = Utils.findRequiredViewAsType(source, R.id.vw_update, "field 'vw_update'", VersionWidget.class);
    target.dwUpdate = Utils.findRequiredViewAsType(source, R.id.dw_update, "field 'dwUpdate'", DownloadWidget.class);
    target.twUpdate = Utils.findRequiredViewAsType(source, R.id.tw_update, "field 'twUpdate'", TipWidget.class);
  }

  @Override
  public void unbind() {
    UpdateFrag target = this.target;
    // A null target marks bindings that were already cleared, so a second unbind call fails
    // instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUpdateBack = null;
    target.tvUpdateFwVersion = null;
    target.tvUpdateFwCheck = null;
    target.tvUpdateAppVersion = null;
    target.tvUpdateAppCheck = null;
    target.lwUpdate = null;
    target.vw_update = null;
    target.dwUpdate = null;
    target.twUpdate = null;
  }
}
