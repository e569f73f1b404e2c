package com.ralbedor.healthserviceresident;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ralbedor.healthserviceresident";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "huawei";
  public static final int VERSION_CODE = 65;
  public static final String VERSION_NAME = "4.9.0";
  public static final String BUGLY_APPKEY = "YOUR_BUGLY_APPKEY";
  // Useful fields for build information
  public static final String BUILD_DATE = "2022-10-9 17:18:32";
  public static final String SVN_REVISION = "88571";
  public static final String GIT_REVISION = "";
}
