/*
 * Wraps a PIN string in an UnlockPinParam and posts it as an unlock-PIN request. prepareHelperNext
 * runs before the param is built and doneHelperNext from finish. A success fires the single
 * success listener. App errors go to AppErrorNext and router errors to FwErrorNext, each followed
 * by NormalErrorNext.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.UnlockPinParam;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

/**
 * Unlocks the SIM with its PIN. A wrong PIN comes back as a router error through FwError.
 */
public class UnlockPinHelper extends BaseHelper {

    public void unlock(String pin) {
        prepareHelperNext();
        UnlockPinParam param = new UnlockPinParam();
        // The PIN string is stored unchanged; its length and characters are not checked here.
        param.setPin(pin);
        new XSmart<>().xMethod(XCons.METHOD_UNLOCK_PIN).xParam(param).xPost(new XNormalCallback<Object>() {
            @Override
            public void success(Object data) {
                UnlockPinSuccessNext();
            }

            @Override
            public void appError(Throwable e) {
                AppErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void fwError(FwError e) {
                // Any router code reaches callers only through FwErrorNext and then
                // NormalErrorNext; no code gets its own listener.
                FwErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void finish() {
                doneHelperNext();
            }
        });
    }

    public interface OnUnlockPinSuccessListener {
        void UnlockPinSuccess();
    }

    private OnUnlockPinSuccessListener onUnlockPinSuccessListener;

    public void setOnUnlockPinSuccessListener(OnUnlockPinSuccessListener onUnlockPinSuccessListener) {
        this.onUnlockPinSuccessListener = onUnlockPinSuccessListener;
    }

    private void UnlockPinSuccessNext() {
        if (null != onUnlockPinSuccessListener) {
            onUnlockPinSuccessListener.UnlockPinSuccess();
        }
    }
}
