/*
 * Drives the usage settings page through the app's UI against the router object: the fields show
 * the router's stored usage settings, edits and switch taps are written back into its
 * "usage_settings" and "connection_settings" state, and typed values are held in range. Each test
 * starts with openFromStart, which logs in, taps the Usage tab, then opens the settings page from
 * the usage page's more menu. openSettings alone reopens the page after a save has returned to
 * UsageFrag, and waits each time until the billing day field is filled. Router state is edited
 * inside synchronized (router) blocks.
 */
package com.cyrero.smartlinkv3;

import android.view.View;
import android.widget.Spinner;

import com.aldevia.xlink.utils.XCons;
import com.cyrero.smartlinkv3.ue.frag.HomeFrag;
import com.cyrero.smartlinkv3.ue.frag.UsageFrag;
import com.cyrero.smartlinkv3.ue.frag.UsageSettingFrag;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class UsageSettingTest extends AppRun {

    /** From UsageFrag (usage shown), opens the settings page through the "more" pop-up and waits for its fill. */
    private void openSettings() {
        // Called only from UsageFrag; waiting for its total-time text means the usage page has
        // been filled before its more menu is opened.
        until("usage shown", () -> !text(R.id.tv_duration_total_time).isEmpty());
        click(R.id.iv_usage_more);
        click(R.id.usage_setting_layout);
        page(UsageSettingFrag.class);
        // The billing day field stays empty until the settings read lands, so asserting on the
        // fields before this would race the fill.
        until("settings shown", () -> !text(R.id.et_usage_setting_billing_day).isEmpty());
    }

    private void openFromStart() {
        login();
        page(HomeFrag.class);
        click(R.id.rl_tab_usage);
        page(UsageFrag.class);
        openSettings();
    }

    /**
     * Spinner position of the plan's unit; the saved MonthlyPlan below treats 0 as MB and 1 as GB.
     */
    private int unit() {
        return ((Spinner) view(R.id.spin_usage_setting_unit)).getSelectedItemPosition();
    }

    /**
     * Each switch widget holds its own iv_turn_off view, whose selected state is the switch's on
     * or off; searching inside the widget keeps the switches apart.
     */
    private View switchOf(int id) {
        return view(id).findViewById(R.id.iv_turn_off);
    }

    @Test
    public void savesSettingsAndShowsThemOnReopening() {
        openFromStart();
        // seed: billing day 1, plan 2 GB, 600 min limit off, auto-disconnect off; 500 MB used
        assertEquals("1", text(R.id.et_usage_setting_billing_day));
        assertEquals("2", text(R.id.et_usage_setting_monthly_plan));
        assertEquals(1, unit());
        // Consumption is shown with two decimals and its unit, so 500 MB reads as "500.00 MB".
        assertEquals("500.00 MB", text(R.id.tv_usage_setting_consumption_value));
        assertEquals("600", text(R.id.et_usage_setting_time_limit));
        assertEquals(false, switchOf(R.id.isw_usage_setting_time_limit).isSelected() || switchOf(R.id.isw_usage_setting_auto_disconnected).isSelected());

        type(R.id.et_usage_setting_billing_day, "15");
        ((Spinner) view(R.id.spin_usage_setting_unit)).setSelection(0);
        // With MB selected first, 500 is under 1024, so it stays in MB instead of being turned
        // into GB.
        type(R.id.et_usage_setting_monthly_plan, "500");
        type(R.id.et_usage_setting_time_limit, "90");
        // Both switches start off, so one click each turns them on; both flags are then expected
        // as 1.
        switchOf(R.id.isw_usage_setting_time_limit).performClick();
        switchOf(R.id.isw_usage_setting_auto_disconnected).performClick();
        click(R.id.tv_usage_setting_done);
        toasted(R.string.mw_success);
        page(UsageFrag.class);
        JsonObject s = state("usage_settings");
        assertEquals(15, s.get("BillingDay").getAsInt());
        // MonthlyPlan is stored in bytes: 500 MB is 500 << 20 = 524288000.
        assertEquals(500L << 20, s.get("MonthlyPlan").getAsLong());
        assertEquals(0, s.get("Unit").getAsInt());
        assertEquals(90, s.get("TimeLimitTimes").getAsInt());
        assertEquals(1, s.get("TimeLimitFlag").getAsInt());
        assertEquals(1, s.get("AutoDisconnFlag").getAsInt());

        // Reopening reads the settings from the router again, so these fields show what was
        // stored, not what is left from typing.
        openSettings();
        assertEquals("15", text(R.id.et_usage_setting_billing_day));
        assertEquals("500", text(R.id.et_usage_setting_monthly_plan));
        assertEquals(0, unit());
        assertEquals("90", text(R.id.et_usage_setting_time_limit));
        assertEquals(true, switchOf(R.id.isw_usage_setting_time_limit).isSelected() && switchOf(R.id.isw_usage_setting_auto_disconnected).isSelected());

        // a plan the router holds in part of a GB shows and saves as it is
        synchronized (router) {
            // 1610612736 bytes is 1.5 × 2^30; with Unit 1 the field must read "1.5", not a rounded
            // whole number.
            state("usage_settings").addProperty("MonthlyPlan", 1610612736L);
            state("usage_settings").addProperty("Unit", 1);
        }
        // Going back and reopening makes the page read the edited state afresh.
        click(R.id.btn_usage_setting_back);
        page(UsageFrag.class);
        openSettings();
        assertEquals("1.5", text(R.id.et_usage_setting_monthly_plan));
        // Clears the first save's success toast so it cannot satisfy the next toast check.
        ShadowToast.reset();
        click(R.id.tv_usage_setting_done);
        toasted(R.string.mw_success);
        // Saving the page unchanged gives back the exact byte count, so the 1.5 GB value was not
        // rounded on its way through the field.
        assertEquals(1610612736L, state("usage_settings").get("MonthlyPlan").getAsLong());
    }

    @Test
    public void fieldsAreKeptInRangeWhileTyping() {
        openFromStart();
        // The billing day is capped at 31 while typing, and a time limit of 0 is raised to 1.
        type(R.id.et_usage_setting_billing_day, "45");
        assertEquals("31", text(R.id.et_usage_setting_billing_day));
        type(R.id.et_usage_setting_time_limit, "0");
        assertEquals("1", text(R.id.et_usage_setting_time_limit));
        // In GB the plan is capped at 1024, and the toast names the maximum built from two string
        // resources.
        type(R.id.et_usage_setting_monthly_plan, "2000");
        assertEquals("1024", text(R.id.et_usage_setting_monthly_plan));
        assertEquals(string(R.string.mw_maximum_monthly) + ":1024" + string(R.string.mw_GB), ShadowToast.getTextOfLatestToast());
        // in MB, a plan over 1024 turns into GB
        ((Spinner) view(R.id.spin_usage_setting_unit)).setSelection(0);
        // 2600 MB is over 1024, so the page switches the unit to GB and shows 2600 / 1024 ≈ 2.54
        // as 3.
        type(R.id.et_usage_setting_monthly_plan, "2600");
        assertEquals("3", text(R.id.et_usage_setting_monthly_plan));
        assertEquals(1, unit());
        // digits beyond int range are capped as well
        type(R.id.et_usage_setting_billing_day, "99999999999");
        assertEquals("31", text(R.id.et_usage_setting_billing_day));
        type(R.id.et_usage_setting_time_limit, "99999999999");
        // The time limit's cap is 43200.
        assertEquals("43200", text(R.id.et_usage_setting_time_limit));
        type(R.id.et_usage_setting_monthly_plan, "99999999999");
        assertEquals("1024", text(R.id.et_usage_setting_monthly_plan));
    }

    @Test
    public void roamingSwitchSavesRoamingConnect() {
        openFromStart();
        // the page's own read of the roaming setting lands before the user taps
        until("roaming read", () -> router.methods().contains(XCons.METHOD_GET_CONNECTION_SETTINGS));
        // Gives the page's read reply time to be applied before the switch's state is checked.
        run(300);
        View roaming = switchOf(R.id.isw_usage_setting_roaming);
        assertEquals(false, roaming.isSelected());
        // A tap shows the loading widget at once, then a success toast once the router holds
        // RoamingConnect 1.
        roaming.performClick();
        assertEquals(View.VISIBLE, view(R.id.widget_loading).getVisibility());
        toasted(R.string.mw_success);
        assertEquals(1, state("connection_settings").get("RoamingConnect").getAsInt());
        // The second tap waits for loading to end so the two saves do not overlap.
        until("loading gone", () -> view(R.id.widget_loading).getVisibility() == View.GONE);
        ShadowToast.reset();
        roaming.performClick();
        toasted(R.string.mw_success);
        assertEquals(0, state("connection_settings").get("RoamingConnect").getAsInt());
        // Turning roaming off must leave ConnectMode at 1 in the saved settings.
        assertEquals(1, state("connection_settings").get("ConnectMode").getAsInt());
        // a failed read of the settings ends the loading too
        until("loading gone", () -> view(R.id.widget_loading).getVisibility() == View.GONE);
        // Stopping the router makes the tap's settings read fail.
        router.stop();
        roaming.performClick();
        toasted(R.string.mw_no_connection);
        until("loading gone", () -> view(R.id.widget_loading).getVisibility() == View.GONE);
    }
}
