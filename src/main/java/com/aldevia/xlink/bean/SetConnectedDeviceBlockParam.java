/*
 * Names one connected device to block by display name and MAC address. Its fields match
 * GetBlockDeviceListBean.BlockListBean.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;

public class SetConnectedDeviceBlockParam implements Serializable {
    private String DeviceName;
    private String MacAddress;

    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String DeviceName) {
        this.DeviceName = DeviceName;
    }

    public String getMacAddress() {
        return MacAddress;
    }

    public void setMacAddress(String MacAddress) {
        this.MacAddress = MacAddress;
    }
}
