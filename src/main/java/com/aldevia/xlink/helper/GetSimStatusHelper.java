/*
 * Reads the SIM status from the router and forwards the parsed GetSimStatusBean to one optional
 * listener. get() calls prepareHelperNext and posts with no param. A local failure goes to
 * AppErrorNext and a router error to FwErrorNext, each followed by NormalErrorNext, and finish()
 * calls doneHelperNext.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.GetSimStatusBean;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class GetSimStatusHelper extends BaseHelper {

    public void get() {
        prepareHelperNext();
        new XSmart<>().xMethod(XCons.METHOD_GET_SIM_STATUS).xPost(new XNormalCallback<GetSimStatusBean>() {
            @Override
            public void success(GetSimStatusBean data) {
                GetSimStatusSuccessNext(data);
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

    public interface OnGetSimStatusSuccessListener {
        void GetSimStatusSuccess(GetSimStatusBean bean);
    }

    /**
     * Read at reply time; with no listener the bean is dropped, while failures still go through
     * the inherited error calls.
     */
    private OnGetSimStatusSuccessListener onGetSimStatusSuccessListener;

    public void setOnGetSimStatusSuccessListener(OnGetSimStatusSuccessListener onGetSimStatusSuccessListener) {
        this.onGetSimStatusSuccessListener = onGetSimStatusSuccessListener;
    }

    private void GetSimStatusSuccessNext(GetSimStatusBean bean) {
        if (null != onGetSimStatusSuccessListener) {
            onGetSimStatusSuccessListener.GetSimStatusSuccess(bean);
        }
    }
}
