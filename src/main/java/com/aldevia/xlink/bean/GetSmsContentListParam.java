/*
 * Carries a page number and a contact id as a serializable request parameter; both stay zero until
 * their setters run.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;

public class GetSmsContentListParam implements Serializable {
    private int Page;
    private int ContactId;

    public int getPage() {
        return Page;
    }

    public void setPage(int page) {
        Page = page;
    }

    public int getContactId() {
        return ContactId;
    }

    public void setContactId(int contactId) {
        ContactId = contactId;
    }
}
