package com.cn.talrovo.chinafree;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String APPLICATION_ID = "com.cn.talrovo.chinafree.yyjc";

  public static final String BUILD_TYPE = "debug";

  public static final String VERSION_NAME = "3.0.0";

  public static final int VERSION_CODE = 300;
  // Field from the product flavour (the XMBA build); this yyjc build is not it.
  public static final boolean IS_XMBA = false;
}
