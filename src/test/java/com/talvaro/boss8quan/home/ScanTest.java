/*
 * Venue 101's dashboard shows the scan button, and its tap starts MipcaActivityCapture with the
 * venue bean under barInfo. The capture screen decodes the picture set on CameraManager when it is
 * built. A code holding an address under Constants.SERVER opens WebActivity with that address,
 * while a code under another host, or a picture without a code, starts nothing. qr renders a ZXing
 * matrix into a bitmap the decoder reads.
 */
package com.talvaro.boss8quan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.HomeListBean;
import com.talvaro.boss8quan.same.constants.Constants;
import com.talvaro.boss8quan.same.view.activity.MainActivity;
import com.talvaro.boss8quan.same.view.activity.WebActivity;
import com.talvaro.boss8quan.same.widget.zxing.MipcaActivityCapture;
import com.talvaro.boss8quan.same.widget.zxing.camera.CameraManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Scan: a café that permits it (m_id 13) shows the scan button; the scanner decodes the backend's login code and opens its page, and no other site's. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    @Test
    public void scanOpensTheCodesPage() throws Exception {
        MainActivity main = Home.loginAndStartMain("13800000001");
        // Granted before the scan tap, which is then expected to start the capture screen
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Home.clickRow(main, "星际网咖旗舰店");
        View scan = main.getSupportFragmentManager().findFragmentByTag("bar").getView().findViewById(R.id.main_title_code_scan);
        assertEquals(View.VISIBLE, scan.getVisibility());
        scan.performClick();
        Intent capture = shadowOf(main).getNextStartedActivity();
        assertEquals(MipcaActivityCapture.class.getName(), capture.getComponent().getClassName());
        assertEquals("101", ((HomeListBean) capture.getSerializableExtra("barInfo")).getSite_id());

        // init must precede get(); the picture set here is the one the screen built below decodes.
        CameraManager.init(main);
        CameraManager.get().setPicture(qr(Constants.SERVER + "backend/login?code=8q"));
        // Built from the intent the scan tap produced, so it carries the same barInfo.
        MipcaActivityCapture screen = Robolectric.buildActivity(MipcaActivityCapture.class, capture).setup().get();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(Constants.SERVER + "backend/login?code=8q", page.getStringExtra("WEB_URL"));

        // A code with another site's address opens nothing.
        CameraManager.get().setPicture(qr("http://other.example/login?code=8q"));
        // A new screen is built for the second picture, since the first already started its page.
        screen = Robolectric.buildActivity(MipcaActivityCapture.class, capture).setup().get();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void pictureWithoutCodeOpensNothing() {
        CameraManager.init(RuntimeEnvironment.getApplication());
        Bitmap blank = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        // An all-white bitmap has no finder patterns, so decoding finds nothing and a toast
        // reports it.
        blank.eraseColor(0xFFFFFFFF);
        CameraManager.get().setPicture(blank);
        // Built without an intent, so no barInfo extra is present.
        MipcaActivityCapture screen = Robolectric.buildActivity(MipcaActivityCapture.class).setup().get();
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The toast uses a custom view, so its text is read from toast_msg.
        assertEquals("未识别到二维码", ((android.widget.TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg)).getText().toString());
    }

    static Bitmap qr(String text) throws Exception {
        // 240 by 240 is the requested size, but the matrix can come out larger, so the loops use
        // its own width and height.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        int[] px = new int[m.getWidth() * m.getHeight()];
        // Row-major: pixel (x, y) is at y * width + x; set modules become opaque black, and the
        // rest become opaque white.
        for (int y = 0; y < m.getHeight(); y++) for (int x = 0; x < m.getWidth(); x++) px[y * m.getWidth() + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
        return Bitmap.createBitmap(px, m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
    }
}
