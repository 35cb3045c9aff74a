/*
 * Drops the base address's trailing slash, then appends the given path, so "/a.png" joins with one
 * slash.
 */
package com.quavifen.jiaotongketang.util;

public class UrlFactory {
    private static final String BASE_URL = "http://media.example/";

    public static String getImageUrl(String url) {
        StringBuffer sb = new StringBuffer(BASE_URL);
        sb = sb.deleteCharAt(sb.length() - 1).append(url);
        return sb.toString();
    }
}
