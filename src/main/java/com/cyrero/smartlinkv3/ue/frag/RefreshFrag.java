/*
 * Waits for the device to become reachable. While Wi-Fi is on, a 1500 ms timer requests system
 * info, and the first success turns the timer off and moves to SplashFrag. The button opens the
 * system Wi-Fi settings.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrero.smartlinkv3.R;
import com.hiber.cons.TimerState;
import com.aldevia.xlink.helper.GetSystemInfoHelper;
import com.aldevia.xlink.utils.SmartUtils;

public class RefreshFrag extends HomeBaseFrag {
    @BindView(R.id.tv_refresh_btn) TextView tvRefreshBtn;

    @Override public int onInflateLayout() {
        return R.layout.mw_frag_refresh;
    }

    @Override public boolean showTab() {
        return false;
    }

    @Override
    public void initViewFinish(View parent) {
        timer_period = 1500;
        timerState = TimerState.ON_BUT_OFF_WHEN_HIDE_AND_PAUSE;
        initClick();
    }

    /**
     * Returns false, so back is not consumed here.
     */
    @Override public boolean onBackPresss() {
        return false;
    }

    private void initClick(){
        tvRefreshBtn.setOnClickListener(v -> {
            startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
        });
    }

    @Override public void setTimerTask() {
        // No request is made while Wi-Fi is off; the tick simply returns.
        if(!SmartUtils.isWifiOn(activity)){
            return;
        }
        GetSystemInfoHelper helper = new GetSystemInfoHelper();
        helper.setOnGetSystemInfoSuccessListener(bean -> {
            // The timer state is set to OFF_ALL before leaving, and RefreshFrag is passed in the
            // class array given to toFrag.
            timerState = TimerState.OFF_ALL;
            toFrag(getClass(),SplashFrag.class,null,true,0,new Class[]{RefreshFrag.class});
        });
        helper.get();
    }
}
