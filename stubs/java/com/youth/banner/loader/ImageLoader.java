// Stand-in for the banner library's ImageLoader base (com.youth.banner, 1.x): banner pages are plain ImageViews; a
// subclass shows the image in displayImage.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
