/*
 * Reads the send-message result from the router and forwards the parsed GetSendSMSResultBean to
 * one optional listener. getSendSmsResult() takes no argument and posts no param, so the reply is
 * whatever the router reports at that moment. prepareHelperNext runs first, errors go to
 * AppErrorNext or FwErrorNext, each followed by NormalErrorNext, and finish() calls
 * doneHelperNext.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.GetSendSMSResultBean;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class GetSendSMSResultHelper extends BaseHelper {

    /**
     * Makes a single request; any repeated polling until a final result appears is up to the
     * caller.
     */
    public void getSendSmsResult() {
        prepareHelperNext();
        new XSmart<>().xMethod(XCons.METHOD_GET_SEND_SMS_RESULT).xPost(new XNormalCallback<GetSendSMSResultBean>() {
            @Override
            public void success(GetSendSMSResultBean data) {
                GetSendSmsResultSuccessNext(data);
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

    public interface OnGetSendSmsResultSuccessListener {
        void GetSendSmsResultSuccess(GetSendSMSResultBean bean);
    }

    /**
     * One slot; a new setter call replaces the old listener, and null leaves the result
     * unreported.
     */
    private OnGetSendSmsResultSuccessListener onGetSendSmsResultSuccessListener;

    public void setOnGetSendSmsResultSuccessListener(OnGetSendSmsResultSuccessListener onGetSendSmsResultSuccessListener) {
        this.onGetSendSmsResultSuccessListener = onGetSendSmsResultSuccessListener;
    }

    private void GetSendSmsResultSuccessNext(GetSendSMSResultBean bean) {
        if (null != onGetSendSmsResultSuccessListener) {
            onGetSendSmsResultSuccessListener.GetSendSmsResultSuccess(bean);
        }
    }
}
