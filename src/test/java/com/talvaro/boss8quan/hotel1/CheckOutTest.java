/*
 * Drives one check-out of room R101 end to end through the screens, then checks the hotel store
 * that Hotel1Env reseeds before each test. Each screen is reached with next(), which starts
 * whatever the previous screen asked for. The goods screen's result is handed back to the bill
 * with receiveResult, because separately built Robolectric activities do not pass results to each
 * other. After payment a fresh room board is opened, so it reads the store again.
 */
package com.talvaro.boss8quan.hotel1;

import static com.talvaro.boss8quan.testing.App.click;
import static com.talvaro.boss8quan.testing.App.idle;
import static com.talvaro.boss8quan.testing.App.next;
import static com.talvaro.boss8quan.testing.App.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.hotel.BillCheckOutActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.CheckOutActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.CheckOutResultActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.GoodsActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.HomeDetailsActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.HomeStateActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An occupied room is checked out (184), its bill shown (165), goods put on it (166, 183), the room fee typed
 *  (trimmed to two decimals), the bill confirmed (172) and paid in cash (176): the stand-in's bill is settled and the room shows free. */
public class CheckOutTest extends Hotel1Env {
    @Test
    public void checkOutWithGoodsSettlesTheBillAndFreesTheRoom() {
        HomeDetailsActivity details = start(HomeDetailsActivity.class, new Intent().putExtra("id", "R101"));
        click(details, R.id.tv_action);
        CheckOutActivity bill = next(details, CheckOutActivity.class);
        assertEquals("101", text(bill.getWindow().getDecorView(), R.id.tv_name2));

        click(bill, R.id.tv_goods);
        GoodsActivity goods = next(bill, GoodsActivity.class);
        // Row 1 of the goods list; item() lays the window out first so that its view holder
        // exists.
        View noodles = item(goods.getWindow().getDecorView(), R.id.recycler, 1);
        noodles.findViewById(R.id.goods_select_checkBox).performClick();
        idle();
        // With one unit ticked, the total is shown without its currency sign.
        assertEquals("6.00", text(goods.getWindow().getDecorView(), R.id.tv_price).replace("￥", ""));
        ((EditText) noodles.findViewById(R.id.number_edittext)).setText("3"); // typed, not stepped: the row's total follows
        // Three units at 6.00 each give 18.00.
        assertEquals("￥18.00", text(noodles, R.id.total_price));
        ((EditText) noodles.findViewById(R.id.number_edittext)).setText("1");
        click(goods, R.id.tv_sure);
        ShadowDialog.getLatestDialog().findViewById(R.id.message_confirmButton).performClick();
        idle();
        assertTrue(goods.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(goods).getResultCode());
        // Without this hand-over, the bill would never see that goods were added.
        shadowOf(bill).receiveResult(new Intent(bill, GoodsActivity.class), Activity.RESULT_OK, null);
        idle();

        // Row 6 of the bill's list holds the editable room fee.
        EditText fee = item(bill.getWindow().getDecorView(), R.id.rv_info, 6).findViewById(R.id.et_price);
        fee.setText("300.555");
        // The extra digit is cut, not rounded: 300.555 becomes 300.55, where rounding would give
        // 300.56.
        assertEquals("300.55", fee.getText().toString());
        click(bill, R.id.tv_action);
        BillCheckOutActivity pay = next(bill, BillCheckOutActivity.class);
        // The paid total checked below is 200 more than this amount: 312.55 against 112.55.
        assertEquals("112.55", text(pay.getWindow().getDecorView(), R.id.tv_price));
        click(pay, R.id.tv_sure);
        CheckOutResultActivity result = next(pay, CheckOutResultActivity.class);
        assertEquals("退房成功", text(result.getWindow().getDecorView(), R.id.tv_result));
        // Paying finishes both screens behind the pay screen, not only the pay screen itself.
        assertTrue(details.isFinishing() && bill.isFinishing());
        assertEquals("out", stay("1").get("status").getAsString());
        assertEquals(312.55, stay("1").get("paid").getAsDouble(), 0.001);

        HomeStateActivity board = start(HomeStateActivity.class, new Intent());
        View rooms = board.getSupportFragmentManager().findFragmentByTag("home").getView();
        // Area 0, floor 0, room 0 is the path that RoomStatesTest shows to lead to room 101.
        View room101 = item(item(item(rooms, R.id.rv_info, 0), R.id.rcv_room, 0), R.id.rv, 0);
        // After check-out, the room shows no guest name.
        assertEquals("", text(room101, R.id.tv_name));
        room101.performClick();
        idle();
        // A free room answers a tap with this toast rather than opening its details.
        assertEquals("空房（脏），暂无入住信息", text(ShadowToast.getLatestToast().getView(), R.id.toast_msg));
    }
}
