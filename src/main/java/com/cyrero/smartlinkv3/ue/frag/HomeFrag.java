/*
 * Runs the home screen: a timer task fetches SIM, connection and system status through HomeHelper
 * and fills the SIM panel, signal, battery, usage and user-count views. When a request fails, its
 * group of views goes back to a zeroed or empty state. SimWidget reports user actions through the
 * listeners set in initClick, which start a connect or disconnect or open the PIN or PUK entry
 * panel, and those panels then run UnlockPinHelper or UnlockPukHelper. Each helper's prepare
 * callback shows the loading widget lwHome and its done callback hides it. Back presses close an
 * open PIN or PUK panel before leaving the app.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.helper.HomeHelper;
import com.cyrero.smartlinkv3.helper.UnlockPinHelper;
import com.cyrero.smartlinkv3.helper.UnlockPukHelper;
import com.cyrero.smartlinkv3.utils.LinkUtils;
import com.cyrero.smartlinkv3.widget.LoadingWidget;
import com.cyrero.smartlinkv3.widget.PinWidget;
import com.cyrero.smartlinkv3.widget.PukWidget;
import com.cyrero.smartlinkv3.widget.SimWidget;
import com.cyrero.smartlinkv3.widget.WaterWidget;
import com.hiber.cons.TimerState;
import com.aldevia.xlink.bean.GetConnectionStateBean;
import com.aldevia.xlink.bean.GetSimStatusBean;
import com.aldevia.xlink.bean.GetSystemStatusBean;
import com.aldevia.xlink.helper.ConnectHelper;
import com.aldevia.xlink.helper.DisConnectHelper;

public class HomeFrag extends HomeBaseFrag {


    @BindView(R.id.sw_sim)
    SimWidget swSim;
    @BindView(R.id.tv_sim_waiting)
    TextView tvSimWaiting;
    @BindView(R.id.tv_home_time)
    TextView tvHomeTime;
    @BindView(R.id.tv_home_used)
    TextView tvHomeUsed;
    @BindView(R.id.iv_home_signal)
    ImageView ivHomeSignal;
    @BindView(R.id.tv_home_signal)
    TextView tvHomeSignal;
    @BindView(R.id.ww_home_battery)
    WaterWidget wwHomeBattery;
    @BindView(R.id.iv_home_battery_oil)
    ImageView ivHomeBatteryOil;
    @BindView(R.id.tv_home_battery)
    TextView tvHomeBattery;
    @BindView(R.id.tv_home_user)
    TextView tvHomeUser;
    @BindView(R.id.lw_home)
    LoadingWidget lwHome;
    @BindView(R.id.pw_home_pin)
    PinWidget pwHomePin;
    @BindView(R.id.pw_home_puk)
    PukWidget pwHomePuk;

    /**
     * Toast length in ms for every message here, and also the delay before the loading widget is
     * hidden after a PIN or PUK unlock finishes.
     */
    private int duration = 3000;

    @Override
    public int onInflateLayout() {
        return R.layout.mw_frag_home;
    }

    @Override
    public void initViewFinish(View contentView) {
        initView();
        initTimer();
        initClick();
    }

    private void initView() {
        // The battery wave starts at (0, 0) and later follows setCurrent from each system status,
        // or 0 from resetSystemStatus.
        wwHomeBattery.setWaveColor("#119be3");
        wwHomeBattery.setWaveSpeed(Integer.MAX_VALUE);
        wwHomeBattery.setWave(0, 0);
    }

    private void initTimer() {
        // Sets the inherited timer mode and a delay of 2000; the work done on each tick is
        // setTimerTask below.
        timerState = TimerState.ON_BUT_OFF_WHEN_HIDE_AND_PAUSE;
        timer_delay = 2000;
    }

    private void initClick() {
        // SimWidget decides which action a tap means and this fragment only supplies what each
        // action does; tapping the user count opens ConnectDevicesFrag.
        swSim.setOnToConnecetListener(this::toConnect);
        swSim.setOnToDisconnectListener(this::toDisconnect);
        swSim.setOnNoSimCardWhenPukListener(() -> toast(R.string.mw_unknow_error, duration));
        swSim.setOnPukTimeOutListener(() -> toast(R.string.mw_puk_used_up, duration));
        swSim.setOnToUnlockPinListener(this::toPin);
        swSim.setOnToUnlockPukListener(this::toPuk);
        tvHomeUser.setOnClickListener(view -> toFrag(getClass(), ConnectDevicesFrag.class, null, true));
    }

    @Override
    public void setTimerTask() {
        HomeHelper helper = new HomeHelper();
        helper.setOnRegisterFailedListener(this::resetUi);
        helper.setOnGetSimStatusFailedListener(this::resetUi);
        helper.setOnGetConnectStateFailedListener(this::resetUsageAndConn);
        helper.setOnGetSystemStatusFailedListener(this::resetSystemStatus);
        helper.setOnSimDoneListener(() -> tvSimWaiting.setVisibility(View.GONE));
        helper.setOnGetSimStatusSuccessListener(this::setUi);
        helper.setOnGetConnectStateSuccessListener(this::setUsageAndConn);
        helper.setOnGetSystemStatusSuccessListener(this::setSystemStatus);
        helper.get();
    }

    /**
     * For SIM state 0, 1, 5 or 11 both unlock panels are hidden; in any other state their
     * visibility is left alone, so a panel opened by toPin or toPuk stays open. The
     * remaining-attempt tips are refreshed on every poll: a PIN count of 3, for example, is
     * formatted into the mw_remain_time string.
     */
    private void setUi(GetSimStatusBean bean) {
        swSim.setPanel(bean);

        int state = bean.getSIMState();
        if (state == 0 | state == 1 | state == 5 | state == 11) {
            pwHomePin.setVisibility(View.GONE);
            pwHomePuk.setVisibility(View.GONE);
        }

        pwHomePin.setTip(String.format(getRootString(R.string.mw_remain_time), bean.getPinRemainingTimes()));
        pwHomePuk.setTip(String.format(getRootString(R.string.mw_remain_time), bean.getPukRemainingTimes()));
    }

    /**
     * The loading widget is shown while ConnectHelper works and hidden when it is done; a normal
     * error only adds a toast.
     */
    private void toConnect() {
        ConnectHelper helper = new ConnectHelper();
        helper.setOnPrepareHelperListener(() -> lwHome.setVisible());
        helper.setOnDoneHelperListener(() -> lwHome.setGone());
        helper.setOnNormalErrorListener(() -> toast(R.string.mw_unknow_error, duration));
        helper.connect();
    }

    /**
     * Same pattern as toConnect, using DisConnectHelper and its failure callback.
     */
    private void toDisconnect() {
        DisConnectHelper helper = new DisConnectHelper();
        helper.setOnPrepareHelperListener(() -> lwHome.setVisible());
        helper.setOnDoneHelperListener(() -> lwHome.setGone());
        helper.setOnDisConnectFailedListener(() -> toast(R.string.mw_unknow_error, duration));
        helper.disconnect();
    }

    /**
     * Opens the PIN panel and sets its listeners on each request, replacing earlier ones. A PIN of
     * the wrong length only shows a toast; an accepted one goes to toUnlockPin.
     */
    private void toPin() {
        pwHomePin.setVisibility(View.VISIBLE);
        pwHomePin.setOnPinDigitsWrongListener(() -> toast(R.string.mw_pin_4_8_digits, duration));
        pwHomePin.setOnClickOKPassListener(this::toUnlockPin);
    }

    private void toPuk() {
        pwHomePuk.setVisibility(View.VISIBLE);
        pwHomePuk.setOnPinDigitsWrongListener(() -> toast(R.string.mw_pin_4_8_digits, duration));
        pwHomePuk.setOnPukDigitsWrongListener(() -> toast(R.string.mw_puk_8_digits, duration));
        // The panel hands over (pin, puk); the keyboard is hidden first, then the values go to
        // toUnlockPuk in its declared order, puk first.
        pwHomePuk.setOnClickOKPassListener((pin, puk) -> {
            LinkUtils.hideKeyBoard(activity);
            toUnlockPuk(puk, pin);
        });
    }

    private void toUnlockPuk(String puk, String pin) {
        UnlockPukHelper helper = new UnlockPukHelper();
        helper.setOnPrepareHelperListener(() -> lwHome.setVisible());
        // The loading widget is hidden only duration (3000 ms) after the helper reports done. A
        // wrong PUK shows the wrong-PUK text, then on a new line the remaining count formatted
        // into mw_remain_time.
        helper.setOnDoneHelperListener(() -> new Handler().postDelayed(() -> lwHome.setGone(), duration));
        helper.setOnUnlockUnknowFailedListener(() -> toast(R.string.mw_unknow_error, duration));
        helper.setOnUnlockSuccessListener(() -> toast(R.string.mw_success, duration));
        helper.setOnNoRemainTimeListener(() -> toast(R.string.mw_puk_used_up, duration));
        helper.setOnRemainTimeWhenWrongListener(remain -> toast(getRootString(R.string.mw_puk_wrong) + "\n" +
                String.format(getRootString(R.string.mw_remain_time), remain), duration));
        helper.unlockPuk(puk, pin);
    }

    private void toUnlockPin(String pin) {
        UnlockPinHelper helper = new UnlockPinHelper();
        helper.setOnPrepareHelperListener(() -> lwHome.setVisible());
        // Same flow as the PUK unlock, but the delayed hide goes through runOnUiThread, so the
        // widget is changed on the UI thread.
        helper.setOnDoneHelperListener(() -> new Handler().postDelayed(() -> activity.runOnUiThread(() -> lwHome.setGone()), duration));
        helper.setOnUnLockUnknowFailedListener(() -> toast(R.string.mw_unknow_error, duration));
        helper.setOnUnlockSuccessListener(() -> toast(R.string.mw_success, duration));
        helper.setOnNoRemainTimeListener(() -> toast(R.string.mw_pin_out_3_time, duration));
        helper.setOnRemainTimeWhenWrongListener(remain -> toast(getRootString(R.string.mw_pin_wrong) + "\n" +
                String.format(getRootString(R.string.mw_remain_time), remain), duration));
        helper.unlockPin(pin);
    }

    /**
     * While charging, the charging icon shows and the wave is hidden; otherwise it is the reverse.
     * The wave level and the text take bat_cap, so 57 gives "57%". The signal text colour is set
     * again here because resetSystemStatus greys it out.
     */
    private void setSystemStatus(GetSystemStatusBean bean) {
        swSim.setCMCC(bean);

        ivHomeSignal.setImageDrawable(LinkUtils.getSignalIcon(activity, bean));
        tvHomeSignal.setTextColor(getRootColor(R.color.mw_root_color));
        tvHomeSignal.setText(LinkUtils.getSignalBand(activity, bean));

        ivHomeBatteryOil.setVisibility(LinkUtils.isCharging(bean) ?
                View.VISIBLE : View.GONE);
        wwHomeBattery.setVisibility(LinkUtils.isCharging(bean) ?
                View.GONE : View.VISIBLE);
        wwHomeBattery.setCurrent(bean.getBat_cap());
        tvHomeBattery.setText(bean.getBat_cap() + "%");

        tvHomeUser.setText(String.valueOf(bean.getTotalConnNum()));
    }

    /**
     * Shows connected time and data used from the connection state, and lets the SIM panel set its
     * connect text and button from the same bean.
     */
    private void setUsageAndConn(GetConnectionStateBean bean) {
        tvHomeTime.setText(LinkUtils.getHrMin(activity, bean));
        tvHomeUsed.setText(LinkUtils.getUsed(activity, bean));

        swSim.setConnTextAndBtn(bean);
    }

    /**
     * Reverts everything setSystemStatus fills: signal icon 0 with grey no-service text, visible
     * battery wave at 0 with "0%", and user count "0". Passing null gives the SIM panel no system
     * status.
     */
    private void resetSystemStatus() {
        swSim.setCMCC(null);

        ivHomeSignal.setImageDrawable(getRootDrawable(R.drawable.mw_home_signal_0));
        tvHomeSignal.setText(R.string.mw_no_service);
        tvHomeSignal.setTextColor(getRootColor(R.color.mw_E5E5E5));

        ivHomeBatteryOil.setVisibility(View.GONE);
        wwHomeBattery.setVisibility(View.VISIBLE);
        wwHomeBattery.setCurrent(0);
        tvHomeBattery.setText("0%");

        tvHomeUser.setText("0");
    }

    /**
     * Used when registering or reading SIM status fails: clears the SIM panel, closes both unlock
     * panels and zeroes usage.
     */
    private void resetUi() {
        resetSim();
        resetUsageAndConn();
    }

    private void resetSim() {
        swSim.setPanel(null);
        pwHomePin.setVisibility(View.GONE);
        pwHomePuk.setVisibility(View.GONE);
    }

    /**
     * Shows zero hours and minutes from LinkUtils and "0.00" followed by the MB unit string; null
     * clears the SIM panel's connection text and button.
     */
    private void resetUsageAndConn() {
        swSim.setConnTextAndBtn(null);

        tvHomeTime.setText(LinkUtils.set_Hrs_Min(activity, 0, 0));
        tvHomeUsed.setText("0.00" + getRootString(R.string.mw_MB));
    }

    @Override
    public boolean onBackPressed() {
        if (pwHomePin.getVisibility() == View.VISIBLE) {
            pwHomePin.setVisibility(View.GONE);
            return true;
        }
        if (pwHomePuk.getVisibility() == View.VISIBLE) {
            pwHomePuk.setVisibility(View.GONE);
            return true;
        }

        killAllActivitys();
        return true;
    }

    @Override
    public boolean onBackPresss() {
        return false;
    }

    @Override
    public boolean showTab() {
        return true;
    }
}
