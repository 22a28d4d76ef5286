/*
 * Tests for PersonalActivity after login. The first builds the expected balance from the server
 * store's venues owned by Br.PHONE and compares it with the shown text. It also checks that the
 * withdraw entry is visible and that tv_personnel opens PersonnelActivity. The second test removes
 * the network and expects neither entry that depends on the balance to start anything.
 */
package com.talvaro.boss8quan.barrecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.google.gson.JsonObject;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.PersonalActivity;
import com.talvaro.boss8quan.same.view.activity.PersonnelActivity;
import com.talvaro.boss8quan.testing.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/** The personal page shows the balance over the owner's venues and opens the staff list. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {
    @Before
    public void login() {
        Br.login();
    }

    @Test
    public void balanceAndEntries() {
        double sum = 0;
        // The expected value follows the store's data, not a fixed number: for example, balances
        // of 100.5 and 20 give a sum of 120.5, shown as 当前余额:120.50元.
        for (JsonObject v : App.server().store().where("venues", "owner", Br.PHONE)) sum += v.get("balance").getAsDouble();
        PersonalActivity a = App.start(PersonalActivity.class, new Intent());
        // Locale.US keeps the decimal separator a dot whatever the default locale is, so the
        // format matches the screen's text.
        assertEquals("当前余额:" + String.format(Locale.US, "%.2f", sum) + "元", App.text(a, R.id.tv_money));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_withdraw_money).getVisibility());
        App.click(a, R.id.tv_personnel);
        App.next(a, PersonnelActivity.class);
    }

    /** Offline the balance (81) never comes, and the entries that need it wait for it. */
    @Test
    public void entriesWaitForTheBalance() {
        // Setting the active network info to null is what makes the app see no connection for this
        // test.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PersonalActivity a = App.start(PersonalActivity.class, new Intent());
        App.click(a, R.id.tv_service);
        App.click(a, R.id.ll_withdraw_money);
        // Neither tap may start an activity while the balance is missing.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
