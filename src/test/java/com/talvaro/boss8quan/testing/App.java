package com.talvaro.boss8quan.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Method;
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

    /** The state the login screen leaves (phone, token, user type); requests then run before the main looper idles. */
    public static StubServer login(String phone) {
        StubServer s = server();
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

    /** The asset page the screen's WebView (wb_main) was last given, as the app's own AssetManager reads it. */
    public static String webAsset(Activity a) throws IOException {
        String url = shadowOf((WebView) a.findViewById(R.id.wb_main)).getLastLoadedUrl(), assets = "file:///android_asset/";
        if (url == null || !url.startsWith(assets)) throw new AssertionError("not an asset page: " + url);
        try (InputStream in = a.getAssets().open(url.substring(assets.length()))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Posts every field of fields to url as an HTML form does (as assets/web/form.html posts a withdrawal); returns the answer's status. */
    public static int post(String url, Object fields) throws IOException {
        StringBuilder body = new StringBuilder();
        new Gson().toJsonTree(fields).getAsJsonObject().entrySet().forEach(e -> body.append(body.length() > 0 ? "&" : "")
                .append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue().getAsString(), StandardCharsets.UTF_8)));
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return c.getResponseCode();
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
