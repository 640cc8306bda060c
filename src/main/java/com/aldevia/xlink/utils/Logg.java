package com.aldevia.xlink.utils;

import android.util.Log;

public class Logg {

    /**
     * A null message (for example from Throwable.getMessage()) is logged as "null".
     */
    public static void e(String tag, String msg) {
        Log.e(String.valueOf(tag), String.valueOf(msg));
    }
}
