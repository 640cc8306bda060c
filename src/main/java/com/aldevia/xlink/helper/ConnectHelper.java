/*
 * Issues the connect request through XSmart with no parameter and fans the result out to
 * listeners. The inherited prepare hook fires before the request, a success reaches the
 * connect-success listener, and an app error reaches the inherited app-error listener. A Fw error
 * is routed by its code string to one of four connect-specific listeners. Every error path ends
 * with the shared normal-error notification, and the finish callback triggers the inherited done
 * hook.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

/**
 * 发起连接
 */
public class ConnectHelper extends BaseHelper {


    /**
     * 发起连接
     */
    public void connect() {

        prepareHelperNext();

        new XSmart<>()
                .xMethod(XCons.METHOD_CONNECT)
                .xPost(new XNormalCallback<Object>() {
                    @Override
                    public void success(Object data) {
                        // The response data is ignored, and the listener receives no arguments.
                        ConnectSuccessNext();
                    }

                    @Override
                    public void appError(Throwable e) {
                        AppErrorNext(e);
                        NormalErrorNext();
                    }

                    @Override
                    public void fwError(FwError error) {
                        // Codes are compared as exact strings: 030201 goes to the connect-failed
                        // listener, 030202 to no-profile, 030203 to not-disconnected-status and
                        // 030204 to data-used-out. Any other code matches no case, and only the
                        // normal-error notification follows. The inherited FwErrorNext is not
                        // called here, so a listener set with setOnFwErrorListener hears nothing
                        // from this helper.
                        switch (error.getCode()) {
                            case "030201":
                                ConnectFailedNext();
                                break;
                            case "030202":
                                NoProfileNext();
                                break;
                            case "030203":
                                IsNotDisconnStatusNext();
                                break;
                            case "030204":
                                DataUsedOutNext();
                                break;
                        }
                        // Runs after the switch whether or not a code matched, so the normal-error
                        // listener fires once per Fw error.
                        NormalErrorNext();
                    }

                    @Override
                    public void finish() {
                        doneHelperNext();
                    }
                });
    }

    public interface OnConnectSuccessListener {
        void ConnectSuccess();
    }

    /**
     * Each listener field here is independent and optional, and a null one makes its ...Next
     * method do nothing.
     */
    private OnConnectSuccessListener onConnectSuccessListener;

    public void setOnConnectSuccessListener(OnConnectSuccessListener onConnectSuccessListener) {
        this.onConnectSuccessListener = onConnectSuccessListener;
    }

    private void ConnectSuccessNext() {
        if (null != onConnectSuccessListener) {
            onConnectSuccessListener.ConnectSuccess();
        }
    }

    public interface OnConnectFailedListener {
        void ConnectFailed();
    }

    private OnConnectFailedListener onConnectFailedListener;

    public void setOnConnectFailedListener(OnConnectFailedListener onConnectFailedListener) {
        this.onConnectFailedListener = onConnectFailedListener;
    }

    private void ConnectFailedNext() {
        if (null != onConnectFailedListener) {
            onConnectFailedListener.ConnectFailed();
        }
    }

    public interface OnNoProfileListener {
        void NoProfile();
    }

    private OnNoProfileListener onNoProfileListener;

    public void setOnNoProfileListener(OnNoProfileListener onNoProfileListener) {
        this.onNoProfileListener = onNoProfileListener;
    }

    private void NoProfileNext() {
        if (null != onNoProfileListener) {
            onNoProfileListener.NoProfile();
        }
    }

    public interface OnIsNotDisconnStatusListener {
        void IsNotDisconnStatus();
    }

    private OnIsNotDisconnStatusListener onIsNotDisconnStatusListener;

    public void setOnIsNotDisconnStatusListener(OnIsNotDisconnStatusListener onIsNotDisconnStatusListener) {
        this.onIsNotDisconnStatusListener = onIsNotDisconnStatusListener;
    }

    private void IsNotDisconnStatusNext() {
        if (null != onIsNotDisconnStatusListener) {
            onIsNotDisconnStatusListener.IsNotDisconnStatus();
        }
    }

    public interface OnDataUsedOutListener {
        void DataUsedOut();
    }

    private OnDataUsedOutListener onDataUsedOutListener;

    public void setOnDataUsedOutListener(OnDataUsedOutListener onDataUsedOutListener) {
        this.onDataUsedOutListener = onDataUsedOutListener;
    }

    private void DataUsedOutNext() {
        if (null != onDataUsedOutListener) {
            onDataUsedOutListener.DataUsedOut();
        }
    }

}
