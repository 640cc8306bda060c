/*
 * Formats router status data for the UI and wraps small Android helpers. Device type lookups read
 * the cached device name from shared preferences and pass it to SmartUtils. Byte, time, signal and
 * WLAN helpers turn bean fields into localized strings, icons or ordered lists. The date helpers
 * form one chain: transferDateForText recognizes six text layouts from RootCons, transferDate and
 * getSendTime reformat its result, and getDefaultSimpleDateFormat switches to a dotted layout when
 * the default language is Russian. Every method is static and keeps no state of its own.
 */
package com.cyrero.smartlinkv3.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.LocaleList;
import android.telephony.SmsMessage;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.bean.SMSContactBean;
import com.hiber.tools.ShareUtils;
import com.aldevia.xlink.bean.GetConnectionStateBean;
import com.aldevia.xlink.bean.GetSMSContactListBean;
import com.aldevia.xlink.bean.GetSystemStatusBean;
import com.aldevia.xlink.bean.GetWlanSettingsBean;
import com.aldevia.xlink.bean.GetWlanSettingsBean.APListBean;
import com.aldevia.xlink.utils.Logg;
import com.aldevia.xlink.utils.SmartUtils;

import java.net.NetworkInterface;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LinkUtils {
    /*调取后台接口的cacheDev*/
    public static String getCacheDev() {
        // Reads the value stored under the RootCons.deviceName key, falling back to "mw40" when
        // nothing has been saved; both device type getters below depend on this value.
        return ShareUtils.get(RootCons.deviceName, "mw40");
    }

    /*获取连接的模块版本*/
    public static int getDevType() {
        return SmartUtils.getDEVType(getCacheDev());
    }

    /*获取连接的模块网络类型*/
    public static int getDevTokenType() {
        return SmartUtils.getDevTokenType(getCacheDev());
    }


    public static String set_Hrs_Min(Context context, int h, int m) {
        // The resource string is expected to hold two format slots, filled with hours first and
        // then minutes.
        return String.format(context.getString(R.string.mw_x_hrs_x_min), h, m);
    }

    /*计算时间*/
    public static String getHrMin(Context context, GetConnectionStateBean bean) {
        // The connection time is a string of seconds. For example, "3725" gives 1 hour and 125
        // seconds, which is 2 whole minutes. Text that is not a number throws
        // NumberFormatException.
        long h = Long.parseLong(bean.getConnectionTime()) / 3600;
        long m = Long.parseLong(bean.getConnectionTime()) % 3600 / 60;
        return String.format(context.getString(R.string.mw_x_hrs_x_min), h, m);
    }


    /*计算流量*/
    public static String getUsed(Context context, GetConnectionStateBean bean) {
        // Upload and download byte counts are summed before formatting, so the result is total
        // traffic.
        return getDimecalFromB(context, bean.getUlBytes() + bean.getDlBytes());
    }

    /**
     * Chooses the largest unit whose value is at least 1. For example, 1,572,864 bytes gives 1536
     * KB, which is 1.5 MB, shown as "1.50 MB". Zero or negative input falls through to "0.00 MB".
     */
    public static String getDimecalFromB(Context context, long b) {
        float kb = 1.0F * b / 1024;
        float mb = kb / 1024;
        float gb = mb / 1024;

        if (gb >= 1) {
            return String.format("%.2f", gb) + " " + context.getString(R.string.mw_GB);
        } else if (mb >= 1) {
            return String.format("%.2f", mb) + " " + context.getString(R.string.mw_MB);
        } else if (kb > 0) {
            return String.format("%.2f", kb) + " " + context.getString(R.string.mw_KB);
        }
        return "0.00 " + context.getString(R.string.mw_MB);
    }

    /*计算信号icon*/
    public static Drawable getSignalIcon(Context context, GetSystemStatusBean bean) {
        int signalStrength = bean.getSignalStrength();

        int[] icons = new int[]{
                R.drawable.mw_signal_0,
                R.drawable.mw_signal_1,
                R.drawable.mw_signal_2,
                R.drawable.mw_signal_3,
                R.drawable.mw_signal_4,
                R.drawable.mw_signal_5
        };

        // The signal strength is used directly as an array index, so it must be in the range 0 to
        // 5; any other value throws ArrayIndexOutOfBoundsException.
        return context.getDrawable(icons[signalStrength]);

    }

    /*判断信号波段*/
    public static String getSignalBand(Context context, GetSystemStatusBean bean) {
        int mode = bean.getNetworkType();
        String mgs = "";

        // Several radio technologies share one generation label. Any type not listed here, like
        // NO_SERVER, shows the no-service text.
        switch (mode) {
            case GetSystemStatusBean.NO_SERVER:
                mgs = context.getString(R.string.mw_no_service);
                break;
            case GetSystemStatusBean.GPRS:
            case GetSystemStatusBean.EDGE:
            case GetSystemStatusBean.CDMA:
            case GetSystemStatusBean.GSM:
                mgs = context.getString(R.string.mw_2g);
                break;
            case GetSystemStatusBean.HSPA:
            case GetSystemStatusBean.HSUPA:
            case GetSystemStatusBean.UMTS:
            case GetSystemStatusBean.WCDMA:
                mgs = context.getString(R.string.mw_3g);
                break;
            case GetSystemStatusBean.HSPA_PLUS:
            case GetSystemStatusBean.DC_HSPA_PLUS:
                mgs = context.getString(R.string.mw_3g_plus);
                break;
            case GetSystemStatusBean.LTE:
                mgs = context.getString(R.string.mw_4g);
                break;
            case GetSystemStatusBean.LTE_PLUS:
                // LTE_PLUS reuses the 4G label and adds a "+" suffix instead of using a separate
                // resource.
                mgs = context.getString(R.string.mw_4g) + "+";
                break;
            default:
                mgs = context.getString(R.string.mw_no_service);
        }

        return mgs;
    }

    public static boolean isCharging(GetSystemStatusBean bean) {
        return bean.getChg_state() == GetSystemStatusBean.CHARGING;

    }


    public static String getAPPVersion(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // Looks up this app's own package to read its versionName. If the lookup fails, only
            // the bare version label is returned below.
            PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);
            String version = info.versionName;
            return context.getString(R.string.mw_version) + " " + version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return context.getString(R.string.mw_version);
    }

    public static void openWebSite(Context context, String url) {
        /*调起官网*/
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }


    /**
     * Builds the list of access points to show. In single-AP mode it holds only the first AP from
     * the list. In dual-AP mode it holds the first AP whose ID is WLAN_AP_ID_2, followed by the
     * first AP with any other ID. If the list, or either group in dual mode, is empty, get(0)
     * throws IndexOutOfBoundsException.
     */
    public static List<APListBean> getSortWlanBeans(GetWlanSettingsBean bean) {
        List<APListBean> beans = new ArrayList<>();

        /* 2: 双AP模式 */
        if (bean.getWlanAPMode() != GetWlanSettingsBean.WLAN_AP_MODE_2_5) {
            beans.add(bean.getAPList().get(0));
        } else {
            List<APListBean> b_beans = new ArrayList<>();
            List<APListBean> g_beans = new ArrayList<>();

            for (APListBean apBean : bean.getAPList()) {
                int id = apBean.getWlanAPID();
                switch (id) {
                    case GetWlanSettingsBean.WLAN_AP_ID_2:
                        b_beans.add(apBean);
                        break;
                    default:
                        g_beans.add(apBean);

                }
            }

            beans.add(b_beans.get(0));
            beans.add(g_beans.get(0));
        }
        return beans;
    }

    public static void setEtIsVisible(EditText et, boolean isvisble) {
        if (isvisble) {
            // Both cases combine TYPE_CLASS_TEXT with their password variation.
            et.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            et.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    public static String getEdittext(EditText et) {
        // Removes surrounding whitespace and then every space character inside the text. Tabs and
        // other inner whitespace are kept.
        return et.getText().toString().trim().replace(" ", "");
    }


    public static long byte2MB(long b) {
        // Integer division drops any partial megabyte, so 1,048,575 bytes gives 0.
        long mb = b / 1024 / 1024;
        return mb;
    }

    public static float byte2GB(long b) {
        // Because the bytes are first cut down to whole megabytes, 1,610,612,735 bytes gives 1535
        // MB, which is about 1.499 GB.
        return 1.0F * byte2MB(b) / 1024;
    }


    public static String getCurrentLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static List<SMSContactBean> getSMSSelfList(GetSMSContactListBean bean) {
        List<SMSContactBean> list = new ArrayList<>();
        // Wraps each contact with its long-click flag set to false, so a fresh list starts with
        // nothing selected.
        for (GetSMSContactListBean.SMSContacBean sms : bean.getSMSContactList()) {
            SMSContactBean item = new SMSContactBean();
            item.setSmscontact(sms);
            item.setLongClick(false);
            list.add(item);
        }
        return list;
    }

    /*返回日期和格式*/
    public static Date transferDateForText(String dateString) {
        Date date = null;
        String format = null;
        //yyyy-MM-dd HH:mm:ss yyyy.MM.dd HH:mm:ss dd-MM-yyyy HH:mm:ss dd/MM/yyyy HH:mm:ss yyyy/MM/dd HH:mm:ss dd.MM.yyyy HH:mm:ss
        if (dateString.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) {
            format = RootCons.DATE_FORMAT_1;
        } else if (dateString.matches("\\d{4}\\.\\d{2}\\.\\d{2} \\d{2}:\\d{2}:\\d{2}")) {
            format = RootCons.DATE_FORMAT_2;
        } else if (dateString.matches("\\d{2}-\\d{2}-\\d{4} \\d{2}:\\d{2}:\\d{2}")) {
            format = RootCons.DATE_FORMAT_3;
        } else if (dateString.matches("\\d{2}/\\d{2}/\\d{4} \\d{2}:\\d{2}:\\d{2}")) {
            format = RootCons.DATE_FORMAT_4;
        } else if (dateString.matches("\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}:\\d{2}")) {
            format = RootCons.DATE_FORMAT_5;
        } else if (dateString.matches("\\d{2}\\.\\d{2}\\.\\d{4} \\d{2}:\\d{2}:\\d{2}")) {
            format = RootCons.DATE_FORMAT_6;
        } else {
            return date;
        }
        // The string is parsed in the device's default time zone. A parse failure is printed, and
        // null is returned.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        try {
            date = formatter.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * An empty list returns the error text, and a single number is returned as it is. Two or more
     * numbers each get a trailing ";", so ["1","2"] becomes "1;2;".
     */
    public static String stitchPhone(Context context, List<String> phoneList) {
        String phonestr = "";

        if (phoneList.size() == 0) {
            return context.getString(R.string.mw_error);
        } else if (phoneList.size() == 1) {
            phonestr = phoneList.get(0);
        } else {
            StringBuilder builder = new StringBuilder();
            for (String phone : phoneList) {
                builder.append(phone);
                builder.append(";");
            }
            phonestr = builder.toString();
        }
        return phonestr;
    }

    public static String transferDate(String dateString) {
        Date date = transferDateForText(dateString);
        SimpleDateFormat formatter = null;
        String string = "";

        // Text that fails to parse yields an empty string. A date on today's calendar day shows
        // only hour and minute, and any other date shows day, month, year and time.
        if (date != null) {
            Date cur = new Date();
            int year_cur = cur.getYear();
            int month_cur = cur.getMonth();
            int date_cur = cur.getDate();
            if (year_cur == date.getYear() && month_cur == date.getMonth() && date_cur == date.getDate()) {
                formatter = new SimpleDateFormat(RootCons.HOUR_MIN_FORMAT);
            } else {
                formatter = new SimpleDateFormat(RootCons.DATE_FORMAT_7);

            }
            string = formatter.format(date);
        }
        return string;
    }

    public static String getSmsCount(java.lang.CharSequence body) {
        // For example, if 10 units are used and 150 remain, the result is "150/160": the remaining
        // count over the total capacity of the current segment.
        int[] params = SmsMessage.calculateLength(body, false);
        /* SmsMessage.calculateLength返回的是一个数组
        * [0]:所需的短信条数
        * [1]:已使用的字符个数
        * [2]:剩余的可输入的字符个数
        * */
        return params[2] + "/" + (params[1] + params[2]);
    }

    public static String getCurrentTime() {
        Date date = new Date();
        SimpleDateFormat formatter = getDefaultSimpleDateFormat();
        return formatter.format(date);
    }

    public static String getSystemLanguage() {
        String lang;
        Locale locale;
        // From Android N on, the first entry of the system locale list is used. Older versions
        // fall back to the default Locale.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = LocaleList.getDefault();
            locale = localeList.get(0);
            lang = locale.getLanguage().toLowerCase();
        } else {
            locale = Locale.getDefault();
            lang = locale.getLanguage().toLowerCase();
        }
        return lang;
    }

    /**
     * A parsed time that is already in the past is replaced by the current time. A time that is
     * now or in the future is moved 3 seconds later. For example, a future time of 12:00:00
     * becomes 12:00:03. Either result uses the default layout.
     */
    public static String getSendTime(String dateString) {
        Date date = transferDateForText(dateString);
        Date cur = new Date();
        SimpleDateFormat formatter;
        if (cur.after(date)) {
            return getCurrentTime();
        } else {
            formatter = getDefaultSimpleDateFormat();
            return formatter.format(new Date(date.getTime() + 3000));
        }
    }

    /*获取时间格式*/
    public static SimpleDateFormat getDefaultSimpleDateFormat() {
        // Russian uses the dotted yyyy.MM.dd layout, and every other language uses the dashed one.
        SimpleDateFormat formatter = new SimpleDateFormat(RootCons.DATE_FORMAT_1);
        if (isRussia()) {
            formatter = new SimpleDateFormat(RootCons.DATE_FORMAT_2);
        }
        return formatter;
    }



    /**
     * 获取手机mac地址
     * 错误返回空字符串
     */
    public static String getLocalMacAddress(Context context) {
        String macSerial = "";
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifi.getConnectionInfo();
        try {
            // Reads the hardware address of the wlan0 interface directly. Any exception, such as
            // when the interface is absent, is logged and the empty string is returned.
            NetworkInterface nif = NetworkInterface.getByName("wlan0");
            byte[] macBytes = nif.getHardwareAddress();

            if (macBytes != null && macBytes.length > 0) {
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte is written as two uppercase hex digits followed by a colon. The
                    // last colon is removed below.
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                macSerial = res1.toString();
            }
        } catch (Exception ex) {
            Logg.e("getLocalMacAddress", ex.getMessage());
        }

        return macSerial;

    }

    public static boolean isRussia() {
        boolean is = false;
        // Checks the language of the default Locale, not the system locale list that
        // getSystemLanguage reads.
        if (getCurrentLanguage().equalsIgnoreCase("ru")) {
            is = true;
        }
        return is;
    }

    public static void hideKeyBoard(Activity mActivity) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE); //强制隐藏键盘
        if (imm != null) {
            // Uses the decor view's window token, so the keyboard is hidden no matter which view
            // has focus.
            imm.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

}
