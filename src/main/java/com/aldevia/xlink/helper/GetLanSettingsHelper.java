/*
 * Fetches the router's LAN settings and hands the parsed GetLanSettingsBean to one optional
 * listener. get() calls prepareHelperNext and posts with no param. Local failures go to
 * AppErrorNext and router errors to FwErrorNext, each followed by NormalErrorNext, and finish()
 * calls doneHelperNext.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.GetLanSettingsBean;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class GetLanSettingsHelper extends BaseHelper {

    public void get() {
        prepareHelperNext();
        new XSmart<>().xMethod(XCons.METHOD_GET_LAN_SETTINGS).xPost(new XNormalCallback<GetLanSettingsBean>() {
            @Override
            public void success(GetLanSettingsBean data) {
                GetLanSettingsSuccessNext(data);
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

    public interface OnGetLanSettingsSuccessListener {
        void GetLanSettingsSuccess(GetLanSettingsBean bean);
    }

    /**
     * Read when the reply arrives rather than when get() is called, so a listener set after get()
     * still receives that reply.
     */
    private OnGetLanSettingsSuccessListener onGetLanSettingsSuccessListener;

    public void setOnGetLanSettingsSuccessListener(OnGetLanSettingsSuccessListener onGetLanSettingsSuccessListener) {
        this.onGetLanSettingsSuccessListener = onGetLanSettingsSuccessListener;
    }

    /**
     * Passes the bean on as received; a null bean from the callback reaches the listener
     * unchanged.
     */
    private void GetLanSettingsSuccessNext(GetLanSettingsBean bean) {
        if (null != onGetLanSettingsSuccessListener) {
            onGetLanSettingsSuccessListener.GetLanSettingsSuccess(bean);
        }
    }
}
