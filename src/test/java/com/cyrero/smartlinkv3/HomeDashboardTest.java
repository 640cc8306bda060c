/*
 * Checks the home page against router state after a login before each test. It covers the
 * dashboard labels, the signal and battery icons, the SIM panel chosen by SIMState, the connect
 * button, and the PIN and PUK unlock boxes. Tests change router sections through set and wait with
 * shows, which needs both the text and the view's visibility, as the page redraws on its polling
 * tick.
 */
package com.cyrero.smartlinkv3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cyrero.smartlinkv3.ue.frag.HomeFrag;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs on the home page: dashboard, mobile data, PIN and PUK unlock. */
public class HomeDashboardTest extends AppRun {

    @Before
    public void home() {
        login();
        page(HomeFrag.class);
    }

    /** Sets values in a router state section, as the router's own state changing. */
    private void set(String section, Object... kv) {
        // kv alternates key and value. A String is stored as a string and anything else is cast to
        // Number, so an odd length or a non-number value throws.
        synchronized (router) {
            JsonObject s = state(section);
            for (int i = 0; i < kv.length; i += 2) {
                if (kv[i + 1] instanceof String) s.addProperty((String) kv[i], (String) kv[i + 1]);
                else s.addProperty((String) kv[i], (Number) kv[i + 1]);
            }
        }
    }

    private void shows(int id, String want) {
        // A hidden panel with matching text does not pass, because the view must also be shown.
        until(want + " in view " + id, () -> want.equals(text(id)) && view(id).isShown());
    }

    private void toastShows(String want) {
        until("toast " + want, () -> want.equals(ShadowToast.getTextOfLatestToast()));
    }

    private String wrong(int wrongRes, int left) {
        // The expected toast is the error string, a newline, then the tries-left string. For
        // example, mw_pin_wrong with 2 gives that error and then the 2-tries line.
        return string(wrongRes) + "\n" + string(R.string.mw_remain_time, left);
    }

    /** Opens the widget with its panel button, fills its fields (et_pin, then et_puk) and taps OK. */
    private void enter(int button, int widget, int ok, String... codes) {
        click(button);
        assertTrue(view(widget).isShown());
        // codes[0] fills et_pin and codes[1] fills et_puk, so a PUK entry passes the new PIN
        // first. A third code would index past fields.
        int[] fields = {R.id.et_pin, R.id.et_puk};
        for (int i = 0; i < codes.length; i++) {
            ((EditText) view(widget).findViewById(fields[i])).setText(codes[i]);
        }
        click(ok);
    }

    private int icon(int id) {
        return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void dashboardShowsTheRouterStateAndFollowsItOnEveryTick() {
        shows(R.id.tv_sim_cmcc, "Telco A");
        shows(R.id.tv_sim_connect_state, string(R.string.mw_connected));
        set("connection", "ConnectionTime", "3720"); // counts on while connected
        // 3720 seconds is 62 minutes, so the label reads 1 hour 2 minutes.
        shows(R.id.tv_home_time, string(R.string.mw_x_hrs_x_min, 1, 2));
        assertEquals("115.00 " + string(R.string.mw_MB), text(R.id.tv_home_used));
        assertEquals(R.drawable.mw_signal_4, icon(R.id.iv_home_signal));
        assertEquals(string(R.string.mw_4g), text(R.id.tv_home_signal));
        assertEquals("80%", text(R.id.tv_home_battery));
        assertTrue(view(R.id.ww_home_battery).isShown());
        assertEquals(View.GONE, view(R.id.iv_home_battery_oil).getVisibility());
        assertEquals("3", text(R.id.tv_home_user));

        set("system_status", "NetworkName", "Telco B", "SignalStrength", 2, "NetworkType", 9, "bat_cap", 35, "chg_state", 0);
        set("connection", "ConnectionTime", "7500", "UlBytes", 0, "DlBytes", 2147483648L);
        shows(R.id.tv_sim_cmcc, "Telco B");
        shows(R.id.tv_home_time, string(R.string.mw_x_hrs_x_min, 2, 5));
        assertEquals("2.00 " + string(R.string.mw_GB), text(R.id.tv_home_used));
        assertEquals(R.drawable.mw_signal_2, icon(R.id.iv_home_signal));
        // Signal strength 2 picks the two-bar icon, and NetworkType 9 shows as 4G+.
        assertEquals(string(R.string.mw_4g) + "+", text(R.id.tv_home_signal));
        assertEquals("35%", text(R.id.tv_home_battery));
        // At bat_cap 35 with chg_state 0, iv_home_battery_oil must be shown, where at 80% it was
        // gone.
        assertTrue(view(R.id.iv_home_battery_oil).isShown());

        // Each row gives a SIMState, the panel view it must show, and that view's string. 2 and 4
        // share the PIN panel and 3 and 5 the PUK panel, and the last row returns to state 7.
        Object[][] panels = {{0, R.id.tv_sim_warn, R.string.mw_no_sim}, {1, R.id.tv_sim_wait, R.string.mw_sim_detected},
                {2, R.id.tv_pin_lock, R.string.mw_pin_lock}, {3, R.id.tv_puk_lock, R.string.mw_puk_lock},
                {4, R.id.tv_pin_lock, R.string.mw_sim_lock}, {5, R.id.tv_puk_lock, R.string.mw_puk_lock},
                {6, R.id.tv_sim_warn, R.string.mw_invalid_sim}, {11, R.id.tv_sim_wait, R.string.mw_sim_initing},
                {7, R.id.tv_sim_connect_state, R.string.mw_connected}};
        for (Object[] p : panels) {
            set("sim", "SIMState", p[0]);
            shows((int) p[1], string((int) p[2]));
        }
    }

    @Test
    public void connectButtonDisconnectsAndConnectsMobileData() {
        shows(R.id.tv_sim_connect_state, string(R.string.mw_connected));
        // Each tap toggles data: ConnectionStatus becomes 0 on disconnect and 2 on connect.
        click(R.id.iv_sim_connect);
        shows(R.id.tv_sim_connect_state, string(R.string.mw_disconnected));
        assertEquals(0, state("connection").get("ConnectionStatus").getAsInt());
        click(R.id.iv_sim_connect);
        shows(R.id.tv_sim_connect_state, string(R.string.mw_connected));
        assertEquals(2, state("connection").get("ConnectionStatus").getAsInt());
    }

    @Test
    public void pinUnlocksTheSimWhileShortAndWrongPinsAreRefused() {
        set("sim", "SIMState", 2, "PinState", 2);
        shows(R.id.tv_pin_lock, string(R.string.mw_pin_lock));
        // back with the PIN box open closes the box and stays on the home page
        click(R.id.iv_pin_lock);
        back();
        assertEquals(View.GONE, view(R.id.pw_home_pin).getVisibility());
        assertFalse(activity.isFinishing());
        // "123" is refused locally. "1111" is refused by the router with 2 tries left, and "1234"
        // unlocks, moving SIMState to 7.
        enter(R.id.iv_pin_lock, R.id.pw_home_pin, R.id.tv_pin_ok, "123");
        toasted(R.string.mw_pin_4_8_digits);
        enter(R.id.iv_pin_lock, R.id.pw_home_pin, R.id.tv_pin_ok, "1111");
        toastShows(wrong(R.string.mw_pin_wrong, 2));
        enter(R.id.iv_pin_lock, R.id.pw_home_pin, R.id.tv_pin_ok, "1234");
        toasted(R.string.mw_success);
        assertEquals(7, state("sim").get("SIMState").getAsInt());
        shows(R.id.tv_sim_connect_state, string(R.string.mw_connected));

        set("sim", "SIMState", 2, "PinRemainingTimes", 1);
        shows(R.id.tv_pin_lock, string(R.string.mw_pin_lock));
        enter(R.id.iv_pin_lock, R.id.pw_home_pin, R.id.tv_pin_ok, "1111");
        toasted(R.string.mw_pin_out_3_time);
        shows(R.id.tv_puk_lock, string(R.string.mw_puk_lock));
    }

    @Test
    public void pukUnlocksTheSimWithANewPinWhileShortAndWrongPuksAreRefused() {
        set("sim", "SIMState", 3, "PinState", 4);
        shows(R.id.tv_puk_lock, string(R.string.mw_puk_lock));
        // A 7-digit PUK fails the 8-digit check. The first wrong PUK reports 9 tries left, and
        // after PukRemainingTimes is set to 2 a wrong one reports 1.
        enter(R.id.iv_puk_lock, R.id.pw_home_puk, R.id.tv_puk_ok, "5678", "1234567");
        toasted(R.string.mw_puk_8_digits);
        enter(R.id.iv_puk_lock, R.id.pw_home_puk, R.id.tv_puk_ok, "5678", "87654321");
        toastShows(wrong(R.string.mw_puk_wrong, 9));
        set("sim", "PukRemainingTimes", 2);
        enter(R.id.iv_puk_lock, R.id.pw_home_puk, R.id.tv_puk_ok, "5678", "87654321");
        toastShows(wrong(R.string.mw_puk_wrong, 1));
        enter(R.id.iv_puk_lock, R.id.pw_home_puk, R.id.tv_puk_ok, "5678", "12345678");
        toasted(R.string.mw_success);
        // The right PUK stores the new PIN 5678 on the router and leaves the SIM connected.
        assertEquals("5678", state("sim_codes").get("Pin").getAsString());
        assertEquals(7, state("sim").get("SIMState").getAsInt());
        shows(R.id.tv_sim_connect_state, string(R.string.mw_connected));
    }
}
