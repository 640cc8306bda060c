/*
 * Logs in, opens the About page as row 4 of the Settings list, checks the version label, and
 * checks that tapping the website row starts a VIEW intent for RootCons.WEBSITE_OFFICAL. It then
 * goes back to Settings.
 */
package com.cyrero.smartlinkv3;

import android.content.Intent;

import com.cyrero.smartlinkv3.ue.frag.AboutFrag;
import com.cyrero.smartlinkv3.ue.frag.SettingFrag;
import com.cyrero.smartlinkv3.utils.RootCons;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AboutTest extends AppRun {

    @Test
    public void aboutShowsTheAppVersionAndOpensTheWebsite() {
        login();
        click(R.id.rl_tab_settings);
        page(SettingFrag.class);
        DeviceTest.row(this, R.id.rcv_setting, 4);
        page(AboutFrag.class);
        assertEquals(string(R.string.mw_version) + " 1.0", text(R.id.tv_about_version));
        click(R.id.rl_about_website);
        // Only the queued intent is read and no browser activity is built, so back() still acts on
        // the same activity.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(RootCons.WEBSITE_OFFICAL, web.getDataString());
        back();
        page(SettingFrag.class);
    }
}
