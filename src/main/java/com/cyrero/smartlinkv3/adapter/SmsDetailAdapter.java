/*
 * Binds one conversation's messages to rows, one row per list element in list order. Each row's
 * side, bubble colour and date colour depend only on the message's SMSType, so any type other than
 * the three sent-side values is shown as received. SmsDetailFrag passes in its list after sorting
 * it oldest first.
 */
package com.cyrero.smartlinkv3.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.utils.LinkUtils;
import com.aldevia.xlink.bean.GetSMSContentListBean;

import java.util.List;

/**
 * Lists the messages of one conversation in the given order. Sent, failed and draft messages sit
 * on the right in the app colour, the others on the left in grey; a failed one has a red date.
 */
public class SmsDetailAdapter extends RecyclerView.Adapter<SmsDetailAdapter.SmsDetailHolder> {

    // SMSType values of messages written on this side
    private static final int SMS_TYPE_SENT = 2;
    private static final int SMS_TYPE_SEND_FAILED = 3;
    private static final int SMS_TYPE_DRAFT = 6;

    private Activity activity;
    private List<GetSMSContentListBean.SMSContentListBean> smsContents;

    public SmsDetailAdapter(Activity activity, List<GetSMSContentListBean.SMSContentListBean> smsContents) {
        this.activity = activity;
        this.smsContents = smsContents;
    }

    /**
     * Keeps the new list by reference without copying it, then rebinds every row. SmsDetailFrag
     * passes the same list object it stores in its own field.
     */
    public void notifys(List<GetSMSContentListBean.SMSContentListBean> smsContents) {
        this.smsContents = smsContents;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SmsDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SmsDetailHolder(LayoutInflater.from(activity).inflate(R.layout.mw_item_sms_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SmsDetailHolder holder, int position) {
        // The position indexes the list in its current order. After SmsDetailFrag sorts the list,
        // position 0 is the oldest message.
        GetSMSContentListBean.SMSContentListBean sms = smsContents.get(position);
        int type = sms.getSMSType();
        // Example: type 6 (draft) gives sent true, so the row goes to the right. Type 1, or any
        // value the code does not list, gives false, so the row goes to the left.
        boolean sent = type == SMS_TYPE_SENT || type == SMS_TYPE_SEND_FAILED || type == SMS_TYPE_DRAFT;

        holder.llItem.setGravity(sent ? Gravity.END : Gravity.START);
        holder.tvContent.setText(sms.getSMSContent());
        holder.tvContent.setBackgroundResource(sent ? R.color.mw_root_color : R.color.mw_E5E5E5);
        // The date text comes from LinkUtils.transferDate applied to the raw SMSTime string.
        holder.tvDate.setText(LinkUtils.transferDate(sms.getSMSTime()));
        // Only type 3 turns the date red. Sent messages and drafts keep the grey date.
        holder.tvDate.setTextColor(activity.getResources().getColor(type == SMS_TYPE_SEND_FAILED ?
                android.R.color.holo_red_dark : R.color.mw_A6A6A0));
    }

    @Override
    public int getItemCount() {
        return smsContents.size();
    }

    /**
     * Looks up the three views once, when a row is inflated, and reuses them each time the row is
     * bound again.
     */
    public class SmsDetailHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private TextView tvContent;
        private TextView tvDate;

        public SmsDetailHolder(View view) {
            super(view);
            llItem = view.findViewById(R.id.ll_item_smsdetail);
            tvContent = view.findViewById(R.id.tv_item_smsdetail_content);
            tvDate = view.findViewById(R.id.tv_item_smsdetail_date);
        }
    }
}
