/*
 * Robolectric tests of the update page: the app version check, the firmware check, download and
 * install, and stopping a download from back. openUpdate reaches UpdateFrag through DeviceTest's
 * helpers and waits for the firmware version. tap presses a button inside an overlay widget, and
 * shows reads a view's visibility.
 */
package com.cyrero.smartlinkv3;

import android.view.View;
import android.widget.TextView;

import com.aldevia.xlink.utils.XCons;
import com.cyrero.smartlinkv3.ue.frag.UpdateFrag;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UpdateTest extends AppRun {

    private void openUpdate() {
        DeviceTest.devices(this);
        DeviceTest.row(this, R.id.rcv_devices, 1);
        page(UpdateFrag.class);
        // The page reads firmware MW40V_01.00_02 from the router and shows app version 1.0 after
        // the mw_version label.
        until("versions", () -> text(R.id.tv_update_fw_version).equals("MW40V_01.00_02"));
        assertEquals(string(R.string.mw_version) + " 1.0", text(R.id.tv_update_app_version));
    }

    /** Taps the OK or cancel button inside the overlay widget. */
    private void tap(int widget, int button) {
        ((View) view(widget)).findViewById(button).performClick();
        run(0);
    }

    private boolean shows(int id) {
        return ((View) view(id)).getVisibility() == View.VISIBLE;
    }

    /**
     * Shared by both tests: the check offers MW40V_01.00_03 in vw_update, OK starts the download,
     * and dw_update shows a whole-number percent.
     */
    private void checkAndDownload() {
        click(R.id.tv_update_fw_check);
        until("new version", () -> shows(R.id.vw_update));
        assertEquals("MW40V_01.00_03", ((TextView) ((View) view(R.id.vw_update)).findViewById(R.id.tv_tip_Version)).getText().toString());
        tap(R.id.vw_update, R.id.tv_tip_ok);
        until("progress bar", () -> shows(R.id.dw_update));
        assertTrue(text(R.id.tv_percent).matches("\\d+%"));
    }

    @Test
    public void appCheckFindsNoUpdateAndFirmwareIsDownloadedAndInstalled() {
        openUpdate();
        // Only methods recorded after this point are searched, to show that the app check sends no
        // firmware check method.
        int before = router.requests().size();
        click(R.id.tv_update_app_check);
        toasted(R.string.mw_no_new_verison);
        assertFalse(router.methods().subList(before, router.methods().size()).contains(XCons.METHOD_SET_CHECK_NEW_VERSION));
        // Toasts are cleared so that a later mw_no_new_verison check cannot be met by the one
        // already shown.
        ShadowToast.reset();
        checkAndDownload();
        toasted(R.string.mw_down_complete);
        until("installed", () -> router.methods().contains(XCons.METHOD_SET_DEVICE_START_UPDATE));
        // After the install SwVersion is MW40V_01.00_03, so a second firmware check finds nothing
        // new.
        assertEquals("MW40V_01.00_03", state("system_info").get("SwVersion").getAsString());
        ShadowToast.reset();
        click(R.id.tv_update_fw_check);
        toasted(R.string.mw_no_new_verison);
    }

    @Test
    public void backDuringDownloadAsksAndStopsOnlyOnOk() {
        openUpdate();
        checkAndDownload();
        // Back during the download opens tw_update asking mw_did_u_stop; cancel keeps the progress
        // bar and sends no stop.
        back();
        assertTrue(shows(R.id.tw_update));
        assertEquals(string(R.string.mw_did_u_stop), text(R.id.tv_tip_content));
        tap(R.id.tw_update, R.id.tv_tip_cancel);
        assertTrue(shows(R.id.dw_update));
        assertFalse(shows(R.id.tw_update));
        assertFalse(router.methods().contains(XCons.METHOD_SET_DEVICE_UPDATE_STOP));
        back();
        tap(R.id.tw_update, R.id.tv_tip_ok);
        toasted(R.string.mw_success);
        List<String> m = router.methods();
        // The stop comes with no start-update before it, and in the second after it no new
        // download start; the version stays MW40V_01.00_02 and the progress bar is gone.
        assertFalse(m.subList(0, m.indexOf(XCons.METHOD_SET_DEVICE_UPDATE_STOP)).contains(XCons.METHOD_SET_DEVICE_START_UPDATE));
        run(1000);
        m = router.methods();
        assertFalse(m.subList(m.indexOf(XCons.METHOD_SET_DEVICE_UPDATE_STOP), m.size()).contains(XCons.METHOD_SET_FOTA_START_DOWNLOAD));
        assertEquals("MW40V_01.00_02", state("system_info").get("SwVersion").getAsString());
        assertFalse(shows(R.id.dw_update));
    }
}
