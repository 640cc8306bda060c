/*
 * Attaches LoginFrag's seven view fields to the inflated layout by id, failing with the quoted
 * field name if a view is absent or of another type; unbind sets them back to null.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.widget.LoadingWidget;

public class LoginFrag_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws IllegalStateException.
   */
  private LoginFrag target;

  /**
   * Writes straight into the fragment's package-visible fields; every lookup must succeed for
   * construction to finish.
   */
  public LoginFrag_ViewBinding(LoginFrag target, View source) {
    this.target = target;

    target.etLogin = Utils.findRequiredViewAsType(source, R.id.et_login, "field 'etLogin'", EditText.class);
    target.tvLoginDes = Utils.findRequiredViewAsType(source, R.id.tv_login_des, "field 'tvLoginDes'", TextView.class);
    target.ivLoginDot = Utils.findRequiredViewAsType(source, R.id.iv_login_dot, "field 'ivLoginDot'", ImageView.class);
    target.tvLoginDot = Utils.findRequiredViewAsType(source, R.id.tv_login_dot, "field 'tvLoginDot'", TextView.class);
    target.tvLoginBtn = Utils.findRequiredViewAsType(source, R.id.tv_login_btn, "field 'tvLoginBtn'", TextView.class);
    target.tvLoginForgot = Utils.findRequiredViewAsType(source, R.id.tv_login_forgot, "field 'tvLoginForgot'", TextView.class);
    target.lwLogin = Utils.findRequiredViewAsType(source, R.id.lw_login, "field 'lwLogin'", LoadingWidget.class);
  }

  @Override
  public void unbind() {
    LoginFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLogin = null;
    target.tvLoginDes = null;
    target.ivLoginDot = null;
    target.tvLoginDot = null;
    target.tvLoginBtn = null;
    target.tvLoginForgot = null;
    target.lwLogin = null;
  }
}
