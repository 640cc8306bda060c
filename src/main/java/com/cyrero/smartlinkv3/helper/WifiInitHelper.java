/*
 * Checks an edited access point against the current one and reports at most one outcome through
 * optional listeners. set reads the security mode, the SSID and the key from both beans, taking
 * the WEP key when the mode is WEP and the WPA key otherwise. It then checks, in this order, the
 * SSID length, the SSID pattern, the key format, and finally whether anything differs from the old
 * settings. Each failed check fires its listener and returns, so only the first problem is
 * reported. Each listener is optional: its Next method skips the call when none is set.
 */
package com.cyrero.smartlinkv3.helper;

import android.text.TextUtils;

import com.cyrero.smartlinkv3.utils.RootCons;
import com.aldevia.xlink.bean.GetWlanSettingsBean;

public class WifiInitHelper {

    public interface OnDataChangeListener {
        void DataChange(GetWlanSettingsBean.APListBean newAp);
    }

    private OnDataChangeListener onDataChangeListener;

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        this.onDataChangeListener = onDataChangeListener;
    }

    private void DataChangeNext(GetWlanSettingsBean.APListBean newAp) {
        if (onDataChangeListener != null)
            onDataChangeListener.DataChange(newAp);
    }

    public interface OnNoChangeListener {
        void NoChange();
    }

    private OnNoChangeListener onNoChangeListener;

    public void setOnNoChangeListener(OnNoChangeListener onNoChangeListener) {
        this.onNoChangeListener = onNoChangeListener;
    }

    private void NoChangeNext() {
        if (onNoChangeListener != null)
            onNoChangeListener.NoChange();
    }

    public interface OnWPAPasswordWrongListener {
        void WPAPasswordWrong();
    }

    private OnWPAPasswordWrongListener onWPAPasswordWrongListener;

    public void setOnWPAPasswordWrongListener(OnWPAPasswordWrongListener onWPAPasswordWrongListener) {
        this.onWPAPasswordWrongListener = onWPAPasswordWrongListener;
    }

    private void WPAPasswordWrongNext() {
        if (onWPAPasswordWrongListener != null)
            onWPAPasswordWrongListener.WPAPasswordWrong();
    }

    public interface OnWEPPasswordWrongListener {
        void WEPPasswordWrong();
    }

    private OnWEPPasswordWrongListener onWEPPasswordWrongListener;

    public void setOnWEPPasswordWrongListener(OnWEPPasswordWrongListener onWEPPasswordWrongListener) {
        this.onWEPPasswordWrongListener = onWEPPasswordWrongListener;
    }

    private void WEPPasswordWrongNext() {
        if (onWEPPasswordWrongListener != null)
            onWEPPasswordWrongListener.WEPPasswordWrong();
    }

    public interface OnSSIDNotRuleListener {
        void SSIDNotRule();
    }

    private OnSSIDNotRuleListener onSSIDNotRuleListener;

    public void setOnSSIDNotRuleListener(OnSSIDNotRuleListener onSSIDNotRuleListener) {
        this.onSSIDNotRuleListener = onSSIDNotRuleListener;
    }

    private void SSIDNotRuleNext() {
        if (onSSIDNotRuleListener != null)
            onSSIDNotRuleListener.SSIDNotRule();
    }

    public interface OnSSIDDigitalWrongListener {
        void SSIDEmpty();
    }

    private OnSSIDDigitalWrongListener onSSIDDigitalWrongListener;

    public void setOnSSIDDigitalWrongListener(OnSSIDDigitalWrongListener onSSIDDigitalWrongListener) {
        this.onSSIDDigitalWrongListener = onSSIDDigitalWrongListener;
    }

    /**
     * Fires SSIDEmpty, which set uses both for an empty SSID and for one longer than 32
     * characters.
     */
    private void SSIDDigitalWrong() {
        if (onSSIDDigitalWrongListener != null)
            onSSIDDigitalWrongListener.SSIDEmpty();
    }

    /**
     * Both beans must be non-null. The old SSID and the old key must also be non-null, because the
     * final comparison calls equals on them.
     */
    public void set(GetWlanSettingsBean.APListBean newAp, GetWlanSettingsBean.APListBean oldAp) {
        int newAuthCode = newAp.getSecurityMode();
        String newSsid = newAp.getSsid();
        String newPassword;
        if (newAuthCode == RootCons.SECURITY_MODE_WEP)
            newPassword = newAp.getWepKey();
        else
            newPassword = newAp.getWpaKey();

        int oldAuthCode = oldAp.getSecurityMode();
        String oldSsid = oldAp.getSsid();
        String oldPassword;
        if (oldAuthCode == RootCons.SECURITY_MODE_WEP)
            oldPassword = oldAp.getWepKey();
        else
            oldPassword = oldAp.getWpaKey();


        //检测ssid是否为空或超长
        if (TextUtils.isEmpty(newSsid) || newSsid.length() > 32) {
            SSIDDigitalWrong();
            return;
        }


        //检测ssid是否符合规则
        if (!newSsid.matches(RootCons.SSID_REGEX)) {
            SSIDNotRuleNext();
            return;
        }


        //检测新密码是否合法
        if (newAuthCode == RootCons.SECURITY_MODE_WEP & !WifiPasswordHelper.is_match_wep(newPassword)) {
            WEPPasswordWrongNext();
            return;
        }
        // An open network (disabled security) skips key validation. For example, mode disabled
        // with an empty WPA key passes on to the comparison.
        if (newAuthCode != RootCons.SECURITY_MODE_WEP & newAuthCode != RootCons.SECURITY_MODE_DISABLE & !WifiPasswordHelper.is_match_wpa(newPassword)) {
            WPAPasswordWrongNext();
            return;
        }


        //查看是否有改变
        boolean isSame = oldAuthCode == newAuthCode;
        isSame = isSame & oldSsid.equals(newSsid);
        isSame = isSame & oldPassword.equals(newPassword);

        if (!isSame)
            DataChangeNext(newAp);
        else
            NoChangeNext();
    }
}
