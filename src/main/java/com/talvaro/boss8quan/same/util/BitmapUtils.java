/*
 * Shrinks bitmaps by round-tripping them through JPEG bytes. scaleBitmap encodes the image, reads
 * only its bounds, picks a power-of-two sample size with calculateInSampleSize and decodes again.
 * compressBitmap then encodes and decodes once more at quality.
 */
package com.talvaro.boss8quan.same.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    /**
     * Shared JPEG quality for every encode in this class; changing it affects all later calls.
     */
    public static int quality = 100;

    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // The loop needs both halved sides above target, e.g. 4000x3000 to 1000x750: halves
        // 2000x1500 pass once, giving 2, then 2000/2=1000 is not above 1000, so the decode is
        // 2000x1500.
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // 取2的幂，使缩放后的宽和高仍都不小于目标宽高
            while (halfHeight/inSampleSize>reqHeight&&halfWidth/inSampleSize>reqWidth){
                inSampleSize*=2;
            }
        }
        return inSampleSize;
    }

    public static Bitmap compressBitmap(Bitmap bitmap,int reqWidth,int reqHeight){
        //先按目标尺寸缩放
        bitmap = BitmapUtils.scaleBitmap(bitmap,reqWidth,reqHeight);
        //缓冲需要压缩的图片数据
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //按quality压缩，把图片压缩到baos中
        bitmap.compress(Bitmap.CompressFormat.JPEG,quality,baos);
        //解码数据放在bitmap中，此时的bitmap就是被压缩后的图
        bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()),null,null);
        return bitmap;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int reqWidth, int reqHeight) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG,quality,baos);
        byte[] bytes = baos.toByteArray();
        BitmapFactory.Options originOpts = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels.
        originOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes,0,bytes.length,originOpts);

        // 获取计算好的inSampleSize的值
        int inSampleSize = calculateInSampleSize(originOpts, reqWidth, reqHeight);

        originOpts.inSampleSize = inSampleSize;
        originOpts.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeByteArray(bytes,0,bytes.length,originOpts);
        return bitmap;
    }
}
