/*
 * Shared constants for the app: preference keys, input validation patterns and the date layouts
 * that LinkUtils uses to parse and display message times.
 */
package com.cyrero.smartlinkv3.utils;

public class RootCons {
    public static int SECURITY_MODE_DISABLE = 0;
    public static int SECURITY_MODE_WEP = 1;

    /**
     * Used as a key for cached values, not as data. LinkUtils reads the device name under
     * deviceName.
     */
    public static String deviceName = "deviceName";
    public static String guide_flag = "guide_flag";
    public static String rememberPsd = "rememberPsd";
    public static String wifiInit = "wifiInit";


    public static String[] ESPECIAL_SYMBOL = {",", "\"", ":", "&", "."};

    /**
     * Only the first character may be a hyphen, dot or space; every later character must be a word
     * character.
     */
    public static String SSID_REGEX = "^[a-zA-Z0-9-_. ]\\w*$";
    public static String LOGIN_REGEX = "^[a-zA-Z0-9-+!@$#^&*]\\w*$";
    /**
     * The first character may be +, *, #, a digit or ";"; the rest may only be digits, ";", "*" or
     * "#".
     */
    public static final String NUMBER_REG_Ex = "^([+*#\\d;]){1}(\\d|[;*#]){0,}$";

    /**
     * Formats 1 to 6 match, in order, the six patterns checked in transferDateForText.
     */
    public static String DATE_FORMAT_1 = "yyyy-MM-dd HH:mm:ss";
    public static String DATE_FORMAT_2 = "yyyy.MM.dd HH:mm:ss";
    public static String DATE_FORMAT_3 = "dd-MM-yyyy HH:mm:ss";
    public static String DATE_FORMAT_4 = "dd/MM/yyyy HH:mm:ss";
    public static String DATE_FORMAT_5 = "yyyy/MM/dd HH:mm:ss";
    public static String DATE_FORMAT_6 = "dd.MM.yyyy HH:mm:ss";

    /**
     * Used by transferDate for dates that are not on today's calendar day.
     */
    public static String DATE_FORMAT_7 = "dd/MM/yyyy HH:mm";
    public static String HOUR_MIN_FORMAT = "HH:mm";


    public static String WEBSITE_OFFICAL = "http://www.vendor.example";
    public static String HTTP = "http://";
}
