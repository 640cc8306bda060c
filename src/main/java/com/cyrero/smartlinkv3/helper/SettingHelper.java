/*
 * Checks whether the SIM is ready and the connection is down before a setting may be changed, and
 * reports the result through one of three optional listeners. checkSim queries the SIM status, and
 * only a ready SIM moves on to the connection query. The connection query reports has-disconnected
 * when the state is DISCONNECTED and need-disconnect otherwise.
 */
package com.cyrero.smartlinkv3.helper;

import com.aldevia.xlink.bean.GetSystemStatusBean;
import com.aldevia.xlink.helper.GetConnectionStateHelper;
import com.aldevia.xlink.helper.GetSimStatusHelper;

public class SettingHelper {

    private OnNeedSimDisConnectListener onNeedSimDisConnectListener;
    private OnSimHaveDisconnectListener onSimHaveDisconnectListener;
    private OnSimNotReadyListener onSimNotReadyListener;


    /**
     * Each call makes fresh request helpers, and each path through the two queries ends in exactly
     * one of the three listeners.
     */
    public void checkSim() {
        GetSimStatusHelper getSimStatusHelper = new GetSimStatusHelper();
        getSimStatusHelper.setOnGetSimStatusSuccessListener(getSimStatusBean -> {
            // SIM state 7: SIM ready
            if(getSimStatusBean.getSIMState() == 7){
                getConnectState();
            }else{
                getSimNotReadyListener();;
            }

        });
        // A failed SIM query reports not ready, the same as a SIM in any state other than ready.
        getSimStatusHelper.setOnNormalErrorListener(() -> {
            getSimNotReadyListener();
        });
        getSimStatusHelper.get();
    }

    private void getConnectState() {
        GetConnectionStateHelper getConnectionStateHelper = new GetConnectionStateHelper();
        getConnectionStateHelper.setOnGetConnStateSuccessListener(getConnectionStateBean -> {
            // connection status 0: disconnected
            if(getConnectionStateBean.getConnectionStatus()== GetSystemStatusBean.DISCONNECTED){
                getSimHasDisconnectNext();
            }else{
                getNeedDisconnectedNext();
            }
        });
        // A failed connection query is treated like a live connection, so the caller gets
        // need-disconnect rather than an error.
        getConnectionStateHelper.setOnNormalErrorListener(() -> {
            getNeedDisconnectedNext();
        });
        getConnectionStateHelper.get();
    }

    public void setOnSimNotReadyListener(OnSimNotReadyListener onSimNotReadyListener) {
        this.onSimNotReadyListener = onSimNotReadyListener;
    }

    private void getSimNotReadyListener() {
        if (onSimNotReadyListener != null) {
            onSimNotReadyListener.notReady();
        }
    }

    public interface OnSimNotReadyListener {
        void notReady();
    }

    public void setOnNeedSimDisConnectListener(OnNeedSimDisConnectListener onNeedSimDisConnectListener) {
        this.onNeedSimDisConnectListener = onNeedSimDisConnectListener;
    }

    private void getNeedDisconnectedNext() {
        if (onNeedSimDisConnectListener != null) {
            onNeedSimDisConnectListener.needDisconnect();
        }
    }


    public interface OnNeedSimDisConnectListener {
        void needDisconnect();
    }

    public void setOnSimHaveDisconnectListener(OnSimHaveDisconnectListener onSimHaveDisconnectListener) {
        this.onSimHaveDisconnectListener = onSimHaveDisconnectListener;
    }

    private void getSimHasDisconnectNext() {
        if (onSimHaveDisconnectListener != null) {
            onSimHaveDisconnectListener.hasDisconnect();
        }
    }

    public interface OnSimHaveDisconnectListener {
        void hasDisconnect();
    }


}
