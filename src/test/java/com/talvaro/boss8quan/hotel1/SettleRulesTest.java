/*
 * Each test drives one settlement path from a freshly seeded store, then changes the store behind
 * an open screen or enters bad input. It then checks that the screen refuses to go on or reloads,
 * and that the stored stay is left as the check says. bill() opens a bill by mode and id; payB1()
 * goes one screen further, to B1's pay screen.
 */
package com.talvaro.boss8quan.hotel1;

import static com.talvaro.boss8quan.testing.App.click;
import static com.talvaro.boss8quan.testing.App.idle;
import static com.talvaro.boss8quan.testing.App.next;
import static com.talvaro.boss8quan.testing.App.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.hotel.BillCheckOutActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.CheckOutActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.CheckOutResultActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.GoodsActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.HomeDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The rules check-out rests on: member stored-value pay needs the texted code, an expired QR code closes, a bill changed since it was shown is
 *  shown again, goods taken off sale reload the goods list, and a room nobody lives in any more is not checked out. */
public class SettleRulesTest extends Hotel1Env {
    /**
     * In this file, mode "1" is used with room ids and mode "2" with bed B1.
     */
    static CheckOutActivity bill(String mode, String id) {
        return start(CheckOutActivity.class, new Intent().putExtra("mode", mode).putExtra("id", id));
    }

    /** The pay screen of bed B1's bill. */
    static BillCheckOutActivity payB1() {
        CheckOutActivity bill = bill("2", "B1");
        click(bill, R.id.tv_action);
        return next(bill, BillCheckOutActivity.class);
    }

    @Test
    public void memberPayNeedsTheTextedCode() {
        BillCheckOutActivity pay = payB1();
        // rfl_card selects member card pay, which looks a member up by card number.
        click(pay, R.id.rfl_card);
        ((EditText) pay.findViewById(R.id.et_search)).setText("88001");
        click(pay, R.id.iv_search);
        assertEquals("孙丽", text(pay.getWindow().getDecorView(), R.id.tv_name));
        click(pay, R.id.tv_get_code);
        JsonObject member = store.find("hotelMembers", "card_no", "88001");
        EditText code = pay.findViewById(R.id.et_code);
        // The "x" prefix makes the code wrong whatever code the store generated.
        code.setText("x" + member.get("sms_code").getAsString());
        click(pay, R.id.tv_sure);
        // With a wrong code, no screen opens and stay 8 stays checked in.
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals("in", stay("8").get("status").getAsString());
        code.setText(member.get("sms_code").getAsString());
        click(pay, R.id.tv_sure);
        next(pay, CheckOutResultActivity.class);
        assertEquals("out", stay("8").get("status").getAsString());
        // The balance is read from the same member object fetched before payment.
        assertEquals(440, member.get("cash_account").getAsDouble(), 0.001);
    }

    @Test
    public void anExpiredQrCodeCloses() {
        BillCheckOutActivity pay = payB1();
        click(pay, R.id.rfl_wx_pay);
        Dialog qr = ShadowDialog.getLatestDialog();
        // Two minutes pass on the main looper so the QR code has run out before it is closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        qr.findViewById(R.id.qr_code_closeButton).performClick();
        idle(); // the dismiss listener stops the polling, which would otherwise go on into later tests
        assertFalse(qr.isShowing());
    }

    @Test
    public void aBillChangedMeanwhileIsShownAgain() {
        CheckOutActivity bill = bill("1", "R202");
        RecyclerView rows = bill.findViewById(R.id.rv_info);
        // The row count before the store changes under the open bill.
        int shown = rows.getAdapter().getItemCount();
        // A deep copy, so the goods record itself is not tied to the stay.
        JsonObject cola = store.find("hotelGoods", "_id", "G3").deepCopy();
        cola.addProperty("num", 1);
        JsonArray goods = new JsonArray();
        goods.add(cola);
        // Stay 3 is the stay this R202 bill shows; it gains one goods line.
        stay("3").add("goods", goods);
        click(bill, R.id.tv_action);
        assertNull(shadowOf(bill).getNextStartedActivity());
        // Instead of opening the pay screen, the bill reloads and shows two more rows.
        assertEquals(shown + 2, rows.getAdapter().getItemCount());
    }

    @Test
    public void goodsTakenOffSaleReloadTheList() {
        GoodsActivity goods = start(GoodsActivity.class, new Intent().putExtra("mode", "1").putExtra("entity_id", "R101"));
        RecyclerView list = goods.findViewById(R.id.recycler);
        // Row 2 is ticked, then its goods record G3 is deleted before confirming.
        item(goods.getWindow().getDecorView(), R.id.recycler, 2).findViewById(R.id.goods_select_checkBox).performClick();
        idle();
        store.remove("hotelGoods", "_id", "G3");
        click(goods, R.id.tv_sure);
        ShadowDialog.getLatestDialog().findViewById(R.id.message_confirmButton).performClick();
        idle();
        // The confirm finds G3 gone and reloads the list with three rows.
        assertEquals(3, list.getAdapter().getItemCount());
        // Afterwards, stay 1 holds one goods line.
        assertEquals(1, stay("1").getAsJsonArray("goods").size());
    }

    @Test
    public void aRoomLeftMeanwhileIsNotCheckedOut() {
        HomeDetailsActivity details = start(HomeDetailsActivity.class, new Intent().putExtra("id", "R201"));
        // The stay is marked out only after the details screen has loaded it.
        stay("2").addProperty("status", "out");
        click(details, R.id.tv_action);
        assertNull(shadowOf(details).getNextStartedActivity());
        // A dialog explains the refusal; no check-out screen opens.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("当前没有在住的客人，无需退房", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));
    }
}
