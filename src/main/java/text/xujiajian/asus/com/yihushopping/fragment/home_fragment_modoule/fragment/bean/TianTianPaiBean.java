/*
 * Models a match response whose DataBean carries an auction summary, one MatchBean, a percent
 * ladder, a flat product list and a paidAll flag. Values enter only through reflection-based
 * mapping, because no constructor or setter fills them, except setIsAtten on ProductListBean.
 * Missing fields stay null, 0 or false. Callers go from getData to getMatch or getProductList and
 * must guard each level against null.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean;

import java.util.List;

public class TianTianPaiBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private AucMapBean aucMap;
        private MatchBean match;
        private List<PercentLadderBean> percentLadder;
        /**
         * Unlike SingleClassBean, the product list hangs directly off DataBean with no wrapper
         * object. An absent list leaves this null rather than empty.
         */
        private List<ProductListBean> productList;
        /**
         * Defaults to false, so a response that omits it reads the same as an explicit false.
         */
        private boolean paidAll;

        public AucMapBean getAucMap() {
            return aucMap;
        }

        public MatchBean getMatch() {
            return match;
        }

        public List<PercentLadderBean> getPercentLadder() {
            return percentLadder;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public boolean isPaidAll() {
            return paidAll;
        }

        public static class AucMapBean {

            private String logoUrl;
            private String realName;

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getRealName() {
                return realName;
            }
        }

        public static class MatchBean {

            /**
             * countDown and endTime are ints with no unit fixed here. Both read 0 when absent.
             */
            private int countDown;
            /**
             * deposit is a double, while every price field in ProductListBean below is a String.
             * Comparing a deposit with a price therefore needs the price parsed first.
             */
            private double deposit;
            private int endTime;
            private String matchId;
            private String matchName;
            private int matchStatus;
            private int productNum;

            public int getCountDown() {
                return countDown;
            }

            public double getDeposit() {
                return deposit;
            }

            public int getEndTime() {
                return endTime;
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

            public int getProductNum() {
                return productNum;
            }
        }

        public static class PercentLadderBean {

            /**
             * datum is a String here, whereas node and percent stay doubles. SingleClassBean maps
             * the same name as a double.
             */
            private String datum;
            private double node;
            private double percent;

            public String getDatum() {
                return datum;
            }

            public double getNode() {
                return node;
            }

            public double getPercent() {
                return percent;
            }
        }

        public static class ProductListBean {

            /**
             * bidNum, leavePriceCnt and lookerNum are int counters that read 0 when the source
             * omits them.
             */
            private int bidNum;
            private String hammerPrice;
            private String highest;
            private String imageUrl;
            private int isAborted;
            private int isAtten;
            private int leavePriceCnt;
            private int lookerNum;
            private String lot;
            private String lowest;
            private int matchNature;
            private String matchesId;
            /**
             * price, like hammerPrice, startPrice, lowest and highest, is held as text. A caller
             * must parse it and handle null before any numeric use.
             */
            private String price;
            private String productId;
            private String productName;
            private String startPrice;
            private String unit;

            public int getBidNum() {
                return bidNum;
            }

            public String getHammerPrice() {
                return hammerPrice;
            }

            public String getHighest() {
                return highest;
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
             * This is the only setter in the file, so isAtten alone can be changed after mapping.
             * The new value stays in this object.
             */
            public void setIsAtten(int isAtten) {
                this.isAtten = isAtten;
            }

            public int getLeavePriceCnt() {
                return leavePriceCnt;
            }

            public int getLookerNum() {
                return lookerNum;
            }

            public String getLot() {
                return lot;
            }

            public String getLowest() {
                return lowest;
            }

            public int getMatchNature() {
                return matchNature;
            }

            public String getMatchesId() {
                return matchesId;
            }

            public String getPrice() {
                return price;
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
