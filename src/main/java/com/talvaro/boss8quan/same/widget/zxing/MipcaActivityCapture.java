/*
 * Starts the camera manager when the view is set up, then in initData takes one picture, shows it
 * as the preview and decodes it with ZXing's QR reader. A missing picture does nothing, and a
 * picture without a code shows a toast. A decoded code is checked by host before its page opens
 * and the activity finishes. initView has to run before initData, because the camera manager and
 * the viewfinder set up there are used by the decode.
 */
package com.talvaro.boss8quan.same.widget.zxing;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.constants.Constants;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.view.activity.WebActivity;
import com.talvaro.boss8quan.same.view.activity.base.BaseActivity;
import com.talvaro.boss8quan.same.widget.zxing.camera.CameraManager;
import com.talvaro.boss8quan.same.widget.zxing.view.ViewfinderResultPointCallback;
import com.talvaro.boss8quan.same.widget.zxing.view.ViewfinderView;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Scans the management backend's login QR code: the camera's picture shows under the viewfinder, is decoded as a QR code,
 * and the code's page opens.
 */
public class MipcaActivityCapture extends BaseActivity {
    private ViewfinderView viewfinderView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initView() {
        CameraManager.init(getApplication());
        viewfinderView = findViewById(R.id.viewfinder_view);
    }

    @Override
    public void initData() {
        Bitmap picture = CameraManager.get().takePicture();
        // Without a picture there is no preview, no decode and no message, and the activity stays
        // open.
        if (picture == null) {
            return;
        }
        ((ImageView) findViewById(R.id.preview_view)).setImageBitmap(picture);
        Result result = decode(picture);
        if (result == null) {
            ToastUtil.showShort("未识别到二维码");
        } else {
            handleDecode(result);
        }
    }

    private Result decode(Bitmap picture) {
        int width = picture.getWidth(), height = picture.getHeight();
        // Copies the bitmap into ARGB ints row by row, width pixels per row, as RGBLuminanceSource
        // reads them; a 640×480 picture needs 307200 ints.
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        // The result-point callback passes the points the reader finds to the viewfinder.
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ViewfinderResultPointCallback(viewfinderView));
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (ReaderException e) {
            return null;
        }
    }

    /** The backend's login code is the address of its login confirmation page, on the server's host; another code opens nothing. */
    private void handleDecode(Result result) {
        String host = Uri.parse(result.getText()).getHost();
        // Hosts are compared without regard to case against the host of Constants.SERVER; text
        // that parses without a host, such as plain words, is rejected as well.
        if (host == null || !host.equalsIgnoreCase(Uri.parse(Constants.SERVER).getHost())) {
            ToastUtil.showShort("不是管理后台的登录二维码");
            return;
        }
        // The decoded text itself is passed as the page address, and finishing closes the scanner
        // once the page has started.
        startIntentSafely(WebActivity.IntentFactory.newWebIntent(result.getText(), ""));
        finish();
    }
}
