/*
 * Holds a settings row's layout and label, found once by id; the adapter sets text on the label
 * and puts the click handler on the whole layout, so the full row responds to taps.
 */
package com.cyrero.smartlinkv3.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrero.smartlinkv3.R;

public class SettingHolder extends RecyclerView.ViewHolder {
    public TextView tvItemSetting;
    public RelativeLayout rlItemSetting;

    public SettingHolder(View itemView) {
        super(itemView);
        rlItemSetting = itemView.findViewById(R.id.rl_item_setting);
        tvItemSetting = itemView.findViewById(R.id.tv_item_setting);
    }
}
