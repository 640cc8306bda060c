/*
 * Binds WifiInitFrag's seven annotated view fields from its inflated layout and releases them on
 * unbind.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.widget.LoadingWidget;
import com.cyrero.smartlinkv3.widget.TipWidget;

public class WifiInitFrag_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the binding as cleared, which makes a
   * second unbind throw.
   */
  private WifiInitFrag target;

  /**
   * Each lookup throws an exception naming the field if its id is missing from source or the view
   * has another type, such as sw_quick not being a RecyclerView.
   */
  public WifiInitFrag_ViewBinding(WifiInitFrag target, View source) {
    this.target = target;

    target.etQuickSecurity = Utils.findRequiredViewAsType(source, R.id.et_quick_security, "field 'etQuickSecurity'", EditText.class);
    target.etQuickSsid = Utils.findRequiredViewAsType(source, R.id.et_quick_ssid, "field 'etQuickSsid'", EditText.class);
    target.etQuickPassword = Utils.findRequiredViewAsType(source, R.id.et_quick_password, "field 'etQuickPassword'", EditText.class);
    target.rlQuickDone = Utils.findRequiredViewAsType(source, R.id.rl_quick_done, "field 'rlQuickDone'", RelativeLayout.class);
    target.swQuick = Utils.findRequiredViewAsType(source, R.id.sw_quick, "field 'swQuick'", RecyclerView.class);
    target.twQuick = Utils.findRequiredViewAsType(source, R.id.tw_quick, "field 'twQuick'", TipWidget.class);
    target.lwQuick = Utils.findRequiredViewAsType(source, R.id.lw_quick, "field 'lwQuick'", LoadingWidget.class);
  }

  @Override
  public void unbind() {
    WifiInitFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field releases the old views once the fragment's view is gone; keep
    // this list in step with the constructor.
    target.etQuickSecurity = null;
    target.etQuickSsid = null;
    target.etQuickPassword = null;
    target.rlQuickDone = null;
    target.swQuick = null;
    target.twQuick = null;
    target.lwQuick = null;
  }
}
