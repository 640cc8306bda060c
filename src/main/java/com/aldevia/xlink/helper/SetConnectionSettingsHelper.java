/*
 * Sends one connection-settings request. set copies its five arguments into a
 * SetConnectionSettingsParam and posts it through XSmart under METHOD_SET_CONNECTION_SETTINGS.
 * Each callback outcome goes to hooks inherited from BaseHelper, and success also goes to one
 * local listener. A prepare hook runs before the request is built, and a done hook runs in the
 * callback's finish.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.SetConnectionSettingsParam;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

/**
 * ClassName SetConnectionSettingsHelper
 * Description
 * 用于用户设置终端连接模式
 */
public class SetConnectionSettingsHelper extends BaseHelper {
    public void set(long idleTime,
                    int connectMode,
                    int RoamingConnect,
                    int PDPType,
                    long ConnOffTime) {
        // Fires the inherited prepare hook before the parameter object is built and the request is
        // posted, so it comes before any callback from this call.
        prepareHelperNext();

        // The arguments pass through unchanged. No range, sign or zero check is made here on the
        // times or the mode values.
        SetConnectionSettingsParam param = new SetConnectionSettingsParam();
        param.setIdleTime(idleTime);
        param.setConnectMode(connectMode);
        param.setRoamingConnect(RoamingConnect);
        param.setPdpType(PDPType);
        param.setConnOffTime(ConnOffTime);

        new XSmart<>().xMethod(XCons.METHOD_SET_CONNECTION_SETTINGS)
                .xParam(param)
                .xPost(new XNormalCallback<Object>() {
                    @Override
                    public void success(Object result) {
                        SetConnSettingsSuccessNext();
                    }

                    // Both failure paths report the specific error first and then the shared
                    // NormalErrorNext hook. The success listener is not called on either path.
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

    /**
     * Holds at most one listener, and each setter call replaces the previous one. While it is
     * null, SetConnSettingsSuccessNext does nothing and success reaches no caller.
     */
    private OnSetConnSettingsSuccessListener onSetConnSettingsSuccessListener;

    public interface OnSetConnSettingsSuccessListener {
        void SetConnSettingsSuccess();
    }

    public void setOnSetConnSettingsSuccessListener(OnSetConnSettingsSuccessListener onSetConnSettingsSuccessListener) {
        this.onSetConnSettingsSuccessListener = onSetConnSettingsSuccessListener;
    }

    private void SetConnSettingsSuccessNext() {
        if (onSetConnSettingsSuccessListener != null) {
            onSetConnSettingsSuccessListener.SetConnSettingsSuccess();
        }
    }
}
