package com.cynolia.dkrotracking;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.cynolia.dkrotracking";
  public static final String BUILD_TYPE = "release";
  public static final String API_URL = "https://api.fieldtrack.example/api/app/";
  public static final boolean DEBUG = false;
  public static final String SOCKET_URL = "https://notification.fieldtrack.example:1337";
  public static final String VERSION_NAME = "1.0";
  public static final int VERSION_CODE = 1084;
}
