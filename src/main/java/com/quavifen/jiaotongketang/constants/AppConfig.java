/*
 * Holds fixed key strings for the token, phone, password, user info and home data, plus the
 * WEIXIN_APPID constant.
 */
package com.quavifen.jiaotongketang.constants;

public class AppConfig {
    public static final String TOKEN = "USER_TOKEN";
    public static final String PHONE = "USER_PHONE";
    public static final String PASSWORD = "USER_PASSWORD";
    public static final String USER_INFO = "USER_INFO";
    public static final String HOME_DATA = "HOME_DATA";
    public static final String WEIXIN_APPID = "YOUR_WEIXIN_APPID";
}
