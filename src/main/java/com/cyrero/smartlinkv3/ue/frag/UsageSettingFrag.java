/*
 * Lets the user edit the data plan settings (billing day, monthly plan with an MB/GB unit, time
 * limit, auto-disconnect) and the roaming auto-disconnect switch, and sends them through
 * UsageSettingHelper. When the view is ready, the edit fields are cleared and given text watchers,
 * the unit spinner is filled, and clicks are wired. onNexts stores the usage record passed from
 * UsageFrag and fetches the current settings, whose callbacks fill the form. Done sends the whole
 * form and returns to UsageFrag on success, while toggling the roaming switch sends only that
 * value.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.helper.EdMonthPlanHelper;
import com.cyrero.smartlinkv3.helper.EdUsageBillDayHelper;
import com.cyrero.smartlinkv3.helper.EdUsageTimeHelper;
import com.cyrero.smartlinkv3.helper.UsageSettingHelper;
import com.cyrero.smartlinkv3.utils.LinkUtils;
import com.cyrero.smartlinkv3.widget.ImgSwitchWidget;
import com.cyrero.smartlinkv3.widget.LoadingWidget;
import com.aldevia.xlink.bean.GetUsageRecordBean;

import java.util.ArrayList;
import java.util.List;

public class UsageSettingFrag extends HomeBaseFrag {
    @BindView(R.id.btn_usage_setting_back)
    ImageView bnBack;
    @BindView(R.id.et_usage_setting_billing_day)
    EditText etBillDay;
    @BindView(R.id.et_usage_setting_monthly_plan)
    EditText etMonthPlan;
    @BindView(R.id.tv_usage_setting_consumption_value)
    TextView tvConsumValue;
    @BindView(R.id.spin_usage_setting_unit)
    Spinner spinUnit;
    @BindView(R.id.isw_usage_setting_time_limit)
    ImgSwitchWidget iswTimeLimit;
    @BindView(R.id.et_usage_setting_time_limit)
    EditText etTimeLimit;
    @BindView(R.id.isw_usage_setting_roaming)
    ImgSwitchWidget m_roamingDisconnectBtn;
    @BindView(R.id.isw_usage_setting_auto_disconnected)
    ImgSwitchWidget iswAutoDisconnect;
    @BindView(R.id.widget_loading)
    LoadingWidget widgetLoading;
    @BindView(R.id.tv_usage_setting_done)
    TextView tvDone;

    /**
     * The usage record handed over by UsageFrag. It stays null if onNexts receives anything else,
     * and then the consumed value is not written.
     */
    private GetUsageRecordBean getUsageRecordBean;

    public UsageSettingFrag() {
    }

    @Override
    public int onInflateLayout() {
        return R.layout.mw_frag_usage_setting;
    }

    @Override
    public void onNexts(Object object, View view, String tag) {
        super.onNexts(object, view, tag);
        if (object instanceof GetUsageRecordBean) {
            getUsageRecordBean = (GetUsageRecordBean) object;
        }
        // Runs whether or not a record arrived, so the form is refetched every time this screen is
        // reached.
        getDataFromServer();
    }

    @Override
    public boolean onBackPresss() {
        // Goes back to UsageFrag with no payload and then returns true, unlike UsageFrag, which
        // returns false.
        toFrag(getClass(), UsageFrag.class, null, false);
        return true;
    }

    @Override
    public void initViewFinish(View view) {
        super.initViewFinish(view);
        initBillingEdit();
        initMonthEdit();
        initSpinner();
        initTimeLimitEdit();
        initClick();
    }

    private void initBillingEdit() {
        etBillDay.setText("");
        // The text was just cleared, so the caret lands at position 0.
        etBillDay.setSelection(LinkUtils.getEdittext(etBillDay).length());
        etBillDay.addTextChangedListener(new EdUsageBillDayHelper(etBillDay));
    }

    private void initMonthEdit() {
        etMonthPlan.setSelection(LinkUtils.getEdittext(etMonthPlan).length());
        etMonthPlan.setText("");
        etMonthPlan.addTextChangedListener(new EdMonthPlanHelper(etMonthPlan, spinUnit) {
            @Override
            public void maxMontlyToast() {
                // The toast reads the maximum-monthly string, a colon, 1024 and the GB unit
                // string, and is shown for 2000.
                String msg = UsageSettingFrag.this.getString(R.string.mw_maximum_monthly) + ":" + 1024 + UsageSettingFrag.this.getRootString(R.string.mw_GB);
                UsageSettingFrag.this.toast(msg, 2000);
            }
        });
    }

    private void initTimeLimitEdit() {
        etTimeLimit.setText("");
        etTimeLimit.addTextChangedListener(new EdUsageTimeHelper(etTimeLimit));
    }

    private void initSpinner() {
        // Index 0 is MB and index 1 is GB. showUsageUI selects by the helper's unitSelection and
        // setUsageSettings sends the selected position, so this order must match the helper's unit
        // numbering.
        List<String> unitList = new ArrayList<>();
        unitList.add(getRootString(R.string.mw_MB));
        unitList.add(getRootString(R.string.mw_GB));
        // A field id of 0 makes ArrayAdapter treat the whole item layout as the TextView.
        ArrayAdapter<String> unitAdapter = new ArrayAdapter<>(activity, R.layout.mw_item_unit_display, 0, unitList);
        unitAdapter.setDropDownViewResource(R.layout.mw_item_unit_selection);
        spinUnit.setAdapter(unitAdapter);
    }

    private void initClick() {
        // Both switch directions send the same request, carrying the switch's selected state at
        // that moment.
        m_roamingDisconnectBtn.setTurnOnClickListener(() -> setRoamSetting());
        m_roamingDisconnectBtn.setTurnOffClickListener(() -> setRoamSetting());
        tvDone.setOnClickListener(v -> setUsageSettings());
        bnBack.setOnClickListener(v -> onBackPresss());
    }

    public void getDataFromServer() {
        UsageSettingHelper usageSettingHelper = new UsageSettingHelper();
        // These callbacks fill the form and the roaming switch; a new helper is built for each
        // fetch.
        usageSettingHelper.setOnGetUsageSettingListener((billingDay, unitSelection, montlyPlan, timeLimit, isTimeLimitEnable, autoDisableService) -> showUsageUI(billingDay, unitSelection, montlyPlan, timeLimit, isTimeLimitEnable, autoDisableService));
        usageSettingHelper.setOnGetRoamingSettingListener(isAutoDisconnect -> showRoamingAutoDisconnectBtn(isAutoDisconnect));
        usageSettingHelper.get();
    }

    private void showUsageUI(String billingDay, int unitSelection, String montlyPlan, String timeLimit, boolean isTimeLimitEnable, boolean autoDisableService) {
        etBillDay.setText(billingDay);
        // billingDay must not be null, because its length is read to put the caret at the end of
        // the loaded value.
        etBillDay.setSelection(billingDay.length());
        etMonthPlan.setText(montlyPlan);
        if (getUsageRecordBean != null) {
            // Shows the record's HUseData as formatted by LinkUtils. Without a record, the
            // consumed text keeps whatever the layout gave it.
            tvConsumValue.setText(LinkUtils.getDimecalFromB(activity, getUsageRecordBean.getHUseData()));
        }
        spinUnit.setSelection(unitSelection);
        etTimeLimit.setText(timeLimit);
        // The time-limit switch is usable only when a limit value exists. With an empty or null
        // limit it is disabled and forced off, and isTimeLimitEnable is ignored.
        if (!TextUtils.isEmpty(timeLimit)) {
            iswTimeLimit.setEnabled(true);
            iswTimeLimit.changSwitch(isTimeLimitEnable);
        } else {
            iswTimeLimit.setEnabled(false);
            iswTimeLimit.changSwitch(false);
        }
        // Enabled on every load, whatever values are received.
        iswAutoDisconnect.setEnabled(true);
        iswAutoDisconnect.changSwitch(autoDisableService);
    }

    private void showRoamingAutoDisconnectBtn(boolean isAutoDisconnect) {
        m_roamingDisconnectBtn.setEnabled(true);
        m_roamingDisconnectBtn.changSwitch(isAutoDisconnect);
    }

    private void setUsageSettings() {
        // The three texts are read as typed. The unit position and switch states are read when the
        // request is built below.
        String bill_day = LinkUtils.getEdittext(etBillDay);
        String monthlyPlan = LinkUtils.getEdittext(etMonthPlan);
        String timelimit = LinkUtils.getEdittext(etTimeLimit);
        UsageSettingHelper usageSettingHelper = new UsageSettingHelper();
        usageSettingHelper.setOnPrepareHelperListener(() -> {
            widgetLoading.setVisible();
        });
        usageSettingHelper.setOnDoneHelperListener(() -> {
            widgetLoading.setGone();
        });
        usageSettingHelper.setOnSetUsageSettingsSuccessListener(() -> {
            toast(R.string.mw_success, 2000);
            // Only on success does the screen close back to UsageFrag; a failure leaves the form
            // as it is and shows a no-connection toast.
            toFrag(getClass(), UsageFrag.class, null, false);
        });
        usageSettingHelper.setOnSetUsageSettingsFailListener(() -> toast(R.string.mw_no_connection, 2000));
        usageSettingHelper.setUsageSetting(bill_day, monthlyPlan, spinUnit.getSelectedItemPosition(), timelimit, iswTimeLimit.getSelected(), iswAutoDisconnect.getSelected());
    }

    private void setRoamSetting() {
        UsageSettingHelper usageSettingHelper = new UsageSettingHelper();
        usageSettingHelper.setOnSetRoamingSuccessListener(() -> toast(R.string.mw_success, 2000));
        usageSettingHelper.setOnSetRoamingFailListener(() -> toast(R.string.mw_no_connection, 2000));
        usageSettingHelper.setOnPrepareHelperListener(() -> {
            widgetLoading.setVisible();
        });
        usageSettingHelper.setOnDoneHelperListener(() -> {
            widgetLoading.setGone();
        });
        // Unlike setUsageSettings, a successful request here keeps this screen open.
        usageSettingHelper.setRoamingSetting(m_roamingDisconnectBtn.getSelected());
    }

    @Override
    public boolean showTab() {
        return false;
    }
}
