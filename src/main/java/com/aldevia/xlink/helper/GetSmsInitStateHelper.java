/*
 * Reads the SMS initialisation state from the router and forwards the parsed GetSmsInitStateBean
 * to one optional listener. getSmsInitState() calls prepareHelperNext and posts with no param.
 * Local failures go to AppErrorNext and router errors to FwErrorNext, each followed by
 * NormalErrorNext, and finish() calls doneHelperNext.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.GetSmsInitStateBean;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class GetSmsInitStateHelper extends BaseHelper {

    /**
     * Makes one request per call; if the state is not yet what the caller needs, it has to call
     * again.
     */
    public void getSmsInitState() {
        prepareHelperNext();
        new XSmart<>().xMethod(XCons.METHOD_GET_SMS_INIT_STATE).xPost(new XNormalCallback<GetSmsInitStateBean>() {
            @Override
            public void success(GetSmsInitStateBean data) {
                GetSmsInitStateSuccessNext(data);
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

    public interface OnGetSmsInitStateSuccessListener {
        void GetSmsInitStateSuccess(GetSmsInitStateBean bean);
    }

    /**
     * Single slot read when the reply arrives; null leaves the state unreported.
     */
    private OnGetSmsInitStateSuccessListener onGetSmsInitStateSuccessListener;

    public void setOnGetSmsInitStateSuccessListener(OnGetSmsInitStateSuccessListener onGetSmsInitStateSuccessListener) {
        this.onGetSmsInitStateSuccessListener = onGetSmsInitStateSuccessListener;
    }

    private void GetSmsInitStateSuccessNext(GetSmsInitStateBean bean) {
        if (null != onGetSmsInitStateSuccessListener) {
            onGetSmsInitStateSuccessListener.GetSmsInitStateSuccess(bean);
        }
    }
}
