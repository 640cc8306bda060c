/*
 * Shows a fixed settings menu of five string resources in a RecyclerView and reports the tapped
 * row's position to an optional OnClickItemListener.
 */
package com.cyrero.smartlinkv3.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrero.smartlinkv3.R;

public class SettingAdapter extends RecyclerView.Adapter<SettingHolder> {

    private int[] items;
    private Context context;

    public SettingAdapter(Context context) {
        // This order fixes the positions that listeners receive: 0 is mw_wifi, 2 is mw_network and
        // 4 is mw_about.
        items = new int[]{R.string.mw_wifi, R.string.mw_account, R.string.mw_network, R.string.mw_device, R.string.mw_about};
        this.context = context;
    }

    @Override
    public SettingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SettingHolder(LayoutInflater.from(context).inflate(R.layout.mw_item_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(SettingHolder holder, final int position) {
        // setText gets a resource id here, so the label is loaded from the app's string resources.
        holder.tvItemSetting.setText(items[position]);
        holder.rlItemSetting.setOnClickListener(view -> ClickItemNext(position));
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    private OnClickItemListener onClickItemListener;

    public interface OnClickItemListener {
        void ClickItem(int pos);
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * Taps are ignored while no listener is set.
     */
    private void ClickItemNext(int pos) {
        if (onClickItemListener != null) {
            onClickItemListener.ClickItem(pos);
        }
    }
}
