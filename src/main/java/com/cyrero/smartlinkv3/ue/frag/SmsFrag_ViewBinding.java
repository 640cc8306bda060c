/*
 * Wires SmsFrag's list, empty-state text, new-SMS icon and delete widget to views found by id in
 * the given root, and nulls them on unbind. The constructor needs the layout already inflated, and
 * unbind works only once.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.widget.SmsDeleteWidget;

public class SmsFrag_ViewBinding implements Unbinder {
  private SmsFrag target;

  public SmsFrag_ViewBinding(SmsFrag target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class; the quoted field name only appears in that error message.
    target.rcvSms = Utils.findRequiredViewAsType(source, R.id.rcv_sms, "field 'rcvSms'", RecyclerView.class);
    target.tvNoSms = Utils.findRequiredViewAsType(source, R.id.tv_sms_no_sms, "field 'tvNoSms'", TextView.class);
    target.ivSmsNew = Utils.findRequiredViewAsType(source, R.id.iv_sms_smsNew, "field 'ivSmsNew'", ImageView.class);
    target.smsDeleteWidget = Utils.findRequiredViewAsType(source, R.id.sdw_sms_delete, "field 'smsDeleteWidget'", SmsDeleteWidget.class);
  }

  @Override
  public void unbind() {
    SmsFrag target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvSms = null;
    target.tvNoSms = null;
    target.ivSmsNew = null;
    target.smsDeleteWidget = null;
  }
}
