/*
 * Posts a set-check-new-version request that carries no parameters and reports how it ended.
 * prepareHelperNext runs before the request and doneHelperNext from finish. A success fires the
 * single registered success listener without a value, because the reply data is never read. App
 * errors go to AppErrorNext and router errors to FwErrorNext, each followed by NormalErrorNext.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class SetCheckNewVersionHelper extends BaseHelper {

    public void setCheckNewVersion() {
        prepareHelperNext();
        new XSmart<>().xMethod(XCons.METHOD_SET_CHECK_NEW_VERSION).xPost(new XNormalCallback<Object>() {
            @Override
            public void success(Object data) {
                SetCheckNewVersionSuccessNext();
            }

            @Override
            public void appError(Throwable e) {
                AppErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void fwError(FwError e) {
                // Every router code goes through FwErrorNext as it is; nothing here inspects the
                // code.
                FwErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void finish() {
                doneHelperNext();
            }
        });
    }

    public interface OnSetCheckNewVersionSuccessListener {
        void SetCheckNewVersionSuccess();
    }

    private OnSetCheckNewVersionSuccessListener onSetCheckNewVersionSuccessListener;

    public void setOnSetCheckNewVersionSuccessListener(OnSetCheckNewVersionSuccessListener onSetCheckNewVersionSuccessListener) {
        this.onSetCheckNewVersionSuccessListener = onSetCheckNewVersionSuccessListener;
    }

    /**
     * Without a registered listener the success is dropped.
     */
    private void SetCheckNewVersionSuccessNext() {
        if (null != onSetCheckNewVersionSuccessListener) {
            onSetCheckNewVersionSuccessListener.SetCheckNewVersionSuccess();
        }
    }
}
