/*
 * Collects device status through xlink request helpers: SIM status, system status and, when the
 * SIM reports state 7, network registration followed by connection state. get issues the SIM
 * request and then the system status request, and the system status result never depends on the
 * SIM chain. The SIM chain can fire the SimDone listener twice: once after the SIM reply, and
 * again when the registration or connection step ends. Results reach optional single listeners,
 * and any event without a listener is skipped.
 */
package com.cyrero.smartlinkv3.helper;

import com.aldevia.xlink.bean.GetConnectionStateBean;
import com.aldevia.xlink.bean.GetNetworkRegisterStateBean;
import com.aldevia.xlink.bean.GetSimStatusBean;
import com.aldevia.xlink.bean.GetSystemStatusBean;
import com.aldevia.xlink.helper.GetConnectionStateHelper;
import com.aldevia.xlink.helper.GetNetworkRegisterStateHelper;
import com.aldevia.xlink.helper.GetSimStatusHelper;
import com.aldevia.xlink.helper.GetSystemStatusHelper;

public class HomeHelper {

    private OnGetConnectStateSuccessListener onGetConnectStateSuccessListener;
    private OnGetConnectStateFailedListener onGetConnectStateFailedListener;
    private OnGetSystemStatusSuccessListener onGetSystemStatusSuccessListener;
    private OnGetSystemStatusFailedListener onGetSystemStatusFailedListener;
    private OnGetSimStatusSuccessListener onGetSimStatusSuccessListener;
    private OnRegisterFailedListener onRegisterFailedListener;
    private OnGetSimStatusFailedListener onGetSimStatusFailedListener;
    private OnSimDoneListener onSimDoneListener;

    /**
     * The system status request runs apart from the SIM chain and never fires SimDone.
     */
    public void get() {
        getSim();
        getSystemStatus();
    }

    private void getSystemStatus() {
        GetSystemStatusHelper basicInfoHelper = new GetSystemStatusHelper();
        // Success passes the bean straight through, while failure fires only
        // GetSystemStatusFailed.
        basicInfoHelper.setOnGetSystemStatusSuccessListener(alcatel_basicInfoBean -> GetSystemStatusSuccessNext(alcatel_basicInfoBean));
        basicInfoHelper.setOnNormalErrorListener(() -> GetSystemStatusFailedNext());
        basicInfoHelper.get();
    }

    /**
     * A successful registration moves on to the connection state. Any other registration state
     * fires RegisterFailed, then SimDone. No error listener is set on this request, so a failed
     * request fires neither.
     */
    private void getRegister() {
        GetNetworkRegisterStateHelper getNetworkRegisterStateHelper = new GetNetworkRegisterStateHelper();
        getNetworkRegisterStateHelper.setOnGetNetworkRegisterStateListener(getNetworkRegisterStateBean -> {
            if (getNetworkRegisterStateBean.getRegist_state() == GetNetworkRegisterStateBean.REGISTER_SUCCESSFUL) {
                getConnectState();
            } else {
                RegisterFailedNext();
                SimDoneNext();
            }
        });
        getNetworkRegisterStateHelper.get();
    }

    private void getSim() {
        GetSimStatusHelper getSimStatusHelper = new GetSimStatusHelper();
        // SimDone fires right after the SIM result and before any registration request, so a
        // listener sees it even when the chain continues.
        getSimStatusHelper.setOnGetSimStatusSuccessListener(getSimStatusBean -> {
            GetSimStatusSuccessNext(getSimStatusBean);
            SimDoneNext();
            // Only SIM state 7 continues to registration; any other value ends the chain with the
            // single SimDone above. For state 7, SimDone fires a second time when registration
            // fails or when the connection state step ends.
            if (getSimStatusBean.getSIMState() == 7) {
                getRegister();
            }
        });
        // On error the chain stops after GetSimStatusFailed and SimDone, and registration is never
        // requested.
        getSimStatusHelper.setOnNormalErrorListener(() -> {
            GetSimStatusFailedNext();
            SimDoneNext();
        });
        getSimStatusHelper.get();
    }

    /**
     * Reached only after SIM state 7 and a successful registration. Both outcomes fire SimDone,
     * which is the second SimDone for this get call.
     */
    private void getConnectState() {
        GetConnectionStateHelper getConnectionStateHelper = new GetConnectionStateHelper();
        getConnectionStateHelper.setOnGetConnStateSuccessListener(alcatel_connectionStateBean -> {
            GetConnectStateSuccessNext(alcatel_connectionStateBean);
            SimDoneNext();
        });
        getConnectionStateHelper.setOnNormalErrorListener(() -> {
            GetConnectStateFailedNext();
            SimDoneNext();
        });
        getConnectionStateHelper.get();

    }

    /**
     * Each setter replaces any earlier listener. Passing null turns that event off, because every
     * ...Next method checks for null before calling.
     */
    public void setOnGetConnectStateSuccessListener(OnGetConnectStateSuccessListener onGetConnectStateSuccessListener) {
        this.onGetConnectStateSuccessListener = onGetConnectStateSuccessListener;
    }

    private void GetConnectStateSuccessNext(GetConnectionStateBean getConnectionStateBean) {
        if (onGetConnectStateSuccessListener != null)
            onGetConnectStateSuccessListener.GetConnectStateSuccess(getConnectionStateBean);
    }

    public void setOnGetConnectStateFailedListener(OnGetConnectStateFailedListener onGetConnectStateFailedListener) {
        this.onGetConnectStateFailedListener = onGetConnectStateFailedListener;
    }

    private void GetConnectStateFailedNext() {
        if (onGetConnectStateFailedListener != null)
            onGetConnectStateFailedListener.GetConnectStateFailed();
    }

    public void setOnGetSystemStatusSuccessListener(OnGetSystemStatusSuccessListener onGetSystemStatusSuccessListener) {
        this.onGetSystemStatusSuccessListener = onGetSystemStatusSuccessListener;
    }

    private void GetSystemStatusSuccessNext(GetSystemStatusBean getSystemStatusBean) {
        if (onGetSystemStatusSuccessListener != null)
            onGetSystemStatusSuccessListener.GetSystemStatusSuccess(getSystemStatusBean);

    }

    public void setOnGetSystemStatusFailedListener(OnGetSystemStatusFailedListener onGetSystemStatusFailedListener) {
        this.onGetSystemStatusFailedListener = onGetSystemStatusFailedListener;
    }

    private void GetSystemStatusFailedNext() {
        if (onGetSystemStatusFailedListener != null)
            onGetSystemStatusFailedListener.GetSystemStatusFailed();
    }

    public void setOnGetSimStatusSuccessListener(OnGetSimStatusSuccessListener onGetSimStatusSuccessListener) {
        this.onGetSimStatusSuccessListener = onGetSimStatusSuccessListener;
    }

    private void GetSimStatusSuccessNext(GetSimStatusBean getSimStatusBean) {
        if (onGetSimStatusSuccessListener != null)
            onGetSimStatusSuccessListener.GetSimStatusSuccess(getSimStatusBean);
    }

    public void setOnRegisterFailedListener(OnRegisterFailedListener onRegisterFailedListener) {
        this.onRegisterFailedListener = onRegisterFailedListener;
    }

    private void RegisterFailedNext() {
        if (onRegisterFailedListener != null)
            onRegisterFailedListener.RegisterFailed();
    }

    public void setOnGetSimStatusFailedListener(OnGetSimStatusFailedListener onGetSimStatusFailedListener) {
        this.onGetSimStatusFailedListener = onGetSimStatusFailedListener;
    }

    private void GetSimStatusFailedNext() {
        if (onGetSimStatusFailedListener != null)
            onGetSimStatusFailedListener.GetSimStatusFailed();
    }

    public void setOnSimDoneListener(OnSimDoneListener onSimDoneListener) {
        this.onSimDoneListener = onSimDoneListener;
    }

    /**
     * May run twice for one get call, so a listener that hides a progress indicator here should
     * allow for a repeated call.
     */
    private void SimDoneNext() {
        if (onSimDoneListener != null)
            onSimDoneListener.Done();
    }

    public interface OnGetConnectStateSuccessListener {
        void GetConnectStateSuccess(GetConnectionStateBean getConnectionStateBean);
    }

    public interface OnGetConnectStateFailedListener {
        void GetConnectStateFailed();
    }


    public interface OnGetSystemStatusSuccessListener {
        void GetSystemStatusSuccess(GetSystemStatusBean getSystemStatusBean);
    }

    public interface OnGetSystemStatusFailedListener {
        void GetSystemStatusFailed();
    }

    public interface OnGetSimStatusSuccessListener {
        void GetSimStatusSuccess(GetSimStatusBean getSimStatusBean);
    }

    public interface OnRegisterFailedListener {
        void RegisterFailed();
    }

    public interface OnGetSimStatusFailedListener {
        void GetSimStatusFailed();
    }

    public interface OnSimDoneListener {
        void Done();
    }
}
