/*
 * Holds the title and value text views of one row. They are looked up once from the inflated
 * layout, so binding does not search the view tree again.
 */
package com.cyrero.smartlinkv3.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyrero.smartlinkv3.R;

public class SystemHolder extends RecyclerView.ViewHolder {

    public TextView tvTitle, tvValue;

    public SystemHolder(View view) {
        super(view);
        tvTitle = (TextView) view.findViewById(R.id.tv_item_system_title);
        tvValue = (TextView) view.findViewById(R.id.tv_item_system_value);
    }
}
