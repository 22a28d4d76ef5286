// Stand-in for youth banner 1.x's ImageLoader (beside the served banner 2.x): loaders subclass it and
// load the image; the page view is a plain ImageView unless they make another.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
