/*
 * Runs one WebActivity, opened for message 7701, through its page hooks in order. A load reaching
 * progress 100 marks the stored message read. The Android JS bridge opens the share sheet only
 * while the current page is on the news host. shouldOverrideUrlLoading keeps http links in the
 * view and dials tel: links, the file chooser hands the picked uri to its callback, and
 * closeActivity finishes the screen. Clients and bridge are reached through ShadowWebView, and the
 * bridge's methods through reflection on the object registered as Android.
 */
package com.talvaro.boss8quan.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.ShareBean;
import com.talvaro.boss8quan.same.view.activity.ShareActivity;
import com.talvaro.boss8quan.same.view.activity.WebActivity;

import com.talvaro.boss8quan.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

/** A message page marks its message read (154) once loaded; the JS bridge shares and closes; tel: dials; the file chooser answers. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {
    @Test
    public void messagePageBridgeTelAndFileChooser() throws Exception {
        Svc.login();
        JsonObject message = new JsonObject();
        message.addProperty("id", "7701");
        message.addProperty("is_read", "0");
        // Added to the server store so the mark-read request has a message to update.
        App.server().store().add("messages", message);
        Intent open = WebActivity.IntentFactory.newWebIntentWithId("http://news.example/m/7701", "消息详情", true, "7701");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        WebView view = web.findViewById(R.id.web_webview);
        ShadowWebView shadow = shadowOf(view);
        assertEquals("http://news.example/m/7701", shadow.getLastLoadedUrl());
        assertEquals("消息详情", App.text(web, R.id.module_main_toolbar_custom_title));
        // Progress 100 counts as a finished load, which sends the mark-read request.
        shadow.getWebChromeClient().onProgressChanged(view, 100);
        App.idle();
        assertEquals("1", message.get("is_read").getAsString());
        // Removed so that other tests do not see this message.
        App.server().store().remove("messages", "id", "7701");

        Object bridge = shadow.getJavascriptInterface("Android");
        // Takes five strings: link, title, description, image and id, in the order passed below.
        Method share = bridge.getClass().getMethod("shareInfo", String.class, String.class, String.class, String.class, String.class);
        share.invoke(bridge, "http://news.example/i?id=5", "标题", "描述", "http://news.example/a.png", "5");
        Intent sheet = Svc.nextStarted();
        assertEquals(ShareActivity.class.getName(), sheet.getComponent().getClassName());
        // The id argument reaches the share sheet as the ShareBean's id.
        assertEquals("5", ((ShareBean) sheet.getSerializableExtra("data")).id);
        shadow.getWebViewClient().onPageStarted(view, "http://other.example/p", null); // another host's page: the bridge does nothing
        share.invoke(bridge, "http://news.example/i?id=5", "标题", "描述", "http://news.example/a.png", "5");
        assertNull(Svc.nextStarted());
        // Back on the news host so the later steps run as they would on the message page.
        shadow.getWebViewClient().onPageStarted(view, "http://news.example/m/7701", null);

        // false: the http link stays in the WebView and nothing is started.
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(view, "http://hotel.example/list"));
        assertNull(Svc.nextStarted());
        // true: the tel link is handled by starting ACTION_DIAL with the same uri.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, "tel:057188880000"));
        Intent dial = Svc.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:057188880000", dial.getDataString());

        // A one-slot array lets the lambda hand back what the chooser delivers.
        Uri[][] chosen = new Uri[1][];
        ValueCallback<Uri[]> callback = uris -> chosen[0] = uris;
        // Minimal parameters; createIntent supplies the image picker intent the activity starts
        // for a result.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        };
        assertTrue(shadow.getWebChromeClient().onShowFileChooser(view, callback, params));
        Intent pick = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Returning the picker result makes the activity pass the chosen uri to the callback.
        shadowOf(web).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        assertEquals("content://media/1", chosen[0][0].toString());

        // closeActivity on the bridge finishes the WebActivity.
        bridge.getClass().getMethod("closeActivity").invoke(bridge);
        assertTrue(web.isFinishing());
    }
}
