/*
 * Glide bitmap transformation that centre-crops an image to the requested size, then draws it into
 * a bitmap of that size through a clamped BitmapShader. Only an anti-aliased rounded rectangle
 * with the given radius in pixels is drawn, so the image shows within that shape.
 */
package com.talvaro.boss8quan.same.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.security.MessageDigest;

class RoundedCornerTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

    private float radius = 0f;

    public RoundedCornerTransformation(int radius) {
        super();
        this.radius = radius;
    }

    private Bitmap roundBitmap(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        int width = source.getWidth();
        int height = source.getHeight();

        // Reuses a pooled ARGB_4444 bitmap, 4 bits per channel, when the pool has one of this
        // size, and creates one otherwise.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_4444);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader maps source pixels one-to-one onto the same-sized target, so drawRoundRect
        // fills the shape with the image itself.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source, int outWidth,
                               int outHeight) {
        // Rounding is applied to the centre crop for the requested size, not to the raw source.
        return roundBitmap(pool, com.bumptech.glide.load.resource.bitmap.TransformationUtils.centerCrop(pool, source, outWidth, outHeight));
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
