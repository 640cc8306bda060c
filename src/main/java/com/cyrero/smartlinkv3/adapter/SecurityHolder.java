/*
 * Keeps the single text view of a security row, looked up once so binding can set its text
 * directly.
 */
package com.cyrero.smartlinkv3.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyrero.smartlinkv3.R;

public class SecurityHolder extends RecyclerView.ViewHolder {
    public TextView tvItemSecurity;

    public SecurityHolder(View itemView) {
        super(itemView);
        tvItemSecurity = itemView.findViewById(R.id.tv_item_security);
    }
}
