/*
 * Walks the withdrawal screens of the first account's chain. The chain list opens the chain's
 * overview, from which one test opens the robot rebates and the other the records and then a
 * single record's detail. Each step is the screen its predecessor started, fetched with App.next.
 * The expected figures come from the StubServer's data.
 */
package com.talvaro.boss8quan.withdraw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.RobotRecordActivity;
import com.talvaro.boss8quan.same.view.activity.WithdrawActivity;
import com.talvaro.boss8quan.same.view.activity.WithdrawDetailActivity;
import com.talvaro.boss8quan.same.view.activity.WithdrawMoneyListActivity;
import com.talvaro.boss8quan.same.view.activity.WithdrawRecordActivity;
import com.talvaro.boss8quan.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** For a chain: chain list (82) → its overview (77) → robot rebates (53, 51); its records (41) → one record's detail (42). */
@RunWith(RobolectricTestRunner.class)
public class ChainTest {
    private static WithdrawActivity chainOverview() {
        App.login("13800000001");
        WithdrawMoneyListActivity chains = App.start(WithdrawMoneyListActivity.class, new Intent());
        // Row 0 is the chain, and App.row lays the list out so that row exists.
        View row = App.row(chains, R.id.rcv, 0);
        assertEquals("星际连锁", ((android.widget.TextView) row.findViewById(R.id.tv_title)).getText().toString());
        row.performClick();
        return App.next(chains, WithdrawActivity.class);
    }

    @Test
    public void robotRebatesOfTheChain() {
        WithdrawActivity overview = chainOverview();
        App.row(overview, R.id.rcv, 2).performClick(); // 机器人返费记录
        RobotRecordActivity rebates = App.next(overview, RobotRecordActivity.class);
        // seed: 45.60 + 54.30 (site 101) + 28.80 (site 102), the latest month's two of them
        assertEquals("128.70", App.text(rebates, R.id.tv_money_day));
        // Only 45.60 and 54.30 fall in the latest month: 45.60 + 54.30 = 99.90.
        assertEquals("99.90", App.text(rebates, R.id.tv_rebate_month));
        // One row for each of the three seeded rebates.
        assertEquals(3, ((RecyclerView) rebates.findViewById(R.id.rcv)).getAdapter().getItemCount());
        assertEquals("全部场所", App.text(rebates, R.id.tv_bar_name));
    }

    @Test
    public void recordDetail() {
        WithdrawActivity overview = chainOverview();
        // The records screen opens from the overview's order_search menu item.
        shadowOf(overview).clickMenuItem(R.id.order_search);
        WithdrawRecordActivity records = App.next(overview, WithdrawRecordActivity.class);
        View day = App.row(records, R.id.recycler_view, 0);
        // Each outer row is a day holding its own list, and the first record of the first day is
        // tapped.
        RecyclerView inner = day.findViewById(R.id.rv_record);
        inner.findViewHolderForAdapterPosition(0).itemView.performClick();
        WithdrawDetailActivity detail = App.next(records, WithdrawDetailActivity.class);
        String id = detail.getIntent().getStringExtra("id");
        // The expected amount is the server's withdrawal with the id the detail was given,
        // formatted to two decimals, so 28.8 gives "28.80".
        String amount = String.format("%.2f", App.server().store().find("withdrawals", "id", id).get("amount").getAsDouble());
        assertEquals(amount, App.text(detail, R.id.cash));
        // the newest of the chain: 极速电竞馆's rebate withdrawal, made in the management backend and sent back
        assertEquals("已退回", App.text(detail, R.id.status));
        assertEquals("管理后台", App.text(detail, R.id.is_app));
    }
}
