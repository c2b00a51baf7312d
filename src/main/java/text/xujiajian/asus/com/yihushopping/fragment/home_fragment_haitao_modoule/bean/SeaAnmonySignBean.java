/*
 * Gson model for one sea-amoy match. data.match describes the match, data.percentLadder holds
 * entries of datum, node and percent, and data.productList holds its lots. Only ProductListBean
 * has a setter, for isAtten, so everything else stays as parsed.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.bean;

import java.util.List;

public class SeaAnmonySignBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private MatchBean match;
        private List<PercentLadderBean> percentLadder;
        private List<ProductListBean> productList;

        public MatchBean getMatch() {
            return match;
        }

        public List<PercentLadderBean> getPercentLadder() {
            return percentLadder;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        /**
         * getMatch() is null when the reply lacks a match object, so check it before calling these
         * getters.
         */
        public static class MatchBean {

            private String address;
            /**
             * beginTime and countDown are ints, while First.beginTime is a long. A number beyond
             * 2,147,483,647 makes Gson fail the parse here instead of cutting it down.
             */
            private int beginTime;
            private int countDown;
            private String matchId;
            private String matchName;
            private int matchStatus;
            private String nationalityName;
            /**
             * This is sent by the server, not counted from productList, and nothing here ties it
             * to productList.size().
             */
            private int productCount;

            public String getAddress() {
                return address;
            }

            public int getBeginTime() {
                return beginTime;
            }

            public int getCountDown() {
                return countDown;
            }

            public String getMatchId() {
                return matchId;
            }

            public String getMatchName() {
                return matchName;
            }

            public int getMatchStatus() {
                return matchStatus;
            }

            public String getNationalityName() {
                return nationalityName;
            }

            public int getProductCount() {
                return productCount;
            }
        }

        /**
         * datum and node are kept as text while percent is a double, so a node must be parsed
         * before any numeric comparison. For example, node "1000" compares as 1000.0 only after
         * Double.parseDouble.
         */
        public static class PercentLadderBean {

            private String datum;
            private String node;
            private double percent;

            public String getDatum() {
                return datum;
            }

            public String getNode() {
                return node;
            }

            public double getPercent() {
                return percent;
            }
        }

        /**
         * This has the same eleven fields and types as LotBean's ProductListBean, but it is a
         * separate type, so the two lists cannot be mixed without copying.
         */
        public static class ProductListBean {

            private String hammerPrice;
            private String imageUrl;
            private int isAborted;
            private int isAtten;
            private String lot;
            private String lowest;
            private String highest;
            private String productId;
            private String productName;
            private String startPrice;
            private String unit;

            public String getHammerPrice() {
                return hammerPrice;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public int getIsAborted() {
                return isAborted;
            }

            public int getIsAtten() {
                return isAtten;
            }

            /**
             * Callers can update isAtten on a parsed item in place without re-parsing the reply.
             */
            public void setIsAtten(int isAtten) {
                this.isAtten = isAtten;
            }

            public String getLot() {
                return lot;
            }

            public String getLowest() {
                return lowest;
            }

            public String getHighest() {
                return highest;
            }

            public String getProductId() {
                return productId;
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
        }
    }
}
