/*
 * Gson model for the sea-amoy home reply read by Home_Fragment_HaiTao_First.
 * data.seaAmoyProductList holds the grid items, each with an image, name, start price, unit,
 * matchStatus, beginTime and productId.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.bean;

import java.util.List;

public class First {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<SeaAmoyProductListBean> seaAmoyProductList;

        public List<SeaAmoyProductListBean> getSeaAmoyProductList() {
            return seaAmoyProductList;
        }

        public static class SeaAmoyProductListBean {

            private String imageUrl;
            private String productName;
            /**
             * Kept as text, so the price keeps the server's exact form with no number formatting.
             */
            private String startPrice;
            private String unit;
            private int matchStatus;
            /**
             * This is a long, so values beyond the int range parse here, unlike the int beginTime
             * fields of SeaAnmonySignBean and SeaBean.
             */
            private long beginTime;
            /**
             * The grid's click handler reads this and passes it on as the "productId" extra.
             */
            private String productId;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getProductName() {
                return productName;
            }

            public String getStartPrice() {
                return startPrice;
            }

            public String getUnit() {
                return unit;
            }

            public int getMatchStatus() {
                return matchStatus;
            }

            public long getBeginTime() {
                return beginTime;
            }

            public String getProductId() {
                return productId;
            }
        }
    }
}
