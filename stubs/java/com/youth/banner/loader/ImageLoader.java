// Stand-in for Banner 1.x's com.youth.banner.loader.ImageLoader: the app's way of putting one
// banner entry into a page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
