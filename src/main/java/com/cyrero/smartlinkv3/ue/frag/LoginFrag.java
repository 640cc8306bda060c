/*
 * Runs the password login screen: it preloads a remembered password and lets the user toggle
 * whether to keep it. The login button saves or clears that choice before handing the field to
 * LogInHelper. Helper callbacks map each failure to a toast, or to RefreshFrag when Wi-Fi is off
 * or the login state cannot be read. A successful login starts a TimerHelper poll of the login
 * state, which moves to HomeActivity once the state is LOGIN. The poll stops on timeout, after
 * repeated other states, or when the fragment is destroyed.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.helper.LogInHelper;
import com.cyrero.smartlinkv3.ue.activity.HomeActivity;
import com.cyrero.smartlinkv3.utils.RootCons;
import com.cyrero.smartlinkv3.widget.LoadingWidget;
import com.hiber.hiber.RootFrag;
import com.hiber.tools.ShareUtils;
import com.aldevia.xlink.bean.GetLoginStateBean;
import com.aldevia.xlink.helper.GetLoginStateHelper;
import com.aldevia.xlink.utils.SmartUtils;
import com.aldevia.xlink.utils.TimerHelper;

public class LoginFrag extends RootFrag {


    @BindView(R.id.et_login)
    EditText etLogin;
    @BindView(R.id.tv_login_des)
    TextView tvLoginDes;
    @BindView(R.id.iv_login_dot)
    ImageView ivLoginDot;
    @BindView(R.id.tv_login_dot)
    TextView tvLoginDot;
    @BindView(R.id.tv_login_btn)
    TextView tvLoginBtn;
    @BindView(R.id.tv_login_forgot)
    TextView tvLoginForgot;
    @BindView(R.id.lw_login)
    LoadingWidget lwLogin;

    /**
     * Toast length in ms for the login errors.
     */
    private int duration = 4000;
    /**
     * Cached once so the remember dot can be compared by reference; the dot's current drawable is
     * the only record of the remember choice.
     */
    private Drawable checked, unchecked;
    /**
     * Login-state poll started by IsHadLogin; count tallies replies that were neither LOGIN nor
     * TIMES_OUT.
     */
    private TimerHelper timer;
    private int count = 0;

    @Override
    public int onInflateLayout() {
        return R.layout.mw_frag_login;
    }

    @Override
    public void initViewFinish(View contentView) {
        initRes();
        initView();
        initEvent();
    }

    private void initRes() {
        checked = getRootDrawable(R.drawable.mw_dot_checked);
        unchecked = getRootDrawable(R.drawable.mw_dot_unchecked);
    }

    /**
     * A stored non-empty password both fills the field and checks the dot; otherwise the field is
     * empty and the dot unchecked.
     */
    private void initView() {
        String oldPsd = ShareUtils.get(RootCons.rememberPsd, "");
        etLogin.setText(!TextUtils.isEmpty(oldPsd) ? oldPsd : "");
        ivLoginDot.setImageDrawable(!TextUtils.isEmpty(oldPsd) ? checked : unchecked);
    }

    private void initEvent() {
        ivLoginDot.setOnClickListener(view -> clickChecked());
        tvLoginDot.setOnClickListener(view -> clickChecked());
        tvLoginBtn.setOnClickListener(view -> doLogic());
        tvLoginForgot.setOnClickListener(view -> toast(R.string.mw_fort_password, 5 * 1000));
    }

    @Override
    public void onNexts(Object o, View v, String tag) {
    }

    @Override
    public boolean onBackPresss() {
        killAllActivitys();
        return true;
    }

    private void clickChecked() {
        // Works by identity: getDrawable returns whichever cached drawable was last set, so
        // anything other than checked counts as unchecked and flips to checked.
        Drawable drawable = ivLoginDot.getDrawable();
        ivLoginDot.setImageDrawable(drawable == checked ? unchecked : checked);
    }

    /**
     * With Wi-Fi off nothing is saved and RefreshFrag opens. Otherwise the field text is stored
     * when the dot is checked, and an empty string when it is not, which also clears an earlier
     * remembered password.
     */
    public void doLogic() {
        if (!SmartUtils.isWifiOn(activity)) {
            toFrag(getClass(), RefreshFrag.class, null, true);
            return;
        }
        ShareUtils.set(RootCons.rememberPsd, ivLoginDot.getDrawable() == checked ?
                etLogin.getText().toString() : "");

        toLogin();
    }

    private void toLogin() {
        // Prepare and finish go through runOnUiThread so the loading widget is only changed on the
        // UI thread. A success does not leave the screen at once; it starts the state poll in
        // IsHadLogin.
        LogInHelper helper = new LogInHelper(activity);
        helper.setOnPrepareListener(() -> activity.runOnUiThread(() -> lwLogin.setVisible()));
        helper.setOnFinishListener(() -> activity.runOnUiThread(() -> lwLogin.setGone()));
        helper.setOnLoginSuccessListener(bean -> IsHadLogin());
        helper.setOnPasswordNotCorrectListener(() -> toast(R.string.mw_current_psd_wrong, duration));
        helper.setOnOtherLoginListener(() -> toast(R.string.mw_other_login, duration));
        helper.setOnDigitalNotMatchListener(() -> toast(R.string.mw_psd_should_4_16, duration));
        helper.setOnPasswordNotRuleListener(() -> toast(R.string.mw_invalid_login_password, duration));
        helper.setOnAccessErrorListener(() -> toast(R.string.mw_couldn_login, duration));
        helper.setOnTimesOutListener(() -> toast(R.string.mw_login_timeout, duration));
        helper.setOnWiFiNotOpenListener(() -> toFrag(getClass(), RefreshFrag.class, null, true));
        helper.setOnAppErrorListener(e -> toast(R.string.mw_unknow_error, duration));
        helper.setOnGetLoginStateFailedListener(() -> toFrag(getClass(), RefreshFrag.class, null, true));
        helper.login(etLogin);
    }

    /**
     * Polls GetLoginStateHelper with a timer started at 2000. LOGIN stops the poll and leaves the
     * screen; TIMES_OUT shows a toast and stops. Other states count up: five such replies take
     * count from 0 to 5, and the sixth finds 5, shows an error and stops. pauseSome resets count
     * to 0 so the next login starts a fresh tally.
     */
    private void IsHadLogin() {
        // A second login replaces the poll of the first one.
        if (timer != null) {
            timer.stop();
        }
        timer = new TimerHelper(activity) {
            @Override
            public void doSomething() {
                GetLoginStateHelper helper = new GetLoginStateHelper();
                helper.setOnGetLoginStateSuccessListener(bean -> {
                    int state = bean.getState();
                    if (state == GetLoginStateBean.LOGIN) {
                        pauseSome();
                        skipFrag();
                    } else if (state == GetLoginStateBean.TIMES_OUT) {
                        LoginFrag.this.toast(R.string.mw_login_timeout, 3 * 1000);
                        pauseSome();
                    } else {
                        if (LoginFrag.this.count >= 5) {
                            LoginFrag.this.toast(R.string.mw_unknow_error, 3 * 1000);
                            pauseSome();
                        } else {
                            LoginFrag.this.count++;
                        }
                    }
                });
                helper.get();
            }

            private void skipFrag() {
                // The fragment opened inside HomeActivity depends on the stored wifiInit flag:
                // HomeFrag when it is true, WifiInitFrag when it is false or unset.
                boolean isWifiInit = ShareUtils.get(RootCons.wifiInit, false);
                Class<?> cls = isWifiInit ? HomeFrag.class : WifiInitFrag.class;
                LoginFrag.this.toFragActivity(LoginFrag.this.getClass(), HomeActivity.class,
                        cls, null, true, true, 1000);
            }

            private void pauseSome() {
                LoginFrag.this.count = 0;
                LoginFrag.this.timer.stop();
            }
        };
        timer.start(2000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.stop();
        }
    }

}
