/*
 * Configures the splash host screen: it builds a RootProperty that names the layout, the container
 * view, the full-screen and status-bar settings and the four fragment classes the screen can show,
 * and hands it back through initProperty. The other overrides supply no extra behaviour;
 * onBackClick returns false for every back press.
 */
package com.cyrero.smartlinkv3.ue.activity;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.ue.frag.GuideFrag;
import com.cyrero.smartlinkv3.ue.frag.LoginFrag;
import com.cyrero.smartlinkv3.ue.frag.RefreshFrag;
import com.cyrero.smartlinkv3.ue.frag.SplashFrag;
import com.hiber.bean.RootProperty;
import com.hiber.hiber.RootMAActivity;
import com.aldevia.xlink.bean.GetLoginStateBean;
import com.aldevia.xlink.helper.GetLoginStateHelper;
import com.aldevia.xlink.helper.LogOutHelper;

public class SplashActivity extends RootMAActivity {

    /**
     * Fragment classes passed to the property as the set this screen can host; ChangeLoginPsdFrag
     * reopens this activity aiming at LoginFrag, which is one of them.
     */
    Class[] frags = {SplashFrag.class, GuideFrag.class, LoginFrag.class, RefreshFrag.class};

    @Override
    public RootProperty initProperty() {
        return getProperty();
    }

    /**
     * Builds a new RootProperty on each call, so every caller gets its own copy of these settings.
     */
    private RootProperty getProperty() {
        RootProperty rp = new RootProperty();
        rp.setColorStatusBar(R.color.mw_root_color);
        // The container id must belong to the layout set below, because fragments are placed
        // inside that view.
        rp.setContainId(R.id.fl_splash_container);
        rp.setFragmentClazzs(frags);
        rp.setFullScreen(true);
        rp.setLayoutId(R.layout.mw_activity_splash);
        rp.setSaveInstanceState(false);
        rp.setPackageName("com.cyrero.smartlinkv3");
        return rp;
    }

    @Override
    public void onNexts() {
    }

    @Override
    public boolean onBackClick() {
        return false;
    }

    /*==================================Others=================================*/
    private void logout() {
        GetLoginStateHelper getLoginStateHelper = new GetLoginStateHelper();
        getLoginStateHelper.setOnGetLoginStateSuccessListener(loginStateBean -> {
            if (loginStateBean.getState() == GetLoginStateBean.LOGIN) {
                new LogOutHelper().logout();
            }
        });
        getLoginStateHelper.get();
    }
}
