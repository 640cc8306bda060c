/*
 * Checks edited Wi-Fi access-point settings and sends them to the device, passing each outcome to
 * its own listener. compared() validates the new SSID and key, then reports either the new values
 * as changed or no change; it sends nothing itself. sendSet() wraps SetWlanSettingsHelper. It
 * relays that helper's prepare and done events through prepareHelperNext and doneHelperNext,
 * inherited from BaseHelper, and its success, Wi-Fi-off, WPS-working and failure events to the
 * matching listeners here.
 */
package com.cyrero.smartlinkv3.helper;

import android.text.TextUtils;

import com.cyrero.smartlinkv3.utils.RootCons;
import com.aldevia.xlink.bean.GetWlanSettingsBean;
import com.aldevia.xlink.helper.BaseHelper;
import com.aldevia.xlink.helper.SetWlanSettingsHelper;

public class WifiHelper extends BaseHelper {

    /**
     * Each listener field holds at most one listener. Setting a new one replaces the old, and
     * while a field is null that outcome produces no call.
     */
    private OnSetWlanSuccessListener onSetWlanSuccessListener;

    public void setOnSetWlanSuccessListener(OnSetWlanSuccessListener onSetWlanSuccessListener) {
        this.onSetWlanSuccessListener = onSetWlanSuccessListener;
    }

    public interface OnSetWlanSuccessListener {
        void SetWlanSuccess();
    }

    private void SetWlanSuccessNext() {
        if(onSetWlanSuccessListener != null) {
            onSetWlanSuccessListener.SetWlanSuccess();
        }
    }

    private OnWifiOffListener onWifiOffListener;

    public void setOnWifiOffListener(OnWifiOffListener onWifiOffListener) {
        this.onWifiOffListener = onWifiOffListener;
    }

    public interface OnWifiOffListener {
        void WifiOff();
    }

    private void WifiOffNext() {
        if(onWifiOffListener != null) {
            onWifiOffListener.WifiOff();
        }
    }

    private OnWPSWorkingListener onWPSWorkingListener;

    public void setOnWPSWorkingListener(OnWPSWorkingListener onWPSWorkingListener) {
        this.onWPSWorkingListener = onWPSWorkingListener;
    }

    public interface OnWPSWorkingListener {
        void WPSWorking();
    }

    private void WPSWorkingNext() {
        if(onWPSWorkingListener != null) {
            onWPSWorkingListener.WPSWorking();
        }
    }

    private OnSetWlanFailedListener onSetWlanFailedListener;

    public void setOnSetWlanFailedListener(OnSetWlanFailedListener onSetWlanFailedListener) {
        this.onSetWlanFailedListener = onSetWlanFailedListener;
    }

    public interface OnSetWlanFailedListener {
        void SetWlanFailed();
    }

    private void SetWlanFailedNext() {
        if(onSetWlanFailedListener != null) {
            onSetWlanFailedListener.SetWlanFailed();
        }
    }

    /**
     * Receives the new AP object itself, so the listener gets exactly the values that passed
     * validation.
     */
    private OnDataChangeListener onDataChangeListener;

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        this.onDataChangeListener = onDataChangeListener;
    }

    public interface OnDataChangeListener {
        void DataChange(GetWlanSettingsBean.APListBean apList);
    }

    private void DataChangeNext(GetWlanSettingsBean.APListBean apList) {
        if(onDataChangeListener != null) {
            onDataChangeListener.DataChange(apList);
        }
    }

    private OnNoChangeListener onNoChangeListener;

    public void setOnNoChangeListener(OnNoChangeListener onNoChangeListener) {
        this.onNoChangeListener = onNoChangeListener;
    }

    public interface OnNoChangeListener {
        void NoChange();
    }

    private void NoChangeNext() {
        if(onNoChangeListener != null) {
            onNoChangeListener.NoChange();
        }
    }

    private OnWPAPasswordWrongListener onWPAPasswordWrongListener;

    public void setOnWPAPasswordWrongListener(OnWPAPasswordWrongListener onWPAPasswordWrongListener) {
        this.onWPAPasswordWrongListener = onWPAPasswordWrongListener;
    }

    public interface OnWPAPasswordWrongListener {
        void WPAPasswordWrong();
    }

    private void WPAPasswordWrongNext() {
        if(onWPAPasswordWrongListener != null) {
            onWPAPasswordWrongListener.WPAPasswordWrong();
        }
    }

    private OnWEPPasswordWrongListener onWEPPasswordWrongListener;

    public void setOnWEPPasswordWrongListener(OnWEPPasswordWrongListener onWEPPasswordWrongListener) {
        this.onWEPPasswordWrongListener = onWEPPasswordWrongListener;
    }

    public interface OnWEPPasswordWrongListener {
        void WEPPasswordWrong();
    }

    private void WEPPasswordWrongNext() {
        if(onWEPPasswordWrongListener != null) {
            onWEPPasswordWrongListener.WEPPasswordWrong();
        }
    }

    private OnSSIDNotRuleListener onSSIDNotRuleListener;

    public void setOnSSIDNotRuleListener(OnSSIDNotRuleListener onSSIDNotRuleListener) {
        this.onSSIDNotRuleListener = onSSIDNotRuleListener;
    }

    public interface OnSSIDNotRuleListener {
        void SSIDNotRule();
    }

    private void SSIDNotRuleNext() {
        if(onSSIDNotRuleListener != null) {
            onSSIDNotRuleListener.SSIDNotRule();
        }
    }

    /**
     * Its method SSIDEmpty fires for a null or empty SSID and also for one longer than 32
     * characters.
     */
    private OnSSIDDigitalWrongListener onSSIDDigitalWrongListener;

    public void setOnSSIDDigitalWrongListener(OnSSIDDigitalWrongListener onSSIDDigitalWrongListener) {
        this.onSSIDDigitalWrongListener = onSSIDDigitalWrongListener;
    }

    public interface OnSSIDDigitalWrongListener {
        void SSIDEmpty();
    }

    private void SSIDDigitalWrong() {
        if(onSSIDDigitalWrongListener != null) {
            onSSIDDigitalWrongListener.SSIDEmpty();
        }
    }

    /**
     * "newAp" holds the edited values that get validated and reported as changed, while "oldAp"
     * holds the baseline. Checks run in order, and the first failure fires its listener and stops.
     * "oldAp" must have a non-null SSID and key.
     */
    public void compared(GetWlanSettingsBean.APListBean newAp, GetWlanSettingsBean.APListBean oldAp) {
        String ssid = newAp.getSsid();
        int hidden = newAp.getSsidHidden();
        int securityMode = newAp.getSecurityMode();
        // The key is chosen by mode: WEP reads wepKey, and every other mode, including disabled,
        // reads wpaKey. The type below and the old values follow the same rule.
        String password = null;
        if (securityMode == RootCons.SECURITY_MODE_WEP) {
            password = newAp.getWepKey();
        } else {
            password = newAp.getWpaKey();
        }
        int wpaType = securityMode == RootCons.SECURITY_MODE_WEP ? newAp.getWepType() : newAp.getWpaType();

        String oldssid = oldAp.getSsid();
        int oldhidden = oldAp.getSsidHidden();
        int oldsecurityMode = oldAp.getSecurityMode();
        String oldpassword = oldsecurityMode == RootCons.SECURITY_MODE_WEP ? oldAp.getWepKey() : oldAp.getWpaKey();
        int oldwpaType = oldsecurityMode == RootCons.SECURITY_MODE_WEP ? oldAp.getWepType() : oldAp.getWpaType();

        // length() counts characters, so a 33-character SSID fails here. An empty or null SSID
        // fails through TextUtils.isEmpty before length is reached.
        if (TextUtils.isEmpty(ssid) || ssid.length() > 32) {
            SSIDDigitalWrong();
            return;
        }
        // matches requires the whole SSID to fit RootCons.SSID_REGEX, not just part of it.
        if (!ssid.matches(RootCons.SSID_REGEX)) {
            SSIDNotRuleNext();
            return;
        }
        // & does not short-circuit, so is_match_wep runs on the key whatever the mode; only the
        // mode test decides whether a false result matters.
        if (securityMode == RootCons.SECURITY_MODE_WEP & !WifiPasswordHelper.is_match_wep(password)) {
            WEPPasswordWrongNext();
            return;
        }
        // Disabled security skips the key check, so any WPA key passes in that mode. Every other
        // non-WEP mode must pass is_match_wpa.
        if (securityMode != RootCons.SECURITY_MODE_WEP & securityMode != RootCons.SECURITY_MODE_DISABLE & !WifiPasswordHelper.is_match_wpa(password)) {
            WPAPasswordWrongNext();
            return;
        }

        // SSID and password are compared with case, so a change of case alone counts as a change,
        // as does any difference in hidden flag, mode or type.
        if (!(oldssid.equals(ssid) & (oldhidden == hidden) & oldpassword.equals(password) & (oldsecurityMode == securityMode) & (oldwpaType == wpaType))) {
            DataChangeNext(newAp);
        } else {
            NoChangeNext();
        }
    }
    /**
     * Returns once the request starts. Every outcome, including prepare and done, arrives later
     * through the callbacks registered here before setWlanSettings starts the request.
     */
    public void sendSet(GetWlanSettingsBean getWlanSettingsBean) {
        SetWlanSettingsHelper setWlanSettingsHelper = new SetWlanSettingsHelper();
        // Prepare and done go to the methods inherited from BaseHelper, not to listener fields of
        // this class.
        setWlanSettingsHelper.setOnPrepareHelperListener(new SetWlanSettingsHelper.OnPrepareHelperListener() {
            @Override
            public void prepareHelper() {
                prepareHelperNext();
            }
        });
        setWlanSettingsHelper.setOnDoneHelperListener(new SetWlanSettingsHelper.OnDoneHelperListener() {
            @Override
            public void doneHelper() {
                doneHelperNext();
            }
        });
        setWlanSettingsHelper.setOnSetWlanSettingsSuccessListener(new SetWlanSettingsHelper.OnSetWlanSettingsSuccessListener() {
            @Override
            public void SetWlanSettingsSuccess() {
                SetWlanSuccessNext();
            }
        });
        // Wi-Fi off and WPS working are outcomes separate from failure and have their own
        // listeners. A caller that sets only the failed listener gets no call in those two cases.
        setWlanSettingsHelper.setOnWifiOffListener(new SetWlanSettingsHelper.OnWifiOffListener() {
            @Override
            public void WifiOff() {
                WifiOffNext();
            }
        });
        setWlanSettingsHelper.setOnWpsWorkingListener(new SetWlanSettingsHelper.OnWpsWorkingListener() {
            @Override
            public void WpsWorking() {
                WPSWorkingNext();
            }
        });
        setWlanSettingsHelper.setOnSetWlanSettingsFailedListener(new SetWlanSettingsHelper.OnSetWlanSettingsFailedListener() {
            @Override
            public void SetWlanSettingsFailed() {
                SetWlanFailedNext();
            }
        });
        // sendSet does no validation itself; the checks exist only in compared.
        setWlanSettingsHelper.setWlanSettings(getWlanSettingsBean);
    }
}
