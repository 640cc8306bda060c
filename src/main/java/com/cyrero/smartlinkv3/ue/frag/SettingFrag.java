/*
 * Shows the main settings list. SettingAdapter reports the position of a tapped row, which is
 * matched against the constants below to open the matching screen. The network row first checks
 * the SIM through SettingHelper and opens NetworkFrag only when the helper reports that the SIM
 * has disconnected; the other outcomes show a toast.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.adapter.SettingAdapter;
import com.cyrero.smartlinkv3.helper.SettingHelper;

public class SettingFrag extends HomeBaseFrag {
    @BindView(R.id.rcv_setting) RecyclerView rcvSetting;

    /**
     * Row positions in the adapter's list, which must follow the adapter's order. For example,
     * tapping position 2 runs checkSim instead of opening a screen directly.
     */
    private final int
            WIFI_FRAG = 0,
            ACCOUNT_FRAG = 1,
            NETWORK_FRAG = 2,
            DEVICES_FRAG = 3,
            ABOUT_FRAG = 4;

    @Override public int onInflateLayout() {
        return R.layout.mw_frag_settings;
    }

    @Override public boolean onBackPresss() {
        return false;
    }

    @Override public boolean showTab() {
        return true;
    }

    @Override public void initViewFinish(View parent) {
        initView();
    }

    private void initView(){
        SettingAdapter adapter = new SettingAdapter(activity);
        rcvSetting.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,false));
        // Positions that match no constant fall through the switch and do nothing.
        adapter.setOnClickItemListener(position -> {
            switch (position){
                case ABOUT_FRAG:
                    toFrag(getClass(),AboutFrag.class,null,true);
                    break;
                case NETWORK_FRAG:
                    checkSim();
                    break;
                case DEVICES_FRAG:
                    toFrag(getClass(),DevicesFrag.class,null,true);
                    break;
                case WIFI_FRAG:
                    toFrag(getClass(),WifiFrag.class,null,true);
                    break;
                case ACCOUNT_FRAG:
                    toFrag(getClass(),AccountFrag.class,null,true);
                    break;
            }
        });
        rcvSetting.setAdapter(adapter);
    }

    private void checkSim(){
        SettingHelper settingHelper = new SettingHelper();
        settingHelper.setOnSimNotReadyListener(()-> toast(R.string.mw_sim_not_accessible,2000));
        settingHelper.setOnNeedSimDisConnectListener(() -> toast(R.string.mw_disconnect_first,2000));
        // Only this callback navigates; the other two show messages.
        settingHelper.setOnSimHaveDisconnectListener(() -> toFrag(getClass(),NetworkFrag.class,null,true));
        settingHelper.checkSim();
    }
}
