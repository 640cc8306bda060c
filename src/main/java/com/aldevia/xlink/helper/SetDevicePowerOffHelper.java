/*
 * Requests a device power-off. set posts METHOD_SET_DEVICE_POWEROFF through XSmart with no
 * parameter object and maps the outcome to two listeners. Success calls the power-off success
 * listener. An app failure or a firmware failure first calls the BaseHelper error hooks and then
 * the failed listener, so a caller can react to failure without reading the error details.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class SetDevicePowerOffHelper extends BaseHelper {
    public void set() {
        prepareHelperNext();
        // No xParam call comes before xPost, because this request carries no arguments.
        new XSmart<>().xMethod(XCons.METHOD_SET_DEVICE_POWEROFF)
                .xPost(new XNormalCallback<Object>() {
                    @Override
                    public void success(Object result) {
                        PowerOffSuccessNext();
                    }

                    @Override
                    public void appError(Throwable e) {
                        // On failure the order is the specific error hook, then NormalErrorNext,
                        // then the failed listener. BaseHelper's handlers therefore see the error
                        // before the caller's listener does.
                        AppErrorNext(e);
                        NormalErrorNext();
                        PowerOffFailedNext();
                    }

                    @Override
                    public void fwError(FwError e) {
                        FwErrorNext(e);
                        NormalErrorNext();
                        PowerOffFailedNext();
                    }

                    @Override
                    public void finish() {
                        doneHelperNext();
                    }
                });
    }

    /**
     * While this is null, PowerOffSuccessNext does nothing and success is reported to no caller.
     */
    private OnPowerOffSuccessListener onPowerOffSuccessListener;

    public interface OnPowerOffSuccessListener {
        void PowerOffSuccess();
    }

    public void setOnPowerOffSuccessListener(OnPowerOffSuccessListener onPowerOffSuccessListener) {
        this.onPowerOffSuccessListener = onPowerOffSuccessListener;
    }

    private void PowerOffSuccessNext() {
        if (onPowerOffSuccessListener != null) {
            onPowerOffSuccessListener.PowerOffSuccess();
        }
    }

    /**
     * While this is null, PowerOffFailedNext does nothing and failures reach only the BaseHelper
     * hooks.
     */
    private OnPowerOffFailedListener onPowerOffFailedListener;

    public interface OnPowerOffFailedListener {
        void PowerOffFailed();
    }

    public void setOnPowerOffFailedListener(OnPowerOffFailedListener onPowerOffFailedListener) {
        this.onPowerOffFailedListener = onPowerOffFailedListener;
    }

    private void PowerOffFailedNext() {
        if (onPowerOffFailedListener != null) {
            onPowerOffFailedListener.PowerOffFailed();
        }
    }
}
