/*
 * Exercises the Device page, reached as row 3 of Settings: system info, backup and restore, SIM
 * PIN enabling, the web row, reboot and power off. The static helpers take an AppRun so other
 * tests can reuse them, as AboutTest does with row. Tests change router state under the router's
 * lock, then wait for the toast or value the app shows in answer.
 */
package com.cyrero.smartlinkv3;

import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldevia.xlink.utils.SmartUtils;
import com.cyrero.smartlinkv3.ue.frag.BackupFrag;
import com.cyrero.smartlinkv3.ue.frag.DevicesFrag;
import com.cyrero.smartlinkv3.ue.frag.PinEnableFrag;
import com.cyrero.smartlinkv3.ue.frag.SettingFrag;
import com.cyrero.smartlinkv3.ue.frag.SystemInfoFrag;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DeviceTest extends AppRun {

    /** Logs in and opens Settings → Device. */
    static void devices(AppRun t) {
        t.login();
        t.click(R.id.rl_tab_settings);
        t.page(SettingFrag.class);
        row(t, R.id.rcv_setting, 3);
        t.page(DevicesFrag.class);
    }

    /** The row view at pos of the list rcv, laid out first if need be. */
    static View holder(AppRun t, int rcv, int pos) {
        RecyclerView rv = t.view(rcv);
        // With no holder yet, the list is measured at a fixed 1080 by 5000 pixels and laid out so
        // rows up to that height exist. If pos still lies beyond that height, the second lookup
        // returns null and itemView throws.
        if (rv.findViewHolderForAdapterPosition(pos) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 5000);
        }
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Taps row pos of the list rcv. */
    static void row(AppRun t, int rcv, int pos) {
        holder(t, rcv, pos).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void systemInfoShowsTheRoutersValues() {
        devices(this);
        row(this, R.id.rcv_devices, 0);
        page(SystemInfoFrag.class);
        // These are the six values the list must show, in row order. until() retries because the
        // list fills only after the router answers.
        List<String> want = Arrays.asList("MW40V_01.00_02", "MW40V", "861234567890123", "02:00:00:4D:57:40", "192.168.1.1", "255.255.255.0");
        until("system info", () -> values().equals(want));
        back();
        page(DevicesFrag.class);
    }

    @Test
    public void backupThenRestoreBringsBackTheSavedSettings() {
        devices(this);
        row(this, R.id.rcv_devices, 2);
        page(BackupFrag.class);
        // Restore before any backup must fail. After a backup, the backup section must hold wlan
        // with equal JSON text.
        click(R.id.tv_backup_restore);
        toasted(R.string.mw_couldn_restore);
        click(R.id.tv_backup_backup);
        toasted(R.string.mw_backup_completed);
        String saved = state("wlan").toString();
        assertEquals(saved, state("backup").get("wlan").toString());
        synchronized (router) {
            // wlan is altered behind the app's back, so restore must bring back the saved text.
            state("wlan").addProperty("WlanAPMode", 2);
        }
        click(R.id.tv_backup_restore);
        toasted(R.string.mw_restore_completed);
        assertEquals(saved, state("wlan").toString());
    }

    @Test
    public void simPinTurnsOnAndOffOnlyWithTheRightPin() {
        devices(this);
        synchronized (router) {
            // With SIMState 2, the row refuses and points to the home page. With 7, it opens the
            // PIN page.
            state("sim").addProperty("SIMState", 2);
        }
        row(this, R.id.rcv_devices, 3);
        toasted(R.string.mw_verify_pin_in_home);
        synchronized (router) {
            state("sim").addProperty("SIMState", 7);
        }
        row(this, R.id.rcv_devices, 3);
        page(PinEnableFrag.class);
        until("switch off", () -> switchShows(R.drawable.mw_btn_unpressed));
        // "123" fails the 4 to 8 digit check locally. "0000" is refused and PinState stays 3,
        // while "1234" sets it to 2 and the switch image turns pressed.
        pin("123");
        toasted(R.string.mw_pin_4_8_digits);
        pin("0000");
        toasted(R.string.mw_failed);
        assertEquals(3, state("sim").get("PinState").getAsInt());
        pin("1234");
        toasted(R.string.mw_success);
        assertEquals(2, state("sim").get("PinState").getAsInt());
        until("switch on", () -> switchShows(R.drawable.mw_btn_pressed));
        // "1234" again turns the PIN off, seen as PinState returning to 3.
        pin("1234");
        until("PIN off", () -> state("sim").get("PinState").getAsInt() == 3);
        toasted(R.string.mw_success);
    }

    private void pin(String pin) {
        click(R.id.iv_pincode_btn);
        type(R.id.et_pin, pin);
        click(R.id.tv_pin_ok);
    }

    private boolean switchShows(int drawable) {
        ImageView btn = view(R.id.iv_pincode_btn);
        // Compares the source resource id, since drawables built from one resource are distinct
        // objects.
        return btn.getDrawable() != null && shadowOf(btn.getDrawable()).getCreatedFromResId() == drawable;
    }

    @Test
    public void webRowOpensTheBrowserAtTheWifiGateway() {
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0108A8C0;
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        devices(this);
        row(this, R.id.rcv_devices, 4);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://" + SmartUtils.getWIFIGateWay(activity), web.getDataString());
        assertEquals("http://192.168.8.1", web.getDataString());
    }

    @Test
    public void rebootAndPowerOffReachTheRouterAndReportFailures() {
        devices(this);
        row(this, R.id.rcv_devices, 5);
        toasted(R.string.mw_reboot_success);
        row(this, R.id.rcv_devices, 6);
        toasted(R.string.mw_power_off_success);
        assertEquals(1, state("power").get("Reboots").getAsInt());
        assertEquals(1, state("power").get("PowerOffs").getAsInt());
        // After each command has reached the router once, the router is stopped, so the same rows
        // must now show failure toasts.
        router.stop();
        row(this, R.id.rcv_devices, 5);
        toasted(R.string.mw_reboot_failed);
        row(this, R.id.rcv_devices, 6);
        toasted(R.string.mw_power_off_failed);
    }

    private List<String> values() {
        List<String> list = new ArrayList<>();
        RecyclerView rv = view(R.id.rcv_system_info);
        // A missing adapter yields an empty list, so until() keeps waiting. Each row is laid out
        // through holder when needed.
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            list.add(((TextView) holder(this, R.id.rcv_system_info, i).findViewById(R.id.tv_item_system_value)).getText().toString());
        }
        return list;
    }
}
