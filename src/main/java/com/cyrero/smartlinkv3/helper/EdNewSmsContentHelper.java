/*
 * Watches an SMS body field and reports its text and a remaining/capacity counter to a subclass.
 * It cuts the text back when it would need more than ten SMS parts.
 */
package com.cyrero.smartlinkv3.helper;

import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.Selection;
import android.widget.EditText;

import com.cyrero.smartlinkv3.utils.LinkUtils;

public abstract class EdNewSmsContentHelper extends EdWatcherHelper {

    private EditText editText;

    public EdNewSmsContentHelper(EditText editText){
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        String message = LinkUtils.getEdittext(editText);
        // calculateLength returns the part count, units used, units left before another part is
        // needed, and the encoding. Example: 100 plain 7-bit characters give one part with 100
        // used and 60 left, so length is "60/160".
        int[] params = SmsMessage.calculateLength(s, false);
        int messageCount = params[0];
        int unitsUsed = params[1];
        int remaining = params[2];
        int encodingCode = params[3];
        String length = remaining + "/" + (unitsUsed + remaining);
        if(messageCount > 10) {
            // Ten concatenated parts hold 1530 septets (10 × 153) or 670 UTF-16 units (10 × 67).
            // Any encoding other than 7-bit gets the 670 limit.
            int maxMessageLength = encodingCode == SmsMessage.ENCODING_7BIT ? 1530 : 670;
            // The caret is read before setText moves it, and it is later clamped to the shorter
            // text.
            int selection = Selection.getSelectionEnd(s);
            String truncated = s.toString().substring(0, Math.min(maxMessageLength, s.length()));
            // A character from the extended GSM table takes two units, so fewer characters may
            // still need more than ten parts.
            while (SmsMessage.calculateLength(truncated, false)[0] > 10) {
                truncated = truncated.substring(0, truncated.length() - 1);
            }
            editText.setText(truncated);
            Editable editable = editText.getText();
            if(selection > editable.length()) {
                selection = editable.length();
            }
            Selection.setSelection(editable, selection);
            // setText already reported the cut text and its length.
            return;
        }
        onTextChanged(message, length);
    }

    public abstract void onTextChanged(String message, String length);
}
