/*
 * Finds SystemInfoFrag's back icon and info RecyclerView by id when created, throwing if either is
 * missing or of another type, and nulls both on unbind.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrero.smartlinkv3.R;

public class SystemInfoFrag_ViewBinding implements Unbinder {
  private SystemInfoFrag target;

  public SystemInfoFrag_ViewBinding(SystemInfoFrag target, View source) {
    this.target = target;

    target.ivSystemBack = Utils.findRequiredViewAsType(source, R.id.iv_system_back, "field 'ivSystemBack'", ImageView.class);
    target.rcvSystemInfo = Utils.findRequiredViewAsType(source, R.id.rcv_system_info, "field 'rcvSystemInfo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SystemInfoFrag target = this.target;
    // Guards against a second unbind, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSystemBack = null;
    target.rcvSystemInfo = null;
  }
}
