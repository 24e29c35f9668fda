package tv.everest.codein;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "tv.everest.codein";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 21;
  public static final String VERSION_NAME = "3.0.6";
  public static final String FLAVOR_CODE = "finalcodein";
  public static final String BUILD_TIME = "2020-1-7 17:45:04";
  public static final String BUILD_HASH = "53f74625";
}
