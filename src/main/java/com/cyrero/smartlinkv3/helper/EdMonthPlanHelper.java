/*
 * Keeps a monthly plan amount typed into a text field within range, changing the field text and
 * the unit spinner as the user types. Negative input becomes 0. A value above 1024 is rescaled
 * with the spinner moved to position 1, or, if position 1 is already selected, capped at 1024 with
 * a toast the subclass supplies.
 */
package com.cyrero.smartlinkv3.helper;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Spinner;

public abstract class EdMonthPlanHelper extends EdWatcherHelper {

    private EditText editText;
    private Spinner spinUnit;

    public EdMonthPlanHelper(EditText editText, Spinner spinUnit){
        this.editText = editText;
        this.spinUnit = spinUnit;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        super.onTextChanged(charSequence, start, before, count);
        if (!TextUtils.isEmpty(String.valueOf(charSequence))) {
            // Text that is not a plain int, such as a lone "-" or a plan read as "1.5" GB, is
            // left as it is.
            Integer parsed = toInt(charSequence);
            if (parsed == null) return;
            int num = parsed;
            if (num < 0) {
                editText.setText("0");
            } else {
                // Example with position 0 selected: 2600 gives remaining 600 and num 2, and since
                // 600 is over 500 the field becomes 3. An input of 2500 gives 2, because exactly
                // 500 rounds down. Each rewrite leaves at most 1024, so a pass that setText
                // triggers changes nothing more.
                boolean toGB = num > 1024 & spinUnit.getSelectedItemPosition() == 0;
                boolean toast = num > 1024 & spinUnit.getSelectedItemPosition() == 1;
                if(toGB) {
                    int remaining = num % 1000;
                    num = num / 1000;
                    if (remaining > 500) {
                        num++;
                    }
                    editText.setText(String.valueOf(num));
                    editText.setSelection(String.valueOf(num).length());
                    spinUnit.setSelection(1);
                } else if(toast){
                    num = 1024;
                    editText.setText(String.valueOf(num));
                    maxMontlyToast();
                }
            }
        }
    }

    public abstract void maxMontlyToast();
}
