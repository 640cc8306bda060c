/*
 * Binds and clears the six view fields of ChangeLoginPsdFrag: the back arrow, the Done button, the
 * three password EditTexts and the loader. The constructor finds each id in the source view, casts
 * it to the declared type and stores it on the fragment, and Butterknife's required lookup throws
 * when a view is missing or of another type. unbind nulls the same six fields and rejects a second
 * call, so the fragment must not touch these views after unbinding.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.widget.LoadingWidget;

public class ChangeLoginPsdFrag_ViewBinding implements Unbinder {
    private ChangeLoginPsdFrag target;

    public ChangeLoginPsdFrag_ViewBinding(ChangeLoginPsdFrag target, View source) {
        this.target = target;

        target.ivChangeBack = Utils.findRequiredViewAsType(source, R.id.iv_change_back, "field 'ivChangeBack'", ImageView.class);
        target.tvChangeDone = Utils.findRequiredViewAsType(source, R.id.tv_change_done, "field 'tvChangeDone'", TextView.class);
        target.etChangeCurrent = Utils.findRequiredViewAsType(source, R.id.et_change_current, "field 'etChangeCurrent'", EditText.class);
        target.etChangeNew = Utils.findRequiredViewAsType(source, R.id.et_change_new, "field 'etChangeNew'", EditText.class);
        target.etChangeConfirm = Utils.findRequiredViewAsType(source, R.id.et_change_confirm, "field 'etChangeConfirm'", EditText.class);
        target.lwChange = Utils.findRequiredViewAsType(source, R.id.lw_change, "field 'lwChange'", LoadingWidget.class);
    }

    @Override
    public void unbind() {
        ChangeLoginPsdFrag target = this.target;
        // Throws on repeat use, because the first unbind already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, so the fragment holds no view references after
        // unbind.
        target.ivChangeBack = null;
        target.tvChangeDone = null;
        target.etChangeCurrent = null;
        target.etChangeNew = null;
        target.etChangeConfirm = null;
        target.lwChange = null;
    }
}
