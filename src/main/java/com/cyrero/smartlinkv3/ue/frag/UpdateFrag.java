/*
 * Update screen for the device firmware and this app. On open, VersionHelper fills in the current
 * firmware and app versions. Each check button builds its own helper, FotaHelper for firmware or
 * ApkHelper for the app. A newer version is shown in the version widget, whose OK starts the
 * firmware download or the app update. Firmware progress fills the download widget, and back
 * presses close the version, download and stop-confirm overlays one at a time before returning to
 * DevicesFrag.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.helper.ApkHelper;
import com.cyrero.smartlinkv3.helper.FotaHelper;
import com.cyrero.smartlinkv3.helper.VersionHelper;
import com.cyrero.smartlinkv3.widget.DownloadWidget;
import com.cyrero.smartlinkv3.widget.LoadingWidget;
import com.cyrero.smartlinkv3.widget.TipWidget;
import com.cyrero.smartlinkv3.widget.VersionWidget;

public class UpdateFrag extends HomeBaseFrag {
    @BindView(R.id.iv_update_back)
    ImageView ivUpdateBack;
    @BindView(R.id.tv_update_fw_check)
    TextView tvUpdateFwCheck;
    @BindView(R.id.tv_update_app_check)
    TextView tvUpdateAppCheck;
    @BindView(R.id.lw_update)
    LoadingWidget lwUpdate;
    @BindView(R.id.vw_update)
    VersionWidget vw_update;
    @BindView(R.id.dw_update)
    DownloadWidget dwUpdate;
    @BindView(R.id.tw_update)
    TipWidget twUpdate;
    @BindView(R.id.tv_update_fw_version)
    TextView tvUpdateFwVersion;
    @BindView(R.id.tv_update_app_version)
    TextView tvUpdateAppVersion;

    /**
     * Kept as a field, unlike the other helpers, because onBackPresss uses it to stop a firmware
     * download. It stays null until the firmware check is first tapped.
     */
    private FotaHelper fotaHelper;
    /**
     * Toast length in milliseconds, used by every toast on this screen.
     */
    private int duration = 3000;


    @Override
    public int onInflateLayout() {
        return R.layout.mw_frag_update;
    }

    @Override
    public boolean showTab() {
        return false;
    }

    @Override
    public void initViewFinish(View view) {
        initData();
        initClick();
    }

    private void initClick() {
        ivUpdateBack.setOnClickListener(view -> onBackPresss());

        tvUpdateFwCheck.setOnClickListener(view -> checkFW());
        tvUpdateAppCheck.setOnClickListener(view -> checkApk());
    }

    private void checkFW() {
        // Each tap replaces the helper, so a later stop from the back press acts on the most
        // recent check.
        fotaHelper = new FotaHelper(activity);
        fotaHelper.setOnPrepareListener(() -> lwUpdate.setVisible());
        fotaHelper.setOnDoneListener(() -> lwUpdate.setGone());
        fotaHelper.setOnCheckFailedListener(() -> {
            toast(R.string.mw_couldn_check_new_version, duration);
        });
        fotaHelper.setOnGetNewVersionFailedListener(() -> {
            toast(R.string.mw_couldn_get_new_version, duration);
        });
        fotaHelper.setOnNoConnectListener(() -> {
            toast(R.string.mw_no_connection, duration);
        });
        fotaHelper.setOnNoNewVersionListener(() -> {
            toast(R.string.mw_no_new_verison, duration);
        });
        fotaHelper.setOnServiceNoAvaliableListener(() -> {
            toast(R.string.mw_service_not_available, duration);
        });
        // The description is shown in the version widget, and its OK starts the download through
        // this same helper.
        fotaHelper.setOnHadNewVersionListener((description, total) -> {
            vw_update.setVisibility(View.VISIBLE);
            vw_update.setVersion(description);
            vw_update.setOnClickOkListener(() -> {
                fotaHelper.toDownload();
            });
        });
        fotaHelper.setOnDownLoadFailedListener(() -> {
            toast(R.string.mw_couldn_get_update_state, duration);
        });
        fotaHelper.setOnGetDownloadStateFailedListener(() -> {
            toast(R.string.mw_couldn_get_update_state, duration);
        });
        fotaHelper.setOnDownLoadCompletedListener(() -> {
            toast(R.string.mw_down_complete, duration);
        });
        fotaHelper.setOnSetUpdateSuccessListener(() -> {
            toast(R.string.mw_down_complete, duration);
        });
        fotaHelper.setOnSetUpdateFailedListener(() -> {
            toast(R.string.mw_cant_start_update, duration);
        });
        // Each progress report makes the download widget visible, which brings it back even after
        // back hid it for the stop prompt.
        fotaHelper.setOnDownloadingListener(process -> {
            dwUpdate.setVisible();
            dwUpdate.setProcess(process);
        });
        // Once the stop succeeds, the download widget is hidden for good.
        fotaHelper.setOnStopUpgradeSuccessListener(() -> {
            toast(R.string.mw_success, duration);
            dwUpdate.setGone();
        });
        fotaHelper.setOnStopUpgradeFailedListener(() -> {
            toast(R.string.mw_stop_update_error, duration);
        });
        fotaHelper.toCheck();
    }

    /**
     * The app check uses a local helper, since nothing outside this method needs it.
     */
    private void checkApk() {
        ApkHelper helper = new ApkHelper(activity);
        helper.setOnPrepareListener(()->{
            lwUpdate.setVisible();
        });
        helper.setOnDoneListener(()->{
            lwUpdate.setGone();
        });
        // When isNew is true, the version is offered and OK starts the app update. Otherwise the
        // user only gets a toast.
        helper.setOnCheckFinishListener((isNew,version)->{
            if (isNew){
                vw_update.setVisibility(View.VISIBLE);
                vw_update.setVersion(version);
                vw_update.setOnClickOkListener(()->{
                    helper.toUpdateApk();
                });
            }else {
                toast(R.string.mw_no_new_verison,duration);
            }
        });
        helper.check();
    }

    private void initData() {
        VersionHelper helper = new VersionHelper(activity);
        helper.setOnPrepareListener(()->lwUpdate.setVisible());
        helper.setOnDoneListener(()->lwUpdate.setGone());
        // Both version labels are filled from the one result object.
        helper.setOnGetVersionFinishListener(versions -> {
            tvUpdateFwVersion.setText(versions.getFwVersion());
            tvUpdateAppVersion.setText(versions.getApkVersion());
        });
        helper.check();
    }

    @Override
    public boolean onBackPresss() {
        // The overlays are checked in a fixed order, so one press closes only one of them: first
        // the version offer, then the running download, then the stop prompt.
        if (vw_update.getVisibility() == View.VISIBLE) {
            vw_update.setVisibility(View.GONE);
            return true;
        }

        // Back during a download hides it and asks to confirm stopping: OK calls
        // fotaHelper.toStop, and Cancel shows the download again.
        if (dwUpdate.getVisibility() == View.VISIBLE) {
            dwUpdate.setGone();
            twUpdate.setVisibility(View.VISIBLE);
            twUpdate.setText(getRootString(R.string.mw_did_u_stop));
            twUpdate.setOnClickOkListener(() -> {
                fotaHelper.toStop();
            });

            twUpdate.setOnClickCancelListener(() -> {
                dwUpdate.setVisible();
            });
            return true;
        }

        // Back on the stop prompt acts like Cancel: the prompt closes and the download view
        // returns.
        if (twUpdate.getVisibility() == View.VISIBLE) {
            twUpdate.setVisibility(View.GONE);
            dwUpdate.setVisible();
            return true;
        }

        // With no overlay open, back returns to DevicesFrag.
        toFrag(getClass(), DevicesFrag.class, null, false);
        return true;
    }
}
