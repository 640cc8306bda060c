/*
 * Carries the result of a firmware version check: an upgrade mode, a state code, the version
 * string found and a total size, with named constants for the mode and state codes.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;

public class GetDeviceNewVersionBean implements Serializable {
    /**
     * MANUAL and AUTO reuse 0 and 1, the same ints as CHECKING and NEW_VERSION, so a bare int only
     * makes sense next to the field it came from.
     */
    public static final int MANUAL = 0;
    public static final int AUTO = 1;

    public static final int CHECKING = 0;
    public static final int NEW_VERSION = 1;
    public static final int NO_NEW_VERSION = 2;
    public static final int NO_CONNECT = 3;
    public static final int SERVICE_NOT_AVAILABLE = 4;
    public static final int CHECK_ERROR = 5;

    private int FotaUpgradeMode;
    private int State;
    private String Version;
    private int total_size;

    public int getFotaUpgradeMode() {
        return FotaUpgradeMode;
    }

    public void setFotaUpgradeMode(int FotaUpgradeMode) {
        this.FotaUpgradeMode = FotaUpgradeMode;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }

    public int getTotal_size() {
        return total_size;
    }

    public void setTotal_size(int total_size) {
        this.total_size = total_size;
    }
}
