// Stands in for the device camera of the QR scanner (widget.zxing.camera.CameraManager): it opens no camera; it hands the
// scan screen a picture to decode (a bitmap set with setPicture, e.g. by a test or a run) and the viewfinder's frame.
package com.talvaro.boss8quan.same.widget.zxing.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public final class CameraManager {
    private static CameraManager cameraManager;
    private final Context context;
    private Rect framingRect;
    private Bitmap picture;

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (cameraManager == null) cameraManager = new CameraManager(context.getApplicationContext());
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /** The square the viewfinder frames: 5/8 of the screen's width, centred. */
    public Rect getFramingRect() {
        if (framingRect == null) {
            DisplayMetrics m = context.getResources().getDisplayMetrics();
            int side = m.widthPixels * 5 / 8, left = (m.widthPixels - side) / 2, top = (m.heightPixels - side) / 2;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }

    /** The picture the "camera" sees next. */
    public void setPicture(Bitmap bitmap) {
        picture = bitmap;
    }

    /** Hands over the picture once (null when there is none). */
    public Bitmap takePicture() {
        Bitmap b = picture;
        picture = null;
        return b;
    }
}
