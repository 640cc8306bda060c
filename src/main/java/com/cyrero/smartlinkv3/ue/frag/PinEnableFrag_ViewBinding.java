/*
 * Finds each PinEnableFrag view by id in the root view and assigns it to the matching field;
 * unbind nulls those fields.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.widget.LoadingWidget;
import com.cyrero.smartlinkv3.widget.PinWidget;

public class PinEnableFrag_ViewBinding implements Unbinder {
  private PinEnableFrag target;

  /**
   * Each lookup fails if the id is absent or the view has a different type, and the quoted field
   * name is used in the error.
   */
  public PinEnableFrag_ViewBinding(PinEnableFrag target, View source) {
    this.target = target;

    target.ivPincodeBack = Utils.findRequiredViewAsType(source, R.id.iv_pincode_back, "field 'ivPincodeBack'", ImageView.class);
    target.ivPincodeBtn = Utils.findRequiredViewAsType(source, R.id.iv_pincode_btn, "field 'ivPincodeBtn'", ImageView.class);
    target.pwPinEnable = Utils.findRequiredViewAsType(source, R.id.pw_pin_enable, "field 'pwPinEnable'", PinWidget.class);
    target.lwPinEnable = Utils.findRequiredViewAsType(source, R.id.lw_pin_enable, "field 'lwPinEnable'", LoadingWidget.class);
  }

  @Override
  public void unbind() {
    PinEnableFrag target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPincodeBack = null;
    target.ivPincodeBtn = null;
    target.pwPinEnable = null;
    target.lwPinEnable = null;
  }
}
