package com.talvaro.boss8quan.services;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.rxjava.CodeDataPair;
import com.talvaro.boss8quan.same.rxjava.RxBus1;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

/** The services tests' setup: one in-process server stand-in the app is pointed at, a logged-in owner, the bus. */
final class Svc {
    static final String PHONE = "13800000001";
    private static StubServer server;

    private Svc() {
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

    /** The state a login leaves: phone, token, user type; requests answered before the main looper idles. */
    static StubServer login() {
        StubServer s = server();
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        UserDelegate user = UserDelegate.Companion.getInstance();
        user.setPhone(PHONE);
        user.setToken(s.login(PHONE));
        user.setUserType("2");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        return s;
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The data of every bus event of this code posted from now on. */
    static List<Object> bus(int code) {
        List<Object> seen = new ArrayList<>();
        RxBus1.Companion.getInstance().ofType(CodeDataPair.class).subscribe(p -> {
            if (p.code == code) seen.add(p.data);
        });
        return seen;
    }
}
