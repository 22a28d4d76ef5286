/*
 * Tests the bank card and store screens of the withdrawal area. Each screen is started with the
 * intent its own factory method builds, then checked against the records the StubServer keeps.
 * App.login sets up the user and immediate IO, so requests are answered during App.idle. App.row
 * lays a screen out so list rows exist before they are tapped. form fills the card form up to the
 * code, leaving the code and the submit to each test.
 */
package com.talvaro.boss8quan.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.AreaBankBean;
import com.talvaro.boss8quan.same.bean.BarInfoBean;
import com.talvaro.boss8quan.same.bean.StoreInfoBean;
import com.talvaro.boss8quan.same.view.activity.BankCardInfoActivity;
import com.talvaro.boss8quan.same.view.activity.CompleteBankInfoActivity;
import com.talvaro.boss8quan.same.view.activity.ModifyBarInfoActivity;
import com.talvaro.boss8quan.same.view.activity.SearchBankActivity;
import com.talvaro.boss8quan.same.widget.EditItemView;
import com.talvaro.boss8quan.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Screens of another version, started by the intents their code builds: bind a bank card, then read it back. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    private static BarInfoBean bar() {
        BarInfoBean bar = new BarInfoBean();
        // The same site code that modifyStoreDetails uses for the second account's store.
        bar.code = "103";
        bar.name = "李记网吧";
        return bar;
    }

    private static EditText field(CompleteBankInfoActivity a, int id) {
        // EditItemView wraps an EditText, and the tests type into that inner field.
        return ((EditItemView) a.findViewById(id)).getContentEd();
    }

    /** The form with card number (its bank looked up on leaving the field), owner and branch number filled in. */
    private static CompleteBankInfoActivity form(String unionNo) {
        App.login("13900000002");
        CompleteBankInfoActivity form = App.start(CompleteBankInfoActivity.class, CompleteBankInfoActivity.newIntent(bar(), true));
        // The phone shows masked: 13900000002 keeps its first three and last four digits, giving
        // 139****0002.
        assertEquals("139****0002", field(form, R.id.user_phone).getText().toString());
        EditText card = field(form, R.id.bank_id);
        card.setText("6225880012345678");
        // Calls the field's focus listener directly with hasFocus false, as leaving the field
        // would. This sets off the bank lookup that the next idle answers.
        card.getOnFocusChangeListener().onFocusChange(card, false);
        App.idle();
        assertEquals("招商银行", field(form, R.id.bank_name).getText().toString());
        field(form, R.id.user_name).setText("李店长");
        field(form, R.id.bank_contract_id).setText(unionNo);
        return form;
    }

    @Test
    public void bindACardAndReadItBack() {
        CompleteBankInfoActivity form = form("308100005019");
        App.click(form, R.id.get_code);
        // The code given is the one the server recorded for this phone after get_code.
        W.type(form, R.id.code_ed, App.server().lastSmsCode("13900000002"));
        App.click(form, R.id.sure_btn);
        assertEquals("绑定成功", W.toast());

        // A fresh info screen is given only the bar, so its fields can come only from what the
        // bind stored on the server.
        BankCardInfoActivity info = App.start(BankCardInfoActivity.class, new android.content.Intent().putExtra("barInfo", bar()));
        assertEquals("招商银行", App.text(info, R.id.bank_name));
        assertEquals("6225880012345678", App.text(info, R.id.bank_no));
        assertEquals("308100005019", App.text(info, R.id.union_no));
        assertEquals("李记网吧", App.text(info, R.id.basic_name));
    }

    @Test
    public void shortBranchNumberIsRefused() {
        // Eight digits, four short of the twelve the form requires.
        CompleteBankInfoActivity form = form("30810000");
        // Any code will do here, since the refusal checked is about the branch number.
        W.type(form, R.id.code_ed, "123456");
        App.click(form, R.id.sure_btn);
        assertEquals("请输入12位联行号", W.toast());
        // No bank record with that branch number shows nothing was saved.
        assertNull(App.server().store().find("withdraw_banks", "union_no", "30810000"));
    }

    @Test
    public void searchBranchFiltersAndReturnsTheChoice() {
        App.login("13900000002");
        SearchBankActivity search = App.start(SearchBankActivity.class, SearchBankActivity.newIntent("ICBC", "110100"));
        RecyclerView list = search.findViewById(R.id.rv);
        // Two branches match the bank and area given, and the search text then leaves one.
        assertEquals(2, list.getAdapter().getItemCount());
        W.type(search, R.id.search_ed, "西单");
        assertEquals(1, list.getAdapter().getItemCount());
        // Rows exist only after layout, which App.row does first. Tapping a row returns the choice
        // as the screen's result.
        App.row(search, R.id.rv, 0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("102100000315", ((AreaBankBean) shadowOf(search).getResultIntent().getSerializableExtra("area_bank")).union_no);
    }

    @Test
    public void storeDialogShowsTheStoreAndOpensItFilled() {
        App.login("13800000001");
        BarInfoBean bar = new BarInfoBean();
        bar.code = "102";
        CompleteBankInfoActivity form = App.start(CompleteBankInfoActivity.class, CompleteBankInfoActivity.newIntent(bar, false));
        App.click(form, R.id.store);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog joins four lines with newlines: store name, address, contact with phone, and
        // email.
        assertEquals("极速电竞馆\n人民路16号\n张老板  13800000001\nzhang@example.com", ((TextView) dialog.findViewById(R.id.store_info)).getText().toString());
        dialog.findViewById(R.id.store_modify).performClick();
        // The modify button must start ModifyBarInfoActivity from the form, prefilled from the
        // store record.
        ModifyBarInfoActivity edit = App.next(form, ModifyBarInfoActivity.class);
        assertEquals("极速电竞", ((EditItemView) edit.findViewById(R.id.bar_nickname)).getContentText());
        ((EditItemView) edit.findViewById(R.id.person)).getContentEd().setText("王店长");
        App.click(edit, R.id.sure_btn);
        // The saved contact is read back from the server's withdraw_stores record for site 102.
        assertEquals("王店长", App.server().store().find("withdraw_stores", "site_id", "102").get("contact").getAsString());
    }

    @Test
    public void modifyStoreDetails() {
        App.login("13900000002");
        StoreInfoBean store = new StoreInfoBean();
        store.site_id = "103";
        store.site_name = "李记网吧";
        ModifyBarInfoActivity form = App.start(ModifyBarInfoActivity.class, ModifyBarInfoActivity.newIntent(store));
        // Pairs of a view id written as a string and its value; the loop parses the id back to
        // fill each field.
        String[][] values = {{"" + R.id.bar_nickname, "李记"}, {"" + R.id.bar_address, "人民路8号"}, {"" + R.id.person, "李店长"},
                {"" + R.id.phone, "13900000002"}, {"" + R.id.email, "li@example.com"}};
        for (String[] v : values) ((EditItemView) form.findViewById(Integer.parseInt(v[0]))).getContentEd().setText(v[1]);
        App.click(form, R.id.sure_btn);
        assertEquals("保存成功", W.toast());
        // The server record shows the new address was saved.
        assertEquals("人民路8号", App.server().store().find("withdraw_stores", "site_id", "103").get("site_address").getAsString());
    }
}
