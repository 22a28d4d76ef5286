/*
 * Tests for the ShiftBillActivity lists and the details they open. Site 101's row 0 opens
 * NewBillBarDetailActivity and row 1 opens BillBarDetailActivity, each showing figures with no
 * hint page over them. A shift_id of none leaves both detail screens on the network-error hint.
 * The type 1 list opens ActionDetailsActivity and marks its message read, and the type 2 list
 * deletes an alert from both the store and the adapter. The hint helper reads the first child of a
 * detail's hint container.
 */
package com.talvaro.boss8quan.barrecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.ActionActivity;
import com.talvaro.boss8quan.same.view.activity.ActionDetailsActivity;
import com.talvaro.boss8quan.same.view.activity.BillBarDetailActivity;
import com.talvaro.boss8quan.same.view.activity.NewBillBarDetailActivity;
import com.talvaro.boss8quan.same.view.activity.ShiftBillActivity;
import com.talvaro.boss8quan.testing.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Handover records open the detail of their version, notices their operation, a row can be deleted; ActionActivity sends the type ActionDetailsActivity reads. */
@RunWith(RobolectricTestRunner.class)
public class ShiftRecordsTest {
    @Before
    public void login() {
        Br.login();
    }

    private ShiftBillActivity records(Intent intent) {
        return App.start(ShiftBillActivity.class, intent);
    }

    /** The text of the hint page the detail lays over its figures in container hints, or null while the page is not shown. */
    private static String hint(Activity d, int hints) {
        // Child 0 of the container is taken as the hint page; isShown is false when that page or
        // any ancestor is not visible, and then the helper returns null.
        View page = ((ViewGroup) d.findViewById(hints)).getChildAt(0);
        return page.isShown() ? Br.text(page, R.id.text) : null;
    }

    @Test
    public void shiftRecordOpensItsDetail() {
        ShiftBillActivity a = records(new Intent().putExtra("site_id", "101"));
        View row = App.row(a, R.id.rcv, 0);
        assertEquals("李强", Br.text(row, R.id.item_sb_title));
        // Opening a row uses sy_spd_item_sb_you; the delete test below uses sy_spd_item_sb_left.
        Br.tap(row, R.id.sy_spd_item_sb_you);
        NewBillBarDetailActivity d = App.next(a, NewBillBarDetailActivity.class);
        assertEquals("1530.00", App.text(d, R.id.body_num));
        assertEquals("600.00", App.text(d, R.id.tv_second_value));
        assertTrue(d.findViewById(R.id.body_num).isShown());
        // A null hint means the page is not shown over the figures that were just checked.
        assertNull(hint(d, R.id.show_vg));
    }

    @Test
    public void olderShiftOpensTheOldDetail() {
        ShiftBillActivity a = records(new Intent().putExtra("site_id", "101"));
        Br.tap(App.row(a, R.id.rcv, 1), R.id.sy_spd_item_sb_you);
        BillBarDetailActivity d = App.next(a, BillBarDetailActivity.class);
        assertEquals("1280.50", App.text(d, R.id.bodyNum));
        assertEquals("300.00", App.text(d, R.id.tv_recharge));
        assertTrue(d.findViewById(R.id.bodyNum).isShown());
        // The old detail keeps its hint page in detail_lay, while the new one uses show_vg.
        assertNull(hint(d, R.id.detail_lay));
    }

    /** A reply that fails (no such shift) leaves both details on the hint page. */
    @Test
    public void failedDetailShowsTheHint() {
        // No shift has the id none, so the detail request fails.
        Intent none = new Intent().putExtra("site_id", "101").putExtra("shift_id", "none");
        // new Intent(none) makes a copy, so the two screens are started from separate intent
        // objects.
        BillBarDetailActivity d = App.start(BillBarDetailActivity.class, new Intent(none));
        // The expected hint text is the NETWORK_ERROR string resource.
        assertEquals(d.getString(R.string.NETWORK_ERROR), hint(d, R.id.detail_lay));
        NewBillBarDetailActivity n = App.start(NewBillBarDetailActivity.class, none);
        assertEquals(n.getString(R.string.NETWORK_ERROR), hint(n, R.id.show_vg));
    }

    @Test
    public void correctionNoticeOpensItsOperation() {
        ShiftBillActivity a = records(new Intent().putExtra("type", 1));
        View row = App.row(a, R.id.rcv, 1);
        assertEquals("充值修正", Br.text(row, R.id.item_sb_title));
        Br.tap(row, R.id.sy_spd_item_sb_you);
        ActionDetailsActivity d = App.next(a, ActionDetailsActivity.class);
        assertEquals("修正为：", App.text(d, R.id.tv_real_info_title));
        assertEquals("50.00", App.text(d, R.id.tv_real_info));
        // Message 9002 is not added by this test, so it must already be in the store; opening the
        // notice must set its is_read to "1".
        assertEquals("1", App.server().store().find("messages", "id", "9002").get("is_read").getAsString());
    }

    @Test
    public void deletedAlertLeavesTheList() {
        // The alert is unread and belongs to site 102; it is expected first in the type 2 list.
        Br.add("messages", "id", "9901", "kind", "warning", "site_id", "102", "title", "断网预警", "message_type", "216", "is_read", "0");
        ShiftBillActivity a = records(new Intent().putExtra("type", 2));
        View row = App.row(a, R.id.rcv, 0);
        int rows = ((RecyclerView) a.findViewById(R.id.rcv)).getAdapter().getItemCount();
        assertEquals("断网预警", Br.text(row, R.id.item_sb_title));
        Br.tap(row, R.id.sy_spd_item_sb_left);
        assertNull(App.server().store().find("messages", "id", "9901"));
        // One item fewer than before the tap, counted against the size taken at the start.
        assertEquals(rows - 1, ((RecyclerView) a.findViewById(R.id.rcv)).getAdapter().getItemCount());
    }

    @Test
    public void actionRecordSendsTheTypeAsText() {
        ActionActivity a = App.start(ActionActivity.class, new Intent());
        Br.tap(App.row(a, R.id.rcv, 0), R.id.tv_action_details);
        // The type has to arrive as a String: getStringExtra returns null for an int extra, and
        // then the assertion fails.
        assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("type"));
    }
}
