/*
 * Posts a caller-built DeleteSmsParam to the router's delete-message method and forwards the raw
 * reply to one optional listener. deleteSms() calls prepareHelperNext before the post. Errors go
 * to AppErrorNext or FwErrorNext, each followed by NormalErrorNext, and finish() calls
 * doneHelperNext.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.DeleteSmsParam;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class DeleteSMSHelper extends BaseHelper {

    /**
     * The param is passed on as given; this method neither fills nor checks any of its fields.
     */
    public void deleteSms(DeleteSmsParam param) {
        prepareHelperNext();
        new XSmart<>().xMethod(XCons.METHOD_DELETE_SMS).xParam(param).xPost(new XNormalCallback<Object>() {
            @Override
            public void success(Object data) {
                DeleteSmsSuccessNext(data);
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

    public interface OnDeleteSmsSuccessListener {
        /**
         * result is the untyped success data from an XNormalCallback<Object>, so the listener must
         * cast it to whatever shape it expects.
         */
        void DeleteSmsSuccess(Object result);
    }

    /**
     * Single slot read when the reply arrives; with none set, the reply is dropped.
     */
    private OnDeleteSmsSuccessListener onDeleteSmsSuccessListener;

    public void setOnDeleteSmsSuccessListener(OnDeleteSmsSuccessListener onDeleteSmsSuccessListener) {
        this.onDeleteSmsSuccessListener = onDeleteSmsSuccessListener;
    }

    private void DeleteSmsSuccessNext(Object result) {
        if (null != onDeleteSmsSuccessListener) {
            onDeleteSmsSuccessListener.DeleteSmsSuccess(result);
        }
    }
}
