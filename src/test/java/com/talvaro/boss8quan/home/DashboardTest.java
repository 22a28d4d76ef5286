/*
 * Exercises the venue dashboard that MainActivity shows in its fragment tagged bar after a home
 * list row is tapped. The tests log in through the shared steps and walk the fragment's view tree
 * with the recursive helpers texts and find. Each tool tap is followed through Robolectric's
 * record of the next started activity. incomeChartEdges edits the income store and restores it in
 * a finally block, so the seeded rows are back for other tests.
 */
package com.talvaro.boss8quan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.testing.App;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.bean.HomeListBean;
import com.talvaro.boss8quan.same.view.activity.BusinessIncomeActivity;
import com.talvaro.boss8quan.same.view.activity.DutyDetailsActivity;
import com.talvaro.boss8quan.same.view.activity.OnlineIncomeActivity;
import com.talvaro.boss8quan.same.view.activity.OnlineManagerActivity;
import com.talvaro.boss8quan.same.view.activity.ShiftBillActivity;
import com.talvaro.boss8quan.same.view.activity.ThresholdManagerActivity;
import com.talvaro.boss8quan.same.view.activity.WithdrawActivity;
import com.talvaro.boss8quan.same.view.activity.MainActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.CheckInActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.HomeStateActivity;
import com.talvaro.boss8quan.same.widget.LineChat.LineCircleChart;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Picking a venue on the home tab opens its dashboard with its figures and the tools it permits; a tool opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    @Test
    public void cafeFiguresAndTools() {
        MainActivity main = Home.loginAndStartMain("13800000001");
        Home.clickRow(main, "极速电竞馆");
        // The dashboard is read straight from the bar fragment's view once clickRow has idled.
        View bar = main.getSupportFragmentManager().findFragmentByTag("bar").getView();
        List<String> texts = texts(bar);
        // venue 102 (home.json): fee 150 + goods 30 today; it permits tools 1, 2 and 4 (and cards 9, 10), not 3
        assertTrue(texts.toString(), texts.contains("今日营收") && texts.contains("180.00"));
        assertTrue(texts.toString(), texts.contains("当班明细") && texts.contains("营业收入"));
        // texts collects every TextView regardless of visibility, so an unpermitted tool must be
        // absent from the grid, not merely hidden.
        assertFalse(texts.toString(), texts.contains("在线收入"));
        // The scan button is in the layout but not shown for this venue; ScanTest checks a venue
        // where it is visible.
        assertEquals(View.INVISIBLE, bar.findViewById(R.id.main_title_code_scan).getVisibility());

        find(bar, "当班明细").performClick();
        // getNextStartedActivity removes the intent from Robolectric's queue, so each tap is
        // checked against its own intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DutyDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("site_id"));
    }

    @Test
    public void hotelTools() {
        MainActivity main = Home.loginAndStartMain("13800000001");
        View home = main.getSupportFragmentManager().findFragmentByTag("home").getView();
        // row() only sees the list's current children, so the hotel tab is selected and idled
        // before the hotel row is looked up.
        home.findViewById(R.id.tv_hotel).performClick();
        App.idle();
        Home.clickRow(main, "悦来商务酒店");
        View bar = main.getSupportFragmentManager().findFragmentByTag("bar").getView();
        List<String> texts = texts(bar);
        assertTrue(texts.toString(), texts.contains("房态") && texts.contains("门锁管理") && texts.contains("今日房费"));
        assertFalse(texts.toString(), texts.contains("当班明细"));

        // the 入住信息 card (117) agrees with the home row (116) and the check-in screen it opens (118, 151)
        View card = (View) find(bar, "入住信息").getParent();
        // The percent sign is stripped so both rates can be compared as floats within 0.001.
        String rooms = text(card, R.id.tv_zhu_fang), rate = text(card, R.id.tv_rate_fang).replace("%", "");
        assertEquals(Float.parseFloat(rate), Float.parseFloat(text(home, R.id.tv_round).replace("%", "")), 0.001);
        // The home row's figure must equal rooms plus tv_zhu_chuang; for example, 3 and 1 need 4
        // on the home row.
        assertEquals(Integer.parseInt(rooms) + Integer.parseInt(text(card, R.id.tv_zhu_chuang)), Integer.parseInt(text(home, R.id.tv_up_num)));
        card.performClick();
        CheckInActivity checkIn = App.next(main, CheckInActivity.class);
        // The check-in screen's info fragment must repeat the card's room count with the 间 suffix.
        assertEquals(rooms + "间", text(checkIn.getSupportFragmentManager().findFragmentByTag("info").getView(), R.id.tv_num));
        App.click(checkIn, R.id.tv_check_in_rate);
        // The rate fragment only appears after tv_check_in_rate is clicked, and it must repeat the
        // card's rate with a percent sign.
        assertEquals(rate + "%", text(checkIn.getSupportFragmentManager().findFragmentByTag("rate").getView(), R.id.tv_num));

        find(bar, "营业报表").performClick();
        // This tool starts no activity, so the queue is empty.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        find(bar, "房态").performClick();
        assertEquals(HomeStateActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Opening the room-state screen also leaves the hotel's id as the app-wide current site.
        assertEquals("H001", AppContext.getInstance().getSiteId());
    }

    /** A hotel's dashboard that the system rebuilds (rotation, process death) keeps its site and mode. */
    @Test
    public void hotelDashboardRebuilt() {
        App.login("13800000001");
        // A controller is kept so recreate() can rebuild MainActivity the way a configuration
        // change does.
        ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        App.idle();
        shown.get().getSupportFragmentManager().findFragmentByTag("home").getView().findViewById(R.id.tv_hotel).performClick();
        App.idle();
        Home.clickRow(shown.get(), "悦来商务酒店");
        // get() after recreate() is the new instance, whose bar fragment must come back with the
        // hotel's tools.
        MainActivity main = shown.recreate().get();
        App.idle();
        List<String> texts = texts(main.getSupportFragmentManager().findFragmentByTag("bar").getView());
        assertTrue(texts.toString(), texts.contains("房态") && texts.contains("今日房费"));
    }

    /** The café tool grid's routing by m_id (first page of 8 of venue 101, which permits them all): each tool its screen. */
    @Test
    public void cafeToolRouting() {
        MainActivity main = Home.loginAndStartMain("13800000001");
        Home.clickRow(main, "星际网咖旗舰店");
        View bar = main.getSupportFragmentManager().findFragmentByTag("bar").getView();
        // 9 tools make two pages of the tool banner, which opens on the first; so does the header banner
        for (int id : new int[]{R.id.view_tools, R.id.fragment_bar_banner}) {
            Banner banner = bar.findViewById(id);
            // getRealPosition maps the banner's item index back to the data index; 0 means it
            // opened on the first page.
            assertEquals(0, banner.getAdapter().getRealPosition(banner.getCurrentItem()));
        }
        // Each row pairs a tool label with the screen its tap must start; two labels lead to
        // ShiftBillActivity.
        Object[][] routes = {{"当班明细", DutyDetailsActivity.class}, {"交班记录", ShiftBillActivity.class}, {"在线收入", OnlineIncomeActivity.class},
                {"营业收入", BusinessIncomeActivity.class}, {"支付管理", OnlineManagerActivity.class}, {"提现管理", WithdrawActivity.class},
                {"阈值设置", ThresholdManagerActivity.class}, {"操作记录", ShiftBillActivity.class}};
        for (Object[] r : routes) {
            View tool = find(bar, (String) r[0]);
            // The message names the missing label and lists every text, instead of failing on null
            // at the click.
            if (tool == null) throw new AssertionError(r[0] + " not in " + texts(bar));
            tool.performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals((String) r[0], ((Class<?>) r[1]).getName(), next.getComponent().getClassName());
            // The withdraw screen receives the whole venue bean under barInfo, and the others
            // receive site_id, so each is checked by the extra it carries.
            if (r[0].equals("提现管理")) assertEquals("101", ((HomeListBean) next.getSerializableExtra("barInfo")).getSite_id());
            else assertEquals("101", next.getStringExtra("site_id"));
            // getIntExtra yields 0 when type is absent, which fails against 3.
            if (r[0].equals("操作记录")) assertEquals(3, next.getIntExtra("type", 0));
        }
    }

    /** Today's income line without yesterday's; a tap on yesterday's line past today's last hour totals the whole of today. */
    @Test
    public void incomeChartEdges() {
        List<JsonObject> yesterday102 = new ArrayList<>();
        // Rows of venue 102 with day 1 are collected and moved to day 5, so that venue has no such
        // rows during the test.
        for (JsonObject o : App.server().store().where("home_income", "site_id", "102")) if (o.get("day").getAsInt() == 1) yesterday102.add(o);
        yesterday102.forEach(o -> o.addProperty("day", 5));
        // An extra day-1 row at hour 12 gives venue 101 a point past today's last hour.
        JsonObject late = App.server().store().add("home_income", JsonParser.parseString(
                "{\"site_id\":\"101\",\"day\":1,\"hour\":12,\"fee\":50,\"goods\":0,\"give\":0,\"vip_new\":0}").getAsJsonObject());
        try {
            MainActivity main = Home.loginAndStartMain("13800000001");
            Home.clickRow(main, "极速电竞馆");
            List<String> texts = texts(main.getSupportFragmentManager().findFragmentByTag("bar").getView());
            // Even without those rows, 102 still shows 180.00, the same total cafeFiguresAndTools
            // expects.
            assertTrue(texts.toString(), texts.contains("180.00"));

            main = Home.loginAndStartMain("13800000001");
            Home.clickRow(main, "星际网咖旗舰店");
            View bar = main.getSupportFragmentManager().findFragmentByTag("bar").getView();
            ((LineCircleChart) bar.findViewById(R.id.chart)).highlightValue(2f, 0);
            assertEquals("936.50", text(bar, R.id.tv_total_get));
            assertEquals("今日截至9点总收入", text(bar, R.id.tv_desc));
        } finally {
            // Both store edits are undone whatever the assertions do.
            yesterday102.forEach(o -> o.addProperty("day", 1));
            App.server().store().list("home_income").remove(late);
        }
    }

    /**
     * Casts without checks; a missing id or a non-TextView view throws.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Depth first, parent before children, and it includes the texts of hidden views.
     */
    static List<String> texts(View v) {
        List<String> r = new ArrayList<>();
        if (v instanceof TextView) r.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) r.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return r;
    }

    /**
     * Returns the first TextView in depth-first order whose text equals text exactly, or null;
     * contentEquals compares the CharSequence content, so styled text matches too.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
