/*
 * Binds SmsNewFrag's six view fields from the inflated root: the back icon, the number and content
 * editors, the send button, the count label and the loading widget. On unbind it nulls them, so
 * the fragment keeps no view references afterwards.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.widget.LoadingWidget;

public class SmsNewFrag_ViewBinding implements Unbinder {
  private SmsNewFrag target;

  public SmsNewFrag_ViewBinding(SmsNewFrag target, View source) {
    this.target = target;

    target.ivNewsmsBack = Utils.findRequiredViewAsType(source, R.id.ib_newsms_back, "field 'ivNewsmsBack'", ImageView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'etNumber'", EditText.class);
    // The send button is looked up as an ImageButton, so a layout that puts another view class
    // under send_btn makes this lookup throw.
    target.ibsend = Utils.findRequiredViewAsType(source, R.id.send_btn, "field 'ibsend'", ImageButton.class);
    target.tvSmsCnt = Utils.findRequiredViewAsType(source, R.id.sms_cnt, "field 'tvSmsCnt'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'etContent'", EditText.class);
    target.loadingWidget = Utils.findRequiredViewAsType(source, R.id.sms_new_waiting_progress, "field 'loadingWidget'", LoadingWidget.class);
  }

  @Override
  public void unbind() {
    SmsNewFrag target = this.target;
    // Unbind is single-use: after the first call the target is null, and any further call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNewsmsBack = null;
    target.etNumber = null;
    target.ibsend = null;
    target.tvSmsCnt = null;
    target.etContent = null;
    target.loadingWidget = null;
  }
}
