package com.renralin;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.filmgrail.android.oppdal_kino";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "oppdalOppdalProdWithoutLibs";
  public static final int VERSION_CODE = 1221;
  public static final String VERSION_NAME = "4.10.121-oppdal.prod";
  // Field from product flavor: oppdal
  public static final String FLAVOR_app = "oppdal";
  // Field from product flavor: oppdalProd
  public static final String FLAVOR_type = "oppdalProd";
  // Field from product flavor: withoutLibs
  public static final String FLAVOR_lib = "withoutLibs";
}
