/*
 * Checks the first start of the app. The splash timer opens GuideWelcomeActivity, and its consent
 * popup, the stored flags and an optional splash picture decide between the guide and the login.
 * The flags live in SpUtil, so each test first removes the keys these screens read. A test wanting
 * a later start writes them back through seenBefore, then reads the started screen with
 * nextScreen.
 */
package com.talvaro.boss8quan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.util.CommonUtils;
import com.talvaro.boss8quan.same.util.SpUtil;
import com.talvaro.boss8quan.same.view.activity.GuideActivity;
import com.talvaro.boss8quan.same.view.activity.LoginActivity;
import com.talvaro.boss8quan.ui.GuideWelcomeActivity;
import com.talvaro.boss8quan.ui.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The splash, the privacy consent of the first start, the guide, and the way to the login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** SpUtil and UserDelegate keep their state for the whole run: what an earlier test stored goes first. */
    @Before
    public void freshInstall() {
        // Keys are removed rather than set to false, which leaves each one as on a fresh install.
        for (String key : new String[]{"secret_pop", "first", "versionCode", "screen", "screen_click_url"}) {
            SpUtil.remove(key);
        }
        UserDelegate.Companion.getInstance().setPhone(null);
        UserDelegate.Companion.getInstance().setToken(null);
    }

    /** WelcomeActivity, its 1 s splash, then the GuideWelcomeActivity it opens, shown and focused. */
    private static GuideWelcomeActivity startApp() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // One second of main-looper time runs the splash delay that starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(GuideWelcomeActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<GuideWelcomeActivity> c = Robolectric.buildActivity(GuideWelcomeActivity.class, next).setup();
        c.windowFocusChanged(true);
        return c.get();
    }

    /** A later start: consent given, guide seen, this version recorded. */
    private static void seenBefore() {
        SpUtil.putBoolean("secret_pop", true);
        SpUtil.putBoolean("first", true);
        // Stores the running app's own version code, as an earlier start of this same version
        // would have left it.
        SpUtil.putInt("versionCode", CommonUtils.getVersionCode(androidx.test.core.app.ApplicationProvider.getApplicationContext()));
    }

    private static String nextScreen(Activity a) {
        // getNextStartedActivity removes the intent it returns, so a second call sees only screens
        // started after the first; null means none.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void firstStartAgreedGoesToTheGuide() {
        GuideWelcomeActivity splash = startApp();
        PopupWindow consent = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(consent.isShowing());
        consent.getContentView().findViewById(R.id.pp_agreeButton).performClick();
        // Agreeing stores the consent flag at once, before any further idle.
        assertTrue(SpUtil.getBoolean("secret_pop"));
        assertNotNull("push started after the consent", PushServiceFactory.getCloudPushService());
        assertEquals(GuideActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void refusedConsentEndsTheApp() {
        GuideWelcomeActivity splash = startApp();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pp_noagreeButton).performClick();
        assertTrue(splash.isFinishing());
        // The consent flag stays unset after a refusal.
        assertFalse(SpUtil.getBoolean("secret_pop"));
    }

    @Test
    public void laterStartWithoutLoginGoesToLogin() {
        seenBefore();
        GuideWelcomeActivity splash = startApp();
        assertEquals(LoginActivity.class.getName(), nextScreen(splash));
    }

    /** A tap on a stored splash picture goes on at once, and only once: the 3 s wait is over. */
    @Test
    public void tapOnSplashPictureGoesOnOnce() {
        seenBefore();
        SpUtil.putString("screen", "file:///android_asset/splash.png");
        GuideWelcomeActivity splash = startApp();
        // No screen yet, because with a stored picture the splash waits.
        assertNull(nextScreen(splash));
        splash.findViewById(R.id.activity_welcome).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
        // Four seconds passes the 3 s wait. nextScreen already consumed the login intent, so a
        // null here shows the timer started no second screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(nextScreen(splash));
    }

    @Test
    public void guideLastPageOpensLogin() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.tab_guide_viewPager);
        // Index 2 is the guide's third page, the one these tests leave by.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.tab_guide_next).performClick();
        // Leaving the guide stores that it was seen.
        assertTrue(SpUtil.getBoolean("first"));
        assertEquals(LoginActivity.class.getName(), nextScreen(guide));
    }
}
