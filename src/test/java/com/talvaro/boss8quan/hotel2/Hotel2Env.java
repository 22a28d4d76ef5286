package com.talvaro.boss8quan.hotel2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.delegate.UserDelegate;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubserver.StubServer;

/** The hotel tool screens' tests: the server stand-in in process, an owner signed in, the hotel H001 chosen as the dashboard does. */
@RunWith(RobolectricTestRunner.class)
public abstract class Hotel2Env {
    static final String PHONE = "13800000001", SITE = "H001";
    static StubServer server;
    /** Requests wait here until idle() runs them, so that, as on a device, a screen is up before its answers arrive. */
    static final TestScheduler NET = new TestScheduler();

    @Before
    public void signIn() throws Exception {
        server = StubServer.shared();
        RxJavaHooks.setOnIOScheduler(s -> NET);
        UserDelegate.Companion.getInstance().setPhone(PHONE);
        UserDelegate.Companion.getInstance().setToken(server.login(PHONE));
        AppContext.getInstance().setVenue(true, SITE);
    }

    static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    static <T extends Activity> T start(Class<T> cls, Intent i) {
        T a = Robolectric.buildActivity(cls, i).setup().get();
        idle();
        return a;
    }

    /** Starts the screen a has just asked for, which must be cls. */
    static <T extends Activity> T next(Activity a, Class<T> cls) {
        Intent i = shadowOf(a).getNextStartedActivity();
        if (i == null || !cls.getName().equals(i.getComponent().getClassName())) throw new AssertionError(cls.getSimpleName() + " not started: " + i);
        return start(cls, i);
    }

    /** Runs what the main looper holds, frames included, and the requests sent meanwhile. */
    static void idle() {
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            NET.triggerActions();
        }
    }

    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The views of these ids (laid out) show in a row on the screen, left to right, none squeezed out. */
    static void assertSideBySide(View root, int... ids) {
        int right = 0;
        for (int id : ids) {
            View v = root.findViewById(id);
            int[] at = new int[2];
            v.getLocationInWindow(at);
            assertTrue(v.getWidth() > 0 && at[0] >= right && at[0] + v.getWidth() <= root.getRootView().getWidth());
            right = at[0] + v.getWidth();
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under root (laid out) whose text is s. */
    static TextView withText(View root, String s) {
        if (root instanceof TextView && s.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) root).getChildAt(i), s);
                if (t != null) return t;
            }
        return null;
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    static List<JsonObject> where(String coll, String field, Object value) {
        return server.store().where(coll, field, value);
    }

    static JsonObject find(String coll, String field, Object value) {
        return server.store().find(coll, field, value);
    }
}
