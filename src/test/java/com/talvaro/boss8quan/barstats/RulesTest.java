/*
 * Pins two screen rules. The consumption ranking reverses its order when the rate header is
 * clicked. A shift id the server does not know leaves the list hidden and shows the hint's first
 * child instead. The ranking uses two areas of 4 clients each, with sessions costing 30 and 10.
 */
package com.talvaro.boss8quan.barstats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.DutyDetailsActivity;
import com.talvaro.boss8quan.same.view.activity.ExpendDetailsActivity;
import com.talvaro.boss8quan.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The rules the screens rest on: the consumption ranking turns over with the rate header; a shift the server refuses shows the error state. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class RulesTest {
    @Test
    public void rateHeaderTurnsTheRankingOver() {
        String site = Bs.newSite();
        App.server().store().add("bar_areas", Bs.obj("site_id", site, "id", "a1", "area_name", "大厅", "clients", 4));
        App.server().store().add("bar_areas", Bs.obj("site_id", site, "id", "a2", "area_name", "包间", "clients", 4));
        // Costs 30 and 10 give shares of 75% and 25%, which makes the order of the two rows easy
        // to tell apart.
        Bs.add("bar_sessions", site, Bs.day(1), "area_id", "a1", "client", "A-01", "hours", 1, "cost", 30);
        Bs.add("bar_sessions", site, Bs.day(1), "area_id", "a2", "client", "B-01", "hours", 1, "cost", 10);
        ExpendDetailsActivity d = Bs.open(ExpendDetailsActivity.class, site);
        List<String> rows = Bs.texts(d.findViewById(R.id.rcv));
        // Passing rows.toString() as the message prints the whole row list if the order check
        // fails.
        assertTrue(rows.toString(), rows.indexOf("大厅") < rows.indexOf("包间") && rows.contains("75.00%"));
        App.click(d, R.id.fl_time_on_board_flag);
        rows = Bs.texts(d.findViewById(R.id.rcv));
        // After the header click, the area that cost less comes first.
        assertTrue(rows.toString(), rows.indexOf("包间") < rows.indexOf("大厅"));
    }

    @Test
    public void unknownShiftShowsTheErrorState() {
        // is_robot is expected to switch the title, and the shift id "none" matches nothing in the
        // store.
        DutyDetailsActivity a = Bs.open(DutyDetailsActivity.class, new Intent().putExtra("site_id", Bs.newSite())
                .putExtra("is_robot", true).putExtra("shift_id", "none"));
        assertEquals("机器人收入详情", App.text(a, R.id.module_main_toolbar_custom_title));
        assertEquals(View.GONE, a.findViewById(R.id.rcv).getVisibility());
        // The error state is the hint container's first child being visible while the list is
        // GONE.
        assertEquals(View.VISIBLE, ((ViewGroup) a.findViewById(R.id.hint)).getChildAt(0).getVisibility());
    }
}
