/*
 * Holds the data plan settings: billing day, a plan size with its display unit, the data and time
 * already used, a time limit with its flag, and an auto-disconnect flag. It has the same fields as
 * SetUsageSettingsParam, so a result that was read can be copied field by field into a set
 * request.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;

public class GetUsageSettingsBean implements Serializable {
    private int BillingDay;
    /**
     * 0 MB, otherwise GB.
     */
    private int Unit;
    /**
     * Bytes.
     */
    private long MonthlyPlan;
    private long UsedData;
    private int TimeLimitFlag;
    /**
     * Minutes.
     */
    private int TimeLimitTimes;
    private long UsedTimes;
    private int AutoDisconnFlag;

    public int getBillingDay() {
        return BillingDay;
    }

    public void setBillingDay(int BillingDay) {
        this.BillingDay = BillingDay;
    }

    public int getUnit() {
        return Unit;
    }

    public void setUnit(int Unit) {
        this.Unit = Unit;
    }

    public long getMonthlyPlan() {
        return MonthlyPlan;
    }

    public void setMonthlyPlan(long MonthlyPlan) {
        this.MonthlyPlan = MonthlyPlan;
    }

    public long getUsedData() {
        return UsedData;
    }

    public void setUsedData(long UsedData) {
        this.UsedData = UsedData;
    }

    public int getTimeLimitFlag() {
        return TimeLimitFlag;
    }

    public void setTimeLimitFlag(int TimeLimitFlag) {
        this.TimeLimitFlag = TimeLimitFlag;
    }

    public int getTimeLimitTimes() {
        return TimeLimitTimes;
    }

    public void setTimeLimitTimes(int TimeLimitTimes) {
        this.TimeLimitTimes = TimeLimitTimes;
    }

    public long getUsedTimes() {
        return UsedTimes;
    }

    public void setUsedTimes(long UsedTimes) {
        this.UsedTimes = UsedTimes;
    }

    public int getAutoDisconnFlag() {
        return AutoDisconnFlag;
    }

    public void setAutoDisconnFlag(int AutoDisconnFlag) {
        this.AutoDisconnFlag = AutoDisconnFlag;
    }
}
