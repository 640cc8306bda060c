/*
 * Posts the app-restore request and splits a successful response by its restore error code.
 * setAppRestore() calls prepareHelperNext(), then reads getRestoreErr() from the
 * SetAppRestoreBackupBean. SUCCESS triggers the success listener, while NO_BACKUP_FILE and
 * OTHER_ERROR each trigger their own listener followed by NormalErrorNext(). App and firmware
 * errors take the same specific-then-NormalErrorNext path, and finish() calls doneHelperNext(). A
 * response delivered to success() can therefore still end as a reported failure.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.SetAppRestoreBackupBean;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class SetAppRestoreBackupHelper extends BaseHelper {

    public void setAppRestore() {

        prepareHelperNext();

        XSmart xSmart = new XSmart();

        xSmart.xMethod(XCons.METHOD_SET_APP_RESTORE);
        xSmart.xPost(new XNormalCallback<SetAppRestoreBackupBean>() {
            @Override
            public void success(SetAppRestoreBackupBean setAppRestoreBackupBean) {
                // The case labels are the bean's constants, so Java requires them to be
                // compile-time constants. A code matching none of the three labels leaves the
                // switch without notifying any listener.
                switch (setAppRestoreBackupBean.getRestoreErr()) {
                    case SetAppRestoreBackupBean.SUCCESS:
                        SuccessNext();
                        break;
                    // Unlike SUCCESS, both failure codes also call NormalErrorNext() after their
                    // specific listener. These outcomes therefore reach the same generic error
                    // notification as the request errors handled below.
                    case SetAppRestoreBackupBean.NO_BACKUP_FILE:
                        NoBackupFileNext();
                        NormalErrorNext();
                        break;
                    case SetAppRestoreBackupBean.OTHER_ERROR:
                        OtherErrorNext();
                        NormalErrorNext();
                        break;
                }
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

    /********************************************event next for success start**************************************/
    public interface OnSuccessListener{
        void Success();
    }

    /**
     * Each event has one optional listener field. A setter call replaces the previous listener,
     * and a null field means the event is skipped.
     */
    private OnSuccessListener onSuccessListener;

    public void setOnSuccessListener(OnSuccessListener onSuccessListener) {
        this.onSuccessListener = onSuccessListener;
    }

    private void SuccessNext() {
        if (onSuccessListener != null) {
            onSuccessListener.Success();
        }
    }
    /********************************************event next for success end**************************************/

    /********************************************event next for no backup file start**************************************/
    public interface OnNoBackupFileListener{
        void NoBackupFile();
    }

    private OnNoBackupFileListener onNoBackupFileListener;

    public void setOnNoBackupFileListener(OnNoBackupFileListener onNoBackupFileListener) {
        this.onNoBackupFileListener = onNoBackupFileListener;
    }

    private void NoBackupFileNext() {
        if (onNoBackupFileListener != null) {
            onNoBackupFileListener.NoBackupFile();
        }
    }
    /********************************************event next for no backup file end**************************************/

    /********************************************event next for other error start**************************************/
    public interface OnOtherErrorListener{
        void OtherError();
    }

    private OnOtherErrorListener onOtherErrorListener;

    public void setOnOtherErrorListener(OnOtherErrorListener onOtherErrorListener) {
        this.onOtherErrorListener = onOtherErrorListener;
    }

    private void OtherErrorNext() {
        if (onOtherErrorListener != null) {
            onOtherErrorListener.OtherError();
        }
    }
    /********************************************event next for other error end**************************************/

}
