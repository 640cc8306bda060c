package com.cyrero.smartlinkv3;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrero.smartlinkv3.ue.activity.SplashActivity;
import com.google.gson.JsonObject;
import com.cyrero.smartlinkv3.ue.frag.LoginFrag;
import com.cyrero.smartlinkv3.utils.RootCons;
import com.hiber.hiber.RootFrag;
import com.hiber.tools.ShareUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import router.RouterStandIn;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the router stand-in, as a user would: from SplashActivity,
 * through the activities and pages the app itself opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {
    protected RouterStandIn router;
    protected Activity activity;

    @Before
    public void startRouter() {
        router = RouterStandIn.start();
        wifi(true);
    }

    @After
    public void stopRouter() {
        router.stop();
    }

    protected JsonObject state(String section) {
        return router.state().getAsJsonObject(section);
    }

    protected void wifi(boolean on) {
        Context app = RuntimeEnvironment.getApplication();
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(on);
    }

    /** Lets the app's clock run for ms while the router's replies arrive on the main thread. */
    protected void run(long ms) {
        for (long t = 0; t < ms; t += 20) {
            tick();
        }
    }

    /** Runs the clock until cond holds (10 s of real time at most). */
    protected void until(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            tick();
        }
    }

    private void tick() {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Starts the app at its launcher activity. */
    protected Activity launch() {
        activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return activity;
    }

    /**
     * Logs in as a returning user (guide done, quick Wi-Fi setup done) with the router's password
     * and returns once HomeActivity shows its first page.
     */
    protected Activity login() {
        ShareUtils.set(RootCons.guide_flag, true);
        ShareUtils.set(RootCons.wifiInit, true);
        launch();
        page(LoginFrag.class);
        type(R.id.et_login, "admin");
        click(R.id.tv_login_btn);
        follow();
        return activity;
    }

    /** Opens the activity this one started, as the system would. */
    protected Activity follow() {
        until("a new activity", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(c, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        return activity;
    }

    /** The page the activity shows now. */
    protected RootFrag shown() {
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f instanceof RootFrag) {
                return (RootFrag) f;
            }
        }
        return null;
    }

    /** Waits until page is shown and returns it. */
    protected <T> T page(Class<T> page) {
        until(page.getSimpleName(), () -> page.isInstance(shown()));
        return page.cast(shown());
    }

    protected <V extends View> V view(int id) {
        V v = shown().getView().findViewById(id);
        return v != null ? v : activity.findViewById(id);
    }

    protected void click(int id) {
        view(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected String string(int resId, Object... args) {
        return activity.getString(resId, args);
    }

    /** Waits for a toast showing the string resId. */
    protected void toasted(int resId, Object... args) {
        String want = string(resId, args);
        until("toast " + want, () -> want.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected void back() {
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
    }

}
