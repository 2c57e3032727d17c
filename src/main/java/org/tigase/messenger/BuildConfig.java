package org.tigase.messenger;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String APP_APPLICATION_ID = "com.zskj.app";
  public static final String LIBRARY_PACKAGE_NAME = "org.tigase.messenger";
  public static final String SCHEME = "yfshop";
  public static final int SPLIT_CHAT_GROUP = 1;
}
