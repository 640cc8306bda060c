package com.cyrero.smartlinkv3.helper;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * Clamps the bill day to 1..31. For example, "45" becomes "31" and "0" becomes "1". setText
 * re-enters with an in-range value, which is left alone.
 */
public class EdUsageBillDayHelper extends EdWatcherHelper {

    private EditText editText;

    public EdUsageBillDayHelper(EditText editText){
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        super.onTextChanged(charSequence, start, before, count);
        if (!TextUtils.isEmpty(String.valueOf(charSequence))) {
            // Throws NumberFormatException for text that does not parse as an int.
            int num = Integer.valueOf(String.valueOf(charSequence));
            if (num < 1) {
                editText.setText("1");
            } else if (num > 31) {
                editText.setText(String.valueOf(31));
            }
        }
    }

}
