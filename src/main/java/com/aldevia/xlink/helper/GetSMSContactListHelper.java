/*
 * Requests one page of the SMS contact list and forwards the parsed GetSMSContactListBean to one
 * optional listener. getSMSContactList() calls prepareHelperNext, wraps the page number in a
 * GetSmsContactListParam and posts it. Local failures go to AppErrorNext and router errors to
 * FwErrorNext, each followed by NormalErrorNext, and finish() calls doneHelperNext.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.GetSMSContactListBean;
import com.aldevia.xlink.bean.GetSmsContactListParam;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class GetSMSContactListHelper extends BaseHelper {

    /**
     * page is passed on without a range check, so the paging rules, such as which number the first
     * page has, are left to the router.
     */
    public void getSMSContactList(int page) {
        prepareHelperNext();
        new XSmart<>().xMethod(XCons.METHOD_GET_SMS_CONTACT_LIST).xParam(new GetSmsContactListParam(page)).xPost(new XNormalCallback<GetSMSContactListBean>() {
            @Override
            public void success(GetSMSContactListBean data) {
                GetSmsContactListSuccessNext(data);
            }

            @Override
            public void appError(Throwable e) {
                AppErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void fwError(FwError e) {
                FwErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void finish() {
                doneHelperNext();
            }
        });
    }

    public interface OnGetSmsContactListSuccessListener {
        void GetSmsContactListSuccess(GetSMSContactListBean bean);
    }

    /**
     * One slot serves every page: two quick calls report to the same listener, and the bean is
     * forwarded without the page number it answers, so the listener alone must tell the replies
     * apart.
     */
    private OnGetSmsContactListSuccessListener onGetSmsContactListSuccessListener;

    public void setOnGetSmsContactListSuccessListener(OnGetSmsContactListSuccessListener onGetSmsContactListSuccessListener) {
        this.onGetSmsContactListSuccessListener = onGetSmsContactListSuccessListener;
    }

    private void GetSmsContactListSuccessNext(GetSMSContactListBean bean) {
        if (null != onGetSmsContactListSuccessListener) {
            onGetSmsContactListSuccessListener.GetSmsContactListSuccess(bean);
        }
    }
}
