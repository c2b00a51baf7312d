/*
 * Gson model for a reply that carries deposit, expectPrice and price as doubles and an int type,
 * all under data. Missing keys read as 0, so a sent zero cannot be told apart from an absent
 * value.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.bean;

public class SeaAmony_JianPan {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private double deposit;
        private double expectPrice;
        private double price;
        private int type;

        public double getDeposit() {
            return deposit;
        }

        public double getExpectPrice() {
            return expectPrice;
        }

        public double getPrice() {
            return price;
        }

        public int getType() {
            return type;
        }
    }
}
