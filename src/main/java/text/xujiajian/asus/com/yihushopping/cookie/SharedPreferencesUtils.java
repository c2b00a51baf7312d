/*
 * Reads and writes strings and booleans in one private SharedPreferences file named config, and
 * can wipe that file.
 */
package text.xujiajian.asus.com.yihushopping.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import text.xujiajian.asus.com.yihushopping.app.MyApplication;

/**
 * 本地保存：登录状态、api_key/security_key、搜索选项等
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "config";

    /**
     * Every helper goes through this method, so all keys share the same config file.
     */
    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk in the background, which is why
        // nothing is returned.
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    /**
     * 清空保存的内容（退出登录）
     */
    public static void clearFile() {
        // Uses the application context from MyApplication instead of a caller's context, and
        // clear() removes every key in the file, not only login data.
        getSp(MyApplication.getConText()).edit().clear().apply();
    }
}
