/*
 * Shows the list of SMS contacts and refreshes it from the device on every timer task. A long
 * press opens a delete dialog and sets the shared isLongClick flag, which pauses the refreshes
 * until the delete succeeds, fails or is cancelled. A normal click opens the detail screen, and
 * the new-message button opens the compose screen unless the screen is showing the SMS-unavailable
 * text.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.adapter.SmsRcvAdapter;
import com.cyrero.smartlinkv3.bean.SMSContactBean;
import com.cyrero.smartlinkv3.helper.SmsHelper;
import com.cyrero.smartlinkv3.widget.SmsDeleteWidget;
import com.hiber.cons.TimerState;
import com.aldevia.xlink.bean.DeleteSmsParam;
import com.aldevia.xlink.helper.DeleteSMSHelper;

import java.util.ArrayList;
import java.util.List;

public class SmsFrag extends HomeBaseFrag {

    @BindView(R.id.rcv_sms)
    RecyclerView rcvSms;

    @BindView(R.id.sdw_sms_delete)
    SmsDeleteWidget smsDeleteWidget;

    @BindView(R.id.iv_sms_smsNew)
    ImageView ivSmsNew;

    @BindView(R.id.tv_sms_no_sms)
    TextView tvNoSms;

    private SmsRcvAdapter smsRcvAdapter;
    /**
     * The list is replaced by each list that loads, and long clicks look up a contact id by
     * position in it, so it must match what the adapter shows.
     */
    private List<SMSContactBean> otherSmsContactBeanList = new ArrayList<>();
    /**
     * The flag is static, so every instance shares it. It stays true from a long press until a
     * delete result or a cancel.
     */
    public static boolean isLongClick;

    @Override
    public int onInflateLayout() {
        return R.layout.mw_frag_sms;
    }

    @Override
    public boolean onBackPresss() {
        return false;
    }

    @Override
    public void initViewFinish(View view) {
        // initView() has to run before initEvent(), because initEvent() adds listeners to the
        // adapter that initView() creates.
        super.initViewFinish(view);
        initView();
        initEvent();
        initClick();
        // init timer
        timerState = TimerState.ON;
        timer_period = 5000;
        // This resets the static flag so that a value left over from an earlier instance cannot
        // block the refreshes.
        isLongClick = false;
    }

    @Override
    public void setTimerTask() {
        super.setTimerTask();
        // The list is not reloaded while the delete dialog is open, so the positions behind it
        // stay stable.
        if(!isLongClick){
            getSmsContactList(); //获取短信列表
        }
    }

    private void initView() {
        rcvSms.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        smsRcvAdapter = new SmsRcvAdapter(activity, otherSmsContactBeanList);
        rcvSms.setAdapter(smsRcvAdapter);
    }

    private void initEvent() {
        smsRcvAdapter.setOnRcvLongClickListener(position -> {
            // A second long press while the dialog is open is ignored, and the contact id is read
            // from the current list at the pressed position.
            if(!isLongClick){
                isLongClick = true;
                ivSmsNew.setVisibility(View.GONE);
                smsRcvAdapter.notifys(otherSmsContactBeanList);
                // show delete popup view
                showDeletePopUI(otherSmsContactBeanList.get(position).getSmscontact().getContactId());
            }
        });

        smsRcvAdapter.setOnSMSNormalClickListener(bean -> {
            toFrag(this.getClass(), SmsDetailFrag.class, bean, true);
        });
    }

    public void initClick() {
        ivSmsNew.setOnClickListener(view -> {
            // SIM access is judged by the text that showNoSmsOrUnavailable set last; a list that
            // loads puts the normal text back.
            if (tvNoSms.getText().toString().equals(getRootString(R.string.mw_sms_unavailable))) {
                toast(R.string.mw_sim_not_accessible, 2000);
            } else {
                toFrag(this.getClass(), SmsNewFrag.class, null, true);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing this fragment again clears delete mode, which lets the refreshes start again.
        if(!hidden){
            isLongClick = false;
        }
    }

    //获取短信列表
    private void getSmsContactList() {
        // A new helper is made on each refresh, and its three listeners are set before the call to
        // getSmsList() below.
        SmsHelper helper = new SmsHelper();
        helper.getSmsList();
        helper.setOnGetSmsZeroListener(() -> {
            // no SMS stored
            showNoSmsOrUnavailable(getRootString(R.string.mw_no_sms));
        });

        helper.setOnSmsUnavailableListener(() -> {
            //无短信或SIM卡无法操作
            showNoSmsOrUnavailable(getRootString(R.string.mw_sms_unavailable));
        });

        helper.setOnGetSmsListListener(list -> {
            // The field is swapped so that later long presses index this newest list.
            this.otherSmsContactBeanList = list;
            smsRcvAdapter.notifys(list);
            rcvSms.setVisibility(View.VISIBLE);
            // A loaded list means the SIM is readable again, so the unavailable text goes too.
            tvNoSms.setText(getRootString(R.string.mw_no_sms));
            tvNoSms.setVisibility(View.GONE);
        });

        helper.getSmsList();
    }

    public void showNoSmsOrUnavailable(String strTemp) {
        rcvSms.setVisibility(View.GONE);
        tvNoSms.setText(strTemp);
        tvNoSms.setVisibility(View.VISIBLE);
    }

    // show delete dialog
    public void showDeletePopUI(long contactId) {
        smsDeleteWidget.setTvTitle(getRootString(R.string.mw_confirm_deletion));
        smsDeleteWidget.setTvContent(getRootString(R.string.mw_delete_chat_history));
        smsDeleteWidget.setVisibility(View.VISIBLE);

        // The dialog hides at once, but isLongClick stays true until the request reports back, so
        // no refresh runs while the delete is in flight.
        smsDeleteWidget.setOnConfirmClickListener(() -> {
            smsDeleteWidget.setVisibility(View.GONE);
            deleteSmsToServer(contactId);
        });

        smsDeleteWidget.setOnCancelClickListener(() -> cancleDelete());
    }

    private void deleteSmsToServer(long contactId) {
        DeleteSmsParam deleteSmsParam = new DeleteSmsParam();
        deleteSmsParam.setDelFlag(1);
        // The id is narrowed from long to int for the parameter.
        deleteSmsParam.setContactId((int)contactId);

        DeleteSMSHelper helper = new DeleteSMSHelper();
        // Success and error each clear isLongClick, so the list reloads on the next setTimerTask
        // call.
        helper.setOnDeleteSmsSuccessListener(o -> delSuccessReset());
        helper.setOnNormalErrorListener(this::delFailedReset);
        helper.deleteSms(deleteSmsParam);
    }

    private void delSuccessReset(){
        isLongClick = false;
        ivSmsNew.setVisibility(View.VISIBLE);
        toast(R.string.mw_sms_delete_multi_success, 2000);
    }

    // delete failed, reset delete state
    private void delFailedReset(){
        isLongClick = false;
        // When the fragment has lost its activity, only the flag is reset and no view or toast is
        // touched.
        if (null != activity) {
            ivSmsNew.setVisibility(View.VISIBLE);
            toast(R.string.mw_could_not_delete_convesation, 2000);
        }
    }

    // cancle to delete, reset delete state
    private void cancleDelete() {
        // Cancelling undoes delete mode without sending any request.
        isLongClick = false;
        if (null != activity) {
            ivSmsNew.setVisibility(View.VISIBLE);
            smsDeleteWidget.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean showTab() {
        return true;
    }
}
