package com.vincent.abcl.library_core;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.vincent.abcl.library_core";
  public static final String BUILD_TYPE = "debug";
  public static final String NODE_API_BASE_PROJECT = "xfjy_app_czpb";
  public static final String NODE_API_LOGIN_PROJECT = "xfjy_zongd_dl";
  public static final String NODE_BUILD_APK_TIME = "2503041658";
  public static final boolean NODE_IS_OPEN_P2S = true;
  public static final String NODE_SERVICE_BASE_PATH = "72898929499e3cb79c998b9ab8a66f4a/";
  public static final String NODE_SERVICE_BASE_URL = "https://service.example:10000/";
}
