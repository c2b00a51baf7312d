/*
 * Reply shape with an integer error code and a string data value, exposed through getters only.
 */
package text.xujiajian.asus.com.yihushopping.login.loginbean;

public class Phone_register_Bean {

    private int error;
    private String data;

    public int getError() {
        return error;
    }

    public String getData() {
        return data;
    }
}
