/*
 * Opens the price-change list, checks the second change's row, then opens its detail. The detail
 * list is a header of six fields followed by one row per night.
 */
package com.talvaro.boss8quan.hotel2;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.hotel.ChangeDetailsActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.ChangeListActivity;

import org.junit.Test;

/** The room-price changes (130) open one change (131): the room, guest and operator, then each night's old and new price. */
public class PriceChangeTest extends Hotel2Env {
    @Test
    public void opensAChangeWithItsNights() {
        ChangeListActivity list = start(ChangeListActivity.class);
        layout(list);
        RecyclerView rcv = list.findViewById(R.id.rcv);
        // Two changes for this hotel.
        assertEquals(2, rcv.getAdapter().getItemCount());
        assertEquals("8201 豪华大床房", text(rcv.getChildAt(1), R.id.tv_name));
        click(rcv.getChildAt(1).findViewById(R.id.tv_details));
        ChangeDetailsActivity details = next(list, ChangeDetailsActivity.class);
        layout(details);
        RecyclerView nights = details.findViewById(R.id.rcv);
        LinearLayout head = nights.getChildAt(0).findViewById(R.id.item_container);
        // The header's six fields, in order; field 0 is the room and field 3 the guest.
        assertEquals(6, head.getChildCount());
        assertEquals("8201", text(head.getChildAt(0), R.id.tv_value));
        assertEquals("张敏", text(head.getChildAt(3), R.id.tv_value));
        // the header, then the two nights
        assertEquals(3, nights.getAdapter().getItemCount());
        // Child 2 is the second night; its new price is 258.00.
        assertEquals("258.00", text(nights.getChildAt(2), R.id.tv_re_price));
    }
}
