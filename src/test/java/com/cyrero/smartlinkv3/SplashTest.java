/*
 * Robolectric tests of start-up: the splash page, the refresh page shown with Wi-Fi off, a failed
 * system-info read, and the three-page guide. Each test prepares router state, Wi-Fi and the guide
 * flag before launch, then checks pages, started activities and stored preferences.
 */
package com.cyrero.smartlinkv3;

import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.cyrero.smartlinkv3.ue.frag.GuideFrag;
import com.cyrero.smartlinkv3.ue.frag.LoginFrag;
import com.cyrero.smartlinkv3.ue.frag.RefreshFrag;
import com.cyrero.smartlinkv3.ue.frag.SplashFrag;
import com.cyrero.smartlinkv3.utils.RootCons;
import com.hiber.tools.ShareUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppRun {

    @Test
    public void splashKeepsDeviceNameIgnoresBackAndMovesOnAfterTwoSeconds() {
        state("system_info").addProperty("DeviceName", "MW45V");
        ShareUtils.set(RootCons.guide_flag, true);
        launch();
        // The DeviceName read from system_info is stored under RootCons.deviceName while the
        // splash shows.
        until("system info read", () -> "MW45V".equals(ShareUtils.get(RootCons.deviceName, "")));
        // Back during the splash neither finishes the activity nor leaves SplashFrag within 1.5
        // seconds, and LoginFrag follows afterwards.
        back();
        run(1500);
        assertFalse(activity.isFinishing());
        assertTrue(shown() instanceof SplashFrag);
        page(LoginFrag.class);
    }

    @Test
    public void wifiOffOpensRefreshWhoseButtonOpensSettingsAndWhichReturnsOnceRouterAnswers() {
        wifi(false);
        launch();
        page(RefreshFrag.class);
        // The refresh button starts the system Wi-Fi settings screen; while Wi-Fi stays off no
        // request reaches the router and RefreshFrag stays.
        click(R.id.tv_refresh_btn);
        assertEquals(Settings.ACTION_WIFI_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        run(3500);
        assertTrue(router.methods().isEmpty());
        assertTrue(shown() instanceof RefreshFrag);
        // Turning Wi-Fi on returns to SplashFrag, which sends GetSystemInfo and then moves on to
        // GuideFrag.
        wifi(true);
        page(SplashFrag.class);
        assertTrue(router.methods().contains("GetSystemInfo"));
        page(GuideFrag.class);
    }

    @Test
    public void failedReadToastsErrorAndClosesApp() {
        // Without a system_info section the read fails, the error toast shows and the activity
        // finishes.
        router.state().remove("system_info");
        launch();
        toasted(R.string.mw_error);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void guideShowsThreePagesWithDotsItsButtonOpensLoginAndBackClosesApp() {
        launch();
        page(GuideFrag.class);
        // Back on the guide finishes the activity, and a fresh launch shows the guide again, so
        // leaving this way does not set the flag.
        back();
        assertTrue(activity.isFinishing());
        launch();
        page(GuideFrag.class);
        ViewPager pager = view(R.id.vp_guide);
        LinearLayout dots = view(R.id.ll_guide_points);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        assertEquals(R.drawable.mw_roll_checked, dot(dots, 0));
        // Jumping to page 2 without animation moves the checked dot from 0 to 2 after 100 ms of
        // clock.
        pager.setCurrentItem(2, false);
        run(100);
        assertEquals(R.drawable.mw_roll_unchecked, dot(dots, 0));
        assertEquals(R.drawable.mw_roll_checked, dot(dots, 2));
        // The button on the third page opens LoginFrag and stores guide_flag as true.
        pager.findViewById(R.id.bt_guide_3).performClick();
        page(LoginFrag.class);
        assertTrue(ShareUtils.get(RootCons.guide_flag, false));
    }

    private static int dot(LinearLayout dots, int i) {
        View v = dots.getChildAt(i);
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }
}
