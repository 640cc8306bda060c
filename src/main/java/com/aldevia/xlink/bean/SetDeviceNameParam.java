/*
 * Carries a new display name for a connected device, the MAC address of that device, and a
 * DeviceType code. DeviceType is an int and is 0 when unset.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;

public class SetDeviceNameParam implements Serializable {
    private String DeviceName;
    private String MacAddress;
    private int DeviceType;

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

    public int getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(int DeviceType) {
        this.DeviceType = DeviceType;
    }
}
