/*
 * Robolectric tests of one SMS conversation page: message order, sending a reply, and deleting the
 * conversation. open taps the list row whose tv_smsPhone matches the number, checks the title, and
 * returns the shown messages as text|date strings through messages. count tallies router messages
 * of one ContactId, and router state is reversed or emptied under the router lock before the
 * screen is checked.
 */
package com.cyrero.smartlinkv3;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyrero.smartlinkv3.ue.frag.SmsDetailFrag;
import com.cyrero.smartlinkv3.ue.frag.SmsFrag;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class SmsDetailTest extends AppRun {

    /** Taps the conversation with number on the SMS tab; returns the messages on screen, as "text|date". */
    private List<String> open(String number, int count) {
        click(R.id.rl_tab_sms);
        RecyclerView list = page(SmsFrag.class).getView().findViewById(R.id.rcv_sms);
        // Rows appear only once the list has loaded, so the lookup is retried before the tap.
        until("conversation " + number, () -> rowWith(list, number) != null);
        rowWith(list, number).performClick();
        page(SmsDetailFrag.class);
        assertEquals(number, text(R.id.tv_smsdetail_title));
        return messages(count);
    }

    /**
     * Only rows attached as children are scanned, so a row scrolled off screen is not found; the
     * method returns the clickable rl_sms area, or null.
     */
    private View rowWith(RecyclerView list, String number) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (number.equals(((TextView) row.findViewById(R.id.tv_smsPhone)).getText().toString())) {
                return row.findViewById(R.id.rl_sms);
            }
        }
        return null;
    }

    /** Waits for count messages and returns the rows on screen. */
    private List<String> messages(int count) {
        RecyclerView rcv = view(R.id.rcv_smsdetail);
        // Both the adapter count and at least one laid-out child are required; the returned list
        // holds only visible rows, which can be fewer than count.
        until(count + " messages", () -> rcv.getAdapter().getItemCount() == count && rcv.getChildCount() > 0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rcv.getChildCount(); i++) {
            View row = rcv.getChildAt(i);
            shown.add(((TextView) row.findViewById(R.id.tv_item_smsdetail_content)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.tv_item_smsdetail_date)).getText());
        }
        return shown;
    }

    /**
     * Counts the router's Messages that have this ContactId; in these tests 10086 is contact 1 and
     * 5550123 is contact 2.
     */
    private long count(int contactId) {
        return state("sms").getAsJsonArray("Messages").asList().stream()
                .filter(m -> m.getAsJsonObject().get("ContactId").getAsInt() == contactId).count();
    }

    @Test
    public void showsTheConversationOldestFirstAndSendsAReply() {
        login();
        synchronized (router) {
            // Gson's asList is a view backed by the JsonArray, so reversing it reorders the stored
            // messages in place, yet the screen still shows the oldest first.
            List<JsonElement> stored = state("sms").getAsJsonArray("Messages").asList();
            Collections.reverse(stored);
        }
        assertEquals(List.of("Welcome to Telco A|01/05/2024 09:30", "Balance|02/05/2024 10:00",
                "Your balance is 12.50|02/05/2024 10:00"), open("10086", 3));
        // The header date matches the last, newest message's date.
        assertEquals("02/05/2024 10:00", text(R.id.tv_smsdetail_date));

        type(R.id.et_smsdetail_send, "top up please");
        // The reply becomes the fourth message and is shown last; the SendSms request carries
        // PhoneNumber as a JSON array holding the one number.
        click(R.id.ib_smsdetail_send);
        toasted(R.string.mw_sms_send_sms);
        List<String> shown = messages(4);
        assertEquals("top up please", shown.get(shown.size() - 1).split("\\|")[0]);
        assertEquals(4, count(1));
        assertEquals("[\"10086\"]", router.requests().stream().filter(r -> r.get("method").getAsString().equals("SendSms"))
                .findFirst().get().getAsJsonObject("params").get("PhoneNumber").toString());
    }

    @Test
    public void deletesTheMessagesOnTheRouterAndReportsAFailedDelete() {
        login();
        open("10086", 3);
        click(R.id.iv_smsdetail_delete);
        assertEquals(string(R.string.mw_confirm_deletion), text(R.id.tv_smsdetail_delete_title));
        // After confirming, the app returns to SmsFrag and only contact 1's messages are gone;
        // contact 2 keeps its two.
        click(R.id.tv_smsdetail_detele_confirm);
        toasted(R.string.mw_sms_delete_multi_success);
        page(SmsFrag.class);
        assertEquals(0, count(1));
        assertEquals(2, count(2));

        open("5550123", 2);
        synchronized (router) {
            state("sms").add("Messages", new JsonArray());
        }
        // With Messages emptied, the delete toasts mw_could_not_delete_convesation and the page
        // stays on SmsDetailFrag.
        click(R.id.iv_smsdetail_delete);
        click(R.id.tv_smsdetail_detele_confirm);
        toasted(R.string.mw_could_not_delete_convesation);
        assertEquals(SmsDetailFrag.class, shown().getClass());
    }
}
