package com.talvaro.boss8quan.barrecords;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.testing.App;

import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** What the café-records tests add to testing.App: the seeded owner, the app's toast text, a tap on a row's view or a menu item. */
final class Br {
    static final String PHONE = "13800000001";

    private Br() {
    }

    static StubServer login() {
        return App.login(PHONE);
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg)).getText().toString();
    }

    static void tap(View row, int id) {
        row.findViewById(id).performClick();
        App.idle();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void menu(Activity a, int id) {
        shadowOf(a).clickMenuItem(id);
        App.idle();
    }

    /** A record of the stand-in's collection, added for one test. */
    static JsonObject add(String collection, String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return App.server().store().add(collection, o);
    }
}
