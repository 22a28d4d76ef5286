/*
 * Walks the app from its launch screen to the main screen, acting as a user would and saving a PNG
 * after each step. next builds whatever activity the current screen started, so the walk fails if
 * a step starts nothing. Native graphics mode makes drawing produce real pixels, which the PNGs
 * need. Nothing is cleared first, and the walk expects a first start with the consent popup and
 * the guide.
 */
package com.talvaro.boss8quan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.ui.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

/**
 * The README's start: the app from its launcher under Robolectric against the server stand-in, following the screens it
 * opens (consent, guide, login with the code the stand-in prints, home), a PNG of each in target/screens/.
 * Not a test (its name keeps it out of the test run): `mvn test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Counts saved screens; it prefixes each file name so the files sort in the order they were
     * taken.
     */
    private int shot;

    private void png(Activity a) throws Exception {
        // Lets pending main-looper work of the last 100 ms run before drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View root = a.getWindow().getDecorView();
        // A fixed 1080x1920 layout makes every screen fill the bitmap exactly.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bmp = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The walk writes 1-WelcomeActivity.png through 6-MainActivity.png, with the guide saved
        // twice as 3 and 4.
        File out = new File("target/screens/" + (++shot) + "-" + a.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
        System.out.println("screen: " + out);
    }

    private static Activity next(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        // A null intent means the previous step started nothing, and it fails here with a
        // NullPointerException.
        Activity a = Robolectric.buildActivity(activityClass(i), i).setup().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent i) {
        try {
            return (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.shared();
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        Activity a = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        png(a);
        // One second lets the splash timer start the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a = next(a);
        png(a);
        // Agreeing in the consent popup is what leads on to the guide.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pp_agreeButton).performClick();
        a = next(a);
        png(a);
        ((ViewPager) a.findViewById(R.id.tab_guide_viewPager)).setCurrentItem(2);
        // Moves to the third page before tapping next, as StartTest does.
        shadowOf(Looper.getMainLooper()).idle();
        png(a);
        a.findViewById(R.id.tab_guide_next).performClick();
        a = next(a);
        String phone = "13800000001";
        ((EditText) a.findViewById(R.id.login_phone)).setText(phone);
        ((CheckBox) a.findViewById(R.id.cb_flag)).setChecked(true);
        a.findViewById(R.id.login_get_code).performClick();
        // With IO immediate, the code request has reached the server after this idle, so the code
        // it issued can be read.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) a.findViewById(R.id.login_code)).setText(server.lastSmsCode(phone));
        png(a);
        a.findViewById(R.id.login_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a = next(a);
        // Compared by simple name, since MainActivity is not imported here.
        assertEquals("MainActivity", a.getClass().getSimpleName());
        png(a);
    }
}
