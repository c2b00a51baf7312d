package text.xujiajian.asus.com.yihushopping.fragment.bean;

import java.util.List;

public class Searche_PaimAIhUIbEAN {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private PageMatchBean pageMatch;

        public PageMatchBean getPageMatch() {
            return pageMatch;
        }

        public static class PageMatchBean {

            private List<SolrMatchesBean> solrMatches;

            public List<SolrMatchesBean> getSolrMatches() {
                return solrMatches;
            }

            public static class SolrMatchesBean {

                private String matchId;
                private String matchName;
                private String imgUrl;
                private long beginTime;
                private int nature;
                private int matchStatus;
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
