/*
 * Tests the account page, reached as row 1 of the Settings list. The change-password form is tried
 * with a wrong current password, "admin" as the new password, and a mismatched confirmation, each
 * waiting for its toast. A valid change must then reach the router encrypted and lead to a fresh
 * login with the new password. A second test logs out and checks that the router recorded the
 * logout call and state.
 */
package com.cyrero.smartlinkv3;

import com.aldevia.xlink.bean.GetLoginStateBean;
import com.aldevia.xlink.utils.EncryptUtils;
import com.aldevia.xlink.utils.XCons;
import com.cyrero.smartlinkv3.ue.frag.AccountFrag;
import com.cyrero.smartlinkv3.ue.frag.ChangeLoginPsdFrag;
import com.cyrero.smartlinkv3.ue.frag.HomeFrag;
import com.cyrero.smartlinkv3.ue.frag.LoginFrag;
import com.cyrero.smartlinkv3.ue.frag.SettingFrag;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppRun {

    @Test
    public void changesLoginPasswordAndChecksTheFields() {
        login();
        openAccount();
        click(R.id.tv_account_change_psd);
        page(ChangeLoginPsdFrag.class);
        change("wrong1", "secret1", "secret1");
        toasted(R.string.mw_current_psd_wrong);
        change("admin", "admin", "admin");
        toasted(R.string.mw_new_psd_not_admin);
        change("admin", "abcd1", "abce1");
        toasted(R.string.mw_inconsistent_password);
        change("admin", "secret1", "secret1");
        toasted(R.string.mw_change_psd_success);
        // Reads the router's state while holding the router's monitor, the same lock the other
        // tests take before touching its state.
        synchronized (router) {
            assertEquals(EncryptUtils.encryptAdmin("secret1"), state("account").get("Password").getAsString());
        }
        follow();
        page(LoginFrag.class);
        // the home page's login-state poll, if one was on its way, opens the login page a second time
        run(1000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        type(R.id.et_login, "secret1");
        click(R.id.tv_login_btn);
        follow();
        page(HomeFrag.class);
    }

    @Test
    public void logsOutAndReturnsToLogin() {
        login();
        openAccount();
        click(R.id.tv_account_logout);
        toasted(R.string.mw_logout_completed);
        assertTrue(router.methods().contains(XCons.METHOD_LOGOUT));
        synchronized (router) {
            assertEquals(GetLoginStateBean.LOGOUT, state("login").get("State").getAsInt());
        }
        follow();
        page(LoginFrag.class);
    }

    private void openAccount() {
        click(R.id.rl_tab_settings);
        page(SettingFrag.class);
        // The row may not be tappable at first, so until() retries clickRow until it reports
        // success. The looper is then drained so the page change runs.
        until("account row", () -> WifiTest.clickRow(view(R.id.rcv_setting), 1, R.id.rl_item_setting));
        ShadowLooper.idleMainLooper();
        page(AccountFrag.class);
    }

    /**
     * Fills current, new and confirm in that order, then taps Done. The caller waits for the
     * resulting toast.
     */
    private void change(String current, String fresh, String confirm) {
        type(R.id.et_change_current, current);
        type(R.id.et_change_new, fresh);
        type(R.id.et_change_confirm, confirm);
        click(R.id.tv_change_done);
    }
}
