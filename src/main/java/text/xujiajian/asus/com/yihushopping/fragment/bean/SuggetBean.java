/*
 * Holds a response whose data carries a single suggest string, read through
 * getData().getSuggest().
 */
package text.xujiajian.asus.com.yihushopping.fragment.bean;

public class SuggetBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String suggest;

        public String getSuggest() {
            return suggest;
        }
    }
}
