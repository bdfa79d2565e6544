// Stand-in for the banner library's image loader type (com.youth.banner, 1.x): makes the view of one banner page and
// shows an image in it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
