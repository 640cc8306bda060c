/*
 * Checks the usage page's figures against the router's usage record and usage settings: data used
 * against the monthly plan with its progress bar and warnings, roaming totals, connection time
 * against its limit, and clearing history from the more menu. openUsage logs in, opens the Usage
 * tab and waits for the first fill. Later edits to router state are made in synchronized (router)
 * blocks and show up only after the page's next refresh, which the tests wait for with until.
 */
package com.cyrero.smartlinkv3;

import android.view.View;

import com.cyrero.smartlinkv3.ue.frag.HomeFrag;
import com.cyrero.smartlinkv3.ue.frag.UsageFrag;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UsageTest extends AppRun {

    /** Logs in, opens the Usage tab and waits for its first fill from the router. */
    private void openUsage() {
        login();
        page(HomeFrag.class);
        click(R.id.rl_tab_usage);
        page(UsageFrag.class);
        until("usage shown", () -> !text(R.id.tv_duration_total_time).isEmpty());
    }

    private boolean shows(int id) {
        return view(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void showsUsageAgainstPlanRoamingAndTimeLimit() {
        openUsage();
        // seed: 500 MB of a 2 GB plan, 100 MB down, 15 MB up, no roaming, 1 h 2 min of 24 h, no limit
        assertEquals("500.00 MB of 2.00 GB", text(R.id.tv_usage_home_data));
        // Progress is the percent of the plan used: 500 MB of 2048 MB is about 24.4, shown as 24.
        assertEquals(24, ((android.widget.ProgressBar) view(R.id.progress_usage_status)).getProgress());
        assertEquals(false, shows(R.id.tv_usage_status_describtion) || shows(R.id.tv_usage_over_tips) || shows(R.id.iv_usage_home_warn));
        assertEquals("100.00 MB", text(R.id.tv_home_data_down));
        assertEquals("15.00 MB", text(R.id.tv_home_data_up));
        assertEquals("0.00 MB", text(R.id.tv_roaming_data));
        assertEquals("0.00 MB", text(R.id.tv_roaming_data_down));
        assertEquals("0.00 MB", text(R.id.tv_roaming_data_up));
        // Durations go into one format string as hours and minutes: 1 h 2 min used, 24 h in all.
        assertEquals(string(R.string.mw_usage_duration, 1, 2), text(R.id.tv_duration_time_status));
        assertEquals(string(R.string.mw_usage_duration, 24, 0), text(R.id.tv_duration_total_time));
        assertEquals(false, shows(R.id.iv_duration_warn));

        synchronized (router) {
            JsonObject record = state("usage_record");
            // 3 GB used against the 2 GB plan is over it, so the over tips and warn icon show and
            // the bar stops at 100 rather than 150.
            record.addProperty("HUseData", 3L << 30);
            record.addProperty("RoamUseData", 3L << 20);
            record.addProperty("RCurrUseDL", 2L << 20);
            record.addProperty("RCurrUseUL", 1L << 20);
            // Turning the time limit on with 60 makes the duration warn show beside the data warn.
            state("usage_settings").addProperty("TimeLimitFlag", 1);
            state("usage_settings").addProperty("TimeLimitTimes", 60);
        }
        // The page shows the new record only after its next read, so the test waits for the over
        // tips first.
        until("over plan", () -> shows(R.id.tv_usage_over_tips));
        assertEquals("3.00 GB of 2.00 GB", text(R.id.tv_usage_home_data));
        assertEquals(100, ((android.widget.ProgressBar) view(R.id.progress_usage_status)).getProgress());
        assertEquals(true, shows(R.id.iv_usage_home_warn) && shows(R.id.iv_duration_warn));
        assertEquals("3.00 MB", text(R.id.tv_roaming_data));
        assertEquals("2.00 MB", text(R.id.tv_roaming_data_down));
        assertEquals("1.00 MB", text(R.id.tv_roaming_data_up));

        synchronized (router) {
            // A plan of 0 means none: the used-of-plan text and its warnings hide, the description
            // shows instead and the bar empties.
            state("usage_settings").addProperty("MonthlyPlan", 0);
        }
        until("no plan", () -> shows(R.id.tv_usage_status_describtion));
        assertEquals(false, shows(R.id.tv_usage_home_data) || shows(R.id.tv_usage_over_tips) || shows(R.id.iv_usage_home_warn));
        assertEquals(0, ((android.widget.ProgressBar) view(R.id.progress_usage_status)).getProgress());
    }

    @Test
    public void clearsHistoryFromMoreMenu() {
        openUsage();
        click(R.id.iv_usage_more);
        click(R.id.clear_history_layout);
        // The router's HUseData is zeroed at once, but the page shows it only after its next read,
        // hence the wait.
        toasted(R.string.mw_usage_clear_history_success);
        assertEquals(0, state("usage_record").get("HUseData").getAsLong());
        until("zero usage", () -> text(R.id.tv_usage_home_data).equals("0.00 MB of 2.00 GB"));
        assertEquals("0.00 MB", text(R.id.tv_home_data_down));
        assertEquals(string(R.string.mw_usage_duration, 0, 0), text(R.id.tv_duration_time_status));
    }
}
