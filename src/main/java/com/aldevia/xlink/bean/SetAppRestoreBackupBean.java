/*
 * Holds the RestoreErr result code: 0 means SUCCESS, 1 NO_BACKUP_FILE and 2 OTHER_ERROR. An unset
 * field reads as 0, the same as SUCCESS.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;

/**
 * 备份还原 返回bean
 */
public class SetAppRestoreBackupBean implements Serializable {
    public static final int SUCCESS = 0;
    public static final int NO_BACKUP_FILE = 1;
    public static final int OTHER_ERROR = 2;

    private int RestoreErr;

    public int getRestoreErr() {
        return RestoreErr;
    }

    public void setRestoreErr(int restoreErr) {
        RestoreErr = restoreErr;
    }
}
