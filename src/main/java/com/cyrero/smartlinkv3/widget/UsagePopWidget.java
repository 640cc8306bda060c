/*
 * A pop-up menu with two rows, usage setting and clear history, that the host toggles with
 * showOrHide. A tap on either row hides the menu and then calls that row's listener. setSimEnable
 * turns the usage-setting row on or off.
 */
package com.cyrero.smartlinkv3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.cyrero.smartlinkv3.R;
import com.hiber.tools.layout.PercentLinearLayout;

public class UsagePopWidget extends RelativeLayout implements View.OnClickListener{
    private Context context;
    private View conentView;
    PercentLinearLayout m_usage_setting;
    PercentLinearLayout m_clear_history;

    public UsagePopWidget(Context context) {
        this(context, null);
    }

    public UsagePopWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UsagePopWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        conentView = inflate(context, R.layout.mw_widget_usage_pop, this);
        m_usage_setting = conentView.findViewById(R.id.usage_setting_layout);
        m_usage_setting.setOnClickListener(this);
        m_clear_history = conentView.findViewById(R.id.clear_history_layout);
        m_clear_history.setOnClickListener(this);
    }


    /**
     * GONE becomes VISIBLE, while both VISIBLE and INVISIBLE become GONE.
     */
    public void showOrHide(){
        setVisibility(getVisibility() == GONE ? VISIBLE : GONE);
    }

    /**
     * A disabled row does not deliver clicks, so with sim false only clear history reaches
     * onClick.
     */
    public void setSimEnable(boolean sim){
        m_usage_setting.setEnabled(sim);
    }

    /**
     * Dispatches on view id because both rows share this one listener; any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.usage_setting_layout) {
            setVisibility(GONE);
            getClickUsageSettingNext();
        } else if (id == R.id.clear_history_layout) {
            setVisibility(GONE);
            getClickClearRecordNext();
        }
    }

    /**
     * Optional. With no listener set, a tap on the row still hides the menu but nothing else
     * happens.
     */
    private OnUsageSettingClickListener onUsageSettingClickListener;

    public void setOnUsageSettingClickListener(OnUsageSettingClickListener onUsageSettingClickListener) {
        this.onUsageSettingClickListener = onUsageSettingClickListener;
    }

    private void getClickUsageSettingNext() {
        if (null != onUsageSettingClickListener)
            onUsageSettingClickListener.click();
    }

    public interface OnUsageSettingClickListener{
        void click();
    }

    private OnClearRecordClickLIstener onClearRecordClickLIstener;

    public void setOnClearRecordClickLIstener(OnClearRecordClickLIstener onClearRecordClickLIstener) {
        this.onClearRecordClickLIstener = onClearRecordClickLIstener;
    }

    private void getClickClearRecordNext() {
        if (null != onClearRecordClickLIstener)
            onClearRecordClickLIstener.click();
    }

    public interface OnClearRecordClickLIstener{
        void click();
    }
}
