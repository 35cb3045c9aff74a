// Stand-in for PictureSelector 2.x's com.luck.picture.lib.config.PictureMimeType: the media type
// for openGallery.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }
}
