// Stand-in for PictureSelector 2.x's com.luck.picture.lib.PictureSelectionModel: the options of a
// gallery request, then forResult. The system picker takes the place of the library's own grid,
// preview and camera screens, so their options (span count, preview, camera, zoom, thumbnail size)
// have nothing to set; cropping is not offered, so the crop options only matter with
// enableCrop(true), which the app never asks for.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class PictureSelectionModel {
    /** Let go once the picker is open, as the request outlives the screen. */
    private Activity activity;
    final Context context;
    int minimumCompressSize;

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hideBottomControls) {
        return this;
    }

    /** The system picker hands back one image, which is what PictureConfig.SINGLE asks for. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean previewImage) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean isZoomAnim) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    /** The app asks for no gifs: the picker offers only still image types. */
    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    /** The app always asks for compression: obtainMultipleResult always compresses. */
    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int cropCompressQuality) {
        return this;
    }

    /** Images of at most this many KB are copied without compressing. */
    public PictureSelectionModel minimumCompressSize(int minimumCompressSize) {
        this.minimumCompressSize = minimumCompressSize;
        return this;
    }

    /** Compression always runs when the result is read (obtainMultipleResult). */
    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    public PictureSelectionModel cropWH(int cropWidth, int cropHeight) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean scaleEnabled) {
        return this;
    }

    /** Opens the system picker; its answer comes to the activity's onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/webp", "image/bmp"});
        PictureSelector.lastRequest = this;
        activity.startActivityForResult(intent, requestCode);
        activity = null;
    }
}
