/*
 * Reads the current system status from the router and forwards the parsed GetSystemStatusBean to
 * one optional listener. get() calls prepareHelperNext and posts with no param. Local failures go
 * to AppErrorNext and router errors to FwErrorNext, each followed by NormalErrorNext, and finish()
 * calls doneHelperNext.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.GetSystemStatusBean;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class GetSystemStatusHelper extends BaseHelper {

    /**
     * Each call is a single request; a screen that shows live status has to repeat the call
     * itself.
     */
    public void get() {
        prepareHelperNext();
        new XSmart<>().xMethod(XCons.METHOD_GET_SYSTEM_STATUS).xPost(new XNormalCallback<GetSystemStatusBean>() {
            @Override
            public void success(GetSystemStatusBean data) {
                GetSystemStatusSuccessNext(data);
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

    public interface OnGetSystemStatusSuccessListener {
        void GetSystemStatusSuccess(GetSystemStatusBean bean);
    }

    /**
     * Read at reply time, so a listener replaced between two calls gets every reply that arrives
     * after the change.
     */
    private OnGetSystemStatusSuccessListener onGetSystemStatusSuccessListener;

    public void setOnGetSystemStatusSuccessListener(OnGetSystemStatusSuccessListener onGetSystemStatusSuccessListener) {
        this.onGetSystemStatusSuccessListener = onGetSystemStatusSuccessListener;
    }

    private void GetSystemStatusSuccessNext(GetSystemStatusBean bean) {
        if (null != onGetSystemStatusSuccessListener) {
            onGetSystemStatusSuccessListener.GetSystemStatusSuccess(bean);
        }
    }
}
