/*
 * Requests a device reboot. set posts METHOD_SET_DEVICE_REBOOT through XSmart with no parameter
 * object and reports the result to a reboot success listener or a reboot failed listener. Before
 * that, each failure goes through the inherited error hooks. prepareHelperNext runs before the
 * post, and doneHelperNext runs in the callback's finish.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class SetDeviceRebootHelper extends BaseHelper {
    public void set() {
        prepareHelperNext();
        new XSmart<>().xMethod(XCons.METHOD_SET_DEVICE_REBOOT)
                .xPost(new XNormalCallback<Object>() {
                    @Override
                    public void success(Object result) {
                        RebootSuccessNext();
                    }

                    // The failed listener is always called last, after AppErrorNext and
                    // NormalErrorNext.
                    @Override
                    public void appError(Throwable e) {
                        AppErrorNext(e);
                        NormalErrorNext();
                        RebootFailedNext();
                    }

                    // Firmware errors are not split by code here. Every code takes this single
                    // path and ends at the failed listener.
                    @Override
                    public void fwError(FwError e) {
                        FwErrorNext(e);
                        NormalErrorNext();
                        RebootFailedNext();
                    }

                    @Override
                    public void finish() {
                        doneHelperNext();
                    }
                });
    }

    /**
     * Both listener fields are optional, because each Next method checks for null before calling.
     */
    private OnRebootSuccessListener onRebootSuccessListener;

    public interface OnRebootSuccessListener {
        void RebootSuccess();
    }

    public void setOnRebootSuccessListener(OnRebootSuccessListener onRebootSuccessListener) {
        this.onRebootSuccessListener = onRebootSuccessListener;
    }

    private void RebootSuccessNext() {
        if (onRebootSuccessListener != null) {
            onRebootSuccessListener.RebootSuccess();
        }
    }

    /**
     * Calling setOnRebootFailedListener again replaces any earlier listener, so only the latest
     * one is told about failures.
     */
    private OnRebootFailedListener onRebootFailedListener;

    public interface OnRebootFailedListener {
        void RebootFailed();
    }

    public void setOnRebootFailedListener(OnRebootFailedListener onRebootFailedListener) {
        this.onRebootFailedListener = onRebootFailedListener;
    }

    private void RebootFailedNext() {
        if (onRebootFailedListener != null) {
            onRebootFailedListener.RebootFailed();
        }
    }
}
