package com.talvaro.boss8quan.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.view.activity.MainActivity;

import org.robolectric.Robolectric;

import java.time.Duration;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

/** The home tests' setup: one in-process server stand-in the app is pointed at, requests answered before the main looper idles. */
final class Home {
    private static StubServer server;

    private Home() {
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

    /** The state a login leaves (phone, token, user type), then MainActivity as the start chain opens it. */
    static MainActivity loginAndStartMain(String phone) {
        StubServer s = server();
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        UserDelegate user = UserDelegate.Companion.getInstance();
        user.setPhone(phone);
        user.setToken(s.login(phone));
        user.setUserType(s.store().find("accounts", "phone", phone).get("user_type").getAsString());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** Runs what the main looper holds, frames included. */
    static void idle() {
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Taps the home list's row of the venue named name. */
    static void clickRow(MainActivity main, String name) {
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("home").getView().findViewById(R.id.rcv);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView t = row.findViewById(R.id.tv_site_name);
            if (t != null && name.contentEquals(t.getText())) {
                row.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }
}
