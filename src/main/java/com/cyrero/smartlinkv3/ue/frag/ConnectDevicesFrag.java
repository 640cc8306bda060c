/*
 * Shows two device lists, connected and blocked, each in its own RecyclerView and adapter, with a
 * heading that counts it. One long-lived DevicesHelper fetches both lists. Its success callbacks
 * replace the list fields, rewrite the headings and pass the data to the adapters. setTimerTask
 * and the refresh icon both call that helper. Rename, block and unblock each build a fresh
 * DevicesHelper whose prepare and done callbacks show and hide the loading widget. The isEditing
 * flag is set when a name edit starts and cleared when the rename request finishes, and it stops
 * setTimerTask from reloading mid-edit.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.adapter.DevicesBlockedAdapter;
import com.cyrero.smartlinkv3.adapter.DevicesConnectedAdapter;
import com.cyrero.smartlinkv3.helper.DevicesHelper;
import com.cyrero.smartlinkv3.widget.LoadingWidget;
import com.hiber.cons.TimerState;
import com.aldevia.xlink.bean.GetBlockDeviceListBean;
import com.aldevia.xlink.bean.GetConnectedDeviceListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 已连接的设备
 */

public class ConnectDevicesFrag extends HomeBaseFrag {

    @BindView(R.id.tv_devices_back)
    ImageView ivDevicesBack;
    @BindView(R.id.iv_devices_refresh)
    ImageView ivDevicesRefresh;
    @BindView(R.id.tv_devices_connected)
    TextView tvDevicesConnected;
    @BindView(R.id.rcv_devices_connected)
    RecyclerView rcvDevicesConnected;
    @BindView(R.id.tv_devices_blocked)
    TextView tvDevicesBlocked;
    @BindView(R.id.rcv_devices_blocked)
    RecyclerView rcvDevicesBlocked;
    @BindView(R.id.wd_loading)
    LoadingWidget wdLoading;

    private DevicesConnectedAdapter connectedAdapter;

    /**
     * Starts empty so the adapter has a list before the first fetch. Each fetch result replaces it
     * with a new list rather than filling it in place.
     */
    List<GetConnectedDeviceListBean.ConnectedListBean> devicesConnectedLists = new ArrayList<>();
    private DevicesBlockedAdapter blockedAdapter;

    List<GetBlockDeviceListBean.BlockListBean> devicesBlockedLists = new ArrayList<>();
    private DevicesHelper devicesHelper;
    /**
     * True from the adapter's editing callback until the rename request's done callback.
     * setTimerTask fetches nothing while it is true.
     */
    private boolean isEditing;


    @Override
    public int onInflateLayout() {
        return R.layout.mw_frag_connect_devices;
    }

    @Override
    public void onNexts(Object data, View convertView, String tag) {
        super.onNexts(data, convertView, tag);
    }

    @Override
    public boolean onBackPresss() {
        // Navigates to HomeFrag, and true reports the press as handled.
        toFrag(getClass(), HomeFrag.class, null, false);
        return true;
    }

    @Override
    public void initViewFinish(View convertView) {
        super.initViewFinish(convertView);
        setViewAttr();
        // The adapters are built before createHelper because the helper's callbacks call notifys
        // on connectedAdapter and blockedAdapter.
        setDevicesConnectedAdapter();
        setDevicesBlockedAdapter();
        createHelper();
        initClick();

        // Inherited timer settings: a mode and a 3000 ms period for the timer whose task is the
        // setTimerTask override below.
        timerState = TimerState.ON_BUT_OFF_WHEN_HIDE_AND_PAUSE;
        timer_period = 3000;
    }

    private void setViewAttr() {
        // Both lists get the same settings. Fixed size lets RecyclerView skip re-measuring itself
        // when items change, and nested scrolling is off so neither list scrolls on its own inside
        // its parent.
        rcvDevicesConnected.setHasFixedSize(true);
        rcvDevicesConnected.setNestedScrollingEnabled(false);
        rcvDevicesBlocked.setHasFixedSize(true);
        rcvDevicesBlocked.setNestedScrollingEnabled(false);
    }

    @Override
    public void setTimerTask() {
        super.setTimerTask();

        // Skips the reload while a name is being edited, so a polled result cannot replace the
        // rows being edited.
        if (!isEditing) {
            devicesHelper.getConnectDevicesList();
            devicesHelper.getBlockDevicesList();
        }

    }

    private void createHelper() {
        devicesHelper = new DevicesHelper();
        // Receives the new connected list, replaces the field, formats its size into the heading
        // and hands the list to the adapter. For example, a list of 3 fills 3 into the
        // mw_connected_devices text.
        devicesHelper.setOnGetConnectDevicesListSuccessListener((list) -> {
            devicesConnectedLists = list;
            int size = devicesConnectedLists.size();
            String tips = String.format(getString(R.string.mw_connected_devices), size);

            tvDevicesConnected.setText(tips);
            connectedAdapter.notifys(devicesConnectedLists);

        });

        // Same steps for blocked devices, with mw_blocked_devices for the heading.
        devicesHelper.setOnGetBlockedDevicesListSuccessListener((list -> {
            devicesBlockedLists = list;
            int size = devicesBlockedLists.size();
            String tips = String.format(getString(R.string.mw_blocked_devices), size);
            tvDevicesBlocked.setText(tips);
            blockedAdapter.notifys(devicesBlockedLists);
        }));

    }

    private void setDevicesConnectedAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        rcvDevicesConnected.setLayoutManager(layoutManager);
        connectedAdapter = new DevicesConnectedAdapter(activity, devicesConnectedLists);
        // Editing started: isEditing pauses polling, the refresh icon is hidden so no manual
        // reload can start, and the adapter redraws with the list it passed.
        connectedAdapter.setOnEdittingListener((lists) -> {
            isEditing = true;
            ivDevicesRefresh.setVisibility(View.GONE);
            connectedAdapter.notifys(lists);
        });

        // Edit confirmed: the refresh icon returns and the new name is sent. isEditing stays true
        // until that request's done callback.
        connectedAdapter.setOnEditFinishListener((macAddress, deviceName, deviceType) -> {
            ivDevicesRefresh.setVisibility(View.VISIBLE);
            commitNewDevicesName(macAddress, deviceName, deviceType);
        });

        // The adapter reports an invalid name, and this only shows a toast.
        connectedAdapter.setOnEditWrongListener(() -> {
            toast(R.string.mw_device_name_invalid, 2000);
        });

        // Block button on a connected row.
        connectedAdapter.setOnclickBlockListener((bean) -> {
            blockDevices(bean);
        });
        rcvDevicesConnected.setAdapter(connectedAdapter);

    }

    private void setDevicesBlockedAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        rcvDevicesBlocked.setLayoutManager(layoutManager);

        blockedAdapter = new DevicesBlockedAdapter(activity, devicesBlockedLists);
        // Unblock button on a blocked row.
        blockedAdapter.setOnclickUnblockListener((bean) -> {
            unBlockDevices(bean);
        });

        rcvDevicesBlocked.setAdapter(blockedAdapter);

    }

    private void initClick() {
        ivDevicesBack.setOnClickListener((v) -> {
            onBackPresss();
        });
        ivDevicesRefresh.setOnClickListener((v) -> {
            updaterRefrsh();
        });
    }

    /**
     * Shows loading, requests both lists, then hides loading after a fixed 2000 ms whether or not
     * the fetches have answered. The lists change when their callbacks fire.
     */
    private void updaterRefrsh() {
        showLoading();
        devicesHelper.getConnectDevicesList();
        devicesHelper.getBlockDevicesList();
        new Handler().postDelayed(() -> {
            hideLoading();
        }, 2000);

    }

    /**
     * Uses its own DevicesHelper so the rename callbacks are kept apart from the polling helper's
     * list callbacks. The done callback clears isEditing, which lets setTimerTask fetch again.
     * Success does nothing extra, so the new name shows once a later fetch returns it.
     */
    private void commitNewDevicesName(String macAddress, String deviceName, int device_type) {
        DevicesHelper helper = new DevicesHelper();
        helper.setOnPrepareHelperListener(() -> {
            showLoading();
        });
        helper.setOnDoneHelperListener(() -> {
            isEditing = false;
            hideLoading();
        });
        helper.setOnSetDeviceNameSuccessListener(() -> {

        });
        helper.setOnSetDeviceNameFailListener(() -> {
            toast(R.string.mw_could_not_set, 2000);
        });
        helper.setDeviceName(macAddress, deviceName, device_type);
    }

    /**
     * On success the shared devicesHelper re-fetches both lists, so the device moves from the
     * connected list to the blocked list once those results arrive. A missing device and a failed
     * block give the same toast.
     */
    private void blockDevices(GetConnectedDeviceListBean.ConnectedListBean bean) {
        DevicesHelper helper = new DevicesHelper();
        helper.setOnPrepareHelperListener(() -> {
            showLoading();
        });
        helper.setOnDoneHelperListener(() -> {
            hideLoading();
        });
        helper.setOnDeviceNotExistListener(() -> {
            toast(R.string.mw_could_not_set, 2000);
        });
        helper.setOnBlockFailedListener(() -> {
            toast(R.string.mw_could_not_set, 2000);
        });
        helper.setOnBlockSuccessListener(() -> {
            devicesHelper.getConnectDevicesList();
            devicesHelper.getBlockDevicesList();
        });
        helper.block(bean.getDeviceName(), bean.getMacAddress());
    }

    /**
     * Mirror of blockDevices for the blocked list: success re-fetches both lists, and a missing
     * device and a failure share one toast.
     */
    private void unBlockDevices(GetBlockDeviceListBean.BlockListBean bean) {
        DevicesHelper helper = new DevicesHelper();
        helper.setOnPrepareHelperListener(() -> {
            showLoading();
        });
        helper.setOnDoneHelperListener(() -> {
            hideLoading();
        });
        helper.setOnDeviceNotExistListener(() -> {
            toast(R.string.mw_could_not_set, 2000);
        });
        helper.setOnUnBlockFailedListener(() -> {
            toast(R.string.mw_could_not_set, 2000);
        });

        helper.setOnUnBlockSuccessListener(() -> {
            devicesHelper.getConnectDevicesList();
            devicesHelper.getBlockDevicesList();
        });
        helper.unBlock(bean.getDeviceName(), bean.getMacAddress());
    }

    /**
     * The refresh icon is hidden while loading and restored by hideLoading, so the two stay in
     * step.
     */
    private void showLoading() {
        wdLoading.setVisible();
        ivDevicesRefresh.setVisibility(View.GONE);
    }


    private void hideLoading() {
        wdLoading.setGone();
        ivDevicesRefresh.setVisibility(View.VISIBLE);

    }

    @Override
    public boolean showTab() {
        // No tab bar on this page. HomeBaseFrag.onNexts sends this value.
        return false;
    }
}
