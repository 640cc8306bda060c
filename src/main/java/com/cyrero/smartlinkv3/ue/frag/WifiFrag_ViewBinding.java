/*
 * Binds the views of the WifiFrag layout into WifiFrag's fields and later clears them. The
 * constructor looks up each view by its resource id inside the given root view and assigns it,
 * cast to the field's declared type. unbind sets every one of those fields back to null. The
 * binder holds the fragment in target between the two calls, so unbind works once per binding and
 * a second call throws.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.widget.LoadingWidget;
import com.cyrero.smartlinkv3.widget.WifiWidget;

public class WifiFrag_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is set in the constructor and cleared at the start of
   * unbind, which is how a repeated unbind is detected.
   */
  private WifiFrag target;

  /**
   * source is the inflated root view. Butter Knife's findRequiredViewAsType throws an
   * IllegalStateException quoting the field description if the id is absent or the view has
   * another class, so a layout change that drops or retypes one of these views fails here at
   * binding time.
   */
  public WifiFrag_ViewBinding(WifiFrag target, View source) {
    this.target = target;

    // Header views: back icon, done text, the scroll container, and the error panel with its
    // refresh text.
    target.ivWifiBack = Utils.findRequiredViewAsType(source, R.id.iv_wifi_back, "field 'ivWifiBack'", ImageView.class);
    target.tvWifiDone = Utils.findRequiredViewAsType(source, R.id.tv_wifi_done, "field 'tvWifiDone'", TextView.class);
    target.svWifi = Utils.findRequiredViewAsType(source, R.id.sv_wifi, "field 'svWifi'", ScrollView.class);
    target.rlWifiError = Utils.findRequiredViewAsType(source, R.id.rl_wifi_error, "field 'rlWifiError'", RelativeLayout.class);
    target.tvWifiErrorRefresh = Utils.findRequiredViewAsType(source, R.id.tv_wifi_error_refresh, "field 'tvWifiErrorRefresh'", TextView.class);
    // The block from ll24Wifi to tvWifiEncryptType binds one set of network controls; the block
    // from ll5Wifi on binds a parallel set whose ids end in _5, field for field in the same order.
    target.ll24Wifi = Utils.findRequiredViewAsType(source, R.id.ll_2_4_wifi, "field 'll24Wifi'", LinearLayout.class);
    target.etWifiSsid = Utils.findRequiredViewAsType(source, R.id.et_wifi_ssid, "field 'etWifiSsid'", EditText.class);
    target.ivWifiSsidBroadcast = Utils.findRequiredViewAsType(source, R.id.iv_wifi_ssid_broadcast, "field 'ivWifiSsidBroadcast'", ImageView.class);
    target.ivWifiPasswordBtn = Utils.findRequiredViewAsType(source, R.id.iv_wifi_password_btn, "field 'ivWifiPasswordBtn'", ImageView.class);
    target.llWifi24Child = Utils.findRequiredViewAsType(source, R.id.ll_wifi_2_4_child, "field 'llWifi24Child'", LinearLayout.class);
    target.ivWifiPasswordVisible = Utils.findRequiredViewAsType(source, R.id.iv_wifi_password_visible, "field 'ivWifiPasswordVisible'", ImageView.class);
    target.etWifiWifiPassword = Utils.findRequiredViewAsType(source, R.id.et_wifi_wifiPassword, "field 'etWifiWifiPassword'", EditText.class);
    target.ivWifiSecurityType = Utils.findRequiredViewAsType(source, R.id.iv_wifi_security_type, "field 'ivWifiSecurityType'", ImageView.class);
    target.tvWifiSecurityType = Utils.findRequiredViewAsType(source, R.id.tv_wifi_security_type, "field 'tvWifiSecurityType'", TextView.class);
    target.ivWifiEncryptType = Utils.findRequiredViewAsType(source, R.id.iv_wifi_Encrypt_type, "field 'ivWifiEncryptType'", ImageView.class);
    target.tvWifiEncryptType = Utils.findRequiredViewAsType(source, R.id.tv_wifi_Encrypt_type, "field 'tvWifiEncryptType'", TextView.class);
    target.ll5Wifi = Utils.findRequiredViewAsType(source, R.id.ll_5_wifi, "field 'll5Wifi'", LinearLayout.class);
    target.etWifiSsid5 = Utils.findRequiredViewAsType(source, R.id.et_wifi_ssid_5, "field 'etWifiSsid5'", EditText.class);
    target.ivWifiSsidBroadcast5 = Utils.findRequiredViewAsType(source, R.id.iv_wifi_ssid_broadcast_5, "field 'ivWifiSsidBroadcast5'", ImageView.class);
    target.ivWifiPasswordBtn5 = Utils.findRequiredViewAsType(source, R.id.iv_wifi_password_btn_5, "field 'ivWifiPasswordBtn5'", ImageView.class);
    target.llWifi5Child = Utils.findRequiredViewAsType(source, R.id.ll_wifi_5_child, "field 'llWifi5Child'", LinearLayout.class);
    target.ivWifiPasswordVisible5 = Utils.findRequiredViewAsType(source, R.id.iv_wifi_password_visible_5, "field 'ivWifiPasswordVisible5'", ImageView.class);
    target.etWifiWifiPassword5 = Utils.findRequiredViewAsType(source, R.id.et_wifi_wifiPassword_5, "field 'etWifiWifiPassword5'", EditText.class);
    target.ivWifiSecurityType5 = Utils.findRequiredViewAsType(source, R.id.iv_wifi_security_type_5, "field 'ivWifiSecurityType5'", ImageView.class);
    target.tvWifiSecurityType5 = Utils.findRequiredViewAsType(source, R.id.tv_wifi_security_type_5, "field 'tvWifiSecurityType5'", TextView.class);
    target.ivWifiEncryptType5 = Utils.findRequiredViewAsType(source, R.id.iv_wifi_Encrypt_type_5, "field 'ivWifiEncryptType5'", ImageView.class);
    target.tvWifiEncryptType5 = Utils.findRequiredViewAsType(source, R.id.tv_wifi_Encrypt_type_5, "field 'tvWifiEncryptType5'", TextView.class);
    // lw_wifi and ww_wifi are checked against the app's own LoadingWidget and WifiWidget classes,
    // just as the platform views are.
    target.lw_wifi = Utils.findRequiredViewAsType(source, R.id.lw_wifi, "field 'lw_wifi'", LoadingWidget.class);
    target.ww_wifi = Utils.findRequiredViewAsType(source, R.id.ww_wifi, "field 'ww_wifi'", WifiWidget.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be nulled before the fields are cleared; the null check
    // makes a second unbind throw instead of silently doing nothing.
    WifiFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference keeps the fragment from holding old views after its hierarchy
    // is gone; a field added to the constructor needs a matching line here.
    target.ivWifiBack = null;
    target.tvWifiDone = null;
    target.svWifi = null;
    target.rlWifiError = null;
    target.tvWifiErrorRefresh = null;
    target.ll24Wifi = null;
    target.etWifiSsid = null;
    target.ivWifiSsidBroadcast = null;
    target.ivWifiPasswordBtn = null;
    target.llWifi24Child = null;
    target.ivWifiPasswordVisible = null;
    target.etWifiWifiPassword = null;
    target.ivWifiSecurityType = null;
    target.tvWifiSecurityType = null;
    target.ivWifiEncryptType = null;
    target.tvWifiEncryptType = null;
    target.ll5Wifi = null;
    target.etWifiSsid5 = null;
    target.ivWifiSsidBroadcast5 = null;
    target.ivWifiPasswordBtn5 = null;
    target.llWifi5Child = null;
    target.ivWifiPasswordVisible5 = null;
    target.etWifiWifiPassword5 = null;
    target.ivWifiSecurityType5 = null;
    target.tvWifiSecurityType5 = null;
    target.ivWifiEncryptType5 = null;
    target.tvWifiEncryptType5 = null;
    target.lw_wifi = null;
    target.ww_wifi = null;
  }
}
