/*
 * Thin wrapper that hands MD5 hashing to StringUtil.getMD5.
 */
package text.xujiajian.asus.com.yihushopping.utils;

/**
 * 签名用的 md5（32 位小写十六进制）
 */
public class MD5 {

    public static String md5(String str) {
        return StringUtil.getMD5(str);
    }
}
