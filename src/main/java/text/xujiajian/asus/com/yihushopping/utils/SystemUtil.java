/*
 * Reports the device model from Build.MODEL.
 */
package text.xujiajian.asus.com.yihushopping.utils;

import android.os.Build;

/**
 * 系统信息
 */
public class SystemUtil {

    //手机型号（接口参数 endpoint）
    public static String getSystemModel() {
        return Build.MODEL;
    }
}
