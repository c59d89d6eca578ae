package com.ralvenex.medical;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ralvenex.medical";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 104;
  public static final String VERSION_NAME = "3.1";
  public static final String FLAVOR = "";
  public static final String ENV_HOST = "https://backend.example/";
  public static final String ENV_H5_HOST = "https://mobile.example/mp/H5/index.html#/";
  public static final boolean USE_CANARY = false;
  public static final boolean IS_TEST_ENV = false;
  public static final boolean LOG_DEBUG = true;
  public static final String WX_APP_ID = "";
  public static final String WX_APP_SECRET = "";
  public static final String QQ_APP_ID = "xxx";
  public static final String QQ_APP_SECRET = "xxx";
  public static final String SINA_APP_ID = "xxx";
  public static final String SINA_APP_SECRET = "xxx";
  public static final String SINA_CALLBACK = "xxx";
  public static final String BUGLY_APPKEY = "";
}
