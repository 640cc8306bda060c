/*
 * Finds the row container and label of one mw_item_devices row once per holder. DevicesAdapter
 * sets the menu text on the label and attaches the click listener to the container.
 */
package com.cyrero.smartlinkv3.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrero.smartlinkv3.R;

public class DevicesHolder extends RecyclerView.ViewHolder {

    public RelativeLayout rlItemDevices;
    public TextView tvItemDevices;

    public DevicesHolder(@NonNull View itemView) {
        super(itemView);
        rlItemDevices = itemView.findViewById(R.id.rl_item_devices);
        tvItemDevices = itemView.findViewById(R.id.tv_item_devices);
    }
}
