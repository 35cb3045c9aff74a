package com.quavifen.jiaotongketang.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images from a URL with Glide.
 */
public class ImageLoaderUtils {

    public static void display(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * placeholder shows while loading, and stays when the load fails.
     */
    public static void display(Context context, int placeholder, ImageView imageView, String url) {
        Glide.with(context).load(url).placeholder(placeholder).into(imageView);
    }
}
