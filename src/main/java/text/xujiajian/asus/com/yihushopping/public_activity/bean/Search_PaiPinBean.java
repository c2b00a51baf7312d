/*
 * Shape of a product search reply: a page of solrPros entries plus country and classification
 * lists. setPrice and setBeginTimeSort store and echo back their argument. setAttenState and the
 * two setData methods let a screen change single entries after reading the reply. Objects and
 * lists that are not filled stay null and numbers stay 0, so pageProduct, solrPros and extAttr
 * need null checks before deeper reads.
 */
package text.xujiajian.asus.com.yihushopping.public_activity.bean;

import java.util.List;

public class Search_PaiPinBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * price and beginTimeSort have no getters, so their values leave this class only through
         * the setters' return values.
         */
        private int price;
        private int beginTimeSort;
        private PageProductBean pageProduct;
        private List<CountryListBean> countryList;
        private List<ClassificationBean> classification;

        // Search_Activity 把 setter 的返回值当排序参数发给服务器
        public int setPrice(int price) {
            this.price = price;
            return price;
        }

        /**
         * Like setPrice, this returns its argument unchanged; for example, setBeginTimeSort(1)
         * stores 1 and returns 1.
         */
        public int setBeginTimeSort(int beginTimeSort) {
            this.beginTimeSort = beginTimeSort;
            return beginTimeSort;
        }

        public PageProductBean getPageProduct() {
            return pageProduct;
        }

        public List<CountryListBean> getCountryList() {
            return countryList;
        }

        public List<ClassificationBean> getClassification() {
            return classification;
        }

        public static class PageProductBean {

            /**
             * solrPros is null rather than empty when not filled.
             */
            private List<SolrProsBean> solrPros;

            public List<SolrProsBean> getSolrPros() {
                return solrPros;
            }

            public static class SolrProsBean {

                private String id;
                private String title;
                /**
                 * extAttr is a separate object, so getExtAttr can return null even when the
                 * product has an id; check it before calling getImage.
                 */
                private ExtAttrBean extAttr;
                private int nature;
                /**
                 * beginTime and endTime are longs, unlike the int fields around them.
                 */
                private long beginTime;
                private long endTime;
                private String unit;
                /**
                 * startPrice is a double, so printing it directly gives a decimal form such as
                 * 1500.0.
                 */
                private double startPrice;
                private int attenState;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public ExtAttrBean getExtAttr() {
                    return extAttr;
                }

                public int getNature() {
                    return nature;
                }

                public long getBeginTime() {
                    return beginTime;
                }

                public long getEndTime() {
                    return endTime;
                }

                public String getUnit() {
                    return unit;
                }

                public double getStartPrice() {
                    return startPrice;
                }

                public int getAttenState() {
                    return attenState;
                }

                /**
                 * This is the only setter on a product; it changes just this entry's attenState,
                 * and the list keeps holding the same object.
                 */
                public void setAttenState(int attenState) {
                    this.attenState = attenState;
                }

                public static class ExtAttrBean {

                    private String image;

                    public String getImage() {
                        return image;
                    }
                }
            }
        }

        public static class CountryListBean {

            private int id;
            private String cname;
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

        public static class ClassificationBean {

            private int id;
            private String title;
            /**
             * Like CountryListBean.data, this flag can be set per entry, while id and title stay
             * as filled.
             */
            private boolean data;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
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
