/*
 * Clamps an integer typed into a text field to 1 through MAX_DISCONNECT_TIME_VALUE (43200), moving
 * the caret to the end after capping at the upper bound.
 */
package com.cyrero.smartlinkv3.helper;

import android.text.TextUtils;
import android.widget.EditText;

import com.cyrero.smartlinkv3.utils.LinkUtils;

public class EdUsageTimeHelper extends EdWatcherHelper {

    private static final int MAX_DISCONNECT_TIME_VALUE = 43200;
    private EditText editText;

    public EdUsageTimeHelper(EditText editText){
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
            // The two checks are separate ifs, but no value is both at most 0 and above the
            // maximum, so each change triggers at most one rewrite. Example: 50000 becomes 43200
            // and 0 becomes 1.
            if (num <= 0) {
                editText.setText("1");
            }
            if (num > MAX_DISCONNECT_TIME_VALUE) {
                editText.setText(String.valueOf(MAX_DISCONNECT_TIME_VALUE));
                editText.setSelection(LinkUtils.getEdittext(editText).length());
            }
        }
    }

}
