/*
 * Drives the withdrawal flow under Robolectric against the store of App's test server. The
 * overview activity for a venue opens the request screen from its first row. A typed amount is
 * submitted, and the test then checks the store, the pay-form intent that was started, that form's
 * post and the record list. Tests that change the store take the venue's balance and withdrawal
 * count first and hand them to W.restore in a finally block. overview() always logs in as
 * 13800000001 and opens venue 101.
 */
package com.talvaro.boss8quan.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.adapter.WithdrawRecordAdapter;
import com.talvaro.boss8quan.same.bean.HomeListBean;
import com.talvaro.boss8quan.same.bean.NewWithdrawBean;
import com.talvaro.boss8quan.same.bean.WithdrawBean;
import com.talvaro.boss8quan.same.view.activity.ReqWithdrawActivity;
import com.talvaro.boss8quan.same.view.activity.WithdrawActivity;
import com.talvaro.boss8quan.same.view.activity.WithdrawRecordActivity;
import com.talvaro.boss8quan.same.view.activity.WithdrawWebActivity;
import com.talvaro.boss8quan.same.widget.VerifyCodeDialog;
import com.talvaro.boss8quan.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A café's withdrawal overview → request part of the online balance → the record list shows it and the balance drops. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    /** The overview as the dashboard's tool m_id 6 opens it: with the venue as barInfo. */
    private static WithdrawActivity overview() {
        App.login("13800000001");
        return App.start(WithdrawActivity.class, new Intent().putExtra("barInfo", new HomeListBean("101", "星际网咖旗舰店")));
    }

    /**
     * Clicks the overview's first row and returns the activity that click started, so the first
     * row must be the online-payment one.
     */
    private static ReqWithdrawActivity requestScreen(WithdrawActivity overview) {
        App.row(overview, R.id.rcv, 0).performClick(); // 在线支付
        return App.next(overview, ReqWithdrawActivity.class);
    }

    @Test
    public void withdrawPartOfTheBalance() throws Exception {
        WithdrawActivity overview = overview();
        double before = W.balance("101");
        int records = W.withdrawals("101").size();
        // The overview's figure is the store balance plus 268.4, shown with two decimals; for
        // example, a balance of 500 shows "768.40".
        assertEquals(String.format("%.2f", before + 268.4), App.text(overview, R.id.money_numb));

        ReqWithdrawActivity req = requestScreen(overview);
        // The store is restored in finally so that a failed assertion inside withdraw still puts
        // the balance back and drops the added record.
        try {
            withdraw(req, before, records);
        } finally {
            W.restore("101", before, records);
        }
    }

    /**
     * Every check is relative to the snapshot taken before the request: the new record is expected
     * at index records, right after those that already existed.
     */
    private static void withdraw(ReqWithdrawActivity req, double before, int records) throws java.io.IOException {
        assertEquals("中国工商银行", App.text(req, R.id.withdrawBankName));
        W.type(req, R.id.withdrawCashEdit, "100");
        App.click(req, R.id.btn_sure);

        // the stand-in recorded a pending withdrawal of 100 and took it from the venue's balance; the pay form opens
        assertEquals(records + 1, W.withdrawals("101").size());
        // Status "0" is the pending state the record list also shows.
        assertEquals("0", W.withdrawals("101").get(records).get("status").getAsString());
        // The tolerance absorbs double rounding in the stored balance.
        assertEquals(before - 100, W.balance("101"), 0.001);
        Intent web = shadowOf(req).getNextStartedActivity();
        assertEquals(WithdrawWebActivity.class.getName(), web.getComponent().getClassName());
        NewWithdrawBean pay = (NewWithdrawBean) web.getSerializableExtra("NewWithdrawBean");
        // The pay bean carries the amount in cents, so the typed 100 becomes "10000".
        assertEquals("10000", pay.amt);

        // the pay form: the app's asset page, whose post to the stand-in's withdrawUrl is recorded on this withdrawal
        assertTrue(App.webAsset(App.start(WithdrawWebActivity.class, web)).contains("function submit(obj)"));
        assertEquals(200, App.post(pay.withdrawUrl, pay));
        assertEquals(pay.signature, W.withdrawals("101").get(records).getAsJsonObject("pay").get("signature").getAsString());

        // the record list (the overview's menu) shows it first, pending
        WithdrawActivity overview = overview();
        shadowOf(overview).clickMenuItem(R.id.order_search);
        WithdrawRecordActivity list = App.next(overview, WithdrawRecordActivity.class);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // Item 0 is a day group whose content list holds the records, so the new withdrawal must
        // come first in both.
        WithdrawBean day = ((WithdrawRecordAdapter) rv.getAdapter()).getItem(0);
        assertEquals("100.00", day.content.get(0).settle_apply_amount);
        assertEquals("在线支付提现", day.content.get(0).title);
        assertEquals("0", day.content.get(0).status);
        // With a starting balance of 500, the figure falls from 768.40 to 668.40.
        assertEquals(String.format("%.2f", before - 100 + 268.4), App.text(overview, R.id.money_numb));
    }

    /** 李记网吧 has online money but no robot money, rebates or robot withdrawals: only 在线支付 is offered. */
    @Test
    public void onlyTheMoneyTheVenueHasIsOffered() {
        App.login("13900000002");
        // Venue 103 is opened under a different login, and a single adapter row means only one
        // kind of money is offered.
        WithdrawActivity overview = App.start(WithdrawActivity.class, new Intent().putExtra("barInfo", new HomeListBean("103", "李记网吧")));
        assertEquals(1, ((RecyclerView) overview.findViewById(R.id.rcv)).getAdapter().getItemCount());
        assertEquals("在线支付", ((android.widget.TextView) App.row(overview, R.id.rcv, 0).findViewById(R.id.item_wm_title)).getText().toString());
    }

    @Test
    public void emptyAmountIsRefused() {
        ReqWithdrawActivity req = requestScreen(overview());
        // Records are counted after the screen opens, so the check below covers only the refused
        // click.
        int records = W.withdrawals("101").size();
        App.click(req, R.id.btn_sure);
        assertEquals("请输入提现金额", W.toast());
        assertEquals(records, W.withdrawals("101").size());
        // Besides the toast and the unchanged store, no next activity may have been started.
        assertNull(shadowOf(req).getNextStartedActivity());
    }

    @Test
    public void amountAboveTheBalanceIsCappedAsTyped() {
        ReqWithdrawActivity req = requestScreen(overview());
        W.type(req, R.id.withdrawCashEdit, "999999");
        // Typing more than the balance makes the field rewrite itself to the balance with two
        // decimals; for example, a balance of 400 turns 999999 into "400.00".
        assertEquals(String.format("%.2f", W.balance("101")), App.text(req, R.id.withdrawCashEdit));
    }

    /** A venue paying out through the SMS code (pay_type 2): the amount must exceed the fee; a wrong code is refused, the right one records it. */
    @Test
    public void codeConfirmedWithdrawal() {
        App.login("13800000001");
        WithdrawActivity overview = App.start(WithdrawActivity.class, new Intent().putExtra("barInfo", new HomeListBean("102", "极速电竞馆")));
        App.row(overview, R.id.rcv, 0).performClick(); // 在线支付
        ReqWithdrawActivity req = App.next(overview, ReqWithdrawActivity.class);
        double before = W.balance("102");
        int records = W.withdrawals("102").size();
        W.type(req, R.id.withdrawCashEdit, "1.5");
        App.click(req, R.id.btn_sure);
        // At 1.5, the amount is refused with a toast naming the 2.00 floor.
        assertEquals("输入提现金额必须大于2.00元", W.toast());

        W.type(req, R.id.withdrawCashEdit, "4.2"); // 420 cents, though 4.2f * 100 falls just short
        App.click(req, R.id.btn_sure);
        android.app.Dialog dialog = null;
        // Keeps the last VerifyCodeDialog among all dialogs shown so far. If none showed, dialog
        // stays null and the first use inside try fails, and the store is still restored.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) if (d instanceof VerifyCodeDialog) dialog = d;
        try {
            // Types a code sure to differ from the one last sent: "111111" if that code was
            // "000000", otherwise "000000".
            W.type(dialog.findViewById(R.id.verify_code_edit_text), "000000".equals(code()) ? "111111" : "000000");
            dialog.findViewById(R.id.confirm_button).performClick();
            App.idle();
            assertEquals("1:验证码错误", ((android.widget.TextView) dialog.findViewById(R.id.error_view)).getText().toString());
            // A wrong code shows its error in the dialog and adds no record.
            assertEquals(records, W.withdrawals("102").size());

            W.type(dialog.findViewById(R.id.verify_code_edit_text), code());
            dialog.findViewById(R.id.confirm_button).performClick();
            App.idle();
            assertEquals(records + 1, W.withdrawals("102").size());
            // The right code records the withdrawal and lowers venue 102's balance by 4.2.
            assertEquals(before - 4.2, W.balance("102"), 0.001);
        } finally {
            W.restore("102", before, records);
        }
    }

    /**
     * Reads the SMS code the test server last recorded for the logged-in phone, so the test never
     * takes it from the UI.
     */
    private static String code() {
        return App.server().lastSmsCode("13800000001");
    }
}
