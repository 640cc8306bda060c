/*
 * Holds one page of a conversation's messages, with the page number, the conversation's ContactId
 * and numbers, and the total page count. Each SMSContentListBean is one message with its type
 * code, text, time and numbers. Compare Page with TotalPageCount to tell whether more pages
 * remain.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The messages of one conversation.
 */
public class GetSMSContentListBean implements Serializable {
    private int Page;
    private int ContactId;
    private int TotalPageCount;
    private List<String> PhoneNumber;
    /**
     * Null until it is set, and a getter returns the stored list rather than a copy.
     */
    private List<SMSContentListBean> SMSContentList;

    public int getPage() {
        return Page;
    }

    public void setPage(int Page) {
        this.Page = Page;
    }

    public int getContactId() {
        return ContactId;
    }

    public void setContactId(int ContactId) {
        this.ContactId = ContactId;
    }

    public int getTotalPageCount() {
        return TotalPageCount;
    }

    public void setTotalPageCount(int TotalPageCount) {
        this.TotalPageCount = TotalPageCount;
    }

    public List<String> getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(List<String> PhoneNumber) {
        this.PhoneNumber = PhoneNumber;
    }

    public List<SMSContentListBean> getSMSContentList() {
        return SMSContentList;
    }

    public void setSMSContentList(List<SMSContentListBean> SMSContentList) {
        this.SMSContentList = SMSContentList;
    }

    /**
     * One message of the page. Its SMSType codes are also the ones GetSMSContactListBean.SMSType
     * uses.
     */
    public static class SMSContentListBean implements Serializable {
        private int SMSId;
        /**
         * 0 received read, 1 received unread, 2 sent, 3 sent failed, 4 report, 5 flash, 6 draft.
         */
        private int SMSType;
        private String SMSContent;
        /**
         * "yyyy-MM-dd HH:mm:ss"
         */
        private String SMSTime;
        private List<String> PhoneNumber;

        public int getSMSId() {
            return SMSId;
        }

        public void setSMSId(int SMSId) {
            this.SMSId = SMSId;
        }

        /**
         * Returns the raw code. For example, 1 marks a received message not yet read, so code
         * counting unread messages checks for 1.
         */
        public int getSMSType() {
            return SMSType;
        }

        public void setSMSType(int SMSType) {
            this.SMSType = SMSType;
        }

        public String getSMSContent() {
            return SMSContent;
        }

        public void setSMSContent(String SMSContent) {
            this.SMSContent = SMSContent;
        }

        /**
         * The fixed-width pattern sorts correctly as plain text, so the messages can be ordered
         * with String.compareTo without parsing.
         */
        public String getSMSTime() {
            return SMSTime;
        }

        public void setSMSTime(String SMSTime) {
            this.SMSTime = SMSTime;
        }

        public List<String> getPhoneNumber() {
            return PhoneNumber;
        }

        public void setPhoneNumber(List<String> PhoneNumber) {
            this.PhoneNumber = PhoneNumber;
        }
    }
}
