/*
 * Lets the user view and change the network mode and network selection, search for networks and
 * register one from the results. Tapping either settings row fills the shared NetworkWidget picker
 * with the matching label array and sends the picked position to setNetworkMode or
 * setNetworkSelectMode. Each of those hides the picker and hands the position to a new
 * NetworkHelper. A 3000 ms timer runs setTimerTask, which refreshes the two value labels and polls
 * search results into the SearchNetworkAdapter. The first settings read that reports a SIM also
 * starts a search, guarded by isSearchBefore.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.adapter.NetworkAdapter;
import com.cyrero.smartlinkv3.adapter.SearchNetworkAdapter;
import com.cyrero.smartlinkv3.helper.NetworkHelper;
import com.cyrero.smartlinkv3.widget.LoadingWidget;
import com.cyrero.smartlinkv3.widget.NetworkWidget;
import com.cyrero.smartlinkv3.widget.SearchLoadingWidget;
import com.hiber.cons.TimerState;
import com.hiber.tools.layout.PercentRelativeLayout;

public class NetworkFrag extends HomeBaseFrag {

    @BindView(R.id.rl_network_mode) PercentRelativeLayout prlNetworkMode;
    @BindView(R.id.rl_network_selection) PercentRelativeLayout prlNetworkSelection;
    @BindView(R.id.tv_net_mode_value) TextView tvNetModeValue;
    @BindView(R.id.tv_net_selection_value) TextView tvNetSelectionValue;
    @BindView(R.id.rv_net_work) RecyclerView rclView;
    @BindView(R.id.nw_network) NetworkWidget nwWidget;
    @BindView(R.id.lw_network) LoadingWidget wdLoading;
    @BindView(R.id.nl_search_network_loading) SearchLoadingWidget wdSerarchNetwork;
    @BindView(R.id.iv_devices_back) ImageView ivBack;

    /**
     * Labels for network mode. The picked position in this array is passed to setNetworkMode, and
     * the network_preference read back indexes it, so the order matters.
     */
    private int[] networkModeArray = {R.string.mw_auto,R.string.mw_2g_only,R.string.mw_3g_only,R.string.mw_4g_only};
    /**
     * Labels for the selection mode. They are indexed by the position sent to setNetworkSelectMode
     * and by the network_selection value read back.
     */
    private int[] networSelectArray = {R.string.mw_auto,R.string.mw_manual};

    private SearchNetworkAdapter adapter;

    /**
     * Becomes true after the first successful settings read, so the automatic search in
     * getNetworkSetting runs only on that first read, unless other code resets this public flag.
     */
    public boolean isSearchBefore = false;

    @Override public int onInflateLayout() {
        return R.layout.mw_frag_network;
    }

    @Override public void onNexts(Object obj, View view, String command) {
        super.onNexts(obj, view, command);
    }

    @Override public boolean showTab() {
        return false;
    }

    /**
     * Wires the clicks and the result list, then sets the 3000 ms period and the timer state used
     * for setTimerTask.
     */
    @Override public void initViewFinish(View parent) {
        super.initViewFinish(parent);
        initClick();
        initRecycler();
        timer_period = 3000;
        timerState = TimerState.ON_BUT_OFF_WHEN_HIDE_AND_PAUSE;
    }

    private void initRecycler(){
        rclView.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false));
        adapter = new SearchNetworkAdapter(activity);
        rclView.setAdapter(adapter);
        // Tapping a search result passes its network id straight to registerNetwork.
        adapter.setOnItemClickListener(this::registerNetwork);
    }

    private void initClick(){
        // Both rows share one NetworkWidget, so each click rebinds the data and replaces the
        // listener before showing it. The listener uses only the tapped position.
        prlNetworkMode.setOnClickListener(v -> {
            nwWidget.bindData(activity, networkModeArray, NetworkAdapter.NetworkType.NETWORKMODE);
            nwWidget.setOnClickThenListener((data, position, type) -> setNetworkMode(position));
            nwWidget.setVisibility(View.VISIBLE);
        });

        prlNetworkSelection.setOnClickListener(v -> {
            nwWidget.bindData(activity, networSelectArray, NetworkAdapter.NetworkType.NETWORKSELECTION);
            nwWidget.setOnClickThenListener((data, position, type) -> setNetworkSelectMode(position));
            nwWidget.setVisibility(View.VISIBLE);
        });

        ivBack.setOnClickListener(v -> onBackPresss());
    }

    /**
     * Back first closes the picker if it is open; otherwise it goes to SettingFrag. Both paths
     * return true.
     */
    @Override public boolean onBackPresss(){
        if(nwWidget.getVisibility() == View.VISIBLE){
            nwWidget.setVisibility(View.GONE);
            return true;
        }
        toFrag(getClass(), SettingFrag.class, false,false);
        return true;
    }

    /**
     * 设置网络模式
     * @param pisition 网络模式的位置
     */
    public void setNetworkMode(int pisition){
        // Hides the picker, shows the loading widget between the helper's prepare and done
        // callbacks, and maps each outcome to a toast. Both disconnect-related callbacks show the
        // same message.
        nwWidget.setVisibility(View.GONE);
        NetworkHelper networkHelper = new NetworkHelper();
        networkHelper.setOnPrepareHelperListener(()-> wdLoading.setVisible());
        networkHelper.setOnDoneHelperListener(()-> wdLoading.setGone());
        networkHelper.setOnSimUnavailableListener(()-> toast(R.string.mw_invalid_sim,2000));
        networkHelper.setOnJustCanSetWhenDisconListener(() -> toast(R.string.mw_disconnect_first,2000));
        networkHelper.setOnSetNetworkFailListener(()-> toast(R.string.mw_unknow_error,2000));
        networkHelper.setOnSetNetworkSuccessListener(()-> toast(R.string.mw_success,2000));
        networkHelper.setOnNeedSimDisConnectListener(() -> toast(R.string.mw_disconnect_first,2000));
        networkHelper.setNetworkMode(pisition);
    }

    /**
     * 设置网络的选择模式
     */
    public void setNetworkSelectMode(int position){
        nwWidget.setVisibility(View.GONE);
        NetworkHelper networkHelper = new NetworkHelper();
        networkHelper.setOnPrepareHelperListener(()-> wdLoading.setVisible());
        networkHelper.setOnDoneHelperListener(()-> wdLoading.setGone());
        networkHelper.setOnSimUnavailableListener(()-> toast(R.string.mw_invalid_sim,2000));
        networkHelper.setOnJustCanSetWhenDisconListener(() -> toast(R.string.mw_disconnect_first,2000));
        networkHelper.setOnSetNetworkFailListener(()-> toast(R.string.mw_unknow_error,2000));
        networkHelper.setOnNeedSimDisConnectListener(() -> toast(R.string.mw_disconnect_first,2000));
        // Unlike setNetworkMode, success here also empties the result list. The helper may also
        // ask for a search through the next listener, which runs searchNetwork.
        networkHelper.setOnSetNetworkSuccessListener(()->{
            toast(R.string.mw_success,2000);
            adapter.clearAndNotify();
        });
        networkHelper.setOnNeedSearchNetworkListener(() -> searchNetwork());
        networkHelper.setNetworkSelectMode(position);
    }

    /**
     * 搜索网络
     */
    public void searchNetwork(){
        NetworkHelper networkHelper = new NetworkHelper();
        networkHelper.setOnSimUnavailableListener(() -> toast(R.string.mw_invalid_sim,2000));
        // While searching, the search loading widget takes the place of the result list, and the
        // done callback swaps them back. The fail and start-success callbacks have empty bodies.
        networkHelper.setOnPrepareHelperListener(() -> {
            wdSerarchNetwork.setVisible();
            rclView.setVisibility(View.GONE);
        });
        networkHelper.setOnDoneHelperListener(() -> {
            wdSerarchNetwork.setGone();
            rclView.setVisibility(View.VISIBLE);
        });
        networkHelper.setOnSearchFailListener(()->{});
        networkHelper.setOnStartSearchSuccessListener(()->{});
        networkHelper.startSearchNetwork(activity);
    }

    /**
     * Runs on every timer tick. When the helper's poll returns results, it hides the search
     * loading widget, shows the list and passes the data to the adapter.
     */
    private void getSearchNetwrokResult(){
        NetworkHelper networkHelper = new NetworkHelper();
        networkHelper.setOnSearchNetworkResultSuccessListener(data -> {
            wdSerarchNetwork.setGone();
            rclView.setVisibility(View.VISIBLE);
            adapter.notify(data);
        });
        networkHelper.startPollGetSearchNetworkResult();
    }

    /**
     * 注册某个网络
     */
    public void registerNetwork(final int networkId){
        NetworkHelper networkHelper = new NetworkHelper();
        networkHelper.setOnPrepareHelperListener(() -> wdLoading.setVisible());
        networkHelper.setOnDoneHelperListener(() -> wdLoading.setGone());
        // After a successful registration the result list is emptied before the success toast.
        networkHelper.setOnRegisterSuccessListener(()-> {
            adapter.clearAndNotify();
            toast(R.string.mw_success,2000);
        });
        networkHelper.setOnRegisterFailListener(() -> toast(R.string.mw_failed,2000));
        networkHelper.registerNetwork(networkId);
    }

    /**
     * Each tick refreshes the settings labels and polls search results, each through its own new
     * helper.
     */
    @Override public void setTimerTask() {
        super.setTimerTask();
        getNetworkSetting();
        getSearchNetwrokResult();
    }

    /**
     * 获取网络设置
     */
    public void getNetworkSetting() {
        NetworkHelper networkHelper = new NetworkHelper();
        networkHelper.setOnGetNetworkSettingsSuccessListener((network_preference, network_selection, isSim) -> {
            // A network_preference past the end of the array shows mw_error instead. For example,
            // 3 shows mw_4g_only, while 5 with four labels shows the error text.
            tvNetModeValue.setText(networkModeArray.length > network_preference ? networkModeArray[network_preference] : R.string.mw_error);
            tvNetSelectionValue.setText(networSelectArray[network_selection]);
            // The first successful read that reports a SIM starts a search. The flag is set on
            // both branches, so later reads do not search again.
            if(isSim && isSearchBefore == false){
                isSearchBefore = true;
                searchNetwork();
            }else {
                isSearchBefore = true;
            }
        });
        networkHelper.setOnGetNetworkSettingFailListener(()-> toast(R.string.mw_unknow_error,2000));
        networkHelper.getNetworkSetting();
    }
}
