/*
 * Holds usage counters: data used on the home and roaming networks, split download and upload
 * figures, and connection times. The values are taken as received and nothing here sums or
 * converts them. Most of them are longs.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;

public class GetUsageRecordBean implements Serializable {
    /**
     * Bytes used on the home network this period.
     */
    private long HUseData;
    private long HCurrUseDL;
    private int HCurrUseUL;
    private long RCurrUseDL;
    private long RCurrUseUL;
    private long RoamUseData;
    /**
     * Seconds.
     */
    private long CurrConnTimes;
    /**
     * Seconds.
     */
    private long TConnTimes;

    public long getHUseData() {
        return HUseData;
    }

    public void setHUseData(long HUseData) {
        this.HUseData = HUseData;
    }

    public long getHCurrUseDL() {
        return HCurrUseDL;
    }

    public void setHCurrUseDL(long HCurrUseDL) {
        this.HCurrUseDL = HCurrUseDL;
    }

    public int getHCurrUseUL() {
        return HCurrUseUL;
    }

    public void setHCurrUseUL(int HCurrUseUL) {
        this.HCurrUseUL = HCurrUseUL;
    }

    public long getRCurrUseDL() {
        return RCurrUseDL;
    }

    public void setRCurrUseDL(long RCurrUseDL) {
        this.RCurrUseDL = RCurrUseDL;
    }

    public long getRCurrUseUL() {
        return RCurrUseUL;
    }

    public void setRCurrUseUL(long RCurrUseUL) {
        this.RCurrUseUL = RCurrUseUL;
    }

    public long getRoamUseData() {
        return RoamUseData;
    }

    public void setRoamUseData(long RoamUseData) {
        this.RoamUseData = RoamUseData;
    }

    public long getCurrConnTimes() {
        return CurrConnTimes;
    }

    public void setCurrConnTimes(long CurrConnTimes) {
        this.CurrConnTimes = CurrConnTimes;
    }

    public long getTConnTimes() {
        return TConnTimes;
    }

    public void setTConnTimes(long TConnTimes) {
        this.TConnTimes = TConnTimes;
    }
}
