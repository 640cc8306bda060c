/*
 * Reads the device information and reports either the parsed GetSystemInfoBean or the router's
 * failure to separate optional listeners. get() calls prepareHelperNext and posts with no param.
 * Success forwards the bean, a local failure goes to AppErrorNext, and a router error goes to
 * GetItemFailed together with the FwError. Each failure path then calls NormalErrorNext, and
 * finish() calls doneHelperNext.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.GetSystemInfoBean;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

/**
 * Reads the device information. Any router error means the item could not be read and is
 * reported through GetItemFailed.
 */
public class GetSystemInfoHelper extends BaseHelper {

    public void get() {
        prepareHelperNext();
        new XSmart<>().xMethod(XCons.METHOD_GET_SYSTEM_INFO).xPost(new XNormalCallback<GetSystemInfoBean>() {
            @Override
            public void success(GetSystemInfoBean data) {
                GetSystemInfoSuccessNext(data);
            }

            @Override
            public void appError(Throwable e) {
                AppErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void fwError(FwError e) {
                // FwErrorNext is not called here, so the base helper's generic router-error path
                // stays silent; instead this helper's own listener receives the FwError itself and
                // can read its code.
                GetItemFailedNext(e);
                NormalErrorNext();
            }

            @Override
            public void finish() {
                doneHelperNext();
            }
        });
    }

    public interface OnGetSystemInfoSuccessListener {
        void GetSystemInfoSuccess(GetSystemInfoBean bean);
    }

    /**
     * Single slot; null leaves the bean unreported.
     */
    private OnGetSystemInfoSuccessListener onGetSystemInfoSuccessListener;

    public void setOnGetSystemInfoSuccessListener(OnGetSystemInfoSuccessListener onGetSystemInfoSuccessListener) {
        this.onGetSystemInfoSuccessListener = onGetSystemInfoSuccessListener;
    }

    private void GetSystemInfoSuccessNext(GetSystemInfoBean bean) {
        if (null != onGetSystemInfoSuccessListener) {
            onGetSystemInfoSuccessListener.GetSystemInfoSuccess(bean);
        }
    }

    public interface OnGetItemFailedListener {
        void GetItemFailed(FwError e);
    }

    /**
     * Separate from the success slot, so setting one does not affect the other; with none set, a
     * router error reaches callers only through NormalErrorNext.
     */
    private OnGetItemFailedListener onGetItemFailedListener;

    public void setOnGetItemFailedListener(OnGetItemFailedListener onGetItemFailedListener) {
        this.onGetItemFailedListener = onGetItemFailedListener;
    }

    private void GetItemFailedNext(FwError e) {
        if (null != onGetItemFailedListener) {
            onGetItemFailedListener.GetItemFailed(e);
        }
    }
}
