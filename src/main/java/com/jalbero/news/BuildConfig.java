package com.jalbero.news;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.app.gccxk.qss";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String agreementUrl = "http://www.newsportal.example/site/user-agreement2?app_id=YOUR_APP_ID";
  public static final String newsUrl = "http://www.newsportal.example/api/hot/";
  public static final String privacyUrl = "http://www.newsportal.example/site/privacy-agreement2?app_id=YOUR_APP_ID&company=examplecorp";
}
