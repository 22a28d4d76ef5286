package com.talvaro.boss8quan.withdraw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.delegate.UserDelegate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

/** The withdraw tests' setup: one in-process server stand-in the app is pointed at, a logged-in owner, screens started by intent. */
final class W {
    private static StubServer server;

    private W() {
    }

    static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.shared();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** The state a login leaves: phone, token, user type. */
    static void login(String phone) {
        StubServer s = server();
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        UserDelegate user = UserDelegate.Companion.getInstance();
        user.setPhone(phone);
        user.setToken(s.login(phone));
        user.setUserType(s.store().find("accounts", "phone", phone).get("user_type").getAsString());
    }

    static <A extends Activity> A start(Class<A> cls, Intent intent) {
        if (intent.getComponent() == null) intent.setClass(RuntimeEnvironment.getApplication(), cls);
        A a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return a;
    }

    /** The next screen the activity started, started itself. */
    static <A extends Activity> A next(Activity from, Class<A> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null || !cls.getName().equals(i.getComponent().getClassName())) throw new AssertionError("started " + i);
        return start(cls, i);
    }

    static void idle() {
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
        idle();
    }

    static void type(View v, String s) {
        ((TextView) v).setText(s);
        idle();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg)).getText().toString();
    }

    static List<String> texts(View v) {
        List<String> r = new ArrayList<>();
        if (v instanceof TextView) r.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) r.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return r;
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static double balance(String site) {
        return server().store().find("venues", "site_id", site).get("balance").getAsDouble();
    }

    static List<JsonObject> withdrawals(String site) {
        return server().store().where("withdrawals", "site_id", site);
    }
}
