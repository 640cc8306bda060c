/*
 * Shows one conversation and lets the user reply to it or delete it. onNexts receives the contact
 * and loads every page of its messages. The pages go into one list, which is sorted and then
 * shared with the adapter through the smsContents field. Sending and deleting both rely on
 * smsContactBean, so neither should run before a contact has arrived. After a successful send the
 * whole conversation reloads from page 0. After a successful delete the page returns to SmsFrag.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.adapter.SmsDetailAdapter;
import com.cyrero.smartlinkv3.bean.SMSContactBean;
import com.cyrero.smartlinkv3.helper.EdNewSmsContentHelper;
import com.cyrero.smartlinkv3.helper.SmsContentSortHelper;
import com.cyrero.smartlinkv3.helper.SmsDetailHelper;
import com.cyrero.smartlinkv3.helper.SmsSendHelper;
import com.cyrero.smartlinkv3.utils.LinkUtils;
import com.cyrero.smartlinkv3.widget.LoadingWidget;
import com.cyrero.smartlinkv3.widget.SmsDeleteWidget;
import com.hiber.tools.layout.PercentRelativeLayout;
import com.aldevia.xlink.bean.GetSMSContentListBean;
import com.aldevia.xlink.bean.GetSmsContentListParam;
import com.aldevia.xlink.helper.GetSMSContentListHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One conversation, opened from SmsFrag with the row's SMSContactBean: its messages oldest first,
 * a reply box, and the delete icon that deletes every message shown.
 */
public class SmsDetailFrag extends HomeBaseFrag {
    @BindView(R.id.tv_smsdetail_date)
    TextView tvSmsdetailDate;
    @BindView(R.id.rcv_smsdetail)
    RecyclerView rcvSmsdetail;
    @BindView(R.id.ib_smsdetail_send)
    ImageButton ibSmsdetailSend;
    @BindView(R.id.et_smsdetail_send)
    EditText etSmsdetailSend;
    @BindView(R.id.ib_smsdetail_back)
    ImageView ibBack;
    @BindView(R.id.tv_smsdetail_title)
    TextView tvTitle;
    @BindView(R.id.wd_sms_delete)
    SmsDeleteWidget smsDeleteWidget;
    @BindView(R.id.wd_smsdetail_load)
    LoadingWidget wdLoad;
    @BindView(R.id.sms_cnt)
    TextView tvSmsCnt;
    @BindView(R.id.rl_sms_detail_title_bar)
    PercentRelativeLayout prlTitle;
    @BindView(R.id.iv_smsdetail_delete)
    ImageView ivSmsDelete;

    /**
     * Null until onNexts receives an SMSContactBean. sendSms, deleteSms and getSmsContents all
     * read it.
     */
    private SMSContactBean smsContactBean;
    /**
     * Starts empty. showSmsContents replaces it with each loaded and sorted list. The reply
     * timestamp and the set of ids to delete are both taken from this field.
     */
    private List<GetSMSContentListBean.SMSContentListBean> smsContents = new ArrayList<>();
    private SmsDetailAdapter adapter;

    @Override
    public int onInflateLayout() {
        return R.layout.mw_frag_sms_detail;
    }

    @Override
    public void initViewFinish(View view) {
        super.initViewFinish(view);
        rcvSmsdetail.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The adapter gets the initial empty list. Later lists reach it through notifys.
        adapter = new SmsDetailAdapter(activity, smsContents);
        rcvSmsdetail.setAdapter(adapter);
        initEd();
        initClick();
    }

    @Override
    public void onNexts(Object data, View view, String tag) {
        super.onNexts(data, view, tag);
        // Only a contact from SmsFrag opens a conversation; other data keeps the page as it is.
        if (data instanceof SMSContactBean) {
            smsContactBean = (SMSContactBean) data;
            tvTitle.setText(LinkUtils.stitchPhone(activity, smsContactBean.getSmscontact().getPhoneNumber()));
            // Always restarts from page 0 with a fresh list, so any rows shown before are replaced
            // and not added to.
            getSmsContents(0, new ArrayList<>());
        }
    }

    private void initEd() {
        // Before any typing, the counter shows the count for empty text.
        tvSmsCnt.setText(LinkUtils.getSmsCount(""));
        ibSmsdetailSend.setEnabled(false);
        etSmsdetailSend.addTextChangedListener(new EdNewSmsContentHelper(etSmsdetailSend) {
            @Override
            public void onTextChanged(String content, String cnt) {
                tvSmsCnt.setText(cnt);
                // TextUtils.isEmpty is true only for null or zero-length text, so text made only
                // of spaces still enables sending.
                ibSmsdetailSend.setEnabled(!TextUtils.isEmpty(content));
            }
        });
    }

    private void initClick() {
        ibBack.setOnClickListener(v -> onBackPresss());
        ibSmsdetailSend.setOnClickListener(v -> sendSms());
        // The delete helper needs at least one message id.
        ivSmsDelete.setOnClickListener(v -> {
            if (!smsContents.isEmpty()) showDeletePopUI();
        });
    }

    /**
     * Reads the conversation page by page into list, then shows it oldest first.
     */
    private void getSmsContents(int page, List<GetSMSContentListBean.SMSContentListBean> list) {
        // Requests the pages one after another: each page's success callback asks for the next
        // one. Example: with TotalPageCount 3, pages 0, 1 and 2 are requested, and after page 2
        // the check 3 < 3 fails, so the list is shown. With TotalPageCount 0, page 0 is read and
        // shown at once.
        GetSmsContentListParam param = new GetSmsContentListParam();
        param.setPage(page);
        param.setContactId(smsContactBean.getSmscontact().getContactId());
        GetSMSContentListHelper helper = new GetSMSContentListHelper();
        // Only a success listener is set here. If a page request fails, showSmsContents is not
        // called and the page keeps what it showed before.
        helper.setOnGetSMSContentListSuccessListener(bean -> {
            list.addAll(bean.getSMSContentList());
            if (page + 1 < bean.getTotalPageCount()) {
                getSmsContents(page + 1, list);
            } else {
                showSmsContents(list);
            }
        });
        helper.getSMSContentList(param);
    }

    private void showSmsContents(List<GetSMSContentListBean.SMSContentListBean> list) {
        // The rest of this method assumes that the last element is the newest message once the
        // list is sorted.
        Collections.sort(list, new SmsContentSortHelper());
        // The field and the adapter now share the same list object.
        smsContents = list;
        adapter.notifys(list);
        // The date of the newest message heads the page, and the list opens at that message.
        tvSmsdetailDate.setText(list.isEmpty() ? "" : LinkUtils.transferDate(list.get(list.size() - 1).getSMSTime()));
        if (!list.isEmpty()) rcvSmsdetail.scrollToPosition(list.size() - 1);
    }

    private void sendSms() {
        hideKeyBoard();
        String content = etSmsdetailSend.getText().toString();
        // The reply is stamped after the newest message, or now if there is none.
        String time = smsContents.isEmpty() ? LinkUtils.getCurrentTime() : smsContents.get(smsContents.size() - 1).getSMSTime();
        SmsSendHelper helper = new SmsSendHelper();
        // While the send runs, the send button and the input box are disabled so the same text
        // cannot be submitted twice.
        helper.setOnPrepareHelperListener(() -> {
            wdLoad.setVisible();
            ibSmsdetailSend.setEnabled(false);
            etSmsdetailSend.setEnabled(false);
        });
        helper.setOnDoneHelperListener(() -> {
            wdLoad.setGone();
            etSmsdetailSend.setEnabled(true);
            // Sending is enabled again only if the box still holds text.
            ibSmsdetailSend.setEnabled(!TextUtils.isEmpty(LinkUtils.getEdittext(etSmsdetailSend)));
        });
        helper.setOnSendSmsSuccessListener(() -> {
            toast(R.string.mw_sms_send_sms, 2000);
            etSmsdetailSend.setText("");
            // Reloads the whole conversation so the new message appears in the list.
            getSmsContents(0, new ArrayList<>());
        });
        helper.setOnSendFailListener(() -> toast(R.string.mw_could_not_send_sms, 2000));
        // A failed send and a send that reports no result show the same toast.
        helper.setOnSendSmsNoneListener(() -> toast(R.string.mw_could_not_send_sms, 2000));
        helper.setOnSpaceFullListener(() -> toast(R.string.mw_sms_box_full, 2000));
        helper.send(smsContactBean.getSmscontact().getPhoneNumber(), content, time);
    }

    private void showDeletePopUI() {
        smsDeleteWidget.setTvTitle(getRootString(R.string.mw_confirm_deletion));
        smsDeleteWidget.setTvContent(getRootString(R.string.mw_delete_chat_history));
        smsDeleteWidget.setVisibility(View.VISIBLE);
        smsDeleteWidget.setOnConfirmClickListener(() -> {
            smsDeleteWidget.setVisibility(View.GONE);
            deleteSms();
        });
        smsDeleteWidget.setOnCancelClickListener(() -> smsDeleteWidget.setVisibility(View.GONE));
    }

    private void deleteSms() {
        // Collects the id of every message currently shown, converted to long for the helper. The
        // click handler calls this only when the list is not empty.
        List<Long> smsIds = new ArrayList<>();
        for (GetSMSContentListBean.SMSContentListBean sms : smsContents) {
            smsIds.add((long) sms.getSMSId());
        }
        wdLoad.setVisible();
        SmsDetailHelper helper = new SmsDetailHelper();
        helper.setOnDeleteSuccessListener(() -> {
            wdLoad.setGone();
            toast(R.string.mw_sms_delete_multi_success, 2000);
            // After a successful delete the conversation is gone, so the page returns to the list
            // instead of reloading.
            toFrag(getClass(), SmsFrag.class, null, false);
        });
        helper.setOnDeleteFailListener(() -> {
            wdLoad.setGone();
            toast(R.string.mw_could_not_delete_convesation, 2000);
        });
        // Deletes by the contact id together with the collected message ids.
        helper.deleteSms(smsContactBean.getSmscontact().getContactId(), smsIds);
    }

    @Override
    public boolean onBackPresss() {
        // An open delete dialog is closed first; otherwise back returns to the conversation list.
        if (smsDeleteWidget.getVisibility() == View.VISIBLE) {
            smsDeleteWidget.setVisibility(View.GONE);
            return true;
        }
        toFrag(getClass(), SmsFrag.class, null, false);
        return true;
    }

    @Override
    public boolean showTab() {
        return false;
    }
}
