/*
 * Posts a send-SMS request built from the caller's SendSmsParam and turns the reply into listener
 * calls. sendSms calls prepareHelperNext first, and finish calls doneHelperNext. A success goes to
 * the success listener and an app-side failure to AppErrorNext. A router error goes to one of
 * three listeners chosen by its code. Every error path ends with NormalErrorNext. Each listener
 * sits in its own field, set by its setter, and is skipped while null.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.SendSmsParam;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

/**
 * Hands a message to the router for sending; GetSendSMSResultHelper reports the outcome.
 * Router errors: 060601 storage full, 060602 last message, any other code SendFail.
 */
public class SendSMSHelper extends BaseHelper {

    /**
     * The param is handed to XSmart unchanged and nothing here checks it; the outcome reaches the
     * caller only through the listeners.
     */
    public void sendSms(SendSmsParam param) {
        prepareHelperNext();
        new XSmart<>().xMethod(XCons.METHOD_SEND_SMS).xParam(param).xPost(new XNormalCallback<Object>() {
            @Override
            public void success(Object data) {
                SendSmsSuccessNext();
            }

            @Override
            public void appError(Throwable e) {
                AppErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void fwError(FwError e) {
                // Codes are compared as exact strings: "060601" maps to SpaceFull, "060602" to
                // LastMessage, and anything else, for example "060603", to SendFail. This branch
                // never calls FwErrorNext, so the FwError object itself reaches no listener. A
                // String switch needs a non-null code.
                switch (e.getCode()) {
                    case "060601":
                        SpaceFullNext();
                        break;
                    case "060602":
                        LastMessageNext();
                        break;
                    default:
                        SendFailNext();
                        break;
                }
                // Runs after the mapped listener for every router code, so a caller that
                // registered both sees the specific event first.
                NormalErrorNext();
            }

            @Override
            public void finish() {
                doneHelperNext();
            }
        });
    }

    public interface OnSendSmsSuccessListener {
        void SendSmsSuccess();
    }

    private OnSendSmsSuccessListener onSendSmsSuccessListener;

    public void setOnSendSmsSuccessListener(OnSendSmsSuccessListener onSendSmsSuccessListener) {
        this.onSendSmsSuccessListener = onSendSmsSuccessListener;
    }

    /**
     * An event with no registered listener is dropped without notice.
     */
    private void SendSmsSuccessNext() {
        if (null != onSendSmsSuccessListener) {
            onSendSmsSuccessListener.SendSmsSuccess();
        }
    }

    public interface OnSpaceFullListener {
        void SpaceFull();
    }

    private OnSpaceFullListener onSpaceFullListener;

    public void setOnSpaceFullListener(OnSpaceFullListener onSpaceFullListener) {
        this.onSpaceFullListener = onSpaceFullListener;
    }

    private void SpaceFullNext() {
        if (null != onSpaceFullListener) {
            onSpaceFullListener.SpaceFull();
        }
    }

    public interface OnLastMessageListener {
        void LastMessage();
    }

    private OnLastMessageListener onLastMessageListener;

    public void setOnLastMessageListener(OnLastMessageListener onLastMessageListener) {
        this.onLastMessageListener = onLastMessageListener;
    }

    private void LastMessageNext() {
        if (null != onLastMessageListener) {
            onLastMessageListener.LastMessage();
        }
    }

    public interface OnSendFailListener {
        void SendFail();
    }

    private OnSendFailListener onSendFailListener;

    public void setOnSendFailListener(OnSendFailListener onSendFailListener) {
        this.onSendFailListener = onSendFailListener;
    }

    private void SendFailNext() {
        if (null != onSendFailListener) {
            onSendFailListener.SendFail();
        }
    }
}
