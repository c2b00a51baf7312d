/*
 * A captcha drawer that reuses CodeUtils' drawing but reads its code from ForgetPassWord.data1,
 * with its own singleton.
 */
package text.xujiajian.asus.com.yihushopping.utils;

import text.xujiajian.asus.com.yihushopping.login.ForgetPassWord;

/**
 * 找回密码页的图片验证码
 */
public class ForgetCodeUtils extends CodeUtils {

    /**
     * Separate from CodeUtils' instance, so each page gets the subclass whose getCode() matches
     * it.
     */
    private static ForgetCodeUtils forgetCodeUtils;

    public static ForgetCodeUtils getInstance() {
        if (forgetCodeUtils == null) {
            forgetCodeUtils = new ForgetCodeUtils();
        }
        return forgetCodeUtils;
    }

    @Override
    protected String getCode() {
        return ForgetPassWord.data1;
    }
}
