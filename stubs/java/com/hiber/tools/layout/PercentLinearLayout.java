// Stand-in for the outside UI framework class com.hiber.tools.layout.PercentLinearLayout, written from the app's callers.
package com.hiber.tools.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Inflated from XML only; a plain LinearLayout.
 */
public class PercentLinearLayout extends LinearLayout {

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
