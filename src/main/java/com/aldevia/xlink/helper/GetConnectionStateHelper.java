/*
 * Reads the connection state with XSmart and gives the resulting GetConnectionStateBean to one
 * optional listener. get runs the inherited prepareHelperNext before posting, and finish calls
 * doneHelperNext afterwards. App errors are routed to AppErrorNext and firmware errors to
 * FwErrorNext. NormalErrorNext follows in both cases, so a single hook can observe any failure.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.GetConnectionStateBean;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class GetConnectionStateHelper extends BaseHelper {

    public void get() {
        prepareHelperNext();
        // The request is sent with no xParam, carrying just the method constant.
        new XSmart<>()
                .xMethod(XCons.METHOD_GET_CONNECTION_STATE)
                .xPost(new XNormalCallback<GetConnectionStateBean>() {
                    @Override
                    public void success(GetConnectionStateBean bean) {
                        GetConnStateSuccessNext(bean);
                    }

                    @Override
                    public void appError(Throwable e) {
                        AppErrorNext(e);
                        NormalErrorNext();
                    }

                    @Override
                    public void fwError(FwError e) {
                        FwErrorNext(e);
                        // Keeps the order used by every error path: the specific hook first, then
                        // the general one.
                        NormalErrorNext();
                    }

                    @Override
                    public void finish() {
                        doneHelperNext();
                    }
                });
    }

    /**
     * One listener only. The setter replaces it, and null means the state result goes nowhere.
     */
    private OnGetConnStateSuccessListener onGetConnStateSuccessListener;

    public void setOnGetConnStateSuccessListener(OnGetConnStateSuccessListener onGetConnStateSuccessListener) {
        this.onGetConnStateSuccessListener = onGetConnStateSuccessListener;
    }

    private void GetConnStateSuccessNext(GetConnectionStateBean bean) {
        // Delivery happens only when a listener is present; otherwise the bean is ignored.
        if (null != onGetConnStateSuccessListener) onGetConnStateSuccessListener.GetConnStateSuccess(bean);
    }

    public interface OnGetConnStateSuccessListener {
        void GetConnStateSuccess(GetConnectionStateBean bean);
    }

}
