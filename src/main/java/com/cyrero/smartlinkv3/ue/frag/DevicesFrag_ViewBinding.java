/*
 * Implements ButterKnife's Unbinder for DevicesFrag. The constructor finds the back icon, the list
 * and the loading widget by id in source and assigns them to the fragment, and unbind clears them.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.widget.LoadingWidget;

public class DevicesFrag_ViewBinding implements Unbinder {
  private DevicesFrag target;

  public DevicesFrag_ViewBinding(DevicesFrag target, View source) {
    this.target = target;

    target.ivDevicesBack = Utils.findRequiredViewAsType(source, R.id.iv_devices_back, "field 'ivDevicesBack'", ImageView.class);
    target.rcvDevices = Utils.findRequiredViewAsType(source, R.id.rcv_devices, "field 'rcvDevices'", RecyclerView.class);
    target.lwDevices = Utils.findRequiredViewAsType(source, R.id.lw_devices, "field 'lwDevices'", LoadingWidget.class);
  }

  @Override
  public void unbind() {
    DevicesFrag target = this.target;
    // target is nulled before the fields, so calling unbind twice throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references so the fragment no longer holds them once unbound.
    target.ivDevicesBack = null;
    target.rcvDevices = null;
    target.lwDevices = null;
  }
}
