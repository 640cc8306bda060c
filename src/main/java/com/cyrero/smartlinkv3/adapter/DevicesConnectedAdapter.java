/*
 * Lists connected devices with an icon, name, IP and MAC, and lets the user block a device or
 * rename it inline. The local device, whose MAC matches LinkUtils.getLocalMacAddress, gets the
 * profile icon and no block or edit controls. Renaming is coordinated through the editMac field
 * and each bean's hideEdit flag. Tapping edit sets hideEdit on every bean and puts the tapped row
 * into edit state. Tapping Finish with a valid name clears both and reports the new name. Every
 * user action is forwarded through an optional listener, which is called only when set.
 */
package com.cyrero.smartlinkv3.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.utils.LinkUtils;
import com.aldevia.xlink.bean.GetConnectedDeviceListBean;

import java.util.List;

public class DevicesConnectedAdapter extends RecyclerView.Adapter<DevicesConnectedHolder> {

    /**
     * Activity对象
     */
    private Activity activity;

    /**
     * 数据集合
     */
    private List<GetConnectedDeviceListBean.ConnectedListBean> devicesConnectedLists;

    /**
     * Block点击监听
     */
    private OnclickBlockListener onclickBlockListener;

    /**
     * 编辑完成点击监听
     */
    private OnEditFinishListener onEditFinishListener;


    /**
     * 编辑中的监听
     */
    private OnEdittingListener onEdittingListener;

    /**
     * 编辑完成监听(错误)
     */
    private OnEditWrongListener onEditWrongListener;

    /**
     * MAC of the device whose row is being edited, or null.
     */
    private String editMac;

    /**
     * Block点击监听接口对象
     */
    public interface OnclickBlockListener {
        void clickBlock(GetConnectedDeviceListBean.ConnectedListBean connectedListBean);
    }


    /**
     * 编辑完成监听接口对象
     */
    public interface OnEditFinishListener {
        /**
         * The adapter's only call passes the device's MAC, the typed name, and 1 for edit.
         */
        void editFinish(String deviceMac, String deviceName, int edit);
    }


    /**
     * 编辑中的监听接口对象
     */
    public interface OnEdittingListener {
        /**
         * Receives the whole backing list right after every bean's hideEdit flag has been set to
         * true.
         */
        void editting(List<GetConnectedDeviceListBean.ConnectedListBean> devicesConnectedLists);
    }

    /**
     * 编辑完成监听接口对象(错误)
     */
    public interface OnEditWrongListener{
        /**
         * Called when Finish is tapped with an empty name or a name longer than 32 characters;
         * editMac and the row's edit state are left unchanged.
         */
        void wrong();
    }

    public DevicesConnectedAdapter(Activity activity, List<GetConnectedDeviceListBean.ConnectedListBean> devicesConnectedLists) {
        this.activity = activity;
        // The list is kept by reference, so the hideEdit writes made by setHideEdittingIcon land
        // in the caller's beans.
        this.devicesConnectedLists = devicesConnectedLists;
    }


    public void notifys(List<GetConnectedDeviceListBean.ConnectedListBean> devicesConnectedLists) {
        this.devicesConnectedLists = devicesConnectedLists;
        // editMac is not cleared here, so if the edited device's MAC is still in the new list, its
        // row rebinds in edit state.
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public DevicesConnectedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DevicesConnectedHolder(LayoutInflater.from(activity).inflate(R.layout.mw_item_connect_devices, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DevicesConnectedHolder holder, int position) {
        GetConnectedDeviceListBean.ConnectedListBean connectedListBean = devicesConnectedLists.get(position);

        //设置logo   本机是profile的头像，而其他设备是device的logo
        boolean isLocalDevice = connectedListBean.getMacAddress().equalsIgnoreCase(LinkUtils.getLocalMacAddress(activity));
        // Both icons are loaded on every bind and one is chosen. For example, a row whose MAC
        // equals the local MAC in any letter case gets the profile icon.
        Drawable profile = activity.getResources().getDrawable(R.drawable.mw_connected_profile);
        Drawable device = activity.getResources().getDrawable(R.drawable.mw_connected_device);


        //logo图片
        holder.ivItemDevicesConnectedLogo.setImageDrawable(isLocalDevice ? profile : device);

        //block button
        holder.tvItemDevicesConnectedClick.setVisibility((isLocalDevice | connectedListBean.isHideEdit()) ? View.GONE : View.VISIBLE);

        //隐藏修改按钮  如果是本机 不显示修改按钮
        holder.ivItemDevicesConnectedEdit.setVisibility((isLocalDevice | connectedListBean.isHideEdit()) ? View.GONE : View.VISIBLE);

        //devicesName
        holder.etItemDevicesConnectedName.setText(TextUtils.isEmpty(connectedListBean.getDeviceName()) ? activity.getString(R.string.mw_unknow) : connectedListBean.getDeviceName());

        // A holder may be rebound to another device, so the edit state is set from editMac on every
        // bind: only the edited device's row shows Finish, the edit frame and an editable name.
        boolean isEditRow = connectedListBean.getMacAddress().equals(editMac);
        // While editing, every bean has hideEdit true, so the lines above hide the edit icon and
        // the block button on all rows. The edited row differs only in showing Finish and an
        // editable name; every other row shows neither.
        holder.ivItemDevicesConnectedEditFinish.setVisibility(isEditRow ? View.VISIBLE : View.GONE);
        holder.etItemDevicesConnectedName.setBackground(isEditRow ? activity.getResources().getDrawable(R.drawable.mw_editshap) : null);
        // Rows not being edited get a disabled name field, so typing cannot change them.
        holder.etItemDevicesConnectedName.setEnabled(isEditRow);

        //IP
        String ipAddres = activity.getString(R.string.mw_ip_value);
        // mw_ip_value is a format string whose placeholder receives the IP address.
        String ip = String.format(ipAddres, connectedListBean.getIPAddress());
        holder.tvItemDevicesConnectedIp.setText(ip);

        //Mac
        String macAddres = activity.getString(R.string.mw_mac_value);
        String mac = String.format(macAddres, connectedListBean.getMacAddress());
        holder.tvItemDevicesConnectedMac.setText(mac);

        //tv_item_devices_connected_click
        String block = activity.getString(R.string.mw_block);
        // The block label is reset on each bind because holders are reused across rows.
        holder.tvItemDevicesConnectedClick.setText(block);

        //item间的分割线
        holder.vItemDevicesSplit.setVisibility(position == devicesConnectedLists.size() - 1 ? View.GONE : View.VISIBLE);

        //item中Click的点击事件
        holder.tvItemDevicesConnectedClick.setOnClickListener(v -> clickBlockNext(connectedListBean));

        //编辑
        holder.ivItemDevicesConnectedEdit.setOnClickListener(v -> {

            //将所有的待编辑的都改变
            setHideEdittingIcon(true);
            // Edit state is recorded by MAC rather than by position, so it stays with the device
            // if the row is rebound after scrolling or after notifys reorders the list.
            editMac = connectedListBean.getMacAddress();

            // This holder's views are changed directly because no notify call is made; other rows
            // show their new hideEdit state only when they are next bound.
            holder.ivItemDevicesConnectedEditFinish.setVisibility(View.VISIBLE);
            holder.ivItemDevicesConnectedEdit.setVisibility(View.GONE);
            holder.etItemDevicesConnectedName.setBackground(activity.getResources().getDrawable(R.drawable.mw_editshap));
            holder.etItemDevicesConnectedName.setEnabled(true);
            holder.tvItemDevicesConnectedClick.setVisibility(View.GONE);


            //将编辑中的监听回调
            edittingNext(devicesConnectedLists);
        });

        //编辑完成
        holder.ivItemDevicesConnectedEditFinish.setOnClickListener(v -> {
            // The name is read from this holder's EditText at the moment Finish is tapped.
            String deviceName = holder.etItemDevicesConnectedName.getText().toString();


            // Names of 1 to 32 characters are accepted, counted in UTF-16 units. An empty name or
            // a 33-character name goes to getEditWrongNext instead.
            if (!TextUtils.isEmpty(deviceName) && deviceName.length() <= 32){
                //将所有的待编辑的都改变
                setHideEdittingIcon(false);
                // Clearing editMac makes later binds draw every row in normal, non-editable state.
                editMac = null;

                holder.ivItemDevicesConnectedEditFinish.setVisibility(View.GONE);
                holder.ivItemDevicesConnectedEdit.setVisibility(View.VISIBLE);
                holder.etItemDevicesConnectedName.setBackground(null);
                holder.etItemDevicesConnectedName.setEnabled(false);
                // The bean's deviceName is not updated here; only the listener receives the new
                // name, so a rebind before the caller refreshes the list shows the old name again.
                holder.tvItemDevicesConnectedClick.setVisibility(View.VISIBLE);

                //将编辑完监听的回调
                editFinishNext(connectedListBean.getMacAddress(), deviceName, 1);
            }else {
                //名称为空或过长时回调错误
                getEditWrongNext();
            }


        });
    }


    /**
     * 设置是否隐藏编辑图标
     *
     * @param hideEdit 是否隐藏编辑图标
     */
    private void setHideEdittingIcon(boolean hideEdit) {
        // Writes the flag into every bean of the current list. Rows already on screen keep their
        // old controls until they are rebound.
        for (int i = 0; i <devicesConnectedLists.size() ; i++) {
            devicesConnectedLists.get(i).setHideEdit(hideEdit);
        }
    }



    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read here directly.
        return devicesConnectedLists.size();
    }


    /**
     * 设置Block点击监听
     *
     * @param onclickBlockListener Block点击监听
     */
    public void setOnclickBlockListener(OnclickBlockListener onclickBlockListener) {
        this.onclickBlockListener = onclickBlockListener;
    }

    /**
     * Block点击监听
     */
    private void clickBlockNext(GetConnectedDeviceListBean.ConnectedListBean connectedListBean) {
        if (onclickBlockListener != null) {
            // Block taps made before a listener is set are ignored.
            onclickBlockListener.clickBlock(connectedListBean);
        }
    }

    /**
     * 设置编辑完成点击监听
     *
     * @param onEditFinishListener 编辑完成点击监听
     */
    public void setOnEditFinishListener(OnEditFinishListener onEditFinishListener) {
        this.onEditFinishListener = onEditFinishListener;
    }

    /**
     * 编辑完成点击监听
     */
    private void editFinishNext(String deviceMac, String deviceName, int edit) {
        if (onEditFinishListener != null) {
            // Both the MAC and the name come from the Finish handler, which has already checked
            // the 1 to 32 character range.
            onEditFinishListener.editFinish(deviceMac, deviceName, edit);
        }
    }


    /**
     * 设置编辑中的监听
     *
     * @param onEdittingListener 编辑中的监听
     */
    public void setOnEdittingListener(OnEdittingListener onEdittingListener) {
        this.onEdittingListener = onEdittingListener;
    }

    /**
     * 编辑中的监听
     */
    private void edittingNext(List<GetConnectedDeviceListBean.ConnectedListBean> devicesConnectedLists) {
        if (onEdittingListener != null) {
            // The listener gets the same list object the adapter holds, so changes it makes to the
            // beans are seen on the next bind.
            onEdittingListener.editting(devicesConnectedLists);
        }
    }

    /**
     * 设置编辑完成的监听(错误)
     *
     * @param onEditWrongListener 编辑完成监听(错误)
     */
    public void setOnEditWrongListener(OnEditWrongListener onEditWrongListener) {
        this.onEditWrongListener = onEditWrongListener;
    }

    /**
     * 编辑完成监听(错误)
     */
    private void getEditWrongNext(){
        if (onEditWrongListener != null){
            // Without a listener, an invalid name produces no feedback and the row simply stays in
            // edit state.
            onEditWrongListener.wrong();
        }
    }

}
