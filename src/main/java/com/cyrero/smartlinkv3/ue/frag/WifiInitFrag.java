/*
 * Lets the user edit the first access point's name, security mode and password during initial
 * setup. initViewFinish fills the security labels, fetches the WLAN settings, then wires the
 * listeners; a successful fetch keeps the first AP entry plus a deep copy of it. Done copies the
 * inputs into that entry and hands both to WifiInitHelper, which calls back with an SSID or
 * password error, no change, or a change. No change stores the setup flag and goes home; a change
 * opens a confirmation tip whose OK sends the whole settings object.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.helper.SecurityHelper;
import com.cyrero.smartlinkv3.helper.WifiInitHelper;
import com.cyrero.smartlinkv3.utils.RootCons;
import com.cyrero.smartlinkv3.widget.LoadingWidget;
import com.cyrero.smartlinkv3.widget.TipWidget;
import com.hiber.tools.ShareUtils;
import com.aldevia.xlink.bean.GetWlanSettingsBean;
import com.aldevia.xlink.helper.GetWlanSettingsHelper;
import com.aldevia.xlink.helper.SetWlanSettingsHelper;

import java.util.ArrayList;
import java.util.List;

public class WifiInitFrag extends HomeBaseFrag {
    @BindView(R.id.et_quick_security)
    EditText etQuickSecurity;
    @BindView(R.id.et_quick_ssid)
    EditText etQuickSsid;
    @BindView(R.id.et_quick_password)
    EditText etQuickPassword;
    @BindView(R.id.rl_quick_done)
    RelativeLayout rlQuickDone;
    @BindView(R.id.sw_quick)
    RecyclerView swQuick;

    private int duration = 3000;
    /**
     * Labels indexed by security mode code: setUi reads the label at securityMode and the picker
     * stores the clicked position as the mode, so the order in initRes is the mapping.
     */
    private List<String> securityList = new ArrayList<>();
    private GetWlanSettingsBean.APListBean apListBean;
    private GetWlanSettingsBean settingsBean;
    /**
     * Deep copy taken at load time and never edited here; WifiInitHelper compares against it to
     * detect changes.
     */
    private GetWlanSettingsBean.APListBean apListBeanClone;
    @BindView(R.id.tw_quick)
    TipWidget twQuick;
    @BindView(R.id.lw_quick)
    LoadingWidget lwQuick;

    @Override
    public int onInflateLayout() {
        return R.layout.mw_frag_wifiinit;
    }

    @Override
    public boolean onBackPresss() {
        // Back first closes an open confirmation tip and reports the press as handled; false lets
        // the default back handling run.
        if (twQuick.getVisibility() == View.VISIBLE) {
            twQuick.setVisibility(View.GONE);
            return true;
        }

        return false;
    }

    @Override
    public boolean showTab() {
        return false;
    }

    @Override
    public void initViewFinish(View view) {
        initRes();
        initData();
        initEvent();
    }

    private void initRes() {
        // Five labels at positions 0 to 4; a security mode outside that range makes
        // securityList.get throw in setUi.
        securityList.add(getRootString(R.string.hh70_disabled));
        securityList.add(getRootString(R.string.mw_wep));
        securityList.add(getRootString(R.string.mw_wpa));
        securityList.add(getRootString(R.string.mw_wpa2));
        securityList.add(getRootString(R.string.mw_wpa_wpa2));
    }

    private void initData() {
        GetWlanSettingsHelper helper = new GetWlanSettingsHelper();
        helper.setOnNormalErrorListener(() -> toast(R.string.mw_no_wifi_tip, duration));
        helper.setOnGetWlanSettingsSuccessListener(settingsBean -> {
            this.settingsBean = settingsBean;
            // The copy is taken before any user edit, so it records the router's loaded values.
            apListBean = this.settingsBean.getAPList().get(0);
            apListBeanClone = (GetWlanSettingsBean.APListBean) apListBean.deepClone();
            setUi();
        });
        helper.getWlanSettings();
    }

    private void setUi() {
        int securityMode = apListBean.getSecurityMode();
        etQuickSecurity.setText(securityList.get(securityMode));
        etQuickSsid.setText(apListBean.getSsid());
        // The password box shows the WEP key in WEP mode and the WPA key in every other mode,
        // including disabled.
        etQuickPassword.setText(securityMode == RootCons.SECURITY_MODE_WEP ? apListBean.getWepKey() : apListBean.getWpaKey());
    }

    private void initEvent() {
        etQuickSecurity.setOnClickListener(view -> {
            swQuick.setVisibility(View.VISIBLE);
            SecurityHelper helper = new SecurityHelper(activity);
            // i is the clicked row position, stored straight as the security mode; choosing the
            // fourth row sets mode 3 and shows securityList.get(3).
            helper.setOnClickItemListener(i -> {
                etQuickSecurity.setText(securityList.get(i));
                swQuick.setVisibility(View.GONE);
                hideKeyBoard();

                apListBean.setSecurityMode(i);
            });
            helper.set(swQuick, securityList);
        });

        etQuickSsid.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) hideKeyBoard();
        });
        etQuickPassword.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) hideKeyBoard();
        });

        rlQuickDone.setOnClickListener(view -> compareData());
    }

    private void compareData() {
        // Edits reach apListBean only here. The password goes to the key field of the mode chosen
        // now: after switching from WPA2 to WEP, the typed text becomes the WEP key and the WPA
        // key keeps its old value.
        apListBean.setSsid(etQuickSsid.getText().toString());
        if (apListBean.getSecurityMode() == RootCons.SECURITY_MODE_WEP)
            apListBean.setWepKey(etQuickPassword.getText().toString());
        else
            apListBean.setWpaKey(etQuickPassword.getText().toString());

        WifiInitHelper helper = new WifiInitHelper();
        // Nothing changed: the RootCons.wifiInit flag is stored as true and the fragment moves to
        // HomeFrag without writing to the router.
        helper.setOnNoChangeListener(() -> {
            ShareUtils.set(RootCons.wifiInit, true);
            toFrag(getClass(), HomeFrag.class, null, true);
        });
        helper.setOnDataChangeListener(this::changeWifi);
        helper.setOnSSIDDigitalWrongListener(() -> toast(R.string.mw_invalid_ssid, duration));
        helper.setOnSSIDNotRuleListener(() -> toast(R.string.mw_invalid_ssid, duration));
        helper.setOnWEPPasswordWrongListener(() -> toast(R.string.mw_invalid_wep2, duration));
        helper.setOnWPAPasswordWrongListener(() -> toast(R.string.mw_invalid_wpa, duration));
        helper.set(apListBean, apListBeanClone);
    }

    private void changeWifi(GetWlanSettingsBean.APListBean apListBean) {
        // Only shows the tip; the write happens when its OK is pressed, sending settingsBean,
        // whose AP list supplied the edited entry.
        twQuick.setVisibility(View.VISIBLE);
        twQuick.setOnClickOkListener(() -> {
            SetWlanSettingsHelper helper = new SetWlanSettingsHelper();
            helper.setOnSetWlanSettingsSuccessListener(() -> {
                // On success the setup flag is stored but the screen stays here; only the WPS
                // listener navigates home.
                ShareUtils.set(RootCons.wifiInit, true);
                toast(R.string.mw_success, duration);
            });
            // Posted with runOnUiThread so the loading widget is touched on the UI thread,
            // whatever thread runs these callbacks.
            helper.setOnPrepareHelperListener(() -> activity.runOnUiThread(() -> lwQuick.setVisible()));
            helper.setOnDoneHelperListener(() -> activity.runOnUiThread(() -> lwQuick.setGone()));
            helper.setOnAppErrorListener(e -> toast(R.string.mw_unknow_error, duration));
            helper.setOnSetWlanSettingsFailedListener(() -> toast(R.string.mw_unknow_error, duration));
            helper.setOnWifiOffListener(() -> toast(R.string.mw_no_wifi_tip, duration));
            helper.setOnWpsWorkingListener(() -> toFrag(getClass(), HomeFrag.class, null, true));
            helper.setWlanSettings(settingsBean);
        });
    }
}
