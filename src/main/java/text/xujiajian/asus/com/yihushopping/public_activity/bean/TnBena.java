/*
 * Plain holder for a response whose data object carries a single tn string, read through
 * getData().getTn().
 */
package text.xujiajian.asus.com.yihushopping.public_activity.bean;

public class TnBena {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String tn;

        public String getTn() {
            return tn;
        }
    }
}
