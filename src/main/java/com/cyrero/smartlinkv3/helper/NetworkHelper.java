/*
 * Drives the modem's network settings, operator search and manual registration through a chain of
 * asynchronous request helpers, and reports each outcome to optional listeners kept in fields.
 * Each public call builds fresh request helpers, wires their callbacks and fires the request, and
 * the next step starts from inside the previous step's success callback. A mode or selection
 * change needs a ready SIM and a disconnected connection before the current settings are read and
 * written back. The change, search and register calls fire the prepare callback at their start,
 * and done callbacks follow on their end paths. Operator search runs as startSearchNetwork and
 * then startPollGetSearchNetworkResult, and registerNetwork keeps polling the register state until
 * it settles.
 */
package com.cyrero.smartlinkv3.helper;

import android.app.Activity;
import android.os.Handler;

import com.hiber.tools.TimerHelper;
import com.aldevia.xlink.bean.GetNetworkRegisterStateBean;
import com.aldevia.xlink.bean.GetNetworkSettingsBean;
import com.aldevia.xlink.bean.GetSystemStatusBean;
import com.aldevia.xlink.bean.SearchNetworkResultBean;
import com.aldevia.xlink.helper.GetConnectionStateHelper;
import com.aldevia.xlink.helper.GetNetworkRegisterStateHelper;
import com.aldevia.xlink.helper.GetNetworkSettingsHelper;
import com.aldevia.xlink.helper.GetSimStatusHelper;
import com.aldevia.xlink.helper.RegisterNetworkHelper;
import com.aldevia.xlink.helper.SearchNetworkHelper;
import com.aldevia.xlink.helper.SearchNetworkResultHelper;
import com.aldevia.xlink.helper.SetNetworkSettingsHelper;

import java.util.ArrayList;
import java.util.List;

public class NetworkHelper {


    /**
     * There is one slot per kind of outcome, and each slot is optional; calling a setter replaces
     * the previous listener. The matching private *Next method checks for null, so an event for an
     * unset listener is dropped.
     */
    private OnGetNetworkSettingsSuccessListener onGetNetworkSettingsSuccessListener;
    private OnGetNetworkSettingFailListener onGetNetworkSettingFailListener;
    private OnSimUnavailableListener onSimUnavailableListener;
    private OnSetNetworkFailListener onSetNetworkFailListener;
    private OnSetNetworkSuccessListener onSetNetworkSuccessListener;
    private OnJustCanSetWhenDisconListener onJustCanSetWhenDisconListener;
    private OnPrepareHelperListener onPrepareHelperListener;
    private OnDoneHelperListener onDoneHelperListener;
    private OnNeedSimDisConnectListener onNeedSimDisConnectListener;
    private OnNeedSearchNetworkListener onNeedSearchNetworkListener;
    private OnStartSearchSuccessListener onStartSearchSuccessListener;

    private OnSearchFailListener onSearchFailListener;
    private OnSearchNetworkResultSuccessListener onSearchNetworkResultSuccessListener;

    private TimerHelper networkResultTimerHelper;
    private OnRegisterSuccessListener onRegisterSuccessListener;
    private OnRegisterFailListener onRegisterFailListener;

    /**
     * Reads the current network mode and selection mode and reports them with a lock flag. Unlike
     * the change calls, it fires no prepare or done callback, and a read error goes only to the
     * get-settings fail listener.
     */
    public void getNetworkSetting() {
        GetNetworkSettingsHelper getNetworkSettingsHelper = new GetNetworkSettingsHelper();
        getNetworkSettingsHelper.setOnGetNetworkSettingsSuccessListener(getNetworkSettingsBean -> {
            int netselectionMode = getNetworkSettingsBean.getNetselectionMode();
            int networkMode = getNetworkSettingsBean.getNetworkMode();
            // Only manual selection needs the extra connection query; automatic selection reports
            // isLock false at once.
            if (netselectionMode == GetNetworkSettingsBean.MANUAL) {
                getConnectMode(networkMode, netselectionMode);
            } else {
                GetNetworkSettingsSuccessNext(networkMode, netselectionMode, false);
            }

        });
        getNetworkSettingsHelper.setOnNormalErrorListener(() -> {
            getNetworkFailNext();
        });
        getNetworkSettingsHelper.get();
    }

    /**
     * Works out isLock for manual selection: it is true only when the connection state reads
     * DISCONNECTED. A failed connection query still reports the settings, with isLock false,
     * rather than calling the fail listener.
     */
    private void getConnectMode(int networkMode, int netselectionMode) {
        GetConnectionStateHelper getConnectionStateHelper = new GetConnectionStateHelper();
        getConnectionStateHelper.setOnGetConnStateSuccessListener(getConnectionStateBean -> {
            // connection status 0: disconnected
            if (getConnectionStateBean.getConnectionStatus() == GetSystemStatusBean.DISCONNECTED) {
                GetNetworkSettingsSuccessNext(networkMode, netselectionMode, true);
            } else {
                GetNetworkSettingsSuccessNext(networkMode, netselectionMode, false);
            }
        });
        getConnectionStateHelper.setOnNormalErrorListener(() -> {
            GetNetworkSettingsSuccessNext(networkMode, netselectionMode, false);
        });
        getConnectionStateHelper.get();

    }


    /**
     * Changes only the network mode, in this order: SIM check, connection check, settings read,
     * settings write. Each step starts from the previous step's success callback. A SIM that is
     * not ready, or a failed SIM query, ends the flow with done and then sim-unavailable.
     */
    public void setNetworkMode(int networkMode) {

        prepareHelperNext();
        GetSimStatusHelper getSimStatusHelper = new GetSimStatusHelper();
        getSimStatusHelper.setOnGetSimStatusSuccessListener(getSimStatusBean -> {
            // SIM state 7: SIM ready
            if (getSimStatusBean.getSIMState() == 7) {
                // With setMode true, setMode writes the given networkMode. The 0 passed for
                // selection mode is never used on this path, because the current selection mode is
                // kept.
                getConnectState(true, networkMode, 0);
            } else {
                doneHelperNext();
                getSimUnavailable();
            }
        });
        getSimStatusHelper.setOnNormalErrorListener(() -> {
            doneHelperNext();
            getSimUnavailable();
        });
        getSimStatusHelper.get();

    }

    /**
     * This gate is shared by both change calls: the write goes ahead only while the connection is
     * DISCONNECTED. When connected, it sends done and then needDisconnect, and nothing is written.
     * A failed query sends done and then set-network fail.
     */
    private void getConnectState(boolean setMode, int networkMode, int networkSelectMode) {
        GetConnectionStateHelper getConnectionStateHelper = new GetConnectionStateHelper();
        getConnectionStateHelper.setOnGetConnStateSuccessListener(getConnectionStateBean -> {
            if (getConnectionStateBean.getConnectionStatus() == GetSystemStatusBean.DISCONNECTED) {
                setMode(setMode, networkMode, networkSelectMode);
            } else {
                doneHelperNext();
                getNeedDisconnectedNext();
            }
        });
        getConnectionStateHelper.setOnNormalErrorListener(() -> {
            doneHelperNext();
            getSetNetworkFailNext();
        });
        getConnectionStateHelper.get();
    }

    /**
     * Reads the current settings so that the fields not being changed are written back as they
     * are. The setMode flag picks which of the two modes comes from the caller; the band always
     * comes from the current settings.
     */
    private void setMode(boolean setMode, int networkMode, int networkSelectMode) {
        GetNetworkSettingsHelper getNetworkSettingsHelper = new GetNetworkSettingsHelper();
        getNetworkSettingsHelper.setOnGetNetworkSettingsSuccessListener(getNetworkSettingsBean -> {
            SetNetworkSettingsHelper setNetworkSettingsHelper = new SetNetworkSettingsHelper();
            setNetworkSettingsHelper.setOnJustCanSetWhenDisconnListener(() -> {
                getJustCanSetWhenDisconNext();
            });
            setNetworkSettingsHelper.setOnSetNetworkSettingsFailedListener(() -> {
                getSetNetworkFailNext();
            });
            // After a selection-mode change to MANUAL, the needSearchNetwork callback follows the
            // success callback. A network-mode change never triggers it.
            setNetworkSettingsHelper.setOnSetNetworkSettingsSuccessListener(() -> {
                getSetNetworkSuccessNext();
                if (!setMode) {
                    if (networkSelectMode == GetNetworkSettingsBean.MANUAL) {
                        getNeedSearchNetworkNext();
                    }
                }
            });
            // In the write step, done is sent from the write helper's own done callback, not from
            // the result branches above.
            setNetworkSettingsHelper.setOnDoneHelperListener(() -> {
                doneHelperNext();
            });
            // Example: with current settings mode 1, selection S and band B, setNetworkMode(3)
            // writes (3, S, B), while setNetworkSelectMode(M) writes (1, M, B).
            setNetworkSettingsHelper.set(setMode ?
                            networkMode : getNetworkSettingsBean.getNetworkMode(),
                    setMode ?
                            getNetworkSettingsBean.getNetselectionMode() : networkSelectMode,
                    getNetworkSettingsBean.getNetworkBand());
        });
        getNetworkSettingsHelper.setOnNormalErrorListener(() -> {
            doneHelperNext();
            getSetNetworkFailNext();
        });
        getNetworkSettingsHelper.get();
    }


    /**
     * Runs the same chain as setNetworkMode but changes only the selection mode. The 0 passed as
     * network mode is ignored, because setMode false keeps the current network mode.
     */
    public void setNetworkSelectMode(int networkSelectMode) {

        prepareHelperNext();
        GetSimStatusHelper getSimStatusHelper = new GetSimStatusHelper();
        getSimStatusHelper.setOnGetSimStatusSuccessListener(getSimStatusBean -> {
            if (getSimStatusBean.getSIMState() == 7) {
                getConnectState(false, 0, networkSelectMode);
            } else {
                doneHelperNext();
                getSimUnavailable();
            }
        });
        getSimStatusHelper.setOnNormalErrorListener(() -> {
            doneHelperNext();
            getSimUnavailable();
        });
        getSimStatusHelper.get();
    }


    /**
     * Starts an operator search once the SIM check passes. When the search starts, only the
     * start-success callback fires and done is held back; startPollGetSearchNetworkResult later
     * sends done with the results or a failure. A failed SIM query counts as a search failure, not
     * as SIM unavailable.
     */
    public void startSearchNetwork(Activity activity) {

        prepareHelperNext();

        GetSimStatusHelper getSimStatusHelper = new GetSimStatusHelper();
        getSimStatusHelper.setOnGetSimStatusSuccessListener(getSimStatusBean -> {

            if (getSimStatusBean.getSIMState() == 7) {
                SearchNetworkHelper searchNetworkHelper = new SearchNetworkHelper();
                searchNetworkHelper.setOnSearchNetworkSuccessListener(() -> {
                    getStartSearchSucessNext();
                });
                searchNetworkHelper.setOnNormalErrorListener(() -> {
                    getSearchFailNext();
                    doneHelperNext();
                });
                searchNetworkHelper.search();
            } else {
                getSimUnavailable();
                doneHelperNext();
            }
        });
        getSimStatusHelper.setOnNormalErrorListener(() -> {
            getSearchFailNext();
            doneHelperNext();
        });
        getSimStatusHelper.get();

    }


    /**
     * Makes one result request per call, so any repeat must come from the caller. The searching
     * callback sends nothing, so the caller sees no event until results or a failure arrive. Every
     * other outcome ends with done.
     */
    public void startPollGetSearchNetworkResult() {

        SearchNetworkResultHelper searchNetworkResultHelper = new SearchNetworkResultHelper();
        searchNetworkResultHelper.setOnSearchNetworkResultSuccessListener(listNetworkItemBeans -> {
            // Entries in FORBIDDEN_NETWORK state are dropped. The listener is called once with the
            // kept entries, so an empty or all-forbidden result empties the caller's list.
            List<SearchNetworkResultBean.ListNetworkItemBean> resultBeans = new ArrayList<>();
            for (SearchNetworkResultBean.ListNetworkItemBean listNetworkItemBean :
                    listNetworkItemBeans) {
                if (listNetworkItemBean.getState() == SearchNetworkResultBean.FORBIDDEN_NETWORK) {
                    continue;
                }
                resultBeans.add(listNetworkItemBean);
            }
            SearchNetworkResultSuccessNext(resultBeans);
            doneHelperNext();
        });
        searchNetworkResultHelper.setOnNormalErrorListener(() -> {
            getSearchFailNext();
            doneHelperNext();
        });
        searchNetworkResultHelper.setOnSearchingListener(() -> {
        });
        searchNetworkResultHelper.setOnSearchFailListener(() -> {
            getSearchFailNext();
            doneHelperNext();
        });
        searchNetworkResultHelper.get();
    }


    /**
     * Asks the modem to register on the given network id, then polls the register state. A success
     * reply to the register request only starts the polling; it does not count as registered.
     */
    public void registerNetwork(int networkId) {

        prepareHelperNext();
        RegisterNetworkHelper registerNetworkHelper = new RegisterNetworkHelper();
        registerNetworkHelper.setOnRegisterNetworkSuccessListener(() -> {
            getRegisterState();
        });
        registerNetworkHelper.setOnNormalErrorListener(() -> {
            doneHelperNext();
            getRegisterFailNext();
        });
        registerNetworkHelper.register(networkId);
    }

    /**
     * Polls until the state settles. Example: replies REGISTTING, REGISTTING, REGISTER_SUCCESSFUL
     * mean two 2000 ms waits, then done and register success, about 4 s after the first reply.
     */
    private void getRegisterState() {
        GetNetworkRegisterStateHelper getNetworkRegisterStateHelper = new GetNetworkRegisterStateHelper();
        getNetworkRegisterStateHelper.setOnGetNetworkRegisterStateListener(getNetworkRegisterStateBean -> {
            // 1: registering, poll again; 2: registered; 0 and 3: failed
            switch (getNetworkRegisterStateBean.getRegist_state()) {
                case GetNetworkRegisterStateBean.REGISTTING: {
                    // new Handler() binds to the Looper of the thread running this callback, so
                    // that thread must have one. Each repeat builds a fresh request helper.
                    new Handler().postDelayed(() -> {
                        getRegisterState();
                    }, 2000);
                    break;
                }
                case GetNetworkRegisterStateBean.REGISTER_SUCCESSFUL: {
                    doneHelperNext();
                    getRegisterSuccessNext();
                    break;
                }
                case GetNetworkRegisterStateBean.NOT_REGISETER:
                case GetNetworkRegisterStateBean.REGISTRATION_FAILED: {
                    doneHelperNext();
                    getRegisterFailNext();
                    break;
                }
            }
        });
        getNetworkRegisterStateHelper.setOnNormalErrorListener(() -> {
            doneHelperNext();
            getRegisterFailNext();
        });
        getNetworkRegisterStateHelper.get();
    }

    public void setOnRegisterSuccessListener(OnRegisterSuccessListener onRegisterSuccessListener) {
        this.onRegisterSuccessListener = onRegisterSuccessListener;
    }

    private void getRegisterSuccessNext() {
        if (onRegisterSuccessListener != null) {
            onRegisterSuccessListener.registerSuccess();
        }
    }

    public interface OnRegisterSuccessListener {
        void registerSuccess();
    }

    public void setOnRegisterFailListener(OnRegisterFailListener onRegisterFailListener) {
        this.onRegisterFailListener = onRegisterFailListener;
    }

    private void getRegisterFailNext() {
        if (onRegisterFailListener != null) {
            onRegisterFailListener.registerFail();
        }
    }

    public interface OnRegisterFailListener {
        void registerFail();
    }

    public void setOnSearchFailListener(OnSearchFailListener onSearchFailListener) {
        this.onSearchFailListener = onSearchFailListener;
    }

    private void getSearchFailNext() {
        if (onSearchFailListener != null) {
            onSearchFailListener.fail();
        }
    }

    public interface OnSearchFailListener {
        void fail();
    }


    public void setOnSearchNetworkResultSuccessListener(OnSearchNetworkResultSuccessListener onSearchNetworkResultSuccessListener) {
        this.onSearchNetworkResultSuccessListener = onSearchNetworkResultSuccessListener;
    }

    private void SearchNetworkResultSuccessNext(List<SearchNetworkResultBean.ListNetworkItemBean> resultBeans) {
        if (onSearchNetworkResultSuccessListener != null) {
            onSearchNetworkResultSuccessListener.SearchNetworkResultSuccess(resultBeans);
        }
    }

    public interface OnSearchNetworkResultSuccessListener {
        void SearchNetworkResultSuccess(List<SearchNetworkResultBean.ListNetworkItemBean> listNetworkItemBeans);
    }


    public void setOnGetNetworkSettingsSuccessListener(OnGetNetworkSettingsSuccessListener onGetNetworkSettingsSuccessListener) {
        this.onGetNetworkSettingsSuccessListener = onGetNetworkSettingsSuccessListener;
    }

    /**
     * isLock is true only when getConnectMode finds manual selection together with a DISCONNECTED
     * connection; every other path passes false.
     */
    private void GetNetworkSettingsSuccessNext(int networkMode, int networkSelectMode, boolean isLock) {
        if (onGetNetworkSettingsSuccessListener != null) {
            onGetNetworkSettingsSuccessListener.GetNetworkSettings(networkMode, networkSelectMode, isLock);
        }
    }

    public interface OnGetNetworkSettingsSuccessListener {
        void GetNetworkSettings(int networkMode, int networkSelectMode, boolean isLock);
    }


    public void setOnGetNetworkSettingFailListener(OnGetNetworkSettingFailListener onGetNetworkSettingFailListener) {
        this.onGetNetworkSettingFailListener = onGetNetworkSettingFailListener;
    }

    private void getNetworkFailNext() {
        if (onGetNetworkSettingFailListener != null) {
            onGetNetworkSettingFailListener.fail();
        }
    }

    public interface OnGetNetworkSettingFailListener {
        void fail();
    }


    public void setOnSimUnavailableListener(OnSimUnavailableListener onSimUnavailableListener) {
        this.onSimUnavailableListener = onSimUnavailableListener;
    }

    private void getSimUnavailable() {
        if (onSimUnavailableListener != null) {
            onSimUnavailableListener.unavailable();
        }
    }

    public interface OnSimUnavailableListener {
        void unavailable();
    }


    public void setOnSetNetworkFailListener(OnSetNetworkFailListener onSetNetworkFailListener) {
        this.onSetNetworkFailListener = onSetNetworkFailListener;
    }

    private void getSetNetworkFailNext() {
        if (onSetNetworkFailListener != null) {
            onSetNetworkFailListener.fail();
        }
    }

    public interface OnSetNetworkFailListener {
        void fail();
    }


    public void setOnSetNetworkSuccessListener(OnSetNetworkSuccessListener onSetNetworkSuccessListener) {
        this.onSetNetworkSuccessListener = onSetNetworkSuccessListener;
    }

    private void getSetNetworkSuccessNext() {
        if (onSetNetworkSuccessListener != null) {
            onSetNetworkSuccessListener.success();
        }
    }

    public interface OnSetNetworkSuccessListener {
        void success();
    }


    public void setOnJustCanSetWhenDisconListener(OnJustCanSetWhenDisconListener onJustCanSetWhenDisconListener) {
        this.onJustCanSetWhenDisconListener = onJustCanSetWhenDisconListener;
    }

    private void getJustCanSetWhenDisconNext() {
        if (onJustCanSetWhenDisconListener != null) {
            onJustCanSetWhenDisconListener.setwhenDiscon();
        }
    }

    public interface OnJustCanSetWhenDisconListener {
        void setwhenDiscon();
    }

    public void setOnPrepareHelperListener(OnPrepareHelperListener onPrepareHelperListener) {
        this.onPrepareHelperListener = onPrepareHelperListener;
    }


    /**
     * This method is protected, unlike the other dispatchers, so subclasses can also fire prepare;
     * doneHelperNext is likewise protected.
     */
    protected void prepareHelperNext() {
        if (onPrepareHelperListener != null) {
            onPrepareHelperListener.prepareHelper();
        }
    }


    public interface OnPrepareHelperListener {
        void prepareHelper();
    }

    public void setOnDoneHelperListener(OnDoneHelperListener onDoneHelperListener) {
        this.onDoneHelperListener = onDoneHelperListener;
    }

    protected void doneHelperNext() {
        if (onDoneHelperListener != null) {
            onDoneHelperListener.doneHelper();
        }
    }

    public interface OnDoneHelperListener {
        void doneHelper();
    }

    public void setOnNeedSimDisConnectListener(OnNeedSimDisConnectListener onNeedSimDisConnectListener) {
        this.onNeedSimDisConnectListener = onNeedSimDisConnectListener;
    }

    /**
     * Sent from getConnectState when the connection is not DISCONNECTED; in that case no setting
     * was written.
     */
    private void getNeedDisconnectedNext() {
        if (onNeedSimDisConnectListener != null) {
            onNeedSimDisConnectListener.needDisconnect();
        }
    }

    public interface OnNeedSimDisConnectListener {
        void needDisconnect();
    }

    public void setOnNeedSearchNetworkListener(OnNeedSearchNetworkListener onNeedSearchNetworkListener) {
        this.onNeedSearchNetworkListener = onNeedSearchNetworkListener;
    }

    /**
     * Fires only after a successful selection-mode write that switched to MANUAL.
     */
    private void getNeedSearchNetworkNext() {
        if (onNeedSearchNetworkListener != null) {
            onNeedSearchNetworkListener.needSearchNetwork();
        }
    }

    public interface OnNeedSearchNetworkListener {
        void needSearchNetwork();
    }

    public void setOnStartSearchSuccessListener(OnStartSearchSuccessListener onStartSearchSuccessListener) {
        this.onStartSearchSuccessListener = onStartSearchSuccessListener;
    }

    /**
     * Means the search request was accepted. Results still have to be fetched with
     * startPollGetSearchNetworkResult.
     */
    private void getStartSearchSucessNext() {
        if (onStartSearchSuccessListener != null) {
            onStartSearchSuccessListener.success();
        }
    }

    public interface OnStartSearchSuccessListener {
        void success();
    }


}
