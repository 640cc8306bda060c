/*
 * Screen for writing a new SMS, with a phone field, a content field with a running count, a send
 * button and a back icon. Text watchers on both fields keep the send button enabled only while
 * both hold text. Sending and going back each build a fresh SmsNewHelper and hook its callbacks.
 * While the helper works, the inputs are locked and a spinner is shown; the outcome is reported by
 * toast, and on success the screen switches to SmsFrag. Back always tries to save the typed text
 * as a draft, and only the helper's callbacks move away from this screen.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.helper.EdNewSmsContentHelper;
import com.cyrero.smartlinkv3.helper.EdNewSmsPhoneHelper;
import com.cyrero.smartlinkv3.helper.SmsNewHelper;
import com.cyrero.smartlinkv3.utils.LinkUtils;
import com.cyrero.smartlinkv3.widget.LoadingWidget;

public class SmsNewFrag extends HomeBaseFrag {
    @BindView(R.id.ib_newsms_back)
    ImageView ivNewsmsBack;
    @BindView(R.id.edit_number)
    EditText etNumber;
    @BindView(R.id.send_btn)
    ImageButton ibsend;
    @BindView(R.id.sms_cnt)
    TextView tvSmsCnt;
    @BindView(R.id.edit_content)
    EditText etContent;
    @BindView(R.id.sms_new_waiting_progress)
    LoadingWidget loadingWidget;

    @Override
    public int onInflateLayout() {
        return R.layout.mw_frag_sms_new;
    }

    @Override
    public void initViewFinish(View view) {
        super.initViewFinish(view);
        initClick();
        initSmsCount();
        initEd();
    }

    private void initSmsCount() {
        // Before anything is typed, the label shows what LinkUtils.getSmsCount gives for empty
        // text; after that, the content watcher replaces it.
        tvSmsCnt.setText(LinkUtils.getSmsCount(""));
    }

    private void initEd() {
        etNumber.addTextChangedListener(new EdNewSmsPhoneHelper(etNumber) {
            @Override
            public void onTextChanged(String phone) {
                // Only the changed field's text arrives here, so the other field is read directly
                // to decide the send state.
                String content = LinkUtils.getEdittext(etContent);
                showSendEnable(phone, content);
            }
        });

        etContent.addTextChangedListener(new EdNewSmsContentHelper(etContent) {
            @Override
            public void onTextChanged(String content, String cnt) {
                String phone = LinkUtils.getEdittext(etNumber);
                showSendEnable(phone, content);
                // The count text comes ready-made from the content helper and is shown as is.
                tvSmsCnt.setText(cnt);
            }
        });
    }

    /**
     * The button is enabled only when both are non-empty; TextUtils.isEmpty treats null and ""
     * alike. For example, phone "123" with empty content leaves it disabled.
     */
    public void showSendEnable(String phone, String content) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(phone)) {
            ibsend.setEnabled(false);
        } else {
            ibsend.setEnabled(true);
        }
    }

    private void initClick() {
        ivNewsmsBack.setOnClickListener(view -> {
            onBackPresss();
        });

        ibsend.setOnClickListener(view -> {
            sendSms();
        });
    }

    @Override
    public boolean onBackPresss() {
        // Returning true consumes the press; the screen changes only when saveSms's success or
        // invalid-number callback navigates.
        saveSms();
        return true;
    }


    private void sendSms() {
        hideKeyBoard();
        String phone = LinkUtils.getEdittext(etNumber);
        // The content is read straight from the field, while the phone goes through
        // LinkUtils.getEdittext.
        String content = etContent.getText().toString();
        SmsNewHelper helper = new SmsNewHelper();
        // Prepare and done bracket the helper's work: the spinner is shown and the inputs are
        // locked, then everything is re-enabled.
        helper.setOnPrepareHelperListener(() -> {
            loadingWidget.setVisible();
            ibsend.setEnabled(false);
            etNumber.setEnabled(false);
            etContent.setEnabled(false);
        });

        helper.setOnDoneHelperListener(() -> {
            loadingWidget.setGone();
            ibsend.setEnabled(true);
            etNumber.setEnabled(true);
            etContent.setEnabled(true);
        });

        helper.setOnNumberInValidListener(() -> {
            toast(R.string.mw_three_phone_allow,2000);
        });

        helper.setOnSendFailListener(() -> {
            toast(R.string.mw_could_not_send_sms,2000);
        });

        helper.setOnSpaceFullListener(() -> {
            toast(R.string.mw_sms_box_full,2000);
        });

        helper.setOnSendSmsSuccessListener(() -> {
            toast(R.string.mw_sms_send_sms,2000);
            toFrag(getClass(), SmsFrag.class, null, false);
        });
        // All callbacks are registered above before send starts, so none of them can be missed.
        helper.send(phone, content);
    }

    private void saveSms() {
        hideKeyBoard();
        String phone = LinkUtils.getEdittext(etNumber);
        String content = etContent.getText().toString();
        SmsNewHelper helper = new SmsNewHelper();
        helper.setOnPrepareHelperListener(() -> {
            loadingWidget.setVisible();
            ibsend.setEnabled(false);
            etNumber.setEnabled(false);
            etContent.setEnabled(false);
        });

        helper.setOnDoneHelperListener(() -> {
            loadingWidget.setGone();
            ibsend.setEnabled(true);
            etNumber.setEnabled(true);
            etContent.setEnabled(true);
        });

        helper.setOnNumberInValidListener(() -> {
            // For a draft, an invalid number gives no toast; the screen just returns to SmsFrag.
            toFrag(getClass(), SmsFrag.class, null, false);
        });

        helper.setOnSaveFailListener(() -> {
            toast(R.string.mw_conld_not_save_sms,2000);
        });

        helper.setOnSpaceFullListener(() -> {
            toast(R.string.mw_sms_box_full,2000);
        });

        helper.setOnSaveSMSSuccessListener(() -> {
            toast(R.string.mw_sms_save_draft,2000);
            toFrag(getClass(), SmsFrag.class, null, false);
        });

        // The same prepare/done locking as in sendSms applies while the draft is saved.
        helper.saveSms(phone, content);
    }

    @Override
    public boolean showTab() {
        return false;
    }
}
