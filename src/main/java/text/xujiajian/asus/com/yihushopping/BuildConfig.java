package text.xujiajian.asus.com.yihushopping;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "text.xujiajian.asus.com.yihushopping";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "baidu";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "2.1.1";
}
