/*
 * Holds one snapshot of device status: battery, charge state, connection, network type and name,
 * roaming, signal, SMS and wireless state. Each value has a plain getter and setter with no checks
 * or conversion, so any int is accepted. toString writes every field on its own tab-indented line.
 * The static int constants name code values in the groups marked by the comments above them. The
 * class never compares its fields with these constants, so callers match a field against the group
 * they expect.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;

public class GetSystemStatusBean implements Serializable {

    /**
     * Unset int fields stay 0, which equals CHARGING, NO_SERVER, ROAMING, OFF, LEVEL_0, GRADE_0,
     * DISCONNECTED and NO_SMS, so a field that was never filled reads like one of those states.
     */
    private int bat_cap;
    private int bat_level;
    private int chg_state;
    private int ConnectionStatus;
    private int Conprofileerror;
    private int curr_num;
    private int Domestic_Roaming;
    /**
     * NetworkName is the only reference field; it stays null until set, and toString then prints
     * it as 'null' in quotes.
     */
    private String NetworkName;
    private int NetworkType;
    private int Roaming;
    private int SignalStrength;
    private int SmsState;
    private int TotalConnNum;
    private int WlanState;

    public int getBat_cap() {
        return bat_cap;
    }

    public void setBat_cap(int bat_cap) {
        this.bat_cap = bat_cap;
    }

    public int getBat_level() {
        return bat_level;
    }

    public void setBat_level(int bat_level) {
        this.bat_level = bat_level;
    }

    public int getChg_state() {
        return chg_state;
    }

    public void setChg_state(int chg_state) {
        this.chg_state = chg_state;
    }

    public int getConnectionStatus() {
        return ConnectionStatus;
    }

    public void setConnectionStatus(int connectionStatus) {
        ConnectionStatus = connectionStatus;
    }

    public int getConprofileerror() {
        return Conprofileerror;
    }

    public void setConprofileerror(int conprofileerror) {
        Conprofileerror = conprofileerror;
    }

    public int getCurr_num() {
        return curr_num;
    }

    public void setCurr_num(int curr_num) {
        this.curr_num = curr_num;
    }

    public int getDomestic_Roaming() {
        return Domestic_Roaming;
    }

    public void setDomestic_Roaming(int domestic_Roaming) {
        Domestic_Roaming = domestic_Roaming;
    }

    public String getNetworkName() {
        return NetworkName;
    }

    public void setNetworkName(String networkName) {
        NetworkName = networkName;
    }

    public int getNetworkType() {
        return NetworkType;
    }

    public void setNetworkType(int networkType) {
        NetworkType = networkType;
    }

    public int getRoaming() {
        return Roaming;
    }

    public void setRoaming(int roaming) {
        Roaming = roaming;
    }

    public int getSignalStrength() {
        return SignalStrength;
    }

    public void setSignalStrength(int signalStrength) {
        SignalStrength = signalStrength;
    }

    public int getSmsState() {
        return SmsState;
    }

    public void setSmsState(int smsState) {
        SmsState = smsState;
    }

    public int getTotalConnNum() {
        return TotalConnNum;
    }

    public void setTotalConnNum(int totalConnNum) {
        TotalConnNum = totalConnNum;
    }

    public int getWlanState() {
        return WlanState;
    }

    public void setWlanState(int wlanState) {
        WlanState = wlanState;
    }

    @Override
    public String toString() {
        // Each field gets a newline and a tab before it. For bat_cap 80 and bat_level 3 the text
        // begins GetSystemStatusBean{, newline, tab, bat_cap =80, newline, tab, bat_level =3, and
        // the closing brace ends up alone on the last line.
        final StringBuffer sb = new StringBuffer("GetSystemStatusBean{");
        sb.append("\n");
        sb.append("\t").append("bat_cap =").append(bat_cap);
        sb.append("\n");
        sb.append("\t").append("bat_level =").append(bat_level);
        sb.append("\n");
        sb.append("\t").append("chg_state =").append(chg_state);
        sb.append("\n");
        sb.append("\t").append("ConnectionStatus =").append(ConnectionStatus);
        sb.append("\n");
        sb.append("\t").append("Conprofileerror =").append(Conprofileerror);
        sb.append("\n");
        sb.append("\t").append("curr_num =").append(curr_num);
        sb.append("\n");
        sb.append("\t").append("Domestic_Roaming =").append(Domestic_Roaming);
        sb.append("\n");
        // NetworkName is the only value wrapped in single quotes, which keeps leading or trailing
        // spaces in the name visible.
        sb.append("\t").append("NetworkName ='").append(NetworkName).append('\'');
        sb.append("\n");
        sb.append("\t").append("NetworkType =").append(NetworkType);
        sb.append("\n");
        sb.append("\t").append("Roaming =").append(Roaming);
        sb.append("\n");
        sb.append("\t").append("SignalStrength =").append(SignalStrength);
        sb.append("\n");
        sb.append("\t").append("SmsState =").append(SmsState);
        sb.append("\n");
        sb.append("\t").append("TotalConnNum =").append(TotalConnNum);
        sb.append("\n");
        sb.append("\t").append("WlanState =").append(WlanState);
        sb.append("\n");
        sb.append('}');
        return sb.toString();
    }

    /**
     * Charge-state codes span 0 to 5 but are declared out of numeric order. LOW_VOLT alone in this
     * group is not final, so any code may reassign it for every later reader.
     */
    public static final int ERROR_OCCUR = 3;
    public static final int CHARGE_DONE = 1;
    public static final int CHARGE_REMOVE = 2;
    public static int LOW_VOLT = 5;
    public static final int CHARGING = 0;
    public static final int CHARGING_OUT_FOR_POWER_BANK = 4;

    //0: no server,1: GPRS,2: EGDE,3: HSPA,4: HSUPA,5: UMTS,6: HSPA Plus,7: DC HSPA Plus,8: LTE, 9:LTE+,10:WCDMA,11:CDMA,12:GSM
    public static final int NO_SERVER = 0;
    public static final int GPRS = 1;
    public static final int EDGE = 2;
    public static final int HSPA = 3;
    public static final int HSUPA = 4;
    public static final int UMTS = 5;
    public static final int HSPA_PLUS = 6;
    public static final int DC_HSPA_PLUS = 7;
    public static final int LTE = 8;
    public static final int LTE_PLUS = 9;
    public static final int WCDMA = 10;
    public static final int CDMA = 11;
    public static final int GSM = 12;

    /**
     * From here to the end every constant is a non-final static, so an assignment anywhere changes
     * it for the whole program.
     */
    public static int NEW_SMS = 3; //收件箱有新短信
    public static int SMS_FULL = 1; //短信已满，需要删除旧短信收件箱才能收到新短信

    //漫游
    public static int NORAL = 2;
    /**
     * Several groups reuse the same numbers: ROAMING, OFF, LEVEL_0 and DISCONNECTED are all 0, and
     * NO, ON and CONNECTING are all 1. A bare int therefore cannot show which group it came from.
     */
    public static int ROAMING = 0;
    public static int NO = 1;

    //wifi服务状态
    public static int WPS = 2;
    public static int ON = 1;
    public static int OFF = 0;

    //signal level
    public static int LEVEL_0 = 0;
    public static int LEVEL_1 = 1;
    public static int LEVEL_2 = 2;
    public static int LEVEL_3 = 3;
    /**
     * Signal levels run from 0 to 4, five steps, and the GRADE group below repeats the same five
     * values.
     */
    public static int LEVEL_4 = 4;

    //DCD Connectstatus
    public static int GRADE_0 = 0;
    public static int GRADE_1 = 1;
    public static int GRADE_2 = 2;
    public static int GRADE_3 = 3;
    public static int GRADE_4 = 4;

    //Connect status
    public static int CONNECTED = 2;
    public static int CONNECTING = 1;
    public static int DISCONNECTED = 0;
    /**
     * DISCONNECTING is 3 although it is listed last, so these codes do not follow the order of
     * connection progress.
     */
    public static int DISCONNECTING = 3;

    //Sms State
    public static int NO_SMS = 0;
    /**
     * NO_SERVICE is the only negative constant, so it cannot be confused with the zero that an
     * unset field holds.
     */
    public static int NO_SERVICE = -1;

}
