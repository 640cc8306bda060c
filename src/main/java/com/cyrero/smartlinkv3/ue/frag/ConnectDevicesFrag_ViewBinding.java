/*
 * Implements ButterKnife's Unbinder for ConnectDevicesFrag. The constructor finds each view by id
 * inside source and assigns it to the matching fragment field, and unbind later drops those
 * references.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.widget.LoadingWidget;

public class ConnectDevicesFrag_ViewBinding implements Unbinder {
  private ConnectDevicesFrag target;

  public ConnectDevicesFrag_ViewBinding(ConnectDevicesFrag target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message when the id is
    // missing or the view is of another type. The back button here is looked up by the
    // tv_devices_back id.
    target.ivDevicesBack = Utils.findRequiredViewAsType(source, R.id.tv_devices_back, "field 'ivDevicesBack'", ImageView.class);
    target.ivDevicesRefresh = Utils.findRequiredViewAsType(source, R.id.iv_devices_refresh, "field 'ivDevicesRefresh'", ImageView.class);
    target.tvDevicesConnected = Utils.findRequiredViewAsType(source, R.id.tv_devices_connected, "field 'tvDevicesConnected'", TextView.class);
    target.rcvDevicesConnected = Utils.findRequiredViewAsType(source, R.id.rcv_devices_connected, "field 'rcvDevicesConnected'", RecyclerView.class);
    target.tvDevicesBlocked = Utils.findRequiredViewAsType(source, R.id.tv_devices_blocked, "field 'tvDevicesBlocked'", TextView.class);
    target.rcvDevicesBlocked = Utils.findRequiredViewAsType(source, R.id.rcv_devices_blocked, "field 'rcvDevicesBlocked'", RecyclerView.class);
    target.wdLoading = Utils.findRequiredViewAsType(source, R.id.wd_loading, "field 'wdLoading'", LoadingWidget.class);
  }

  @Override
  public void unbind() {
    ConnectDevicesFrag target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from holding views after unbinding.
    target.ivDevicesBack = null;
    target.ivDevicesRefresh = null;
    target.tvDevicesConnected = null;
    target.rcvDevicesConnected = null;
    target.tvDevicesBlocked = null;
    target.rcvDevicesBlocked = null;
    target.wdLoading = null;
  }
}
