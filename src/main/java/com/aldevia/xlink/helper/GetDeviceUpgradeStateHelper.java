/*
 * Reads the router's current upgrade state and passes the parsed GetDeviceUpgradeStateBean to one
 * optional listener. Each getDeviceUpgradeState() call runs prepareHelperNext and then posts a new
 * request. Success forwards the bean, a local failure goes to AppErrorNext and a router error to
 * FwErrorNext, both followed by NormalErrorNext, and finish() calls doneHelperNext.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.GetDeviceUpgradeStateBean;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class GetDeviceUpgradeStateHelper extends BaseHelper {

    /**
     * Each call makes exactly one request and nothing here repeats it, so a caller that follows
     * progress has to call again itself.
     */
    public void getDeviceUpgradeState() {
        prepareHelperNext();
        new XSmart<>().xMethod(XCons.METHOD_GET_DEVICE_UPGRADE_STATE).xPost(new XNormalCallback<GetDeviceUpgradeStateBean>() {
            @Override
            public void success(GetDeviceUpgradeStateBean data) {
                GetDeviceUpgradeStateSuccessNext(data);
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

    public interface OnGetDeviceUpgradeStateSuccessListener {
        void GetDeviceUpgradeStateSuccess(GetDeviceUpgradeStateBean bean);
    }

    /**
     * Shared by every request from this helper and read at reply time, so replacing it while a
     * request is open means the new listener gets that request's answer.
     */
    private OnGetDeviceUpgradeStateSuccessListener onGetDeviceUpgradeStateSuccessListener;

    public void setOnGetDeviceUpgradeStateSuccessListener(OnGetDeviceUpgradeStateSuccessListener onGetDeviceUpgradeStateSuccessListener) {
        this.onGetDeviceUpgradeStateSuccessListener = onGetDeviceUpgradeStateSuccessListener;
    }

    private void GetDeviceUpgradeStateSuccessNext(GetDeviceUpgradeStateBean bean) {
        if (null != onGetDeviceUpgradeStateSuccessListener) {
            onGetDeviceUpgradeStateSuccessListener.GetDeviceUpgradeStateSuccess(bean);
        }
    }
}
