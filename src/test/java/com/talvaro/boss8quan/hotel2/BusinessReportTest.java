package com.talvaro.boss8quan.hotel2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.hotel.BusinessIncomeHomeDetailsActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.BusinessIncomeHotelActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.BusinessIncomeHotelDetailsActivity;

import org.junit.Test;

/** Job 41: the business report: the month's income by day (120) opens a day's income (121); the room sales tab (122) opens a
 *  day's sales by room type (123). Nothing in the app starts the report, so it starts from its plain Intent. */
public class BusinessReportTest extends Hotel2Env {
    @Test
    public void incomeAndRoomSalesOpenTheirDays() {
        BusinessIncomeHotelActivity report = start(BusinessIncomeHotelActivity.class);
        layout(report);
        RecyclerView days = report.getSupportFragmentManager().findFragmentByTag("info").getView().findViewById(R.id.rcv);
        assertTrue(days.getAdapter().getItemCount() > 0);
        String dayIncome = text(days.getChildAt(0), R.id.tv1);
        click(days.getChildAt(0));
        BusinessIncomeHotelDetailsActivity day = next(report, BusinessIncomeHotelDetailsActivity.class);
        LinearLayout rows = day.findViewById(R.id.list_show);
        assertEquals(dayIncome, text(rows.getChildAt(0), R.id.tv_totalViewCount));

        click(report.findViewById(R.id.tv_right));
        layout(report);
        View home = report.getSupportFragmentManager().findFragmentByTag("home").getView();
        assertEquals("客房已售(间)", text(home, R.id.tvSoldTitle));
        RecyclerView sales = home.findViewById(R.id.rcv);
        // the adapter's header, then the days
        View lastDay = sales.getChildAt(1);
        String sold = text(lastDay, R.id.tv4);
        click(lastDay);
        BusinessIncomeHomeDetailsActivity sale = next(report, BusinessIncomeHomeDetailsActivity.class);
        assertEquals(sold, text(((LinearLayout) sale.findViewById(R.id.list_show)).getChildAt(0), R.id.tv_soldViewCount));
        assertTrue(text(home, R.id.tv_income).endsWith("(间)"));
    }

    @Test
    public void theBedTabSumsTheBedsSoldByDay() {
        BusinessIncomeHotelActivity report = start(BusinessIncomeHotelActivity.class);
        click(report.findViewById(R.id.tv_right));
        View home = report.getSupportFragmentManager().findFragmentByTag("home").getView();
        click(home.findViewById(R.id.tv_bed_count));
        layout(report);
        assertEquals("床位已售(张)", text(home, R.id.tvSoldTitle));
        RecyclerView sales = home.findViewById(R.id.rcv);
        int sum = 0;
        for (int i = 1; i < sales.getChildCount(); i++) sum += Integer.parseInt(text(sales.getChildAt(i), R.id.tv4));
        assertTrue(sum > 0);
        assertEquals(String.valueOf(sum), text(home, R.id.tvSoldCount));
    }
}
