package com.cyrero.smartlinkv3.helper;

import android.text.TextUtils;
import android.widget.EditText;

import com.cyrero.smartlinkv3.utils.LinkUtils;
import com.cyrero.smartlinkv3.utils.RootCons;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Lets through only dial-style text. Rejected input is replaced by the last accepted value.
 */
public abstract class EdNewSmsPhoneHelper extends EdWatcherHelper {

    private EditText editText;
    /**
     * Empty until the first accepted text.
     */
    private String preMatchNumber = "";

    public EdNewSmsPhoneHelper(EditText editText){
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        String str = LinkUtils.getEdittext(editText);
        String filterStr = stringFilter(str);
        // setText fires this watcher again. The second pass sees accepted text, so it makes no
        // further change. The accepted text may be shorter than the edit's start, as when the
        // field showed spaces, so the caret is kept within it.
        if(!str.equals(filterStr)){
            editText.setText(filterStr);
            editText.setSelection(Math.min(start, filterStr.length()));
        }
        onTextChanged(filterStr);
    }

    /**
     * Accepts empty text, or a leading +, *, #, digit or ';' followed by digits, ';', '*' or '#'.
     * Each ';'-separated number may be at most 20 characters. For anything else, such as "12a",
     * the previous accepted value is returned.
     */
    private String stringFilter(String str) {
        Pattern p = Pattern.compile(RootCons.NUMBER_REG_Ex);
        if (p.matcher(str).matches() || TextUtils.isEmpty(str)) {
            if (checkAllNumber(str)) {
                preMatchNumber = str;
            }
        }
        return preMatchNumber;
    }

    private boolean checkAllNumber(String str) {
        ArrayList<String> numberStrs = getNumberFromString(str);
        for (int i = 0; i < numberStrs.size(); i++) {
            if (numberStrs.get(i).length() > 20) {
                return false;
            }
        }
        return true;
    }

    private ArrayList<String> getNumberFromString(String str) {
        ArrayList<String> numberStrs;
        String target = str;
        String[] numberStr;
        if (target == null) {
            target = new String();
        }
        // split drops trailing empty strings, and empty middle parts are skipped below, so ";;"
        // yields no numbers.
        numberStr = target.split(";");
        numberStrs = new ArrayList<String>();
        for (int i = 0; i < numberStr.length; i++) {

            if (numberStr[i] != null && numberStr[i].length() != 0)
                numberStrs.add(numberStr[i]);
        }
        return numberStrs;
    }

    public abstract void onTextChanged(String phone);

}
