/*
 * Finds the views of one mw_item_connect_devices row once, when the holder is created, so
 * DevicesBlockedAdapter can fill them on each bind without searching the view tree again. All
 * fields are public and assigned only in the constructor.
 */
package com.cyrero.smartlinkv3.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrero.smartlinkv3.R;

public class DevicesBlockedHolder extends RecyclerView.ViewHolder {

    public ImageView ivItemDevicesConnectedLogo;
    public LinearLayout llItemDevicesConnectedInfo;
    public EditText etItemDevicesConnectedName;
    public ImageView ivItemDevicesConnectedEdit;
    public ImageView ivItemDevicesConnectedEditFinish;
    public TextView tvItemDevicesConnectedIp;
    public TextView tvItemDevicesConnectedMac;
    public TextView tvItemDevicesConnectedClick;
    public View vItemDevicesSplit;

    public DevicesBlockedHolder(@NonNull View itemView) {
        super(itemView);

        // findViewById returns null when an id is absent from the inflated layout, so each id here
        // must exist in mw_item_connect_devices.
        ivItemDevicesConnectedLogo = itemView.findViewById(R.id.iv_item_devices_connected_logo);
        llItemDevicesConnectedInfo = itemView.findViewById(R.id.ll_item_devices_connected_info);
        etItemDevicesConnectedName = itemView.findViewById(R.id.et_item_devices_connected_name);
        ivItemDevicesConnectedEdit = itemView.findViewById(R.id.iv_item_devices_connected_edit);
        // The field is looked up under the layout id iv_item_devices_connected_editFinsh, which
        // differs in spelling from the field name; both must stay as they are unless the layout
        // changes too.
        ivItemDevicesConnectedEditFinish = itemView.findViewById(R.id.iv_item_devices_connected_editFinsh);
        tvItemDevicesConnectedIp = itemView.findViewById(R.id.tv_item_devices_connected_ip);
        tvItemDevicesConnectedMac = itemView.findViewById(R.id.tv_item_devices_connected_mac);
        tvItemDevicesConnectedClick = itemView.findViewById(R.id.tv_item_devices_connected_click);
        vItemDevicesSplit = itemView.findViewById(R.id.v_item_devices_split);
    }

}
