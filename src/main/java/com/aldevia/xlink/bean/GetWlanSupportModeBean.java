/*
 * Carries one WlanAPMode int whose expected values are the three CONS_WLAN_* codes, 0 to 2.
 * Nothing checks the value, and it reads 0 until set.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;

public class GetWlanSupportModeBean implements Serializable {
    public static final int CONS_WLAN_2_4G = 0;
    public static final int CONS_WLAN_5G = 1;
    public static final int CONS_WLAN_2_4G_5G = 2;

    private int WlanAPMode;

    public int getWlanAPMode() {
        return WlanAPMode;
    }

    public void setWlanAPMode(int wlanAPMode) {
        WlanAPMode = wlanAPMode;
    }
}
