/*
 * Sends the add-new-profile request through XSmart with the caller's parameter object and turns
 * the outcome into listener calls. The inherited prepare hook fires before the request is built,
 * and a success goes to the one listener set here. Each error path notifies its specific
 * BaseHelper listener and then the shared normal-error listener, and the finish callback passes
 * completion on to the inherited done hook.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.AddNewProfileParam;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

/**
 * 添加一个新的配置文件
 */
public class AddNewProfileHelper extends BaseHelper {


    /**
     * Optional; if it is left null, a successful add is simply not reported.
     */
    private OnAddNewProfileSuccessListener onAddNewProfileSuccessListener;

    public AddNewProfileHelper() {
    }

    /**
     * 添加一个新的配置文件
     */
    public void addNewProfile(AddNewProfileParam addNewProfileParam) {
        prepareHelperNext();

        new XSmart<>()
                .xMethod(XCons.METHOD_ADD_NEW_PROFILE)
                .xParam(addNewProfileParam)
                .xPost(new XNormalCallback() {
                    @Override
                    public void success(Object data) {
                        getAddNewProfileSuccessNext();
                    }

                    @Override
                    public void appError(Throwable e) {
                        AppErrorNext(e);
                        // Runs after the specific error listener, so a caller can rely on one
                        // listener for every kind of failure.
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

    public interface OnAddNewProfileSuccessListener {
        void success();
    }

    public void setOnAddNewProfileSuccessListener(OnAddNewProfileSuccessListener onAddNewProfileSuccessListener) {
        this.onAddNewProfileSuccessListener = onAddNewProfileSuccessListener;
    }

    private void getAddNewProfileSuccessNext() {
        if (null != onAddNewProfileSuccessListener) {
            onAddNewProfileSuccessListener.success();
        }
    }

}
