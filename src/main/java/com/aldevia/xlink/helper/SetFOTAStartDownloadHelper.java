/*
 * Posts a set-FOTA-start-download request with no parameters and reports the reply.
 * prepareHelperNext is called before the post and doneHelperNext from finish. On success the
 * single success listener fires, and the reply data is not read. App errors go to AppErrorNext and
 * router errors to FwErrorNext, each followed by NormalErrorNext.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class SetFOTAStartDownloadHelper extends BaseHelper {

    public void setFOTAStartDownload() {
        prepareHelperNext();
        new XSmart<>().xMethod(XCons.METHOD_SET_FOTA_START_DOWNLOAD).xPost(new XNormalCallback<Object>() {
            @Override
            public void success(Object data) {
                SetFOTAStartDownloadSuccessNext();
            }

            @Override
            public void appError(Throwable e) {
                AppErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void fwError(FwError e) {
                // Router codes are forwarded as they come through FwErrorNext; this helper maps
                // none of them itself.
                FwErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void finish() {
                doneHelperNext();
            }
        });
    }

    public interface OnSetFOTAStartDownloadSuccessListener {
        void SetFOTAStartDownloadSuccess();
    }

    private OnSetFOTAStartDownloadSuccessListener onSetFOTAStartDownloadSuccessListener;

    public void setOnSetFOTAStartDownloadSuccessListener(OnSetFOTAStartDownloadSuccessListener onSetFOTAStartDownloadSuccessListener) {
        this.onSetFOTAStartDownloadSuccessListener = onSetFOTAStartDownloadSuccessListener;
    }

    /**
     * If no listener is registered, the success is not reported anywhere.
     */
    private void SetFOTAStartDownloadSuccessNext() {
        if (null != onSetFOTAStartDownloadSuccessListener) {
            onSetFOTAStartDownloadSuccessListener.SetFOTAStartDownloadSuccess();
        }
    }
}
