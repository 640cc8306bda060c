/*
 * Holds a firmware upgrade's Status code, named by the three constants below, and a Process value;
 * both are stored as given with no range checks.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;

public class GetDeviceUpgradeStateBean implements Serializable {

    /**
     * Status : 1
     * Process : 0
     * "Status": {
     0 -- 未开始升级
     1 -- 正在升级
     2 -- 升级完成
     }
     */

    public static final int NO_START_UPDATE = 0;
    public static final int UPDATING = 1;
    public static final int COMPLETE = 2;

    private int Status;
    /**
     * Nothing here links Process to Status, and 0 is also the default before any setter runs.
     */
    private int Process;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getProcess() {
        return Process;
    }

    public void setProcess(int Process) {
        this.Process = Process;
    }
}
