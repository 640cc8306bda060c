package com.cyrero.smartlinkv3.helper;

import android.content.Context;

import com.aldevia.xlink.bean.GetDeviceNewVersionBean;
import com.aldevia.xlink.bean.GetDeviceUpgradeStateBean;
import com.aldevia.xlink.helper.GetDeviceNewVersionHelper;
import com.aldevia.xlink.helper.GetDeviceUpgradeStateHelper;
import com.aldevia.xlink.helper.SetCheckNewVersionHelper;
import com.aldevia.xlink.helper.SetDeviceStartUpdateHelper;
import com.aldevia.xlink.helper.SetDeviceUpdateStopHelper;
import com.aldevia.xlink.helper.SetFOTAStartDownloadHelper;

public class FotaHelper {

    private Context context;
    /**
     * Upgrade mode from the most recent version reply, which getDownLoadState compares with AUTO
     * when the download completes. Until a version reply arrives it keeps the int default, so a
     * download started on this instance without a prior check uses that default.
     */
    private int fotaUpgradeMode;
    /**
     * Set once a stop has succeeded; the download status poll of this helper then ends.
     */
    private boolean stopped;
    /**
     * Each listener field holds at most one listener. Its setter replaces any earlier one, and the
     * matching ...Next method skips the call when the field is null, so unset events are silently
     * dropped.
     */
    private OnDownloadingListener onDownloadingListener;
    private OnDownLoadCompletedListener onDownLoadCompletedListener;
    private OnSetUpdateSuccessListener onSetUpdateSuccessListener;
    private OnSetUpdateFailedListener onSetUpdateFailedListener;
    private OnStopUpgradeFailedListener onStopUpgradeFailedListener;
    private OnStopUpgradeSuccessListener onStopUpgradeSuccessListener;
    private OnCheckFailedListener onCheckFailedListener;
    private OnGetNewVersionFailedListener onGetNewVersionFailedListener;
    private OnHadNewVersionListener onHadNewVersionListener;
    private OnNoNewVersionListener onNoNewVersionListener;
    private OnNoConnectListener onNoConnectListener;
    private OnServiceNoAvaliableListener onServiceNoAvaliableListener;
    private OnDownLoadFailedListener onDownLoadFailedListener;
    private OnGetDownloadStateFailedListener onGetDownloadStateFailedListener;
    private OnPrepareListener onPrepareListener;
    private OnDoneListener onDoneListener;

    public FotaHelper(Context context) {
        this.context = context;
    }

    /**
     * Fires Prepare, then asks the device to run a version check. On success the result is polled
     * through getVersion. On error, CheckFailed and Done fire and no poll starts.
     */
    public void toCheck() {
        PrepareNext();
        SetCheckNewVersionHelper setCheckNewVersionHelper = new SetCheckNewVersionHelper();
        setCheckNewVersionHelper.setOnSetCheckNewVersionSuccessListener(() -> getVersion());
        setCheckNewVersionHelper.setOnNormalErrorListener(() -> {
            CheckFailedNext();
            DoneNext();
        });
        setCheckNewVersionHelper.setCheckNewVersion();
    }

    /**
     * Reads the outcome of the version check. While the device reports CHECKING, the callback
     * issues the same request again, so the poll runs until another state arrives or a request
     * fails. Each later state fires its own listener followed by Done.
     */
    private void getVersion() {
        GetDeviceNewVersionHelper getDeviceNewVersionHelper = new GetDeviceNewVersionHelper();
        getDeviceNewVersionHelper.setOnGetDeviceNewVersionSuccessListener(bean -> {
            int state = bean.getState();
            // Stored before the switch, so even a CHECKING reply updates the mode that a later
            // download completion reads.
            fotaUpgradeMode = bean.getFotaUpgradeMode();
            // A state outside these cases fires no listener, not even Done, and ends the poll.
            switch (state) {
                case GetDeviceNewVersionBean.CHECKING:
                    // Requests again straight from the callback; no delay between requests is
                    // added here.
                    getVersion();
                    break;
                case GetDeviceNewVersionBean.NEW_VERSION:
                    // The mode passed here is the same value just stored in fotaUpgradeMode.
                    HadNewVersionNext(bean.getVersion(), fotaUpgradeMode);
                    DoneNext();
                    break;
                case GetDeviceNewVersionBean.NO_NEW_VERSION:
                // CHECK_ERROR is reported the same way as no new version, so a caller cannot tell
                // the two apart through these listeners.
                case GetDeviceNewVersionBean.CHECK_ERROR:
                    NoNewVersionNext();
                    DoneNext();
                    break;
                case GetDeviceNewVersionBean.NO_CONNECT:
                    NoConnectNext();
                    DoneNext();
                    break;
                case GetDeviceNewVersionBean.SERVICE_NOT_AVAILABLE:
                    ServiceNoAvaliableNext();
                    DoneNext();
                    break;
            }
        });
        // Any failed version request, including one in the middle of the CHECKING poll, ends the
        // flow with GetNewVersionFailed and Done.
        getDeviceNewVersionHelper.setOnNormalErrorListener(() -> {
            GetNewVersionFailedNext();
            DoneNext();
        });
        getDeviceNewVersionHelper.getDeviceNewVersion();
    }

    /**
     * Starts the download and then polls its status. Until a stop has succeeded, the status poll
     * also calls this again on status 0, which fires Prepare again.
     */
    public void toDownload() {
        PrepareNext();
        SetFOTAStartDownloadHelper setFOTAStartDownloadHelper = new SetFOTAStartDownloadHelper();
        // On success the status poll begins. On error, DownLoadFailed and Done fire and no poll
        // starts.
        setFOTAStartDownloadHelper.setOnSetFOTAStartDownloadSuccessListener(() -> getDownLoadState());
        setFOTAStartDownloadHelper.setOnNormalErrorListener(() -> {
            DownLoadFailedNext();
            DoneNext();
        });
        setFOTAStartDownloadHelper.setFOTAStartDownload();
    }

    /**
     * Polls the device's upgrade state, re-issuing itself from its callback while the status is
     * UPDATING. The status decides whether to restart the download, report progress, or finish,
     * with an extra start-update request when the mode is not AUTO.
     */
    private void getDownLoadState() {
        GetDeviceUpgradeStateHelper getDeviceUpgradeStateHelper = new GetDeviceUpgradeStateHelper();
        getDeviceUpgradeStateHelper.setOnGetDeviceUpgradeStateSuccessListener(bean -> {
            // After a successful stop, the reply is dropped without firing Done, because toStop
            // has already fired its own Done.
            if (stopped) return;
            int status = bean.getStatus();
            int process = bean.getProcess();
            // A status not listed below fires nothing and ends the poll without Done.
            switch (status) {
                case GetDeviceUpgradeStateBean.NO_START_UPDATE:
                    DoneNext();
                    toDownload();
                    break;
                case GetDeviceUpgradeStateBean.UPDATING:
                    // process is passed on exactly as the bean reports it; no scaling or range
                    // check is done here.
                    DownloadingNext(process);
                    getDownLoadState();
                    break;
                case GetDeviceUpgradeStateBean.COMPLETE:
                    // With AUTO the flow ends here. Any other mode, including the default when no
                    // check ran, sends a start-update request. For example, a non-AUTO mode whose
                    // request succeeds yields DownLoadCompleted, SetUpdateSuccess, then Done.
                    if (fotaUpgradeMode == GetDeviceNewVersionBean.AUTO) {
                        DownLoadCompletedNext();
                        DoneNext();
                    } else {
                        DownLoadCompletedNext();
                        toSetUpdate();
                    }
                    break;
            }

        });
        // A failed status request ends the poll with GetDownloadStateFailed and Done, even partway
        // through a run of UPDATING replies.
        getDeviceUpgradeStateHelper.setOnNormalErrorListener(() -> {
            GetDownloadStateFailedNext();
            DoneNext();
        });
        getDeviceUpgradeStateHelper.getDeviceUpgradeState();
    }

    private void toSetUpdate() {
        SetDeviceStartUpdateHelper setDeviceStartUpdateHelper = new SetDeviceStartUpdateHelper();
        setDeviceStartUpdateHelper.setOnSetDeviceStartUpdateSuccessListener(() -> {
            SetUpdateSuccessNext();
            DoneNext();
        });
        setDeviceStartUpdateHelper.setOnNormalErrorListener(() -> {
            SetUpdateFailedNext();
            DoneNext();
        });
        setDeviceStartUpdateHelper.setDeviceStartUpdate();
    }

    /**
     * Runs independently of any check in progress. Once the stop has succeeded, the download
     * status poll already running ends at its next reply instead of starting the download again.
     */
    public void toStop() {
        // Prepare and Done bracket the stop request itself, so a listener counting these events
        // sees a separate pair for the stop alongside any pair still open from a download.
        PrepareNext();
        SetDeviceUpdateStopHelper setDeviceUpdateStopHelper = new SetDeviceUpdateStopHelper();
        setDeviceUpdateStopHelper.setOnSetDeviceUpdateStopSuccessListener(() -> {
            // Set before StopUpgradeSuccess fires, so the flag is already true when listeners run.
            stopped = true;
            StopUpgradeSuccessNext();
            DoneNext();
        });
        // A failed stop leaves the flag unchanged, so a download poll already running keeps going.
        setDeviceUpdateStopHelper.setOnNormalErrorListener(() -> {
            StopUpgradeFailedNext();
            DoneNext();
        });
        setDeviceUpdateStopHelper.setDeviceUpdateStop();
    }

    public void setOnStopUpgradeSuccessListener(OnStopUpgradeSuccessListener onStopUpgradeSuccessListener) {
        this.onStopUpgradeSuccessListener = onStopUpgradeSuccessListener;
    }

    private void StopUpgradeSuccessNext() {
        if (onStopUpgradeSuccessListener != null) onStopUpgradeSuccessListener.StopUpgradeSuccess();
    }

    public void setOnStopUpgradeFailedListener(OnStopUpgradeFailedListener onStopUpgradeFailedListener) {
        this.onStopUpgradeFailedListener = onStopUpgradeFailedListener;
    }

    private void StopUpgradeFailedNext() {
        if (onStopUpgradeFailedListener != null)
            onStopUpgradeFailedListener.StopUpgradeFailed();
    }

    public void setOnSetUpdateSuccessListener(OnSetUpdateSuccessListener onSetUpdateSuccessListener) {
        this.onSetUpdateSuccessListener = onSetUpdateSuccessListener;
    }

    private void SetUpdateSuccessNext() {
        if (onSetUpdateSuccessListener != null)
            onSetUpdateSuccessListener.SetUpdateSuccess();


    }

    public void setOnSetUpdateFailedListener(OnSetUpdateFailedListener onSetUpdateFailedListener) {
        this.onSetUpdateFailedListener = onSetUpdateFailedListener;
    }

    private void SetUpdateFailedNext() {
        if (onSetUpdateFailedListener != null)
            onSetUpdateFailedListener.SetUpdateFailed();
    }

    public void setOnDownLoadCompletedListener(OnDownLoadCompletedListener onDownLoadCompletedListener) {
        this.onDownLoadCompletedListener = onDownLoadCompletedListener;
    }

    private void DownLoadCompletedNext() {
        if (onDownLoadCompletedListener != null)
            onDownLoadCompletedListener.DownLoadCompleted();
    }

    public void setOnDownloadingListener(OnDownloadingListener onDownloadingListener) {
        this.onDownloadingListener = onDownloadingListener;
    }

    private void DownloadingNext(int process) {
        if (onDownloadingListener != null)
            onDownloadingListener.Downloading(process);
    }

    public void setOnGetDownloadStateFailedListener(OnGetDownloadStateFailedListener onGetDownloadStateFailedListener) {
        this.onGetDownloadStateFailedListener = onGetDownloadStateFailedListener;
    }

    private void GetDownloadStateFailedNext() {
        if (onGetDownloadStateFailedListener != null)
            onGetDownloadStateFailedListener.GetDownloadStateFailed();
    }

    public void setOnDownLoadFailedListener(OnDownLoadFailedListener onDownLoadFailedListener) {
        this.onDownLoadFailedListener = onDownLoadFailedListener;
    }

    private void DownLoadFailedNext() {
        if (onDownLoadFailedListener != null)
            onDownLoadFailedListener.DownLoadFailed();
    }


    public void setOnServiceNoAvaliableListener(OnServiceNoAvaliableListener onServiceNoAvaliableListener) {
        this.onServiceNoAvaliableListener = onServiceNoAvaliableListener;
    }

    private void ServiceNoAvaliableNext() {
        if (onServiceNoAvaliableListener != null)
            onServiceNoAvaliableListener.ServiceNoAvaliable();
    }

    public void setOnNoConnectListener(OnNoConnectListener onNoConnectListener) {
        this.onNoConnectListener = onNoConnectListener;
    }

    private void NoConnectNext() {
        if (onNoConnectListener != null)
            onNoConnectListener.NoConnect();

    }

    public void setOnNoNewVersionListener(OnNoNewVersionListener onNoNewVersionListener) {
        this.onNoNewVersionListener = onNoNewVersionListener;
    }

    private void NoNewVersionNext() {
        if (onNoNewVersionListener != null)
            onNoNewVersionListener.NoNewVersion();
    }

    public void setOnHadNewVersionListener(OnHadNewVersionListener onHadNewVersionListener) {
        this.onHadNewVersionListener = onHadNewVersionListener;
    }

    private void HadNewVersionNext(String version, int fotaUpgradeMode) {
        if (onHadNewVersionListener != null)
            onHadNewVersionListener.HadNewVersion(version, fotaUpgradeMode);
    }

    public void setOnGetNewVersionFailedListener(OnGetNewVersionFailedListener onGetNewVersionFailedListener) {
        this.onGetNewVersionFailedListener = onGetNewVersionFailedListener;
    }

    private void GetNewVersionFailedNext() {
        if (onGetNewVersionFailedListener != null)
            onGetNewVersionFailedListener.GetNewVersionFailed();
    }

    public void setOnCheckFailedListener(OnCheckFailedListener onCheckFailedListener) {
        this.onCheckFailedListener = onCheckFailedListener;
    }

    private void CheckFailedNext() {
        if (onCheckFailedListener != null)
            onCheckFailedListener.CheckFailed();
    }

    public void setOnPrepareListener(OnPrepareListener onPrepareListener) {
        this.onPrepareListener = onPrepareListener;
    }

    private void PrepareNext() {
        if (onPrepareListener != null)
            onPrepareListener.Prepare();
    }

    public void setOnDoneListener(OnDoneListener onDoneListener) {
        this.onDoneListener = onDoneListener;
    }

    /**
     * Every path that ends a check, download, stop or start-update request calls this. The
     * NO_START_UPDATE restart also calls it, between two Prepare calls.
     */
    private void DoneNext() {
        if (onDoneListener != null)
            onDoneListener.Done();
    }

    /**
     * Receives the raw process value from the upgrade state bean, once per UPDATING reply.
     */
    public interface OnDownloadingListener {
        void Downloading(int process);
    }

    public interface OnDownLoadCompletedListener {
        void DownLoadCompleted();
    }

    public interface OnSetUpdateSuccessListener {
        void SetUpdateSuccess();

    }

    public interface OnSetUpdateFailedListener {
        void SetUpdateFailed();
    }

    public interface OnStopUpgradeFailedListener {
        void StopUpgradeFailed();
    }

    public interface OnStopUpgradeSuccessListener {
        void StopUpgradeSuccess();
    }

    public interface OnCheckFailedListener {
        void CheckFailed();
    }

    public interface OnGetNewVersionFailedListener {
        void GetNewVersionFailed();
    }

    /**
     * Receives the version string and the upgrade mode taken from the same device reply.
     */
    public interface OnHadNewVersionListener {
        void HadNewVersion(String version, int fotaUpgradeMode);
    }

    public interface OnNoNewVersionListener {
        void NoNewVersion();
    }

    public interface OnNoConnectListener {
        void NoConnect();
    }

    public interface OnServiceNoAvaliableListener {
        void ServiceNoAvaliable();
    }

    public interface OnDownLoadFailedListener {
        void DownLoadFailed();
    }

    public interface OnGetDownloadStateFailedListener {
        void GetDownloadStateFailed();
    }

    public interface OnDoneListener {
        void Done();
    }

    public interface OnPrepareListener {
        void Prepare();
    }
}
