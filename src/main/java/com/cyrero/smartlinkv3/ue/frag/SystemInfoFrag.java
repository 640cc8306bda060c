/*
 * Shows six device details as rows of a vertical list: software version, device name, IMEI, MAC
 * address, LAN IPv4 address and subnet mask. Loading is chained: LAN settings are fetched first,
 * then system info, and only that second callback fills the list. A failed request at either step
 * is replaced with placeholder text instead of an error message.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.adapter.SystemAdapter;
import com.aldevia.xlink.bean.GetLanSettingsBean;
import com.aldevia.xlink.bean.GetSystemInfoBean;
import com.aldevia.xlink.helper.GetLanSettingsHelper;
import com.aldevia.xlink.helper.GetSystemInfoHelper;

import java.util.ArrayList;
import java.util.List;

public class SystemInfoFrag extends HomeBaseFrag {
    @BindView(R.id.iv_system_back)
    ImageView ivSystemBack;
    @BindView(R.id.rcv_system_info)
    RecyclerView rcvSystemInfo;

    /**
     * Starts empty so the adapter can be built before any data arrives; sortData later replaces
     * this list object.
     */
    private List<String> datas = new ArrayList<>();
    private SystemAdapter adapter;

    @Override
    public int onInflateLayout() {
        return R.layout.mw_frag_system_info;
    }

    @Override
    public boolean showTab() {
        return false;
    }

    @Override
    public void initViewFinish(View view) {
        // initView must run before initData, because sortData calls adapter.notifys and would hit
        // a null adapter.
        ivSystemBack.setOnClickListener(view1 -> onBackPresss());
        initView();
        initData();
    }


    private void initData() {
        GetLanSettingsHelper helper = new GetLanSettingsHelper();
        helper.setOnGetLanSettingsSuccessListener(bean -> getSystemInfo(bean));
        // A LAN failure does not stop the chain; null is passed on, and sortData shows placeholder
        // addresses.
        helper.setOnNormalErrorListener(()->{
            getSystemInfo(null);
        });
        helper.get();
    }


    private void getSystemInfo(GetLanSettingsBean lanSettings){
        GetSystemInfoHelper helper = new GetSystemInfoHelper();
        helper.setOnGetSystemInfoSuccessListener(bean -> sortData(bean,lanSettings));
        helper.setOnNormalErrorListener(() -> {
            sortData(null,lanSettings);
        });
        helper.get();
    }

    private void sortData(GetSystemInfoBean bean, GetLanSettingsBean lanSettings) {
        // A new list is built on each call, and the order of the adds is the row order handed to
        // the adapter.
        datas = new ArrayList<>();
        // Without system info, the first four rows all show the unknown string.
        if (bean==null){
            datas.add(getRootString(R.string.mw_unknow));
            datas.add(getRootString(R.string.mw_unknow));
            datas.add(getRootString(R.string.mw_unknow));
            datas.add(getRootString(R.string.mw_unknow));
        }else {
            datas.add(bean.getSwVersion());
            datas.add(bean.getDeviceName());
            datas.add(bean.getIMEI());
            datas.add(bean.getMacAddress());
        }

        // Without LAN settings, the two address rows show 0.0.0.0.
        if (lanSettings==null){
            datas.add("0.0.0.0");
            datas.add("0.0.0.0");
        }else {
            datas.add(lanSettings.getIPv4IPAddress());
            datas.add(lanSettings.getSubnetMask());
        }
        adapter.notifys(datas);
    }

    private void initView() {
        adapter = new SystemAdapter(activity, datas);
        rcvSystemInfo.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rcvSystemInfo.setAdapter(adapter);
    }

    @Override
    public boolean onBackPresss() {
        // Back always returns to DevicesFrag and is consumed.
        toFrag(getClass(), DevicesFrag.class, null, false);
        return true;
    }

}
