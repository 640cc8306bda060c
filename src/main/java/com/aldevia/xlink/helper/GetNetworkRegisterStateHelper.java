/*
 * Fetches the network register state by posting its method constant through XSmart; the same flow
 * runs for the login state and network settings. prepareHelperNext is called before the request.
 * The decoded bean goes to the single stored listener on success. App and framework errors each
 * trigger their own hook and then NormalErrorNext, and finish triggers doneHelperNext.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.GetNetworkRegisterStateBean;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class GetNetworkRegisterStateHelper extends BaseHelper {

    /**
     * Shared by every get() call on this instance. Only the latest listener set receives results.
     */
    private OnGetNetworkRegisterStateListener onGetNetworkRegisterStateListener;

    public void get() {
        prepareHelperNext();
        // A new XSmart is built on each call, so repeated get() calls do not share request
        // objects, only the listener.
        XSmart<GetNetworkRegisterStateBean> smart = new XSmart<>();
        smart.xMethod(XCons.METHOD_GET_NETWORK_REGISTER_STATE)
                .xPost(new XNormalCallback<GetNetworkRegisterStateBean>() {
                    @Override
                    public void success(GetNetworkRegisterStateBean getNetworkRegisterStateBean) {
                        GetNetworkRegisterStateNext(getNetworkRegisterStateBean);
                    }

                    @Override
                    public void appError(Throwable throwable) {
                        AppErrorNext(throwable);
                        NormalErrorNext();
                    }

                    @Override
                    public void fwError(FwError fwError) {
                        FwErrorNext(fwError);
                        // Same ordering as appError: the framework-specific hook first, then the
                        // common error hook.
                        NormalErrorNext();
                    }

                    @Override
                    public void finish() {
                        doneHelperNext();
                    }
                });
    }

    public void setOnGetNetworkRegisterStateListener(OnGetNetworkRegisterStateListener onGetNetworkRegisterStateListener) {
        this.onGetNetworkRegisterStateListener = onGetNetworkRegisterStateListener;
    }

    private void GetNetworkRegisterStateNext(GetNetworkRegisterStateBean bean) {
        // Without this guard a get() made before any listener is set would throw on success. With
        // it, the bean is ignored.
        if (null != onGetNetworkRegisterStateListener) {
            onGetNetworkRegisterStateListener.GetNetworkRegisterState(bean);
        }
    }

    public interface OnGetNetworkRegisterStateListener {
        void GetNetworkRegisterState(GetNetworkRegisterStateBean bean);
    }
}
