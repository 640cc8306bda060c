/*
 * Runs the SDK's helpers against a local router object under Robolectric. Each test starts with a
 * freshly started router and records its callbacks, in the order they arrive, in the events list.
 * The helpers answer from another thread through the main looper, so await keeps idling that
 * looper until the expected result appears. The last test points the SDK at a closed port through
 * a system property.
 */
package com.aldevia.xlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.aldevia.xlink.bean.GetLoginStateBean;
import com.aldevia.xlink.bean.GetUsageSettingsBean;
import com.aldevia.xlink.bean.LoginBean;
import com.aldevia.xlink.bean.SetUsageSettingsParam;
import com.aldevia.xlink.helper.GetLoginStateHelper;
import com.aldevia.xlink.helper.GetUsageSettingsHelper;
import com.aldevia.xlink.helper.LoginHelper;
import com.aldevia.xlink.helper.SetUsageSettingsHelper;
import com.aldevia.xlink.utils.EncryptUtils;
import com.aldevia.xlink.utils.XCons;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import router.RouterStandIn;

/**
 * The SDK's requests against the router stand-in: login right and wrong, a Set seen by the next Get, and an
 * app error when no router answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XSmartTest {

    /**
     * setUp starts a new router for each test and tearDown stops it, so no state carries over
     * between tests through the router.
     */
    private RouterStandIn router;
    /**
     * JUnit creates a new instance for each test method, so this list starts empty in every test.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        router = RouterStandIn.start();
    }

    @After
    public void tearDown() {
        router.stop();
    }

    /**
     * Runs the main looper until the condition holds (callbacks come from a background thread), at most ~5 s.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms sleep each, about 5 s in total. Each round runs the tasks
        // posted to the main looper so that the helpers' callbacks can fire.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(done.getAsBoolean());
    }

    private void login(LoginHelper helper, String password) {
        helper.setOnPasswordNotCorrectListener(() -> events.add("notCorrect"));
        helper.setOnNormalErrorListener(() -> events.add("normalError"));
        helper.setOnDoneHelperListener(() -> events.add("done"));
        // Both the account name and the password go through encryptAdmin before the request is
        // made.
        helper.login(EncryptUtils.encryptAdmin(XCons.ACCOUNT), EncryptUtils.encryptAdmin(password));
    }

    @Test
    public void loginWithTheRightPasswordGivesAToken() throws Exception {
        LoginBean[] result = new LoginBean[1];
        LoginHelper helper = new LoginHelper();
        helper.setOnLogigSuccessListener(bean -> result[0] = bean);
        // The router accepts "admin" as the password for this account.
        login(helper, "admin");

        await(() -> events.contains("done"));
        assertNotNull(result[0].getToken());
        // Besides the token, the router's own state must show the login State as LOGIN.
        assertEquals(GetLoginStateBean.LOGIN, router.state().getAsJsonObject("login").get("State").getAsInt());
    }

    @Test
    public void loginWithAWrongPasswordIsNotCorrect() throws Exception {
        login(new LoginHelper(), "wrong1");

        await(() -> events.contains("done"));
        // A wrong password fires the callbacks in this exact order: notCorrect, then normalError,
        // then done.
        assertEquals(List.of("notCorrect", "normalError", "done"), events);
        assertEquals(GetLoginStateBean.LOGOUT, router.state().getAsJsonObject("login").get("State").getAsInt());
    }

    @Test
    public void usageSettingsSetAreReadBack() throws Exception {
        SetUsageSettingsParam param = new SetUsageSettingsParam();
        param.setBillingDay(15);
        // 3221225472 is 3 × 1024³. It is larger than the int range, so it needs the L suffix, and
        // the test checks that the full long value comes back unchanged.
        param.setMonthlyPlan(3221225472L);
        param.setUnit(1);
        SetUsageSettingsHelper set = new SetUsageSettingsHelper();
        set.setOnSetUsageSettingsSuccessListener(() -> events.add("set"));
        set.setUsageSettings(param);
        await(() -> events.contains("set"));

        GetUsageSettingsBean[] got = new GetUsageSettingsBean[1];
        GetUsageSettingsHelper get = new GetUsageSettingsHelper();
        get.setOnGetUSageSettingsSuccessListener(bean -> got[0] = bean);
        get.getUsageSetting();
        await(() -> got[0] != null);
        assertEquals(15, got[0].getBillingDay());
        assertEquals(3221225472L, got[0].getMonthlyPlan());
        // The router records exactly two calls, Set first and then Get.
        assertEquals(List.of(XCons.METHOD_SET_USAGE_SETTINGS, XCons.METHOD_GET_USAGE_SETTINGS), router.methods());
    }

    @Test
    public void noRouterGivesAnAppError() throws Exception {
        // Port 0 takes a free loopback port. The socket is closed when the try block ends, so
        // nothing is listening on that port when the helper connects.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The property is not cleared in tearDown, so it stays set for any later test in the
            // same JVM.
            System.setProperty("xlink.router", "127.0.0.1:" + closed.getLocalPort());
        }
        GetLoginStateHelper helper = new GetLoginStateHelper();
        helper.setOnAppErrorListener(e -> events.add("appError"));
        helper.setOnGetLoginStateSuccessListener(bean -> events.add("success"));
        helper.get();

        await(() -> events.contains("appError"));
        // Exactly one event is expected: an app error, with no success callback.
        assertEquals(List.of("appError"), events);
    }
}
