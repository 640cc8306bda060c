/*
 * Tests the connected-devices page opened from the home page's device count. The page lists the
 * router's connected and blocked devices, moves a device between the lists with block and unblock,
 * and renames it by MAC. Helpers find a row by its MAC label, wait for both count labels, and read
 * or add router entries under the router's lock, because the page updates from the router while
 * the tests poll.
 */
package com.cyrero.smartlinkv3;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrero.smartlinkv3.ue.frag.ConnectDevicesFrag;
import com.cyrero.smartlinkv3.ue.frag.HomeFrag;
import com.cyrero.smartlinkv3.utils.LinkUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs on the connected-devices page, reached from the home page's device count. The lists sit in a ScrollView,
 * where a RecyclerView lays out only the rows that fit the screen: a tall screen shows them all.
 */
@Config(qualifiers = "h1200dp")
public class DevicesTest extends AppRun {

    /**
     * At start LAPTOP and PHONE are in the connected list and TABLET is blocked, giving the
     * opening counts 3 and 1.
     */
    private static final String LAPTOP = "02:00:00:00:00:01", PHONE = "02:00:00:00:00:02", TABLET = "02:00:00:00:00:04";

    private void open() {
        login();
        page(HomeFrag.class);
        // The test waits for the count to read 3 before tapping, so the page opens with the
        // router's data.
        until("device count", () -> "3".equals(text(R.id.tv_home_user)));
        click(R.id.tv_home_user);
        page(ConnectDevicesFrag.class);
    }

    /** The row of the device with this MAC in the list, once shown. */
    private View row(int list, String mac) {
        // Matches on the formatted MAC label rather than position, since rows get rebound. Only
        // children laid out now are searched, which the tall-screen config makes all of them.
        String want = string(R.string.mw_mac_value, mac);
        // A one-slot array lets the lambda hand the row out, because captured locals must be
        // effectively final.
        View[] found = new View[1];
        until(mac + " in list", () -> {
            RecyclerView rv = view(list);
            for (int i = 0; i < rv.getChildCount(); i++) {
                View r = rv.getChildAt(i);
                if (want.equals(((TextView) r.findViewById(R.id.tv_item_devices_connected_mac)).getText().toString())) {
                    found[0] = r;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void counts(int connected, int blocked) {
        // Both labels must match in the same check, so a refresh that has updated only one of them
        // does not count.
        String c = string(R.string.mw_connected_devices, connected), b = string(R.string.mw_blocked_devices, blocked);
        until(c + " / " + b, () -> c.equals(text(R.id.tv_devices_connected)) && b.equals(text(R.id.tv_devices_blocked)));
    }

    /** The router's entry for mac in section's list, or null. */
    private JsonObject device(String section, String key, String mac) {
        // A MAC not in the list gives null, which the block and unblock tests assert on.
        synchronized (router) {
            for (JsonElement e : state(section).getAsJsonArray(key)) {
                if (mac.equals(e.getAsJsonObject().get("MacAddress").getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private void addDevice(int id, String name) {
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("DeviceName", name);
        d.addProperty("MacAddress", "02:00:00:00:00:0" + id);
        d.addProperty("IPAddress", "192.168.1.10" + id);
        synchronized (router) {
            state("devices").getAsJsonArray("ConnectedList").add(d);
        }
    }

    @Test
    public void deviceCountOpensTheDevicesPageAndBackReturnsHome() {
        open();
        click(R.id.tv_devices_back);
        page(HomeFrag.class);
    }

    @Test
    public void devicesPageListsConnectedAndBlockedDevicesAndRefreshes() {
        // this phone is the device whose MAC LinkUtils.getLocalMacAddress reads ("" here: no wlan0)
        String own = LinkUtils.getLocalMacAddress(RuntimeEnvironment.getApplication());
        // The phone entry takes this device's MAC, so its row counts as the user's own and shows
        // neither the block button nor the edit icon.
        device("devices", "ConnectedList", PHONE).addProperty("MacAddress", own);
        open();
        counts(3, 1);
        View laptop = row(R.id.rcv_devices_connected, LAPTOP);
        assertEquals("Laptop", ((TextView) laptop.findViewById(R.id.et_item_devices_connected_name)).getText().toString());
        assertEquals(string(R.string.mw_ip_value, "192.168.1.100"),
                ((TextView) laptop.findViewById(R.id.tv_item_devices_connected_ip)).getText().toString());
        assertTrue(shown(laptop, R.id.tv_item_devices_connected_click) && shown(laptop, R.id.iv_item_devices_connected_edit));
        View phone = row(R.id.rcv_devices_connected, own);
        assertTrue(!shown(phone, R.id.tv_item_devices_connected_click) && !shown(phone, R.id.iv_item_devices_connected_edit));
        View tablet = row(R.id.rcv_devices_blocked, TABLET);
        assertEquals(string(R.string.mw_unblock), ((TextView) tablet.findViewById(R.id.tv_item_devices_connected_click)).getText().toString());

        // The first device added appears on its own (count 4). The second must come from the
        // refresh tap within the fixed second that run(1000) allows, since no until() follows.
        addDevice(5, "Camera");
        counts(4, 1);
        addDevice(6, "Watch");
        click(R.id.iv_devices_refresh);
        run(1000);
        assertEquals(string(R.string.mw_connected_devices, 5), text(R.id.tv_devices_connected));
    }

    @Test
    public void blockMovesADeviceToTheBlockedList() {
        open();
        counts(3, 1);
        // Blocking moves the laptop: the counts go from 3/1 to 2/2 and its router entry moves from
        // ConnectedList to BlockList.
        row(R.id.rcv_devices_connected, LAPTOP).findViewById(R.id.tv_item_devices_connected_click).performClick();
        counts(2, 2);
        row(R.id.rcv_devices_blocked, LAPTOP);
        assertNull(device("devices", "ConnectedList", LAPTOP));
        assertNotNull(device("blocked", "BlockList", LAPTOP));
    }

    @Test
    public void unblockMovesADeviceBackToTheConnectedList() {
        open();
        counts(3, 1);
        // Unblocking moves the tablet back, so the counts go from 3/1 to 4/0.
        row(R.id.rcv_devices_blocked, TABLET).findViewById(R.id.tv_item_devices_connected_click).performClick();
        counts(4, 0);
        row(R.id.rcv_devices_connected, TABLET);
        assertNull(device("blocked", "BlockList", TABLET));
        assertNotNull(device("devices", "ConnectedList", TABLET));
    }

    @Test
    public void renameSendsTheNewNameForTheDevicesMacAndEmptyNamesAreRefused() {
        open();
        counts(3, 1);
        row(R.id.rcv_devices_connected, LAPTOP).findViewById(R.id.iv_item_devices_connected_edit).performClick();
        // A short run lets edit mode redraw before the row is looked up again on possibly new
        // views.
        run(100);
        View laptop = row(R.id.rcv_devices_connected, LAPTOP);
        EditText name = laptop.findViewById(R.id.et_item_devices_connected_name);
        // An empty name is refused with a toast. The real name then reaches only the laptop's
        // entry, so the Desktop keeps its name.
        name.setText("");
        laptop.findViewById(R.id.iv_item_devices_connected_editFinsh).performClick();
        toasted(R.string.mw_device_name_invalid);
        name.setText("Work laptop");
        laptop.findViewById(R.id.iv_item_devices_connected_editFinsh).performClick();
        until("new name on the router", () -> "Work laptop".equals(device("devices", "ConnectedList", LAPTOP).get("DeviceName").getAsString()));
        assertEquals("Desktop", device("devices", "ConnectedList", "02:00:00:00:00:03").get("DeviceName").getAsString());
        // Adding a device makes the list reload, and the new name must come back from the router's
        // data.
        addDevice(5, "Camera");
        counts(4, 1);
        assertEquals("Work laptop", ((TextView) row(R.id.rcv_devices_connected, LAPTOP)
                .findViewById(R.id.et_item_devices_connected_name)).getText().toString());
    }

    @Test
    public void renameStaysOnTheEditedDeviceWhenItsRowIsRebound() {
        open();
        counts(3, 1);
        for (int id = 5; id <= 7; id++) {
            addDevice(id, "Guest " + id);
        }
        counts(6, 1);
        // tapping Edit redraws every row; with six rows they come back on other row views
        row(R.id.rcv_devices_connected, PHONE).findViewById(R.id.iv_item_devices_connected_edit).performClick();
        run(100);
        RecyclerView rv = view(R.id.rcv_devices_connected);
        // Only the row showing the phone's MAC may have the finish icon and an editable name,
        // whichever view it landed on.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View r = rv.getChildAt(i);
            boolean phone = string(R.string.mw_mac_value, PHONE).equals(((TextView) r.findViewById(R.id.tv_item_devices_connected_mac)).getText().toString());
            assertEquals(phone, shown(r, R.id.iv_item_devices_connected_editFinsh));
            assertEquals(phone, r.findViewById(R.id.et_item_devices_connected_name).isEnabled());
        }
        View phone = row(R.id.rcv_devices_connected, PHONE);
        ((EditText) phone.findViewById(R.id.et_item_devices_connected_name)).setText("My phone");
        phone.findViewById(R.id.iv_item_devices_connected_editFinsh).performClick();
        until("new name on the router", () -> "My phone".equals(device("devices", "ConnectedList", PHONE).get("DeviceName").getAsString()));
        // The rename touches the phone's entry only.
        assertEquals("Laptop", device("devices", "ConnectedList", LAPTOP).get("DeviceName").getAsString());
    }
}
