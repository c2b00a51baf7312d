/*
 * Holds four integer counters in a response's data object: aucMatchCount, liveMatchCount,
 * dailyMatchCount and seeAmoyCount.
 */
package text.xujiajian.asus.com.yihushopping.fragment.bean;

public class GetMatchesNumbersBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Because these counters are primitive ints, they are 0, never null, when not set.
         */
        private int aucMatchCount;
        private int liveMatchCount;
        private int dailyMatchCount;
        private int seeAmoyCount;

        public int getAucMatchCount() {
            return aucMatchCount;
        }

        public int getLiveMatchCount() {
            return liveMatchCount;
        }

        public int getDailyMatchCount() {
            return dailyMatchCount;
        }

        public int getSeeAmoyCount() {
            return seeAmoyCount;
        }
    }
}
