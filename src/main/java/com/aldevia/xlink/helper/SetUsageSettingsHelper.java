/*
 * Posts the caller's SetUsageSettingsParam as a set-usage-settings request and reports the reply.
 * prepareHelperNext runs before the post and doneHelperNext from finish. A success fires the
 * single success listener without the reply data. App errors go to AppErrorNext and router errors
 * to FwErrorNext, with NormalErrorNext after each.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.SetUsageSettingsParam;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class SetUsageSettingsHelper extends BaseHelper {

    public void setUsageSettings(SetUsageSettingsParam param) {
        prepareHelperNext();
        // The caller's param object is passed straight to xParam; this helper adds nothing to it
        // and changes nothing in it.
        new XSmart<>().xMethod(XCons.METHOD_SET_USAGE_SETTINGS).xParam(param).xPost(new XNormalCallback<Object>() {
            @Override
            public void success(Object data) {
                SetUsageSettingsSuccessNext();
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

    public interface OnSetUsageSettingsSuccessListener {
        void SetUsageSettingsSuccess();
    }

    private OnSetUsageSettingsSuccessListener onSetUsageSettingsSuccessListener;

    public void setOnSetUsageSettingsSuccessListener(OnSetUsageSettingsSuccessListener onSetUsageSettingsSuccessListener) {
        this.onSetUsageSettingsSuccessListener = onSetUsageSettingsSuccessListener;
    }

    /**
     * Without a listener the success is dropped.
     */
    private void SetUsageSettingsSuccessNext() {
        if (null != onSetUsageSettingsSuccessListener) {
            onSetUsageSettingsSuccessListener.SetUsageSettingsSuccess();
        }
    }
}
