package com.quavifen.jiaotongketang.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.quavifen.jiaotongketang.BuildConfig;

import java.io.File;
import java.util.Locale;

/**
 * Opens a downloaded file in an app that can view its type.
 */
public class OpenFileUtil {

    public static boolean fileIsExists(String path) {
        return new File(path).exists();
    }

    /**
     * Sends ACTION_VIEW with the file's MIME type (from its extension; any type when unknown). The
     * file is shared through the app's FileProvider.
     */
    public static void openFiles(String path, Context context) {
        File file = new File(path);
        String name = file.getName();
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType == null) {
            mimeType = "*/*";
        }
        Uri uri = FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShort("没有可以打开此文件的应用");
        }
    }
}
