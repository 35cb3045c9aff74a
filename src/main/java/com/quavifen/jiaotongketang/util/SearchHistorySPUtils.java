/*
 * Stores the search history as one JSON array of strings under a single key in a private
 * preferences file, using Gson to convert both ways.
 */
package com.quavifen.jiaotongketang.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.quavifen.jiaotongketang.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 *   搜索历史 SharedPreferences
 */

public class SearchHistorySPUtils {

    private static Gson gson = new Gson();
    private static final String SETTING = "SEARCH_HISTORY";
    private static final String KEY_ONLINE = "HISTORY_ONLINE";

    public static List<String> getHistory() {
        SharedPreferences preferences = App.getInstance().getApplicationContext().getSharedPreferences(SETTING,
                Context.MODE_PRIVATE);
        String history = preferences.getString(KEY_ONLINE, "");
        List<String> list = new ArrayList<>();

        // If no value is saved, a new empty list is returned; otherwise the stored JSON is parsed
        // into a fresh list.
        if (!TextUtils.isEmpty(history)) {
            return gson.fromJson(history, new TypeToken<List<String>>() {
            }.getType());
        }
        return list;
    }

    public static void putHistory(List<String> history) {
        SharedPreferences preferences = App.getInstance().getApplicationContext().getSharedPreferences(SETTING, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        // The whole list is written each time and replaces what was stored; apply writes to disk
        // in the background.
        edit.putString(KEY_ONLINE, gson.toJson(history));
        edit.apply();
    }

    public static void clearHistory() {
        SharedPreferences preferences = App.getInstance().getApplicationContext().getSharedPreferences(SETTING, Context.MODE_PRIVATE);
        // Clears every key in the file, which here is only the history entry.
        preferences.edit().clear().apply();
    }
}
