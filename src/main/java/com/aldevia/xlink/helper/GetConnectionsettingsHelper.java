/*
 * Fetches connection settings through XSmart and passes the GetConnectSettingsBean to one optional
 * success listener. Each get runs the inherited prepareHelperNext before the post, and
 * doneHelperNext runs from the finish callback. App errors go to AppErrorNext and firmware errors
 * to FwErrorNext. Each error is followed by NormalErrorNext, so callers may handle one error kind
 * or any failure.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.GetConnectSettingsBean;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class GetConnectionsettingsHelper extends BaseHelper {

    public void get() {
        prepareHelperNext();
        // No parameters are attached; only the method constant is posted.
        new XSmart<>()
                .xMethod(XCons.METHOD_GET_CONNECTION_SETTINGS)
                .xPost(new XNormalCallback<GetConnectSettingsBean>() {
                    @Override
                    public void success(GetConnectSettingsBean bean) {
                        GetConnSettingSuccessNext(bean);
                    }

                    @Override
                    public void appError(Throwable e) {
                        AppErrorNext(e);
                        // Reached after AppErrorNext, so the app-specific handler runs before the
                        // shared error hook.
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
     * Holds a single listener that each setter call overwrites.
     */
    private OnGetConnSettingSuccessListener onGetConnSettingSuccessListener;

    public void setOnGetConnSettingSuccessListener(OnGetConnSettingSuccessListener onGetConnSettingSuccessListener) {
        this.onGetConnSettingSuccessListener = onGetConnSettingSuccessListener;
    }

    private void GetConnSettingSuccessNext(GetConnectSettingsBean bean) {
        // Without a listener, the fetched settings are dropped; with one, the bean is handed over
        // as received.
        if (null != onGetConnSettingSuccessListener) onGetConnSettingSuccessListener.GetConnSettingSuccess(bean);
    }

    public interface OnGetConnSettingSuccessListener {
        void GetConnSettingSuccess(GetConnectSettingsBean connectSettingsBean);
    }

}
