/*
 * Account screen with three actions: back to SettingFrag, open ChangeLoginPsdFrag, or log out.
 * Logging out runs through a LogOutHelper whose callbacks show the LoadingWidget when work starts,
 * hide it when work is done and show a success or failure toast. Views come from
 * AccountFrag_ViewBinding before initViewFinish wires the clicks.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.widget.LoadingWidget;
import com.aldevia.xlink.helper.LogOutHelper;

public class AccountFrag extends HomeBaseFrag {

    @BindView(R.id.iv_account_back)
    ImageView ivAccountBack;
    @BindView(R.id.tv_account_change_psd)
    TextView tvAccountChangePsd;
    @BindView(R.id.tv_account_logout)
    TextView tvAccountLogout;
    @BindView(R.id.lw_account)
    LoadingWidget lwAccount;

    /**
     * 3000 is used as the toast length, and half of it (1500) as the delay before hiding the
     * loader or showing the success toast.
     */
    private int duration = 3000;

    @Override
    public void initViewFinish(View view) {
        initClick();
    }

    /*==================================Others=================================*/
    @Override
    public void onNexts(Object o, View view, String s) {
        super.onNexts(o, view, s);
    }

    /*==================================Control click=================================*/
    private void initClick() {
        ivAccountBack.setOnClickListener(view -> onBackPresss());

        tvAccountChangePsd.setOnClickListener(view -> toFrag(getClass(), ChangeLoginPsdFrag.class, null, true));

        tvAccountLogout.setOnClickListener(view -> toLogout());
    }

    /**
     * All listeners are registered before logout is called, so every callback the helper fires
     * reaches this screen.
     */
    private void toLogout() {
        LogOutHelper logOutHelper = new LogOutHelper();
        logOutHelper.setOnPrepareHelperListener(() -> lwAccount.setVisible());
        // The loader is hidden 1500 after the done callback rather than at once, so it stays on
        // screen briefly.
        logOutHelper.setOnDoneHelperListener(() -> new Handler().postDelayed(() -> lwAccount.setGone(), duration / 2));
        // The success toast also waits 1500, so it appears about when the loader goes away; the
        // error toast below is shown at once.
        logOutHelper.setOnLogOutSuccessListener(() -> new Handler().postDelayed(() -> toast(R.string.mw_logout_completed, duration), duration / 2));
        logOutHelper.setOnNormalErrorListener(() -> toast(R.string.mw_couldn_logout, duration));
        logOutHelper.logout();
    }

    @Override
    public boolean onBackPresss() {
        // Back leads to SettingFrag, not to the previous screen, and returns true as handled.
        toFrag(getClass(), SettingFrag.class, null, false);
        return true;
    }

    /*==================================Frag life=================================*/
    @Override
    public int onInflateLayout() {
        return R.layout.mw_frag_account;
    }

    @Override
    public boolean showTab() {
        return false;
    }
}
