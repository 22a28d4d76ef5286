/*
 * Checks that the online-income screen sums only non-cash bills and nets out their refunds, and
 * that a day's details and the shift pay screen show the same figure. One 微信 row of 200 with 20
 * back and one cash row of 100 are added, so every screen is expected to show 180.00.
 */
package com.talvaro.boss8quan.barstats;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.OnlineIncomeActivity;
import com.talvaro.boss8quan.same.view.activity.OnlineIncomeDetailsActivity;
import com.talvaro.boss8quan.same.view.activity.OnlinePayActivity;

import com.talvaro.boss8quan.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Online-payment income sums the venue's non-cash bills less refunds; a day opens its breakdown; the shift summary agrees. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class OnlineIncomeTest {
    @Test
    public void monthThenDay() {
        String site = Bs.newSite();
        Bs.add("bar_income", site, Bs.day(0), "kind", "网费", "pay", "微信", "money", 200, "back", 20);
        Bs.add("bar_income", site, Bs.day(0), "kind", "网费", "pay", "现金", "money", 100);
        OnlineIncomeActivity a = Bs.open(OnlineIncomeActivity.class, site);
        // 180.00 is 200 less 20; the 100 cash row is left out.
        assertEquals("180.00", App.text(a, R.id.tv_total_real));
        // The gross 200.00 holds only the 微信 row, before the refund is taken off.
        assertEquals("200.00", App.text(a, R.id.tv_total_pay));
        assertEquals("20.00", App.text(a, R.id.tv_total_back));

        ((RecyclerView) a.findViewById(R.id.rcv)).getChildAt(1).performClick();
        // The day's row is expected at child index 1 of the list, and clicking it opens the
        // details for that day.
        OnlineIncomeDetailsActivity d = App.next(a, OnlineIncomeDetailsActivity.class);
        assertEquals("180.00", App.text(d, R.id.tv_real_income));
        assertEquals("20.00", App.text(d, R.id.tv_refund));

        // The pay screen's intent comes from a Kotlin companion factory that takes the site and
        // the day as a string.
        OnlinePayActivity pay = Bs.open(OnlinePayActivity.class, OnlinePayActivity.Companion.createIntent(site, String.valueOf(Bs.day(0))));
        assertEquals("180.00", App.text(pay, R.id.body_num));
    }
}
