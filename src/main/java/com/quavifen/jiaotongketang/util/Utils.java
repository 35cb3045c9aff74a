package com.quavifen.jiaotongketang.util;

import android.content.Context;

import com.quavifen.jiaotongketang.App;

import java.util.Collection;

public class Utils {

    /**
     * True only for null; an empty list is not null.
     */
    public static boolean isNull(Object obj) {
        return obj == null;
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Finishes every open activity; unless isBackground, the process ends too.
     */
    public static void appExit(Context context, boolean isBackground) {
        ((App) context.getApplicationContext()).finishOther(null);
        if (!isBackground) {
            System.exit(0);
        }
    }
}
