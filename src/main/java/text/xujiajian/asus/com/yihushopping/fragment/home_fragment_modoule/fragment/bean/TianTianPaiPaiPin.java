/*
 * Read-only model of a product response. data holds the product's figures in proMap, a ladder
 * price in initData, two image URL lists and a page of further product entries in productsPage.
 * Any nested level may be null when the payload omits it, so callers must check each getter before
 * going deeper. Numbers come in mixed forms: some prices are double, while startPrice, highest,
 * lowest and price are String, so display code has to handle both. ProductListBean.setIsAtten is
 * the only setter in the whole model.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean;

import java.util.List;

public class TianTianPaiPaiPin {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int atten;
        private AucUserBean aucUser;
        /**
         * A double, unlike the String percent below; it reads 0.0 when absent.
         */
        private double exchangedDeposit;
        /**
         * imgList and largeImgList are separate lists. Nothing here keeps them the same length, so
         * check both sizes before indexing one by the other's position.
         */
        private List<String> imgList;
        private InitDataBean initData;
        /**
         * A String, not a flag: compare its text rather than treating it as a boolean, and expect
         * null when omitted.
         */
        private String isPaidDeposit;
        private List<String> largeImgList;
        private String percent;
        private ProMapBean proMap;
        private ProductsPageBean productsPage;
        private int visitNum;

        public int getAtten() {
            return atten;
        }

        public AucUserBean getAucUser() {
            return aucUser;
        }

        public double getExchangedDeposit() {
            return exchangedDeposit;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public InitDataBean getInitData() {
            return initData;
        }

        public String getIsPaidDeposit() {
            return isPaidDeposit;
        }

        public List<String> getLargeImgList() {
            return largeImgList;
        }

        public String getPercent() {
            return percent;
        }

        public ProMapBean getProMap() {
            return proMap;
        }

        public ProductsPageBean getProductsPage() {
            return productsPage;
        }

        public int getVisitNum() {
            return visitNum;
        }

        public static class AucUserBean {

            private String nameCn;

            public String getNameCn() {
                return nameCn;
            }
        }

        public static class InitDataBean {

            /**
             * The only value in initData, kept as a double.
             */
            private double currentLadderPrice;

            public double getCurrentLadderPrice() {
                return currentLadderPrice;
            }
        }

        public static class ProMapBean {

            private int countDown;
            private String desc;
            /**
             * hammerPrice and totalPrice are doubles, while startPrice, highest and lowest in this
             * same object are Strings, so they need parsing before any arithmetic.
             */
            private double hammerPrice;
            private String highest;
            private int isAborted;
            private String lot;
            private String lowest;
            /**
             * matchesId is a String here, while userId below is an int; compare each in its own
             * type.
             */
            private String matchesId;
            private String productName;
            private String size;
            private String startPrice;
            private double totalPrice;
            private String unit;
            private int userId;

            public int getCountDown() {
                return countDown;
            }

            public String getDesc() {
                return desc;
            }

            public double getHammerPrice() {
                return hammerPrice;
            }

            public String getHighest() {
                return highest;
            }

            public int getIsAborted() {
                return isAborted;
            }

            public String getLot() {
                return lot;
            }

            public String getLowest() {
                return lowest;
            }

            public String getMatchesId() {
                return matchesId;
            }

            public String getProductName() {
                return productName;
            }

            public String getSize() {
                return size;
            }

            public String getStartPrice() {
                return startPrice;
            }

            public double getTotalPrice() {
                return totalPrice;
            }

            public String getUnit() {
                return unit;
            }

            public int getUserId() {
                return userId;
            }
        }

        public static class ProductsPageBean {

            /**
             * Null when the page is absent, and possibly empty; check before iterating.
             */
            private List<ProductListBean> productList;

            public List<ProductListBean> getProductList() {
                return productList;
            }

            public static class ProductListBean {

                private int bidNum;
                private String desc;
                private String imageUrl;
                private int isAtten;
                private int lookerNum;
                private String lot;
                private String matchesId;
                /**
                 * price is text in list entries, unlike the double prices in ProMapBean.
                 */
                private String price;
                private String productId;
                private String productName;
                private String size;
                private String unit;

                public int getBidNum() {
                    return bidNum;
                }

                public String getDesc() {
                    return desc;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public int getIsAtten() {
                    return isAtten;
                }

                /**
                 * The only mutator in the model. A caller can change isAtten on an entry in place,
                 * and any adapter holding the same object sees the new value without a refetch.
                 */
                public void setIsAtten(int isAtten) {
                    this.isAtten = isAtten;
                }

                public int getLookerNum() {
                    return lookerNum;
                }

                public String getLot() {
                    return lot;
                }

                public String getMatchesId() {
                    return matchesId;
                }

                public String getPrice() {
                    return price;
                }

                public String getProductId() {
                    return productId;
                }

                public String getProductName() {
                    return productName;
                }

                public String getSize() {
                    return size;
                }

                public String getUnit() {
                    return unit;
                }
            }
        }
    }
}
