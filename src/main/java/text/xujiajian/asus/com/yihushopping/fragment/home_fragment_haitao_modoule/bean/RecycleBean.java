/*
 * Gson model whose data carries one value, currentMoney, as a double that reads 0.0 when the key
 * is absent.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.bean;

public class RecycleBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private double currentMoney;

        public double getCurrentMoney() {
            return currentMoney;
        }
    }
}
