/*
 * Converts between JSON and objects with one shared Gson, which matches JSON keys to field names.
 */
package com.quavifen.jiaotongketang.util;

import com.google.gson.Gson;

public class JsonUtils {
    private static final Gson gson = new Gson();

    public static <T> T json2Bean(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static String bean2json(Object bean) {
        return gson.toJson(bean);
    }
}
