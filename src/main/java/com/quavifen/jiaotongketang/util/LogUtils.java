/*
 * Writes info-level log messages, all under one tag.
 */
package com.quavifen.jiaotongketang.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "jiaotongketang";

    public static void logi(String msg) {
        Log.i(TAG, msg);
    }
}
