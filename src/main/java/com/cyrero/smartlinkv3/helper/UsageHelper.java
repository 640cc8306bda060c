/*
 * Loads the usage record and usage settings from the device, turns them into display strings and
 * flags, and passes them out through listeners; it can also clear the usage history. get chains
 * two asynchronous calls: the record's success starts the settings request, and the settings
 * success builds the results and also starts a separate SIM status query. For each settings reply,
 * either the set or the not-set listener fires, then the other-data listener. The SIM enable
 * listener fires whenever its query returns. No error listener is registered for these three
 * requests, so a failed request gives no callback.
 */
package com.cyrero.smartlinkv3.helper;

import android.content.Context;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.bean.UsageBean;
import com.cyrero.smartlinkv3.utils.LinkUtils;
import com.aldevia.xlink.bean.GetUsageRecordBean;
import com.aldevia.xlink.helper.GetSimStatusHelper;
import com.aldevia.xlink.helper.GetUsageRecordHelper;
import com.aldevia.xlink.helper.GetUsageSettingsHelper;
import com.aldevia.xlink.helper.SetUsageRecordClearHelper;

public class UsageHelper {

    /**
     * Set as soon as a record arrives, before the settings reply, so getUsageRecordBean can return
     * a record whose display values have not been delivered yet.
     */
    private GetUsageRecordBean bean;
    /**
     * context is used only for string resources and size formatting, inside callbacks that run
     * after get has returned.
     */
    public void get(Context context){

        // Taken once, when get is called, and sent with the record request.
        String currentTime = LinkUtils.getCurrentTime();
        GetUsageRecordHelper recordHelper = new GetUsageRecordHelper();
        recordHelper.setOnGetUsageRecordSuccess(recordBean->{
            bean = recordBean;
            GetUsageSettingsHelper helper = new GetUsageSettingsHelper();
            helper.getUsageSetting();
            helper.setOnGetUSageSettingsSuccessListener(settingsBean -> {

                // Started alongside the usage processing, so the SIM enable callback can arrive
                // before or after the usage callbacks.
                getSimState();
                long monthlyPlan = settingsBean.getMonthlyPlan();
                int limitTimes = settingsBean.getTimeLimitTimes();
                int limitFlag = settingsBean.getTimeLimitFlag();

                long hUseData = recordBean.getHUseData();
                long rCurrUseDL = recordBean.getRCurrUseDL();
                long rCurrUseUL = recordBean.getRCurrUseUL();
                long roamData = recordBean.getRoamUseData();
                long currTimes = recordBean.getCurrConnTimes();
                long tConnTimes = recordBean.getTConnTimes();

                String limit = null;
                boolean isSeted = false;
                boolean isOverLimit = false;
                int percentUsage = 0;
                // A monthly plan of 0 counts as not set, which also keeps the percentage division
                // from dividing by zero.
                if(monthlyPlan != 0){
                    String unit = context.getString(R.string.of);
                    // Text is the used amount, the "of" string, then the plan, both sizes
                    // formatted through LinkUtils.getDimecalFromB.
                    limit = LinkUtils.getDimecalFromB(context, hUseData)+unit
                            +LinkUtils.getDimecalFromB(context, monthlyPlan);
                    // Whole-number percent, truncated and capped at 100. With 1500 used of a 1000
                    // plan it gives 150, shown as 100 while isOverLimit is true; 999 of 1000 gives
                    // 99.
                    percentUsage = (int) ((hUseData*100)/monthlyPlan);
                    if(percentUsage > 100){
                        percentUsage = 100;
                    }
                    isSeted = true;
                    isOverLimit = hUseData > monthlyPlan;
                }

                long hCurrDownload = recordBean.getHCurrUseDL();
                int hCurrUpload = recordBean.getHCurrUseUL();

                String fromHome_down = LinkUtils.getDimecalFromB(context, hCurrDownload);
                String fromHome_up = LinkUtils.getDimecalFromB(context, hCurrUpload);
                String fromRoam_down = LinkUtils.getDimecalFromB(context, rCurrUseDL);
                String fromRoam_up = LinkUtils.getDimecalFromB(context, rCurrUseUL);
                String roam = LinkUtils.getDimecalFromB(context, roamData);
                String timeFormat = context.getString(R.string.mw_usage_duration);

                // Treats the value as seconds and splits it into whole hours and leftover minutes.
                // For example, 3725 gives 1 and 2, and the last 5 seconds are dropped.
                String connTime = String.format(
                        timeFormat,
                        currTimes/3600,
                        currTimes%3600/60);

                String totalTime = String.format(
                        timeFormat,
                        tConnTimes/3600,
                        tConnTimes%3600/60);


                // limitTimes is multiplied by 60 to compare with the same seconds counter, and it
                // counts only when limitFlag is 1. For example, a limit of 30 is passed at 1801.
                boolean isOutOfTimeLimited = currTimes > limitTimes * 60 && limitFlag == 1;

                if(isSeted){
                    getUsageSetedNext(isOverLimit, limit, percentUsage);
                }else{
                    getNotSetNext();
                }
                UsageBean usageBean = new UsageBean(fromHome_down, fromHome_up, fromRoam_down, fromRoam_up, roam, connTime, totalTime, isOutOfTimeLimited);

                // Sent on every settings reply, after the set or not-set callback, whether or not
                // a plan is set.
                getUsageOtherDataNext(usageBean);
            });
        });
        recordHelper.getUsageRecord(currentTime);
    }


    /**
     * A SIM state of 7 reports true and any other state false. A failed status query reports
     * nothing.
     */
    private void getSimState(){
        GetSimStatusHelper helper = new GetSimStatusHelper();
        helper.setOnGetSimStatusSuccessListener(bean->{
            if(bean.getSIMState() == 7){
                getSimEnableNext(true);
            }else{
                getSimEnableNext(false);
            }
        });
        helper.get();
    }


    /**
     * Clears the history stamped with the current time. Success and failure each fire their own
     * listener.
     */
    public void clearHistory(){
        SetUsageRecordClearHelper helper = new SetUsageRecordClearHelper();
        helper.setOnSetUsageRecordClearSuccessListener(()->{
            getClearSuccessNext();
        });
        helper.setOnNormalErrorListener(()->{
            getClearFailNext();
        });
        helper.setUsageRecordClear(LinkUtils.getCurrentTime());
    }

    /**
     * Returns the last record received by get, or null before the first one arrives.
     */
    public GetUsageRecordBean getUsageRecordBean(){
        return bean;
    }


    private OnGetUsageSettingSuccessListener onGetUsageSettingSuccessListener;
    public interface OnGetUsageSettingSuccessListener {
        void successs(boolean seted, boolean isOverLimit, String limit, int percent,
                      String fromHomeUp, String fromHomeDown,
                      String fromRoamUp, String fromRoamDown,
                      String roamData, String  connTime, String totalConnTime, boolean isOutOfTimeLimited);
    }
    public void setOnGetUsageSettingSuccessListener(OnGetUsageSettingSuccessListener onGetUsageSettingSuccessListener) {
        this.onGetUsageSettingSuccessListener = onGetUsageSettingSuccessListener;
    }
    private void getUsageSettingNext(boolean seted, boolean isOverLimit, String limit, int percent,
                                    String fromHomeUp, String fromHomeDown,
                                    String fromRoamUp, String fromRoamDown,
                                    String roamData, String  connTime, String totalConnTime, boolean isOutOfTimeLimited){
        if(onGetUsageSettingSuccessListener != null){
            onGetUsageSettingSuccessListener.successs(seted, isOverLimit, limit, percent,
                    fromHomeUp, fromHomeDown,
                    fromRoamUp, fromRoamDown,
                    roamData, connTime, totalConnTime, isOutOfTimeLimited);
        }
    }



    private OnUsageNotSetListener onUsageNotSetListener;
    public interface OnUsageNotSetListener {
        void notSet();
    }
    public void setOnUsageNotSetListener(OnUsageNotSetListener onUsageNotSetListener) {
        this.onUsageNotSetListener = onUsageNotSetListener;
    }
    private void getNotSetNext(){
        if(onUsageNotSetListener != null){
            onUsageNotSetListener.notSet();
        }
    }


    /**
     * Fires only when the monthly plan is non-zero, with the capped percent and the limit text
     * built in get.
     */
    private OnUsageSetedListener onUsageSetedListener;
    public interface OnUsageSetedListener {
        void seted(boolean isOverLimit, String limit, int percent);
    }
    public void setOnUsageSetedListener(OnUsageSetedListener onUsageSetedListener) {
        this.onUsageSetedListener = onUsageSetedListener;
    }
    private void getUsageSetedNext(boolean isOverLimit, String messageShow, int percent){
        if(onUsageSetedListener != null){
            onUsageSetedListener.seted(isOverLimit, messageShow, percent);
        }
    }


    private OnUsageSettingOtherListener onUsageSettingOtherListener;
    public interface OnUsageSettingOtherListener {
        void otherData(UsageBean bean);
    }
    public void setOnUsageSettingOtherListener(OnUsageSettingOtherListener onGetUsageSettingOtherDataListener) {
        this.onUsageSettingOtherListener = onGetUsageSettingOtherDataListener;
    }
    private void getUsageOtherDataNext(UsageBean bean){
        if(onUsageSettingOtherListener != null){
            onUsageSettingOtherListener.otherData(bean);
        }
    }



    private OnSimEnableListener onSimEnableListener;
    public interface OnSimEnableListener {
        void enable(boolean enable);
    }
    public void setOnSimEnableListener(OnSimEnableListener onSimEnableListener) {
        this.onSimEnableListener = onSimEnableListener;
    }
    private void getSimEnableNext(boolean enable){
        if(onSimEnableListener != null){
            onSimEnableListener.enable(enable);
        }
    }



    private OnClearRecordSuccessListener onClearRecordSuccessListener;
    public interface OnClearRecordSuccessListener {
        void success();
    }
    public void setOnClearRecordSuccessListener(OnClearRecordSuccessListener onClearRecordSuccessListener) {
        this.onClearRecordSuccessListener = onClearRecordSuccessListener;
    }
    private void getClearSuccessNext(){
        if(onClearRecordSuccessListener != null){
            onClearRecordSuccessListener.success();
        }
    }


    private OnClearRecordFailListener onClearRecordFailListener;
    public interface OnClearRecordFailListener {
        void fail();
    }
    public void setOnClearRecordFailListener(OnClearRecordFailListener onClearRecordFailListener) {
        this.onClearRecordFailListener = onClearRecordFailListener;
    }
    private void getClearFailNext(){
        if(onClearRecordFailListener != null){
            onClearRecordFailListener.fail();
        }
    }
}
