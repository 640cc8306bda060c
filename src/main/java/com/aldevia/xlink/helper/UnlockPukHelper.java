/*
 * Puts a PUK and a new PIN into one UnlockPukParam and posts it as an unlock-PUK request.
 * prepareHelperNext runs before the param is built and doneHelperNext from finish. A success fires
 * the one success listener. App errors go to AppErrorNext and router errors to FwErrorNext, each
 * followed by NormalErrorNext.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.UnlockPukParam;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

/**
 * Unlocks the SIM with its PUK and sets a new PIN. A wrong PUK comes back as a router error
 * through FwError.
 */
public class UnlockPukHelper extends BaseHelper {

    public void unlock(String puk, String pin) {
        prepareHelperNext();
        UnlockPukParam param = new UnlockPukParam();
        param.setPuk(puk);
        // PUK and new PIN travel in the same param, so both go out in one request; neither value
        // is checked here.
        param.setPin(pin);
        new XSmart<>().xMethod(XCons.METHOD_UNLOCK_PUK).xParam(param).xPost(new XNormalCallback<Object>() {
            @Override
            public void success(Object data) {
                UnlockPukSuccessNext();
            }

            @Override
            public void appError(Throwable e) {
                AppErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void fwError(FwError e) {
                // Every router code takes this generic path; nothing here maps a code to its own
                // listener.
                FwErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void finish() {
                doneHelperNext();
            }
        });
    }

    public interface OnUnlockPukSuccessListener {
        void UnlockPukSuccess();
    }

    private OnUnlockPukSuccessListener onUnlockPukSuccessListener;

    public void setOnUnlockPukSuccessListener(OnUnlockPukSuccessListener onUnlockPukSuccessListener) {
        this.onUnlockPukSuccessListener = onUnlockPukSuccessListener;
    }

    private void UnlockPukSuccessNext() {
        if (null != onUnlockPukSuccessListener) {
            onUnlockPukSuccessListener.UnlockPukSuccess();
        }
    }
}
