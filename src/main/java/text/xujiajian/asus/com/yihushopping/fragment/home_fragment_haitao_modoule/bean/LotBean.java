/*
 * Gson model for a list of auction lots under data.productList. Each lot has an image, lot, name,
 * lowest and highest strings, unit, isAborted, hammer and start prices, isAtten and productId.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.bean;

import java.util.List;

public class LotBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ProductListBean> productList;

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public static class ProductListBean {

            private String imageUrl;
            private String lot;
            private String productName;
            private String lowest;
            private String highest;
            private String unit;
            /**
             * An int flag here. PaiPinStatues and PaiPinXiangQing's product items carry isAborted
             * as a String, so values from those beans need converting before they can be compared
             * with this one.
             */
            private int isAborted;
            private String hammerPrice;
            private String startPrice;
            private int isAtten;
            private String productId;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getLot() {
                return lot;
            }

            public String getProductName() {
                return productName;
            }

            public String getLowest() {
                return lowest;
            }

            public String getHighest() {
                return highest;
            }

            public String getUnit() {
                return unit;
            }

            public int getIsAborted() {
                return isAborted;
            }

            public String getHammerPrice() {
                return hammerPrice;
            }

            public String getStartPrice() {
                return startPrice;
            }

            public int getIsAtten() {
                return isAtten;
            }

            /**
             * The only setter in this bean. Callers can change isAtten on a parsed item in place,
             * and any list holding the same object sees the new value without re-parsing.
             */
            public void setIsAtten(int isAtten) {
                this.isAtten = isAtten;
            }

            public String getProductId() {
                return productId;
            }
        }
    }
}
