/*
 * Lists the SMS conversations on the router, one SMSContacBean per contact, each summing up its
 * latest message and its counts. A conversation can have several phone numbers, so PhoneNumber is
 * a list. ContactId is the value DeleteSmsParam takes to name a conversation.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;
import java.util.List;

public class GetSMSContactListBean implements Serializable {
    /**
     * Null until it is set, e.g. when Gson finds no such key in the result.
     */
    private List<SMSContacBean> SMSContactList;

    public List<SMSContacBean> getSMSContactList() {
        return SMSContactList;
    }

    public void setSMSContactList(List<SMSContacBean> SMSContactList) {
        this.SMSContactList = SMSContactList;
    }

    public static class SMSContacBean implements Serializable {
        private int ContactId;
        /**
         * The getter and setter hand over the list itself, not a copy, so a change made through
         * either one affects this object.
         */
        private List<String> PhoneNumber;
        /**
         * Text of the latest message of the conversation.
         */
        private String SMSContent;
        /**
         * "yyyy-MM-dd HH:mm:ss"
         */
        private String SMSTime;
        /**
         * Type of the latest message, as in GetSMSContentListBean.
         */
        private int SMSType;
        private int TSMSCount;
        private int UnreadCount;
        private int SMSId;

        public int getContactId() {
            return ContactId;
        }

        public void setContactId(int ContactId) {
            this.ContactId = ContactId;
        }

        public List<String> getPhoneNumber() {
            return PhoneNumber;
        }

        public void setPhoneNumber(List<String> PhoneNumber) {
            this.PhoneNumber = PhoneNumber;
        }

        public String getSMSContent() {
            return SMSContent;
        }

        public void setSMSContent(String SMSContent) {
            this.SMSContent = SMSContent;
        }

        /**
         * The pattern is fixed-width and runs from year down to second, so comparing two such
         * strings with compareTo gives the same order as their times.
         */
        public String getSMSTime() {
            return SMSTime;
        }

        public void setSMSTime(String SMSTime) {
            this.SMSTime = SMSTime;
        }

        public int getSMSType() {
            return SMSType;
        }

        public void setSMSType(int SMSType) {
            this.SMSType = SMSType;
        }

        public int getTSMSCount() {
            return TSMSCount;
        }

        public void setTSMSCount(int TSMSCount) {
            this.TSMSCount = TSMSCount;
        }

        /**
         * Raw count as received; a badge can show it directly, and 0 means nothing to highlight.
         */
        public int getUnreadCount() {
            return UnreadCount;
        }

        public void setUnreadCount(int UnreadCount) {
            this.UnreadCount = UnreadCount;
        }

        public int getSMSId() {
            return SMSId;
        }

        public void setSMSId(int SMSId) {
            this.SMSId = SMSId;
        }
    }
}
