/*
 * Starts the business report and checks its two tabs. The income tab ("info") lists days with
 * income, and a day's row opens that day's detail. The room sales tab ("home") lists sold rooms by
 * day, can switch to beds, and a day opens its sales by type. layout() runs before any check of
 * positions or child views, because only laid-out rows exist as children. assertADayEach checks
 * that each chart holds one point per day, including for hotel H002.
 */
package com.talvaro.boss8quan.hotel2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.LineData;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.view.activity.hotel.BusinessIncomeHomeDetailsActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.BusinessIncomeHotelActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.BusinessIncomeHotelDetailsActivity;
import com.talvaro.boss8quan.same.widget.LineChat.LineCircleChart;

import org.junit.Test;

import java.util.Calendar;

/** The business report: the month's income by day (120) opens a day's income (121); the room sales tab (122) opens a
 *  day's sales by room type (123); each chart has a point a day in both months, for a hotel with no sales too. Nothing in the
 *  app starts the report, so it starts from its plain Intent. */
public class BusinessReportTest extends Hotel2Env {
    @Test
    public void incomeAndRoomSalesOpenTheirDays() {
        BusinessIncomeHotelActivity report = start(BusinessIncomeHotelActivity.class);
        // Sizes the window so that assertSideBySide reads real positions and widths.
        layout(report);
        View info = report.getSupportFragmentManager().findFragmentByTag("info").getView();
        assertSideBySide(info, R.id.tv_all_income, R.id.tv_home_income, R.id.tv_vip_income);
        assertSideBySide(info, R.id.tv_income, R.id.tv_income_before);
        RecyclerView days = info.findViewById(R.id.rcv);
        assertTrue(days.getAdapter().getItemCount() > 0);
        // The first row's income must reappear as the first line of that day's screen.
        String dayIncome = text(days.getChildAt(0), R.id.tv1);
        click(days.getChildAt(0));
        BusinessIncomeHotelDetailsActivity day = next(report, BusinessIncomeHotelDetailsActivity.class);
        LinearLayout rows = day.findViewById(R.id.list_show);
        assertEquals(dayIncome, text(rows.getChildAt(0), R.id.tv_totalViewCount));

        // tv_right switches to the room sales tab.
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
        // The tab's income figure carries the room unit suffix.
        assertTrue(text(home, R.id.tv_income).endsWith("(间)"));
    }

    @Test
    public void theBedTabSumsTheBedsSoldByDay() {
        BusinessIncomeHotelActivity report = start(BusinessIncomeHotelActivity.class);
        click(report.findViewById(R.id.tv_right));
        View home = report.getSupportFragmentManager().findFragmentByTag("home").getView();
        // tv_bed_count switches the sales tab from rooms to beds.
        click(home.findViewById(R.id.tv_bed_count));
        layout(report);
        assertEquals("床位已售(张)", text(home, R.id.tvSoldTitle));
        RecyclerView sales = home.findViewById(R.id.rcv);
        int sum = 0;
        // Starts at child 1 to skip the header; only rows laid out in the 1920-pixel window are
        // summed.
        for (int i = 1; i < sales.getChildCount(); i++) sum += Integer.parseInt(text(sales.getChildAt(i), R.id.tv4));
        assertTrue(sum > 0);
        // The header count must equal the sum of the day rows.
        assertEquals(String.valueOf(sum), text(home, R.id.tvSoldCount));
        String sold = text(sales.getChildAt(1), R.id.tv4);
        click(sales.getChildAt(1));
        BusinessIncomeHomeDetailsActivity beds = next(report, BusinessIncomeHomeDetailsActivity.class);
        LinearLayout head = (LinearLayout) ((LinearLayout) beds.findViewById(R.id.list_show)).getChildAt(0);
        assertEquals("床位已售(张)", text(head, R.id.tv_soldVieWLabel));
        assertEquals(sold, text(head, R.id.tv_soldViewCount));
    }

    @Test
    public void aHotelWithNoSalesLastMonthShowsItsMonthAndChart() {
        // Switching the venue before start makes the report load H002 instead of H001.
        AppContext.getInstance().setVenue(true, "H002");
        BusinessIncomeHotelActivity report = start(BusinessIncomeHotelActivity.class);
        View info = report.getSupportFragmentManager().findFragmentByTag("info").getView();
        // With no sales, the income total reads 0.00 rather than being left blank.
        assertEquals("0.00", text(info, R.id.tv_all_income));
        assertADayEach(((LineCircleChart) info.findViewById(R.id.lc_income)).getLineData());
        click(report.findViewById(R.id.tv_right));
        layout(report);
        View home = report.getSupportFragmentManager().findFragmentByTag("home").getView();
        assertEquals("0", text(home, R.id.tvSoldCount));
        assertADayEach(((LineCircleChart) home.findViewById(R.id.lineChartMonth)).getLineData());
    }

    /** The chart holds last month's points, then this month's to today, one a day. */
    static void assertADayEach(LineData chart) {
        // Data set 1 is this month up to today: on the 14th, 14 points.
        Calendar c = Calendar.getInstance();
        assertEquals(c.get(Calendar.DAY_OF_MONTH), chart.getDataSets().get(1).getEntryCount());
        c.add(Calendar.MONTH, -1);
        // Data set 0 is the whole previous month: from any day in March, February's 28 or 29 days,
        // because getActualMaximum reads the month that add() moved to.
        assertEquals(c.getActualMaximum(Calendar.DAY_OF_MONTH), chart.getDataSets().get(0).getEntryCount());
    }
}
