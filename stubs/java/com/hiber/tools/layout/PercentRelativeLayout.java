// Stand-in for the outside UI framework class com.hiber.tools.layout.PercentRelativeLayout, written from the app's callers.
package com.hiber.tools.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Inflated from XML only; a plain RelativeLayout.
 */
public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
