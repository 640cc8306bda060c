/*
 * Lists blocked devices from a list of BlockListBean, showing each one's name and formatted MAC
 * with an Unblock action. It reuses the connected-devices row layout, with the IP line and edit
 * icon hidden. The list passed to the constructor or to notifys is kept by reference and read by
 * getItemCount and onBindViewHolder. notifys replaces it and redraws every row. A tap on a row's
 * action goes through clickUnblockNext to the listener set by setOnclickUnblockListener, carrying
 * the bean bound to that row.
 */
package com.cyrero.smartlinkv3.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrero.smartlinkv3.R;
import com.aldevia.xlink.bean.GetBlockDeviceListBean;

import java.util.List;

public class DevicesBlockedAdapter extends RecyclerView.Adapter<DevicesBlockedHolder> {

    /**
     * Activity对象
     */
    private Activity activity;

    /**
     * 数据集合
     */
    private List<GetBlockDeviceListBean.BlockListBean> devicesBlockedLists;

    /**
     * Unblock点击监听
     */
    private OnclickUnblockListener onclickUnblockListener;


    /**
     * Unblock点击监听接口对象
     */
    public interface OnclickUnblockListener {
        void clickUnblock(GetBlockDeviceListBean.BlockListBean blockListBean);
    }


    public DevicesBlockedAdapter(Activity activity, List<GetBlockDeviceListBean.BlockListBean> devicesBlockedLists) {
        this.activity = activity;
        this.devicesBlockedLists = devicesBlockedLists;
    }

    public void notifys(List<GetBlockDeviceListBean.BlockListBean> devicesBlockedLists) {
        this.devicesBlockedLists = devicesBlockedLists;
        // A full refresh is used because the new list may differ from the old one in length and
        // order, so no finer-grained notification is computed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DevicesBlockedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DevicesBlockedHolder(LayoutInflater.from(activity).inflate(R.layout.mw_item_connect_devices, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DevicesBlockedHolder holder, int position) {
        // The bean is captured by the click lambda below, so a tap reports the bean bound to that
        // holder at its latest bind.
        GetBlockDeviceListBean.BlockListBean blockListBean = devicesBlockedLists.get(position);
        Drawable drawable = activity.getResources().getDrawable(R.drawable.mw_connected_device);

        //logo图片
        holder.ivItemDevicesConnectedLogo.setImageDrawable(drawable);

        //devicesName
        holder.etItemDevicesConnectedName.setText(blockListBean.getDeviceName());

        //IP
        holder.tvItemDevicesConnectedIp.setVisibility(View.GONE);

        //Mac
        String macAddres = activity.getString(R.string.mw_mac_value);
        // mw_mac_value is a format string whose placeholder receives the MAC address.
        String mac = String.format(macAddres, blockListBean.getMacAddress());
        holder.tvItemDevicesConnectedMac.setText(mac);

        //tv_item_devices_connected_click
        String unblock = activity.getString(R.string.mw_unblock);
        // Label, visibility and listener are all set on every bind, because a holder is reused for
        // different rows as the list scrolls.
        holder.tvItemDevicesConnectedClick.setText(unblock);

        //item间的分割线
        holder.vItemDevicesSplit.setVisibility(position == devicesBlockedLists.size() - 1 ? View.GONE : View.VISIBLE);

        //item中Click的点击事件
        holder.tvItemDevicesConnectedClick.setOnClickListener(v -> clickUnblockNext(blockListBean));

        //隐藏修改按钮
        holder.ivItemDevicesConnectedEdit.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read here directly.
        return devicesBlockedLists.size();
    }


    /**
     * 设置Unblock点击监听
     *
     * @param onclickUnblockListener Unblock点击监听
     */
    public void setOnclickUnblockListener(OnclickUnblockListener onclickUnblockListener) {
        this.onclickUnblockListener = onclickUnblockListener;
    }

    /**
     * Unblock点击监听
     */
    private void clickUnblockNext(GetBlockDeviceListBean.BlockListBean blockListBean) {
        // Taps made before setOnclickUnblockListener is called are ignored.
        if (onclickUnblockListener != null) {
            onclickUnblockListener.clickUnblock(blockListBean);
        }
    }

}
