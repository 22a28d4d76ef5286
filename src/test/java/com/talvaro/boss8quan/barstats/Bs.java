package com.talvaro.boss8quan.barstats;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvaro.boss8quan.same.delegate.UserDelegate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

/** The café statistics tests' setup: the shared server stand-in, a logged-in owner, a screen started as its callers start it. */
final class Bs {
    static final String PHONE = "13800000001";

    private Bs() {
    }

    static StubServer server() {
        try {
            StubServer s = StubServer.shared();
            RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
            UserDelegate user = UserDelegate.Companion.getInstance();
            user.setPhone(PHONE);
            user.setToken(s.login(PHONE));
            user.setUserType("2");
            return s;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A fresh venue of its own, so that a test knows every record the stand-in sums. */
    static String newSite() {
        return "t" + System.nanoTime();
    }

    /** Adds a record to a bar_* collection of the stand-in, at the given time (unix seconds). */
    static JsonObject add(String coll, String site, long time, Object... kv) {
        JsonObject r = obj(kv);
        r.addProperty("site_id", site);
        r.addProperty("time", time);
        return server().store().add(coll, r);
    }

    /** Noon of the day {@code back} days before today, in unix seconds. */
    static long day(int back) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -back);
        c.set(Calendar.HOUR_OF_DAY, 12);
        return c.getTimeInMillis() / 1000;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        server();
        T a = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        idle();
        return a;
    }

    static <T extends Activity> T open(Class<T> screen, String site) {
        return open(screen, new Intent().putExtra("site_id", site));
    }

    static void idle() {
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static JsonObject obj(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Number) r.addProperty((String) kv[i], (Number) kv[i + 1]);
            else r.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        }
        return r;
    }

    static List<String> texts(View v) {
        List<String> r = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) r.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) r.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return r;
    }
}
