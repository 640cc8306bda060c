package com.cyrero.smartlinkv3.helper;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Base of the Ed*Helper text watchers: every TextWatcher method does nothing here, so a subclass
 * overrides only the ones it needs.
 */
public abstract class EdWatcherHelper implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * The text as an int for the number fields' caps. Digits beyond int range give
     * Integer.MAX_VALUE, over every cap; other text that is not a plain int gives null.
     */
    protected static Integer toInt(CharSequence s) {
        try {
            return Integer.valueOf(String.valueOf(s));
        } catch (NumberFormatException e) {
            return TextUtils.isDigitsOnly(s) ? Integer.MAX_VALUE : null;
        }
    }
}
