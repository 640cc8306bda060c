/*
 * Holds the router's identity: software version, device name, IMEI and MAC address, all as strings
 * taken as received. Any field missing from the reply stays null, so display code must check
 * before using it.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;

public class GetSystemInfoBean implements Serializable {
    private String SwVersion;
    private String DeviceName;
    private String IMEI;
    private String MacAddress;

    public String getSwVersion() {
        return SwVersion;
    }

    public void setSwVersion(String SwVersion) {
        this.SwVersion = SwVersion;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String DeviceName) {
        this.DeviceName = DeviceName;
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getMacAddress() {
        return MacAddress;
    }

    public void setMacAddress(String MacAddress) {
        this.MacAddress = MacAddress;
    }
}
