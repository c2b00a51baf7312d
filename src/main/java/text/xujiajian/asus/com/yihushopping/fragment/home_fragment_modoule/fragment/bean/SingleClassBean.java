/*
 * Models one nested response for a single match: a DataBean holding an auction summary, match
 * details, a percent ladder, a product list wrapped in ProductsMapBean, and a live flag. Every
 * field is private and exposed by a getter. The one exception is isAtten on ProductListBean, which
 * also has a setter. No constructor assigns anything, so values can only arrive through
 * reflection-based mapping. Fields missing from the source keep the Java defaults of null, 0 or
 * false. Callers reach the data through getData, then a nested getter, then the list, and must
 * check each step for null.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean;

import java.util.List;

public class SingleClassBean {

    /**
     * Stays null until mapping fills it. getData returns it unchanged, so every nested access
     * needs a null check first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private AucMapBean aucMap;
        private int matchAuthStatus;
        private MatchesBean matches;
        private List<PercentLadderBean> percentLadder;
        /**
         * The product list sits one level deeper here, inside ProductsMapBean. TianTianPaiBean
         * instead keeps productList directly on its DataBean, so code shared between the two must
         * walk different paths.
         */
        private ProductsMapBean productsMap;
        private boolean isLive;

        public AucMapBean getAucMap() {
            return aucMap;
        }

        public int getMatchAuthStatus() {
            return matchAuthStatus;
        }

        public MatchesBean getMatches() {
            return matches;
        }

        public List<PercentLadderBean> getPercentLadder() {
            return percentLadder;
        }

        public ProductsMapBean getProductsMap() {
            return productsMap;
        }

        /**
         * Getter for the boolean isLive. It reads false both when the source said false and when
         * the field was never present.
         */
        public boolean isIsLive() {
            return isLive;
        }

        public static class AucMapBean {

            private String auctionId;
            private String logoUrl;
            private String nationalityName;

            public String getAuctionId() {
                return auctionId;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getNationalityName() {
                return nationalityName;
            }
        }

        public static class MatchesBean {

            private String address;
            private String applyStatus;
            /**
             * beginTime and countDown are plain ints with no unit defined in this class. An absent
             * value reads as 0, which cannot be told apart from a real zero.
             */
            private int beginTime;
            private int countDown;
            private String imgUrl;
            private int isCollectBond;
            private String matchId;
            private String matchName;
            private int matchStatus;
            private int productNum;

            public String getAddress() {
                return address;
            }

            public String getApplyStatus() {
                return applyStatus;
            }

            public int getBeginTime() {
                return beginTime;
            }

            public int getCountDown() {
                return countDown;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getIsCollectBond() {
                return isCollectBond;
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

            public int getProductNum() {
                return productNum;
            }
        }

        public static class PercentLadderBean {

            /**
             * datum is a double here but a String in TianTianPaiBean's ladder. Mapping text into
             * this field, or a number into the other, would fail or be skipped depending on the
             * mapper.
             */
            private double datum;
            private double node;
            private double percent;

            public double getDatum() {
                return datum;
            }

            public double getNode() {
                return node;
            }

            public double getPercent() {
                return percent;
            }
        }

        public static class ProductsMapBean {

            /**
             * Null when absent. The getter hands back the stored list reference itself, so a
             * caller that edits the list changes this bean's contents.
             */
            private List<ProductListBean> productList;

            public List<ProductListBean> getProductList() {
                return productList;
            }

            public static class ProductListBean {

                private String imageUrl;
                private String lot;
                private String productName;
                /**
                 * lowest, highest, hammerPrice and startPrice are all Strings. Any arithmetic on
                 * them needs a parse by the caller, and that parse fails on null or non-numeric
                 * text.
                 */
                private String lowest;
                private String highest;
                private String unit;
                private int isAborted;
                private String hammerPrice;
                private String startPrice;
                private int isAtten;
                private String productId;

                public String getImageUrl() {
                    return imageUrl;
                }

                public String getLot() {
                    return lot;
                }

                public String getProductName() {
                    return productName;
                }

                public String getLowest() {
                    return lowest;
                }

                public String getHighest() {
                    return highest;
                }

                public String getUnit() {
                    return unit;
                }

                public int getIsAborted() {
                    return isAborted;
                }

                public String getHammerPrice() {
                    return hammerPrice;
                }

                public String getStartPrice() {
                    return startPrice;
                }

                public int getIsAtten() {
                    return isAtten;
                }

                /**
                 * This is the file's only setter, so isAtten is the one field that can change
                 * after mapping. The change lives only in this object and is not sent anywhere by
                 * this class.
                 */
                public void setIsAtten(int isAtten) {
                    this.isAtten = isAtten;
                }

                public String getProductId() {
                    return productId;
                }
            }
        }
    }
}
