/*
 * Image loader for the banner library. It turns each path into a string with String.valueOf and
 * hands it to GlideUtil, and it creates center-cropped ImageViews to display into.
 */
package com.talvaro.boss8quan.same.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;
import com.talvaro.boss8quan.same.util.GlideUtil;

public class GlideImageLoader extends ImageLoader {

    public View a(Context context) {
        // Same as createImageView, so each call returns a new center-cropped ImageView.
        return createImageView(context);
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // A null path becomes the string "null", because String.valueOf(Object) does that.
        GlideUtil.loadImageUrl(context, String.valueOf(path), imageView);
    }


    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
