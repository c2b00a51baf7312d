/*
 * Holds a response whose data carries isIdentified as an int flag rather than a boolean, and it
 * reads as 0 when absent.
 */
package text.xujiajian.asus.com.yihushopping.fragment.bean;

public class RenZhengBen {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int isIdentified;

        public int getIsIdentified() {
            return isIdentified;
        }
    }
}
