package com.talvaro.boss8quan.services;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.talvaro.boss8quan.same.rxjava.CodeDataPair;
import com.talvaro.boss8quan.same.rxjava.RxBus1;
import com.talvaro.boss8quan.testing.App;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** What the services tests add to App: a logged-in owner who granted storage and phone, started screens, the bus. */
final class Svc {
    private Svc() {
    }

    static StubServer login() {
        StubServer s = App.login("13800000001");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        return s;
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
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
