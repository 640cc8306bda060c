/*
 * Fetches the connected device list via XSmart and delivers the GetConnectedDeviceListBean to a
 * single optional listener. Each get call first runs the inherited prepareHelperNext, and the
 * finish callback ends it with doneHelperNext. App errors call AppErrorNext and firmware errors
 * call FwErrorNext. Each error is then followed by NormalErrorNext, which gives callers both a
 * typed hook and a common failure hook.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.GetConnectedDeviceListBean;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class GetConnectedDeviceListHelper extends BaseHelper {

    public void get() {
        prepareHelperNext();
        // Only the method constant is sent; no xParam call is made.
        new XSmart<>()
                .xMethod(XCons.METHOD_GET_CONNECTED_DEVICE_LIST)
                .xPost(new XNormalCallback<GetConnectedDeviceListBean>() {
                    @Override
                    public void success(GetConnectedDeviceListBean bean) {
                        GetConnDevListSuccessNext(bean);
                    }

                    @Override
                    public void appError(Throwable e) {
                        AppErrorNext(e);
                        // The general error hook follows the app-specific one, in that order.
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

    /**
     * Stores one listener. A second setter call overwrites the first, and null disables delivery.
     */
    private OnGetConnDevListSuccessListener onGetConnDevListSuccessListener;

    public void setOnGetConnDevListSuccessListener(OnGetConnDevListSuccessListener onGetConnDevListSuccessListener) {
        this.onGetConnDevListSuccessListener = onGetConnDevListSuccessListener;
    }

    private void GetConnDevListSuccessNext(GetConnectedDeviceListBean bean) {
        // The bean passes through unchanged, and the null check skips delivery when no listener is
        // set.
        if (null != onGetConnDevListSuccessListener) onGetConnDevListSuccessListener.GetConnDevListSuccess(bean);
    }

    public interface OnGetConnDevListSuccessListener {
        void GetConnDevListSuccess(GetConnectedDeviceListBean getConnectedDeviceListBean);
    }

}
