/*
 * Measures and empties the app's internal and external cache directories. getTotalCacheSize() adds
 * up the file sizes recursively and formats the total with getFormatSize().
 */
package text.xujiajian.asus.com.yihushopping.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小与清除缓存
 */
public class CleanMessageUtil {

    public static String getTotalCacheSize(Context context) throws Exception {
        // getExternalCacheDir() may be null, for example with no external storage. getFolderSize
        // counts that as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    //删除目录下的内容（目录本身保留）
    private static void deleteDir(File dir) {
        // A null directory, a plain file, or an unreadable directory gives null and stops the
        // recursion.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children are emptied before delete(), because File.delete() fails on a non-empty
            // directory.
            deleteDir(file);
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        File[] files = file.listFiles();
        if (files == null) {
            // listFiles() is null for a plain file, so its byte length is the leaf value.
            return file.length();
        }
        long size = 0;
        for (File f : files) {
            size += getFolderSize(f);
        }
        return size;
    }

    //如 0.00K、12.35K、3.21M、1.02G
    public static String getFormatSize(double size) {
        String[] units = {"K", "M", "G", "T"};
        // The input is in bytes, and the first step always converts it to K.
        double value = size / 1024;
        int i = 0;
        // Divides until the value is below 1024 or the unit reaches T. Example: 3365929 bytes is
        // 3287.04K, then 3.21M.
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        // Rounds half-up to exactly two decimals, so zero prints as "0.00K".
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
