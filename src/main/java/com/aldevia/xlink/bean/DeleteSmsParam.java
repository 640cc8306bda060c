/*
 * Chooses what an SMS delete removes. DelFlag sets the scope, and by its rule ContactId is needed
 * in both cases while SMSId is needed only with flag 2. All three are ints, so any field left
 * unset goes out as 0.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;

public class DeleteSmsParam implements Serializable {
    /**
     * 1 deletes the conversation ContactId, 2 the message SMSId in it.
     */
    private int DelFlag;
    private int ContactId;
    private int SMSId;

    public int getDelFlag() {
        return DelFlag;
    }

    public void setDelFlag(int DelFlag) {
        this.DelFlag = DelFlag;
    }

    public int getContactId() {
        return ContactId;
    }

    public void setContactId(int ContactId) {
        this.ContactId = ContactId;
    }

    public int getSMSId() {
        return SMSId;
    }

    public void setSMSId(int SMSId) {
        this.SMSId = SMSId;
    }
}
