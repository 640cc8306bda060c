/*
 * Posts a set-device-update-stop request that takes no arguments and reports the reply through
 * callbacks. prepareHelperNext precedes the post and finish calls doneHelperNext. The one success
 * listener is called without the reply data. App errors go to AppErrorNext and router errors to
 * FwErrorNext, and both are followed by NormalErrorNext.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class SetDeviceUpdateStopHelper extends BaseHelper {

    public void setDeviceUpdateStop() {
        prepareHelperNext();
        new XSmart<>().xMethod(XCons.METHOD_SET_DEVICE_UPDATE_STOP).xPost(new XNormalCallback<Object>() {
            @Override
            public void success(Object data) {
                SetDeviceUpdateStopSuccessNext();
            }

            @Override
            public void appError(Throwable e) {
                AppErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void fwError(FwError e) {
                // Any router code is passed on unchanged through FwErrorNext; none is mapped to a
                // listener of its own.
                FwErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void finish() {
                doneHelperNext();
            }
        });
    }

    public interface OnSetDeviceUpdateStopSuccessListener {
        void SetDeviceUpdateStopSuccess();
    }

    private OnSetDeviceUpdateStopSuccessListener onSetDeviceUpdateStopSuccessListener;

    public void setOnSetDeviceUpdateStopSuccessListener(OnSetDeviceUpdateStopSuccessListener onSetDeviceUpdateStopSuccessListener) {
        this.onSetDeviceUpdateStopSuccessListener = onSetDeviceUpdateStopSuccessListener;
    }

    /**
     * Skipped while no listener is set.
     */
    private void SetDeviceUpdateStopSuccessNext() {
        if (null != onSetDeviceUpdateStopSuccessListener) {
            onSetDeviceUpdateStopSuccessListener.SetDeviceUpdateStopSuccess();
        }
    }
}
