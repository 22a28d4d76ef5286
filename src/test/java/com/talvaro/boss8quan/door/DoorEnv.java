package com.talvaro.boss8quan.door;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.delegate.UserDelegate;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

/** Shared set-up of the door tests: the server stand-in in process, a signed-in owner, and screen helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class DoorEnv {
    static StubServer server;
    static final String PHONE = "13800000001";

    @Before
    public void signIn() throws Exception {
        if (server == null) {
            server = StubServer.shared();
        }
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        UserDelegate.Companion.getInstance().setPhone(PHONE);
        UserDelegate.Companion.getInstance().setToken(server.login(PHONE));
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Sets café (false) or hotel (true) mode, as the dashboard does before opening a tool. */
    static void mode(boolean hotel, String site) {
        AppContext.getInstance().setLogin(hotel, site);
    }

    static <T extends Activity> T start(Class<T> cls, String... extras) {
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), cls);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return start(cls, i);
    }

    static <T extends Activity> T start(Class<T> cls, Intent i) {
        T a = Robolectric.buildActivity(cls, i).setup().get();
        idle();
        return a;
    }

    /** The screen a has just started, started in turn. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity a, Class<T> cls) {
        Intent i = shadowOf(a).getNextStartedActivity();
        if (i == null || !i.getComponent().getClassName().equals(cls.getName())) throw new AssertionError("not started: " + cls.getSimpleName() + " but " + i);
        return start(cls, i);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
        idle();
    }

    /** Lays the screen out so that list rows exist, and returns row i of the list. */
    static View row(Activity a, int listId, int i) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView rv = a.findViewById(listId);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static int rows(Activity a, int listId) {
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Confirms the latest MessageDialog. */
    static void confirm() {
        dialog().findViewById(R.id.message_confirmButton).performClick();
        idle();
    }

    static List<JsonObject> where(String coll, String field, Object value) {
        return server.store().where(coll, field, value);
    }

    static JsonObject find(String coll, String field, Object value) {
        return server.store().find(coll, field, value);
    }
}
