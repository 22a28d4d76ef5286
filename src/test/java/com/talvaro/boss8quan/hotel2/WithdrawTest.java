/*
 * Drives the hotel withdrawal screens through helpers inherited from Hotel2Env (start, click,
 * text, where, next, layout, SITE). The first test walks one request from the form to the pay
 * page, posts the pay bean to its withdrawUrl, then follows the options menu to the record list
 * and the detail screen. Each screen is reached through the intent the previous one started, so
 * the steps must run in this order. The second test checks how the amount field clamps high input
 * and rejects input below one yuan.
 */
package com.talvaro.boss8quan.hotel2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.NewWithdrawBean;
import com.talvaro.boss8quan.same.view.activity.WithdrawDetailActivity;
import com.talvaro.boss8quan.same.view.activity.WithdrawWebActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.HotelWithdrawRecordActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.ReqWithdrawHotelActivity;
import com.talvaro.boss8quan.testing.App;

import org.junit.Test;

/** A hotel withdrawal request (178, 179) is recorded, handed to the payment page, listed (180) and opened (181). */
public class WithdrawTest extends Hotel2Env {
    @Test
    public void aRequestIsRecordedAndListed() throws Exception {
        ReqWithdrawHotelActivity req = start(ReqWithdrawHotelActivity.class);
        View root = req.getWindow().getDecorView();
        assertEquals("招商银行", text(root, R.id.bank_name));
        // Counted before the click, so the later check proves exactly one new record for this
        // site, whatever earlier tests left behind.
        int before = where("hotelWithdrawals", "site_id", SITE).size();
        ((EditText) req.findViewById(R.id.edit_cash)).setText("2100");
        click(req.findViewById(R.id.sure_btn));
        Intent web = shadowOf(req).getNextStartedActivity();
        assertEquals(WithdrawWebActivity.class.getName(), web.getComponent().getClassName());
        // The amount travels a hundredfold: 2100 typed becomes amt "210000" in the bean handed to
        // the pay page.
        assertEquals("210000", ((NewWithdrawBean) web.getSerializableExtra("NewWithdrawBean")).amt);
        assertEquals(before + 1, where("hotelWithdrawals", "site_id", SITE).size());
        JsonObject rec = null;
        // Keeps the last record with money 2100.00 that where returns, so a match is found even if
        // several exist.
        for (JsonObject w : where("hotelWithdrawals", "money", "2100.00")) rec = w;
        assertNotNull(rec);
        // A new request is stored with status 0.
        assertEquals("0", rec.get("status").getAsString());
        // the pay form: the app's asset page, whose post to the stand-in's withdrawUrl is recorded on this withdrawal
        NewWithdrawBean pay = (NewWithdrawBean) web.getSerializableExtra("NewWithdrawBean");
        // The pay page is started with the same intent, and its asset HTML must define the form's
        // submit function.
        assertTrue(App.webAsset(start(WithdrawWebActivity.class, web)).contains("function submit(obj)"));
        assertEquals(200, App.post(pay.withdrawUrl, pay));
        // After the post, the withdrawal carries a pay object whose amt equals the bean's.
        assertEquals(pay.amt, rec.getAsJsonObject("pay").get("amt").getAsString());

        // The record list is opened from the options menu, not from a button.
        shadowOf(req).clickMenuItem(R.id.action_record);
        HotelWithdrawRecordActivity records = next(req, HotelWithdrawRecordActivity.class);
        layout(records);
        RecyclerView day = records.findViewById(R.id.rcv);
        // Each row of the outer list holds its own inner list of withdrawals.
        RecyclerView first = day.getChildAt(0).findViewById(R.id.rcv_list);
        // Laid out again so the inner list, which only exists after the first layout, creates its
        // rows.
        layout(records);
        assertEquals("2100.00", text(first.getChildAt(0), R.id.tv_apply_amount));
        assertEquals("待结算", text(first.getChildAt(0), R.id.tv_status));
        click(first.getChildAt(0));
        WithdrawDetailActivity detail = next(records, WithdrawDetailActivity.class);
        assertEquals("2100.00", text(detail.getWindow().getDecorView(), R.id.cash));
        // The detail screen shows the bill number the server stored on the record.
        assertEquals(rec.get("bill_number").getAsString(), text(detail.getWindow().getDecorView(), R.id.bill_number));
    }

    @Test
    public void theAmountIsKeptWithinTheBalanceAndAboveOneYuan() {
        ReqWithdrawHotelActivity req = start(ReqWithdrawHotelActivity.class);
        EditText cash = req.findViewById(R.id.edit_cash);
        // The displayed balance, read before typing, is the most the field will accept.
        String most = text(req.getWindow().getDecorView(), R.id.money_numb);
        // Layout is needed before the three figures have positions to compare.
        layout(req);
        assertSideBySide(req.getWindow().getDecorView(), R.id.money_numb, R.id.money_freeze, R.id.money_withdraw);
        cash.setText("99999999");
        // An amount above the balance is replaced by the balance; the values are compared as
        // floats so different number formatting still matches.
        assertEquals(Float.parseFloat(most), Float.parseFloat(cash.getText().toString()), 0.001f);
        cash.setText("0.5");
        // Below one yuan the field is cleared, the error tip is shown and the confirm button is
        // disabled.
        assertEquals("", cash.getText().toString());
        assertEquals("输入提现金额必须大于1元", text(req.getWindow().getDecorView(), R.id.withdraw_error_tip));
        assertEquals(false, req.findViewById(R.id.sure_btn).isEnabled());
    }
}
