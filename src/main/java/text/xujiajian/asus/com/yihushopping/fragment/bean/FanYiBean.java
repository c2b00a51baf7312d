/*
 * Holds a parsed response whose data object carries three strings: a name, a size and a
 * description.
 */
package text.xujiajian.asus.com.yihushopping.fragment.bean;

public class FanYiBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        /**
         * Size arrives as text rather than a number, so any units or formatting are kept as
         * received.
         */
        private String size;
        private String desc;

        public String getName() {
            return name;
        }

        public String getSize() {
            return size;
        }

        public String getDesc() {
            return desc;
        }
    }
}
