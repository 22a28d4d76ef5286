/*
 * Holds a RecyclerView row whose root view is itself an ImageView. The constructor casts the view,
 * so passing any other view type throws ClassCastException.
 */
package com.talvaro.boss8quan.same.adapter.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageViewHolder(View view) {
        super(view);
        imageView = (ImageView) view;
    }
}
