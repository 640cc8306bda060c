/*
 * Binds eleven views of the SMS detail layout into fields of SmsDetailFrag and later clears them
 * again. The constructor fills every field straight away, and unbind() sets each of the same
 * fields back to null. The class holds on to the fragment only between these two calls, so
 * unbind() works once per binding.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.widget.LoadingWidget;
import com.cyrero.smartlinkv3.widget.SmsDeleteWidget;
import com.hiber.tools.layout.PercentRelativeLayout;

public class SmsDetailFrag_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null here means the bindings were already
   * released.
   */
  private SmsDetailFrag target;

  /**
   * Each lookup fails at once if the id is missing from source or the view is not of the given
   * class, and the quoted field name is included in that failure message.
   */
  public SmsDetailFrag_ViewBinding(SmsDetailFrag target, View source) {
    this.target = target;

    target.tvSmsdetailDate = Utils.findRequiredViewAsType(source, R.id.tv_smsdetail_date, "field 'tvSmsdetailDate'", TextView.class);
    target.rcvSmsdetail = Utils.findRequiredViewAsType(source, R.id.rcv_smsdetail, "field 'rcvSmsdetail'", RecyclerView.class);
    target.ibSmsdetailSend = Utils.findRequiredViewAsType(source, R.id.ib_smsdetail_send, "field 'ibSmsdetailSend'", ImageButton.class);
    target.etSmsdetailSend = Utils.findRequiredViewAsType(source, R.id.et_smsdetail_send, "field 'etSmsdetailSend'", EditText.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_smsdetail_back, "field 'ibBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_smsdetail_title, "field 'tvTitle'", TextView.class);
    target.smsDeleteWidget = Utils.findRequiredViewAsType(source, R.id.wd_sms_delete, "field 'smsDeleteWidget'", SmsDeleteWidget.class);
    target.wdLoad = Utils.findRequiredViewAsType(source, R.id.wd_smsdetail_load, "field 'wdLoad'", LoadingWidget.class);
    target.tvSmsCnt = Utils.findRequiredViewAsType(source, R.id.sms_cnt, "field 'tvSmsCnt'", TextView.class);
    target.prlTitle = Utils.findRequiredViewAsType(source, R.id.rl_sms_detail_title_bar, "field 'prlTitle'", PercentRelativeLayout.class);
    target.ivSmsDelete = Utils.findRequiredViewAsType(source, R.id.iv_smsdetail_delete, "field 'ivSmsDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so that this.target can be cleared before the fields
    // are nulled; a second unbind() call throws.
    SmsDetailFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled, so the fragment keeps no references to these
    // views after unbinding.
    target.tvSmsdetailDate = null;
    target.rcvSmsdetail = null;
    target.ibSmsdetailSend = null;
    target.etSmsdetailSend = null;
    target.ibBack = null;
    target.tvTitle = null;
    target.smsDeleteWidget = null;
    target.wdLoad = null;
    target.tvSmsCnt = null;
    target.prlTitle = null;
    target.ivSmsDelete = null;
  }
}
