/*
 * Read-only reply shape holding one integer status under data; a status that is not filled reads
 * as 0.
 */
package text.xujiajian.asus.com.yihushopping.login.loginbean;

public class LoginNomerBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int status;

        public int getStatus() {
            return status;
        }
    }
}
