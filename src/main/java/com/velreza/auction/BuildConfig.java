package com.velreza.auction;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velreza.auction";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "weixin";
  public static final int VERSION_CODE = 48;
  public static final String VERSION_NAME = "2.4.8";
  public static final boolean TESTING = false;
}
