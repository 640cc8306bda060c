/*
 * Serializable carrier of data usage and duration figures, held as preformatted strings, plus a
 * flag for showing a duration warning. Values are set either all at once through the full
 * constructor or one by one through setters. The empty constructor leaves every string null and
 * the flag false. Nothing here parses or checks the strings.
 */
package com.cyrero.smartlinkv3.bean;

import java.io.Serializable;

public class UsageBean implements Serializable {
    /**
     * Fields are package-private, so code in the same package can reach them without the
     * accessors.
     */
    String homeDwonData;
    String homeUpData;
    String roamingDownData;
    String roamingUpData;
    String roamingData;
    String durationTime;
    String duationTotalTime;
    boolean isShowDurationWarn;

    public UsageBean() {
    }

    /**
     * Arguments follow field order. Six of the eight parameters are Strings, so swapped arguments
     * still compile, for example up data passed where down data is expected.
     */
    public UsageBean(String homeDwonData, String homeUpData, String roamingDownData, String roamingUpData, String roamingData, String durationTime, String duationTotalTime, boolean isShowDurationWarn) {
        this.homeDwonData = homeDwonData;
        this.homeUpData = homeUpData;
        this.roamingDownData = roamingDownData;
        this.roamingUpData = roamingUpData;
        this.roamingData = roamingData;
        this.durationTime = durationTime;
        this.duationTotalTime = duationTotalTime;
        this.isShowDurationWarn = isShowDurationWarn;
    }

    public String getHomeDwonData() {
        return homeDwonData;
    }

    public void setHomeDwonData(String homeDwonData) {
        this.homeDwonData = homeDwonData;
    }

    public String getHomeUpData() {
        return homeUpData;
    }

    public void setHomeUpData(String homeUpData) {
        this.homeUpData = homeUpData;
    }

    public String getRoamingDownData() {
        return roamingDownData;
    }

    public void setRoamingDownData(String roamingDownData) {
        this.roamingDownData = roamingDownData;
    }

    public String getRoamingUpData() {
        return roamingUpData;
    }

    public void setRoamingUpData(String roamingUpData) {
        this.roamingUpData = roamingUpData;
    }

    public String getRoamingData() {
        return roamingData;
    }

    public void setRoamingData(String roamingData) {
        this.roamingData = roamingData;
    }

    public String getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(String durationTime) {
        this.durationTime = durationTime;
    }

    /**
     * The accessors keep the duationTotalTime spelling, so callers must use it as written.
     */
    public String getDuationTotalTime() {
        return duationTotalTime;
    }

    public void setDuationTotalTime(String duationTotalTime) {
        this.duationTotalTime = duationTotalTime;
    }

    /**
     * Follows the JavaBean is/set pattern for a boolean property named showDurationWarn.
     */
    public boolean isShowDurationWarn() {
        return isShowDurationWarn;
    }

    public void setShowDurationWarn(boolean showDurationWarn) {
        isShowDurationWarn = showDurationWarn;
    }
}
