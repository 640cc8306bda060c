/*
 * Shows a list of device actions and routes each tapped row by its position. Three positions open
 * other fragments, one checks SIM status before opening the PIN page, one opens the gateway
 * address in a browser, and two send reboot or power-off requests. Each request builds its own
 * helper, attaches prepare, done, success and failure listeners, then starts it. lwDevices shows
 * on prepare and hides 12000 ms after done.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.adapter.DevicesAdapter;
import com.cyrero.smartlinkv3.utils.LinkUtils;
import com.cyrero.smartlinkv3.utils.RootCons;
import com.cyrero.smartlinkv3.widget.LoadingWidget;
import com.aldevia.xlink.helper.GetSimStatusHelper;
import com.aldevia.xlink.helper.SetDevicePowerOffHelper;
import com.aldevia.xlink.helper.SetDeviceRebootHelper;
import com.aldevia.xlink.utils.SmartUtils;

public class DevicesFrag extends HomeBaseFrag {

    @BindView(R.id.iv_devices_back)
    ImageView ivDevicesBack;
    @BindView(R.id.rcv_devices)
    RecyclerView rcvDevices;
    @BindView(R.id.lw_devices)
    LoadingWidget lwDevices;

    /**
     * Adapter row positions matched in the click switch. A position with no case does nothing.
     */
    private final int SYSTEM_INFO_FRAG = 0;
    private final int UPDATE_FRAG = 1;
    private final int BACKUP_RESTORE_FRAG = 2;
    private final int PIN_FRAG = 3;
    private final int WEB_FRAG = 4;
    private final int RESTART_FRAG = 5;
    private final int POWER_OFF_FRAG = 6;

    /**
     * Toast length in ms. Reboot and power off also use four times it, 12000 ms, as the delay
     * before the loading widget hides.
     */
    private int duration = 3000;

    @Override
    public int onInflateLayout() {
        return R.layout.mw_frag_devices;
    }

    @Override
    public void initViewFinish(View convertView) {
        initView();
    }

    private void initView() {
        ivDevicesBack.setOnClickListener((v) -> {
            onBackPresss();
        });
        DevicesAdapter adapter = new DevicesAdapter(activity);
        rcvDevices.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter.setOnClickItemListener((position) -> {
            switch (position) {
                case SYSTEM_INFO_FRAG:
                    toFrag(getClass(), SystemInfoFrag.class, null, true);
                    break;

                case UPDATE_FRAG:
                    toFrag(getClass(), UpdateFrag.class, null, true);
                    break;

                case BACKUP_RESTORE_FRAG:
                    toFrag(getClass(), BackupFrag.class, null, true);
                    break;

                case PIN_FRAG:
                    to_pin_enable();
                    break;

                case WEB_FRAG:
                    to_192_168_x();
                    break;

                case RESTART_FRAG:
                    reboot();
                    break;

                case POWER_OFF_FRAG:
                    powerOff();
                    break;


            }

        });
        rcvDevices.setAdapter(adapter);
    }

    /**
     * Requests SIM status and acts on bean.getSIMState(). Each listed state other than 7 shows a
     * toast, states 2, 3 and 4 share one, and a state not listed does nothing. A request error
     * shows the same toast as state 0.
     */
    private void to_pin_enable() {
        GetSimStatusHelper helper = new GetSimStatusHelper();
        helper.setOnGetSimStatusSuccessListener((bean) -> {
            int simStatus = bean.getSIMState();
            // only a ready SIM (state 7) opens the PIN page
            switch (simStatus) {
                case 11:
                    toast(R.string.mw_sim_initing, duration);
                    break;

                case 6:
                    toast(R.string.mw_invalid_sim, duration);
                    break;

                case 2:
                case 3:
                case 4:
                    toast(R.string.mw_verify_pin_in_home, duration);
                    break;

                case 1:
                    toast(R.string.mw_sim_detected, duration);
                    break;

                case 0:
                    toast(R.string.mw_no_sim, duration);
                    break;

                case 5:
                    toast(R.string.mw_puk_used_up, duration);
                    break;

                case 7:
                    toFrag(getClass(), PinEnableFrag.class, null, true);
                    break;

            }

        });
        helper.setOnNormalErrorListener(() -> {
            toast(R.string.mw_no_sim, duration);
        });
        helper.get();
    }

    /**
     * Joins RootCons.HTTP with the Wi-Fi gateway address from SmartUtils and opens the result
     * through LinkUtils.
     */
    private void to_192_168_x() {
        String gateway = RootCons.HTTP + SmartUtils.getWIFIGateWay(activity);
        LinkUtils.openWebSite(activity, gateway);
    }

    /**
     * Loading shows on prepare. The done callback waits duration * 4 = 12000 ms before hiding it,
     * and success and failure each add their own toast.
     */
    private void reboot() {
        SetDeviceRebootHelper helper = new SetDeviceRebootHelper();
        helper.setOnPrepareHelperListener(() -> {
            lwDevices.setVisible();
        });
        helper.setOnDoneHelperListener(() -> {
            new Handler().postDelayed(() -> {
                lwDevices.setGone();
            }, duration * 4);
        });
        helper.setOnRebootSuccessListener(() -> {
            toast(R.string.mw_reboot_success, duration);
        });
        helper.setOnRebootFailedListener(() -> {
            toast(R.string.mw_reboot_failed, duration);
        });
        helper.set();
    }

    /**
     * Same flow as reboot, with the power-off helper and its messages.
     */
    private void powerOff() {
        SetDevicePowerOffHelper helper = new SetDevicePowerOffHelper();
        helper.setOnPrepareHelperListener(() -> {
            lwDevices.setVisible();
        });
        helper.setOnDoneHelperListener(() -> {
            new Handler().postDelayed(() -> {
                lwDevices.setGone();
            }, duration * 4);
        });
        helper.setOnPowerOffSuccessListener(() -> {
            toast(R.string.mw_power_off_success, duration);
        });

        helper.setOnPowerOffFailedListener(() -> {
            toast(R.string.mw_power_off_failed, duration);
        });
        helper.set();
    }

    @Override
    public boolean onBackPresss() {
        // Back goes to SettingFrag and is reported as handled.
        toFrag(getClass(), SettingFrag.class, null, false);
        return true;
    }

    @Override
    public boolean showTab() {
        return false;
    }
}
