/*
 * Loads the full-size bitmap for a Uri through MediaStore using the application's content
 * resolver, returning null after printing the stack trace if any exception is thrown, for example
 * when the Uri cannot be opened.
 */
package com.talvaro.boss8quan.common;

import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.talvaro.boss8quan.same.AppContext;

/**
 * 根据一个uri获取一个bitmap
 */
public class UriBitmapLoader {
    /**
     * @param uri 图片资源路径
     * @return bitmap
     */
    public static Bitmap loadBitmap(Uri uri) {
        try {
            return MediaStore.Images.Media.getBitmap(
                    AppContext.getInstance().getContentResolver(),
                    uri
            );
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
