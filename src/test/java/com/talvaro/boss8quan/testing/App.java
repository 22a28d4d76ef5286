package com.talvaro.boss8quan.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.widget.WebPopupDialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Paths;
import java.time.Duration;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

/** What every test of the app shares: the one in-process server stand-in, a login, screens started and driven. */
public final class App {
    private App() {
    }

    public static StubServer server() {
        try {
            return StubServer.shared();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A phone's external storage, mounted, in one folder for the whole run: the app keeps the folders it first saw in statics. */
    public static void mountStorage() {
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("target", "sdcard").toAbsolutePath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** The state the login screen leaves (phone, token, user type); requests then run before the main looper idles. */
    public static StubServer login(String phone) {
        StubServer s = server();
        mountStorage();
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        UserDelegate user = UserDelegate.Companion.getInstance();
        user.setPhone(phone);
        user.setToken(s.login(phone));
        user.setUserType(s.store().find("accounts", "phone", phone).get("user_type").getAsString());
        return s;
    }

    /** Runs what the main looper holds, frames included. */
    public static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Accepts the agreement popup showing the stand-in's agreement page, as that page does, and returns the version accepted. */
    public static String acceptAgreement() throws ReflectiveOperationException {
        WebPopupDialog popup = (WebPopupDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof WebPopupDialog).findFirst().orElseThrow();
        JsonObject agreement = server().store().list("agreements").get(0).getAsJsonObject();
        WebView page = popup.findViewById(R.id.webView);
        if (!popup.isShowing() || !agreement.get("url").getAsString().equals(shadowOf(page).getLastLoadedUrl())) {
            throw new AssertionError("agreement popup not showing its page");
        }
        Object bridge = shadowOf(page).getJavascriptInterface("Android");
        Method accept = bridge.getClass().getMethod("setAgreementVersion", String.class);
        accept.setAccessible(true);
        accept.invoke(bridge, agreement.get("version").getAsString());
        if (popup.isShowing()) throw new AssertionError("agreement popup still showing");
        return agreement.get("version").getAsString();
    }

    public static <A extends Activity> A start(Class<A> cls, Intent intent) {
        A a = Robolectric.buildActivity(cls, intent.setClassName("com.talvaro.boss8quan.same", cls.getName())).setup().get();
        idle();
        return a;
    }

    /** The screen from has just started, checked to be cls, and started in turn. */
    public static <A extends Activity> A next(Activity from, Class<A> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null || !cls.getName().equals(i.getComponent().getClassName())) {
            throw new AssertionError("not started: " + cls.getSimpleName() + " but " + i);
        }
        return start(cls, i);
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lays the screen out at 1080x1920 so that list rows exist, and returns row i of the list. */
    public static View row(Activity a, int listId, int i) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return ((RecyclerView) a.findViewById(listId)).findViewHolderForAdapterPosition(i).itemView;
    }
}
