/*
 * Base class for the door tests. Before each test it signs in through the shared App harness,
 * keeps the stub server that login returns, and grants fine location. Its static helpers pass
 * straight through to App or to the server's store. They add intent building from key/value pairs,
 * typing into a text field, finding the latest dialog that is not the plain Dialog shown while a
 * request loads, and counting list rows.
 */
package com.talvaro.boss8quan.door;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.testing.App;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;

/** The door tests' set-up on the shared harness: a signed-in owner who let the app look for Bluetooth devices. */
@RunWith(RobolectricTestRunner.class)
public abstract class DoorEnv {
    /**
     * Reassigned by signIn before every test; the static helpers read the store through it.
     */
    static StubServer server;

    @Before
    public void signIn() {
        server = App.login("13800000001");
        // Fine location is granted up front because Android ties Bluetooth scanning to location
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Café (false) or hotel (true) mode, as the dashboard sets it before opening a tool. */
    static void mode(boolean hotel, String site) {
        AppContext.getInstance().setVenue(hotel, site);
    }

    static <T extends Activity> T start(Class<T> cls, String... extras) {
        Intent i = new Intent();
        // extras are read as key, value pairs, so an odd count throws
        // ArrayIndexOutOfBoundsException; every value goes in as a String.
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return App.start(cls, i);
    }

    static <T extends Activity> T start(Class<T> cls, Intent i) {
        return App.start(cls, i);
    }

    static <T extends Activity> T next(Activity a, Class<T> cls) {
        return App.next(a, cls);
    }

    static void idle() {
        App.idle();
    }

    static void click(Activity a, int id) {
        App.click(a, id);
    }

    static String text(Activity a, int id) {
        return App.text(a, id);
    }

    static View row(Activity a, int listId, int i) {
        return App.row(a, listId, i);
    }

    /**
     * idle after setText lets anything the text change posted to the main looper run before the
     * next step.
     */
    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
        idle();
    }

    /**
     * Counts the adapter's items rather than the laid-out children, so rows off screen are counted
     * too.
     */
    static int rows(Activity a, int listId) {
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    /** The latest dialog shown but the plain one a request shows while it loads. */
    static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The exact class test skips plain Dialog but not its subclasses; when nothing matches it
        // returns null and the caller fails with a NullPointerException.
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).getClass() != Dialog.class) return shown.get(i);
        return null;
    }

    /** Confirms the latest MessageDialog. */
    static void confirm() {
        // idle lets the confirm's request and the screen update finish before the caller checks
        // the store.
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
