/*
 * Main screen that hosts fragments in one container under a bar of four tabs: home, usage, SMS and
 * settings. initProperty hands the layout, the container and the fragment classes to the
 * RootMAActivity base. When the views are ready, initViewFinish loads the tab images and colours,
 * wires the tab clicks and starts a polling timer. Each tick checks Wi-Fi, then the login state,
 * then the heartbeat and the new-SMS flag. The tick counts consecutive failures in the activity
 * fields wifi_count and fw_count and moves to SplashActivity when a limit is passed. tab_index
 * records the highlighted tab, so tapping the current tab does nothing.
 */
package com.cyrero.smartlinkv3.ue.activity;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.bean.TabBean;
import com.cyrero.smartlinkv3.ue.frag.AboutFrag;
import com.cyrero.smartlinkv3.ue.frag.AccountFrag;
import com.cyrero.smartlinkv3.ue.frag.BackupFrag;
import com.cyrero.smartlinkv3.ue.frag.ChangeLoginPsdFrag;
import com.cyrero.smartlinkv3.ue.frag.ConnectDevicesFrag;
import com.cyrero.smartlinkv3.ue.frag.DevicesFrag;
import com.cyrero.smartlinkv3.ue.frag.HomeFrag;
import com.cyrero.smartlinkv3.ue.frag.LoginFrag;
import com.cyrero.smartlinkv3.ue.frag.NetworkFrag;
import com.cyrero.smartlinkv3.ue.frag.PinEnableFrag;
import com.cyrero.smartlinkv3.ue.frag.RefreshFrag;
import com.cyrero.smartlinkv3.ue.frag.SettingFrag;
import com.cyrero.smartlinkv3.ue.frag.SmsDetailFrag;
import com.cyrero.smartlinkv3.ue.frag.SmsFrag;
import com.cyrero.smartlinkv3.ue.frag.SmsNewFrag;
import com.cyrero.smartlinkv3.ue.frag.SystemInfoFrag;
import com.cyrero.smartlinkv3.ue.frag.UpdateFrag;
import com.cyrero.smartlinkv3.ue.frag.UsageFrag;
import com.cyrero.smartlinkv3.ue.frag.UsageSettingFrag;
import com.cyrero.smartlinkv3.ue.frag.WifiFrag;
import com.cyrero.smartlinkv3.ue.frag.WifiInitFrag;
import com.hiber.bean.RootProperty;
import com.hiber.hiber.RootMAActivity;
import com.hiber.impl.RootEventListener;
import com.hiber.tools.TimerHelper;
import com.aldevia.xlink.bean.GetLoginStateBean;
import com.aldevia.xlink.bean.GetSystemStatusBean;
import com.aldevia.xlink.helper.GetLoginStateHelper;
import com.aldevia.xlink.helper.GetSimStatusHelper;
import com.aldevia.xlink.helper.GetSystemStatusHelper;
import com.aldevia.xlink.helper.HeartBeatHelper;
import com.aldevia.xlink.helper.LogOutHelper;
import com.aldevia.xlink.utils.SmartUtils;

public class HomeActivity extends RootMAActivity {


    /**
     * Shown or hidden as a whole by TabBean events. See initEvent.
     */
    @BindView(R.id.ll_home_tab)
    LinearLayout llHomeTab;
    //Home
    @BindView(R.id.rl_tab_home)
    RelativeLayout rlTabHome;
    @BindView(R.id.iv_tab_home)
    ImageView ivTabHome;
    @BindView(R.id.tv_tab_home)
    TextView tvTabHome;
    //Usage
    @BindView(R.id.rl_tab_usage)
    RelativeLayout rlTabUsage;
    @BindView(R.id.iv_tab_usage)
    ImageView ivTabUsage;
    @BindView(R.id.tv_tab_usage)
    TextView tvTabUsage;
    //Message
    @BindView(R.id.rl_tab_sms)
    RelativeLayout rlTabSms;
    @BindView(R.id.iv_tab_sms)
    ImageView ivTabSms;
    @BindView(R.id.tv_tab_sms)
    TextView tvTabSms;
    @BindView(R.id.iv_tab_sms_dot)
    ImageView ivTabSmsDot;
    //Setting
    @BindView(R.id.rl_tab_settings)
    RelativeLayout rlTabSettings;
    @BindView(R.id.iv_tab_settings)
    ImageView ivTabSettings;
    @BindView(R.id.tv_tab_settings)
    TextView tvTabSettings;
    /**
     * Stopped before every move to SplashActivity, so no tick runs after leaving.
     */
    private TimerHelper timer;


    @Override
    public void beforeAllFirst() {
        initEvent();
    }

    @Override
    public RootProperty initProperty() {
        return getProperty();
    }

    /**
     * Starts an asynchronous logout, which only acts if the device reports a logged-in state, and
     * returns true to the base class.
     */
    @Override
    public boolean onBackClick() {
        logout();
        return true;
    }

    @Override
    public void onNexts() {

    }

    /**
     * initRes must run before initClick, because the click handlers call choice, which reads the
     * arrays that initRes fills.
     */
    @Override
    public void initViewFinish(int mode) {
        super.initViewFinish(mode);
        initRes();
        initClick();
        initTimer();
    }

    /**
     * tab 图标与文字颜色
     */

    private Drawable home_checked;
    private Drawable home_unchecked;
    private Drawable usage_checked;
    private Drawable usage_unchecked;
    private Drawable sms_checked;
    private Drawable sms_unchecked;
    private Drawable setting_checked;
    private Drawable setting_unchecked;

    private int color_checked;
    private int color_unchecked;

    /**
     * Parallel arrays indexed by tab number: 0 home, 1 usage, 2 SMS, 3 settings. The same
     * numbering is used for tab_index.
     */
    private Drawable[] checkeds;
    private Drawable[] uncheckeds;
    private ImageView[] ivtabs;
    private TextView[] tvtabs;

    private void initRes() {

        home_checked = getDrawable(R.drawable.mw_tab_home_pressed);
        home_unchecked = getDrawable(R.drawable.mw_tab_home_unprerssed);
        usage_checked = getDrawable(R.drawable.mw_tab_usage_pressed);
        usage_unchecked = getDrawable(R.drawable.mw_tab_usage_unpressed);
        sms_checked = getDrawable(R.drawable.mw_tab_sms_pressed);
        sms_unchecked = getDrawable(R.drawable.mw_tab_sms_unpressed);
        setting_checked = getDrawable(R.drawable.mw_tab_setting_pressed);
        setting_unchecked = getDrawable(R.drawable.mw_tab_setting_unpressed);

        color_checked = ContextCompat.getColor(this,R.color.mw_root_color);
        color_unchecked = ContextCompat.getColor(this,R.color.mw_A6A6A0);

        checkeds = new Drawable[]{home_checked, usage_checked, sms_checked, setting_checked};
        uncheckeds = new Drawable[]{home_unchecked, usage_unchecked, sms_unchecked, setting_unchecked};
        ivtabs = new ImageView[]{ivTabHome, ivTabUsage, ivTabSms, ivTabSettings};
        tvtabs = new TextView[]{tvTabHome, tvTabUsage, tvTabSms, tvTabSettings};
    }

    /**
     * Starts at 0, so the home tab counts as already selected and tapping it first does nothing.
     */
    private int tab_index = 0;

    private void initEvent() {
        setEventListener(TabBean.class, new RootEventListener<TabBean>() {
            @Override
            public void getData(TabBean obj) {
                System.out.println("send tabevent receive = "+obj.isShow);
                // GONE also removes the bar's space from the layout, not just its drawing.
                llHomeTab.setVisibility(obj.isShow ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void initTimer() {
        timer = new TimerHelper(this) {
            @Override
            public void doSomething() {
                // Four ticks in a row without Wi-Fi cause the move. wifi_count goes 0 to 1, 1 to 2
                // and 2 to 3, and on the fourth tick 3 > 2 moves to RefreshFrag.
                if (!SmartUtils.isWifiOn(HomeActivity.this)) {
                    if (wifi_count > 2) {
                        timer.stop();
                        toFragActivity(HomeActivity.this.getClass(), SplashActivity.class, RefreshFrag.class, null, true);
                    } else {
                        wifi_count++;
                    }
                } else {
                    // Reset whenever Wi-Fi is on, so only consecutive ticks without it count.
                    wifi_count = 0;
                    IsLogin();
                }
            }

            private void IsLogin() {
                GetLoginStateHelper helper = new GetLoginStateHelper();
                helper.setOnGetLoginStateSuccessListener(param -> {
                    // Only a logged-in state goes on to the heartbeat and the SMS check. Any other
                    // state goes straight to login.
                    if (param.getState() == GetLoginStateBean.LOGIN) {
                        toHeartBeat();
                        getLetter();
                    } else {
                        skipToLoginFrag();
                    }
                });
                helper.setOnNormalErrorListener(() -> {
                    repeat(R.string.mw_unknow_error);
                });
                helper.get();
            }

            private void toHeartBeat() {
                HeartBeatHelper helper = new HeartBeatHelper();
                helper.setOnGetHeartBeatSuccessListener(() -> {
                    // Only a successful heartbeat clears the error count; a successful login-state
                    // query does not.
                    fw_count = 0;
                });
                helper.setOnMethodWrongListener(() -> {
                    repeat(R.string.mw_unknow_error);
                });
                helper.setOnOtherLoginListener(() -> {
                    repeat(R.string.mw_other_login);
                });
                helper.get();
            }

            // Allows five consecutive errors. fw_count rises from 0 to 5, and the sixth error,
            // with no heartbeat success in between, resets it and moves to login.
            private void repeat(int smg) {
                if (fw_count < 5)
                    fw_count++;
                else {
                    fw_count = 0;
                    skipToLoginFrag();
                }

            }

            private void getLetter() {
                GetSystemStatusHelper helper = new GetSystemStatusHelper();
                helper.setOnGetSystemStatusSuccessListener(param -> {
                    int smsState = param.getSmsState();
                    // The dot shows only for NEW_SMS. Any other state, or an error, hides it.
                    ivTabSmsDot.setVisibility(smsState == GetSystemStatusBean.NEW_SMS ? View.VISIBLE : View.GONE);
                });
                helper.setOnNormalErrorListener(() -> {
                    ivTabSmsDot.setVisibility(View.GONE);
                });
                helper.get();
            }

            private void skipToLoginFrag() {
                timer.stop();
                toFragActivity(HomeActivity.this.getClass(), SplashActivity.class, LoginFrag.class, null, true, true, 0);
            }
        };
        // Nothing polls until this call, which is the last step of initViewFinish.
        timer.start(3000);
    }

    /**
     * Fields of the activity rather than the timer, so their values carry over from one tick to
     * the next.
     */
    private int fw_count = 0;
    private int wifi_count = 0;

    private void initClick() {
        rlTabHome.setOnClickListener(v -> {
            if (tab_index != 0) {
                tab_index = 0;
                choice(tab_index);
                toFrag(getClass(), HomeFrag.class, null, false, 0);
            }
        });
        // Unlike the other tabs, the highlight and tab_index change only inside checkSim's success
        // callback, after the SIM check passes.
        rlTabUsage.setOnClickListener(v -> {
            if (tab_index != 1) {
                checkSim();
            }
        });
        rlTabSms.setOnClickListener(v -> {
            if (tab_index != 2) {
                tab_index = 2;
                choice(tab_index);
                toFrag(getClass(), SmsFrag.class, null, false, 0);
            }
        });
        rlTabSettings.setOnClickListener(v -> {
            if (tab_index != 3) {
                tab_index = 3;
                choice(tab_index);
                toFrag(getClass(), SettingFrag.class, null, true, 0);
            }
        });
    }

    /**
     * Highlights the given tab and puts every other tab back to its plain image and colour.
     */
    private void choice(int tab_index) {
        for (int i = 0; i < ivtabs.length; i++) {
            ivtabs[i].setImageDrawable(i == tab_index ? checkeds[i] : uncheckeds[i]);
            tvtabs[i].setTextColor(i == tab_index ? color_checked : color_unchecked);
        }
    }


    /**
     * Includes the four tab fragments that initClick and checkSim navigate to.
     */
    Class[] frags = new Class[]{
            HomeFrag.class, AboutFrag.class, AccountFrag.class, BackupFrag.class,
            ChangeLoginPsdFrag.class, NetworkFrag.class, PinEnableFrag.class,
            DevicesFrag.class, SettingFrag.class, SmsFrag.class, SystemInfoFrag.class,
            UpdateFrag.class, UsageFrag.class, WifiFrag.class, WifiInitFrag.class,
            BackupFrag.class, PinEnableFrag.class, SmsNewFrag.class, SmsDetailFrag.class,
            UsageSettingFrag.class, ConnectDevicesFrag.class
    };

    /**
     * Builds the configuration that initProperty returns: full screen, status bar colour, layout,
     * fragment container, fragment list, no saved instance state, and the package name.
     */
    private RootProperty getProperty() {
        RootProperty rp = new RootProperty();
        rp.setColorStatusBar(R.color.mw_root_color);
        rp.setContainId(R.id.fl_home_container);
        rp.setFragmentClazzs(frags);
        rp.setFullScreen(true);
        rp.setLayoutId(R.layout.mw_activity_home);
        rp.setSaveInstanceState(false);
        rp.setPackageName("com.cyrero.smartlinkv3");
        return rp;
    }

    /**
     * Logs out only when the query reports a logged-in state. No error listener is set, so a
     * failed query does nothing.
     */
    private void logout() {
        GetLoginStateHelper helper = new GetLoginStateHelper();
        helper.setOnGetLoginStateSuccessListener(param -> {
            if (param.getState() == GetLoginStateBean.LOGIN)
                new LogOutHelper().logout();
        });
        helper.get();
    }

    private void checkSim() {
        GetSimStatusHelper helper = new GetSimStatusHelper();
        helper.setOnGetSimStatusSuccessListener(param -> {
            // Only state 7 opens the usage tab. Any other state, or a failed query, shows a toast
            // for 2000 and leaves the current tab selected.
            if (param.getSIMState() == 7) {
                tab_index = 1;
                choice(tab_index);
                toFrag(getClass(), UsageFrag.class, null, false, 0);
            } else {
                toast(R.string.mw_sim_not_accessible, 2000);
            }
        });
        helper.setOnNormalErrorListener(() -> {
            toast(R.string.mw_sim_not_accessible, 2000);
        });
        helper.get();
    }
}
