/*
 * Robolectric tests of the SMS conversation list: one row per contact, the unavailable and empty
 * states, and deleting a conversation by long press. openSms logs in, opens the SMS tab and waits
 * for two rows. row flattens a row's phone, count, last text, date and unread dot into one
 * pipe-separated string for comparison.
 */
package com.cyrero.smartlinkv3;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyrero.smartlinkv3.ue.frag.SmsFrag;
import com.cyrero.smartlinkv3.ue.frag.SmsNewFrag;
import com.google.gson.JsonArray;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SmsTest extends AppRun {

    private RecyclerView openSms() {
        login();
        click(R.id.rl_tab_sms);
        page(SmsFrag.class);
        RecyclerView rcv = view(R.id.rcv_sms);
        // The stored messages group into exactly two conversations.
        until("two conversations", () -> rcv.getChildCount() == 2);
        return rcv;
    }

    /** Phone, count, last text, date and unread dot of a row. */
    private String row(RecyclerView rcv, int i) {
        View row = rcv.getChildAt(i);
        int[] ids = {R.id.tv_smsPhone, R.id.tv_smsCount, R.id.tv_smsContent, R.id.tv_smsDate};
        StringBuilder b = new StringBuilder();
        for (int id : ids) {
            b.append(((TextView) row.findViewById(id)).getText()).append('|');
        }
        // The last field reads dot only when iv_smsPoint is VISIBLE; GONE and INVISIBLE both give
        // -.
        return b.append(row.findViewById(R.id.iv_smsPoint).getVisibility() == View.VISIBLE ? "dot" : "-").toString();
    }

    private JsonArray messages() {
        return state("sms").getAsJsonArray("Messages");
    }

    @Test
    public void listsConversationsNewestFirstAndFollowsTheRouterOnEachTick() {
        RecyclerView rcv = openSms();
        // The newest conversation comes first: 5550123 with 2 messages and no dot, then 10086 with
        // 3 messages and an unread dot.
        assertEquals("5550123|2|OK|03/05/2024 17:46|-", row(rcv, 0));
        assertEquals("10086|3|Your balance is 12.50|02/05/2024 10:00|dot", row(rcv, 1));

        synchronized (router) {
            // With the sms section's State at 1, the page shows mw_sms_unavailable and hides the
            // list; State 0 brings the list back.
            state("sms").addProperty("State", 1);
        }
        until("unavailable", () -> text(R.id.tv_sms_no_sms).equals(string(R.string.mw_sms_unavailable))
                && rcv.getVisibility() == View.GONE);
        // once the SIM is readable again and the list is back, a new message opens
        synchronized (router) {
            state("sms").addProperty("State", 0);
        }
        until("list again", () -> rcv.getVisibility() == View.VISIBLE);
        click(R.id.iv_sms_smsNew);
        page(SmsNewFrag.class);
        back();
        page(SmsFrag.class);
        synchronized (router) {
            // An empty Messages array shows mw_no_sms in the same tv_sms_no_sms view.
            state("sms").add("Messages", new JsonArray());
        }
        until("no sms", () -> view(R.id.tv_sms_no_sms).getVisibility() == View.VISIBLE);
        assertEquals(string(R.string.mw_no_sms), text(R.id.tv_sms_no_sms));
    }

    @Test
    public void longPressDeletesTheConversationOnConfirmOnly() {
        RecyclerView rcv = openSms();
        rcv.getChildAt(0).findViewById(R.id.rl_sms).performLongClick();
        assertEquals(View.VISIBLE, view(R.id.sdw_sms_delete).getVisibility());
        assertEquals(string(R.string.mw_delete_chat_history), text(R.id.tv_smsdetail_delete_content));
        // Cancel hides sdw_sms_delete, and six seconds later all five messages and both rows are
        // still there.
        click(R.id.tv_smsdetail_detele_cancel);
        assertEquals(View.GONE, view(R.id.sdw_sms_delete).getVisibility());
        run(6000);
        assertEquals(5, messages().size());
        assertEquals(2, rcv.getChildCount());

        rcv.getChildAt(0).findViewById(R.id.rl_sms).performLongClick();
        // Confirming removes contact 2's two messages on the router, taking the count from 5 to 3
        // and leaving only ContactId 1 in a single row.
        click(R.id.tv_smsdetail_detele_confirm);
        toasted(R.string.mw_sms_delete_multi_success);
        assertEquals(3, messages().size());
        messages().forEach(m -> assertEquals(1, m.getAsJsonObject().get("ContactId").getAsInt()));
        until("one conversation left", () -> rcv.getChildCount() == 1);
        assertEquals("10086|3|Your balance is 12.50|02/05/2024 10:00|dot", row(rcv, 0));
    }
}
