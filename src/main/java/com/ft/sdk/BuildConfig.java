package com.ft.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.ft.sdk";

  public static final String FT_SDK_VERSION = "1.7.6";

  public static final String REPLAY_MINI_SUPPORT = "0.1.3";

  public static final String BUILD_TYPE = "release";
}
