/*
 * Holds the process-wide logged-in flag, which LoginActivity sets to true.
 */
package text.xujiajian.asus.com.yihushopping.login;

public class LoginConfiger {
    public static boolean isLogin = false;
}
