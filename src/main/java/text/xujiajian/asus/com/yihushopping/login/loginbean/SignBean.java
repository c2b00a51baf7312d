/*
 * Declares no fields or methods, so an instance carries no data.
 */
package text.xujiajian.asus.com.yihushopping.login.loginbean;

public class SignBean {
}
