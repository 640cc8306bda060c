/*
 * Fetches the network settings with one XSmart post and forwards the outcome. Before the post it
 * calls prepareHelperNext. A successful GetNetworkSettingsBean goes to the stored listener, each
 * error path calls its specific hook followed by NormalErrorNext, and finish calls doneHelperNext.
 * The only state kept between calls is the listener field.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.GetNetworkSettingsBean;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class GetNetworkSettingsHelper extends BaseHelper {

    /**
     * Looked up at the moment success runs rather than when get() is called. A listener set
     * mid-request therefore still gets the result.
     */
    private OnGetNetworkSettingsSuccessListener onGetNetworkSettingsSuccessListener;

    public void get() {
        prepareHelperNext();
        // Each request gets its own XSmart instance built here.
        XSmart<GetNetworkSettingsBean> smart = new XSmart<>();
        smart.xMethod(XCons.METHOD_GET_NETWORK_SETTINGS)
                .xPost(new XNormalCallback<GetNetworkSettingsBean>() {
                    @Override
                    public void success(GetNetworkSettingsBean getNetworkSettingsBean) {
                        GetNetworkSettingsSuccessNext(getNetworkSettingsBean);
                    }

                    @Override
                    public void appError(Throwable throwable) {
                        AppErrorNext(throwable);
                        // Two hooks per failure: the app-error specific one, then the common one
                        // also reached from fwError.
                        NormalErrorNext();
                    }

                    @Override
                    public void fwError(FwError fwError) {
                        FwErrorNext(fwError);
                        NormalErrorNext();
                    }

                    @Override
                    public void finish() {
                        // Kept separate from the outcome callbacks, so doneHelperNext is tied to
                        // the finish callback rather than to success or either error.
                        doneHelperNext();
                    }
                });
    }

    public void setOnGetNetworkSettingsSuccessListener(OnGetNetworkSettingsSuccessListener onGetNetworkSettingsSuccessListener) {
        this.onGetNetworkSettingsSuccessListener = onGetNetworkSettingsSuccessListener;
    }

    private void GetNetworkSettingsSuccessNext(GetNetworkSettingsBean bean) {
        // A null listener means the fetched settings are discarded without any error.
        if (null != onGetNetworkSettingsSuccessListener) {
            onGetNetworkSettingsSuccessListener.GetNetworkSettings(bean);
        }
    }

    public interface OnGetNetworkSettingsSuccessListener {
        void GetNetworkSettings(GetNetworkSettingsBean bean);
    }
}
