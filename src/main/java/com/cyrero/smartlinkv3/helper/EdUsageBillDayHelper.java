/*
 * Clamps a day typed into a text field to 1 through 31. Zero or a negative value becomes 1 and
 * anything above 31 becomes 31, while values in range and text that is not an int are left alone.
 */
package com.cyrero.smartlinkv3.helper;

import android.text.TextUtils;
import android.widget.EditText;

public class EdUsageBillDayHelper extends EdWatcherHelper {

    private EditText editText;

    public EdUsageBillDayHelper(EditText editText){
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        super.onTextChanged(charSequence, start, before, count);
        if (!TextUtils.isEmpty(String.valueOf(charSequence))) {
            // Text that is not a plain int is left as it is.
            Integer parsed = toInt(charSequence);
            if (parsed == null) return;
            int num = parsed;
            if (num < 1) {
                editText.setText("1");
            } else if (num > 31) {
                editText.setText(String.valueOf(31));
            }
        }
    }

}
