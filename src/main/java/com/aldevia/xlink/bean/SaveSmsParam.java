/*
 * Holds an SMS id, content, time string and list of phone numbers behind plain getters and
 * setters. Unlike SendSmsParam, SMSId here starts at 0 rather than -1, so an unset id reads as 0.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;
import java.util.List;

public class SaveSmsParam implements Serializable {
    private int SMSId;
    private String SMSContent;
    private String SMSTime;

    /**
     * Null until set; the setter stores the caller's list reference, so later changes to that list
     * are visible here.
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
