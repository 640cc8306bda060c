/*
 * Binds and clears the four view fields of BackupFrag: the back arrow, the backup and restore
 * buttons, and the loader. Each id is looked up in the source view, cast and stored in the
 * fragment, and Butterknife's required lookup throws if a view is absent or mistyped. unbind sets
 * them back to null and throws if run again.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.widget.LoadingWidget;

public class BackupFrag_ViewBinding implements Unbinder {
    private BackupFrag target;

    public BackupFrag_ViewBinding(BackupFrag target, View source) {
        this.target = target;

        target.ivBackupBack = Utils.findRequiredViewAsType(source, R.id.iv_backup_back, "field 'ivBackupBack'", ImageView.class);
        target.tvBackupBackup = Utils.findRequiredViewAsType(source, R.id.tv_backup_backup, "field 'tvBackupBackup'", TextView.class);
        target.tvBackupRestore = Utils.findRequiredViewAsType(source, R.id.tv_backup_restore, "field 'tvBackupRestore'", TextView.class);
        target.lwBackup = Utils.findRequiredViewAsType(source, R.id.lw_backup, "field 'lwBackup'", LoadingWidget.class);
    }

    @Override
    public void unbind() {
        BackupFrag target = this.target;
        // Guard against a second unbind: target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBackupBack = null;
        target.tvBackupBackup = null;
        target.tvBackupRestore = null;
        target.lwBackup = null;
    }
}
