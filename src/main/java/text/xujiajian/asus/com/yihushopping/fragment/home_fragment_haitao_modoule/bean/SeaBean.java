/*
 * Gson model for a list of sea-amoy records under data.seaAmoyRecord. Each record pairs an auction
 * name, begin time, image and lotId with myPrice, hammerPrice, deposit and unit.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.bean;

import java.util.List;

public class SeaBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<SeaAmoyRecordBean> seaAmoyRecord;

        public List<SeaAmoyRecordBean> getSeaAmoyRecord() {
            return seaAmoyRecord;
        }

        public static class SeaAmoyRecordBean {

            private String aucName;
            /**
             * An int, so values above 2,147,483,647 fail the Gson parse. First.beginTime is a
             * long, by contrast.
             */
            private int beginTime;
            private String imageUrl;
            private int isAborted;
            private String lotId;
            /**
             * myPrice is a double while hammerPrice and deposit are Strings, so comparing them
             * needs a conversion. For example, Double.parseDouble turns a hammerPrice of "800"
             * into 800.0 before it can be compared with myPrice.
             */
            private double myPrice;
            private String productId;
            private String unit;
            private String hammerPrice;
            private String deposit;

            public String getAucName() {
                return aucName;
            }

            public int getBeginTime() {
                return beginTime;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public int getIsAborted() {
                return isAborted;
            }

            public String getLotId() {
                return lotId;
            }

            public double getMyPrice() {
                return myPrice;
            }

            public String getProductId() {
                return productId;
            }

            public String getUnit() {
                return unit;
            }

            public String getHammerPrice() {
                return hammerPrice;
            }

            public String getDeposit() {
                return deposit;
            }
        }
    }
}
