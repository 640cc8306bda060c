/*
 * Asks the device to make a profile the default. setDefaultProfile wraps the id in a
 * SetDefaultProfileParam and posts it through XSmart under METHOD_SET_DEFAULT_PROFILE. Success
 * goes to one listener. Firmware errors are sorted by code into a failure listener or a not-exist
 * listener, and then the shared NormalErrorNext hook runs. Each listener lives in its own field
 * with a setter, and each Next method skips the call when its field is null.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.SetDefaultProfileParam;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class SetDefaultProfileHelper extends BaseHelper {

    public void setDefaultProfile(int ProfileID) {
        prepareHelperNext();

        SetDefaultProfileParam param = new SetDefaultProfileParam();
        param.setProfileID(ProfileID);

        new XSmart<>().xMethod(XCons.METHOD_SET_DEFAULT_PROFILE)
                .xParam(param)
                .xPost(new XNormalCallback() {
                    @Override
                    public void success(Object result) {
                        getSetProfileSuccessNext();
                    }

                    // App-side exceptions go to AppErrorNext and then the shared hook. Neither
                    // code-specific listener fires for them.
                    @Override
                    public void appError(Throwable e) {
                        AppErrorNext(e);
                        NormalErrorNext();
                    }

                    @Override
                    public void fwError(FwError e) {
                        // Code "150501" goes to the fail listener and "150502" goes to the
                        // not-exist listener. Any other code matches no case, so only
                        // NormalErrorNext runs. Unlike appError, this path does not call
                        // FwErrorNext.
                        switch (e.getCode()) {
                            case "150501":
                                getSetProfileFailNext();
                                break;
                            case "150502":
                                getProfileNotExistNext();
                                break;
                        }
                        NormalErrorNext();
                    }

                    // Closes the request that prepareHelperNext opened at the start of
                    // setDefaultProfile.
                    @Override
                    public void finish() {
                        doneHelperNext();
                    }
                });
    }

    /**
     * Each of the three listener fields holds one listener at a time, and calling its setter again
     * replaces the old one.
     */
    private OnSetProfileSuccessListener onSetProfileSuccessListener;

    public interface OnSetProfileSuccessListener {
        void success();
    }

    public void setOnSetProfileSuccessListener(OnSetProfileSuccessListener onSetProfileSuccessListener) {
        this.onSetProfileSuccessListener = onSetProfileSuccessListener;
    }

    private void getSetProfileSuccessNext() {
        if (onSetProfileSuccessListener != null) {
            onSetProfileSuccessListener.success();
        }
    }

    /**
     * When this is unset, a "150501" response reaches only the NormalErrorNext hook.
     */
    private OnSetProfileFailListener onSetProfileFailListener;

    public interface OnSetProfileFailListener {
        void fail();
    }

    public void setOnSetProfileFailListener(OnSetProfileFailListener onSetProfileFailListener) {
        this.onSetProfileFailListener = onSetProfileFailListener;
    }

    private void getSetProfileFailNext() {
        if (onSetProfileFailListener != null) {
            onSetProfileFailListener.fail();
        }
    }

    /**
     * When this is unset, a "150502" response reaches only the NormalErrorNext hook.
     */
    private OnProfileNotExistListener onProfileNotExistListener;

    public interface OnProfileNotExistListener {
        void profileNotExist();
    }

    public void setOnProfileNotExistListener(OnProfileNotExistListener onProfileNotExistListener) {
        this.onProfileNotExistListener = onProfileNotExistListener;
    }

    private void getProfileNotExistNext() {
        if (onProfileNotExistListener != null) {
            onProfileNotExistListener.profileNotExist();
        }
    }

}
