/*
 * Shape of a match search reply: a total count, a page of matches and a country list. Getters
 * expose the reply, while setBeginTimeSort and CountryListBean.setData are the only writers.
 * Fields that are not filled stay null or 0, so pageMatch and its solrMatches list need null
 * checks before use.
 */
package text.xujiajian.asus.com.yihushopping.public_activity.bean;

import java.util.List;

public class Search_PaiMaiHuiBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int matchTotal;
        /**
         * beginTimeSort has no getter, so the value stored here is seen only through the setter's
         * return value.
         */
        private int beginTimeSort;
        private PageMatchBean pageMatch;
        private List<CountryListBean> countryList;

        public int getMatchTotal() {
            return matchTotal;
        }

        // Search_Activity 把 setter 的返回值当排序参数发给服务器
        public int setBeginTimeSort(int beginTimeSort) {
            this.beginTimeSort = beginTimeSort;
            return beginTimeSort;
        }

        public PageMatchBean getPageMatch() {
            return pageMatch;
        }

        public List<CountryListBean> getCountryList() {
            return countryList;
        }

        public static class PageMatchBean {

            /**
             * solrMatches is null rather than empty when not filled, so check it before iterating.
             */
            private List<SolrMatchesBean> solrMatches;

            public List<SolrMatchesBean> getSolrMatches() {
                return solrMatches;
            }

            public static class SolrMatchesBean {

                private String matchId;
                private String matchName;
                private String imgUrl;
                /**
                 * beginTime is a long, unlike the int counters beside it.
                 */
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

        public static class CountryListBean {

            private int id;
            private String cname;
            /**
             * data is the only field with a setter, so it is the one value that can change after
             * the reply is read; toggling one entry leaves the others unchanged.
             */
            private boolean data;

            public int getId() {
                return id;
            }

            public String getCname() {
                return cname;
            }

            public boolean isData() {
                return data;
            }

            public void setData(boolean data) {
                this.data = data;
            }
        }
    }
}
