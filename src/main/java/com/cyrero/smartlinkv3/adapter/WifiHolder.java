/*
 * Holds the single text view of one row, found once in the inflated layout and reused by
 * WifiAdapter on each bind.
 */
package com.cyrero.smartlinkv3.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyrero.smartlinkv3.R;

public class WifiHolder extends RecyclerView.ViewHolder {

    public TextView tvItemWifi;

    public WifiHolder(View view) {
        super(view);
        tvItemWifi = (TextView) view.findViewById(R.id.tv_item_wifi);
    }
}
