/*
 * Sends a heart-beat request through XSmart with no parameters and turns its outcome into listener
 * calls. The base-class prepare hook runs before the request, and the done hook runs from the
 * callback's finish method. Success fires the heart-beat success listener. Framework errors are
 * matched by code to the method-wrong or other-login listener, and then the shared normal-error
 * hook runs. Each listener is optional and held in a single field, so a later setter call replaces
 * the earlier one.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class HeartBeatHelper extends BaseHelper {

    public void get() {
        prepareHelperNext();
        // A new XSmart is built on every call. Listener fields are read when the callback fires,
        // not when get() is called, so a setter call made in between still takes effect.
        new XSmart<>().xMethod(XCons.METHOD_HEART_BEAT).xPost(new XNormalCallback<Object>() {
            @Override
            public void success(Object data) {
                GetHeartBeatSuccessNext();
            }

            @Override
            public void appError(Throwable e) {
                AppErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void fwError(FwError e) {
                // Any code other than the two below reaches no specific listener. Unlike
                // LogOutHelper, it is not passed to FwErrorNext either, so only NormalErrorNext
                // runs for it.
                switch (e.getCode()) {
                    case "010501":
                        MethodWrongNext();
                        break;
                    case "010502":
                        OtherLoginNext();
                        break;
                }
                NormalErrorNext();
            }

            @Override
            public void finish() {
                doneHelperNext();
            }
        });
    }

    private OnGetHeartBeatSuccessListener onGetHeartBeatSuccessListener;

    public void setOnGetHeartBeatSuccessListener(OnGetHeartBeatSuccessListener onGetHeartBeatSuccessListener) {
        this.onGetHeartBeatSuccessListener = onGetHeartBeatSuccessListener;
    }

    private void GetHeartBeatSuccessNext() {
        // With no listener set, the success event is dropped without any other effect.
        if (onGetHeartBeatSuccessListener != null) {
            onGetHeartBeatSuccessListener.GetHeartBeatSuccess();
        }
    }

    public interface OnGetHeartBeatSuccessListener {

        void GetHeartBeatSuccess();
    }

    private OnMethodWrongListener onMethodWrongListener;

    public void setOnMethodWrongListener(OnMethodWrongListener onMethodWrongListener) {
        this.onMethodWrongListener = onMethodWrongListener;
    }

    private void MethodWrongNext() {
        if (onMethodWrongListener != null) {
            onMethodWrongListener.MethodWrong();
        }
    }

    public interface OnMethodWrongListener {

        void MethodWrong();
    }

    private OnOtherLoginListener onOtherLoginListener;

    public void setOnOtherLoginListener(OnOtherLoginListener onOtherLoginListener) {
        this.onOtherLoginListener = onOtherLoginListener;
    }

    private void OtherLoginNext() {
        if (onOtherLoginListener != null) {
            onOtherLoginListener.OtherLogin();
        }
    }

    public interface OnOtherLoginListener {

        void OtherLogin();
    }
}
