/*
 * Deletes a batch of messages for one contact strictly one at a time: each delete request goes out
 * only after the previous one reports success, with deleteSmsIndex and smsIds shared across the
 * asynchronous callbacks. A run ends with one call to the success listener after the last id, or
 * to the fail listener on the first error.
 */
package com.cyrero.smartlinkv3.helper;

import com.aldevia.xlink.bean.DeleteSmsParam;
import com.aldevia.xlink.helper.DeleteSMSHelper;

import java.util.List;

public class SmsDetailHelper {

    private int deleteSmsIndex;
    private List<Long> smsIds;

    /**
     * smsIds must hold at least one id because the first is read with get(0); the list is kept by
     * reference, so a later failure clears the caller's own list.
     */
    public void deleteSms(long contactId, List<Long> smsIds) {
        this.smsIds = smsIds;
        deleteSmsIndex = 0;
        delete(contactId, smsIds.get(deleteSmsIndex));
    }

    // Deletes the messages one after another, moving on after each success
    private void delete(long contactId, long SMSId) {
        // Example with ids [5, 9]: delete 5, success moves the index to 1, delete 9, success moves
        // it to 2, and the call carrying the placeholder 0L lands in the else branch and reports
        // success.
        if (deleteSmsIndex < smsIds.size()) {
            DeleteSmsParam param = new DeleteSmsParam();
            param.setDelFlag(2);
            param.setContactId((int) contactId);
            param.setSMSId((int) SMSId);

            DeleteSMSHelper helper = new DeleteSMSHelper();
            helper.setOnDeleteSmsSuccessListener(obj -> {
                deleteSmsIndex++;
                delete(contactId, deleteSmsIndex < smsIds.size() ? smsIds.get(deleteSmsIndex) : 0L);
            });
            // The remaining ids are dropped, so the fail listener fires once and no further
            // requests are sent.
            helper.setOnNormalErrorListener(() -> {
                getDeleteFailNext();
                smsIds.clear();
                deleteSmsIndex = 0;
            });
            helper.deleteSms(param);
        } else {
            getDeleteSuccessNext();
            deleteSmsIndex = 0;
        }
    }

    private OnDeleteSuccessListener onDeleteSuccessListener;

    public void setOnDeleteSuccessListener(OnDeleteSuccessListener onDeleteSuccessListener) {
        this.onDeleteSuccessListener = onDeleteSuccessListener;
    }

    private void getDeleteSuccessNext() {
        if (onDeleteSuccessListener != null) onDeleteSuccessListener.deleteSuccess();
    }
    public interface  OnDeleteSuccessListener{
        void deleteSuccess();
    }


    private OnDeleteFailListener onDeleteFailListener;

    public void setOnDeleteFailListener(OnDeleteFailListener onDeleteFailListener) {
        this.onDeleteFailListener = onDeleteFailListener;
    }

    private void getDeleteFailNext() {
        if (onDeleteFailListener != null) onDeleteFailListener.deleteFail();
    }
    public interface  OnDeleteFailListener{
        void deleteFail();
    }

}
