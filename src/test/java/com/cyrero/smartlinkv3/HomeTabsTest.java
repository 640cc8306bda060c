/*
 * Robolectric tests of the home screen's tab bar and its background checks, built on AppRun
 * helpers that drive the activity and read or edit a JSON router state split into sections. Each
 * test logs in first, then changes router state under a lock on router, taps views, and checks the
 * page shown, toasts, tab colours and icons, or the activity started next. The private set helper
 * writes or removes one key of one section, and assertChosen checks which tab carries the
 * highlight.
 */
package com.cyrero.smartlinkv3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldevia.xlink.helper.LoginHelper;
import com.aldevia.xlink.utils.XCons;
import com.cyrero.smartlinkv3.ue.activity.SplashActivity;
import com.cyrero.smartlinkv3.ue.frag.ConnectDevicesFrag;
import com.cyrero.smartlinkv3.ue.frag.HomeFrag;
import com.cyrero.smartlinkv3.ue.frag.LoginFrag;
import com.cyrero.smartlinkv3.ue.frag.RefreshFrag;
import com.cyrero.smartlinkv3.ue.frag.SettingFrag;
import com.cyrero.smartlinkv3.ue.frag.SmsFrag;
import com.cyrero.smartlinkv3.ue.frag.UsageFrag;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTabsTest extends AppRun {

    /**
     * TABS, ICON_VIEWS and ICONS are parallel arrays indexed by tab position (0 home, 1 usage, 2
     * sms, 3 settings), and assertChosen depends on all three keeping that same order.
     */
    private static final int[] TABS = {R.id.tv_tab_home, R.id.tv_tab_usage, R.id.tv_tab_sms, R.id.tv_tab_settings};
    private static final int[] ICON_VIEWS = {R.id.iv_tab_home, R.id.iv_tab_usage, R.id.iv_tab_sms, R.id.iv_tab_settings};
    private static final int[] ICONS = {R.drawable.mw_tab_home_pressed, R.drawable.mw_tab_usage_pressed,
            R.drawable.mw_tab_sms_pressed, R.drawable.mw_tab_setting_pressed};

    @Test
    public void tabsSwitchPagesAndRecolourUsageNeedsReadySimSubPagesHideTheBar() {
        login();
        page(HomeFrag.class);
        set("sim", "SIMState", 2);
        // With SIMState at 2 the usage tab only toasts mw_sim_not_accessible, and both the page
        // and the highlight stay on home.
        click(R.id.rl_tab_usage);
        toasted(R.string.mw_sim_not_accessible);
        assertTrue(shown() instanceof HomeFrag);
        assertChosen(0);
        set("sim", "SIMState", 7);
        // Once SIMState is 7, the same tap opens UsageFrag, so whether this tab opens depends on
        // that value.
        click(R.id.rl_tab_usage);
        page(UsageFrag.class);
        assertChosen(1);
        click(R.id.rl_tab_sms);
        page(SmsFrag.class);
        assertChosen(2);
        click(R.id.rl_tab_settings);
        page(SettingFrag.class);
        assertChosen(3);
        click(R.id.rl_tab_home);
        page(HomeFrag.class);
        assertChosen(0);
        // The tab bar ll_home_tab shows on the four tab pages, is hidden on ConnectDevicesFrag
        // reached through tv_home_user, and comes back after tv_devices_back.
        assertEquals(View.VISIBLE, view(R.id.ll_home_tab).getVisibility());
        click(R.id.tv_home_user);
        page(ConnectDevicesFrag.class);
        assertEquals(View.GONE, view(R.id.ll_home_tab).getVisibility());
        click(R.id.tv_devices_back);
        page(HomeFrag.class);
        assertEquals(View.VISIBLE, view(R.id.ll_home_tab).getVisibility());
    }

    @Test
    public void backLogsOutOnlyWhileRouterReportsLogin() {
        login();
        click(R.id.rl_tab_sms);
        page(SmsFrag.class);
        back();
        // The first back from a tab page logs out, bringing the login State to 0, and it does not
        // finish the activity.
        until("logout", () -> state("login").get("State").getAsInt() == 0);
        assertFalse(activity.isFinishing());
        // With State already at 0, a second back adds no Logout, so after one more second of clock
        // exactly one Logout has been sent.
        back();
        run(1000);
        assertEquals(1, Collections.frequency(router.methods(), "Logout"));
        set("login", "State", 1);
        // After State is set back to 1, back from HomeFrag finishes the activity and a second
        // Logout still goes out.
        click(R.id.rl_tab_home);
        page(HomeFrag.class);
        back();
        assertTrue(activity.isFinishing());
        until("second logout", () -> Collections.frequency(router.methods(), "Logout") == 2);
    }

    @Test
    public void watchdogOpensRefreshAfterFourWifiOffTicks() {
        login();
        // With Wi-Fi off, ten seconds of clock start no activity yet; the next activity started is
        // SplashActivity showing RefreshFrag.
        wifi(false);
        run(10000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        follow();
        assertTrue(activity instanceof SplashActivity);
        page(RefreshFrag.class);
    }

    @Test
    public void watchdogOpensLoginAfterHeartbeatFailuresOrWhenRouterNoLongerReportsLogin() {
        login();
        // another client logs in: this one's heartbeats are refused from now on
        new LoginHelper().login(XCons.ACCOUNT, "admin");
        // Sixteen seconds of refused heartbeats start nothing yet; only after follow() does the
        // login page show.
        run(16000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        follow();
        page(LoginFrag.class);
        login();
        set("login", "State", 0);
        // Setting the login State to 0 is enough on its own to send the app back to LoginFrag.
        follow();
        page(LoginFrag.class);
    }

    @Test
    public void watchdogShowsSmsDotWhileRouterHasNewSms() {
        login();
        // The sms dot shows after login with the stored messages, and it hides once the third
        // message's SMSType is set to 0.
        until("sms dot", () -> view(R.id.iv_tab_sms_dot).getVisibility() == View.VISIBLE);
        // Edits to router state are made while holding the router monitor, the same lock that set
        // takes.
        synchronized (router) {
            state("sms").getAsJsonArray("Messages").get(2).getAsJsonObject().addProperty("SMSType", 0);
        }
        until("no sms dot", () -> view(R.id.iv_tab_sms_dot).getVisibility() == View.GONE);
    }

    /**
     * A null value removes key; any other value is turned into JSON by Gson and added, which
     * replaces an existing key (2 becomes the JSON number 2).
     */
    private void set(String section, String key, Object value) {
        synchronized (router) {
            if (value == null) {
                state(section).remove(key);
            } else {
                state(section).add(key, new Gson().toJsonTree(value));
            }
        }
    }

    /**
     * Each tab label must have mw_root_color if it is the chosen index and mw_A6A6A0 otherwise;
     * then only the chosen icon is checked, for example tab 2 needs iv_tab_sms drawn from
     * mw_tab_sms_pressed.
     */
    private void assertChosen(int tab) {
        int on = activity.getColor(R.color.mw_root_color), off = activity.getColor(R.color.mw_A6A6A0);
        for (int i = 0; i < TABS.length; i++) {
            assertEquals(i == tab ? on : off, ((TextView) view(TABS[i])).getCurrentTextColor());
        }
        ImageView icon = activity.findViewById(ICON_VIEWS[tab]);
        assertEquals(ICONS[tab], shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
