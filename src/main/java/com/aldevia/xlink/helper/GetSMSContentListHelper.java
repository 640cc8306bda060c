/*
 * Fetches the messages described by a caller-built GetSmsContentListParam and forwards the parsed
 * GetSMSContentListBean to one optional listener. getSMSContentList() calls prepareHelperNext and
 * then posts the param as given. A local failure goes to AppErrorNext and a router error to
 * FwErrorNext, each followed by NormalErrorNext, and finish() calls doneHelperNext.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.GetSMSContentListBean;
import com.aldevia.xlink.bean.GetSmsContentListParam;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class GetSMSContentListHelper extends BaseHelper {

    /**
     * The caller fills the param; this method adds nothing to it and checks none of its fields.
     */
    public void getSMSContentList(GetSmsContentListParam param) {
        prepareHelperNext();
        new XSmart<>().xMethod(XCons.METHOD_GET_SMS_CONTENT_LIST).xParam(param).xPost(new XNormalCallback<GetSMSContentListBean>() {
            @Override
            public void success(GetSMSContentListBean data) {
                GetSMSContentListSuccessNext(data);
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

    public interface OnGetSMSContentListSuccessListener {
        void GetSMSContentListSuccess(GetSMSContentListBean bean);
    }

    /**
     * Single slot read at reply time; with none set, the received list is dropped without notice.
     */
    private OnGetSMSContentListSuccessListener onGetSMSContentListSuccessListener;

    public void setOnGetSMSContentListSuccessListener(OnGetSMSContentListSuccessListener onGetSMSContentListSuccessListener) {
        this.onGetSMSContentListSuccessListener = onGetSMSContentListSuccessListener;
    }

    private void GetSMSContentListSuccessNext(GetSMSContentListBean bean) {
        if (null != onGetSMSContentListSuccessListener) {
            onGetSMSContentListSuccessListener.GetSMSContentListSuccess(bean);
        }
    }
}
