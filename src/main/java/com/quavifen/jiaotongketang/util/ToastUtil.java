/*
 * Shows toasts with the application context, so they don't depend on any activity.
 */
package com.quavifen.jiaotongketang.util;

import android.widget.Toast;

import com.quavifen.jiaotongketang.App;

public class ToastUtil {

    /**
     * Toast.makeText needs a thread with a Looper, which is normally the main thread.
     */
    public static void showShort(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
     */
    public static void show(String msg, int duration) {
        Toast.makeText(App.getInstance(), msg, duration).show();
    }
}
