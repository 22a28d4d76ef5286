/*
 * Lists this hotel's shifts, newest first, and opens the first one's bill. The bill's totals come
 * from its shift record. A bill for another hotel shows only when the intent also carries that
 * hotel's site_id.
 */
package com.talvaro.boss8quan.hotel2;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.hotel.HotelBillDetailsActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.ShiftBillHotelActivity;

import org.junit.Test;

/** The hotel's shift handovers (127), newest first, open their bill (128). */
public class ShiftBillTest extends Hotel2Env {
    @Test
    public void listsTheHotelsShiftsAndOpensTheBillOfOne() {
        ShiftBillHotelActivity list = start(ShiftBillHotelActivity.class);
        layout(list);
        RecyclerView rcv = list.findViewById(R.id.rcv);
        // The list holds exactly the store's shifts for SITE.
        assertEquals(where("hotelShifts", "site_id", SITE).size(), rcv.getAdapter().getItemCount());
        // The newest shift comes first.
        assertEquals("2026-12-14 20:00", text(rcv.getChildAt(0), R.id.tv_time));
        click(rcv.getChildAt(0).findViewById(R.id.tv_details));
        Intent sent = org.robolectric.Shadows.shadowOf(list).peekNextStartedActivity();
        // The bill screen is sent the shift's id.
        assertEquals("502", sent.getStringExtra("id"));
        HotelBillDetailsActivity bill = next(list, HotelBillDetailsActivity.class);
        LinearLayout top = bill.findViewById(R.id.ll_top), info = bill.findViewById(R.id.ll_info);
        // 300 + 980 room fees, 600 - 400 deposits
        assertEquals("1480.00", text(top.getChildAt(0), R.id.tv_sum));
        // Two rows of detail under the totals.
        assertEquals(2, info.getChildCount());
    }

    @Test
    public void aBillOfAnotherHotelIsNotShown() {
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HotelBillDetailsActivity.class).putExtra("id", "503");
        HotelBillDetailsActivity bill = start(HotelBillDetailsActivity.class, i);
        // Without site_id, bill 503 is looked up for H001 and nothing is shown.
        assertEquals(0, ((LinearLayout) bill.findViewById(R.id.ll_top)).getChildCount());
        i.putExtra("site_id", "H002");
        bill = start(HotelBillDetailsActivity.class, i);
        // With site_id set to H002, the same intent shows the bill's 150.00.
        assertEquals("150.00", text(((LinearLayout) bill.findViewById(R.id.ll_top)).getChildAt(0), R.id.tv_sum));
    }
}
