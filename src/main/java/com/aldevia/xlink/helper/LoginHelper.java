/*
 * Logs a user in by packing the user name and password into a LoginParam and posting it through
 * XSmart, with false passed as an extra argument to xPost. On success, the returned LoginBean goes
 * to the success listener. Framework errors are matched by code to one of four listeners
 * (not-correct, other-login, times-out or access-error), and NormalErrorNext then runs in every
 * case. App errors go to AppErrorNext and then NormalErrorNext. The prepare hook runs before the
 * request is built, and the done hook runs from finish.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.LoginBean;
import com.aldevia.xlink.bean.LoginParam;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class LoginHelper extends BaseHelper {

    /**
     * 登录
     *
     * @param userName 登录用户名
     * @param password 登录密码
     */
    public void login(String userName, String password) {
        prepareHelperNext();

        LoginParam loginParam = new LoginParam();
        loginParam.setUserName(userName);
        loginParam.setPassword(password);

        // A fresh LoginParam is filled on each call. No null or empty check is made here, so
        // whatever the caller passes is what gets posted.
        new XSmart<>().xMethod(XCons.METHOD_LOGIN).xParam(loginParam).xPost(new XNormalCallback<LoginBean>() {
            @Override
            public void success(LoginBean data) {
                LogignSuccessNext(data);
            }

            @Override
            public void appError(Throwable e) {
                AppErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void fwError(FwError e) {
                // Each matched code fires exactly one listener, and an unmatched code fires none.
                // FwErrorNext is never called here, so the FwError object itself is not forwarded;
                // NormalErrorNext is the only report for an unmatched code.
                switch (e.getCode()) {
                    case "010101":
                        NotCorrectNext();
                        break;
                    case "010102":
                        OtherLoginNext();
                        break;
                    case "010103":
                        TimesOutNext();
                        break;
                    case "010104":
                        AccessErrorNext();
                        break;
                }
                NormalErrorNext();
            }

            @Override
            public void finish() {
                doneHelperNext();
            }
        }, false);
    }

    private OnLogignSuccessListener onLogignSuccessListener;

    /**
     * Only one success listener is kept. Calling this again replaces the previous one, and passing
     * null silences the event.
     */
    public void setOnLogigSuccessListener(OnLogignSuccessListener onLogignSuccessListener) {
        this.onLogignSuccessListener = onLogignSuccessListener;
    }

    private void LogignSuccessNext(LoginBean data) {
        // The LoginBean is handed on exactly as the callback delivered it; this code neither
        // inspects nor stores it.
        if (onLogignSuccessListener != null) {
            onLogignSuccessListener.LogignSuccess(data);
        }
    }

    public interface OnLogignSuccessListener {

        void LogignSuccess(LoginBean data);
    }

    private OnNotCorrectListener onNotCorrectListener;

    /**
     * This setter fills onNotCorrectListener, which is the listener fired for code 010101.
     */
    public void setOnPasswordNotCorrectListener(OnNotCorrectListener onNotCorrectListener) {
        this.onNotCorrectListener = onNotCorrectListener;
    }

    private void NotCorrectNext() {
        if (onNotCorrectListener != null) {
            onNotCorrectListener.NotCorrect();
        }
    }

    public interface OnNotCorrectListener {

        void NotCorrect();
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

    private OnTimesOutListener onTimesOutListener;

    public void setOnTimesOutListener(OnTimesOutListener onTimesOutListener) {
        this.onTimesOutListener = onTimesOutListener;
    }

    /**
     * Fired only for code 010103; the listener receives no data about the error.
     */
    private void TimesOutNext() {
        if (onTimesOutListener != null) {
            onTimesOutListener.TimesOut();
        }
    }

    public interface OnTimesOutListener {

        void TimesOut();
    }

    private OnAccessErrorListener onAccessErrorListener;

    public void setOnAccessErrorListener(OnAccessErrorListener onAccessErrorListener) {
        this.onAccessErrorListener = onAccessErrorListener;
    }

    private void AccessErrorNext() {
        if (onAccessErrorListener != null) {
            onAccessErrorListener.AccessError();
        }
    }

    public interface OnAccessErrorListener {

        void AccessError();
    }
}
