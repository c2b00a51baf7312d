/*
 * Holds a response whose data carries symbolPrice as a double, so fractional values such as 12.5
 * are kept.
 */
package text.xujiajian.asus.com.yihushopping.fragment.bean;

public class RemovePriceBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private double symbolPrice;

        public double getSymbolPrice() {
            return symbolPrice;
        }
    }
}
