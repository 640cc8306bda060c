/*
 * Shows whether the SIM PIN lock is on and lets the user toggle it after entering the PIN. A 2000
 * ms timer polls the SIM status, sets the remaining-tries tip on the PinWidget and picks the
 * pressed or unpressed drawable for the toggle button. Tapping the button opens the PinWidget, and
 * a passed OK hands the PIN to changePinState. changePinState reads the button's current drawable
 * to decide whether to request enable or disable.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.helper.ChangePinStateHelper;
import com.cyrero.smartlinkv3.widget.LoadingWidget;
import com.cyrero.smartlinkv3.widget.PinWidget;
import com.hiber.cons.TimerState;
import com.aldevia.xlink.helper.GetSimStatusHelper;

public class PinEnableFrag extends HomeBaseFrag {

    @BindView(R.id.iv_pincode_back) ImageView ivPincodeBack;
    @BindView(R.id.iv_pincode_btn) ImageView ivPincodeBtn;
    @BindView(R.id.pw_pin_enable) PinWidget pwPinEnable;
    @BindView(R.id.lw_pin_enable) LoadingWidget lwPinEnable;
    /**
     * Loaded once in initRes. changePinState compares the button's drawable to btn_pressed by
     * reference, so the button must hold these exact instances.
     */
    private Drawable btn_pressed,btn_unpressed;
    /**
     * Toast duration shared by every message on this screen.
     */
    private int duration = 3000;

    @Override public int onInflateLayout() {
        return R.layout.mw_frag_pin_enable;
    }
    @Override public boolean showTab() {
        return false;
    }
    @Override public boolean onBackPresss() {
        if(pwPinEnable.getVisibility() == View.VISIBLE){
            pwPinEnable.setVisibility(View.GONE);
            return true;
        }
       toFrag(getClass(), DevicesFrag.class,null,false);
        return true;
    }

    /**
     * Sets a 2000 ms timer period and the timer state, and loads the drawables before wiring the
     * clicks.
     */
    @Override public void initViewFinish(View parent) {
        timerState = TimerState.ON_BUT_OFF_WHEN_HIDE_AND_PAUSE;
        timer_period = 2000;
        initRes();
        initClick();
    }

    private void initRes(){
        btn_pressed = getRootDrawable(R.drawable.mw_btn_pressed);
        btn_unpressed = getRootDrawable(R.drawable.mw_btn_unpressed);
    }

    private void initClick(){
        ivPincodeBack.setOnClickListener(v -> onBackPresss());
        ivPincodeBtn.setOnClickListener(v -> {
            pwPinEnable.setVisibility(View.VISIBLE);
        });
        pwPinEnable.setOnPinDigitsWrongListener(()->{
            toast(R.string.mw_pin_4_8_digits,duration);
        });
        pwPinEnable.setOnClickOKPassListener(this::changePinState);
    }

    @Override public void setTimerTask() {
        getPin();
    }

    private void getPin(){
        GetSimStatusHelper getSimStatusHelper = new GetSimStatusHelper();
        getSimStatusHelper.setOnGetSimStatusSuccessListener(data -> {
            int pin_state = data.getPinState();
            pwPinEnable.setTip(String.format(getRootString(R.string.mw_remain_time),data.getPinRemainingTimes()));
            // A pin state of 2 shows the pressed drawable; any other value shows the unpressed
            // one.
            ivPincodeBtn.setImageDrawable(pin_state == 2 ? btn_pressed : btn_unpressed);
        });
        // On a status error the button falls back to unpressed, so the next change requests
        // enable.
        getSimStatusHelper.setOnNormalErrorListener(() -> {
            ivPincodeBtn.setImageDrawable(btn_unpressed);
        });
        getSimStatusHelper.get();
    }

    private void changePinState(String pin){
        // A pressed button gives willEnable false; any other drawable gives true.
        boolean willEnable = ivPincodeBtn.getDrawable() == btn_pressed ? false : true;
        ChangePinStateHelper changePinStateHelper = new ChangePinStateHelper();
        changePinStateHelper.setOnPrepareListener(()-> lwPinEnable.setVisible());
        changePinStateHelper.setOnDoneListener(()-> lwPinEnable.setGone());
        changePinStateHelper.setOnUnknownListener(()-> toast(R.string.mw_unknow_error,duration));
        changePinStateHelper.setOnChangePinFailedListener(()-> toast(R.string.mw_failed,duration));
        // The enabled-but-unverified and PUK-required callbacks show the same message.
        changePinStateHelper.setOnEnableButNotVerifyListener(()-> toast(R.string.mw_verify_pin_in_home,duration));
        changePinStateHelper.setOnPukRequiredListener(()-> toast(R.string.mw_verify_pin_in_home,duration));
        changePinStateHelper.setOnPukTimeOutListener(() -> toast(R.string.mw_puk_used_up,duration));
        changePinStateHelper.setOnChangePinSuccessListener(()-> toast(R.string.mw_success,duration));
        changePinStateHelper.change(pin,willEnable);
    }
}
