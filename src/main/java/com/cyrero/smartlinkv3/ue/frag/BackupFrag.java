/*
 * Backup screen offering two operations, backup and restore, each run through its own helper. Both
 * follow the same pattern: show the LoadingWidget on prepare, hide it 1500 after done, and toast a
 * success or failure message for 3000. Back always returns to DevicesFrag. The click handlers are
 * wired in initViewFinish, after BackupFrag_ViewBinding has filled the view fields.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.widget.LoadingWidget;
import com.aldevia.xlink.helper.SetAppBackupHelper;
import com.aldevia.xlink.helper.SetAppRestoreBackupHelper;

public class BackupFrag extends HomeBaseFrag {

    @BindView(R.id.iv_backup_back)
    ImageView ivBackupBack;
    @BindView(R.id.tv_backup_backup)
    TextView tvBackupBackup;
    @BindView(R.id.tv_backup_restore)
    TextView tvBackupRestore;
    @BindView(R.id.lw_backup)
    LoadingWidget lwBackup;

    /**
     * Toast length 3000; halved to 1500 for the delay before the loader is hidden.
     */
    private int duration = 3000;

    @Override
    public void initViewFinish(View view) {
        ivBackupBack.setOnClickListener(v -> onBackPresss());
        tvBackupBackup.setOnClickListener(v -> backup());
        tvBackupRestore.setOnClickListener(v -> restore());
    }

    /*==================================Control click=================================*/
    //╭=========================================================
    //| backup & restore
    //╰=========================================================
    private void backup() {
        SetAppBackupHelper setAppBackupHelper = new SetAppBackupHelper();
        setAppBackupHelper.setOnPrepareHelperListener(() -> lwBackup.setVisible());
        // Delaying the hide by 1500 keeps the loader visible a little after the work ends; unlike
        // AccountFrag, the success toast here is not delayed.
        setAppBackupHelper.setOnDoneHelperListener(() -> new Handler().postDelayed(() -> lwBackup.setGone(), duration / 2));
        setAppBackupHelper.setOnSetAppBackUpSuccessListener(() -> toast(R.string.mw_backup_completed, duration));
        setAppBackupHelper.setOnNormalErrorListener(() -> toast(R.string.mw_couldn_backup, duration));
        setAppBackupHelper.setAppBackup();
    }

    /**
     * Mirrors backup with the restore helper: same loader handling and delays, with
     * restore-specific success and failure strings.
     */
    private void restore() {
        SetAppRestoreBackupHelper appRestoreBackupHelper = new SetAppRestoreBackupHelper();
        appRestoreBackupHelper.setOnPrepareHelperListener(() -> lwBackup.setVisible());
        appRestoreBackupHelper.setOnDoneHelperListener(() -> new Handler().postDelayed(() -> lwBackup.setGone(), duration / 2));
        appRestoreBackupHelper.setOnSuccessListener(() -> toast(R.string.mw_restore_completed, duration));
        appRestoreBackupHelper.setOnNormalErrorListener(() -> toast(R.string.mw_couldn_restore, duration));
        appRestoreBackupHelper.setAppRestore();
    }

    @Override
    public boolean onBackPresss() {
        // Returns to DevicesFrag and reports the back press as handled.
        toFrag(getClass(), DevicesFrag.class, null, false);
        return true;
    }

    /*==================================Frag life=================================*/
    @Override
    public int onInflateLayout() {
        return R.layout.mw_frag_backup;
    }

    @Override
    public boolean showTab() {
        return false;
    }
}
