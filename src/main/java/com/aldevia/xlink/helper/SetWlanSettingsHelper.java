/*
 * Posts a Wi-Fi settings bean as a set-WLAN-settings request and turns the reply into listener
 * calls. prepareHelperNext runs before posting and doneHelperNext from finish. Success fires the
 * success listener, and an app error goes to AppErrorNext. A router error is sorted by its code
 * into one of three listeners: Wi-Fi off, WPS working or generic failure. NormalErrorNext follows
 * every error. Each listener sits in its own field, replaced by its setter and skipped while null.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.GetWlanSettingsBean;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

/**
 * Sends the whole Wi-Fi settings bean. Router errors: 050301 Wi-Fi is off, 050302 WPS is running,
 * any other code SetWlanSettingsFailed.
 */
public class SetWlanSettingsHelper extends BaseHelper {

    public void setWlanSettings(GetWlanSettingsBean settings) {
        prepareHelperNext();
        // The caller's settings bean itself is the request param; this method makes no copy of it.
        new XSmart<>().xMethod(XCons.METHOD_SET_WLAN_SETTINGS).xParam(settings).xPost(new XNormalCallback<Object>() {
            @Override
            public void success(Object data) {
                SetWlanSettingsSuccessNext();
            }

            @Override
            public void appError(Throwable e) {
                AppErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void fwError(FwError e) {
                // Exact string match: "050301" fires WifiOff, "050302" fires WpsWorking, and any
                // other code, such as "050303", fires SetWlanSettingsFailed. FwErrorNext is
                // skipped, so no listener receives the code or the message. A String switch needs
                // a non-null code.
                switch (e.getCode()) {
                    case "050301":
                        WifiOffNext();
                        break;
                    case "050302":
                        WpsWorkingNext();
                        break;
                    default:
                        SetWlanSettingsFailedNext();
                        break;
                }
                // Called after the mapped listener in all three cases.
                NormalErrorNext();
            }

            @Override
            public void finish() {
                doneHelperNext();
            }
        });
    }

    public interface OnSetWlanSettingsSuccessListener {
        void SetWlanSettingsSuccess();
    }

    private OnSetWlanSettingsSuccessListener onSetWlanSettingsSuccessListener;

    public void setOnSetWlanSettingsSuccessListener(OnSetWlanSettingsSuccessListener onSetWlanSettingsSuccessListener) {
        this.onSetWlanSettingsSuccessListener = onSetWlanSettingsSuccessListener;
    }

    private void SetWlanSettingsSuccessNext() {
        if (null != onSetWlanSettingsSuccessListener) {
            onSetWlanSettingsSuccessListener.SetWlanSettingsSuccess();
        }
    }

    public interface OnWifiOffListener {
        void WifiOff();
    }

    private OnWifiOffListener onWifiOffListener;

    public void setOnWifiOffListener(OnWifiOffListener onWifiOffListener) {
        this.onWifiOffListener = onWifiOffListener;
    }

    private void WifiOffNext() {
        if (null != onWifiOffListener) {
            onWifiOffListener.WifiOff();
        }
    }

    public interface OnWpsWorkingListener {
        void WpsWorking();
    }

    private OnWpsWorkingListener onWpsWorkingListener;

    public void setOnWpsWorkingListener(OnWpsWorkingListener onWpsWorkingListener) {
        this.onWpsWorkingListener = onWpsWorkingListener;
    }

    /**
     * Same guard as the other Next methods: with no listener set, the event is lost.
     */
    private void WpsWorkingNext() {
        if (null != onWpsWorkingListener) {
            onWpsWorkingListener.WpsWorking();
        }
    }

    public interface OnSetWlanSettingsFailedListener {
        void SetWlanSettingsFailed();
    }

    private OnSetWlanSettingsFailedListener onSetWlanSettingsFailedListener;

    public void setOnSetWlanSettingsFailedListener(OnSetWlanSettingsFailedListener onSetWlanSettingsFailedListener) {
        this.onSetWlanSettingsFailedListener = onSetWlanSettingsFailedListener;
    }

    private void SetWlanSettingsFailedNext() {
        if (null != onSetWlanSettingsFailedListener) {
            onSetWlanSettingsFailedListener.SetWlanSettingsFailed();
        }
    }
}
