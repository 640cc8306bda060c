/*
 * Builds a SetDeviceNameParam from a MAC address, a new name and a device type, and posts it as a
 * set-device-name request. prepareHelperNext runs before the param is built and doneHelperNext
 * from finish. Success fires the one success listener. App errors go to AppErrorNext and router
 * errors to FwErrorNext, each followed by NormalErrorNext.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.SetDeviceNameParam;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

/**
 * Renames the connected device with the given MAC address.
 */
public class SetDeviceNameHelper extends BaseHelper {

    public void setDeviceName(String macAddress, String deviceName, int deviceType) {
        prepareHelperNext();
        // A fresh param is made on each call, so overlapping calls share no param object. The
        // arguments are copied in without checks, so a null name or MAC is passed on as given.
        SetDeviceNameParam param = new SetDeviceNameParam();
        param.setDeviceName(deviceName);
        param.setMacAddress(macAddress);
        param.setDeviceType(deviceType);
        new XSmart<>().xMethod(XCons.METHOD_SET_DEVICE_NAME).xParam(param).xPost(new XNormalCallback<Object>() {
            @Override
            public void success(Object data) {
                SetDeviceNameSuccessNext();
            }

            @Override
            public void appError(Throwable e) {
                AppErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void fwError(FwError e) {
                FwErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void finish() {
                doneHelperNext();
            }
        });
    }

    public interface OnSetDeviceNameSuccessListener {
        void SetDeviceNameSuccess();
    }

    /**
     * Holds one listener. A later setter call replaces it, and setting null turns the success
     * event off.
     */
    private OnSetDeviceNameSuccessListener onSetDeviceNameSuccessListener;

    public void setOnSetDeviceNameSuccessListener(OnSetDeviceNameSuccessListener onSetDeviceNameSuccessListener) {
        this.onSetDeviceNameSuccessListener = onSetDeviceNameSuccessListener;
    }

    private void SetDeviceNameSuccessNext() {
        if (null != onSetDeviceNameSuccessListener) {
            onSetDeviceNameSuccessListener.SetDeviceNameSuccess();
        }
    }
}
