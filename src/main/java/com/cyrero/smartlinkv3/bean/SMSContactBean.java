package com.cyrero.smartlinkv3.bean;

import com.aldevia.xlink.bean.GetSMSContactListBean;

import java.io.Serializable;

/**
 * One row of the SMS contact list: the router's contact entry plus the row's long-click mark.
 * Serializable, so it can travel as page data.
 */
public class SMSContactBean implements Serializable {
    private GetSMSContactListBean.SMSContacBean smscontact;
    private boolean longClick;

    public GetSMSContactListBean.SMSContacBean getSmscontact() {
        return smscontact;
    }

    public void setSmscontact(GetSMSContactListBean.SMSContacBean smscontact) {
        this.smscontact = smscontact;
    }

    public boolean isLongClick() {
        return longClick;
    }

    public void setLongClick(boolean longClick) {
        this.longClick = longClick;
    }
}
