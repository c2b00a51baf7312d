/*
 * Holds a response whose data carries one string code field, reached through getData().getCode().
 */
package text.xujiajian.asus.com.yihushopping.fragment.bean;

public class Make_an_offer {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String code;

        public String getCode() {
            return code;
        }
    }
}
