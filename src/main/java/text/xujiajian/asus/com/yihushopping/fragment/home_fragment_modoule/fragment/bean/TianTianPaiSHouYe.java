/*
 * Models a response listing matches: DataBean holds one list of MatchListBean entries, each
 * carrying company, image, count and status fields. Nothing here sets values directly, so only
 * reflection-based mapping can fill them. Anything absent keeps the default of null, 0 or false.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean;

import java.util.List;

public class TianTianPaiSHouYe {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the source has no list. The getter returns the stored reference, so edits by a
         * caller alter this bean.
         */
        private List<MatchListBean> matchList;

        public List<MatchListBean> getMatchList() {
            return matchList;
        }

        public static class MatchListBean {

            private int bidNum;
            private String companyId;
            private String companyName;
            /**
             * endTime is an int with no unit defined here, and it reads 0 if missing.
             */
            private int endTime;
            private String flagIconUrl;
            private String imgUrl;
            private int lookerNum;
            private String matchId;
            private String matchName;
            private int matchStatus;
            /**
             * bidNum, lookerNum and productCount are int counters that default to 0 when absent.
             */
            private int productCount;

            public int getBidNum() {
                return bidNum;
            }

            public String getCompanyId() {
                return companyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public int getEndTime() {
                return endTime;
            }

            public String getFlagIconUrl() {
                return flagIconUrl;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getLookerNum() {
                return lookerNum;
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

            public int getProductCount() {
                return productCount;
            }
        }
    }
}
