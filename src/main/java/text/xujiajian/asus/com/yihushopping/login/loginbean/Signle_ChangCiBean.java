/*
 * Read-only shape of one match's detail reply. Under data sit the match itself, a contact block
 * and a product page. DataBean groups the three parts, and ProductsMapBean pairs the product list
 * with an index and a lastPage flag. No class here has setters, so every field is filled
 * reflectively or keeps its Java default: null for strings, objects and lists, 0 for numbers and
 * false for lastPage.
 */
package text.xujiajian.asus.com.yihushopping.login.loginbean;

import java.util.List;

public class Signle_ChangCiBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Any of these three can be null if the reply lacks it, so each needs a null check before
         * deeper fields are read.
         */
        private MatchesBean matches;
        private AucMapBean aucMap;
        private ProductsMapBean productsMap;

        public MatchesBean getMatches() {
            return matches;
        }

        public AucMapBean getAucMap() {
            return aucMap;
        }

        public ProductsMapBean getProductsMap() {
            return productsMap;
        }

        public static class MatchesBean {

            private String matchId;
            private String matchName;
            /**
             * beginTime is a long while previewTime is a String, so the two need different
             * handling when shown.
             */
            private long beginTime;
            private String timeZone;
            /**
             * matchStatus is an int but applyStatus is a String, so comparing them needs different
             * kinds of values.
             */
            private int matchStatus;
            private String desc;
            private String previewTime;
            private String address;
            private String applyStatus;
            /**
             * isCollectBond is an int rather than a boolean, so it is tested by value; an unfilled
             * field reads as 0.
             */
            private int isCollectBond;
            private String bgImg;
            private String imgUrl;

            public String getMatchId() {
                return matchId;
            }

            public String getMatchName() {
                return matchName;
            }

            public long getBeginTime() {
                return beginTime;
            }

            public String getTimeZone() {
                return timeZone;
            }

            public int getMatchStatus() {
                return matchStatus;
            }

            public String getDesc() {
                return desc;
            }

            public String getPreviewTime() {
                return previewTime;
            }

            public String getAddress() {
                return address;
            }

            public String getApplyStatus() {
                return applyStatus;
            }

            public int getIsCollectBond() {
                return isCollectBond;
            }

            public String getBgImg() {
                return bgImg;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }

        /**
         * Holds contact strings only, and each one is null when not filled.
         */
        public static class AucMapBean {

            private String realName;
            private String tel;
            private String email;

            public String getRealName() {
                return realName;
            }

            public String getTel() {
                return tel;
            }

            public String getEmail() {
                return email;
            }
        }

        public static class ProductsMapBean {

            private ProductListPageBean productListPage;
            /**
             * productList is null, not empty, when not filled, so check it before iterating or
             * taking its size.
             */
            private List<ProductListBean> productList;

            public ProductListPageBean getProductListPage() {
                return productListPage;
            }

            public List<ProductListBean> getProductList() {
                return productList;
            }

            public static class ProductListPageBean {

                /**
                 * index and lastPage describe this page only; lastPage stays false when not
                 * filled.
                 */
                private int index;
                private boolean lastPage;

                public int getIndex() {
                    return index;
                }

                public boolean isLastPage() {
                    return lastPage;
                }
            }

            public static class ProductListBean {

                private String productId;
                private String lot;
                private String productName;
                private String imageUrl;
                private String unit;
                /**
                 * lowest, highest and hammerPrice are Strings, so numeric comparison needs parsing
                 * first, and text that is not a number fails to parse.
                 */
                private String lowest;
                private String highest;
                private String hammerPrice;
                /**
                 * isAtten is an int flag read by value, and 0 is also what an unfilled field
                 * holds.
                 */
                private int isAtten;

                public String getProductId() {
                    return productId;
                }

                public String getLot() {
                    return lot;
                }

                public String getProductName() {
                    return productName;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public String getUnit() {
                    return unit;
                }

                public String getLowest() {
                    return lowest;
                }

                public String getHighest() {
                    return highest;
                }

                public String getHammerPrice() {
                    return hammerPrice;
                }

                public int getIsAtten() {
                    return isAtten;
                }
            }
        }
    }
}
