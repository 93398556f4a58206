package com.weltarex.girlgenius;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.weltarex.girlgenius.mi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "cps_xiaomi";
  public static final String APP_SCREEN_ORIENTATION = "portrait";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "1.0.9";
  public static final Long BUILD_TIME = 1612172279980L;
}
