/*
 * Static format checks for Wi-Fi keys, used by WifiInitHelper before it reports a change. A WEP
 * key of 5 or 13 characters must be printable ASCII, and one of 10 or 26 characters must be hex. A
 * WPA key must be 8 to 63 printable ASCII characters and contain none of the strings in
 * RootCons.ESPECIAL_SYMBOL. A null or empty key fails both checks.
 */
package com.cyrero.smartlinkv3.helper;

import android.text.TextUtils;

import com.cyrero.smartlinkv3.utils.RootCons;

public class WifiPasswordHelper {

    public static boolean is_match_wep(String key) {
        if (TextUtils.isEmpty(key))
            return false;
        boolean isMatch = false;
        boolean isAsic = false;
        // The length alone picks the format. "abcde" (5 characters) is checked as printable text,
        // "0A1b2C3d4E" (10 characters) is checked as hex, and a key of length 8 is rejected at
        // once.
        switch (key.length()) {
            case 5:
                isMatch = true;
                isAsic = true;
                break;
            case 10:
                isMatch = true;
                break;
            case 13:
                isMatch = true;
                isAsic = true;
                break;
            case 26:
                isMatch = true;
                break;
            default:
                return false;

        }

        boolean isAllowed = false;
        if (isMatch) {
            if (isAsic) {
                isAllowed = isACSII(key);
            } else {
                isAllowed = isHex(key);
            }
        }
        return isAllowed;
    }

    public static boolean is_match_wpa(String key) {
        if (TextUtils.isEmpty(key))
            return false;

        boolean isLenOutOfRange = false;
        isLenOutOfRange |= key.length() < 8;
        isLenOutOfRange |= key.length() > 63;
        if (isLenOutOfRange)
            return false;

        if (!isACSII(key))
            return false;
        // This is a substring test, so a symbol entry with several characters only matches that
        // exact sequence.
        return !is_special_symbol(key);
    }

    private static boolean is_special_symbol(String key) {
        for (String symbol : RootCons.ESPECIAL_SYMBOL) {
            if (key.contains(symbol))
                return true;
        }
        return false;
    }


    /**
     * Accepts codes 32 (space) through 127 inclusive. A tab (9) or 'é' (233) makes the whole key
     * fail.
     */
    private static boolean isACSII(String str) {
        for (int i = 0; i < str.length(); i++) {
            boolean isNotAscii = false;
            isNotAscii |= str.charAt(i) < ' ';
            isNotAscii |= str.charAt(i) > 127;
            if (isNotAscii)
                return false;
        }
        return true;
    }

    private static boolean isHex(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (!isHexDigital(str.charAt(i)))
                return false;
        }
        return true;
    }

    /**
     * Both upper and lower case count as hex.
     */
    private static boolean isHexDigital(char digi) {
        char[] digiArr = new char[]{
                '0', '1', '2', '3',
                '4', '5', '6', '7',
                '8', '9', 'A', 'B',
                'C', 'D', 'E', 'F',
                'a', 'b', 'c', 'd',
                'e', 'f'
        };
        int i = 0;
        // After the loop, i is the index of the match, or the array length when there is none. For
        // example, 'g' scans all 22 entries, ends with i = 22, and returns false.
        for (i = 0; i < digiArr.length; i++) {
            if (digi == digiArr[i])
                break;
        }
        return i < digiArr.length;
    }
}
