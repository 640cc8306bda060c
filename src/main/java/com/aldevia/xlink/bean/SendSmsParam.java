/*
 * Holds the same SMS id, content, time and phone-number fields as SaveSmsParam, with plain getters
 * and setters. The two classes differ only in the starting value of SMSId.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;
import java.util.List;

public class SendSmsParam implements Serializable {
    /**
     * Starts at -1, so a caller that never sets it sends -1 rather than 0; the class gives -1 no
     * further meaning.
     */
    private int SMSId = -1;
    private String SMSContent;
    private String SMSTime;

    /**
     * Null until set; the setter keeps the caller's list reference rather than a copy.
     */
    private List<String> PhoneNumber;

    public int getSMSId() {
        return SMSId;
    }

    public void setSMSId(int SMSId) {
        this.SMSId = SMSId;
    }

    public String getSMSContent() {
        return SMSContent;
    }

    public void setSMSContent(String SMSContent) {
        this.SMSContent = SMSContent;
    }

    public String getSMSTime() {
        return SMSTime;
    }

    public void setSMSTime(String SMSTime) {
        this.SMSTime = SMSTime;
    }

    public List<String> getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(List<String> phoneNumber) {
        PhoneNumber = phoneNumber;
    }
}
