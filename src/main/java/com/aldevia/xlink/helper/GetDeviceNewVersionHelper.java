/*
 * Asks the router whether a newer device version exists and hands the parsed
 * GetDeviceNewVersionBean to one optional listener. getDeviceNewVersion() calls prepareHelperNext
 * and posts with no param. Because the callback is typed to the bean, success receives it already
 * converted. Local failures go to AppErrorNext and router errors to FwErrorNext, both followed by
 * NormalErrorNext, and finish() calls doneHelperNext.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.GetDeviceNewVersionBean;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class GetDeviceNewVersionHelper extends BaseHelper {

    public void getDeviceNewVersion() {
        prepareHelperNext();
        new XSmart<>().xMethod(XCons.METHOD_GET_DEVICE_NEW_VERSION).xPost(new XNormalCallback<GetDeviceNewVersionBean>() {
            @Override
            public void success(GetDeviceNewVersionBean data) {
                GetDeviceNewVersionSuccessNext(data);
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

    public interface OnGetDeviceNewVersionSuccessListener {
        void GetDeviceNewVersionSuccess(GetDeviceNewVersionBean bean);
    }

    /**
     * One listener slot; a new setter call replaces it, and null leaves the bean unreported.
     */
    private OnGetDeviceNewVersionSuccessListener onGetDeviceNewVersionSuccessListener;

    public void setOnGetDeviceNewVersionSuccessListener(OnGetDeviceNewVersionSuccessListener onGetDeviceNewVersionSuccessListener) {
        this.onGetDeviceNewVersionSuccessListener = onGetDeviceNewVersionSuccessListener;
    }

    /**
     * The listener is looked up when the reply arrives, so one set after the call was made still
     * receives that reply.
     */
    private void GetDeviceNewVersionSuccessNext(GetDeviceNewVersionBean bean) {
        if (null != onGetDeviceNewVersionSuccessListener) {
            onGetDeviceNewVersionSuccessListener.GetDeviceNewVersionSuccess(bean);
        }
    }
}
