/*
 * Robolectric tests of the network settings page opened from row 2 of the settings list: the
 * conditions for opening it, setting mode and selection, and manual operator search and
 * registration. Helpers click rows through WifiTest's row helpers, and they read or write integer
 * keys of router state sections under the router lock. Each result is checked both on screen and
 * in router state.
 */
package com.cyrero.smartlinkv3;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aldevia.xlink.utils.XCons;
import com.cyrero.smartlinkv3.ue.frag.NetworkFrag;
import com.cyrero.smartlinkv3.ue.frag.SettingFrag;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class NetworkTest extends AppRun {

    @Test
    public void networkPageOpensOnlyWithSimReadyAndDataDisconnected() {
        login();
        click(R.id.rl_tab_settings);
        page(SettingFrag.class);
        networkRow();
        toasted(R.string.mw_disconnect_first);
        set("sim", "SIMState", 2);
        networkRow();
        toasted(R.string.mw_sim_not_accessible);
        set("sim", "SIMState", 7);
        set("network_settings", "NetworkMode", 3);
        openNetwork();
        // NetworkMode 3 is shown as 4G only and mode 2 as 3G only; selection shows Auto by default
        // and Manual at NetselectionMode 1.
        until("4G only", () -> string(R.string.mw_4g_only).equals(text(R.id.tv_net_mode_value)));
        assertEquals(string(R.string.mw_auto), text(R.id.tv_net_selection_value));
    }

    @Test
    public void setsNetworkModeAndSelection() {
        login();
        openNetwork();
        // Picking item 2 in the mode picker stores NetworkMode 2; picking item 1 in the selection
        // picker then stores NetselectionMode 1 and leaves the mode at 2.
        pick(R.id.rl_network_mode, 2);
        toasted(R.string.mw_success);
        assertEquals(2, get("network_settings", "NetworkMode"));
        until("3G only", () -> string(R.string.mw_3g_only).equals(text(R.id.tv_net_mode_value)));
        pick(R.id.rl_network_selection, 1);
        until("Manual", () -> string(R.string.mw_manual).equals(text(R.id.tv_net_selection_value)));
        assertEquals(1, get("network_settings", "NetselectionMode"));
        assertEquals(2, get("network_settings", "NetworkMode"));
    }

    @Test
    public void searchesOperatorsInManualSelection() {
        login();
        set("network_settings", "NetselectionMode", 1);
        openNetwork();
        // In manual selection the page sends the search method and lists each operator as name and
        // type in brackets; the current one, Telco A, comes first, is marked, and is disabled.
        until("operators", () -> "Telco B (3G)".equals(operator(1)));
        assertTrue(router.methods().contains(XCons.METHOD_SEARCH_NETWORK));
        assertEquals("Telco A (4G)", operator(0));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.iv_item_seleted).getVisibility());
        assertFalse(row(0).isEnabled());
        assertEquals(View.GONE, row(1).findViewById(R.id.iv_item_seleted).getVisibility());
        // Telco C is forbidden
        assertNull(row(2));
        // a search that finds no network empties the list
        synchronized (router) {
            state("search").add("ListNetworkItem", new JsonArray());
        }
        until("no operators", () -> row(0) == null);
    }

    @Test
    public void registersOnChosenOperatorAndReportsAFailure() {
        login();
        set("network_settings", "NetselectionMode", 1);
        openNetwork();
        until("Telco B listed", () -> "Telco B (3G)".equals(operator(1)));
        // Registering on Telco B toasts success, sends the register method and sets the router's
        // NetworkName to Telco B.
        row(1).performClick();
        toasted(R.string.mw_success);
        assertTrue(router.methods().contains(XCons.METHOD_REGISTER_NETWORK));
        synchronized (router) {
            assertEquals("Telco B", state("system_status").get("NetworkName").getAsString());
        }
        until("Telco A listed again", () -> "Telco A (4G)".equals(operator(0)));
        // the router now refuses Telco A
        synchronized (router) {
            state("search").getAsJsonArray("ListNetworkItem").get(0).getAsJsonObject().addProperty("State", 3);
        }
        // With Telco A's State set to 3, tapping it toasts mw_failed.
        row(0).performClick();
        toasted(R.string.mw_failed);
    }

    /** From Settings, with the SIM ready and data disconnected on the router. */
    private void openNetwork() {
        set("connection", "ConnectionStatus", 0);
        // ConnectionStatus 0 is written first so that the settings row opens the page instead of
        // toasting.
        click(R.id.rl_tab_settings);
        page(SettingFrag.class);
        networkRow();
        page(NetworkFrag.class);
    }

    private void networkRow() {
        // The row click is retried until clickRow reports that it took; idling the main looper
        // then runs the work the click posted before the caller checks anything.
        until("network row", () -> WifiTest.clickRow(view(R.id.rcv_setting), 2, R.id.rl_item_setting));
        ShadowLooper.idleMainLooper();
    }

    /** Opens the picker of row and picks its item pos. */
    private void pick(int row, int pos) {
        click(row);
        // The item click inside the picker list is retried the same way until it succeeds.
        until("item " + pos, () -> WifiTest.clickRow(view(R.id.rcv_widget_wifi), pos, R.id.tv_item_wifi));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Null when no row exists at pos, which the tests use to detect a missing operator or an empty
     * list.
     */
    private View row(int pos) {
        return WifiTest.rowView((RecyclerView) view(R.id.rv_net_work), pos);
    }

    private String operator(int pos) {
        View row = row(pos);
        return row == null ? null : ((TextView) row.findViewById(R.id.tv_item_network_name)).getText().toString();
    }

    /**
     * Adds or replaces an int property; this int-only version is separate from HomeTabsTest's
     * Gson-based set.
     */
    private void set(String section, String key, int value) {
        synchronized (router) {
            state(section).addProperty(key, value);
        }
    }

    /**
     * A missing key makes getAsInt fail with a NullPointerException instead of returning a
     * default.
     */
    private int get(String section, String key) {
        synchronized (router) {
            return state(section).get(key).getAsInt();
        }
    }
}
