/*
 * PUK unlock overlay with a PIN field and a PUK field. Tapping the background or Cancel clears the
 * PUK field and hides the overlay. OK hides it first and then validates in order: PIN length 4 to
 * 8, then PUK length exactly 8. The first check that fails fires its own listener and stops. Only
 * when both checks pass are both values handed to OnClickOKPassListener, after which both fields
 * are cleared.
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

public class PukWidget extends RelativeLayout {

    private View inflate;
    ImageView ivPukBg;
    TextView tvPukCancel, tvPukTitle, tvPukWrong, tvPukOk;
    EditText etPin, etPuk;

    public PukWidget(Context context) {
        this(context, null, 0);
    }

    public PukWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PukWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate = inflate(context, R.layout.mw_widget_puk, this);
        ivPukBg = (ImageView) inflate.findViewById(R.id.iv_puk_bg);
        // A background tap behaves like Cancel.
        ivPukBg.setOnClickListener(v -> cancel());
        tvPukCancel = (TextView) inflate.findViewById(R.id.tv_puk_cancel);
        tvPukCancel.setOnClickListener(view -> cancel());
        tvPukTitle = (TextView) inflate.findViewById(R.id.tv_puk_title);
        etPin = (EditText) inflate.findViewById(R.id.et_pin);
        etPuk = (EditText) inflate.findViewById(R.id.et_puk);
        tvPukWrong = (TextView) inflate.findViewById(R.id.tv_puk_wrong);
        tvPukOk = (TextView) inflate.findViewById(R.id.tv_puk_ok);
        // The overlay is hidden before the checks, so each outcome leaves it gone, and the caller
        // must show it again to retry.
        tvPukOk.setOnClickListener(v -> {
            setVisibility(GONE);
            String pin = etPin.getText().toString();
            // The checks stop at the first failure: a PIN of "123" fires PinDigitsWrong, and the
            // PUK is never checked even if it is also wrong.
            if (pin.length() < 4 | pin.length() > 8) {
                PinDigitsWrongNext();
                return;
            }
            String puk = etPuk.getText().toString();
            // Exactly 8 characters are needed: "12345678" passes, while "1234567" or "123456789"
            // fires PukDigitsWrong and keeps both fields' text.
            if (puk.length() != 8) {
                PukDigitsWrongNext();
                return;
            }
            // Both fields are cleared only after the listener returns, so the listener must rely
            // on its arguments.
            ClickOKPassNext(pin, puk);
            etPin.setText("");
            etPuk.setText("");
        });
    }

    /**
     * Clears only the PUK field; the PIN field keeps its text for the next time the overlay is
     * shown.
     */
    private void cancel() {
        etPuk.setText("");
        setVisibility(GONE);
    }

    /**
     * One call handles both cases: null removes the line with GONE, and any other tip makes it
     * visible and sets its text.
     */
    public void setTip(String tip) {
        if (tip == null) {
            tvPukWrong.setVisibility(GONE);
        } else {
            tvPukWrong.setVisibility(VISIBLE);
            tvPukWrong.setText(tip);
        }
    }

    /**
     * Null until set; each of the three Next helpers skips its call when its listener is missing.
     */
    private OnClickOKPassListener onClickOKPassListener;

    public void setOnClickOKPassListener(OnClickOKPassListener onClickOKPassListener) {
        this.onClickOKPassListener = onClickOKPassListener;
    }

    private void ClickOKPassNext(String pin, String puk) {
        if (onClickOKPassListener != null) {
            onClickOKPassListener.ClickOKPass(pin, puk);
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

    private OnPukDigitsWrongListener onPukDigitsWrongListener;

    public void setOnPukDigitsWrongListener(OnPukDigitsWrongListener onPukDigitsWrongListener) {
        this.onPukDigitsWrongListener = onPukDigitsWrongListener;
    }

    private void PukDigitsWrongNext() {
        if (onPukDigitsWrongListener != null) {
            onPukDigitsWrongListener.PukDigitsWrong();
        }
    }

    public interface OnClickOKPassListener {
        void ClickOKPass(String pin, String puk);
    }

    public interface OnPinDigitsWrongListener {
        void PinDigitsWrong();
    }

    public interface OnPukDigitsWrongListener {
        void PukDigitsWrong();
    }
}
