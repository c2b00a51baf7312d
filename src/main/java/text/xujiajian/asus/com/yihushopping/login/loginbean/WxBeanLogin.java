/*
 * Reply shape exposing only an errmsg string, which is null when not filled.
 */
package text.xujiajian.asus.com.yihushopping.login.loginbean;

public class WxBeanLogin {

    private String errmsg;

    public String getErrmsg() {
        return errmsg;
    }
}
