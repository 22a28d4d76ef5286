/*
 * Sends the same b8quan link to H5OpenActivity in two states. Warm start: MainActivity is already
 * set up and its started intents are drained, so the link starts WebActivity directly and leaves
 * nothing in AppContext. Cold start: the link starts WelcomeActivity and stores its url in
 * AppContext's share info, and MainActivity later turns that into the WebActivity intent.
 */
package com.talvaro.boss8quan.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.view.activity.H5OpenActivity;
import com.talvaro.boss8quan.same.view.activity.MainActivity;
import com.talvaro.boss8quan.same.view.activity.WebActivity;
import com.talvaro.boss8quan.ui.WelcomeActivity;

import com.talvaro.boss8quan.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** b8quan://open?url=…&toolbar=…&type=… opens the page at once on a warm start, after the start chain reaches MainActivity on a cold one. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    /**
     * The target URL is encoded so that its own ? and = do not split the outer query, and
     * toolbar=0 must come out as show_Toolbar false.
     */
    private static final Intent LINK = new Intent(Intent.ACTION_VIEW,
            Uri.parse("b8quan://open?url=" + Uri.encode("http://news.example/a?id=3") + "&toolbar=0&type=0"));

    @Test
    public void warmStartOpensThePage() {
        Svc.login();
        Robolectric.buildActivity(MainActivity.class).setup();
        App.idle();
        while (Svc.nextStarted() != null) ;
        Robolectric.buildActivity(H5OpenActivity.class, new Intent(LINK)).setup();
        assertPage(Svc.nextStarted());
        // On a warm start no share info is left behind for MainActivity to act on.
        assertNull(AppContext.getInstance().getShareInfo());
    }

    @Test
    public void coldStartGoesThroughWelcomeThenOpensThePage() {
        Svc.login();
        Robolectric.buildActivity(H5OpenActivity.class, new Intent(LINK)).setup();
        assertEquals(WelcomeActivity.class.getName(), Svc.nextStarted().getComponent().getClassName());
        assertEquals("http://news.example/a?id=3", AppContext.getInstance().getShareInfo().url);
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent page = Svc.nextStarted();
        while (page != null && !WebActivity.class.getName().equals(page.getComponent().getClassName())) page = Svc.nextStarted();
        assertPage(page);
    }

    private static void assertPage(Intent page) {
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://news.example/a?id=3", page.getStringExtra("WEB_URL"));
        // The default is true, so a missing extra also fails.
        assertFalse(page.getBooleanExtra("show_Toolbar", true));
    }
}
