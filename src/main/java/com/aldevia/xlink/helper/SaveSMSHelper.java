/*
 * Posts a caller-built SaveSmsParam to the router's save-message method and turns the answer into
 * listener callbacks. saveSms() calls prepareHelperNext and posts the param as given. Success
 * fires SaveSMSSuccess with no data, a local failure goes to AppErrorNext, and a router error is
 * sorted by its code into SpaceFull or SaveFail. Both failure paths end with NormalErrorNext, and
 * finish() calls doneHelperNext.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.SaveSmsParam;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

/**
 * Saves a message as a draft. Router errors: 060701 storage full, any other code SaveFail.
 */
public class SaveSMSHelper extends BaseHelper {

    public void saveSms(SaveSmsParam param) {
        prepareHelperNext();
        new XSmart<>().xMethod(XCons.METHOD_SAVE_SMS).xParam(param).xPost(new XNormalCallback<Object>() {
            @Override
            public void success(Object data) {
                // The reply data is ignored; the listener learns only that the save went through.
                SaveSMSSuccessNext();
            }

            @Override
            public void appError(Throwable e) {
                AppErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void fwError(FwError e) {
                // FwErrorNext is not called on this path, so the base helper's generic
                // router-error listener hears nothing, and the code only chooses which of the two
                // listeners fires. Example: code 060701 fires SpaceFull alone, and any other code
                // fires SaveFail alone.
                switch (e.getCode()) {
                    case "060701":
                        SpaceFullNext();
                        break;
                    default:
                        SaveFailNext();
                        break;
                }
                NormalErrorNext();
            }

            @Override
            public void finish() {
                doneHelperNext();
            }
        });
    }

    public interface OnSaveSMSSuccessListener {
        void SaveSMSSuccess();
    }

    /**
     * Single slot read at reply time; with none set, a successful save goes unreported.
     */
    private OnSaveSMSSuccessListener onSaveSMSSuccessListener;

    public void setOnSaveSMSSuccessListener(OnSaveSMSSuccessListener onSaveSMSSuccessListener) {
        this.onSaveSMSSuccessListener = onSaveSMSSuccessListener;
    }

    private void SaveSMSSuccessNext() {
        if (null != onSaveSMSSuccessListener) {
            onSaveSMSSuccessListener.SaveSMSSuccess();
        }
    }

    public interface OnSpaceFullListener {
        void SpaceFull();
    }

    /**
     * Each failure listener has its own slot and only one of them fires per error, so a caller
     * that wants every router-reported save failure must set both.
     */
    private OnSpaceFullListener onSpaceFullListener;

    public void setOnSpaceFullListener(OnSpaceFullListener onSpaceFullListener) {
        this.onSpaceFullListener = onSpaceFullListener;
    }

    private void SpaceFullNext() {
        if (null != onSpaceFullListener) {
            onSpaceFullListener.SpaceFull();
        }
    }

    public interface OnSaveFailListener {
        void SaveFail();
    }

    private OnSaveFailListener onSaveFailListener;

    public void setOnSaveFailListener(OnSaveFailListener onSaveFailListener) {
        this.onSaveFailListener = onSaveFailListener;
    }

    /**
     * Receives no FwError, so this listener cannot tell which code other than 060701 the router
     * sent.
     */
    private void SaveFailNext() {
        if (null != onSaveFailListener) {
            onSaveFailListener.SaveFail();
        }
    }
}
