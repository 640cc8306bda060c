/*
 * Registers a network by ID: the int is wrapped in a RegisterNetworkParam and posted through
 * XSmart. The prepare hook runs first and the done hook runs from finish. Success fires an
 * optional listener with no data. App errors go to AppErrorNext and framework errors to
 * FwErrorNext, each followed by NormalErrorNext.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.RegisterNetworkParam;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class RegisterNetworkHelper extends BaseHelper {

    /**
     * 注册网络
     *
     * @param networkID 网络ID
     */
    public void register(int networkID) {
        prepareHelperNext();

        RegisterNetworkParam registerNetworkParam = new RegisterNetworkParam();
        // Any int is accepted, including zero or negative values, because no range check happens
        // before the request.
        registerNetworkParam.setNetworkID(networkID);

        new XSmart<>().xMethod(XCons.METHOD_REGISTER_NETWORK).xParam(registerNetworkParam).xPost(new XNormalCallback<Object>() {
            @Override
            public void success(Object data) {
                // The response body is ignored, so the listener only learns that the call
                // succeeded.
                RegisterNetworkSuccessNext();
            }

            @Override
            public void appError(Throwable e) {
                AppErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void fwError(FwError e) {
                // Every framework error code is forwarded unchanged, leaving interpretation of the
                // code to the FwErrorNext receiver.
                FwErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void finish() {
                doneHelperNext();
            }
        });
    }

    private OnRegisterNetworkSuccessListener onRegisterNetworkSuccessListener;

    public void setOnRegisterNetworkSuccessListener(OnRegisterNetworkSuccessListener onRegisterNetworkSuccessListener) {
        this.onRegisterNetworkSuccessListener = onRegisterNetworkSuccessListener;
    }

    private void RegisterNetworkSuccessNext() {
        if (onRegisterNetworkSuccessListener != null) {
            onRegisterNetworkSuccessListener.RegisterNetworkSuccess();
        }
    }

    public interface OnRegisterNetworkSuccessListener {

        void RegisterNetworkSuccess();
    }
}
