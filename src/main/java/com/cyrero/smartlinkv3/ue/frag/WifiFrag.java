/*
 * Shows the device's Wi-Fi access point settings for the 2.4G band, the 5G band or both, lets the
 * user edit them, and sends any change back. initData fetches the settings, sortData picks the
 * band entries and snapshots them with deepClone, and setUi with showData fills both panels.
 * Toggle buttons and eye icons keep their state only as which shared Drawable instance they show,
 * and the update methods read that state back by identity. On Done, updateWlan writes the form
 * into the live entries, compareData checks them against the snapshots, and toChange sends the
 * whole settings bean when something differs.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.adapter.WifiAdapter;
import com.cyrero.smartlinkv3.helper.WifiHelper;
import com.cyrero.smartlinkv3.utils.LinkUtils;
import com.cyrero.smartlinkv3.widget.LoadingWidget;
import com.cyrero.smartlinkv3.widget.WifiWidget;
import com.aldevia.xlink.bean.GetWlanSettingsBean;
import com.aldevia.xlink.helper.GetWlanSettingsHelper;
import com.aldevia.xlink.utils.SmartUtils;

import java.util.List;

public class WifiFrag extends HomeBaseFrag {

    @BindView(R.id.lw_wifi)
    LoadingWidget lw_wifi;
    @BindView(R.id.rl_wifi_error)
    RelativeLayout rlWifiError;
    @BindView(R.id.tv_wifi_error_refresh)
    TextView tvWifiErrorRefresh;
    @BindView(R.id.tv_wifi_done)
    TextView tvWifiDone;
    @BindView(R.id.sv_wifi)
    ScrollView svWifi;
    @BindView(R.id.iv_wifi_back)
    ImageView ivWifiBack;
    @BindView(R.id.et_wifi_ssid)
    EditText etWifiSsid;
    @BindView(R.id.iv_wifi_ssid_broadcast)
    ImageView ivWifiSsidBroadcast;
    @BindView(R.id.iv_wifi_password_btn)
    ImageView ivWifiPasswordBtn;
    @BindView(R.id.et_wifi_wifiPassword)
    EditText etWifiWifiPassword;
    @BindView(R.id.iv_wifi_password_visible)
    ImageView ivWifiPasswordVisible;
    @BindView(R.id.tv_wifi_security_type)
    TextView tvWifiSecurityType;
    @BindView(R.id.tv_wifi_Encrypt_type)
    TextView tvWifiEncryptType;
    @BindView(R.id.iv_wifi_security_type)
    ImageView ivWifiSecurityType;
    @BindView(R.id.iv_wifi_Encrypt_type)
    ImageView ivWifiEncryptType;
    @BindView(R.id.ll_wifi_2_4_child)
    LinearLayout llWifi24Child;
    @BindView(R.id.ll_2_4_wifi)
    LinearLayout ll24Wifi;
    @BindView(R.id.ll_5_wifi)
    LinearLayout ll5Wifi;
    @BindView(R.id.iv_wifi_ssid_broadcast_5)
    ImageView ivWifiSsidBroadcast5;
    @BindView(R.id.iv_wifi_password_btn_5)
    ImageView ivWifiPasswordBtn5;
    @BindView(R.id.ll_wifi_5_child)
    LinearLayout llWifi5Child;
    @BindView(R.id.ww_wifi)
    WifiWidget ww_wifi;
    @BindView(R.id.et_wifi_ssid_5)
    EditText etWifiSsid5;
    @BindView(R.id.iv_wifi_password_visible_5)
    ImageView ivWifiPasswordVisible5;
    @BindView(R.id.tv_wifi_security_type_5)
    TextView tvWifiSecurityType5;
    @BindView(R.id.tv_wifi_Encrypt_type_5)
    TextView tvWifiEncryptType5;
    @BindView(R.id.iv_wifi_security_type_5)
    ImageView ivWifiSecurityType5;
    @BindView(R.id.iv_wifi_Encrypt_type_5)
    ImageView ivWifiEncryptType5;
    @BindView(R.id.et_wifi_wifiPassword_5)
    EditText etWifiWifiPassword5;
    /**
     * The four drawables are loaded once in initRes; toggles are compared with == against these
     * exact instances, so they must not be reloaded or replaced while the screen is shown.
     */
    private Drawable eye_invisible;
    private Drawable eye_visible;
    private Drawable btn_pressed;
    private Drawable btn_unpressed;
    /**
     * Toast length in milliseconds; toChange halves it for its two toasts (1500 ms each) and
     * multiplies it by 7 (21000 ms) to delay hiding the loader.
     */
    private int duration = 3000;
    /**
     * Whole response from the last successful fetch; toChange sends this object, not the two band
     * entries.
     */
    private GetWlanSettingsBean settingsBean;

    private GetWlanSettingsBean.APListBean wlan_2;
    private GetWlanSettingsBean.APListBean wlan_5;
    /**
     * Deep copies taken when the data loads, used by compareData as the unedited baseline for its
     * entry.
     */
    private GetWlanSettingsBean.APListBean wlan_2_clone;
    private GetWlanSettingsBean.APListBean wlan_5_clone;

    private int WLAN_TYPE_2 = 0;
    private int WLAN_TYPE_5 = 1;
    /**
     * A security mode is the index here plus one: getSecurity returns i + 1, clickSecurity stores
     * pos + 1, and showData reads securitys[security - 1].
     */
    private int[] securitys = new int[]{R.string.mw_wep, R.string.mw_wpa, R.string.mw_wpa2, R.string.mw_wpa_wpa2};
    /**
     * Indexed by the bean's WEP type value, as showData and getEncrypt do.
     */
    private int[] wep_type = new int[]{R.string.mw_open, R.string.mw_share};
    /**
     * Indexed by the bean's WPA type value.
     */
    private int[] wpa_type = new int[]{R.string.mw_tkip, R.string.mw_aes, R.string.mw_auto};

    @Override
    public void initViewFinish(View v) {
        // initRes must run first: showData and the toggles compare views against these drawables
        // by identity.
        initRes();
        initData();
        initClick();
    }

    private void initRes() {
        btn_unpressed = getRootDrawable(R.drawable.mw_btn_unpressed);
        btn_pressed = getRootDrawable(R.drawable.mw_btn_pressed);
        eye_visible = getRootDrawable(R.drawable.mw_visible);
        eye_invisible = getRootDrawable(R.drawable.mw_invisible);
    }

    private void initData() {
        // A new helper and set of listeners is built on each call, so the error view's refresh can
        // simply call this method again.
        GetWlanSettingsHelper helper = new GetWlanSettingsHelper();
        helper.setOnPrepareHelperListener(() -> lw_wifi.setVisible());
        helper.setOnDoneHelperListener(() -> lw_wifi.setGone());
        // Success shows the Done button and hides the error panel before the panels are filled;
        // failure does the reverse, so Done cannot be pressed without loaded data.
        helper.setOnGetWlanSettingsSuccessListener(bean -> {
            settingsBean = bean;
            tvWifiDone.setVisibility(View.VISIBLE);
            rlWifiError.setVisibility(View.GONE);
            sortData(settingsBean);
        });
        helper.setOnNormalErrorListener(() -> {
            toast(R.string.mw_couldn_change_wifi, duration);
            tvWifiDone.setVisibility(View.GONE);
            rlWifiError.setVisibility(View.VISIBLE);
        });

        helper.getWlanSettings();
    }

    private void sortData(GetWlanSettingsBean bean) {
        List<GetWlanSettingsBean.APListBean> beans = LinkUtils.getSortWlanBeans(bean);
        int apMode = bean.getWlanAPMode();
        // AP mode 0 or 2 carries a 2.4G network, mode 1 or 2 a 5G network
        if (apMode == GetWlanSettingsBean.WLAN_AP_MODE_2 || apMode == GetWlanSettingsBean.WLAN_AP_MODE_2_5) {
            // Index 0 is taken as 2.4G and the last entry as 5G: mode 2 lists both, mode 1 only
            // the 5G one.
            wlan_2 = beans.get(0);
            wlan_2_clone = (GetWlanSettingsBean.APListBean) wlan_2.deepClone();
        }
        if (apMode == GetWlanSettingsBean.WLAN_AP_MODE_5 || apMode == GetWlanSettingsBean.WLAN_AP_MODE_2_5) {
            wlan_5 = beans.get(beans.size() - 1);
            wlan_5_clone = (GetWlanSettingsBean.APListBean) wlan_5.deepClone();
        }

        setUi(apMode);

    }

    private void setUi(int apMode) {
        // Mode 2 sets both flags, so both panels are shown.
        boolean is2 = apMode == GetWlanSettingsBean.WLAN_AP_MODE_2 || apMode == GetWlanSettingsBean.WLAN_AP_MODE_2_5;
        boolean is5 = apMode == GetWlanSettingsBean.WLAN_AP_MODE_5 || apMode == GetWlanSettingsBean.WLAN_AP_MODE_2_5;
        ll24Wifi.setVisibility(is2 ? View.VISIBLE : View.GONE);
        ll5Wifi.setVisibility(is5 ? View.VISIBLE : View.GONE);

        // Only filled entries are shown; a band absent from the mode keeps its panel hidden and
        // its fields null.
        if (wlan_2 != null) {
            showData(wlan_2, etWifiSsid, ivWifiSsidBroadcast, ivWifiPasswordBtn, llWifi24Child, etWifiWifiPassword, ivWifiPasswordVisible, tvWifiSecurityType, tvWifiEncryptType);
        }

        if (wlan_5 != null) {
            showData(wlan_5, etWifiSsid5, ivWifiSsidBroadcast5, ivWifiPasswordBtn5, llWifi5Child, etWifiWifiPassword5,
                    ivWifiPasswordVisible5, tvWifiSecurityType5, tvWifiEncryptType5);
        }
    }

    private void initClick() {
        ivWifiBack.setOnClickListener(v -> onBackPresss());
        // Refresh repeats the whole fetch and, on success, refills both panels.
        tvWifiErrorRefresh.setOnClickListener(v -> initData());
        // The first tap on a view still showing its layout image sets the first drawable, since
        // that image matches neither instance.
        ivWifiSsidBroadcast.setOnClickListener(v -> setXClickDrawable(ivWifiSsidBroadcast, btn_pressed, btn_unpressed));
        ivWifiSsidBroadcast5.setOnClickListener(v -> setXClickDrawable(ivWifiSsidBroadcast5, btn_pressed, btn_unpressed));
        ivWifiPasswordBtn.setOnClickListener(v -> clickPasswordBtn(ivWifiPasswordBtn, llWifi24Child));
        ivWifiPasswordBtn5.setOnClickListener(v -> clickPasswordBtn(ivWifiPasswordBtn5, llWifi5Child));
        ivWifiPasswordVisible.setOnClickListener(v -> clickPasswordVisible(ivWifiPasswordVisible, etWifiWifiPassword));
        ivWifiPasswordVisible5.setOnClickListener(v -> clickPasswordVisible(ivWifiPasswordVisible5, etWifiWifiPassword5));
        tvWifiSecurityType.setOnClickListener(v -> clickSecurity(tvWifiSecurityType, wlan_2, tvWifiEncryptType));
        tvWifiSecurityType5.setOnClickListener(v -> clickSecurity(tvWifiSecurityType5, wlan_5, tvWifiEncryptType5));
        tvWifiEncryptType.setOnClickListener(v -> clickEncrypt(tvWifiEncryptType, wlan_2));
        tvWifiEncryptType5.setOnClickListener(v -> clickEncrypt(tvWifiEncryptType5, wlan_5));
        tvWifiDone.setOnClickListener(v -> clickDone());
    }

    /**
     * updateWlan must run before comparing so the live entries hold the form values; the 2.4G
     * entry is checked first, and the 5G entry only when there is no 2.4G entry.
     */
    private void clickDone() {
        hideKeyBoard();
        updateWlan();
        if (wlan_2 != null)
            compareData(wlan_2, wlan_2_clone, WLAN_TYPE_2);
        else compareData(wlan_5, wlan_5_clone, WLAN_TYPE_5);
    }

    private void compareData(GetWlanSettingsBean.APListBean beanNow, GetWlanSettingsBean.APListBean bean, int wlanType) {
        WifiHelper helper = new WifiHelper();
        helper.setOnSSIDDigitalWrongListener(() -> toast(R.string.mw_invalid_ssid, duration));
        helper.setOnSSIDNotRuleListener(() -> toast(R.string.mw_invalid_ssid, duration));
        helper.setOnWEPPasswordWrongListener(() -> toast(R.string.mw_invalid_wep2, duration));
        helper.setOnWPAPasswordWrongListener(() -> toast(R.string.mw_invalid_wpa, duration));
        helper.setOnNoChangeListener(() -> {

            // Reached when this band is unchanged: after the 2.4G check, the 5G entry is checked
            // in turn; otherwise nothing changed and the screen closes with a completion toast.
            if (wlanType == WLAN_TYPE_2 & wlan_5 != null & wlan_5_clone != null)
                compareData(wlan_5, wlan_5_clone, WLAN_TYPE_5);
            else {
                toast(R.string.mw_change_wifi_completed, duration);
                onBackPresss();
            }
        });
        // A change in either band sends the whole settingsBean, so once the 2.4G band differs, the
        // 5G band needs no separate check.
        helper.setOnDataChangeListener((data) -> toChange());
        helper.compared(beanNow, bean);
    }

    private void toChange() {
        // The phone's own Wi-Fi must be on; without it the request is not attempted.
        if (!SmartUtils.isWifiOn(activity)) {
            toast(R.string.mw_no_wifi, duration);
            return;
        }

        WifiHelper helper = new WifiHelper();
        helper.setOnPrepareHelperListener(() -> lw_wifi.setVisible());
        helper.setOnWifiOffListener(() -> {
            toast(R.string.mw_no_wifi, duration);
            lw_wifi.setGone();
        });
        helper.setOnWPSWorkingListener(() -> {
            toast(R.string.mw_wps_is_work, duration);
            lw_wifi.setGone();
        });
        helper.setOnSetWlanFailedListener(() -> {
            toast(R.string.mw_couldn_change_wifi, duration);
            lw_wifi.setGone();
        });
        helper.setOnSetWlanSuccessListener(() -> {
            toast(R.string.mw_change_wifi_completed, duration / 2);
            toast(R.string.mw_reset_immediately, duration / 2);
            // The loader stays up for 21000 ms after success; Handler() with no arguments posts on
            // the calling thread's looper.
            new Handler().postDelayed(() -> lw_wifi.setGone(), duration * 7);
        });
        helper.sendSet(settingsBean);
    }

    /**
     * Security is updated before password and encryption because both of those read the bean's
     * security mode to choose between the WEP and WPA fields.
     */
    private void updateWlan() {
        updateSSID(wlan_2, etWifiSsid);
        updateSSID(wlan_5, etWifiSsid5);

        updateSSIDBroadcast(wlan_2, ivWifiSsidBroadcast);
        updateSSIDBroadcast(wlan_5, ivWifiSsidBroadcast5);

        updateSecurity(wlan_2, ivWifiPasswordBtn, tvWifiSecurityType);
        updateSecurity(wlan_5, ivWifiPasswordBtn5, tvWifiSecurityType5);

        updatePassword(wlan_2, etWifiWifiPassword);
        updatePassword(wlan_5, etWifiWifiPassword5);

        updateEncrypt(wlan_2, tvWifiEncryptType);
        updateEncrypt(wlan_5, tvWifiEncryptType5);

    }

    private void updateEncrypt(GetWlanSettingsBean.APListBean bean, TextView encrypt) {
        if (bean == null)
            return;
        // The label text is turned back into an index within the list for the bean's current mode,
        // so a WEP label stores a WEP type and anything else a WPA type.
        if (bean.getSecurityMode() == GetWlanSettingsBean.SECURITY_MODE_WEP)
            bean.setWepType(getEncrypt(encrypt, wep_type));
        else bean.setWpaType(getEncrypt(encrypt, wpa_type));
    }

    private void updatePassword(GetWlanSettingsBean.APListBean bean, EditText etWifiWifiPassword) {
        if (bean == null)
            return;
        // In disabled mode the text still goes into the WPA key, matching showData, which shows
        // the WPA key in every mode but WEP.
        if (bean.getSecurityMode() == GetWlanSettingsBean.SECURITY_MODE_WEP)
            bean.setWepKey(etWifiWifiPassword.getText().toString());
        else bean.setWpaKey(etWifiWifiPassword.getText().toString());
    }

    private void updateSecurity(GetWlanSettingsBean.APListBean bean, ImageView ivWifiPasswordBtn, TextView tvWifiSecurityType) {
        if (bean == null)
            return;
        // An unpressed password button means no security; otherwise the security label is mapped
        // back to a mode number.
        int mode = (ivWifiPasswordBtn.getDrawable() == btn_unpressed ? GetWlanSettingsBean.SECURITY_MODE_DISABLE : getSecurity(tvWifiSecurityType));
        bean.setSecurityMode(mode);
    }

    private void updateSSIDBroadcast(GetWlanSettingsBean.APListBean bean, ImageView ivWifiSsidBroadcast) {
        if (bean == null)
            return;
        // Pressed means the SSID is broadcast, so hiding is turned off; any other drawable means
        // hidden.
        int hide = (ivWifiSsidBroadcast.getDrawable() == btn_pressed ? GetWlanSettingsBean.SSID_HIDDEN_DISABLE : GetWlanSettingsBean.SSID_HIDDEN_ENABLE);
        bean.setSsidHidden(hide);
    }

    private void updateSSID(GetWlanSettingsBean.APListBean bean, EditText etWifiSsid) {
        if (bean == null)
            return;
        bean.setSsid(etWifiSsid.getText().toString());
    }

    /**
     * Returns the index of the first string resource whose text equals the label, ignoring case,
     * or 0 when none matches.
     */
    private int getEncrypt(TextView tv, int[] encrypt) {
        String now = tv.getText().toString();

        for (int i = 0; i < encrypt.length; i++)
            if (getRootString(encrypt[i]).equalsIgnoreCase(now))
                return i;
        return 0;
    }

    /**
     * Returns the mode for the label as index plus one, e.g. the third entry gives 3; an unmatched
     * label falls back to securitys.length, the last entry's mode.
     */
    private int getSecurity(TextView tvWifiSecurityType) {
        String now = tvWifiSecurityType.getText().toString();

        for (int i = 0; i < securitys.length; i++)
            if (getRootString(securitys[i]).equalsIgnoreCase(now))
                return i + 1;

        return securitys.length;
    }

    private void clickEncrypt(TextView encryptView, GetWlanSettingsBean.APListBean bean) {
        hideKeyBoard();
        ww_wifi.setVisibility(View.VISIBLE);
        // The picked text only goes into the label; the bean's type changes only on Done, through
        // updateEncrypt.
        ww_wifi.setOnClickThenListener((data, pos, flag) -> {
            encryptView.setText(data);
        });
        // The choice list follows the security mode stored in the bean, which clickSecurity sets
        // when a security label is picked and updateWlan rewrites when Done is pressed.
        boolean isWep = bean.getSecurityMode() == GetWlanSettingsBean.SECURITY_MODE_WEP;
        // A bean that is null here (a band this mode does not list) would throw when its security
        // mode is read.
        ww_wifi.bindData(activity, isWep ? wep_type : wpa_type,
                isWep ? WifiAdapter.WifiType.ENCRYPT_WEP : WifiAdapter.WifiType.ENCRYPT_WPA);
    }

    private void clickSecurity(TextView securityView, GetWlanSettingsBean.APListBean bean, TextView encrytView) {
        hideKeyBoard();
        ww_wifi.setVisibility(View.VISIBLE);
        ww_wifi.setOnClickThenListener((data, pos, flag) -> {
            // A switch between WEP (pos 0) and the WPA modes shows the encryption stored for the
            // new family, so the label always names a type of the picked security.
            if ((pos == 0) != (bean.getSecurityMode() == GetWlanSettingsBean.SECURITY_MODE_WEP))
                encrytView.setText(pos == 0 ? wep_type[bean.getWepType()] : wpa_type[bean.getWpaType()]);
            securityView.setText(data);
            // The bean's mode changes at once, before Done, so a later clickEncrypt offers the
            // matching list; updateWlan writes it again from the label on Done.
            bean.setSecurityMode(pos + 1);
        });
        // The listener is set before bindData, so it is in place before the list is shown.
        ww_wifi.bindData(activity, securitys, WifiAdapter.WifiType.SECURITY);
    }

    private void clickPasswordVisible(ImageView visible, EditText password) {
        hideKeyBoard();
        // After the toggle, the password text is shown only when the open-eye drawable is
        // displayed.
        setXClickDrawable(visible, eye_visible, eye_invisible);
        LinkUtils.setEtIsVisible(password, visible.getDrawable() == eye_visible);
    }

    private void clickPasswordBtn(ImageView ivWifiPasswordBtn, LinearLayout llWifiChild) {
        hideKeyBoard();
        // With unpressed passed first, an unpressed button becomes pressed and any other drawable
        // becomes unpressed.
        setXClickDrawable(ivWifiPasswordBtn, btn_unpressed, btn_pressed);
        setLLChildVisible(llWifiChild, ivWifiPasswordBtn);
    }

    private void setLLChildVisible(LinearLayout llWifiChild, ImageView ivWifiPasswordBtn) {
        // The security and password fields stay visible only while the button shows the pressed
        // drawable, which updateSecurity also reads.
        llWifiChild.setVisibility(ivWifiPasswordBtn.getDrawable() == btn_pressed ? View.VISIBLE : View.GONE);
    }

    private void setXClickDrawable(ImageView image, Drawable first, Drawable second) {
        hideKeyBoard();
        // Toggles between two instances: any drawable other than first, including a layout
        // default, is replaced by first.
        image.setImageDrawable(image.getDrawable() == first ? second : first);
    }

    private void showData(GetWlanSettingsBean.APListBean wlan, EditText etWifiSsid,
                           ImageView ivWifiSsidBroadcast, ImageView ivWifiPasswordBtn,
                           LinearLayout llWifiChild, EditText etWifiWifiPassword,
                           ImageView ivWifiPasswordVisible, TextView tvWifiSecurityType,
                           TextView tvWifiEncryptType) {
        int security = wlan.getSecurityMode();
        // Every mode other than disabled counts as having a password, which presses the button and
        // shows the child fields.
        boolean password = security != GetWlanSettingsBean.SECURITY_MODE_DISABLE;
        etWifiSsid.setText(wlan.getSsid());
        ivWifiSsidBroadcast.setImageDrawable(wlan.getSsidHidden() == GetWlanSettingsBean.SSID_HIDDEN_ENABLE ? btn_unpressed : btn_pressed);
        ivWifiPasswordBtn.setImageDrawable(password ? btn_pressed : btn_unpressed);
        setLLChildVisible(llWifiChild, ivWifiPasswordBtn);
        etWifiWifiPassword.setText(security == GetWlanSettingsBean.SECURITY_MODE_WEP ? wlan.getWepKey() : wlan.getWpaKey());
        // Each load starts with the password masked and the eye closed, so the two stay in step
        // for clickPasswordVisible.
        LinkUtils.setEtIsVisible(etWifiWifiPassword, false);
        ivWifiPasswordVisible.setImageDrawable(eye_invisible);
        // In disabled mode the security label shows WPA as a default choice; other modes index
        // securitys by mode minus one.
        tvWifiSecurityType.setText(security == GetWlanSettingsBean.SECURITY_MODE_DISABLE ? R.string.mw_wpa : securitys[security - 1]);
        // The encryption label uses the WEP type only in WEP mode; every other mode, disabled
        // included, shows the stored WPA type.
        tvWifiEncryptType.setText(security == GetWlanSettingsBean.SECURITY_MODE_WEP ? wep_type[wlan.getWepType()] : wpa_type[wlan.getWpaType()]);
    }

    @Override
    public boolean showTab() {
        return false;
    }

    @Override
    public boolean onBackPresss() {
        // An open picker is closed first and the back press is used up; only a second back leaves
        // the screen.
        if (ww_wifi.getVisibility() == View.VISIBLE) {
            hideKeyBoard();
            ww_wifi.setVisibility(View.GONE);
            return true;
        }
        hideKeyBoard();
        // Leaving always goes to SettingFrag, and true is returned in both paths, so the back
        // press is always handled here.
        toFrag(getClass(), SettingFrag.class, null, false);
        return true;
    }

    @Override
    public int onInflateLayout() {
        return R.layout.mw_frag_wifi;
    }
}
