/*
 * PIN entry overlay. Tapping the background or Cancel clears the field and hides the overlay. OK
 * first hides it, then checks the length of the entered text. A length of 4 to 8 characters goes
 * to OnClickOKPassListener and the field is cleared; any other length fires
 * OnPinDigitsWrongListener and keeps the text. The error line is driven from outside through
 * setTip and showOrHideTip.
 */
package com.cyrero.smartlinkv3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrero.smartlinkv3.R;

public class PinWidget extends RelativeLayout {

    private View inflate;
    ImageView ivPinBg;
    TextView tvPinCancel, tvPinTitle, tvPinWrong, tvPinOk;
    EditText etPin;

    public PinWidget(Context context) {
        this(context, null, 0);
    }

    public PinWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate = inflate(context, R.layout.mw_widget_pin, this);
        ivPinBg = (ImageView) inflate.findViewById(R.id.iv_pin_bg);
        // A tap on the background does the same as Cancel.
        ivPinBg.setOnClickListener(view -> reset());
        tvPinCancel = (TextView) inflate.findViewById(R.id.tv_pin_cancel);
        tvPinCancel.setOnClickListener(view -> reset());
        tvPinTitle = (TextView) inflate.findViewById(R.id.tv_pin_title);
        etPin = (EditText) inflate.findViewById(R.id.et_pin);
        tvPinWrong = (TextView) inflate.findViewById(R.id.tv_pin_wrong);
        tvPinOk = (TextView) inflate.findViewById(R.id.tv_pin_ok);
        // The overlay is hidden before validation, so every outcome leaves it gone, and a caller
        // that wants to prompt again must show it.
        tvPinOk.setOnClickListener(v -> {
            setVisibility(GONE);
            String pin = etPin.getText().toString();
            // The range is inclusive: "1234" and "12345678" pass, while "123" and "123456789"
            // fail. Only the length is counted here, not whether the characters are digits.
            if (pin.length() < 4 | pin.length() > 8) {
                PinDigitsWrongNext();
                return;
            }
            ClickOKPassNext(pin);
            // The field is cleared after the listener returns, so the listener must use its
            // argument.
            etPin.setText("");
        });
    }

    private void reset() {
        etPin.setText("");
        setVisibility(GONE);
    }

    /**
     * A null tip hides the line with GONE. A non-null tip only changes the text and leaves
     * visibility as it is, so pair it with showOrHideTip(true) to display it.
     */
    public void setTip(String tip) {
        if (tip == null) {
            tvPinWrong.setVisibility(GONE);
        } else {
            tvPinWrong.setText(tip);
        }
    }

    public void showOrHideTip(boolean flag) {
        // false uses INVISIBLE, which keeps the line's space in the layout, whereas setTip(null)
        // uses GONE, which removes it.
        tvPinWrong.setVisibility(flag ? VISIBLE : INVISIBLE);
    }

    private OnClickOKPassListener onClickOKPassListener;

    public void setOnClickOKPassListener(OnClickOKPassListener onClickOKPassListener) {
        this.onClickOKPassListener = onClickOKPassListener;
    }

    private void ClickOKPassNext(String pin) {
        if (onClickOKPassListener != null) {
            onClickOKPassListener.ClickOKPass(pin);
        }
    }

    private OnPinDigitsWrongListener onPinDigitsWrongListener;

    public void setOnPinDigitsWrongListener(OnPinDigitsWrongListener onPinDigitsWrongListener) {
        this.onPinDigitsWrongListener = onPinDigitsWrongListener;
    }

    private void PinDigitsWrongNext() {
        if (onPinDigitsWrongListener != null) {
            onPinDigitsWrongListener.PinDigitsWrong();
        }
    }

    public interface OnClickOKPassListener {
        void ClickOKPass(String pin);
    }

    public interface OnPinDigitsWrongListener {
        void PinDigitsWrong();
    }
}
