/*
 * Sends a change-password request with the user name, current password and new password, then
 * turns the router's answer into listener callbacks. change() calls prepareHelperNext, builds a
 * ChangePasswordParam and posts it through a new XSmart with an anonymous XNormalCallback. Success
 * fires the success listener, a local failure goes to AppErrorNext, and a router error is sorted
 * by its code into one of two listeners. Both failure paths end with NormalErrorNext, and finish()
 * calls doneHelperNext. Each listener sits in its own single field, so a later setter call
 * replaces the earlier listener.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.ChangePasswordParam;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

/**
 * Changes the admin password. Router errors: 010401 current password wrong, any other code
 * ChangePasswordFailed.
 */
public class ChangePasswordHelper extends BaseHelper {

    /**
     * The three strings are copied into the param unchanged; nothing here checks them for null or
     * empty values or compares the new password with the current one.
     */
    public void change(String userName, String currPassword, String newPassword) {
        prepareHelperNext();
        ChangePasswordParam param = new ChangePasswordParam();
        param.setUserName(userName);
        param.setCurrPassword(currPassword);
        param.setNewPassword(newPassword);
        new XSmart<>().xMethod(XCons.METHOD_CHANGE_PASSWORD).xParam(param).xPost(new XNormalCallback<Object>() {
            @Override
            public void success(Object data) {
                // The reply data is ignored; the listener learns only that the change went
                // through.
                ChangePasswordSuccessNext();
            }

            @Override
            public void appError(Throwable e) {
                AppErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void fwError(FwError e) {
                // FwErrorNext, which the other helpers call for router errors, is not called here,
                // so the base helper's generic router-error path hears nothing; only the
                // code-specific listener and then NormalErrorNext run. Example: code 010401 fires
                // CurrentPasswordWrong alone, and any other code fires ChangePasswordFailed alone.
                switch (e.getCode()) {
                    case "010401":
                        CurrentPasswordWrongNext();
                        break;
                    default:
                        ChangePasswordFailedNext();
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

    public interface OnChangePasswordSuccessListener {
        void ChangePasswordSuccess();
    }

    /**
     * Holds at most one listener and is read when the reply arrives, so with none set a success is
     * dropped without notice.
     */
    private OnChangePasswordSuccessListener onChangePasswordSuccessListener;

    public void setOnChangePasswordSuccessListener(OnChangePasswordSuccessListener onChangePasswordSuccessListener) {
        this.onChangePasswordSuccessListener = onChangePasswordSuccessListener;
    }

    private void ChangePasswordSuccessNext() {
        if (null != onChangePasswordSuccessListener) {
            onChangePasswordSuccessListener.ChangePasswordSuccess();
        }
    }

    public interface OnCurrentPasswordWrongListener {
        void CurrentPasswordWrong();
    }

    private OnCurrentPasswordWrongListener onCurrentPasswordWrongListener;

    public void setOnCurrentPasswordWrongListener(OnCurrentPasswordWrongListener onCurrentPasswordWrongListener) {
        this.onCurrentPasswordWrongListener = onCurrentPasswordWrongListener;
    }

    private void CurrentPasswordWrongNext() {
        if (null != onCurrentPasswordWrongListener) {
            onCurrentPasswordWrongListener.CurrentPasswordWrong();
        }
    }

    public interface OnChangePasswordFailedListener {
        void ChangePasswordFailed();
    }

    /**
     * With no listener here, a refused change that is not 010401 reaches callers only through
     * NormalErrorNext.
     */
    private OnChangePasswordFailedListener onChangePasswordFailedListener;

    public void setOnChangePasswordFailedListener(OnChangePasswordFailedListener onChangePasswordFailedListener) {
        this.onChangePasswordFailedListener = onChangePasswordFailedListener;
    }

    private void ChangePasswordFailedNext() {
        if (null != onChangePasswordFailedListener) {
            onChangePasswordFailedListener.ChangePasswordFailed();
        }
    }
}
