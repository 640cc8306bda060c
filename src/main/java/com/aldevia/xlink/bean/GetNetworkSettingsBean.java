/*
 * Holds network settings as five int codes: domestic roaming and its guard, the selection mode,
 * the band and the network mode. Each is stored as given with no validation.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;

public class GetNetworkSettingsBean implements Serializable {
    /**
     * None of these constants are final, so they can be reassigned at run time and cannot serve as
     * switch case labels.
     */
    public static int OFF = 0;
    public static int ON = 1;
    public static int AUTO = 0;
    public static int MANUAL = 1;

    /**
     * Many codes share values. AUTO_MODE, ALL_BAND_GROUP, OFF and AUTO are all 0; LTE_ALL_BAND and
     * CDMA_EHRPD are both 10; LTE800 and CDMA_ONLY_SPRINT are both 11; GSM_LTE and GSM1800 are
     * both 4. An int alone therefore does not say which name applies, so decide by the field it
     * was read from.
     */
    public static int ONLY_2G = 1;
    public static int ONLY_3G_ = 2;
    public static int GSM_LTE = 4;
    public static int UMTS_LTE = 5;
    public static int WCDMA_ALL_BAND = 6;
    public static int WCDMA_900 = 7;
    public static int LTE_CDMA_EVDO_FOR_Y856 = 8;
    public static int AUTO_MODE = 0;
    public static int LTE_ALL_BAND = 10;
    public static int CDMA_EHRPD = 10;
    public static int LTE800 = 11;
    public static int CDMA_ONLY_SPRINT = 11;
    public static int LTE900 = 12;
    public static int LTE1800 = 13;
    public static int LTE2100 = 15;
    public static int LTE2600_BAND7 = 14;
    public static int WCDMA850 = 26;
    public static int WCDMA1900 = 27;
    public static int LTE700_BAND17 = 28;
    public static int LTE700_BAND28 = 29;
    public static int LTE1700_BAND4 = 30;

    public static int CDMA_BC0 = 19;
    public static int CDMA_BC1 = 20;
    public static int CDMA_BC10 = 21;


    public static int LTE850 = 16;
    public static int LTE1900 = 17;
    public static int WCDMA1800 = 8;

    public static int GSM_ALL_BAND = 1;
    public static int GSM850 = 2;
    public static int GSM900 = 3;
    public static int GSM1800 = 4;
    public static int GSM1900 = 5;
    public static int WCDMA2100 = 9;

    public static int CDMA_EVDO_FOR_Y856_SPRINT = 7;
    public static int EVDO_ONLY = 9;

    public static int ALL_BAND_GROUP = 0;
    public static int LTE_ONLY = 3;
    public static int LTE2600_BAND41 = 18;
    public static int LTE_TDD_BAND40_2300 = 24;
    public static int LTE_TDD_BAND38_2600 = 23;
    public static int LTE_TDD_BAND41_2600 = 25;
    public static int LTE_BAND25_BAND26_BAND41 = 22;

    /**
     * All five fields default to 0 until set, which equals OFF, AUTO, AUTO_MODE and
     * ALL_BAND_GROUP, so an unset bean cannot be told apart from one set to those values.
     */
    private int DomesticRoam;
    private int DomesticRoamGuard;
    private int NetselectionMode;
    private int NetworkBand;
    private int NetworkMode;

    public int getDomesticRoam() {
        return DomesticRoam;
    }

    public void setDomesticRoam(int domesticRoam) {
        DomesticRoam = domesticRoam;
    }

    public int getDomesticRoamGuard() {
        return DomesticRoamGuard;
    }

    public void setDomesticRoamGuard(int domesticRoamGuard) {
        DomesticRoamGuard = domesticRoamGuard;
    }

    public int getNetselectionMode() {
        return NetselectionMode;
    }

    public void setNetselectionMode(int netselectionMode) {
        NetselectionMode = netselectionMode;
    }

    public int getNetworkBand() {
        return NetworkBand;
    }

    public void setNetworkBand(int networkBand) {
        NetworkBand = networkBand;
    }

    public int getNetworkMode() {
        return NetworkMode;
    }

    public void setNetworkMode(int networkMode) {
        NetworkMode = networkMode;
    }
}
