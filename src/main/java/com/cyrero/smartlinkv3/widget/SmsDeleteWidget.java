/*
 * A delete-confirmation panel with a title, a content text and cancel and confirm buttons, each
 * button forwarding to its own optional listener. The host sets the texts through setTvTitle and
 * setTvContent. The widget does not change its own visibility on either button, so hiding it after
 * a callback is up to the listener.
 */
package com.cyrero.smartlinkv3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrero.smartlinkv3.R;

public class SmsDeleteWidget extends RelativeLayout {

    private TextView tvTitle;
    private TextView tvContent;

    public SmsDeleteWidget(Context context) {
        this(context, null);
    }

    public SmsDeleteWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmsDeleteWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.mw_widget_smsdetail_del, this);
        ImageView iv_bg = findViewById(R.id.iv_dialogok_widget_bg);
        // consume clicks on the background so they don't reach views below
        iv_bg.setOnClickListener((View view) -> {
        });
        tvTitle = (TextView) findViewById(R.id.tv_smsdetail_delete_title);
        tvContent = (TextView) findViewById(R.id.tv_smsdetail_delete_content);
        // The buttons are kept as locals, because only their click handlers need them after
        // construction.
        Button btnCancel = (Button) findViewById(R.id.tv_smsdetail_detele_cancel);
        Button btnConfirm = (Button) findViewById(R.id.tv_smsdetail_detele_confirm);
        btnCancel.setOnClickListener((View v) -> {
            cancelNext();
        });


        btnConfirm.setOnClickListener((View v) -> {
            confirmClickNext();
        });


    }

    public void setTvTitle(String title){
        tvTitle.setText(title);
    }

    public void setTvContent(String content){
        tvContent.setText(content);
    }
    /**
     * Each listener field holds one callback and is replaced by the next setter call. While it is
     * null, the matching button tap does nothing.
     */
    private OnConfirmClickListener onConfirmClickListener;

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    private void confirmClickNext() {
        if (null != onConfirmClickListener)
            onConfirmClickListener.confirm();
    }

    public interface OnConfirmClickListener{
        void confirm();
    }

    private OnCancelClickListener onCancelClickListener;

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    /**
     * Like confirm, cancel only forwards the tap and leaves the widget showing.
     */
    private void cancelNext() {
        if (null != onCancelClickListener)
            onCancelClickListener.cancel();
    }

    public interface OnCancelClickListener{
        void cancel();
    }
}
