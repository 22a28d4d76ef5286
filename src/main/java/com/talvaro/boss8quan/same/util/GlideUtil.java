/*
 * Wraps Glide so one call loads a drawable resource or a URL into an ImageView, with one drawable
 * used as both placeholder and error image. The URL variants differ only in transformation: none,
 * center crop then circle crop, or center crop then rounded corners. Each returns the
 * RequestManager bound to the given context, so callers can use it to pause or clear requests.
 */
package com.talvaro.boss8quan.same.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.talvaro.boss8quan.R;

public class GlideUtil {

    public static RequestManager loadImageSized(Context context, int resId, int holderId, ImageView imageView) {
        RequestManager requestManager = Glide.with(context);
        // The same drawable is shown while loading and when loading fails.
        RequestOptions options = new RequestOptions().placeholder(holderId).error(holderId);
        RequestBuilder<Drawable> load = requestManager.load(Integer.valueOf(resId));
        load.apply(options);
        load.into(imageView);
        return requestManager;
    }

    public static RequestManager loadImageRes(Context context, int resId, ImageView imageView) {
        return loadImageSized(context, resId, R.drawable.img_placeholder, imageView);
    }

    public static RequestManager loadImageWithTransform(Context context, String url, int round, int errId, ImageView imageView) {
        RequestManager requestManager = Glide.with(context);
        RoundedCornerTransformation transformation = new RoundedCornerTransformation(round);
        RequestOptions requestOptions = new RequestOptions().centerCrop()
                .placeholder(errId);
        // This second set of options carries the transformation chain, with CenterCrop ahead of
        // the corner rounding; the first set adds the placeholder.
        RequestOptions options1 = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), transformation)).error(errId);
        RequestBuilder<Drawable> load = requestManager.load(url);
        load.apply(requestOptions);
        load.apply(options1);
        load.into(imageView);
        return requestManager;
    }

    public static RequestManager loadImageWithPlaceholder(Context context, String url, int errId, ImageView imageView) {
        RequestManager requestManager = Glide.with(context);
        RequestOptions requestOptions = new RequestOptions().centerCrop()
                .placeholder(errId);
        // The result is cropped to a circle; loadImageUrl takes this path with the default
        // placeholder.
        RequestOptions options1 = RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).error(errId);
        RequestBuilder<Drawable> load = requestManager.load(url);
        load.apply(requestOptions);
        load.apply(options1);
        load.into(imageView);
        return requestManager;
    }

    public static RequestManager loadImageUrl(Context context, String url, ImageView imageView) {
        return loadImageWithPlaceholder(context, url, R.drawable.img_placeholder, imageView);
    }

    public static RequestManager loadImageSizedUrl(Context context, String url, int holderId, ImageView imageView) {
        RequestManager requestManager = Glide.with(context);
        // No transformation is set here, so the image is fitted according to the ImageView's scale
        // type.
        RequestOptions options = new RequestOptions().placeholder(holderId).error(holderId);
        RequestBuilder<Drawable> load = requestManager.load(url);
        load.apply(options);
        load.into(imageView);
        return requestManager;
    }

    public static RequestManager loadImageUrlDefault(Context context, String url, ImageView imageView) {
        return loadImageSizedUrl(context, url, R.drawable.img_placeholder, imageView);
    }

}
