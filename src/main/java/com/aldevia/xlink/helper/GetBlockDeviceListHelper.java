/*
 * Requests the block device list through XSmart and passes the returned GetBlockDeviceListBean to
 * one optional success listener. The inherited prepareHelperNext runs before posting, and
 * doneHelperNext runs from the finish callback. Errors are split by kind: app errors reach
 * AppErrorNext and firmware errors reach FwErrorNext. Both then reach NormalErrorNext, so a
 * listener on the general hook sees every failure.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.GetBlockDeviceListBean;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class GetBlockDeviceListHelper extends BaseHelper {

    public void get() {
        prepareHelperNext();
        // The request is posted with no parameters, only the method constant.
        new XSmart<>()
                .xMethod(XCons.METHOD_GET_BLOCK_DEVICE_LIST)
                .xPost(new XNormalCallback<GetBlockDeviceListBean>() {
                    @Override
                    public void success(GetBlockDeviceListBean bean) {
                        GetBlockDevListSuccessNext(bean);
                    }

                    @Override
                    public void appError(Throwable e) {
                        AppErrorNext(e);
                        NormalErrorNext();
                    }

                    @Override
                    public void fwError(FwError e) {
                        FwErrorNext(e);
                        // Runs second on purpose: the firmware-specific hook fires first, then the
                        // general one.
                        NormalErrorNext();
                    }

                    @Override
                    public void finish() {
                        doneHelperNext();
                    }
                });
    }

    /**
     * A single slot. Setting a new listener replaces the previous one.
     */
    private OnGetBlockDevListSuccessListener onGetBlockDevListSuccessListener;

    public void setOnGetBlockDevListSuccessListener(OnGetBlockDevListSuccessListener onGetBlockDevListSuccessListener) {
        this.onGetBlockDevListSuccessListener = onGetBlockDevListSuccessListener;
    }

    private void GetBlockDevListSuccessNext(GetBlockDeviceListBean bean) {
        // If no listener is registered, the fetched list is dropped.
        if (null != onGetBlockDevListSuccessListener) onGetBlockDevListSuccessListener.GetBlockDevListSuccess(bean);
    }

    public interface OnGetBlockDevListSuccessListener {
        void GetBlockDevListSuccess(GetBlockDeviceListBean blockDevListBean);
    }

}
