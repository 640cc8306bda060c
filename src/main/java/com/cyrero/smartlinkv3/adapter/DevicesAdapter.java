/*
 * Shows a fixed menu of seven string-resource labels in a RecyclerView and passes taps on a row to
 * one listener by position. The constructor fills the label array, and onCreateViewHolder inflates
 * mw_item_devices into a DevicesHolder. onBindViewHolder then sets each label and wires the row
 * container's click to ClickItemNext, which calls the listener only after setOnClickItemListener
 * has supplied one.
 */
package com.cyrero.smartlinkv3.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrero.smartlinkv3.R;

public class DevicesAdapter extends RecyclerView.Adapter<DevicesHolder> {

    /**
     * 上下文对象
     */
    private Context context;

    /**
     * 数据
     */
    private int[] items;


    /**
     * 点击监听
     */
    private OnClickItemListener onClickItemListener;


    /**
     * 点击监听接口对象
     */
    public interface OnClickItemListener {
        void ClickItem(int position);
    }


    public DevicesAdapter(Context context) {
        this.context = context;

        // Array order fixes the positions reported to the listener: position 0 is mw_system_info
        // and 6 is mw_power_off, so reordering entries changes what callers receive for each tap.
        items = new int[]{R.string.mw_system_info,R.string.mw_update_system, R.string.mw_backup_restore, R.string.mw_pin_code, R.string.mw_web_version, R.string.mw_restart,R.string.mw_power_off};
    }

    @NonNull
    @Override
    public DevicesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DevicesHolder(LayoutInflater.from(context).inflate(R.layout.mw_item_devices, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DevicesHolder holder, int position) {
        // The int overload of setText treats the value as a string resource id and resolves it.
        holder.tvItemDevices.setText(items[position]);


        //item的点击
        holder.rlItemDevices.setOnClickListener(v -> ClickItemNext(position));
    }

    @Override
    public int getItemCount() {
        return items.length;
    }


    /**
     * 设置点击监听
     *
     * @param onClickItemListener 点击监听
     */
    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * 点击监听
     */
    private void ClickItemNext(int position) {
        // Taps made before a listener is set are dropped without effect.
        if (onClickItemListener != null) {
            onClickItemListener.ClickItem(position);
        }
    }

}
