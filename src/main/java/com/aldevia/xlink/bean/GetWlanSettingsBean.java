/*
 * Describes WLAN settings as plain data. The outer object holds an AP mode, a total connection
 * count, a Wi-Fi off time and a list of APListBean entries. Each entry holds one access point's
 * isolation, status, bandwidth, channel, security and key values. Named int codes for these fields
 * are declared at the top, but no setter checks them, so any int can be stored. Both the outer and
 * the nested class extend DeepCloneBean and implement Serializable.
 */
package com.aldevia.xlink.bean;

import com.aldevia.xlink.utils.DeepCloneBean;

import java.io.Serializable;
import java.util.List;

public class GetWlanSettingsBean extends DeepCloneBean implements Serializable {
    /**
     * Codes for APListBean.SsidHidden. Each group below numbers from 0 on its own, so one number
     * means different things in different fields: 1 is SSID_HIDDEN_ENABLE, SECURITY_MODE_WEP,
     * WEP_TYPE_SHARE, AES and MHZ_40 at once.
     */
    public static final int SSID_HIDDEN_DISABLE = 0;
    public static final int SSID_HIDDEN_ENABLE = 1;

    /**
     * Codes for ApIsolation; a new entry reads 0, which is APISOLATION_DISABLE.
     */
    public static final int APISOLATION_DISABLE = 0;
    public static final int APISOLATION_ENABLE = 1;

    /**
     * Codes for the outer WlanAPMode. The values 0, 1 and 2 are numerically equal to the
     * CONS_WLAN_* values in GetWlanSupportModeBean, so a mode read from there can be stored here
     * unchanged.
     */
    public static final int WLAN_AP_MODE_2 = 0;
    public static final int WLAN_AP_MODE_5 = 1;
    public static final int WLAN_AP_MODE_2_5 = 2;

    public static final int SECURITY_MODE_DISABLE = 0;
    public static final int SECURITY_MODE_WEP = 1;
    public static final int SECURITY_MODE_WPA = 2;
    public static final int SECURITY_MODE_WPA2 = 3;
    public static final int SECURITY_MODE_WPA_WPA2 = 4;

    public static final int WEP_TYPE_OPEN = 0;
    public static final int WEP_TYPE_SHARE = 1;

    /**
     * These codes carry no group prefix. AUTO here is 2, while WMODE_AUTO below is 3, so the two
     * are not interchangeable.
     */
    public static final int TKIP = 0;
    public static final int AES = 1;
    public static final int AUTO = 2;

    public static final int WMODE_802_11B = 0;
    public static final int WMODE_802_11B_G = 1;
    public static final int WMODE_802_11B_G_N = 2;
    public static final int WMODE_AUTO = 3;

    public static final int MHZ_20 = 0;
    public static final int MHZ_40 = 1;
    public static final int MHZ_20_40 = 2;

    public static final int WLAN_AP_ID_2 = 0;
    public static final int WLAN_AP_ID_5 = 1;

    public static final int AP_STATUS_OFF = 0;
    public static final int AP_STATUS_ON = 1;

    /**
     * Only zero has a name here; any other WiFiOffTime value is kept as the raw int.
     */
    public static final int THE_TIME_FOR_SLEEP_DISABLE = 0;

    /**
     * Expected to hold a WLAN_AP_MODE_* code; a new object reads 0, which is WLAN_AP_MODE_2.
     */
    private int WlanAPMode;

    private int curr_num; //总连接数量

    public int getCurr_num() {
        return curr_num;
    }

    public void setCurr_num(int curr_num) {
        this.curr_num = curr_num;
    }

    /**
     * Reads 0 until set, which equals THE_TIME_FOR_SLEEP_DISABLE.
     */
    private int WiFiOffTime;

    public int getWlanAPMode() {
        return WlanAPMode;
    }

    public void setWlanAPMode(int wlanAPMode) {
        WlanAPMode = wlanAPMode;
    }

    public int getWiFiOffTime() {
        return WiFiOffTime;
    }

    public void setWiFiOffTime(int wiFiOffTime) {
        WiFiOffTime = wiFiOffTime;
    }

    /**
     * Null until setAPList is called, so callers that iterate it must handle that case.
     */
    private List<APListBean> APList;

    public List<APListBean> getAPList() {
        return APList;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * getAPList.
     */
    public void setAPList(List<APListBean> APList) {
        this.APList = APList;
    }

    /**
     * Static, so entries can be built without an outer GetWlanSettingsBean and placed in any
     * APList.
     */
    public static class APListBean extends DeepCloneBean implements Serializable{

        private int ApIsolation;
        private int ApStatus;
        private int Bandwidth;
        private String CountryCode;
        private int Channel;
        private int CurChannel;
        private int SecurityMode;
        /**
         * Per-entry capacity and connection count, separate from the outer curr_num; nothing here
         * keeps the outer total equal to the sum over APList.
         */
        private int max_numsta;
        private int curr_num;
        private String Ssid;
        private int SsidHidden;
        /**
         * The WEP and WPA key fields both exist on every entry, whatever SecurityMode holds, and
         * setting one does not clear the other.
         */
        private String WepKey;
        private int WepType;
        private int WlanAPID;
        private int WMode;
        private String WpaKey;
        private int WpaType;

        public int getApIsolation() {
            return ApIsolation;
        }

        public void setApIsolation(int apIsolation) {
            ApIsolation = apIsolation;
        }

        public int getApStatus() {
            return ApStatus;
        }

        public void setApStatus(int apStatus) {
            ApStatus = apStatus;
        }

        public int getBandwidth() {
            return Bandwidth;
        }

        public void setBandwidth(int bandwidth) {
            Bandwidth = bandwidth;
        }

        public int getChannel() {
            return Channel;
        }

        public void setChannel(int channel) {
            Channel = channel;
        }

        public String getCountryCode() {
            return CountryCode;
        }

        public void setCountryCode(String countryCode) {
            CountryCode = countryCode;
        }

        public int getCurChannel() {
            return CurChannel;
        }

        public void setCurChannel(int curChannel) {
            CurChannel = curChannel;
        }

        public int getCurr_num() {
            return curr_num;
        }

        public void setCurr_num(int curr_num) {
            this.curr_num = curr_num;
        }

        public int getMax_numsta() {
            return max_numsta;
        }

        public void setMax_numsta(int max_numsta) {
            this.max_numsta = max_numsta;
        }

        public int getSecurityMode() {
            return SecurityMode;
        }

        public void setSecurityMode(int securityMode) {
            SecurityMode = securityMode;
        }

        public String getSsid() {
            return Ssid;
        }

        public void setSsid(String ssid) {
            Ssid = ssid;
        }

        public int getSsidHidden() {
            return SsidHidden;
        }

        public void setSsidHidden(int ssidHidden) {
            SsidHidden = ssidHidden;
        }

        public String getWepKey() {
            return WepKey;
        }

        public void setWepKey(String wepKey) {
            WepKey = wepKey;
        }

        public int getWepType() {
            return WepType;
        }

        public void setWepType(int wepType) {
            WepType = wepType;
        }

        public int getWlanAPID() {
            return WlanAPID;
        }

        public void setWlanAPID(int wlanAPID) {
            WlanAPID = wlanAPID;
        }

        public int getWMode() {
            return WMode;
        }

        public void setWMode(int WMode) {
            this.WMode = WMode;
        }

        public String getWpaKey() {
            return WpaKey;
        }

        public void setWpaKey(String wpaKey) {
            WpaKey = wpaKey;
        }

        public int getWpaType() {
            return WpaType;
        }

        public void setWpaType(int wpaType) {
            WpaType = wpaType;
        }
        /**
         * Builds one tab-indented line per field, with string fields wrapped in single quotes so a
         * null prints as 'null'. Channel is printed before CountryCode, unlike the declaration
         * order.
         */
        @Override
        public String toString() {
            final StringBuffer sb = new StringBuffer("APListBean{");
            sb.append("\n\t").append("ApIsolation =").append(ApIsolation);
            sb.append("\n\t").append("ApStatus =").append(ApStatus);
            sb.append("\n\t").append("Bandwidth =").append(Bandwidth);
            sb.append("\n\t").append("Channel =").append(Channel);
            sb.append("\n\t").append("CountryCode ='").append(CountryCode).append('\'');
            sb.append("\n\t").append("CurChannel =").append(CurChannel);
            sb.append("\n\t").append("curr_num =").append(curr_num);
            sb.append("\n\t").append("max_numsta =").append(max_numsta);
            sb.append("\n\t").append("SecurityMode =").append(SecurityMode);
            sb.append("\n\t").append("Ssid ='").append(Ssid).append('\'');
            sb.append("\n\t").append("SsidHidden =").append(SsidHidden);
            sb.append("\n\t").append("WepKey ='").append(WepKey).append('\'');
            sb.append("\n\t").append("WepType =").append(WepType);
            sb.append("\n\t").append("WlanAPID =").append(WlanAPID);
            sb.append("\n\t").append("WMode =").append(WMode);
            sb.append("\n\t").append("WpaKey ='").append(WpaKey).append('\'');
            sb.append("\n\t").append("WpaType =").append(WpaType);
            sb.append("\n}");
            return sb.toString();
        }
    }
}
