/*
 * Models a paged product-list response: DataBean holds a list of ProductListBean entries plus a
 * ProductListPageBean with a lastPage flag. Values come only from reflection-based mapping and
 * default to null, 0 or false. Callers read the list, then check isLastPage to know whether
 * another page exists.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean;

import java.util.List;

public class YuyueBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ProductListBean> productList;
        private ProductListPageBean productListPage;

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public ProductListPageBean getProductListPage() {
            return productListPage;
        }

        public static class ProductListBean {

            /**
             * productId is an int here, while GoPayBean and the home-module beans hold it as a
             * String.
             */
            private int productId;
            private int isAborted;
            private String hammerPrice;
            private String unit;
            private String price;
            private String imageUrl;
            private String lot;
            private String productName;
            /**
             * beginTime and leavePriceId are ints, and they read 0 when missing.
             */
            private int beginTime;
            private int leavePriceId;

            public int getProductId() {
                return productId;
            }

            public int getIsAborted() {
                return isAborted;
            }

            public String getHammerPrice() {
                return hammerPrice;
            }

            public String getUnit() {
                return unit;
            }

            public String getPrice() {
                return price;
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

            public int getBeginTime() {
                return beginTime;
            }

            public int getLeavePriceId() {
                return leavePriceId;
            }
        }

        public static class ProductListPageBean {

            /**
             * Reads false when absent, so a missing flag is treated as if more pages follow.
             */
            private boolean lastPage;

            public boolean isLastPage() {
                return lastPage;
            }
        }
    }
}
