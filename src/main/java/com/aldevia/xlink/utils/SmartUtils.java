package com.aldevia.xlink.utils;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

public class SmartUtils {

    private static WifiManager wifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static boolean isWifiOn(Context context) {
        WifiManager wm = wifiManager(context);
        return wm != null && wm.isWifiEnabled();
    }

    /**
     * Gateway of the current Wi-Fi network as dotted text, e.g. "192.168.1.1". DhcpInfo holds the
     * address with its first byte lowest.
     */
    public static String getWIFIGateWay(Context context) {
        DhcpInfo info = wifiManager(context).getDhcpInfo();
        int gw = info == null ? 0 : info.gateway;
        return (gw & 0xff) + "." + (gw >> 8 & 0xff) + "." + (gw >> 16 & 0xff) + "." + (gw >>> 24);
    }

    /**
     * Account encoding type for a device name: XCons.ENCRYPT_ACCOUNT_DEV_*, 0 for other devices.
     */
    public static int getDEVType(String devName) {
        return devType(devName, XCons.ENCRYPT_ACCOUNT_DEV_MW40X, XCons.ENCRYPT_ACCOUNT_DEV_MW45X);
    }

    /**
     * Token encoding type for a device name: XCons.ENCRYPT_TOKEN_DEV_*, 0 for other devices.
     */
    public static int getDevTokenType(String devName) {
        return devType(devName, XCons.ENCRYPT_TOKEN_DEV_MW40X, XCons.ENCRYPT_TOKEN_DEV_MW45X);
    }

    private static int devType(String devName, int type40, int type45) {
        if (devName == null) {
            return 0;
        }
        return devName.contains("40") ? type40 : devName.contains("45") ? type45 : 0;
    }
}
