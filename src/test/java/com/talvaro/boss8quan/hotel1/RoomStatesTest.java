/*
 * Opens the room-state board and walks its nested lists: area rows, then floor rows, then room
 * cells. Each level is reached through item(), which re-lays the window so that view holders
 * exist. The test then follows room 101 into its details, switches to the beds tab and opens bed
 * 301's details.
 */
package com.talvaro.boss8quan.hotel1;

import static com.talvaro.boss8quan.testing.App.click;
import static com.talvaro.boss8quan.testing.App.idle;
import static com.talvaro.boss8quan.testing.App.next;
import static com.talvaro.boss8quan.testing.App.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.hotel.BedDetailsActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.HomeDetailsActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.HomeStateActivity;

import org.junit.Test;

/** The room-state board (170) groups rooms by area and floor; an occupied room opens its details (171) with
 *  its guest; the beds tab (149), its texts not white on its white rows, opens an occupied bed (161). */
public class RoomStatesTest extends Hotel1Env {
    @Test
    public void occupiedRoomAndBedShowTheirGuests() {
        HomeStateActivity board = start(HomeStateActivity.class, new Intent());
        // The rooms tab is the fragment tagged "home"; the beds tab, used below, is the one tagged
        // "info".
        View rooms = board.getSupportFragmentManager().findFragmentByTag("home").getView();
        View area = item(rooms, R.id.rv_info, 0);
        assertEquals("主楼", text(area, R.id.tv_title));
        View floor = item(area, R.id.rcv_room, 0);
        assertEquals("1楼", text(floor, R.id.stick_tv));
        View room101 = item(floor, R.id.rv, 0);
        assertEquals("101", text(room101, R.id.tv_room));
        assertEquals("张伟", text(room101, R.id.tv_name));
        // Row 1 of the state legend carries the occupied count, 3 with the seeded records.
        assertEquals("在住 3", text(item(rooms, R.id.rv_states, 1), R.id.tv_exist));
        room101.performClick();
        idle();
        HomeDetailsActivity details = next(board, HomeDetailsActivity.class);
        assertEquals("101", text(details.getWindow().getDecorView(), R.id.tv_name2));
        // Row 1 of the details list holds the guest's name.
        View guest = item(details.getWindow().getDecorView(), R.id.rv_info, 1);
        assertEquals("张伟", text(guest, R.id.tv_value));

        // tv_right on the board switches to the beds tab.
        click(board, R.id.tv_right);
        View beds = board.getSupportFragmentManager().findFragmentByTag("info").getView();
        View bed = item(beds, R.id.rv_info, 0);
        assertEquals("刘洋", text(bed, R.id.user));
        // Checks the guest name, the room-and-bed text and a legend label in the same way.
        for (TextView t : new TextView[]{bed.findViewById(R.id.user), bed.findViewById(R.id.tv_roomAndBed),
                item(beds, R.id.rv_states, 1).findViewById(R.id.room_naem_tv)})
            assertNotEquals(Color.WHITE, t.getCurrentTextColor()); // on white rows
        bed.performClick();
        idle();
        BedDetailsActivity bedDetails = next(board, BedDetailsActivity.class);
        assertEquals("301 1号床", text(bedDetails.getWindow().getDecorView(), R.id.tv_name2));
        // An occupied bed offers its action.
        assertEquals(View.VISIBLE, bedDetails.findViewById(R.id.tv_action).getVisibility());
    }
}
