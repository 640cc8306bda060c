/*
 * Posts a set-device-start-update request with no parameters and maps the reply onto callbacks.
 * prepareHelperNext is called before posting and doneHelperNext from finish. A success fires the
 * single success listener and ignores the reply data. App errors go to AppErrorNext and router
 * errors to FwErrorNext, with NormalErrorNext after either.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class SetDeviceStartUpdateHelper extends BaseHelper {

    public void setDeviceStartUpdate() {
        prepareHelperNext();
        new XSmart<>().xMethod(XCons.METHOD_SET_DEVICE_START_UPDATE).xPost(new XNormalCallback<Object>() {
            @Override
            public void success(Object data) {
                SetDeviceStartUpdateSuccessNext();
            }

            @Override
            public void appError(Throwable e) {
                AppErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void fwError(FwError e) {
                // Every router code is forwarded unchanged through FwErrorNext; no code gets its
                // own listener here.
                FwErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void finish() {
                doneHelperNext();
            }
        });
    }

    public interface OnSetDeviceStartUpdateSuccessListener {
        void SetDeviceStartUpdateSuccess();
    }

    private OnSetDeviceStartUpdateSuccessListener onSetDeviceStartUpdateSuccessListener;

    public void setOnSetDeviceStartUpdateSuccessListener(OnSetDeviceStartUpdateSuccessListener onSetDeviceStartUpdateSuccessListener) {
        this.onSetDeviceStartUpdateSuccessListener = onSetDeviceStartUpdateSuccessListener;
    }

    /**
     * The null check means the success is silently lost if no listener was set.
     */
    private void SetDeviceStartUpdateSuccessNext() {
        if (null != onSetDeviceStartUpdateSuccessListener) {
            onSetDeviceStartUpdateSuccessListener.SetDeviceStartUpdateSuccess();
        }
    }
}
