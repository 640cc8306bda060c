/*
 * Posts the set-app-backup request with no parameters and reports the outcome. setAppBackup()
 * calls prepareHelperNext() first and maps success to the backup-success listener. Either error
 * path calls its specific notifier and then NormalErrorNext(), and finish() calls
 * doneHelperNext().
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class SetAppBackupHelper extends BaseHelper {

    public void setAppBackup() {

        prepareHelperNext();

        XSmart xSmart = new XSmart();

        // The method name is set on the same XSmart instance before xPost, so the posted request
        // carries the backup method.
        xSmart.xMethod(XCons.METHOD_SET_APP_BACKUP);
        xSmart.xPost(new XNormalCallback() {
            // The raw callback type gives an untyped response, which is ignored here.
            @Override
            public void success(Object o) {
                getAppBackUpSuccessNext();
            }

            @Override
            public void appError(Throwable t) {
                AppErrorNext(t);
                NormalErrorNext();
            }

            @Override
            public void fwError(FwError error) {
                FwErrorNext(error);
                NormalErrorNext();
            }

            @Override
            public void finish() {
                doneHelperNext();

            }
        });
    }

    /********************************************event next for app backup success start**************************************/
    public interface OnSetAppBackUpSuccessListener{
        void succes();
    }

    /**
     * A single optional listener: a setter call replaces it, and when it is null a success reports
     * nothing.
     */
    private OnSetAppBackUpSuccessListener onSetAppBackUpSuccessListener;

    public void setOnSetAppBackUpSuccessListener(OnSetAppBackUpSuccessListener onSetAppBackUpSuccessListener) {
        this.onSetAppBackUpSuccessListener = onSetAppBackUpSuccessListener;
    }

    private void getAppBackUpSuccessNext() {
        if (onSetAppBackUpSuccessListener != null) {
            onSetAppBackUpSuccessListener.succes();
        }
    }
    /********************************************event next for app backup success end**************************************/
}
