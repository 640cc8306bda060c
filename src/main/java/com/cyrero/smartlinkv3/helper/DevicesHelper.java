/*
 * Turns device requests (block, unblock, rename, and fetching the connected and blocked device
 * lists) into calls on the xlink helper classes, and passes their outcomes to listeners registered
 * on this object. Each public action builds a new xlink helper, points its callbacks at the
 * private ...Next methods, and only then starts the request. Every ...Next method reads its
 * listener field when the callback fires and does nothing if that field is null, so an event with
 * no listener set is dropped. Each event has one listener slot, shared by all calls made through
 * the same instance, and registering again replaces the previous listener.
 */
package com.cyrero.smartlinkv3.helper;

import com.aldevia.xlink.bean.GetBlockDeviceListBean;
import com.aldevia.xlink.bean.GetConnectedDeviceListBean;
import com.aldevia.xlink.helper.GetBlockDeviceListHelper;
import com.aldevia.xlink.helper.GetConnectedDeviceListHelper;
import com.aldevia.xlink.helper.SetConnectedDeviceBlockHelper;
import com.aldevia.xlink.helper.SetDeviceNameHelper;
import com.aldevia.xlink.helper.SetDeviceUnlockHelper;

import java.util.List;

public class DevicesHelper {

    /**
     * Block outcomes go to three events: success to the block-success listener, a missing device
     * to the device-not-exist listener, and both a reported failure and an app error to the
     * block-failed listener, which is told nothing about the error.
     */
    public void block(String mac, String type) {
        SetConnectedDeviceBlockHelper helper = new SetConnectedDeviceBlockHelper();
        helper.setOnSetConnDevBlockSuccessListener(() -> blockSuccessNext());
        helper.setOnDeviceNotExistListener(() -> DeviceNotExistNext());
        helper.setOnSetDevBlockFailedListener(() -> blockFailedNext());
        helper.setOnAppErrorListener(error -> blockFailedNext());
        // Prepare and done use the same listeners as unBlock and setDeviceName, so a listener
        // shared across these actions cannot tell which request started or ended.
        helper.setOnPrepareHelperListener(() -> prepareHelperNext());
        helper.setOnDoneHelperListener(() -> doneHelperNext());
        // The request starts last, so every callback the helper can make is already wired when it
        // begins.
        helper.set(mac, type);
    }

    /**
     * Works like block but with the unlock helper. A missing device still goes to the shared
     * device-not-exist listener, while failures and app errors go to the unblock-failed listener
     * rather than the block-failed one.
     */
    public void unBlock(String mac, String type) {
        SetDeviceUnlockHelper helper = new SetDeviceUnlockHelper();
        helper.setOnSetDeviceUnlockSuccessListener(() -> unBlockSuccessNext());
        helper.setOnDeviceNotExistListener(() -> DeviceNotExistNext());
        helper.setOnSetDeviceUnlockFailListener(() -> unBlockFailedNext());
        helper.setOnAppErrorListener(error -> unBlockFailedNext());
        helper.setOnPrepareHelperListener(() -> prepareHelperNext());
        helper.setOnDoneHelperListener(() -> doneHelperNext());
        helper.SetDeviceUnlock(mac, type);
    }

    /**
     * Only success and a normal error are wired here, and the normal error goes to the rename-fail
     * listener. The device-not-exist and app-error events used by block and unBlock are not
     * connected for renames, while prepare and done still reach the shared listeners.
     */
    public void setDeviceName(String macAddress, String newDeviceName, int devicelistId) {
        SetDeviceNameHelper helper = new SetDeviceNameHelper();
        helper.setOnSetDeviceNameSuccessListener(() -> setDeviceNameSuccessNext());
        helper.setOnNormalErrorListener(() -> getSetDeviceNameFailNext());
        helper.setOnPrepareHelperListener(() -> prepareHelperNext());
        helper.setOnDoneHelperListener(() -> doneHelperNext());
        helper.setDeviceName(macAddress, newDeviceName, devicelistId);
    }

    /**
     * Only the success callback is wired, so the list listener hears nothing when the fetch does
     * not succeed, and the prepare and done listeners are not told about list fetches. On success
     * the bean's connected list is handed on as it is.
     */
    public void getConnectDevicesList() {
        GetConnectedDeviceListHelper helper = new GetConnectedDeviceListHelper();
        helper.setOnGetConnDevListSuccessListener(getConnectedDeviceListBean ->
            getConnectDevicesListSuccessNext(getConnectedDeviceListBean.getConnectedList())
        );
        helper.get();
    }

    /**
     * Works like getConnectDevicesList, handing the bean's block list to the blocked-list
     * listener.
     */
    public void getBlockDevicesList() {
        GetBlockDeviceListHelper helper = new GetBlockDeviceListHelper();
        helper.setOnGetBlockDevListSuccessListener(getBlockDeviceListBean ->
                getBlockedDevicesListSuccessNext(getBlockDeviceListBean.getBlockList())
        );
        helper.get();
    }

    public interface OnDoneHelperListener {
        void doneHelper();
    }

    public interface OnPrepareHelperListener {
        void prepareHelper();
    }

    public interface OnBlockSuccessListener {
        void blockSuccess();
    }

    /**
     * Read when the callback runs, not when block is called, so a listener set while a request is
     * in flight still receives that request's success.
     */
    private OnBlockSuccessListener onBlockSuccessListener;

    public void setOnBlockSuccessListener(OnBlockSuccessListener onBlockSuccessListener) {
        this.onBlockSuccessListener = onBlockSuccessListener;
    }

    private void blockSuccessNext() {
        if (onBlockSuccessListener != null) {
            onBlockSuccessListener.blockSuccess();
        }
    }

    public interface OnBlockFailedListener {
        void blockFailed();
    }

    private OnBlockFailedListener onBlockFailedListener;

    public void setOnBlockFailedListener(OnBlockFailedListener onBlockFailedListener) {
        this.onBlockFailedListener = onBlockFailedListener;
    }

    private void blockFailedNext() {
        if (onBlockFailedListener != null) {
            onBlockFailedListener.blockFailed();
        }
    }

    public interface OnUnBlockSuccessListener {
        void unBlockSuccess();
    }

    private OnUnBlockSuccessListener onUnBlockSuccessListener;

    public void setOnUnBlockSuccessListener(OnUnBlockSuccessListener onUnBlockSuccessListener) {
        this.onUnBlockSuccessListener = onUnBlockSuccessListener;
    }

    private void unBlockSuccessNext() {
        if (onUnBlockSuccessListener != null) {
            onUnBlockSuccessListener.unBlockSuccess();
        }
    }

    public interface OnUnBlockFailedListener {
        void unBlockFailed();
    }

    private OnUnBlockFailedListener onUnBlockFailedListener;

    public void setOnUnBlockFailedListener(OnUnBlockFailedListener onUnBlockFailedListener) {
        this.onUnBlockFailedListener = onUnBlockFailedListener;
    }

    private void unBlockFailedNext() {
        if (onUnBlockFailedListener != null) {
            onUnBlockFailedListener.unBlockFailed();
        }
    }

    private OnPrepareHelperListener onPrepareHelperListener;

    public void setOnPrepareHelperListener(OnPrepareHelperListener onPrepareHelperListener) {
        this.onPrepareHelperListener = onPrepareHelperListener;
    }

    /**
     * Protected, unlike the other dispatchers, so a subclass can call or override the prepare and
     * done notifications.
     */
    protected void prepareHelperNext() {
        if (onPrepareHelperListener != null) {
            onPrepareHelperListener.prepareHelper();
        }
    }

    private OnDoneHelperListener onDoneHelperListener;

    public void setOnDoneHelperListener(OnDoneHelperListener onDoneHelperListener) {
        this.onDoneHelperListener = onDoneHelperListener;
    }

    protected void doneHelperNext() {
        if (onDoneHelperListener != null) {
            onDoneHelperListener.doneHelper();
        }
    }

    public interface OnDeviceNotExistListener {
        void DeviceNotExist();
    }

    private OnDeviceNotExistListener onDeviceNotExistListener;

    public void setOnDeviceNotExistListener(OnDeviceNotExistListener onDeviceNotExistListener) {
        this.onDeviceNotExistListener = onDeviceNotExistListener;
    }

    /**
     * Fired by both block and unBlock, so its listener cannot tell which request found the device
     * missing.
     */
    private void DeviceNotExistNext() {
        if (this.onDeviceNotExistListener != null) {
            onDeviceNotExistListener.DeviceNotExist();
        }
    }

    public interface OnSetDeviceNameSuccessListener {
        void setDeviceNameSuccess();
    }

    private OnSetDeviceNameSuccessListener onSetDeviceNameSuccessListener;

    public void setOnSetDeviceNameSuccessListener(OnSetDeviceNameSuccessListener onSetDeviceNameSuccessListener) {
        this.onSetDeviceNameSuccessListener = onSetDeviceNameSuccessListener;
    }

    private void setDeviceNameSuccessNext() {
        if (onSetDeviceNameSuccessListener != null) {
            onSetDeviceNameSuccessListener.setDeviceNameSuccess();
        }
    }

    public interface OnSetDeviceNameFailListener {
        void fail();
    }

    private OnSetDeviceNameFailListener onSetDeviceNameFailListener;

    public void setOnSetDeviceNameFailListener(OnSetDeviceNameFailListener onSetDeviceNameFailListener) {
        this.onSetDeviceNameFailListener = onSetDeviceNameFailListener;
    }

    /**
     * Runs for the rename helper's normal-error callback. The listener's fail method takes no
     * arguments, so no error detail reaches it.
     */
    private void getSetDeviceNameFailNext() {
        if (this.onSetDeviceNameFailListener != null) {
            onSetDeviceNameFailListener.fail();
        }
    }

    public interface OnGetBlockedDevicesListSuccessListener {
        void getBlockedDevicesListSuccess(List<GetBlockDeviceListBean.BlockListBean> blockList);
    }

    private OnGetBlockedDevicesListSuccessListener onGetBlockedDevicesListSuccessListener;

    public void setOnGetBlockedDevicesListSuccessListener(OnGetBlockedDevicesListSuccessListener onGetBlockedDevicesListSuccessListener) {
        this.onGetBlockedDevicesListSuccessListener = onGetBlockedDevicesListSuccessListener;
    }

    /**
     * With no listener set, the fetched list is discarded.
     */
    private void getBlockedDevicesListSuccessNext(List<GetBlockDeviceListBean.BlockListBean> blockList) {
        if (this.onGetBlockedDevicesListSuccessListener != null) {
            onGetBlockedDevicesListSuccessListener.getBlockedDevicesListSuccess(blockList);
        }
    }

    public interface OnGetConnectDevicesListSuccessListener {
        void getConnectDevicesListSuccess(List<GetConnectedDeviceListBean.ConnectedListBean> connetedList);
    }

    private OnGetConnectDevicesListSuccessListener onGetConnectDevicesListSuccessListener;

    public void setOnGetConnectDevicesListSuccessListener(OnGetConnectDevicesListSuccessListener onGetConnectDevicesListSuccessListener) {
        this.onGetConnectDevicesListSuccessListener = onGetConnectDevicesListSuccessListener;
    }

    private void getConnectDevicesListSuccessNext(List<GetConnectedDeviceListBean.ConnectedListBean> connetedList) {
        if (this.onGetConnectDevicesListSuccessListener != null) {
            onGetConnectDevicesListSuccessListener.getConnectDevicesListSuccess(connetedList);
        }
    }
}
