/*
 * Holds the router's connection settings: idle time, connect mode, roaming permission, PDP type
 * and a connection-off time. Only RoamingConnect has named values here. The two time values are
 * longs and the three codes are ints, each taken as received.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;

public class GetConnectSettingsBean implements Serializable {

    /**
     * Values of RoamingConnect: 1 allows a connection while roaming and 0 forbids it. Compare the
     * field with these constants rather than with bare numbers.
     */
    public static final int WHEN_ROAM_CAN_CONNECT = 1;
    public static final int WHEN_ROAM_CAN_NOT_CONNECT = 0;

    private long IdleTime;
    private int ConnectMode;
    private int RoamingConnect;
    private int PdpType;
    private long ConnOffTime;

    public long getIdleTime() {
        return IdleTime;
    }

    public void setIdleTime(long IdleTime) {
        this.IdleTime = IdleTime;
    }

    public int getConnectMode() {
        return ConnectMode;
    }

    public void setConnectMode(int ConnectMode) {
        this.ConnectMode = ConnectMode;
    }

    public int getRoamingConnect() {
        return RoamingConnect;
    }

    public void setRoamingConnect(int RoamingConnect) {
        this.RoamingConnect = RoamingConnect;
    }

    public int getPdpType() {
        return PdpType;
    }

    public void setPdpType(int PdpType) {
        this.PdpType = PdpType;
    }

    public long getConnOffTime() {
        return ConnOffTime;
    }

    public void setConnOffTime(long ConnOffTime) {
        this.ConnOffTime = ConnOffTime;
    }
}
