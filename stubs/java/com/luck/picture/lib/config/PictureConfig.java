// Stand-in for PictureSelector 2.x's com.luck.picture.lib.config.PictureConfig: the constants the
// app passes.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Media type: images. */
    public static final int TYPE_IMAGE = 1;
    /** Selection mode: one item. */
    public static final int SINGLE = 1;
}
