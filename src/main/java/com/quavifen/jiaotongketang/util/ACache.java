/*
 * Stores strings as files under the app cache directory, one file per key, named by the
 * URL-encoded key. get creates the directory and the single instance lazily under the class lock.
 * put writes UTF-8 bytes, replacing any earlier value, and getAsString reads them back whole. The
 * system may clear the cache directory, so callers must handle a null read.
 */
package com.quavifen.jiaotongketang.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * A string cache kept as one file per key in the app's cache dir (cacheDir/ACache).
 */
public class ACache {
    private static ACache instance;
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static synchronized ACache get(Context context) {
        if (instance == null) {
            File dir = new File(context.getCacheDir(), "ACache");
            // The result is ignored; if the directory can't be made, every write fails and leaves
            // the key unset.
            dir.mkdirs();
            instance = new ACache(dir);
        }
        return instance;
    }

    /**
     * Stores value under key; a failed write leaves the key unset.
     */
    public void put(String key, String value) {
        // Encoding keeps a key from forming a path: "a/b" becomes the file "a%2Fb".
        File file = fileOf(key);
        try (OutputStream out = new FileOutputStream(file)) {
            // value must not be null: getBytes would throw a NullPointerException outside the
            // catch.
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Removes a partly written file so that it can't be read back as a cut-off value.
            file.delete();
        }
    }

    /**
     * The value stored under key, or null when there is none.
     */
    public String getAsString(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A read error is reported as no value.
            return null;
        }
    }

    private File fileOf(String key) {
        try {
            return new File(cacheDir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this is not reached in practice.
            throw new IllegalStateException(e);
        }
    }
}
