/*
 * Holds a snapshot of cellular network information: cell and area identifiers, operator codes and
 * names, roaming flags, band and channel data, and radio measurements. The code fields
 * NetworkType, Roaming and SignalStrength are ints read against the public constants at the top.
 * Most identifiers and measurements are Strings, so callers must parse them and handle null before
 * doing arithmetic. Getters and setters only read and write the fields, with no validation or
 * conversion.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;

public class GetNetworkInfoBean implements Serializable {
    /**
     * These constants are static but not final, so any code can reassign them, and they cannot be
     * used as switch case labels. NO_SERVER and ROAMING both hold 0, and SEARCHING and NO_ROAMING
     * both hold 1.
     */
    public static int SEARCHING = 1;
    public static int NO_SERVER = 0;
    public static int NO_SERVICE = -1;
    public static int ROAMING = 0;
    public static int NO_ROAMING = 1;

    /**
     * Network-type codes follow the NetworkType field comment, where 0 means no service and is
     * named IDLE here. The numbers are not in name order; for example, HSPA is 3 and UMTS is 5.
     */
    public static int GPRS = 1;
    public static int EDGE = 2;
    public static int UMTS = 5;
    public static int HSPA = 3;
    public static int HSUPA = 4;
    public static int IDLE = 0;
    public static int HSPA_PLUS = 6;
    public static int DC_HSPA_PLUS = 7;
    public static int LTE = 8;
    public static int LTE_PLUS = 9;
    public static int CDMA = 10;
    public static int GSM = 11;
    public static int EVDO = 12;
    public static int LTE_FDD = 13;
    public static int LTE_TDD = 14;
    public static int CDMA_EHRPD = 15;

    /**
     * The LEVEL names span 0 to 4. Nothing here clamps SignalStrength into that range or links it
     * to these names.
     */
    public static int LEVEL_4 = 4;
    public static int LEVEL_3 = 3;
    public static int LEVEL_2 = 2;
    public static int LEVEL_1 = 1;
    public static int LEVEL_0 = 0;

    /**
     * 当前小区RNC ID (WCDMA/HSPA)
     */
    private String RncId;

    /**
     * 当前小区CELL ID. (WCDMA/HSPA/LTE)
     */
    private String CellId;

    /**
     * 当前小区CGI值 [MCC+MNC+LAC+CI] (WCDMA/LTE)
     */
    private String CGI;

    /**
     * 当前信号强度
     */
    private int SignalStrength;

    /**
     * 当前PLMN码
     */
    private String PLMN;

    /**
     * PLMN关联的网络名
     */
    private String PLMN_name;

    /**
     * 当前网络名
     */
    private String NetworkName;

    /**
     * 当前网络类型 0-无服务, 1-GPRS 2-EDGE 3-HSPA 4-HSUPA 5-UMTS 6-HSPA+ 7-DC-HSPA+ 8-LTE 9-LTE+ 10-CDMA 11-GSM 12-EVDO 13-LTE-FDD 14-LTE-TDD 15-EHRPD
     */
    private int NetworkType;

    /**
     * 当前小区LAC码
     */
    private String LAC;

    /**
     * SPN名称
     */
    private String SpnName;

    /**
     * 是否处于漫游状态 0-漫游 1-非漫游
     */
    private int Roaming;

    /**
     * 当前接收信号接收信号码功率, 单位dbm. (WCDMA/HSPA)
     */
    private String RSCP;

    /**
     * 导频信号接收质量单位 db (WCDMA/HSPA)
     */
    private String EcIo;

    /**
     * 当前eNBID值(LTE)
     */
    private String eNBID;

    /**
     * 当前下行信道值(WCDMA/LTE)
     */
    private String DL_channel;

    /**
     * 当前上行信道值(WCDMA/LTE)
     */
    private String UL_channel;

    /**
     * 当前工作频段(WCDMA/LTE)
     */
    private String Band;

    /**
     * 当前工作频点(WCDMA/LTE)
     */
    private String CenterFreq;

    /**
     * 上行发送功率(WCDMA/LTE)
     */
    private String TxPWR;

    /**
     * MCC码(WCDMA/LTE)
     */
    private String mcc;

    /**
     * MNC码(WCDMA/LTE)
     */
    private String mnc;

    /**
     * 是否开启国内漫游
     */
    private int Domestic_Roaming;

    /**
     * 接收信号强度
     */
    private String RSSI;

    /**
     * 参考信号接收功率
     */
    private String RSRP;

    /**
     * 参考信号接收质量
     */
    private String RSRQ;

    /**
     * 信干噪比
     */
    private String SINR;
    /**
     * 返回LTE_state。ATTACHED:EPS注册状态, DETACHED:EPS 去注册 状态  CONNECTED：连接态   IDEL：空闲态   SEARCH_LTE:搜 索LTE 制式   SEARCH_OTHER：搜索其他制式
     */
    private String LTE_state;

    public String getBand() {
        return Band;
    }

    public void setBand(String band) {
        Band = band;
    }

    public String getCellId() {
        return CellId;
    }

    public void setCellId(String cellId) {
        CellId = cellId;
    }

    public String getCenterFreq() {
        return CenterFreq;
    }

    public void setCenterFreq(String centerFreq) {
        CenterFreq = centerFreq;
    }

    public String getCGI() {
        return CGI;
    }

    public void setCGI(String CGI) {
        this.CGI = CGI;
    }

    public String getDL_channel() {
        return DL_channel;
    }

    public void setDL_channel(String DL_channel) {
        this.DL_channel = DL_channel;
    }

    public int getDomestic_Roaming() {
        return Domestic_Roaming;
    }

    public void setDomestic_Roaming(int domestic_Roaming) {
        Domestic_Roaming = domestic_Roaming;
    }

    public String getEcIo() {
        return EcIo;
    }

    public void setEcIo(String ecIo) {
        EcIo = ecIo;
    }

    /**
     * The accessors are named getENBID/setENBID rather than after the field eNBID. Bean
     * introspection therefore sees a property called ENBID, while a field-based mapper sees eNBID.
     */
    public String getENBID() {
        return eNBID;
    }

    public void setENBID(String ENBID) {
        this.eNBID = ENBID;
    }

    public String getLAC() {
        return LAC;
    }

    public void setLAC(String LAC) {
        this.LAC = LAC;
    }

    /**
     * LTE_state is free text, and no constants exist for the states listed in its field comment,
     * so match them as strings.
     */
    public String getLTE_state() {
        return LTE_state;
    }

    public void setLTE_state(String LTE_state) {
        this.LTE_state = LTE_state;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public String getNetworkName() {
        return NetworkName;
    }

    public void setNetworkName(String networkName) {
        NetworkName = networkName;
    }

    /**
     * Compare against the type constants; an unset bean reads 0, the same as IDLE.
     */
    public int getNetworkType() {
        return NetworkType;
    }

    public void setNetworkType(int networkType) {
        NetworkType = networkType;
    }

    public String getPLMN() {
        return PLMN;
    }

    public void setPLMN(String PLMN) {
        this.PLMN = PLMN;
    }

    public String getPLMN_name() {
        return PLMN_name;
    }

    public void setPLMN_name(String PLMN_name) {
        this.PLMN_name = PLMN_name;
    }

    public String getRncId() {
        return RncId;
    }

    public void setRncId(String rncId) {
        RncId = rncId;
    }

    /**
     * Per the field comment, 0 means roaming and 1 means not roaming, matching ROAMING and
     * NO_ROAMING. The int defaults to 0, so an unset bean reads as roaming.
     */
    public int getRoaming() {
        return Roaming;
    }

    public void setRoaming(int roaming) {
        Roaming = roaming;
    }

    public String getRSCP() {
        return RSCP;
    }

    public void setRSCP(String RSCP) {
        this.RSCP = RSCP;
    }

    /**
     * RSRP, RSRQ, RSSI and SINR, like the other radio readings, are Strings; parse them as numbers
     * only after checking for null or empty text.
     */
    public String getRSRP() {
        return RSRP;
    }

    public void setRSRP(String RSRP) {
        this.RSRP = RSRP;
    }

    public String getRSRQ() {
        return RSRQ;
    }

    public void setRSRQ(String RSRQ) {
        this.RSRQ = RSRQ;
    }

    public String getRSSI() {
        return RSSI;
    }

    public void setRSSI(String RSSI) {
        this.RSSI = RSSI;
    }

    public int getSignalStrength() {
        return SignalStrength;
    }

    public void setSignalStrength(int signalStrength) {
        SignalStrength = signalStrength;
    }

    public String getSINR() {
        return SINR;
    }

    public void setSINR(String SINR) {
        this.SINR = SINR;
    }

    public String getSpnName() {
        return SpnName;
    }

    public void setSpnName(String spnName) {
        SpnName = spnName;
    }

    public String getTxPWR() {
        return TxPWR;
    }

    public void setTxPWR(String txPWR) {
        TxPWR = txPWR;
    }

    public String getUL_channel() {
        return UL_channel;
    }

    public void setUL_channel(String UL_channel) {
        this.UL_channel = UL_channel;
    }
}
