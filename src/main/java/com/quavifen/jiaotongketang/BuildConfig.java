package com.quavifen.jiaotongketang;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.quavifen.jiaotongketang";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "android";
  public static final int VERSION_CODE = 118;
  public static final String VERSION_NAME = "1.1.8_release";
  public static final String API_HOST = "http://lessons.example/";
}
