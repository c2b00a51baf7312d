/*
 * Gson model for a reply whose data carries an int code and a msg string. A missing code reads as
 * 0.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean;

public class IsGopayBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
