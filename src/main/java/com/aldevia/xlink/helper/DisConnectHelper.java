/*
 * Asks the router to end the mobile data link and reports only failures. disconnect() calls
 * prepareHelperNext and posts a request with no param. A local failure goes to AppErrorNext and a
 * router error to DisConnectFailed, each followed by NormalErrorNext, and finish() calls
 * doneHelperNext.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

/**
 * Ends the mobile data connection. Every router error is reported as DisConnectFailed.
 */
public class DisConnectHelper extends BaseHelper {

    public void disconnect() {
        prepareHelperNext();
        new XSmart<>().xMethod(XCons.METHOD_DISCONNECT).xPost(new XNormalCallback<Object>() {
            @Override
            public void success(Object data) {
                // Callers see the new state through the connection state; nothing to report.
            }

            @Override
            public void appError(Throwable e) {
                AppErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void fwError(FwError e) {
                // The FwError is neither passed on nor sent to FwErrorNext, so a listener cannot
                // tell one router code from another.
                DisConnectFailedNext();
                NormalErrorNext();
            }

            @Override
            public void finish() {
                doneHelperNext();
            }
        });
    }

    public interface OnDisConnectFailedListener {
        void DisConnectFailed();
    }

    /**
     * Single slot; with no listener set, a router refusal shows up only through NormalErrorNext.
     */
    private OnDisConnectFailedListener onDisConnectFailedListener;

    public void setOnDisConnectFailedListener(OnDisConnectFailedListener onDisConnectFailedListener) {
        this.onDisConnectFailedListener = onDisConnectFailedListener;
    }

    private void DisConnectFailedNext() {
        if (null != onDisConnectFailedListener) {
            onDisConnectFailedListener.DisConnectFailed();
        }
    }
}
