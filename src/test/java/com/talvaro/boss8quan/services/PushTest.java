/*
 * Feeds Alibaba push messages through MessageReceiver.sendMessage, then checks the dialogs,
 * notifications, started screens and the server store that result. Every test starts logged in
 * with quiet hours off, push initialised and a SettingActivity open, because login requests only
 * show a dialog while a screen is up. The no-screen test destroys it to reach the notification
 * path. push and confirm idle the main looper so asynchronous handling and server calls finish
 * before anything is checked.
 */
package com.talvaro.boss8quan.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.google.gson.JsonObject;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.util.SpUtil;
import com.talvaro.boss8quan.same.view.activity.MainActivity;
import com.talvaro.boss8quan.same.view.activity.PushActivity;
import com.talvaro.boss8quan.same.view.activity.SettingActivity;
import com.talvaro.boss8quan.same.view.activity.ShiftBillActivity;
import com.talvaro.boss8quan.same.view.activity.WeekSettingActivity;
import com.talvaro.boss8quan.ui.WelcomeActivity;

import org.junit.Before;
import com.talvaro.boss8quan.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Calendar;

import stubserver.StubServer;

/** Pushed messages reach AliReceiver → PushManager: 210 → dialog → 47, 211 → au_url, 112 → signed au_url, others → notification → PushActivity. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * The server from login; its store holds what the app posted back.
     */
    private StubServer s;
    /**
     * Kept so a test can tear the open screen down.
     */
    private ActivityController<SettingActivity> screen;

    @Before
    public void openScreen() {
        s = Svc.login();
        SpUtil.putBoolean("bother", false); // the settings test may leave quiet hours on
        // Push is initialised after the quiet-hours flag is reset, so the flag is already off when
        // messages arrive.
        AppContext.getInstance().initPush();
        screen = Robolectric.buildActivity(SettingActivity.class).setup();
    }

    @Test
    public void loginAuthorisationIsAnsweredThrough47() {
        // Login-request payloads are base64 JSON, built by b64.
        push("210", b64("{\"au_key\":\"k210\",\"au_note\":\"收银员申请登录管理后台\",\"site_name\":\"星际网咖\"}"));
        confirm();
        // Confirming the dialog sends the answer, and the server marks the request with is_login
        // 1.
        assertEquals("1", s.store().find("login_auths", "au_key", "k210").get("is_login").getAsString());
    }

    @Test
    public void restartAndSignedAuthorisationPostToTheirUrls() {
        // au_url points back at the test server, so the restart callback is stored in
        // push_callbacks.
        push("211", b64("{\"au_key\":\"r211\",\"au_note\":\"重启计费服务端？\",\"site_id\":\"1001\",\"au_url\":\"" + s.url() + "push/callback\"}"));
        confirm();
        JsonObject restart = s.store().find("push_callbacks", "au_key", "r211");
        // The site_id sent in the message comes back as the code field, with res 1 for the
        // confirmed answer.
        assertEquals("1001", restart.get("code").getAsString());
        assertEquals("1", restart.get("res").getAsString());

        // Type 112 carries msg as a JSON object rather than a string, so it is built by hand
        // instead of with push.
        JsonObject msg = new JsonObject();
        msg.addProperty("au_key", "a112");
        msg.addProperty("au_note", "申请授权");
        msg.addProperty("au_url", s.url() + "push/callback?site=1001&op=7");
        JsonObject content = new JsonObject();
        content.addProperty("msg_type", "112");
        content.add("msg", msg);
        MessageReceiver.sendMessage(Svc.app(), "授权", content.toString());
        App.idle();
        confirm();
        JsonObject auth = s.store().find("push_callbacks", "au_key", "a112"); // recorded only with a valid signature
        assertEquals("1001", auth.get("site").getAsString());
        assertEquals("0", auth.get("vcode").getAsString());
    }

    @Test
    public void otherTypesNotifyAndOpenTheirScreen() {
        Intent tap = notified("205", "{\"content\":\"李强已交班\",\"site_id\":\"1001\"}");
        assertEquals(205, tap.getIntExtra("msg_type", 0));
        // Opening the tapped intent makes PushActivity route by msg_type.
        Robolectric.buildActivity(PushActivity.class, tap).setup();
        Intent shift = Svc.nextStarted(); // the most recent first
        assertEquals(ShiftBillActivity.class.getName(), shift.getComponent().getClassName());
        assertEquals(1, shift.getIntExtra("type", 0));
        // MainActivity is read second because it was started before the shift screen.
        assertEquals(MainActivity.class.getName(), Svc.nextStarted().getComponent().getClassName());
    }

    @Test
    public void unknownTypeStillNotifiesAndOpensNothing() {
        Intent tap = notified("300", "{\"content\":\"新功能上线\"}");
        // An unknown type is still notified, but PushActivity only finishes.
        assertTrue(Robolectric.buildActivity(PushActivity.class, tap).setup().get().isFinishing());
        assertNull(Svc.nextStarted());
    }

    @Test
    public void withNoScreenOpenALoginRequestNotifiesAndOpensTheApp() {
        // With no activity left, a login request cannot show a dialog, so it notifies and the tap
        // opens WelcomeActivity.
        screen.pause().stop().destroy();
        Intent tap = notified("210", b64("{\"au_key\":\"k0\",\"au_note\":\"申请登录\"}"));
        assertEquals(WelcomeActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void quietHoursHoldBackPushMessagesButNotDialogs() {
        SpUtil.putString("bother_start_time", "00:00"); // as the time pickers store them
        SpUtil.putString("bother_end_time", "23:59");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Turns quiet hours on; together with the whole-day window and today chosen, the probe
        // must stay silent.
        App.click(setting, R.id.setting_bother);
        App.click(setting, R.id.setting_week_group);
        RecyclerView days = Robolectric.buildActivity(WeekSettingActivity.class, Svc.nextStarted()).setup().get().findViewById(R.id.week_setting_recycler);
        toggleToday(days);
        assertFalse(notifies());
        push("210", b64("{\"au_key\":\"q210\",\"au_note\":\"收银员申请登录管理后台\"}"));
        // Dialog-type messages still appear during quiet hours.
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).isShowing());

        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // For example, at hour 14 the window becomes 16:00 to 18:00… no, 16:00 to 17:00; at hour
        // 23 the % 24 wraps it to 01:00 to 02:00, which has not begun, so notifications pass.
        SpUtil.putString("bother_start_time", String.format("%02d:00", (hour + 2) % 24)); // a window not yet begun
        SpUtil.putString("bother_end_time", String.format("%02d:00", (hour + 3) % 24));
        assertTrue(notifies());
        SpUtil.putString("bother_start_time", "00:00");
        SpUtil.putString("bother_end_time", "23:59");
        // Whole-day window again, but with today unchecked the probe notifies.
        toggleToday(days); // today no longer chosen
        assertTrue(notifies());
        // Today is checked again so that only the switch differs in the last check.
        toggleToday(days);
        App.click(setting, R.id.setting_bother); // switch off
        assertTrue(notifies());
    }

    private static void toggleToday(RecyclerView days) {
        days.measure(1080, 1920);
        days.layout(0, 0, 1080, 1920);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; (d + 5) % 7 maps Monday 2 to 0,
        // Saturday 7 to 5 and Sunday 1 to 6, matching a list that starts on Monday.
        days.getChildAt((Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7).performClick();
    }

    private static boolean notifies() {
        NotificationManager nm = (NotificationManager) Svc.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Cleared first so only this probe's notification is counted.
        nm.cancelAll();
        // Type 206 is a plain message whose only effect is a notification.
        push("206", "{\"content\":\"今日营收日报\",\"site_id\":\"101\"}");
        return shadowOf(nm).size() > 0;
    }

    private Intent notified(String type, String msg) {
        push(type, msg);
        NotificationManager nm = (NotificationManager) Svc.app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(0);
        assertNotNull(n);
        assertEquals("1011", n.getChannelId());
        while (Svc.nextStarted() != null) ;
        // The saved intent is what tapping the notification would send.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    private static void push(String type, String msg) {
        JsonObject content = new JsonObject();
        content.addProperty("msg_type", type);
        content.addProperty("msg", msg);
        MessageReceiver.sendMessage(Svc.app(), "title", content.toString());
        App.idle();
    }

    private static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Presses the positive button, then idles so the answer request completes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
    }

    private static String b64(String json) {
        // UTF-8 keeps the Chinese text intact through the encoding.
        return Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }
}
