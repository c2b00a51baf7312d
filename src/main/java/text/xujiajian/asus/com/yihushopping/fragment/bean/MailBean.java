/*
 * Holds a response whose data carries a list of products. Each entry pairs product and match ids
 * with an image URL, a begin time, a lot label, a name, a unit and four prices kept as strings,
 * plus integer nature and aborted codes.
 */
package text.xujiajian.asus.com.yihushopping.fragment.bean;

import java.util.List;

public class MailBean {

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

            private String productId;
            private String matchesId;
            /**
             * matchNature is a primitive int, so it reads as 0 when absent.
             */
            private int matchNature;
            private String imageUrl;
            /**
             * beginTime is the only long among these fields, so it can hold values wider than an
             * int.
             */
            private long beginTime;
            private String lot;
            private String productName;
            private String unit;
            private String startPrice;
            /**
             * The start, hammer, lowest and highest prices are strings, and comparing them as text
             * puts "900" after "1000". Parse them to numbers before comparing or adding.
             */
            private String hammerPrice;
            private String lowest;
            private String highest;
            /**
             * isAborted is an int code rather than a boolean, and whatever value arrives is passed
             * through untouched.
             */
            private int isAborted;

            public String getProductId() {
                return productId;
            }

            public String getMatchesId() {
                return matchesId;
            }

            public int getMatchNature() {
                return matchNature;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public long getBeginTime() {
                return beginTime;
            }

            public String getLot() {
                return lot;
            }

            public String getProductName() {
                return productName;
            }

            public String getUnit() {
                return unit;
            }

            public String getStartPrice() {
                return startPrice;
            }

            public String getHammerPrice() {
                return hammerPrice;
            }

            public String getLowest() {
                return lowest;
            }

            public String getHighest() {
                return highest;
            }

            public int getIsAborted() {
                return isAborted;
            }
        }
    }
}
