/*
 * Binds the SMS conversation list to rows. Each row shows a contact's phone number, its message
 * count, its latest content and date, an unread dot and a failed mark. The two listener slots
 * start empty and stay optional: a click or long click does nothing until the caller sets a
 * listener. notifys swaps the backing list and rebinds every row.
 */
package com.cyrero.smartlinkv3.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.bean.SMSContactBean;
import com.cyrero.smartlinkv3.utils.LinkUtils;
import com.aldevia.xlink.bean.GetSMSContactListBean;

import java.util.List;

/**
 * Lists the SMS conversations in the order of the given list, so a long-click position indexes the
 * caller's list. A click hands over the row's bean, a long click its position.
 */
public class SmsRcvAdapter extends RecyclerView.Adapter<SmsHolder> {

    /**
     * SMSType of a message whose sending failed
     */
    private static final int SMS_TYPE_SEND_FAILED = 3;

    private Activity activity;
    private List<SMSContactBean> smsContactBeans;

    public SmsRcvAdapter(Activity activity, List<SMSContactBean> smsContactBeans) {
        this.activity = activity;
        this.smsContactBeans = smsContactBeans;
    }

    /**
     * Keeps the given list by reference.
     */
    public void notifys(List<SMSContactBean> smsContactBeans) {
        this.smsContactBeans = smsContactBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SmsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SmsHolder(LayoutInflater.from(activity).inflate(R.layout.mw_item_sms, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SmsHolder holder, int position) {
        // Each row wraps a router contact entry. All the fields shown come from the wrapped
        // SMSContacBean.
        SMSContactBean bean = smsContactBeans.get(position);
        GetSMSContactListBean.SMSContacBean sms = bean.getSmscontact();

        // unread dot, message count and failed mark
        holder.ivSsmsPoint.setVisibility(sms.getUnreadCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        holder.tvSmsPhone.setText(LinkUtils.stitchPhone(activity, sms.getPhoneNumber()));
        holder.tvSmsCount.setText(String.valueOf(sms.getTSMSCount()));
        // The failed mark uses GONE, so it frees its space. The unread dot above uses INVISIBLE,
        // so it keeps its space and the row layout stays the same.
        holder.ivSmsSendFailed.setVisibility(sms.getSMSType() == SMS_TYPE_SEND_FAILED ? View.VISIBLE : View.GONE);
        holder.tvSmsContent.setText(sms.getSMSContent());
        holder.tvSmsDate.setText(LinkUtils.transferDate(sms.getSMSTime()));

        // The lambda captures this row's bean at bind time, so a click hands over the object from
        // the list that was current then.
        holder.rlSms.setOnClickListener(v -> SMSNormalClickNext(bean));
        // The position is captured at bind time. Because notifys calls notifyDataSetChanged, every
        // row is bound again after a list swap, so the positions match the new list.
        holder.rlSms.setOnLongClickListener(v -> {
            RcvLongClickNext(position);
            // Returning true marks the long press as consumed, so Android does not also fire the
            // normal click listener for the same touch.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return smsContactBeans.size();
    }

    /**
     * Null until setOnRcvLongClickListener is called. RcvLongClickNext checks for null, so a long
     * click without a listener does nothing.
     */
    private OnRcvLongClickListener onRcvLongClickListener;

    public interface OnRcvLongClickListener {
        void longClick(int position);
    }

    public void setOnRcvLongClickListener(OnRcvLongClickListener onRcvLongClickListener) {
        this.onRcvLongClickListener = onRcvLongClickListener;
    }

    private void RcvLongClickNext(int position) {
        if (onRcvLongClickListener != null) {
            onRcvLongClickListener.longClick(position);
        }
    }

    /**
     * Works like the long-click slot: null until set, checked by SMSNormalClickNext before use.
     */
    private OnSMSNormalClickListener onSMSNormalClickListener;

    public interface OnSMSNormalClickListener {
        void normalClick(SMSContactBean bean);
    }

    public void setOnSMSNormalClickListener(OnSMSNormalClickListener onSMSNormalClickListener) {
        this.onSMSNormalClickListener = onSMSNormalClickListener;
    }

    private void SMSNormalClickNext(SMSContactBean bean) {
        if (onSMSNormalClickListener != null) {
            onSMSNormalClickListener.normalClick(bean);
        }
    }
}
