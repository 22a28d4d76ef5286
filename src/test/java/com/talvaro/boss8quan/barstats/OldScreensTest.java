/*
 * Drives the older stats screens under Robolectric, each started with an Intent carrying a
 * BarInfoBean whose code is a fresh site id. Each test first writes rows into the shared server
 * store through Bs and App.server(), then opens a screen and reads the text, chart or list it
 * shows. The totals the assertions expect follow from those rows.
 */
package com.talvaro.boss8quan.barstats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BarInfoBean;
import com.talvaro.boss8quan.same.view.activity.BillActivity;
import com.talvaro.boss8quan.same.view.activity.BillInComeDetailActivity;
import com.talvaro.boss8quan.same.view.activity.ComputerActivity;
import com.talvaro.boss8quan.same.view.activity.DutyDetailActivity;
import com.talvaro.boss8quan.same.view.activity.UpperActivity;
import com.talvaro.boss8quan.same.view.activity.YestDayIncomeActivity;

import com.talvaro.boss8quan.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The other version's usage, business-income and shift-income screens, started with the BarInfoBean they read. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class OldScreensTest {
    /**
     * Wraps a site id in the "barInfo" extra these screens read, with only the code field set.
     */
    static Intent bar(String site) {
        BarInfoBean b = new BarInfoBean();
        b.code = site;
        return new Intent().putExtra("barInfo", b);
    }

    /**
     * One area of 8 clients and one online member session, so the usage screens have a known total
     * and online count.
     */
    static String usageSite() {
        String site = Bs.newSite();
        App.server().store().add("bar_areas", Bs.obj("site_id", site, "id", "a1", "area_name", "大厅", "clients", 8));
        Bs.add("bar_sessions", site, Bs.day(0), "area_id", "a1", "client", "A1", "user_type", "会员", "sex", "女", "hours", 2, "cost", 12, "online", 1);
        return site;
    }

    @Test
    public void computerAndUpper() {
        String site = usageSite();
        ComputerActivity c = Bs.open(ComputerActivity.class, bar(site));
        // 8 is the area's clients value and 1 is the single session marked online.
        assertEquals("(全部)总机器8台，在线1台", App.text(c, R.id.computer_detail));
        // Expects a row counting the one session whose user_type is 会员.
        assertTrue(Bs.texts(c.findViewById(R.id.computer_recycler)).contains("会员1人"));

        UpperActivity u = Bs.open(UpperActivity.class, bar(site));
        // The default view is expected to plot 24 points.
        assertEquals(24, ((LineChart) u.findViewById(R.id.upper_linechart)).getLineData().getEntryCount());
        App.click(u, R.id.upper_year); // a point a month, labelled by its month
        assertEquals("12", ((LineChart) u.findViewById(R.id.upper_linechart)).getLineData().getXVals().get(11));
    }

    @Test
    public void billsThenADayAndYesterday() {
        String site = Bs.newSite();
        // Both income rows sit on Bs.day(1), so the bill day and the yesterday screen see the same
        // 80 cash and 40 支付宝 with 10 back.
        Bs.add("bar_income", site, Bs.day(1), "kind", "网费", "pay", "现金", "money", 80);
        Bs.add("bar_income", site, Bs.day(1), "kind", "商品", "pay", "支付宝", "money", 40, "back", 10);
        BillActivity b = Bs.open(BillActivity.class, bar(site));
        RecyclerView list = b.findViewById(R.id.rcv);
        // The bill list is expected to hold 31 rows.
        assertEquals(31, list.getAdapter().getItemCount());
        // Scrolling before the lookup matters because findViewHolderForAdapterPosition only
        // returns holders that are laid out; row 29 is the one expected to open the day holding
        // both rows.
        list.scrollToPosition(29);
        App.idle();
        list.findViewHolderForAdapterPosition(29).itemView.performClick();
        BillInComeDetailActivity d = App.next(b, BillInComeDetailActivity.class);
        // 120.00 is 80 + 40, taken before the refund; the paid figure 40.00 is the 支付宝 row's
        // money.
        assertEquals("120.00", App.text(d, R.id.bill_bar_detail_total));
        assertEquals("40.00", App.text(d, R.id.bill_bar_detail_paid));

        YestDayIncomeActivity y = Bs.open(YestDayIncomeActivity.class, bar(site));
        // 110.00 is 120 less the 10 refunded, and 30.00 is the 40 paid by 支付宝 less its 10 back.
        assertEquals("总收入110.00元，在线充值30.00元", App.text(y, R.id.yestday_income_detail));
    }

    @Test
    public void dutyTabs() {
        String site = Bs.newSite();
        // A cashier named to match the income row's cashier field, so that row is counted for this
        // shift.
        App.server().store().add("bar_cashiers", Bs.obj("site_id", site, "cashier_name", "前台A", "cashier_type", 0));
        Bs.add("bar_income", site, Bs.day(0), "kind", "网费", "pay", "现金", "money", 60, "cashier", "前台A");
        DutyDetailActivity a = Bs.open(DutyDetailActivity.class, bar(site));
        ViewPager pager = a.findViewById(R.id.duty_detail_viewpager);
        // The shift screen is expected to build 4 pages.
        assertEquals(4, pager.getAdapter().getCount());
        // 60.00 is the one cash row booked to 前台A.
        assertEquals("60.00", App.text(a, R.id.income_totlal));
    }
}
