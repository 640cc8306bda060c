/*
 * Robolectric tests of the login page: a right password, wrong and malformed ones, the
 * remember-password dot and the forgot-password link. Each test sets the guide flag first so
 * launches reach LoginFrag, and checks the Login calls sent by filtering the router's recorded
 * requests.
 */
package com.cyrero.smartlinkv3;

import android.widget.ImageView;

import com.cyrero.smartlinkv3.ue.activity.HomeActivity;
import com.cyrero.smartlinkv3.ue.frag.HomeFrag;
import com.cyrero.smartlinkv3.ue.frag.LoginFrag;
import com.cyrero.smartlinkv3.ue.frag.WifiInitFrag;
import com.cyrero.smartlinkv3.utils.RootCons;
import com.aldevia.xlink.utils.EncryptUtils;
import com.aldevia.xlink.utils.XCons;
import com.google.gson.JsonObject;
import com.hiber.tools.ShareUtils;

import org.junit.Before;
import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppRun {

    /**
     * Runs before every test; without this flag a launch stops at the guide, as StartTest shows.
     */
    @Before
    public void guideDone() {
        ShareUtils.set(RootCons.guide_flag, true);
    }

    @Test
    public void rightPasswordOpensQuickSetupFirstThenHomeOnceRouterReportsLogin() {
        // The first login lands on WifiInitFrag while wifiInit is unset; once wifiInit is stored
        // as true, the same login lands on HomeFrag.
        loginWith("admin");
        follow();
        assertTrue(activity instanceof HomeActivity);
        page(WifiInitFrag.class);
        assertEquals(1, state("login").get("State").getAsInt());
        // The first Login request carries the account and the password, each passed through
        // EncryptUtils.encryptAdmin.
        JsonObject sent = logins().get(0).getAsJsonObject("params");
        assertEquals(EncryptUtils.encryptAdmin(XCons.ACCOUNT), sent.get("UserName").getAsString());
        assertEquals(EncryptUtils.encryptAdmin("admin"), sent.get("Password").getAsString());
        ShareUtils.set(RootCons.wifiInit, true);
        loginWith("admin");
        follow();
        page(HomeFrag.class);
    }

    @Test
    public void wrongOrMalformedPasswordsShowTheirToastsAndStayOnLogin() {
        // Three failures, each with its own toast: a wrong password, a 3-character one, and one
        // containing %. Only the first reaches the router, so exactly one Login is recorded and
        // State stays 0.
        loginWith("admin1");
        toasted(R.string.mw_current_psd_wrong);
        type(R.id.et_login, "abc");
        click(R.id.tv_login_btn);
        toasted(R.string.mw_psd_should_4_16);
        type(R.id.et_login, "ad%min");
        click(R.id.tv_login_btn);
        toasted(R.string.mw_invalid_login_password);
        run(3000);
        assertEquals(1, logins().size());
        assertEquals(0, state("login").get("State").getAsInt());
        assertTrue(shown() instanceof LoginFrag);
    }

    @Test
    public void rememberedPasswordFillsFieldNextTimeAndUncheckedStoresNone() {
        // The dot starts unchecked and a tap on iv_login_dot checks it; after a login with it
        // checked, the next launch fills in admin and keeps the dot checked.
        launch();
        page(LoginFrag.class);
        assertEquals(R.drawable.mw_dot_unchecked, dot());
        click(R.id.iv_login_dot);
        assertEquals(R.drawable.mw_dot_checked, dot());
        type(R.id.et_login, "admin");
        click(R.id.tv_login_btn);
        follow();
        loginWith(null);
        assertEquals("admin", text(R.id.et_login));
        assertEquals(R.drawable.mw_dot_checked, dot());
        // Tapping the tv_login_dot label unchecks the dot before login, so the next launch shows
        // an empty field and an unchecked dot.
        click(R.id.tv_login_dot);
        click(R.id.tv_login_btn);
        follow();
        launch();
        page(LoginFrag.class);
        assertEquals("", text(R.id.et_login));
        assertEquals(R.drawable.mw_dot_unchecked, dot());
    }

    @Test
    public void forgotPasswordShowsHintAndBackClosesApp() {
        launch();
        page(LoginFrag.class);
        click(R.id.tv_login_forgot);
        toasted(R.string.mw_fort_password);
        back();
        assertTrue(activity.isFinishing());
    }

    /** Opens the login page and, given a password, types it and taps the login button. */
    private void loginWith(String password) {
        launch();
        page(LoginFrag.class);
        // A null password only opens the page, which lets a test read the field as it was
        // prefilled.
        if (password != null) {
            type(R.id.et_login, password);
            click(R.id.tv_login_btn);
        }
    }

    /**
     * All recorded requests whose method is Login, kept in request order, so index 0 is the first
     * login.
     */
    private List<JsonObject> logins() {
        return router.requests().stream().filter(r -> r.get("method").getAsString().equals("Login"))
                .collect(Collectors.toList());
    }

    /**
     * The resource id the remember dot's drawable was created from, which tests compare with
     * mw_dot_checked or mw_dot_unchecked.
     */
    private int dot() {
        return shadowOf(((ImageView) view(R.id.iv_login_dot)).getDrawable()).getCreatedFromResId();
    }
}
