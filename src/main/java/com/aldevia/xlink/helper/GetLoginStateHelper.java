/*
 * Fetches the login state by posting the login-state method through a fresh XSmart and routing
 * each outcome into BaseHelper hooks. get() calls prepareHelperNext before posting. A success
 * hands the bean to the registered listener. Either error kind calls its own hook and then
 * NormalErrorNext, and finish calls doneHelperNext.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.GetLoginStateBean;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class GetLoginStateHelper extends BaseHelper {

    /**
     * Only read when success fires, so it may be set or replaced after get(); while it is null, a
     * successful result is dropped.
     */
    private OnGetLoginStateSuccessListener onGetLoginStateSuccessListener;

    public void get() {
        prepareHelperNext();
        XSmart<GetLoginStateBean> smart = new XSmart<>();
        smart.xMethod(XCons.METHOD_GET_LOGIN_STATE)
                .xPost(new XNormalCallback<GetLoginStateBean>() {
                    @Override
                    public void success(GetLoginStateBean getLoginStateBean) {
                        GetLoginStateSuccessNext(getLoginStateBean);
                    }

                    @Override
                    public void appError(Throwable throwable) {
                        AppErrorNext(throwable);
                        // Follows AppErrorNext, so the shared error hook runs after the specific
                        // one for this failure kind.
                        NormalErrorNext();
                    }

                    @Override
                    public void fwError(FwError fwError) {
                        FwErrorNext(fwError);
                        NormalErrorNext();
                    }

                    @Override
                    public void finish() {
                        doneHelperNext();
                    }
                });
    }

    public void setOnGetLoginStateSuccessListener(OnGetLoginStateSuccessListener onGetLoginStateSuccessListener) {
        this.onGetLoginStateSuccessListener = onGetLoginStateSuccessListener;
    }

    private void GetLoginStateSuccessNext(GetLoginStateBean bean) {
        if (null != onGetLoginStateSuccessListener) {
            onGetLoginStateSuccessListener.GetLoginStateSuccess(bean);
        }
    }

    public interface OnGetLoginStateSuccessListener {
        void GetLoginStateSuccess(GetLoginStateBean bean);
    }
}
