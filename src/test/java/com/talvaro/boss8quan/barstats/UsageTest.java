/*
 * Checks the usage screen's three tabs, each a fragment found by its tag: online users, seat rate
 * and session count. Two online sessions of different user types are added to one area of 8
 * clients, so the tabs should read 2 people, 25% and 2 sessions.
 */
package com.talvaro.boss8quan.barstats;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.OnlineActivity;

import com.talvaro.boss8quan.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The usage screen's tabs show the venue's online users, seat rate and sessions as the stand-in counts them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class UsageTest {
    @Test
    public void onlineRateAndSessions() {
        String site = Bs.newSite();
        App.server().store().add("bar_areas", Bs.obj("site_id", site, "id", "a1", "area_name", "大厅", "clients", 8));
        // Same client and area, but two user types, so two online sessions are counted.
        for (String type : new String[]{"会员", "临时卡"})
            Bs.add("bar_sessions", site, Bs.day(0), "area_id", "a1", "client", "A1", "user_type", type, "sex", "男", "hours", 2, "cost", 12, "online", 1);
        OnlineActivity a = Bs.open(OnlineActivity.class, site);
        assertEquals("2人", Bs.text(tab(a, "info"), R.id.tv_num));
        assertEquals("大厅", Bs.text(tab(a, "info"), R.id.tv_choose_area));

        a.findViewById(R.id.tv_online_rate).performClick();
        // idle runs the work queued on the main looper, so the clicked tab's fragment exists
        // before tab() looks it up.
        App.idle();
        // 25% is 2 online sessions out of the area's 8 clients.
        assertEquals("25%", Bs.text(tab(a, "rate"), R.id.tv_num));
        a.findViewById(R.id.tv_online_num).performClick();
        App.idle();
        assertEquals("2人次", Bs.text(tab(a, "num"), R.id.tv_num));
    }

    /**
     * Returns the view of the fragment added under tag; it fails with a NullPointerException if no
     * fragment has that tag yet.
     */
    static View tab(OnlineActivity a, String tag) {
        return a.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }
}
