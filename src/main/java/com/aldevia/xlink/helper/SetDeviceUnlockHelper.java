/*
 * Sends an unlock request for one device, identified by its name and MAC address, through XSmart
 * under METHOD_SET_DEVICE_UNLOCK. Success goes to a success listener. Firmware error "120401" goes
 * to a fail listener and "120402" goes to a not-exist listener. Every error path then runs the
 * inherited NormalErrorNext hook. The three listeners are optional fields, each with its own
 * setter and a null-checked Next method.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.SetDeviceUnlockParam;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

/**
 * ClassName SetDeviceUnlockHelper
 * Description
 * 按设备名和 MAC 地址设置设备解锁。
 */
public class SetDeviceUnlockHelper extends BaseHelper {

    /**
     * Neither string is checked for null or format before it is placed in the parameter object.
     */
    public void SetDeviceUnlock(String deviceName, String macAddress) {
        prepareHelperNext();

        SetDeviceUnlockParam param = new SetDeviceUnlockParam();
        param.setDeviceName(deviceName);
        param.setMacAddress(macAddress);
        new XSmart<>().xMethod(XCons.METHOD_SET_DEVICE_UNLOCK)
                .xParam(param)
                .xPost(new XNormalCallback() {
                    @Override
                    public void success(Object result) {
                        getSetDeviceUnlockSuccessNext();
                    }

                    // App errors reach only AppErrorNext and NormalErrorNext. None of the unlock
                    // listeners is told about them.
                    @Override
                    public void appError(Throwable e) {
                        AppErrorNext(e);
                        NormalErrorNext();
                    }

                    @Override
                    public void fwError(FwError e) {
                        // Only the two listed codes reach a dedicated listener. Any other code
                        // skips the switch and only NormalErrorNext runs. FwErrorNext is not
                        // called on this path.
                        switch (e.getCode()) {
                            case "120401":
                                getSetDeviceUnlockFailNext();
                                break;
                            case "120402":
                                getDeviceNotExistNext();
                                break;
                        }
                        NormalErrorNext();
                    }

                    // Closes the request that prepareHelperNext opened at the start of
                    // SetDeviceUnlock.
                    @Override
                    public void finish() {
                        doneHelperNext();
                    }
                });
    }

    /**
     * Implementations override succeess, which getSetDeviceUnlockSuccessNext calls when the
     * request succeeds and the field is not null.
     */
    private OnSetDeviceUnlockSuccessListener onSetDeviceUnlockSuccessListener;

    public interface OnSetDeviceUnlockSuccessListener {
        void succeess();
    }

    public void setOnSetDeviceUnlockSuccessListener(OnSetDeviceUnlockSuccessListener onSetDeviceUnlockSuccessListener) {
        this.onSetDeviceUnlockSuccessListener = onSetDeviceUnlockSuccessListener;
    }

    private void getSetDeviceUnlockSuccessNext() {
        if (onSetDeviceUnlockSuccessListener != null) {
            onSetDeviceUnlockSuccessListener.succeess();
        }
    }

    /**
     * While this is unset, a "120401" response reaches only the NormalErrorNext hook.
     */
    private OnSetDeviceUnlockFailListener onSetDeviceUnlockFailListener;

    public interface OnSetDeviceUnlockFailListener {
        void fail();
    }

    public void setOnSetDeviceUnlockFailListener(OnSetDeviceUnlockFailListener onSetDeviceUnlockFailListener) {
        this.onSetDeviceUnlockFailListener = onSetDeviceUnlockFailListener;
    }

    private void getSetDeviceUnlockFailNext() {
        if (onSetDeviceUnlockFailListener != null) {
            onSetDeviceUnlockFailListener.fail();
        }
    }

    /**
     * While this is unset, a "120402" response reaches only the NormalErrorNext hook.
     */
    private OnDeviceNotExistListener onDeviceNotExistListener;

    public interface OnDeviceNotExistListener {
        void notExist();

    }

    public void setOnDeviceNotExistListener(OnDeviceNotExistListener onDeviceNotExistListener) {
        this.onDeviceNotExistListener = onDeviceNotExistListener;
    }

    private void getDeviceNotExistNext() {
        if (onDeviceNotExistListener != null) {
            onDeviceNotExistListener.notExist();
        }
    }
}
