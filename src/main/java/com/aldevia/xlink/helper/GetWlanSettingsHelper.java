package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.GetWlanSettingsBean;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

/**
 * Fetches the router's Wi-Fi settings and forwards the parsed GetWlanSettingsBean to one optional
 * listener. getWlanSettings() calls prepareHelperNext and posts with no param. Local failures go
 * to AppErrorNext and router errors to FwErrorNext, each followed by NormalErrorNext, and finish()
 * calls doneHelperNext.
 */
public class GetWlanSettingsHelper extends BaseHelper {

    public void getWlanSettings() {
        prepareHelperNext();
        new XSmart<>().xMethod(XCons.METHOD_GET_WLAN_SETTINGS).xPost(new XNormalCallback<GetWlanSettingsBean>() {
            @Override
            public void success(GetWlanSettingsBean data) {
                GetWlanSettingsSuccessNext(data);
            }

            @Override
            public void appError(Throwable e) {
                AppErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void fwError(FwError e) {
                FwErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void finish() {
                doneHelperNext();
            }
        });
    }

    public interface OnGetWlanSettingsSuccessListener {
        void GetWlanSettingsSuccess(GetWlanSettingsBean bean);
    }

    /**
     * One listener slot; a new setter call replaces the old one, and null leaves the bean
     * unreported.
     */
    private OnGetWlanSettingsSuccessListener onGetWlanSettingsSuccessListener;

    public void setOnGetWlanSettingsSuccessListener(OnGetWlanSettingsSuccessListener onGetWlanSettingsSuccessListener) {
        this.onGetWlanSettingsSuccessListener = onGetWlanSettingsSuccessListener;
    }

    /**
     * Looked up when the reply arrives, so a listener set after the call still receives that
     * reply.
     */
    private void GetWlanSettingsSuccessNext(GetWlanSettingsBean bean) {
        if (null != onGetWlanSettingsSuccessListener) {
            onGetWlanSettingsSuccessListener.GetWlanSettingsSuccess(bean);
        }
    }
}
