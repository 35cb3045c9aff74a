/*
 * Holds network constants: the response codes for success and for an expired token, and the
 * addresses of two web pages.
 */
package com.quavifen.jiaotongketang.base.http;

/**
 * 网络配置
 */

public class BaseUrl {
    public static final String SUCCESS_CODE = "0";//成功
    public static final String TOKEN_OVERDUE = "100";//token过期

    public static String service_agreement = "http://app.example/m/resign.html";//服务协议
    public static String privacy_policy = "http://app.example/m/privacy.html";//隐私政策

}
