/*
 * A tip dialog with one message and OK and Cancel buttons. Either button first sets the widget
 * GONE and then calls its listener if one is set, so a listener that wants the tip back must make
 * it visible again itself. setText replaces the message.
 */
package com.cyrero.smartlinkv3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrero.smartlinkv3.R;

public class TipWidget extends RelativeLayout {
    private View inflate;
    private TextView tvTip;
    private ImageView ivBg;
    private TextView tvOk;
    private TextView tvCancel;

    public TipWidget(Context context) {
        this(context, null);
    }

    public TipWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate = inflate(context, R.layout.mw_widget_tip, this);
        tvTip = (TextView) inflate.findViewById(R.id.tv_tip_content);
        ivBg = (ImageView) inflate.findViewById(R.id.iv_tip_bg);
        // Passing a null listener still marks the background clickable in Android's View, so taps
        // on it stop here instead of reaching views below.
        ivBg.setOnClickListener(null);
        tvOk = (TextView) inflate.findViewById(R.id.tv_tip_ok);
        tvOk.setOnClickListener((View view) -> {
            ClickOkNext();
        });
        tvCancel = (TextView) inflate.findViewById(R.id.tv_tip_cancel);
        tvCancel.setOnClickListener((View view) -> {
            ClickCancelNext();
        });
    }

    public void setText(String text){
        tvTip.setText(text);
    }

    private OnClickCancelListener onClickCancelListener;

    public void setOnClickCancelListener(OnClickCancelListener onClickCancelListener) {
        this.onClickCancelListener = onClickCancelListener;
    }

    /**
     * Cancel hides the widget even when no listener is set.
     */
    private void ClickCancelNext() {
        setVisibility(GONE);
        if (null != onClickCancelListener)
            onClickCancelListener.ClickCancel();
    }

    public interface OnClickCancelListener{
        void ClickCancel();
    }

    private OnClickOkListener onClickOkListener;

    public void setOnClickOkListener(OnClickOkListener onClickOkListener) {
        this.onClickOkListener = onClickOkListener;
    }
    /**
     * Hiding comes before the callback, so the listener sees the widget already GONE and can show
     * it again with new text.
     */
    private void ClickOkNext() {
        setVisibility(GONE);
        if (null != onClickOkListener)
            onClickOkListener.ClickOk();
    }

    public interface OnClickOkListener{
        void ClickOk();
    }
}
