/*
 * Feeds a RecyclerView rows that each pair a fixed label with a text value, using SystemHolder for
 * the two text views. The value at position i is shown under the label at index i of keys. notifys
 * replaces the whole list and redraws every row.
 */
package com.cyrero.smartlinkv3.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cyrero.smartlinkv3.R;

import java.util.List;

public class SystemAdapter extends RecyclerView.Adapter<SystemHolder> {

    /**
     * Labels are matched to values by index only, so the values list must keep this order and hold
     * at most six entries.
     */
    private int[] keys = new int[]{
            R.string.mw_soft_version,
            R.string.mw_devices_name,
            R.string.mw_imei,
            R.string.mw_mac,
            R.string.mw_ip,
            R.string.mw_subnet_mask
    };
    private Context context;
    private List<String> values;

    public SystemAdapter(Context context, List<String> values) {
        this.context = context;
        this.values = values;
    }

    /**
     * Keeps the given list reference rather than a copy and rebinds all rows.
     */
    public void notifys(List<String> values) {
        this.values = values;
        notifyDataSetChanged();
    }

    @Override
    public SystemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SystemHolder(LayoutInflater.from(context).inflate(R.layout.mw_item_system_info, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(SystemHolder systemHolder, int i) {
        // Line breaks are stripped before display, so a value such as "1.0\n" shows as "1.0".
        String value = values.get(i).replace("\n","");
        systemHolder.tvTitle.setText(keys[i]);
        systemHolder.tvValue.setText(value);
    }

    @Override
    public int getItemCount() {
        return values.size();
    }


}
