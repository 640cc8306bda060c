/*
 * Loads the SMS conversation list in two asynchronous steps: it first asks for the SMS init state,
 * and only when that state is not 1 does it request the contact list. The outcome reaches at most
 * one of three listeners: unavailable, zero messages, or a sorted list. Each listener is a single
 * slot whose setter replaces any earlier one, and an unset listener is skipped.
 */
package com.cyrero.smartlinkv3.helper;

import android.text.TextUtils;

import com.cyrero.smartlinkv3.bean.SMSContactBean;
import com.cyrero.smartlinkv3.utils.LinkUtils;
import com.aldevia.xlink.helper.GetSMSContactListHelper;
import com.aldevia.xlink.helper.GetSmsInitStateHelper;

import java.util.Collections;
import java.util.List;

public class SmsHelper {

    public void getSmsList() {
        GetSmsInitStateHelper helper = new GetSmsInitStateHelper();
        helper.setOnGetSmsInitStateSuccessListener(
                obj -> {
                    // A state of 1 stops here and reports unavailable; every other state goes on
                    // to fetch the list.
                    if (obj.getState() == 1) {
                        getSmsUnavailableNext();
                    } else {
                        getSms();
                    }
                }
        );
        helper.getSmsInitState();
    }

    private void getSms() {
        GetSMSContactListHelper helper = new GetSMSContactListHelper();
        helper.setOnGetSmsContactListSuccessListener(
                obj -> {
                    // The list counts as empty when it is null, has no entries, or its first entry
                    // has empty content; entries after the first are not examined.
                    if (obj.getSMSContactList() == null
                            || obj.getSMSContactList().size() == 0
                            || TextUtils.isEmpty(obj.getSMSContactList().get(0).getSMSContent())) {
                        getSmsZeroNext();
                    } else {
                        // The converted list is sorted with SMSContactSortHelper before it is
                        // handed to the list listener.
                        List<SMSContactBean> list = LinkUtils.getSMSSelfList(obj);
                        Collections.sort(list, new SMSContactSortHelper());
                        getSmsListNext(list);
                    }
                }
        );
        helper.getSMSContactList(0);
    }

    private OnGetSmsListListener onGetSmsListListener;

    public void setOnGetSmsListListener(OnGetSmsListListener onGetSmsListListener) {
        this.onGetSmsListListener = onGetSmsListListener;
    }

    private void getSmsListNext(List<SMSContactBean> obj) {
        if (onGetSmsListListener != null) onGetSmsListListener.list(obj);
    }
    public interface OnGetSmsListListener {
        void list(List<SMSContactBean> list);
    }


    private OnGetSmsZeroListener onGetSmsZeroListener;

    public void setOnGetSmsZeroListener(OnGetSmsZeroListener onGetSmsZeroListener) {
        this.onGetSmsZeroListener = onGetSmsZeroListener;
    }

    private void getSmsZeroNext() {
        if (onGetSmsZeroListener != null) onGetSmsZeroListener.smsZero();
    }
    public interface OnGetSmsZeroListener {
        void smsZero();
    }

    private OnSmsUnavailableListener onSmsUnavailableListener;

    public void setOnSmsUnavailableListener(OnSmsUnavailableListener onSmsUnavailableListener) {
        this.onSmsUnavailableListener = onSmsUnavailableListener;
    }

    private void getSmsUnavailableNext() {
        if (onSmsUnavailableListener != null) onSmsUnavailableListener.unavailable();
    }
    public interface OnSmsUnavailableListener {
        void unavailable();
    }

}
