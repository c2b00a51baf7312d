/*
 * Holds a parsed response whose data object carries a single integer count, read through
 * getData().getCount().
 */
package text.xujiajian.asus.com.yihushopping.app;

public class Mine_Num {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int count;

        public int getCount() {
            return count;
        }
    }
}
