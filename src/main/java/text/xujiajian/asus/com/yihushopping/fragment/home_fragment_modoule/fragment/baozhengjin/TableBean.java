/*
 * Gson model for a table reply. data.matches identifies the match with auctionId and matchId plus
 * a realName, unit and weightStatus. data.quotaList pairs each quota label with a money amount.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.baozhengjin;

import java.util.List;

public class TableBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private MatchesBean matches;
        private List<QuotaListBean> quotaList;

        public MatchesBean getMatches() {
            return matches;
        }

        /**
         * This is null, not empty, when the reply has no quotaList, so check for null before
         * iterating.
         */
        public List<QuotaListBean> getQuotaList() {
            return quotaList;
        }

        public static class MatchesBean {

            private String auctionId;
            private String matchId;
            private String realName;
            private String unit;
            private int weightStatus;

            public String getAuctionId() {
                return auctionId;
            }

            public String getMatchId() {
                return matchId;
            }

            public String getRealName() {
                return realName;
            }

            public String getUnit() {
                return unit;
            }

            /**
             * An int status that reads 0 when the key is absent.
             */
            public int getWeightStatus() {
                return weightStatus;
            }
        }

        public static class QuotaListBean {

            /**
             * quota stays a String and money is a double. A missing money reads as 0.0, which
             * cannot be told apart from a real zero.
             */
            private double money;
            private String quota;

            public double getMoney() {
                return money;
            }

            public String getQuota() {
                return quota;
            }
        }
    }
}
