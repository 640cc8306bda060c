/*
 * Orders SMS messages oldest first by parsing each message's time text with
 * LinkUtils.transferDateForText; equal times return 0. This is the reverse of
 * SMSContactSortHelper, which puts the newest first.
 */
package com.cyrero.smartlinkv3.helper;

import com.cyrero.smartlinkv3.utils.LinkUtils;
import com.aldevia.xlink.bean.GetSMSContentListBean;

import java.util.Comparator;
import java.util.Date;

public class SmsContentSortHelper implements Comparator<GetSMSContentListBean.SMSContentListBean> {
    @Override
    public int compare(GetSMSContentListBean.SMSContentListBean o1, GetSMSContentListBean.SMSContentListBean o2) {
        Date date1 = LinkUtils.transferDateForText(o1.getSMSTime());
        Date date2 = LinkUtils.transferDateForText(o2.getSMSTime());
        if (date1.after(date2))
            return 1;
        else if (date1.equals(date2))
            return 0;
        return -1;
    }


}
