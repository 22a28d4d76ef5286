/*
 * Tests for ExpendInfoActivity, ExpendDetailsActivity and DutyDetailsActivity, each on a fresh
 * site. The first test adds an area with two sessions from yesterday and checks the total cost and
 * the area name. It then opens the detail, clicks btn2 and checks the order of the clients. The
 * second adds a cashier with two incomes from today and expects the shift's income and the
 * cashier's user in the list.
 */
package com.talvaro.boss8quan.barstats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.DutyDetailsActivity;
import com.talvaro.boss8quan.same.view.activity.ExpendDetailsActivity;
import com.talvaro.boss8quan.same.view.activity.ExpendInfoActivity;

import com.talvaro.boss8quan.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Yesterday's consumption by area and its detail; the current shift's income per cashier. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ExpendAndDutyTest {
    @Test
    public void consumptionByAreaThenDetail() {
        String site = Bs.newSite();
        // The area is added with store().add rather than Bs.add, so it gets no time field; the
        // sessions below point to it through area_id a1.
        App.server().store().add("bar_areas", Bs.obj("site_id", site, "id", "a1", "area_name", "包间", "clients", 4));
        Bs.add("bar_sessions", site, Bs.day(1), "area_id", "a1", "client", "B-01", "hours", 1, "cost", 12);
        // Yesterday's costs of 12 and 8 give the 20.00 checked on both screens.
        Bs.add("bar_sessions", site, Bs.day(1), "area_id", "a1", "client", "B-02", "hours", 1, "cost", 8);
        ExpendInfoActivity a = Bs.open(ExpendInfoActivity.class, site);
        assertEquals("20.00", App.text(a, R.id.tv_before_cost));
        assertTrue(Bs.texts(a.findViewById(R.id.rv_list)).contains("包间"));

        a.findViewById(R.id.tv_detail_entry).performClick();
        ExpendDetailsActivity d = App.next(a, ExpendDetailsActivity.class);
        assertEquals("20.00", App.text(d, R.id.tv_cost));
        d.findViewById(R.id.btn2).performClick();
        App.idle();
        List<String> rows = Bs.texts(d.findViewById(R.id.rcv));
        // The list's texts are the failure message, so a wrong order shows what was found.
        assertTrue(rows.toString(), rows.indexOf("B-01") < rows.indexOf("B-02"));
    }

    @Test
    public void currentShiftPerCashier() {
        String site = Bs.newSite();
        // The cashier record is stored directly, with no time field; the incomes below point to it
        // by cashier name.
        App.server().store().add("bar_cashiers", Bs.obj("site_id", site, "cashier_name", "前台A", "cashier_type", 0, "shift_user", "李娜", "last_shift_time", "08:00"));
        Bs.add("bar_income", site, Bs.day(0), "kind", "网费", "pay", "现金", "money", 100, "cashier", "前台A");
        Bs.add("bar_income", site, Bs.day(0), "kind", "商品", "pay", "微信", "money", 50, "cashier", "前台A");
        DutyDetailsActivity a = Bs.open(DutyDetailsActivity.class, site);
        List<String> texts = Bs.texts(a.findViewById(R.id.rcv));
        // 100 plus 50 taken by 前台A gives the 150.00 shift income, shown next to the shift user 李娜.
        assertTrue(texts.toString(), texts.contains("当班收入") && texts.contains("150.00") && texts.contains("李娜"));
    }
}
