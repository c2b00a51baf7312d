/*
 * Shape of a search reply with a total count, a page of solrAuctions entries and a country list.
 * Only CountryListBean.setData changes a field, so everything else stays as filled. Strings and
 * lists that are not filled are null, and totalAuction is 0.
 */
package text.xujiajian.asus.com.yihushopping.public_activity.bean;

import java.util.List;

public class Search_PaiMaiShangBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int totalAuction;
        private PageAuctionBean pageAuction;
        private List<CountryListBean> countryList;

        public int getTotalAuction() {
            return totalAuction;
        }

        public PageAuctionBean getPageAuction() {
            return pageAuction;
        }

        public List<CountryListBean> getCountryList() {
            return countryList;
        }

        public static class PageAuctionBean {

            /**
             * solrAuctions is null rather than empty when not filled, so check it before
             * iterating.
             */
            private List<SolrAuctionsBean> solrAuctions;

            public List<SolrAuctionsBean> getSolrAuctions() {
                return solrAuctions;
            }

            public static class SolrAuctionsBean {

                /**
                 * id is a String here, unlike the int id in CountryListBean, so the two cannot be
                 * compared directly.
                 */
                private String id;
                private String nameCn;
                /**
                 * filePath and flagUrl are separate strings, and either can be null independently.
                 */
                private String filePath;
                private String flagUrl;
                private String address;
                private String tel;
                private String email;
                /**
                 * All contact fields are plain strings, and this class runs no format checks on
                 * them.
                 */
                private String officWeb;

                public String getId() {
                    return id;
                }

                public String getNameCn() {
                    return nameCn;
                }

                public String getFilePath() {
                    return filePath;
                }

                public String getFlagUrl() {
                    return flagUrl;
                }

                public String getAddress() {
                    return address;
                }

                public String getTel() {
                    return tel;
                }

                public String getEmail() {
                    return email;
                }

                public String getOfficWeb() {
                    return officWeb;
                }
            }
        }

        public static class CountryListBean {

            private int id;
            private String cname;
            /**
             * data can be written through setData after the reply is read, without touching id or
             * cname.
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
