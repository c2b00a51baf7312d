/*
 * Gson model whose data carries isAborted as a String, not the int used by LotBean and
 * SeaAnmonySignBean.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean;

public class PaiPinStatues {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String isAborted;

        public String getIsAborted() {
            return isAborted;
        }
    }
}
