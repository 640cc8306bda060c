/*
 * Runs one login attempt against a device and reports each outcome through optional listeners.
 * login() first checks the password locally (length, then LOGIN_REGEX) and checks that Wi-Fi is
 * on. It then chains three async requests: system info, which stores the device name and calls
 * toRealLogin; login state, which decides whether the credentials are encrypted; and the login
 * itself. On success updateToken rewrites the token by device token type and stores it in
 * XSmart.token. Every outcome except Prepare ends in FinishNext, which fires the finish listener
 * one second later.
 */
package com.cyrero.smartlinkv3.helper;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;

import com.cyrero.smartlinkv3.utils.LinkUtils;
import com.cyrero.smartlinkv3.utils.RootCons;
import com.hiber.tools.ShareUtils;
import com.p_encrypt.p_encrypt.core.md5.Md5Code;
import com.aldevia.xlink.bean.LoginBean;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.helper.BaseHelper;
import com.aldevia.xlink.helper.GetLoginStateHelper;
import com.aldevia.xlink.helper.GetSystemInfoHelper;
import com.aldevia.xlink.helper.LoginHelper;
import com.aldevia.xlink.utils.EncryptUtils;
import com.aldevia.xlink.utils.SmartUtils;
import com.aldevia.xlink.utils.XCons;

public class LogInHelper {
    /**
     * Used only for the Wi-Fi check.
     */
    private Context context;

    /**
     * Holds the credentials of the current attempt. toRealLogin overwrites both with encrypted
     * forms, and login reassigns them on each call, so a new attempt starts from plain values.
     */
    private String username;
    private String password;

    public LogInHelper(Context context) {
        this.context = context;
    }


    public void login(EditText etPSD) {
        // Prepare fires before any validation, so the listener is notified even when the password
        // is rejected at once.
        PrepareNext();

        // The username is always the fixed XCons.ACCOUNT; only the password comes from the input
        // field.
        username = XCons.ACCOUNT;
        password = etPSD.getText().toString();

        // The length check runs before the rule check, so an empty or 3-character entry reports
        // DigitalNotMatch, never PasswordNotRule.
        if (!IsPsdPass(password)) {
            DigitalNotMatchNext();
            return;
        }
        //密码规则
        if (!IsMatchRule(password)) {
            PasswordNotRuleNext();
            return;
        }
        //网络环境错误，没有打开wifi
        if (!IsWifiPass()) {
            WiFiNotOpenNext();
            return;
        }


        // System info must succeed before the login state is queried. A failure here reports
        // through the same GetLoginStateFailed listener as a login-state failure.
        GetSystemInfoHelper systemInfoHelper = new GetSystemInfoHelper();
        systemInfoHelper.setOnNormalErrorListener(this::GetLoginStateFailedNext);
        systemInfoHelper.setOnGetSystemInfoSuccessListener((dataBean) -> {
            // The device name is saved to shared preferences before the login proceeds.
            ShareUtils.set(RootCons.deviceName, dataBean.getDeviceName());

            toRealLogin();
        });
        systemInfoHelper.get();
    }

    private void toRealLogin() {
        GetLoginStateHelper loginStateHelper = new GetLoginStateHelper();
        loginStateHelper.setOnNormalErrorListener(this::GetLoginStateFailedNext);
        loginStateHelper.setOnGetLoginStateSuccessListener((dataBean) -> {
            // Devices of type MW40X always have both credentials encrypted, whatever the pwEncrypt
            // flag says. Other devices are encrypted only when pwEncrypt equals 1. MW45X devices
            // then additionally get an MD5 of the already-encrypted password, lowercased.
            if (LinkUtils.getDevType() == XCons.ENCRYPT_ACCOUNT_DEV_MW40X) {
                username = EncryptUtils.encryptAdmin(username);
                password = EncryptUtils.encryptAdmin(password);
            } else {
                boolean isLoginEncrypt = dataBean.getPwEncrypt() == 1;
                if (isLoginEncrypt) {
                    username = EncryptUtils.encryptAdmin(username);
                    password = EncryptUtils.encryptAdmin(password);

                    if (LinkUtils.getDevType() == XCons.ENCRYPT_ACCOUNT_DEV_MW45X) {
                        password = Md5Code.encryption(password).toLowerCase();
                    }
                }
            }
            // Sends the fields as they stand after the encryption step, plain or transformed.
            requestLogin(username, password);
        });
        loginStateHelper.get();
    }

    /**
     * Each outcome of LoginHelper maps to one of this class's Next methods, which forwards to the
     * matching listener and then schedules the finish callback.
     */
    private void requestLogin(String username, String password) {
        LoginHelper loginHelper = new LoginHelper();

        loginHelper.setOnLogigSuccessListener(this::updateToken);
        loginHelper.setOnPasswordNotCorrectListener(this::PasswordNotCorrectNext);
        loginHelper.setOnOtherLoginListener(this::OtherLoginNext);
        loginHelper.setOnTimesOutListener(this::TimesOutNext);
        loginHelper.setOnAccessErrorListener(this::AccessErrorNext);
        loginHelper.setOnAppErrorListener(this::AppErrorNext);

        loginHelper.login(username, password);
    }

    /**
     * 更新 token
     */
    private void updateToken(LoginBean loginBean) {
        // param0 and param1 are read up front because the MW45X token scheme needs them.
        String updToken = loginBean.getToken();
        String param0 = loginBean.getParam0();
        String param1 = loginBean.getParam1();

        // The token type is checked separately from the device type used for the password. MW45X
        // tokens are derived from the token, param0, param1 and the cached device; MW40X tokens go
        // through encryptAdmin. Any other type keeps the token as received and leaves loginBean
        // untouched.
        int devTokenType = LinkUtils.getDevTokenType();
        if (devTokenType == XCons.ENCRYPT_TOKEN_DEV_MW45X) {
            updToken = EncryptUtils.encryptToken(updToken, param0, param1, LinkUtils.getCacheDev());
            loginBean.setToken(updToken);
        } else if (devTokenType == XCons.ENCRYPT_TOKEN_DEV_MW40X) {
            updToken = EncryptUtils.encryptAdmin(updToken);
            loginBean.setToken(updToken);
        }
        // The global token is set before the success listener runs, so listener code already sees
        // the new token.
        XSmart.token = updToken;

        LoginSuccessNext(loginBean);
    }

    //密码长度为4-16位
    private boolean IsPsdPass(String password) {
        int len = password.length();
        // Bounds are inclusive: a 4-character or 16-character password passes, while 3 or 17
        // characters fail.
        return !TextUtils.isEmpty(password) && len >= 4 && len <= 16;
    }

    //密码符合规则
    private boolean IsMatchRule(String password) {
        // String.matches tests the whole password against the pattern, not a substring.
        return password.matches(RootCons.LOGIN_REGEX);
    }

    private boolean IsWifiPass() {
        return SmartUtils.isWifiOn(context);
    }

    /**
     * Every listener in this class is optional; a null listener is simply skipped by its Next
     * method.
     */
    private OnPrepareListener onPrepareListener;

    public void setOnPrepareListener(OnPrepareListener onPrepareListener) {
        this.onPrepareListener = onPrepareListener;
    }

    public interface OnPrepareListener {
        void Prepare();
    }

    private void PrepareNext() {
        if (onPrepareListener != null) {
            onPrepareListener.Prepare();
        }
    }

    private OnWiFiNotOpenListener onWiFiNotOpenListener;

    public void setOnWiFiNotOpenListener(OnWiFiNotOpenListener onWiFiNotOpenListener) {
        this.onWiFiNotOpenListener = onWiFiNotOpenListener;
    }

    public interface OnWiFiNotOpenListener {
        void WiFiNotOpen();
    }

    /**
     * The outcome listener runs immediately, and the finish listener follows after the delay.
     */
    private void WiFiNotOpenNext() {
        if (onWiFiNotOpenListener != null) {
            onWiFiNotOpenListener.WiFiNotOpen();
        }
        FinishNext();
    }

    private OnDigitalNotMatchListener onDigitalNotMatchListener;

    public void setOnDigitalNotMatchListener(OnDigitalNotMatchListener onDigitalNotMatchListener) {
        this.onDigitalNotMatchListener = onDigitalNotMatchListener;
    }

    public interface OnDigitalNotMatchListener {
        void DigitalNotMatch();
    }

    private void DigitalNotMatchNext() {
        if (onDigitalNotMatchListener != null) {
            onDigitalNotMatchListener.DigitalNotMatch();
        }
        FinishNext();
    }

    private OnLoginSuccessListener onLoginSuccessListener;

    public void setOnLoginSuccessListener(OnLoginSuccessListener onLoginSuccessListener) {
        this.onLoginSuccessListener = onLoginSuccessListener;
    }

    public interface OnLoginSuccessListener {
        void LoginSuccess(LoginBean loginBean);
    }

    private void LoginSuccessNext(LoginBean loginBean) {
        if (onLoginSuccessListener != null) {
            onLoginSuccessListener.LoginSuccess(loginBean);
        }
        FinishNext();
    }

    /**
     * Stored with LoginHelper's own listener type, so the setter accepts the same callbacks
     * LoginHelper uses.
     */
    private LoginHelper.OnNotCorrectListener onNotCorrectListener;

    public void setOnPasswordNotCorrectListener(LoginHelper.OnNotCorrectListener onNotCorrectListener) {
        this.onNotCorrectListener = onNotCorrectListener;
    }

    public interface OnNotCorrectListener {
        void NotCorrect();
    }

    private void PasswordNotCorrectNext() {
        if (onNotCorrectListener != null) {
            onNotCorrectListener.NotCorrect();
        }
        FinishNext();
    }

    private LoginHelper.OnOtherLoginListener onOtherLoginListener;

    public void setOnOtherLoginListener(LoginHelper.OnOtherLoginListener onOtherLoginListener) {
        this.onOtherLoginListener = onOtherLoginListener;
    }

    public interface OnOtherLoginListener {
        void OtherLogin();
    }

    private void OtherLoginNext() {
        if (onOtherLoginListener != null) {
            onOtherLoginListener.OtherLogin();
        }
        FinishNext();
    }

    private LoginHelper.OnTimesOutListener onTimesOutListener;

    public void setOnTimesOutListener(LoginHelper.OnTimesOutListener onTimesOutListener) {
        this.onTimesOutListener = onTimesOutListener;
    }

    public interface OnTimesOutListener {
        void TimesOut();
    }

    private void TimesOutNext() {
        if (onTimesOutListener != null) {
            onTimesOutListener.TimesOut();
        }
        FinishNext();
    }

    private LoginHelper.OnAccessErrorListener onAccessErrorListener;

    public void setOnAccessErrorListener(LoginHelper.OnAccessErrorListener onAccessErrorListener) {
        this.onAccessErrorListener = onAccessErrorListener;
    }

    public interface OnAccessErrorListener {
        void AccessError();
    }

    private void AccessErrorNext() {
        if (onAccessErrorListener != null) {
            onAccessErrorListener.AccessError();
        }
        FinishNext();
    }

    /**
     * Receives the Throwable passed on by LoginHelper's app-error callback.
     */
    private BaseHelper.OnAppErrorListener onAppErrorListener;

    public void setOnAppErrorListener(BaseHelper.OnAppErrorListener onAppErrorListener) {
        this.onAppErrorListener = onAppErrorListener;
    }

    public interface OnAppErrorListener {
        void AppError(Throwable exception);
    }

    /**
     * The exception is forwarded unchanged before finish is scheduled.
     */
    private void AppErrorNext(Throwable exception) {
        if (onAppErrorListener != null) {
            onAppErrorListener.AppError(exception);
        }
        FinishNext();
    }

    private OnGetLoginStateFailedListener onGetLoginStateFailedListener;

    public void setOnGetLoginStateFailedListener(OnGetLoginStateFailedListener onGetLoginStateFailedListener) {
        this.onGetLoginStateFailedListener = onGetLoginStateFailedListener;
    }

    public interface OnGetLoginStateFailedListener {
        void GetLoginStateFailed();
    }

    /**
     * Shared by both the system-info and login-state failure paths.
     */
    private void GetLoginStateFailedNext() {
        if (onGetLoginStateFailedListener != null) {
            onGetLoginStateFailedListener.GetLoginStateFailed();
        }
        FinishNext();
    }

    private OnPasswordNotRuleListener onPasswordNotRuleListener;

    public void setOnPasswordNotRuleListener(OnPasswordNotRuleListener onPasswordNotRuleListener) {
        this.onPasswordNotRuleListener = onPasswordNotRuleListener;
    }

    public interface OnPasswordNotRuleListener {
        void PasswordNotRule();
    }

    private void PasswordNotRuleNext() {
        if (onPasswordNotRuleListener != null) {
            onPasswordNotRuleListener.PasswordNotRule();
        }
        FinishNext();
    }

    private OnFinishListener onFinishListener;

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public interface OnFinishListener {
        void Finish();
    }

    private void FinishNext() {
        // new Handler() binds to the calling thread's Looper, so the callback runs on that thread.
        Handler handler = new Handler();
        // The listener is read when the 1000 ms delay expires, not when it is posted, so a
        // listener set during the delay still receives Finish.
        handler.postDelayed(() -> {
            if (onFinishListener != null) {
                onFinishListener.Finish();
            }
        }, 1000);
    }
}
