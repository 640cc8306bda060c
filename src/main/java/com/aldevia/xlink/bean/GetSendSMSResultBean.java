package com.aldevia.xlink.bean;

import java.io.Serializable;

public class GetSendSMSResultBean implements Serializable {
    /**
     * 0 none, 1 sending, 2 sent, 3 failed and retrying, 4 storage full, 5 failed.
     */
    private int SendStatus;

    public int getSendStatus() {
        return SendStatus;
    }

    public void setSendStatus(int SendStatus) {
        this.SendStatus = SendStatus;
    }
}
