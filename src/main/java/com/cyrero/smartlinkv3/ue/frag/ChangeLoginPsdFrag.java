/*
 * Change-password form with current, new and confirm fields plus a Done button. Tapping Done hides
 * the keyboard, builds a ChangePsdHelper, registers a listener for each outcome and passes the
 * three EditTexts to change; the helper reports through exactly those listeners. Each failure maps
 * to its own toast string for 3000, while success toasts and then opens SplashActivity on
 * LoginFrag. Back returns to AccountFrag.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.helper.ChangePsdHelper;
import com.cyrero.smartlinkv3.ue.activity.SplashActivity;
import com.cyrero.smartlinkv3.widget.LoadingWidget;

public class ChangeLoginPsdFrag extends HomeBaseFrag {

    @BindView(R.id.iv_change_back)
    ImageView ivChangeBack;
    @BindView(R.id.tv_change_done)
    TextView tvChangeDone;
    @BindView(R.id.et_change_current)
    EditText etChangeCurrent;
    @BindView(R.id.et_change_new)
    EditText etChangeNew;
    @BindView(R.id.et_change_confirm)
    EditText etChangeConfirm;
    @BindView(R.id.lw_change)
    LoadingWidget lwChange;

    /**
     * Length, in the toast call's unit, of every message on this screen.
     */
    private int duration = 3000;

    @Override
    public void initViewFinish(View view) {
        initClick();
    }

    /*==================================Control click=================================*/
    private void initClick() {
        ivChangeBack.setOnClickListener(view -> onBackPresss());
        tvChangeDone.setOnClickListener(view -> changePassword());
    }

    private void changePassword() {
        // Hiding the keyboard first keeps it from covering the loader and toasts that follow.
        hideKeyBoard();
        ChangePsdHelper changePsdHelper = new ChangePsdHelper();
        changePsdHelper.setOnPrepareListener(() -> lwChange.setVisible());
        // The loader is hidden as soon as the helper is done, with no delay unlike the account and
        // backup screens.
        changePsdHelper.setOnDoneListener(() -> lwChange.setGone());
        // Each failure listener shows a distinct string resource, so the user sees which check
        // failed.
        changePsdHelper.setOnDigitsWrongListener(() -> toast(R.string.mw_psd_should_4_16, duration));
        changePsdHelper.setOnLengthNotEqualListener(() -> toast(R.string.mw_inconsistent_password, duration));
        changePsdHelper.setOnRuleWrongListener(() -> toast(R.string.mw_invalid_login_password, duration));
        changePsdHelper.setOnCurrentPsdWrongListener(() -> toast(R.string.mw_current_psd_wrong, duration));
        changePsdHelper.setOnChangeFailedListener(() -> toast(R.string.mw_couldn_change_psd, duration));
        changePsdHelper.setOnInvalidNewPasswordListener(() -> toast(R.string.mw_new_psd_not_admin, duration));
        changePsdHelper.setOnChangeSuccessListener(() -> {
            toast(R.string.mw_change_psd_success, duration);
            // After a successful change the app moves to SplashActivity with LoginFrag as the
            // target fragment.
            toFragActivity(getClass(), SplashActivity.class, LoginFrag.class, null, true, true, 0);
        });
        // Called last, so that every listener above is registered before the helper reads the
        // three fields and reports a result.
        changePsdHelper.change(activity, etChangeCurrent, etChangeNew, etChangeConfirm);
    }

    @Override
    public boolean onBackPresss() {
        // Back goes to AccountFrag, the screen that opened this one, and is reported as handled.
        toFrag(getClass(), AccountFrag.class, null, false);
        return true;
    }

    /*==================================Frag life=================================*/
    @Override
    public int onInflateLayout() {
        return R.layout.mw_frag_change_login_psd;
    }

    @Override
    public boolean showTab() {
        return false;
    }
}
