/*
 * Reads and writes boolean and string settings in the private SharedPreferences file app_config,
 * which is fetched from the application on every call.
 */
package com.quavifen.jiaotongketang.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavifen.jiaotongketang.App;

/**
 * The app's settings in one SharedPreferences file.
 */
public class SPUtils {
    private static final String FILE_NAME = "app_config";

    private static SharedPreferences getSp() {
        return App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveBooleanData(String key, boolean value) {
        // apply returns at once: the new value can be read straight away, while the disk write
        // finishes later.
        getSp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanData(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public static void saveStringData(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    /**
     * defValue is returned for a missing key; a key stored with another type makes getString throw
     * ClassCastException.
     */
    public static String getStringData(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static void remove(String key) {
        getSp().edit().remove(key).apply();
    }
}
