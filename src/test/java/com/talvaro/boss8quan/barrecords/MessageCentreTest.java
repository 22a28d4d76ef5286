/*
 * Each test logs in first, then drives MessageActivity under Robolectric. The first test seeds one
 * unread message into the server store. It checks the first row's title and the shift-bill flag,
 * then deletes that row and expects both the store record and one adapter item to be gone. The
 * second test taps the alerts shortcut and reads the toolbar title of the ShiftBillActivity that
 * opens.
 */
package com.talvaro.boss8quan.barrecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.MessageActivity;
import com.talvaro.boss8quan.same.view.activity.ShiftBillActivity;
import com.talvaro.boss8quan.testing.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message centre MeFragment opens lists the messages with the unread flags, deletes one, and opens the alerts. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {
    @Before
    public void login() {
        Br.login();
    }

    @Test
    public void messagesFlagsAndDelete() {
        // The seeded message is unread (is_read "0") and has an empty site_id; the next assertions
        // expect it in row 0 of the list.
        Br.add("messages", "id", "9902", "kind", "system", "site_id", "", "title", "停机维护", "content", "今晚维护", "message_type", "218", "is_read", "0");
        // The flag assertion below is made with haveNewMessage set to true in the starting intent.
        MessageActivity a = App.start(MessageActivity.class, new Intent().putExtra("haveNewMessage", true));
        View row = App.row(a, R.id.rcv, 0);
        assertEquals("停机维护", Br.text(row, R.id.title));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_flag_shift_bill).getVisibility());
        // The count is taken before the delete, so the check after it does not depend on how many
        // other messages the store holds.
        int rows = ((RecyclerView) a.findViewById(R.id.rcv)).getAdapter().getItemCount();
        Br.tap(row, R.id.delete);
        // The delete must reach the server store: the record with id 9902 has to be gone there,
        // not only from the screen.
        assertNull(App.server().store().find("messages", "id", "9902"));
        assertEquals(rows - 1, ((RecyclerView) a.findViewById(R.id.rcv)).getAdapter().getItemCount());
    }

    @Test
    public void alertsShortcutOpensTheAlertList() {
        MessageActivity a = App.start(MessageActivity.class, new Intent());
        App.click(a, R.id.ll_warranty_and_card);
        assertEquals("预警", App.text(App.next(a, ShiftBillActivity.class), R.id.module_main_toolbar_custom_title));
    }
}
