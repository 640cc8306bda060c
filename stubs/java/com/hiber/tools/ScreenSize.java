// Stand-in for the outside UI framework class com.hiber.tools.ScreenSize, written from the app's callers.
package com.hiber.tools;

import android.content.Context;

/**
 * The screen size in px.
 */
public class ScreenSize {

    public int height;

    public static ScreenSize getSize(Context context) {
        ScreenSize size = new ScreenSize();
        size.height = context.getResources().getDisplayMetrics().heightPixels;
        return size;
    }
}
