/*
 * Robolectric tests of the new-message page: input limits on the number and text fields, the cap
 * of three recipients, and the draft saved on back. compose logs in and opens the page from the
 * SMS tab, and last reads the final element of the router's Messages array to see what was sent or
 * saved.
 */
package com.cyrero.smartlinkv3;

import android.widget.EditText;

import com.cyrero.smartlinkv3.ue.frag.SmsFrag;
import com.cyrero.smartlinkv3.ue.frag.SmsNewFrag;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SmsNewTest extends AppRun {

    private void compose() {
        // Every test starts here, and it leaves SmsNewFrag showing.
        login();
        click(R.id.rl_tab_sms);
        page(SmsFrag.class);
        click(R.id.iv_sms_smsNew);
        page(SmsNewFrag.class);
    }

    /** The router's newest message. */
    private JsonObject last() {
        // reduce((a, b) -> b) keeps the last element; get() throws if Messages is empty.
        return state("sms").getAsJsonArray("Messages").asList().stream().reduce((a, b) -> b).get().getAsJsonObject();
    }

    @Test
    public void sendsTheTextAsTypedToUpToThreeNumbers() {
        compose();
        assertEquals("160/160", text(R.id.sms_cnt));
        // Typing 1, 12 and 12a in turn leaves 12, because the letter is refused and the field
        // keeps its last accepted value.
        for (String keys : new String[]{"1", "12", "12a"}) {
            type(R.id.edit_number, keys);
        }
        assertEquals("12", text(R.id.edit_number));
        // a key the number can't take, typed after a spaced number, puts back the number as last accepted
        type(R.id.edit_number, "555 0123");
        ((EditText) view(R.id.edit_number)).append("-");
        assertEquals("5550123", text(R.id.edit_number));
        // a text is cut to ten parts, and the count shows the cut text
        type(R.id.edit_content, "a".repeat(1600));
        assertEquals(1530, text(R.id.edit_content).length());
        assertEquals("0/1530", text(R.id.sms_cnt));
        type(R.id.edit_content, "{".repeat(800));
        assertEquals("{".repeat(765), text(R.id.edit_content));
        assertEquals("0/1530", text(R.id.sms_cnt));
        type(R.id.edit_number, "111;222;333;444");
        type(R.id.edit_content, "see you");
        // see you has 7 characters, which leaves 153 of 160.
        assertEquals("153/160", text(R.id.sms_cnt));
        // Four numbers joined by ; are refused with mw_three_phone_allow, and SendSms is never
        // called.
        click(R.id.send_btn);
        toasted(R.string.mw_three_phone_allow);
        assertFalse(router.methods().contains("SendSms"));

        type(R.id.edit_number, "111;222;333");
        view(R.id.send_btn).performClick();
        // The send button is disabled right after the tap; the stored message then has the text,
        // the three numbers as an array, and SMSType 2.
        assertFalse(view(R.id.send_btn).isEnabled());
        toasted(R.string.mw_sms_send_sms);
        page(SmsFrag.class);
        assertEquals("see you", last().get("SMSContent").getAsString());
        assertEquals("[\"111\",\"222\",\"333\"]", last().get("PhoneNumber").toString());
        assertEquals(2, last().get("SMSType").getAsInt());
    }

    @Test
    public void backSavesADraftOnlyFromAFilledForm() {
        compose();
        // Back from an empty form returns to SmsFrag without calling SaveSms.
        back();
        page(SmsFrag.class);
        assertFalse(router.methods().contains("SaveSms"));

        click(R.id.iv_sms_smsNew);
        page(SmsNewFrag.class);
        type(R.id.edit_number, "5550123");
        type(R.id.edit_content, "call me back");
        // With both fields filled, the page's back button saves a draft with SMSType 6 and
        // ContactId 2, the contact that 5550123 has in the detail tests.
        click(R.id.ib_newsms_back);
        toasted(R.string.mw_sms_save_draft);
        page(SmsFrag.class);
        assertEquals("call me back", last().get("SMSContent").getAsString());
        assertEquals(6, last().get("SMSType").getAsInt());
        assertEquals(2, last().get("ContactId").getAsInt());
        assertTrue(router.methods().contains("SaveSms"));
    }
}
