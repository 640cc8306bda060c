/*
 * Binds SettingFrag's RecyclerView by id and clears it on unbind.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrero.smartlinkv3.R;

public class SettingFrag_ViewBinding implements Unbinder {
  private SettingFrag target;

  public SettingFrag_ViewBinding(SettingFrag target, View source) {
    this.target = target;

    target.rcvSetting = Utils.findRequiredViewAsType(source, R.id.rcv_setting, "field 'rcvSetting'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SettingFrag target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvSetting = null;
  }
}
