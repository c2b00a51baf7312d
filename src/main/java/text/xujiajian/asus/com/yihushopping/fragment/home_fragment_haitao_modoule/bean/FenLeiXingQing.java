/*
 * Gson model for a category detail reply. It holds a category title, one page of products under
 * pageProduct.solrPros, and a productTotal count. Each product carries an id, a title, a numeric
 * start price with its unit, and an image inside extAttr.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.bean;

import java.util.List;

public class FenLeiXingQing {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ClassificationBean classification;
        private PageProductBean pageProduct;
        /**
         * This count is separate from solrPros.size(), and nothing here ties the two together. It
         * reads 0 when the key is absent.
         */
        private int productTotal;

        public ClassificationBean getClassification() {
            return classification;
        }

        public PageProductBean getPageProduct() {
            return pageProduct;
        }

        public int getProductTotal() {
            return productTotal;
        }

        public static class ClassificationBean {

            private String title;

            public String getTitle() {
                return title;
            }
        }

        public static class PageProductBean {

            private List<SolrProsBean> solrPros;

            public List<SolrProsBean> getSolrPros() {
                return solrPros;
            }

            public static class SolrProsBean {

                private String id;
                private ExtAttrBean extAttr;
                private String title;
                /**
                 * This start price is a double, unlike the String start prices in the other
                 * sea-amoy beans. It defaults to 0.0 when missing, and String.valueOf prints 500
                 * as "500.0".
                 */
                private double startPrice;
                private String unit;

                public String getId() {
                    return id;
                }

                public ExtAttrBean getExtAttr() {
                    return extAttr;
                }

                public String getTitle() {
                    return title;
                }

                public double getStartPrice() {
                    return startPrice;
                }

                public String getUnit() {
                    return unit;
                }

                public static class ExtAttrBean {

                    /**
                     * The image sits one level down, so callers reach it through getExtAttr(),
                     * which is null if the reply has no extAttr object.
                     */
                    private String image;

                    public String getImage() {
                        return image;
                    }
                }
            }
        }
    }
}
