/*
 * Validates a password change taken from three text fields and, only if every local check passes,
 * sends the encrypted account, current and new passwords through the remote ChangePasswordHelper.
 * The checks run in a fixed order: length, pattern, new equals confirm, then new not equal to the
 * mw_admin string resource. The first failure fires its own listener and returns. Prepare and Done
 * are relayed only from the remote helper, so a local validation failure fires neither. The
 * Context is stored by change and read later by isAdmin, so change must run before that check.
 */
package com.cyrero.smartlinkv3.helper;

import android.content.Context;
import android.widget.EditText;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.utils.RootCons;
import com.aldevia.xlink.helper.ChangePasswordHelper;
import com.aldevia.xlink.utils.EncryptUtils;
import com.aldevia.xlink.utils.XCons;

public class ChangePsdHelper {

    /**
     * Reads the three fields at call time; the account is not entered by the user but taken from
     * XCons.ACCOUNT.
     */
    public void change(Context context, EditText currentEt, EditText newEt, EditText confirmEt) {
        this.context = context;

        String account = XCons.ACCOUNT;
        String currentStr = getText(currentEt);
        String newStr = getText(newEt);
        String confirmStr = getText(confirmEt);


        // check digits
        boolean isCurrent = isDigits(currentStr);
        boolean isNew = isDigits(newStr);
        boolean isConfirm = isDigits(confirmStr);
        // The non-short-circuit | evaluates all three results, but only one DigitsWrong event
        // fires whichever field failed; a field of length 3 fails here before its pattern is ever
        // checked.
        if (!isCurrent | !isNew | !isConfirm) {
            DigitsWrongNext();
            return;
        }

        // check rule
        boolean isCurrentRule = isRule(currentStr);
        boolean isNewRule = isRule(newStr);
        boolean isConfirmRule = isRule(confirmStr);
        // Pattern check against RootCons.LOGIN_REGEX using String.matches, which must match the
        // whole string, not just part of it.
        if (!isCurrentRule | !isNewRule | !isConfirmRule) {
            RuleWrongNext();
            return;
        }


        // check new equals confirm
        if (!newStr.equals(confirmStr)) {
            // Any mismatch between new and confirm fires LengthNotEqual, even when both have the
            // same length, e.g. "abcd" and "abce".
            LengthNotEqualNext();
            return;
        }

        // check admin
        if (isAdmin(newStr)) {
            // Only the new password is compared to the admin string; the current password may
            // equal it.
            InvalidNewPasswordNext();
            return;
        }

        // encrypt
        String account2 = EncryptUtils.encryptAdmin(account);
        String currentStr2 = EncryptUtils.encryptAdmin(currentStr);
        String newStr2 = EncryptUtils.encryptAdmin(newStr);
        change2(account2, currentStr2, newStr2);
    }

    private Context context;

    private String getText(EditText editText) {
        return editText.getText().toString();
    }

    /**
     * Accepts lengths 4 to 16 inclusive: 3 gives 3 < 4, so false; 16 passes both bounds, so true;
     * 17 gives 17 > 16, so false. An empty field has length 0 and fails.
     */
    private boolean isDigits(String str) {
        int length = str.length();
        return !(length < 4 | length > 16);
    }

    private boolean isRule(String str) {
        return str.matches(RootCons.LOGIN_REGEX);
    }

    private boolean isAdmin(String str) {
        // Case-insensitive comparison against the mw_admin string resource, resolved through the
        // Context saved at the start of change.
        return str.equalsIgnoreCase(context.getString(R.string.mw_admin));
    }

    /**
     * Wires the remote helper's prepare, done, success, current-password-wrong and failure
     * callbacks straight to this class's listeners before starting the request, so none of its
     * events arrive unhandled.
     */
    private void change2(String account, String currentStr, String newStr) {
        ChangePasswordHelper helper = new ChangePasswordHelper();
        helper.setOnPrepareHelperListener(() -> PrepareNext());
        helper.setOnDoneHelperListener(() -> DoneNext());
        helper.setOnChangePasswordSuccessListener(() -> ChangeSuccessNext());
        helper.setOnCurrentPasswordWrongListener(() -> CurrentPsdWrongNext());
        helper.setOnChangePasswordFailedListener(() -> ChangeFailedNext());
        helper.change(account, currentStr, newStr);
    }

    /**
     * OnLengthNotEqualListener
     */
    private OnLengthNotEqualListener onLengthNotEqualListener;

    public static interface OnLengthNotEqualListener {
        void LengthNotEqual();
    }

    /**
     * Each setter replaces the one stored listener; a null listener turns its event into a no-op.
     */
    public void setOnLengthNotEqualListener(OnLengthNotEqualListener onLengthNotEqualListener) {
        this.onLengthNotEqualListener = onLengthNotEqualListener;
    }

    private void LengthNotEqualNext() {
        if (onLengthNotEqualListener != null) {
            onLengthNotEqualListener.LengthNotEqual();
        }
    }

    /**
     * OnInvalidNewPasswordListener
     */
    private OnInvalidNewPasswordListener onInvalidNewPasswordListener;

    public static interface OnInvalidNewPasswordListener {
        void InvalidNewPassword();
    }

    public void setOnInvalidNewPasswordListener(OnInvalidNewPasswordListener onInvalidNewPasswordListener) {
        this.onInvalidNewPasswordListener = onInvalidNewPasswordListener;
    }

    private void InvalidNewPasswordNext() {
        if (onInvalidNewPasswordListener != null) {
            onInvalidNewPasswordListener.InvalidNewPassword();
        }
    }


    /**
     * OnRuleWrongListener
     */
    private OnRuleWrongListener onRuleWrongListener;

    public static interface OnRuleWrongListener {
        void RuleWrong();
    }

    public void setOnRuleWrongListener(OnRuleWrongListener onRuleWrongListener) {
        this.onRuleWrongListener = onRuleWrongListener;
    }

    private void RuleWrongNext() {
        if (onRuleWrongListener != null) {
            onRuleWrongListener.RuleWrong();
        }
    }

    /**
     * OnDigitsWrongListener
     */
    private OnDigitsWrongListener onDigitsWrongListener;

    public static interface OnDigitsWrongListener {
        void DigitsWrong();
    }

    public void setOnDigitsWrongListener(OnDigitsWrongListener onDigitsWrongListener) {
        this.onDigitsWrongListener = onDigitsWrongListener;
    }

    private void DigitsWrongNext() {
        if (onDigitsWrongListener != null) {
            onDigitsWrongListener.DigitsWrong();
        }
    }

    /**
     * OnChangeFailedListener
     */
    private OnChangeFailedListener onChangeFailedListener;

    public static interface OnChangeFailedListener {
        void ChangeFailed();
    }

    public void setOnChangeFailedListener(OnChangeFailedListener onChangeFailedListener) {
        this.onChangeFailedListener = onChangeFailedListener;
    }

    private void ChangeFailedNext() {
        if (onChangeFailedListener != null) {
            onChangeFailedListener.ChangeFailed();
        }
    }

    /**
     * OnCurrentPsdWrongListener
     */
    private OnCurrentPsdWrongListener onCurrentPsdWrongListener;

    public static interface OnCurrentPsdWrongListener {
        void CurrentPsdWrong();
    }

    public void setOnCurrentPsdWrongListener(OnCurrentPsdWrongListener onCurrentPsdWrongListener) {
        this.onCurrentPsdWrongListener = onCurrentPsdWrongListener;
    }

    private void CurrentPsdWrongNext() {
        if (onCurrentPsdWrongListener != null) {
            onCurrentPsdWrongListener.CurrentPsdWrong();
        }
    }

    /**
     * OnChangeSuccessListener
     */
    private OnChangeSuccessListener onChangeSuccessListener;

    public static interface OnChangeSuccessListener {
        void ChangeSuccess();
    }

    public void setOnChangeSuccessListener(OnChangeSuccessListener onChangeSuccessListener) {
        this.onChangeSuccessListener = onChangeSuccessListener;
    }

    private void ChangeSuccessNext() {
        if (onChangeSuccessListener != null) {
            onChangeSuccessListener.ChangeSuccess();
        }
    }

    /**
     * OnDoneListener
     */
    private OnDoneListener onDoneListener;

    public static interface OnDoneListener {
        void Done();
    }

    public void setOnDoneListener(OnDoneListener onDoneListener) {
        this.onDoneListener = onDoneListener;
    }

    private void DoneNext() {
        if (onDoneListener != null) {
            onDoneListener.Done();
        }
    }

    /**
     * OnPrepareListener
     */
    private OnPrepareListener onPrepareListener;

    public static interface OnPrepareListener {
        void Prepare();
    }

    public void setOnPrepareListener(OnPrepareListener onPrepareListener) {
        this.onPrepareListener = onPrepareListener;
    }

    private void PrepareNext() {
        if (onPrepareListener != null) {
            onPrepareListener.Prepare();
        }
    }

}
