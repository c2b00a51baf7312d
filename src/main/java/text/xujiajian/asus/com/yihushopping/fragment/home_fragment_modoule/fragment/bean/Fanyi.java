/*
 * Gson model whose data holds one translate string, which is null when the reply omits it.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean;

public class Fanyi {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String translate;

        public String getTranslate() {
            return translate;
        }
    }
}
