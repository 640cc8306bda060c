// Stand-in for the outside UI framework class com.hiber.tools.ShareUtils, written from the app's callers.
package com.hiber.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the SharedPreferences file named spName (set spName before init).
 */
public class ShareUtils {

    public static String spName;
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static void set(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static void set(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static String get(String key, String def) {
        return sp.getString(key, def);
    }

    public static boolean get(String key, boolean def) {
        return sp.getBoolean(key, def);
    }
}
