/*
 * Tests for BusinessIncomeActivity and BusinessIncomeDetailsActivity. Each test uses a fresh site
 * from Bs.newSite, so only the bills added here are counted. The tall-screen qualifier on the
 * class gives the list enough height to lay out its rows. The first test checks the month's
 * totals, clicks today's row and checks the day's detail. The second opens the detail of a day
 * with no bills.
 */
package com.talvaro.boss8quan.barstats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.BusinessIncomeActivity;
import com.talvaro.boss8quan.same.view.activity.BusinessIncomeDetailsActivity;

import com.talvaro.boss8quan.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The month's business income shows the stand-in's sums of the venue's bills, and a day of the list opens that day. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class BusinessIncomeTest {
    @Test
    public void monthSumsThenTheDayAsked() {
        String site = Bs.newSite();
        Bs.add("bar_income", site, Bs.day(0), "kind", "网费", "pay", "现金", "money", 100);
        // Worked figures: 100 网费 paid in cash plus 50 商品 paid by WeChat give 150 in all, 100 bill
        // income, 50 goods income, 100 cash and 50 online.
        Bs.add("bar_income", site, Bs.day(0), "kind", "商品", "pay", "微信", "money", 50);
        BusinessIncomeActivity a = Bs.open(BusinessIncomeActivity.class, site);
        assertEquals("150.00", App.text(a, R.id.tv_all_income));
        assertEquals("100.00", App.text(a, R.id.tv_bill_income));
        assertEquals("50.00", App.text(a, R.id.tv_goods_income));
        assertEquals("100.00", App.text(a, R.id.tv_cash_income));
        assertEquals("50.00", App.text(a, R.id.tv_online_income));

        RecyclerView list = a.findViewById(R.id.rcv);
        // getChildAt counts laid-out child views rather than adapter positions, and the test takes
        // child 1 as today's row.
        View today = list.getChildAt(1);
        assertTrue(Bs.texts(today).contains("150.00"));
        today.performClick();
        BusinessIncomeDetailsActivity details = App.next(a, BusinessIncomeDetailsActivity.class);
        assertEquals("150.00", App.text(details, R.id.tv_all_income));
        // Bs.texts collects only the texts that are shown, so a row that is hidden would not
        // count.
        assertTrue(Bs.texts(details.findViewById(R.id.listShowLL)).contains("网费收入"));
    }

    @Test
    public void aDayWithNoBillsShowsNoRows() {
        String site = Bs.newSite();
        BusinessIncomeDetailsActivity d = Bs.open(BusinessIncomeDetailsActivity.class,
                new Intent().putExtra("site_id", site).putExtra("date", Bs.day(3)));
        assertEquals("0.00", App.text(d, R.id.tv_all_income));
        // With no bills, listShowLL must have no child views at all, not only empty ones.
        assertEquals(0, ((android.view.ViewGroup) d.findViewById(R.id.listShowLL)).getChildCount());
    }
}
