/*
 * Carries connection settings: two long time values and three int codes for connect mode, roaming
 * and PDP type, each with plain getters and setters. A new object reads 0 in every field. That is
 * MANUAL_CONNECT, WHEN_ROAM_CAN_NOT_CONNECT and PDP_TYPE_IPv4, so those are what an unset object
 * reports.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;

public class SetConnectionSettingsParam implements Serializable {
    /**
     * These codes are static but not final, so any code can reassign them at run time and readers
     * see the current value.
     */
    public static int WHEN_ROAM_CAN_CONNECT = 1;
    public static int WHEN_ROAM_CAN_NOT_CONNECT = 0;

    /**
     * PDP_TYPE_IPv4 is 0 although it is listed last, so a PdpType never set matches it.
     */
    public static int PDP_TYPE_PPP = 1;
    public static int PDP_TYPE_IPv6 = 2;
    public static int PDP_TYPE_IPv4v6 = 3;
    public static int PDP_TYPE_IPv4 = 0;

    public static int AUTO_CONNECT = 1;
    public static int MANUAL_CONNECT = 0;

    /**
     * IdleTime and ConnOffTime are long, unlike the int code fields.
     */
    private long IdleTime;
    private int ConnectMode;
    private int RoamingConnect;
    private int PdpType;
    private long ConnOffTime;

    public long getIdleTime() {
        return IdleTime;
    }

    public void setIdleTime(long idleTime) {
        IdleTime = idleTime;
    }

    public int getConnectMode() {
        return ConnectMode;
    }

    public void setConnectMode(int connectMode) {
        ConnectMode = connectMode;
    }

    public int getRoamingConnect() {
        return RoamingConnect;
    }

    public void setRoamingConnect(int roamingConnect) {
        RoamingConnect = roamingConnect;
    }

    public int getPdpType() {
        return PdpType;
    }

    public void setPdpType(int pdpType) {
        PdpType = pdpType;
    }

    public long getConnOffTime() {
        return ConnOffTime;
    }

    public void setConnOffTime(long connOffTime) {
        ConnOffTime = connOffTime;
    }

    /**
     * Prints all five fields in declaration order, one tab-indented line each, as raw numbers
     * without quotes.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("SetConnectionSettingsParam{");
        sb.append("\n\t").append("IdleTime =").append(IdleTime);
        sb.append("\n\t").append("ConnectMode =").append(ConnectMode);
        sb.append("\n\t").append("RoamingConnect =").append(RoamingConnect);
        sb.append("\n\t").append("PdpType =").append(PdpType);
        sb.append("\n\t").append("ConnOffTime =").append(ConnOffTime);
        sb.append("\n}");
        return sb.toString();
    }
}
