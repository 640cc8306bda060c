/*
 * Orders SMS contacts newest first by parsing each contact's message time text with
 * LinkUtils.transferDateForText and comparing the dates; equal times compare as 0, and later times
 * sort earlier.
 */
package com.cyrero.smartlinkv3.helper;

import com.cyrero.smartlinkv3.bean.SMSContactBean;
import com.cyrero.smartlinkv3.utils.LinkUtils;

import java.util.Comparator;
import java.util.Date;

public class SMSContactSortHelper implements Comparator<SMSContactBean> {
    @Override
    public int compare(SMSContactBean o1, SMSContactBean o2) {
        Date date1 = LinkUtils.transferDateForText(o1.getSmscontact().getSMSTime());
        Date date2 = LinkUtils.transferDateForText(o2.getSmscontact().getSMSTime());
        if (date1.after(date2))
            return -1;
        else if (date1.equals(date2))
            return 0;
        return 1;
    }
}
