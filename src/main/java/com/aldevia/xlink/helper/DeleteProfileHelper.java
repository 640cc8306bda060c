/*
 * Deletes a profile identified by an integer ID: it wraps the ID in a DeleteProfileParam, posts it
 * with XSmart and reports the result through listeners. The inherited prepare hook fires before
 * the parameter is built, and a success goes to the delete-success listener. Fw error codes 150401
 * and 150402 go to the delete-fail and profile-not-exist listeners. Both error paths end with the
 * normal-error notification, and the finish callback triggers the inherited done hook.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.DeleteProfileParam;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

/**
 * 删除配置文件
 */
public class DeleteProfileHelper extends BaseHelper {


    /**
     * 删除配置文件
     */
    public void deleteProfile(int profileID) {
        prepareHelperNext();

        // The ID is passed through unchecked, so any int, including zero or a negative value, is
        // sent as given.
        DeleteProfileParam deleteProfileParam = new DeleteProfileParam();
        deleteProfileParam.setProfileID(profileID);

        new XSmart<>()
                .xMethod(XCons.METHOD_DELETE_PROFILE)
                .xParam(deleteProfileParam)
                .xPost(new XNormalCallback() {
                    @Override
                    public void success(Object data) {
                        getDelteProfileSuccesNext();
                    }

                    @Override
                    public void appError(Throwable e) {
                        AppErrorNext(e);
                        // App errors carry no code, so they skip the delete-specific listeners and
                        // go straight to the generic ones.
                        NormalErrorNext();
                    }

                    @Override
                    public void fwError(FwError error) {
                        // Matched codes go only to the delete-specific listeners, and unmatched
                        // codes reach no specific listener. The generic Fw error listener from
                        // BaseHelper is not notified on this path.
                        switch (error.getCode()) {
                            case "150401":
                                getDeleteFailNext();
                                break;

                            case "150402":
                                getProfileNotExistNext();
                                break;
                        }
                        // Fires for every Fw error, matched or not, after the switch.
                        NormalErrorNext();
                    }

                    @Override
                    public void finish() {
                        doneHelperNext();
                    }
                });
    }

    public interface OnDeleteProfileSuccessListener {
        void success();
    }

    private OnDeleteProfileSuccessListener onDeleteProfileSuccessListener;

    public void setOnDeleteProfileSuccessListener(OnDeleteProfileSuccessListener onDeleteProfileSuccessListener) {
        this.onDeleteProfileSuccessListener = onDeleteProfileSuccessListener;
    }

    private void getDelteProfileSuccesNext() {
        if (null != onDeleteProfileSuccessListener) {
            onDeleteProfileSuccessListener.success();
        }
    }

    public interface OnProfileNotExistListener {
        void profileNotExist();
    }

    private OnProfileNotExistListener onProfileNotExistListener;

    public void setOnProfileNotExistListener(OnProfileNotExistListener onProfileNotExistListener) {
        this.onProfileNotExistListener = onProfileNotExistListener;
    }

    private void getProfileNotExistNext() {
        if (null != onProfileNotExistListener) {
            onProfileNotExistListener.profileNotExist();
        }
    }

    public interface OnDeleteProfileFailListener {
        void deleteFial();
    }

    private OnDeleteProfileFailListener onDeleteProfileFailListener;

    public void setOnDeleteProfileFailListener(OnDeleteProfileFailListener onDeleteProfileFailListener) {
        this.onDeleteProfileFailListener = onDeleteProfileFailListener;
    }

    private void getDeleteFailNext() {
        if (null != onDeleteProfileFailListener) {
            onDeleteProfileFailListener.deleteFial();
        }
    }

}
