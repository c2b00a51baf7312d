/*
 * Holds a response whose data combines one auction-house record (aucMap: id, real name, logo,
 * address and nationality code) with a page of matches. Each match lists its id, name, image,
 * begin time, a countdown string, nature and status codes, and product and looker counts. A match
 * is reached through getData().getMatchesPage().getMatchList().
 */
package text.xujiajian.asus.com.yihushopping.fragment.bean;

import java.util.List;

public class PaiMaiHangXiangQing {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * aucMap and matchesPage are separate objects, so either can be null when the response
         * omits it, and each getter result needs its own check.
         */
        private AucMapBean aucMap;
        private MatchesPageBean matchesPage;

        public AucMapBean getAucMap() {
            return aucMap;
        }

        public MatchesPageBean getMatchesPage() {
            return matchesPage;
        }

        public static class AucMapBean {

            /**
             * auctionId is a String here, while PaiMaiHangTiaokuan reads its auctionId extra as an
             * int. Passing it on therefore needs a parse: Integer.parseInt("15") gives 15, and
             * non-numeric text throws NumberFormatException.
             */
            private String auctionId;
            private String realName;
            private String logoUrl;
            private String address;
            /**
             * nationality is an int code that reads as 0 when absent.
             */
            private int nationality;

            public String getAuctionId() {
                return auctionId;
            }

            public String getRealName() {
                return realName;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getAddress() {
                return address;
            }

            public int getNationality() {
                return nationality;
            }
        }

        public static class MatchesPageBean {

            private List<MatchListBean> matchList;

            public List<MatchListBean> getMatchList() {
                return matchList;
            }

            public static class MatchListBean {

                private String matchId;
                private String matchName;
                private String imgUrl;
                /**
                 * beginTime is a long while countDown is a String, so the countdown text must be
                 * displayed or parsed separately from the begin time.
                 */
                private long beginTime;
                private String countDown;
                private int nature;
                private int matchStatus;
                /**
                 * productCount and lookerNum are primitive ints that read as 0 when absent.
                 */
                private int productCount;
                private int lookerNum;

                public String getMatchId() {
                    return matchId;
                }

                public String getMatchName() {
                    return matchName;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public long getBeginTime() {
                    return beginTime;
                }

                public String getCountDown() {
                    return countDown;
                }

                public int getNature() {
                    return nature;
                }

                public int getMatchStatus() {
                    return matchStatus;
                }

                public int getProductCount() {
                    return productCount;
                }

                public int getLookerNum() {
                    return lookerNum;
                }
            }
        }
    }
}
