/*
 * Walks CheckInActivity's two fragments, info and rate. Info shows rooms in use as a total and a
 * per-channel list; tv_type switches the list to room types, and tv_right switches the total to
 * beds. Rate shows the occupancy rate, whose own tv_right changes the figure.
 */
package com.talvaro.boss8quan.hotel1;

import static com.talvaro.boss8quan.testing.App.click;
import static com.talvaro.boss8quan.testing.App.idle;
import static com.talvaro.boss8quan.testing.App.start;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.hotel.CheckInActivity;

import org.junit.Test;

/** Check-in statistics: rooms in use by channel (118) and by room type, beds (119), and the occupancy rate (151). */
public class CheckInStatsTest extends Hotel1Env {
    @Test
    public void checkInsByChannelAndTypeAndTheRate() {
        CheckInActivity checkIn = start(CheckInActivity.class, new Intent());
        View info = checkIn.getSupportFragmentManager().findFragmentByTag("info").getView();
        assertEquals("3间", text(info, R.id.tv_num));
        RecyclerView channels = info.findViewById(R.id.recycler_list);
        // Three channel rows, of which the first row's label is checked next.
        assertEquals(3, channels.getAdapter().getItemCount());
        assertEquals("携程：", text(item(info, R.id.recycler_list, 0), R.id.tv_content));

        click(checkIn, R.id.tv_type);
        assertEquals("大床房：", text(item(info, R.id.recycler_list, 0), R.id.tv_content));
        // Switching to beds changes the total's unit from 间 to 张.
        click(checkIn, R.id.tv_right);
        assertEquals("2张", text(info, R.id.tv_num));

        click(checkIn, R.id.tv_check_in_rate);
        View rate = checkIn.getSupportFragmentManager().findFragmentByTag("rate").getView();
        assertEquals("37.5%", text(rate, R.id.tv_num));
        // Clicked on the rate fragment's own view, because an activity-wide lookup of tv_right can
        // hit the info fragment's button.
        rate.findViewById(R.id.tv_right).performClick();
        idle();
        // The rate keeps one decimal place even when it is whole.
        assertEquals("50.0%", text(rate, R.id.tv_num));
    }
}
