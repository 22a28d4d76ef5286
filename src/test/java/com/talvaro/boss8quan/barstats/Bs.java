package com.talvaro.boss8quan.barstats;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvaro.boss8quan.testing.App;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** What the café statistics tests add to testing/App: a venue of their own with records they know, a screen opened for it. */
final class Bs {
    private Bs() {
    }

    /** A fresh venue, so that a test knows every record the stand-in sums. */
    static String newSite() {
        return "t" + System.nanoTime();
    }

    static JsonObject obj(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Number) r.addProperty((String) kv[i], (Number) kv[i + 1]);
            else r.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        }
        return r;
    }

    /** Adds a record of the venue to a bar_* collection of the stand-in, at the given time (unix seconds). */
    static JsonObject add(String coll, String site, long time, Object... kv) {
        JsonObject r = obj(kv);
        r.addProperty("site_id", site);
        r.addProperty("time", time);
        return App.server().store().add(coll, r);
    }

    /** Noon of the day {@code back} days before today, in unix seconds. */
    static long day(int back) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -back);
        c.set(Calendar.HOUR_OF_DAY, 12);
        return c.getTimeInMillis() / 1000;
    }

    /** The owner logged in, the screen started with the intent its callers give it. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        App.login("13800000001");
        return App.start(screen, intent);
    }

    static <T extends Activity> T open(Class<T> screen, String site) {
        return open(screen, new Intent().putExtra("site_id", site));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static List<String> texts(View v) {
        List<String> r = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) r.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) r.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return r;
    }
}
