/*
 * Models a response whose DataBean holds a list of ProductListBean entries, each with match and
 * product ids, int status codes and String prices. Values are filled only by reflection-based
 * mapping, since no setter or constructor exists. Absent fields keep null or 0, and the list
 * itself may be null.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean;

import java.util.List;

public class GoPayBean {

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

            /**
             * matchNature, isAborted and bidResult are int codes whose meanings are not defined in
             * this class. Each reads 0 when absent.
             */
            private int matchNature;
            private String productId;
            private String matchesId;
            /**
             * beginTime is an int with no unit stated here.
             */
            private int beginTime;
            private int isAborted;
            private int bidResult;
            private String unit;
            /**
             * hammerPrice, startPrice, lowest and highest are Strings. A caller must parse them,
             * and handle null, before any numeric comparison.
             */
            private String hammerPrice;
            private String imageUrl;
            private String lot;
            private String productName;
            private String startPrice;
            private String lowest;
            private String highest;

            public int getMatchNature() {
                return matchNature;
            }

            public String getProductId() {
                return productId;
            }

            public String getMatchesId() {
                return matchesId;
            }

            public int getBeginTime() {
                return beginTime;
            }

            public int getIsAborted() {
                return isAborted;
            }

            public int getBidResult() {
                return bidResult;
            }

            public String getUnit() {
                return unit;
            }

            public String getHammerPrice() {
                return hammerPrice;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getLot() {
                return lot;
            }

            public String getProductName() {
                return productName;
            }

            public String getStartPrice() {
                return startPrice;
            }

            public String getLowest() {
                return lowest;
            }

            public String getHighest() {
                return highest;
            }
        }
    }
}
