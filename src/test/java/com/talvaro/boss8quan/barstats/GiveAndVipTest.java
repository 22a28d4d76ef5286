/*
 * Tests for GiveCostActivity and VipInfoActivity, each on a fresh site. Two gifts from today must
 * add up to the month's total, and a site with none hides the list and shows the first child of
 * the hint container. Three members, one of them 400 days old, must give a total of three and two
 * joined this month.
 */
package com.talvaro.boss8quan.barstats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.GiveCostActivity;
import com.talvaro.boss8quan.same.view.activity.VipInfoActivity;

import com.talvaro.boss8quan.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The month's free credit given and the members joined, as the stand-in sums them; a month with none shows the empty state. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class GiveAndVipTest {
    @Test
    public void creditGivenThisMonth() {
        String site = Bs.newSite();
        Bs.add("bar_give", site, Bs.day(0), "kind", "活动赠送", "money", 20);
        // 20 plus 30 gives the 50.00 checked both in the heading and in the list.
        Bs.add("bar_give", site, Bs.day(0), "kind", "手动赠送", "money", 30);
        GiveCostActivity a = Bs.open(GiveCostActivity.class, site);
        assertEquals("本月赠送总额：50.00元", App.text(a, R.id.tv_send_cost));
        assertTrue(Bs.texts(a.findViewById(R.id.rcv)).contains("50.00元"));
    }

    @Test
    public void noCreditGivenShowsTheEmptyState() {
        GiveCostActivity a = Bs.open(GiveCostActivity.class, Bs.newSite());
        assertEquals(View.GONE, a.findViewById(R.id.rcv).getVisibility());
        // The empty state is child 0 of the hint container, and it must be visible.
        assertEquals(View.VISIBLE, ((android.view.ViewGroup) a.findViewById(R.id.hint)).getChildAt(0).getVisibility());
    }

    @Test
    public void members() {
        String site = Bs.newSite();
        Bs.add("bar_vips", site, Bs.day(0), "name", "甲");
        Bs.add("bar_vips", site, Bs.day(0), "name", "乙");
        // 400 days back is always in an earlier month, so 丙 counts toward the total of 3 but not
        // toward the 2 added this month.
        Bs.add("bar_vips", site, Bs.day(400), "name", "丙");
        VipInfoActivity a = Bs.open(VipInfoActivity.class, site);
        assertEquals("会员总数：3人", App.text(a, R.id.tv_vip_num));
        assertEquals("本月新增：2人", App.text(a, R.id.tv_vip_num_add));
        assertTrue(Bs.texts(a.findViewById(R.id.recycler)).contains("新增2人"));
    }
}
