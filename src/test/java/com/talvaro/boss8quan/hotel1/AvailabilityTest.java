/*
 * Opens HomeLongAgoActivity and checks its list. The list holds a header plus one entry for each
 * of this month and the next two months. The test also checks the first day's counts in the first
 * month and the header's tip.
 */
package com.talvaro.boss8quan.hotel1;

import static com.talvaro.boss8quan.testing.App.start;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.hotel.HomeLongAgoActivity;

import org.junit.Test;

/** Future availability (126): this and the next two months, each day's rooms for sale, staying and booked. */
public class AvailabilityTest extends Hotel1Env {
    @Test
    public void tonightCountsStayingAndBookedRooms() {
        HomeLongAgoActivity future = start(HomeLongAgoActivity.class, new Intent());
        View root = future.getWindow().getDecorView();
        // 1 + 3 is the header plus three months.
        assertEquals(1 + 3, ((RecyclerView) root.findViewById(R.id.recycler)).getAdapter().getItemCount());
        // Item 1 is the first month; its inner list rv holds the days, and item 0 there is
        // tonight.
        View tonight = item(item(root, R.id.recycler, 1), R.id.rv, 0);
        assertEquals("5", text(tonight, R.id.tv_total_num));
        assertEquals("2", text(tonight, R.id.tv_has_num));
        assertEquals("1", text(tonight, R.id.tv_reservation_num));
        ((RecyclerView) root.findViewById(R.id.recycler)).scrollToPosition(0); // the tip is the list's header
        assertEquals("只可查看近3个自然月的远期房量", text(item(root, R.id.recycler, 0), R.id.tv_tip));
    }
}
