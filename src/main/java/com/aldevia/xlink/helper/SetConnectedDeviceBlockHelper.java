/*
 * Asks the device to block a connected client, identified by name and MAC address, and reports the
 * outcome through three listeners. set() calls prepareHelperNext(), packs both strings into a
 * SetConnectedDeviceBlockParam, and posts it with the block method. Success goes to the
 * block-success listener. Firmware errors are sorted by their string code into block-failed or
 * device-not-exist before NormalErrorNext(), and finish() calls doneHelperNext().
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.SetConnectedDeviceBlockParam;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class SetConnectedDeviceBlockHelper extends BaseHelper {

    /**
     * Both arguments are stored in the parameter object as given, with no null or format check in
     * this method.
     */
    public void set(String deviceName, String macAddress) {

        prepareHelperNext();

        XSmart xSmart = new XSmart();

        SetConnectedDeviceBlockParam param = new SetConnectedDeviceBlockParam();
        param.setDeviceName(deviceName);
        param.setMacAddress(macAddress);

        // xParam attaches the parameter object to the same request before xPost sends it.
        xSmart.xMethod(XCons.METHOD_SET_CONNECTED_DEVICE_BLOCK)
                .xParam(param)
                .xPost(new XNormalCallback() {
                    @Override
                    public void success(Object o) {
                        SetConnDevBlockSuccessNext();
                    }

                    // Application-side errors keep the shared path: the Throwable goes to
                    // AppErrorNext, then NormalErrorNext().
                    @Override
                    public void appError(Throwable t) {
                        AppErrorNext(t);
                        NormalErrorNext();
                    }

                    @Override
                    public void fwError(FwError error) {

                        // The code is a String, so the switch compares by equals, and a null code
                        // would throw NullPointerException. For example, "120301" goes to
                        // SetDevBlockFailedNext and "120302" goes to DeviceNotExistNext. Any other
                        // code gets no specific callback.
                        switch (error.getCode()) {

                            case "120301":
                                SetDevBlockFailedNext();
                                break;

                            case "120302":
                                DeviceNotExistNext();
                                break;

                        }

                        // NormalErrorNext() runs for every firmware error code, matched or not.
                        // Unlike appError, this handler never calls FwErrorNext(error), so the
                        // FwError object itself is not passed on.
                        NormalErrorNext();

                    }

                    @Override
                    public void finish() {
                        doneHelperNext();

                    }
                });
    }

    /********************************************event next for set connect device block success start**************************************/
    public interface OnSetConnDevBlockSuccessListener{
        void SetConnDevBlockSuccess();
    }

    /**
     * Only one success listener is held; a null field means success is reported to no one.
     */
    private OnSetConnDevBlockSuccessListener onSetConnDevBlockSuccessListener;

    public void setOnSetConnDevBlockSuccessListener(OnSetConnDevBlockSuccessListener onSetConnDevBlockSuccessListener) {
        this.onSetConnDevBlockSuccessListener = onSetConnDevBlockSuccessListener;
    }

    private void SetConnDevBlockSuccessNext() {
        if (onSetConnDevBlockSuccessListener != null) {
            onSetConnDevBlockSuccessListener.SetConnDevBlockSuccess();
        }
    }
    /********************************************event next for set connect device block success end**************************************/

    /********************************************event next for set device block failed start**************************************/
    public interface OnSetDevBlockFailedListener{
        void SetDevBlockFailed();
    }

    private OnSetDevBlockFailedListener onSetDevBlockFailedListener;

    public void setOnSetDevBlockFailedListener(OnSetDevBlockFailedListener onSetDevBlockFailedListener) {
        this.onSetDevBlockFailedListener = onSetDevBlockFailedListener;
    }

    private void SetDevBlockFailedNext() {
        if (onSetDevBlockFailedListener != null) {
            onSetDevBlockFailedListener.SetDevBlockFailed();
        }
    }
    /********************************************event next for set device block failed end**************************************/

    /********************************************event next for device not exist start**************************************/
    public interface OnDeviceNotExistListener{
        void DeviceNotExist();
    }

    /**
     * Each event keeps a single optional listener, and a setter call replaces the previous one.
     */
    private OnDeviceNotExistListener onDeviceNotExistListener;

    public void setOnDeviceNotExistListener(OnDeviceNotExistListener onDeviceNotExistListener) {
        this.onDeviceNotExistListener = onDeviceNotExistListener;
    }

    private void DeviceNotExistNext() {
        if (onDeviceNotExistListener != null) {
            onDeviceNotExistListener.DeviceNotExist();
        }
    }
    /********************************************event next for device not exist end**************************************/
}
