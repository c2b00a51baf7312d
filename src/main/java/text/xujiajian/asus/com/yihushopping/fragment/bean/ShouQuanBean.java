/*
 * Holds a response whose data lists matches. Each entry carries match and auth ids, match and
 * company names, an image, two long times, an int match status, a string auth status and an int
 * collect-bond flag.
 */
package text.xujiajian.asus.com.yihushopping.fragment.bean;

import java.util.List;

public class ShouQuanBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<MatchListBean> matchList;

        public List<MatchListBean> getMatchList() {
            return matchList;
        }

        public static class MatchListBean {

            private String matchId;
            private String authId;
            private String matchName;
            private String companyName;
            private String imgUrl;
            /**
             * beginTime and timeLine are both longs that are read independently, and nothing here
             * relates one to the other.
             */
            private long beginTime;
            private long timeLine;
            /**
             * matchStatus is an int but matchAuthStatus is a String. Compare the first as a number
             * and the second with equals(), as in "1".equals(status), because == on strings checks
             * identity.
             */
            private int matchStatus;
            private String matchAuthStatus;
            /**
             * isCollectBond is an int flag that reads as 0 when absent.
             */
            private int isCollectBond;

            public String getMatchId() {
                return matchId;
            }

            public String getAuthId() {
                return authId;
            }

            public String getMatchName() {
                return matchName;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public long getBeginTime() {
                return beginTime;
            }

            public long getTimeLine() {
                return timeLine;
            }

            public int getMatchStatus() {
                return matchStatus;
            }

            public String getMatchAuthStatus() {
                return matchAuthStatus;
            }

            public int getIsCollectBond() {
                return isCollectBond;
            }
        }
    }
}
