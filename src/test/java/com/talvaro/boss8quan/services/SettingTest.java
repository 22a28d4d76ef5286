/*
 * Walks the settings screen as a logged-in user. Turning on do-not-disturb reveals the time rows
 * and stores each choice in SpUtil, the week screen writes the chosen days as JSON, and the
 * service, about and logout items each lead to their own screen or result. The second test renames
 * the served version so the check finds nothing newer, restoring it in finally so later tests see
 * the original. It then checks that feedback without venue data only shows a toast.
 */
package com.talvaro.boss8quan.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.util.SpUtil;
import com.talvaro.boss8quan.same.view.activity.AboutActivity;
import com.talvaro.boss8quan.same.view.activity.SettingActivity;
import com.talvaro.boss8quan.same.view.activity.WebActivity;
import com.talvaro.boss8quan.same.view.activity.WeekSettingActivity;

import com.talvaro.boss8quan.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Do-not-disturb switch, times and days, customer service (125), version check, about and logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    @Test
    public void quietHoursDaysServiceAndLogout() {
        Svc.login();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View times = setting.findViewById(R.id.setting_start_time_group);
        // The time rows stay hidden until the switch is on.
        assertEquals(View.GONE, times.getVisibility());
        App.click(setting, R.id.setting_bother);
        assertTrue(SpUtil.getBoolean("bother"));
        assertEquals(View.VISIBLE, times.getVisibility());

        App.click(setting, R.id.setting_start_time_group);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's buttons are found by their label through find; confirming without changes
        // stores the default 22:00.
        find(picker.findViewById(android.R.id.content), "确定").performClick();
        assertEquals("22:00", SpUtil.getString("bother_start_time"));

        App.click(setting, R.id.setting_week_group);
        WeekSettingActivity week = Robolectric.buildActivity(WeekSettingActivity.class, Svc.nextStarted()).setup().get();
        RecyclerView days = week.findViewById(R.id.week_setting_recycler);
        // Measuring and laying out makes the RecyclerView create its rows before one is clicked.
        days.measure(1080, 1920);
        days.layout(0, 0, 1080, 1920);
        // Row 5 is Saturday in a list starting on Monday, and clicking it stores it with check
        // true.
        days.getChildAt(5).performClick();
        assertTrue(SpUtil.getString("bother_week").contains("{\"check\":true,\"week\":\"周六\"}"));

        App.click(setting, R.id.custom_service);
        Intent page = Svc.nextStarted();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://api.service.example/page/custom_service.html", page.getStringExtra("WEB_URL"));

        App.click(setting, R.id.setting_about);
        assertEquals(AboutActivity.class.getName(), Svc.nextStarted().getComponent().getClassName());

        App.click(setting, R.id.setting_out);
        // Confirming the logout dialog clears the stored phone and finishes the screen with
        // RESULT_OK.
        ShadowDialog.getLatestDialog().findViewById(R.id.message_confirmButton).performClick();
        assertTrue(android.text.TextUtils.isEmpty(UserDelegate.Companion.getInstance().getPhone()));
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void versionCheckSaysUpToDateAndFeedbackNeedsVenues() {
        Svc.login();
        String newest = "1.1.0";
        com.google.gson.JsonObject v = App.server().store().find("versions", "version", newest);
        // Renamed to the app's own version 1.0.0, so the server offers nothing newer.
        v.addProperty("version", "1.0.0");
        try {
            SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
            App.click(setting, R.id.setting_version);
            assertEquals("已是最新版本", text(ShadowToast.getLatestToast().getView()));
            App.click(setting, R.id.suggestion_back);
            assertEquals("未获取到网吧信息", text(ShadowToast.getLatestToast().getView()));
            // Feedback starts no screen when the venue information is missing.
            assertNull(Svc.nextStarted());
        } finally {
            v.addProperty("version", newest);
        }
    }

    /**
     * The app's toasts use a custom view, so the message is read from toast_msg.
     */
    private static String text(View toast) {
        return ((TextView) toast.findViewById(R.id.toast_msg)).getText().toString();
    }

    /**
     * Depth-first search that returns the first Button whose text equals text, or null if there is
     * none; contentEquals compares against any CharSequence, including styled text.
     */
    private static View find(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

}
