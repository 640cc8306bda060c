/*
 * Binds and clears the four view fields of AccountFrag, including the LoadingWidget used during
 * logout. The constructor finds each id in the source view, casts it and stores it in the
 * fragment; a missing or wrongly typed view makes Butterknife's required lookup throw. unbind
 * nulls every field it set and throws if called a second time.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.widget.LoadingWidget;

public class AccountFrag_ViewBinding implements Unbinder {
    private AccountFrag target;

    public AccountFrag_ViewBinding(AccountFrag target, View source) {
        this.target = target;

        target.ivAccountBack = Utils.findRequiredViewAsType(source, R.id.iv_account_back, "field 'ivAccountBack'", ImageView.class);
        target.tvAccountChangePsd = Utils.findRequiredViewAsType(source, R.id.tv_account_change_psd, "field 'tvAccountChangePsd'", TextView.class);
        target.tvAccountLogout = Utils.findRequiredViewAsType(source, R.id.tv_account_logout, "field 'tvAccountLogout'", TextView.class);
        target.lwAccount = Utils.findRequiredViewAsType(source, R.id.lw_account, "field 'lwAccount'", LoadingWidget.class);
    }

    @Override
    public void unbind() {
        AccountFrag target = this.target;
        // Clearing twice throws, because the first unbind has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAccountBack = null;
        target.tvAccountChangePsd = null;
        target.tvAccountLogout = null;
        target.lwAccount = null;
    }
}
