/*
 * Reports the current data connection: its status code, how long it has lasted, and the bytes sent
 * and received so far.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;

public class GetConnectionStateBean implements Serializable {
    /**
     * Same codes as GetSystemStatusBean: 0 disconnected, 1 connecting, 2 connected, 3 disconnecting.
     */
    private int ConnectionStatus;
    /**
     * Seconds connected, as text.
     */
    private String ConnectionTime;
    /**
     * The upload and download counters are longs, so totals past 2147483647 bytes (about 2 GiB) do
     * not wrap as they would in an int.
     */
    private long UlBytes;
    private long DlBytes;

    public int getConnectionStatus() {
        return ConnectionStatus;
    }

    public void setConnectionStatus(int ConnectionStatus) {
        this.ConnectionStatus = ConnectionStatus;
    }

    /**
     * Returns text; parse it before doing arithmetic, e.g. Long.parseLong("3600") for one hour.
     */
    public String getConnectionTime() {
        return ConnectionTime;
    }

    public void setConnectionTime(String ConnectionTime) {
        this.ConnectionTime = ConnectionTime;
    }

    public long getUlBytes() {
        return UlBytes;
    }

    public void setUlBytes(long UlBytes) {
        this.UlBytes = UlBytes;
    }

    public long getDlBytes() {
        return DlBytes;
    }

    public void setDlBytes(long DlBytes) {
        this.DlBytes = DlBytes;
    }
}
