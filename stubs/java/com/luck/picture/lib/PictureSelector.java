// Stand-in for PictureSelector 2.x's com.luck.picture.lib.PictureSelector: instead of the
// library's own gallery screen, forResult opens the system picker for one image; the picked image
// comes back to the activity's onActivityResult, and obtainMultipleResult turns that result into
// LocalMedia, with a compressed copy in the app's cache (the app always asks for compress(true)).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /** The request last sent to the picker, read back when its result arrives. */
    static PictureSelectionModel lastRequest;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Images (PictureMimeType.ofImage()) are the only type the app asks for. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    /**
     * The picked items of a picker result. Compressing reads and writes files, on the calling
     * thread.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null || data.getData() == null || lastRequest == null) return result;
        LocalMedia media = new LocalMedia();
        try {
            media.setCompressPath(compress(lastRequest.context, data.getData(), lastRequest.minimumCompressSize));
        } catch (IOException e) {
            e.printStackTrace();
            return result;
        }
        result.add(media);
        return result;
    }

    /**
     * Copies the image into the cache. Images over minimumKb are decoded at most 1280 pixels on
     * their longer side and saved as JPEG at quality 60, as the library's compressor does.
     */
    private static String compress(Context context, Uri uri, int minimumKb) throws IOException {
        byte[] bytes;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) throw new IOException("cannot read " + uri);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) buffer.write(chunk, 0, n);
            bytes = buffer.toByteArray();
        }
        File out = new File(context.getCacheDir(), "picture_compress_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            Bitmap bitmap = null;
            if (bytes.length > minimumKb * 1024) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                int sampleSize = 1;
                while (Math.max(options.outWidth, options.outHeight) / sampleSize > 1280) sampleSize *= 2;
                options.inJustDecodeBounds = false;
                options.inSampleSize = sampleSize;
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            }
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
                bitmap.recycle();
            } else {
                // Small enough already (or not decodable): kept as it is.
                os.write(bytes);
            }
        }
        return out.getAbsolutePath();
    }
}
