/*
 * Tests for OnlineManagerActivity, which is opened for a site. For site 101 the state reads as
 * opened, and the switch entry leads to SwitchManagerActivity, where tapping row 0's switch must
 * flip that site's first pay_switches status. For site 102 the same tap starts nothing and shows a
 * toast. A third test checks that choosing the company type in ChooseBindTypeActivity shows its
 * tip.
 */
package com.talvaro.boss8quan.barrecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.ChooseBindTypeActivity;
import com.talvaro.boss8quan.same.view.activity.OnlineManagerActivity;
import com.talvaro.boss8quan.same.view.activity.SwitchManagerActivity;
import com.talvaro.boss8quan.testing.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An opened account leads to the switches, a tap turns one over in the stand-in; an account not opened stops at a toast. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    @Before
    public void login() {
        Br.login();
    }

    @Test
    public void openedAccountSwitchesPayment() {
        OnlineManagerActivity a = App.start(OnlineManagerActivity.class, new Intent().putExtra("site_id", "101"));
        // Site 101 is expected to be opened here, while site 102 in the next test is expected not
        // to be.
        assertEquals("已开户", App.text(a, R.id.state));
        App.click(a, R.id.tv_switch_manager);
        SwitchManagerActivity s = App.next(a, SwitchManagerActivity.class);
        // The status is read again from this same object after the tap, so the test relies on the
        // store changing the object where() returned.
        JsonObject wechat = App.server().store().where("pay_switches", "site_id", "101").get(0);
        String before = wechat.get("status").getAsString();
        Br.tap(App.row(s, R.id.rcv, 0), R.id.iv_switch);
        // Either direction passes: a status of "1" before must read "0" after, and any other
        // status must read "1".
        assertEquals("1".equals(before) ? "0" : "1", wechat.get("status").getAsString());
    }

    @Test
    public void accountNotOpenedShowsWhy() {
        OnlineManagerActivity a = App.start(OnlineManagerActivity.class, new Intent().putExtra("site_id", "102"));
        assertEquals("未开户", App.text(a, R.id.state));
        App.click(a, R.id.tv_switch_manager);
        // The switch screen must not start at all; the toast is the only reaction expected.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("开户成功后才能设置支付开关", Br.toast());
    }

    @Test
    public void accountTypeChoice() {
        ChooseBindTypeActivity a = App.start(ChooseBindTypeActivity.class, new Intent());
        App.click(a, R.id.tv_company);
        // The tip text is compared with the string resource rather than a literal, so it follows
        // whatever R.string.tip_company holds.
        assertEquals(a.getString(R.string.tip_company), App.text(a, R.id.tv_tip));
        // After the click the tv_company option itself is disabled, so it cannot be chosen a
        // second time.
        assertEquals(false, a.findViewById(R.id.tv_company).isEnabled());
    }
}
