/*
 * Exercises the update flow from the about screen. The check fetches the served version; a newer
 * one shows an offer dialog, and accepting it, then accepting the mobile-data warning, starts
 * DownloadService with the apk URL. Running that service by hand writes the file, posts progress
 * on bus 107 and starts the installer intent. The other tests cover no offer when the versions
 * match and a refused offer that starts no service.
 */
package com.talvaro.boss8quan.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.service.DownloadService;
import com.talvaro.boss8quan.same.util.AppFileManager;
import com.talvaro.boss8quan.same.view.activity.AboutActivity;

import com.talvaro.boss8quan.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import stubserver.StubServer;

/** 76 → 54 → update dialog → DownloadService fetches the served file, reports progress (bus 107), hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        StubServer s = Svc.login();
        // Subscribed before the download so every progress event is captured.
        List<Object> progress = Svc.bus(107);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.tv_check_update).performClick();
        App.idle();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        // not on Wi-Fi: the mobile-data warning comes first
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();

        // The service is only recorded as started, not run, so it is built below from this same
        // intent.
        Intent service = shadowOf(Svc.app()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        assertEquals(s.url() + "download/boss8quan-update.apk", service.getStringExtra("apk_download_url"));
        // the app keeps the storage folders of its first run in this JVM; each test run has its own temporary ones
        AppFileManager.getInstance().getDownloadFile("x").getParentFile().mkdirs();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0)); // the notification sound
        // handleIntent runs the service's work synchronously on the test thread.
        Robolectric.buildIntentService(DownloadService.class, service).handleIntent();
        App.idle();

        JsonObject served = s.store().find("files", "name", "boss8quan-update.apk");
        byte[] got = Files.readAllBytes(AppFileManager.getInstance().getDownloadFile("boss8quan-update.apk").toPath());
        // The stored base64 decodes to exactly the bytes written to the download file.
        assertArrayEquals(Base64.getDecoder().decode(served.get("base64").getAsString()), got);
        // The last progress value is 100 once the download completes.
        assertEquals(100, progress.get(progress.size() - 1));
        Intent install = Svc.nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets a content uri from the app's file provider, with read permission
        // granted through the flag.
        assertEquals("com.talvaro.boss8quan.same.fileProvider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void noOfferWhenServedVersionIsNotNewer() {
        StubServer s = Svc.login();
        JsonObject v = s.store().find("versions", "version", "1.1.0");
        // Renamed to the app's own version so nothing is newer; the finally block restores it for
        // the other tests.
        v.addProperty("version", "1.0.0");
        try {
            AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
            about.findViewById(R.id.tv_check_update).performClick();
            App.idle();
            // With no offer there is no dialog at all, and no download service is started.
            assertNull(ShadowDialog.getLatestDialog());
            assertNull(shadowOf(Svc.app()).getNextStartedService());
        } finally {
            v.addProperty("version", "1.1.0");
        }
    }

    @Test
    public void refusingTheOfferDownloadsNothing() {
        Svc.login();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.tv_check_update).performClick();
        App.idle();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button refuses the offer.
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        App.idle();
        assertFalse(offer.isShowing());
        // Refusing only closes the dialog; the about screen stays open.
        assertFalse(about.isFinishing());
        assertNull(shadowOf(Svc.app()).getNextStartedService());
    }
}
