/*
 * Drives the Wi-Fi settings page and the quick setup shown after a first login, checking what they
 * show from the router's "wlan" state and what they write back to its first access point. wlan
 * sets the router's AP mode and access point list, ap0 reads the first access point back, and
 * openWifi reaches the page through the settings list. row and pick tap RecyclerView rows by
 * laying the list out at a fixed screen size and retrying until the row exists. Refused input is
 * checked by its toast and by the router never getting a set-WLAN call.
 */
package com.cyrero.smartlinkv3;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.aldevia.xlink.utils.XCons;
import com.cyrero.smartlinkv3.ue.frag.HomeFrag;
import com.cyrero.smartlinkv3.ue.frag.LoginFrag;
import com.cyrero.smartlinkv3.ue.frag.SettingFrag;
import com.cyrero.smartlinkv3.ue.frag.WifiFrag;
import com.cyrero.smartlinkv3.ue.frag.WifiInitFrag;
import com.cyrero.smartlinkv3.utils.RootCons;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hiber.tools.ShareUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WifiTest extends AppRun {

    /**
     * A second access point written as JSON with single quotes, which JsonParser's lenient parse
     * accepts: SSID hidden, SecurityMode 1 with WepType 1 and WEP key "abcde".
     */
    private static final String AP5 = "{'WlanAPID':1,'Ssid':'Home_5G','SsidHidden':1,'SecurityMode':1,'WpaType':0,'WpaKey':'',"
            + "'WepType':1,'WepKey':'abcde'}";

    @Test
    public void wifiPageShowsEachBandTheRouterRunsAndRetriesAFailedRead() {
        JsonObject ap24 = ap0();
        JsonElement ap5 = JsonParser.parseString(AP5);
        login();
        // Mode 2 with both access points makes the page show both bands: the first from ap0's
        // current values, the second from AP5.
        wlan(2, ap24, ap5);
        openWifi();
        assertEquals("MW40V_4057", text(R.id.et_wifi_ssid));
        assertEquals("12345678", text(R.id.et_wifi_wifiPassword));
        assertEquals(string(R.string.mw_wpa2), text(R.id.tv_wifi_security_type));
        assertEquals(string(R.string.mw_aes), text(R.id.tv_wifi_Encrypt_type));
        // The 2.4 GHz broadcast and password buttons both start with the pressed image.
        assertTrue(pressed(R.id.iv_wifi_ssid_broadcast) && pressed(R.id.iv_wifi_password_btn));
        assertEquals("Home_5G", text(R.id.et_wifi_ssid_5));
        assertEquals("abcde", text(R.id.et_wifi_wifiPassword_5));
        assertEquals(string(R.string.mw_wep), text(R.id.tv_wifi_security_type_5));
        assertEquals(string(R.string.mw_share), text(R.id.tv_wifi_Encrypt_type_5));
        // SsidHidden 1 shows the 5 GHz broadcast button unpressed.
        assertFalse(pressed(R.id.iv_wifi_ssid_broadcast_5));
        back();
        // a router in 5 GHz-only mode lists its one access point
        wlan(1, ap5);
        openWifi();
        assertEquals(View.GONE, view(R.id.ll_2_4_wifi).getVisibility());
        assertEquals("Home_5G", text(R.id.et_wifi_ssid_5));
        click(R.id.tv_wifi_done);
        toastShown(R.string.mw_change_wifi_completed);
        page(SettingFrag.class);
        // an unreadable reply shows the error row; its retry reads again
        synchronized (router) {
            // A text mode where a number is read is what makes the reply unreadable here.
            state("wlan").addProperty("WlanAPMode", "none");
        }
        row(R.id.rcv_setting, 0, R.id.rl_item_setting);
        page(WifiFrag.class);
        toasted(R.string.mw_couldn_change_wifi);
        until("error row", () -> view(R.id.rl_wifi_error).getVisibility() == View.VISIBLE);
        // A valid mode 0 with only ap24 is set before the retry, so it fills the 2.4 GHz fields
        // and hides the 5 GHz block.
        wlan(0, ap24);
        click(R.id.tv_wifi_error_refresh);
        until("settings", () -> "MW40V_4057".equals(text(R.id.et_wifi_ssid)));
        assertEquals(View.GONE, view(R.id.rl_wifi_error).getVisibility());
        assertEquals(View.GONE, view(R.id.ll_5_wifi).getVisibility());
    }

    @Test
    public void savesEditedWifiAndChecksSsidAndKeys() {
        login();
        openWifi();
        // Saving the unchanged settings first completes and returns to SettingFrag.
        click(R.id.tv_wifi_done);
        toastShown(R.string.mw_change_wifi_completed);
        page(SettingFrag.class);
        openWifi();
        // An SSID with a space is refused with an invalid-SSID toast.
        type(R.id.et_wifi_ssid, "my wifi");
        click(R.id.tv_wifi_done);
        toasted(R.string.mw_invalid_ssid);
        type(R.id.et_wifi_ssid, "HomeNet");
        // Security position 1 saves SecurityMode 2 and encryption position 0 saves WpaType 0, as
        // the checks at the end show.
        pick(R.id.tv_wifi_security_type, 1);
        pick(R.id.tv_wifi_Encrypt_type, 0);
        // A six-character key fails the WPA check; the seven-character key below fails the WEP
        // check.
        type(R.id.et_wifi_wifiPassword, "abc123");
        click(R.id.tv_wifi_done);
        toasted(R.string.mw_invalid_wpa);
        pick(R.id.tv_wifi_security_type, 0);
        type(R.id.et_wifi_wifiPassword, "abcdefg");
        click(R.id.tv_wifi_done);
        toasted(R.string.mw_invalid_wep2);
        // No set call reached the router, so each refused key stopped the save before sending.
        assertFalse(router.methods().contains(XCons.METHOD_SET_WLAN_SETTINGS));
        pick(R.id.tv_wifi_security_type, 1);
        type(R.id.et_wifi_wifiPassword, "newpass99");
        // toastShown matches any toast since the last reset, so the first save's toast must be
        // cleared here.
        ShadowToast.reset();
        click(R.id.tv_wifi_done);
        toastShown(R.string.mw_change_wifi_completed);
        JsonObject ap = ap0();
        assertEquals("HomeNet", ap.get("Ssid").getAsString());
        assertEquals(2, ap.get("SecurityMode").getAsInt());
        assertEquals(0, ap.get("WpaType").getAsInt());
        assertEquals("newpass99", ap.get("WpaKey").getAsString());
    }

    @Test
    public void switchingFromWpaToWepOffersAndSavesWepEncryption() {
        login();
        openWifi();
        // Picking WEP turns the encryption label to open; encryption position 1 is share, saved as
        // WepType 1.
        pick(R.id.tv_wifi_security_type, 0);
        assertEquals(string(R.string.mw_open), text(R.id.tv_wifi_Encrypt_type));
        pick(R.id.tv_wifi_Encrypt_type, 1);
        assertEquals(string(R.string.mw_share), text(R.id.tv_wifi_Encrypt_type));
        type(R.id.et_wifi_wifiPassword, "abcde");
        click(R.id.tv_wifi_done);
        toastShown(R.string.mw_change_wifi_completed);
        JsonObject ap = ap0();
        assertEquals(1, ap.get("SecurityMode").getAsInt());
        assertEquals(1, ap.get("WepType").getAsInt());
        assertEquals("abcde", ap.get("WepKey").getAsString());
    }

    @Test
    public void quickSetupAfterFirstLoginSavesToRouter() {
        firstLogin();
        type(R.id.et_quick_ssid, "QuickNet");
        click(R.id.et_quick_security);
        // Row 2 of the quick security list is WPA, saved as SecurityMode 2.
        row(R.id.sw_quick, 2, R.id.tv_item_security);
        assertEquals(string(R.string.mw_wpa), text(R.id.et_quick_security));
        type(R.id.et_quick_password, "quickpass1");
        click(R.id.rl_quick_done);
        // The tip dialog must be confirmed before the save goes to the router.
        click(R.id.tv_tip_ok);
        toasted(R.string.mw_success);
        until("loading hidden", () -> view(R.id.lw_quick).getVisibility() == View.GONE);
        // The wifiInit flag is set once quick setup has saved.
        assertTrue(ShareUtils.get(RootCons.wifiInit, false));
        JsonObject ap = ap0();
        assertEquals("QuickNet", ap.get("Ssid").getAsString());
        assertEquals(2, ap.get("SecurityMode").getAsInt());
        assertEquals("quickpass1", ap.get("WpaKey").getAsString());
    }

    @Test
    public void quickSetupChecksPasswordAndOpensHomeWhenUnchanged() {
        firstLogin();
        // A six-character password is refused and the wifiInit flag stays false.
        type(R.id.et_quick_password, "abc123");
        click(R.id.rl_quick_done);
        toasted(R.string.mw_invalid_wpa);
        assertFalse(ShareUtils.get(RootCons.wifiInit, false));
        // The router's current password leaves nothing changed: Home opens and setup is marked
        // done without a set-WLAN call.
        type(R.id.et_quick_password, "12345678");
        click(R.id.rl_quick_done);
        page(HomeFrag.class);
        assertTrue(ShareUtils.get(RootCons.wifiInit, false));
        assertFalse(router.methods().contains(XCons.METHOD_SET_WLAN_SETTINGS));
    }

    /** Logs in for the first time (quick Wi-Fi setup not done yet) and waits for the setup page to load. */
    private void firstLogin() {
        ShareUtils.set(RootCons.guide_flag, true);
        launch();
        page(LoginFrag.class);
        type(R.id.et_login, "admin");
        click(R.id.tv_login_btn);
        follow();
        page(WifiInitFrag.class);
        // The setup page is ready once its SSID field shows the router's SSID.
        until("wlan settings", () -> "MW40V_4057".equals(text(R.id.et_quick_ssid)));
    }

    private JsonObject ap0() {
        synchronized (router) {
            // Read under the router lock, like every router state access in these tests.
            return state("wlan").getAsJsonArray("APList").get(0).getAsJsonObject();
        }
    }

    /** Opens the Wi-Fi page's picker from label and picks its item pos. */
    private void pick(int label, int pos) {
        click(label);
        // Picks the row from the page's picker list.
        row(R.id.rcv_widget_wifi, pos, R.id.tv_item_wifi);
    }

    private void toastShown(int resId) {
        // Waits on any toast shown since the last reset, not only the latest one, so a later toast
        // cannot hide it.
        until("toast " + string(resId), () -> ShadowToast.showedToast(string(resId)));
    }

    /** Sets the router's AP mode and access points. */
    private void wlan(int mode, JsonElement... aps) {
        synchronized (router) {
            // APList is replaced by a new array holding aps in the order given; no aps gives an
            // empty list.
            state("wlan").addProperty("WlanAPMode", mode);
            JsonArray list = new JsonArray();
            Arrays.stream(aps).forEach(list::add);
            state("wlan").add("APList", list);
        }
    }

    private void openWifi() {
        click(R.id.rl_tab_settings);
        page(SettingFrag.class);
        row(R.id.rcv_setting, 0, R.id.rl_item_setting);
        page(WifiFrag.class);
        // The done button is taken as the sign that the settings have been read and filled.
        until("wlan settings", () -> view(R.id.tv_wifi_done).getVisibility() == View.VISIBLE);
    }

    private boolean pressed(int id) {
        // Compares the resource id the ImageView's drawable was created from, through
        // Robolectric's shadow.
        return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId() == R.drawable.mw_btn_pressed;
    }

    private void row(int rv, int pos, int child) {
        // Retries until the row exists and its child took the click, then idles the main looper so
        // work posted by the click runs.
        until("row " + pos, () -> clickRow(view(rv), pos, child));
        ShadowLooper.idleMainLooper();
    }

    /** Row pos of list laid out as on screen, or null while the list has no such row. */
    static View rowView(RecyclerView list, int pos) {
        // Measuring and laying out at an exact 1080×1920 makes the RecyclerView bind its rows
        // without a window; without it findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(pos);
        return row == null ? null : row.itemView;
    }

    /** Clicks view child in row pos of list; false while the list has no such row. */
    static boolean clickRow(RecyclerView list, int pos, int child) {
        View row = rowView(list, pos);
        // performClick returns false when the child has no click listener, which makes row retry
        // as well.
        return row != null && row.findViewById(child).performClick();
    }
}
