/*
 * Sends a logout request through XSmart and reports success to an optional listener. The prepare
 * hook runs before the request and the done hook runs from finish. App errors go to AppErrorNext
 * and framework errors to FwErrorNext, each followed by NormalErrorNext, with no branching on
 * error codes.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class LogOutHelper extends BaseHelper {

    public void logout() {
        prepareHelperNext();
        new XSmart<>().xMethod(XCons.METHOD_LOGOUT).xPost(new XNormalCallback<Object>() {
            @Override
            public void success(Object data) {
                LogOutSuccessNext();
            }

            @Override
            public void appError(Throwable e) {
                AppErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void fwError(FwError e) {
                // Every framework error code takes this same path, so the caller receives the
                // whole FwError object and has to inspect the code itself.
                FwErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void finish() {
                doneHelperNext();
            }
        });
    }

    private OnLogOutSuccessListener onLogOutSuccessListener;

    public void setOnLogOutSuccessListener(OnLogOutSuccessListener onLogOutSuccessListener) {
        this.onLogOutSuccessListener = onLogOutSuccessListener;
    }

    private void LogOutSuccessNext() {
        if (onLogOutSuccessListener != null) {
            onLogOutSuccessListener.LogOutSuccess();
        }
    }

    public interface OnLogOutSuccessListener {

        void LogOutSuccess();
    }
}
