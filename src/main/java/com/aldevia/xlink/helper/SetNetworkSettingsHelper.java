/*
 * Packs network mode, net-selection mode and band into a SetNetworkSettingsParam and posts it as a
 * set-network-settings request. prepareHelperNext runs first and doneHelperNext from finish.
 * Success fires the success listener, and an app error goes to AppErrorNext. A router error is
 * sorted by its code into the disconnected-only listener or the generic failure listener, and
 * NormalErrorNext follows either path. Each of the three listeners has its own field and is
 * skipped while null.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.SetNetworkSettingsParam;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

/**
 * Router errors: 070201 settings can only change while disconnected, any other code
 * SetNetworkSettingsFailed.
 */
public class SetNetworkSettingsHelper extends BaseHelper {

    /**
     * The three ints are copied into the param without range checks; which values are accepted is
     * decided by the router.
     */
    public void set(int networkMode, int netselectionMode, int networkBand) {
        prepareHelperNext();
        SetNetworkSettingsParam param = new SetNetworkSettingsParam();
        param.setNetworkMode(networkMode);
        param.setNetselectionMode(netselectionMode);
        param.setNetworkBand(networkBand);
        new XSmart<>().xMethod(XCons.METHOD_SET_NETWORK_SETTINGS).xParam(param).xPost(new XNormalCallback<Object>() {
            @Override
            public void success(Object data) {
                SetNetworkSettingsSuccessNext();
            }

            @Override
            public void appError(Throwable e) {
                AppErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void fwError(FwError e) {
                // Exact string match: "070201" fires JustCanSetWhenDisconn, and any other code,
                // such as "070202", fires SetNetworkSettingsFailed. FwErrorNext is not called
                // here, so the FwError's code and message are not passed on. A String switch needs
                // a non-null code.
                switch (e.getCode()) {
                    case "070201":
                        JustCanSetWhenDisconnNext();
                        break;
                    default:
                        SetNetworkSettingsFailedNext();
                        break;
                }
                // Runs after the mapped listener on both branches.
                NormalErrorNext();
            }

            @Override
            public void finish() {
                doneHelperNext();
            }
        });
    }

    public interface OnSetNetworkSettingsSuccessListener {
        void SetNetworkSettingsSuccess();
    }

    private OnSetNetworkSettingsSuccessListener onSetNetworkSettingsSuccessListener;

    public void setOnSetNetworkSettingsSuccessListener(OnSetNetworkSettingsSuccessListener onSetNetworkSettingsSuccessListener) {
        this.onSetNetworkSettingsSuccessListener = onSetNetworkSettingsSuccessListener;
    }

    private void SetNetworkSettingsSuccessNext() {
        if (null != onSetNetworkSettingsSuccessListener) {
            onSetNetworkSettingsSuccessListener.SetNetworkSettingsSuccess();
        }
    }

    public interface OnJustCanSetWhenDisconnListener {
        void JustCanSetWhenDisconn();
    }

    /**
     * One slot per event; setting a new listener replaces the old one.
     */
    private OnJustCanSetWhenDisconnListener onJustCanSetWhenDisconnListener;

    public void setOnJustCanSetWhenDisconnListener(OnJustCanSetWhenDisconnListener onJustCanSetWhenDisconnListener) {
        this.onJustCanSetWhenDisconnListener = onJustCanSetWhenDisconnListener;
    }

    private void JustCanSetWhenDisconnNext() {
        if (null != onJustCanSetWhenDisconnListener) {
            onJustCanSetWhenDisconnListener.JustCanSetWhenDisconn();
        }
    }

    public interface OnSetNetworkSettingsFailedListener {
        void SetNetworkSettingsFailed();
    }

    private OnSetNetworkSettingsFailedListener onSetNetworkSettingsFailedListener;

    public void setOnSetNetworkSettingsFailedListener(OnSetNetworkSettingsFailedListener onSetNetworkSettingsFailedListener) {
        this.onSetNetworkSettingsFailedListener = onSetNetworkSettingsFailedListener;
    }

    private void SetNetworkSettingsFailedNext() {
        if (null != onSetNetworkSettingsFailedListener) {
            onSetNetworkSettingsFailedListener.SetNetworkSettingsFailed();
        }
    }
}
