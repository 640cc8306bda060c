/*
 * Shows the data usage screen and refreshes it on a timer. Once the view is ready, it wires the
 * menu and pop-up clicks and turns on the inherited timer with a period of 3000. Each timer tick
 * calls updateUI, which builds a fresh UsageHelper, registers its callbacks and asks it to fetch.
 * The helper's callbacks choose between the quota-set and quota-not-set layouts and fill the
 * traffic and duration texts. The pop-up's settings and clear-history actions use whichever helper
 * the latest tick stored.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.bean.UsageBean;
import com.cyrero.smartlinkv3.helper.UsageHelper;
import com.cyrero.smartlinkv3.widget.UsagePopWidget;
import com.hiber.cons.TimerState;

public class UsageFrag extends HomeBaseFrag {
    @BindView(R.id.iv_usage_more)
    ImageView ivUsageMore;
    @BindView(R.id.iv_usage_home_warn)
    ImageView ivHomeWarn;
    @BindView(R.id.tv_usage_home_data)
    TextView tvHomeData;
    @BindView(R.id.tv_usage_status_describtion)
    TextView tvHomeDataProgressDec;
    @BindView(R.id.progress_usage_status)
    ProgressBar homeDataProgress;
    @BindView(R.id.tv_home_data_down)
    TextView tvhomeDownData;
    @BindView(R.id.tv_home_data_up)
    TextView tvhomeUpData;
    @BindView(R.id.tv_roaming_data)
    TextView tvRoamingData;
    @BindView(R.id.tv_roaming_data_down)
    TextView tvRoamingDownData;
    @BindView(R.id.tv_roaming_data_up)
    TextView tvRoamingUpData;
    @BindView(R.id.iv_duration_warn)
    ImageView ivDurationWarn;
    @BindView(R.id.tv_duration_total_time)
    TextView tvDurationTotalTime;
    @BindView(R.id.tv_duration_time_status)
    TextView tvDurationTime;
    @BindView(R.id.tv_usage_over_tips)
    TextView tvOverUsage;
    @BindView(R.id.widget_usage_setting)
    UsagePopWidget widgetUsageSetting;

    /**
     * Replaced on every timer tick. The click handlers read this field when they fire, so they see
     * the newest helper and its usage record.
     */
    private UsageHelper usageHelper;

    public UsageFrag() {
    }

    @Override
    public int onInflateLayout() {
        return R.layout.mw_frag_usage;
    }

    @Override
    public void initViewFinish(View view) {
        initClick();
        // Starts the periodic refresh; setTimerTask below is what each tick runs.
        timerState = TimerState.ON;
        timer_period = 3000;
    }

    private void initClick() {
        // Hands the helper's usage record to UsageSettingFrag, which keeps it for the
        // consumed-data text.
        widgetUsageSetting.setOnUsageSettingClickListener(() -> toFrag(getClass(), UsageSettingFrag.class, usageHelper.getUsageRecordBean(), true));
        widgetUsageSetting.setOnClearRecordClickLIstener(() -> usageHelper.clearHistory());
        ivUsageMore.setOnClickListener(v -> widgetUsageSetting.showOrHide());
    }

    @Override
    public boolean showTab() {
        return true;
    }

    @Override
    public void setTimerTask() {
        updateUI();
    }

    private void updateUI() {
        // A new helper is built on every tick, so its listeners are registered again each time,
        // before get is called with the activity.
        usageHelper = new UsageHelper();
        usageHelper.setOnSimEnableListener(isSimOn -> widgetUsageSetting.setSimEnable(isSimOn));
        usageHelper.setOnClearRecordSuccessListener(() -> toast(R.string.mw_usage_clear_history_success, 2000));
        usageHelper.setOnClearRecordFailListener(() -> toast(R.string.mw_couldnot_clear_history, 2000));
        usageHelper.setOnUsageNotSetListener(() -> showUsageNotSetUI());
        usageHelper.setOnUsageSetedListener((isOverQuota, readProgress, progressValue) -> showUsageSetedUI(isOverQuota, readProgress, progressValue));
        usageHelper.setOnUsageSettingOtherListener(bean -> showUsageOtherUI(bean));
        usageHelper.get(activity);
    }

    @Override
    public boolean onBackPresss() {
        return false;
    }

    /**
     * Quota-set layout: shows the progress text in place of the not-set description and sets the
     * bar to progressValue. The warning icon and over-usage tip appear only when isOverQuota is
     * true.
     */
    private void showUsageSetedUI(boolean isOverQuota, String readProgress, int progressValue) {
        tvHomeDataProgressDec.setVisibility(View.GONE);
        tvHomeData.setVisibility(View.VISIBLE);
        tvHomeData.setText(readProgress);
        homeDataProgress.setProgress(progressValue);
        ivHomeWarn.setVisibility(isOverQuota ? View.VISIBLE : View.GONE);
        tvOverUsage.setVisibility(isOverQuota ? View.VISIBLE : View.GONE);
    }

    /**
     * The reverse of showUsageSetedUI: hides the progress text, empties the bar and shows the
     * description, with both over-quota markers hidden.
     */
    private void showUsageNotSetUI() {
        tvHomeData.setVisibility(View.GONE);
        homeDataProgress.setProgress(0);
        tvHomeDataProgressDec.setVisibility(View.VISIBLE);
        ivHomeWarn.setVisibility(View.GONE);
        tvOverUsage.setVisibility(View.GONE);
    }

    /**
     * Fills the home and roaming up/down totals and the duration texts directly from the bean. The
     * duration warning icon follows isShowDurationWarn.
     */
    private void showUsageOtherUI(UsageBean bean) {
        tvhomeDownData.setText(bean.getHomeDwonData());
        tvhomeUpData.setText(bean.getHomeUpData());
        tvRoamingDownData.setText(bean.getRoamingDownData());
        tvRoamingUpData.setText(bean.getRoamingUpData());
        tvRoamingData.setText(bean.getRoamingData());
        tvDurationTime.setText(bean.getDurationTime());
        tvDurationTotalTime.setText(bean.getDuationTotalTime());
        ivDurationWarn.setVisibility(bean.isShowDurationWarn() ? View.VISIBLE : View.GONE);
    }
}
