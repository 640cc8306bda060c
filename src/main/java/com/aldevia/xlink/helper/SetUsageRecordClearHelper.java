/*
 * Wraps a clear-time string in a SetUsageRecordClearParam and posts it as a set-usage-record-clear
 * request. prepareHelperNext runs before the param is built and doneHelperNext from finish. A
 * success fires the one success listener, and the reply data is ignored. App errors go to
 * AppErrorNext and router errors to FwErrorNext, each followed by NormalErrorNext.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.SetUsageRecordClearParam;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class SetUsageRecordClearHelper extends BaseHelper {

    public void setUsageRecordClear(String clearTime) {
        prepareHelperNext();
        SetUsageRecordClearParam param = new SetUsageRecordClearParam();
        // clearTime goes into the clear_time field as given, and nothing here checks its format or
        // whether it is null.
        param.setClear_time(clearTime);
        new XSmart<>().xMethod(XCons.METHOD_SET_USAGE_RECORD_CLEAR).xParam(param).xPost(new XNormalCallback<Object>() {
            @Override
            public void success(Object data) {
                SetUsageRecordClearSuccessNext();
            }

            @Override
            public void appError(Throwable e) {
                AppErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void fwError(FwError e) {
                // All router codes take this same generic path; none is mapped to its own
                // listener.
                FwErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void finish() {
                doneHelperNext();
            }
        });
    }

    public interface OnSetUsageRecordClearSuccessListener {
        void SetUsageRecordClearSuccess();
    }

    private OnSetUsageRecordClearSuccessListener onSetUsageRecordClearSuccessListener;

    public void setOnSetUsageRecordClearSuccessListener(OnSetUsageRecordClearSuccessListener onSetUsageRecordClearSuccessListener) {
        this.onSetUsageRecordClearSuccessListener = onSetUsageRecordClearSuccessListener;
    }

    private void SetUsageRecordClearSuccessNext() {
        if (null != onSetUsageRecordClearSuccessListener) {
            onSetUsageRecordClearSuccessListener.SetUsageRecordClearSuccess();
        }
    }
}
