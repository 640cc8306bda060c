/*
 * Sends an edit-profile request through XSmart with the given EditProfileParam and turns the
 * callback outcome into calls on optional listeners. editProfile calls the inherited
 * prepareHelperNext before posting, and finish calls doneHelperNext, so those hooks bracket each
 * request. On success the one success listener is called. Firmware codes 150301 and 150302 each go
 * to their own listener, and every error path, app or firmware, then calls NormalErrorNext. Each
 * listener sits in a single field and is read only when the callback fires.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.EditProfileParam;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class EditProfileHelper extends BaseHelper {

    public void editProfile(EditProfileParam editProfileParam) {
        prepareHelperNext();
        // The callback is a raw XNormalCallback, so success receives an untyped Object. That
        // object is ignored and only the fact of success is passed on.
        new XSmart<>()
                .xMethod(XCons.METHOD_EDIT_PROFILE)
                .xParam(editProfileParam)
                .xPost(new XNormalCallback() {
                    @Override
                    public void success(Object o) {
                        getEditProfileSuccessNext();
                    }

                    @Override
                    public void appError(Throwable e) {
                        // App errors go to the inherited AppErrorNext first and then to the
                        // general NormalErrorNext hook.
                        AppErrorNext(e);
                        NormalErrorNext();
                    }

                    @Override
                    public void fwError(FwError e) {
                        // Unlike the other helpers, this one never calls FwErrorNext. A code other
                        // than the two below runs only the NormalErrorNext call after the switch.
                        switch (e.getCode()) {
                            // editing the profile failed
                            case "150301":
                                getEditProfileFailNext();
                                break;
                            // the profile does not exist
                            case "150302":
                                getProfileNotExistNext();
                                break;
                            default:
                                break;
                        }
                        // Runs after the specific listener, so for code 150301 the fail listener
                        // fires before the general error hook.
                        NormalErrorNext();
                    }

                    @Override
                    public void finish() {
                        doneHelperNext();
                    }
                });
    }

    /**
     * Each event holds one listener. A later setter call replaces the earlier one, and passing
     * null turns the event off.
     */
    private OnEditProfileSuccessListener onEditProfileSuccessListener;

    public void setOnEditProfileSuccessListener(OnEditProfileSuccessListener onEditProfileSuccessListener) {
        this.onEditProfileSuccessListener = onEditProfileSuccessListener;
    }

    private void getEditProfileSuccessNext() {
        // With no listener set, the success event is dropped silently. The same null check guards
        // the fail and not-exist events.
        if (null != onEditProfileSuccessListener) onEditProfileSuccessListener.success();
    }

    public interface OnEditProfileSuccessListener {
        void success();
    }

    private OnEditProfileFailListener onEditProfileFailListener;

    public void setOnEditProfileFailListener(OnEditProfileFailListener onEditProfileFailListener) {
        this.onEditProfileFailListener = onEditProfileFailListener;
    }

    private void getEditProfileFailNext() {
        if (null != onEditProfileFailListener) onEditProfileFailListener.fail();
    }

    public interface OnEditProfileFailListener {
        void fail();
    }

    private OnProfileNotExistListener onProfileNotExistListener;

    public void setOnProfileNotExistListener(OnProfileNotExistListener onProfileNotExistListener) {
        this.onProfileNotExistListener = onProfileNotExistListener;
    }

    private void getProfileNotExistNext() {
        if (null != onProfileNotExistListener) onProfileNotExistListener.profileNotExist();
    }

    public interface OnProfileNotExistListener {
        void profileNotExist();
    }

}
