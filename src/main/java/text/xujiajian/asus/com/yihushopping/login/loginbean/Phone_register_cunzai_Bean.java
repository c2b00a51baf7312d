/*
 * Reply shape read by the address and real-name screens, where a true data flag means success;
 * error and errno are separate integers.
 */
package text.xujiajian.asus.com.yihushopping.login.loginbean;

public class Phone_register_cunzai_Bean {

    private int error;
    private int errno;
    private boolean data;

    public int getError() {
        return error;
    }

    public int getErrno() {
        return errno;
    }

    public boolean isData() {
        return data;
    }
}
