/*
 * Opens the about screen as a logged-in user, checks the version label, then clicks each link in
 * turn and checks that it starts WebActivity with the expected WEB_URL.
 */
package com.talvaro.boss8quan.services;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.view.activity.AboutActivity;
import com.talvaro.boss8quan.same.view.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The about screen shows the version and opens the agreement, privacy, guide, push-ad and account-logoff pages. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    @Test
    public void versionAndPages() {
        Svc.login();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("版本号：V1.0.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
        assertEquals("http://api.service.example/index/user/userServicesAgree", open(about, R.id.tv_protocol));
        assertEquals("http://api.service.example/index/user/privacyPolicy", open(about, R.id.tv_privacy));
        assertEquals("http://api.service.example/user/guide/index", open(about, R.id.tv_protection));
        assertEquals("http://api.service.example/page/user_push_ad.html", open(about, R.id.tv_protocol_ad));
        // Only the logoff link uses https and carries the session token, which is read after
        // Svc.login so it matches the current session.
        assertEquals("https://api.service.example/user/logoff/index?token=" + UserDelegate.Companion.getInstance().getToken(),
                open(about, R.id.tv_destroy));
    }

    /**
     * Clicks the view and reads the next started intent. Each call consumes one intent, so every
     * click is paired with its own read; it fails unless the intent targets WebActivity, and
     * otherwise returns its URL.
     */
    private static String open(AboutActivity about, int id) {
        about.findViewById(id).performClick();
        Intent page = Svc.nextStarted();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        return page.getStringExtra("WEB_URL");
    }
}
