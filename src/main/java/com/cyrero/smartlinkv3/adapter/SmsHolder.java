/*
 * Caches the views of one SMS list row, found by id when the holder is created, so binding code
 * can set phone, count, content, date and the icons through public fields without repeated
 * lookups.
 */
package com.cyrero.smartlinkv3.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrero.smartlinkv3.R;

public class SmsHolder extends RecyclerView.ViewHolder {
    /**
     * Each field is null if the inflated layout lacks its id, since findViewById returns null in
     * that case.
     */
    public TextView tvSmsPhone, tvSmsCount, tvSmsContent, tvSmsDate;
    public ImageView ivSsmsPoint, ivSmsSendFailed, iv_smsLongClickPoint;
    public RelativeLayout rlSms, rlSmsInfo;

    public SmsHolder(View itemView) {
        super(itemView);
        rlSms = itemView.findViewById(R.id.rl_sms);
        ivSsmsPoint = itemView.findViewById(R.id.iv_smsPoint);
        rlSmsInfo = itemView.findViewById(R.id.rl_smsInfo);
        tvSmsPhone = itemView.findViewById(R.id.tv_smsPhone);
        tvSmsCount = itemView.findViewById(R.id.tv_smsCount);
        ivSmsSendFailed = itemView.findViewById(R.id.iv_smsSendFailed);
        tvSmsContent = itemView.findViewById(R.id.tv_smsContent);
        tvSmsDate = itemView.findViewById(R.id.tv_smsDate);
    }
}
