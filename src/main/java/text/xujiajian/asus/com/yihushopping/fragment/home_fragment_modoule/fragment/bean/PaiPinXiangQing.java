/*
 * Gson model for an auction lot detail reply. data holds the lot in proMap, aucUser with its ids
 * and nameCn, two image lists, a page of other products in productsPage, counts such as attenCnt
 * and leaveCnt, and a live flag. Only the product list item has a setter, for isAtten, so
 * everything else stays as parsed.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean;

import java.util.List;

public class PaiPinXiangQing {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * atten is an int while attenCnt is a String, so the count is text and needs parsing
         * before arithmetic. For example, Integer.parseInt turns "12" into 12.
         */
        private int atten;
        private String attenCnt;
        private AucUserBean aucUser;
        private String auctionMatchName;
        private List<String> imgList;
        private List<String> largeImgList;
        private String leave;
        private int leaveCnt;
        private String leavePrice;
        private int matchAuthStatus;
        private String percent;
        private ProMapBean proMap;
        private ProductsPageBean productsPage;
        /**
         * This top-level unit sits alongside proMap.unit and each product's unit. Gson fills each
         * from its own key, so they can differ.
         */
        private String unit;
        /**
         * A primitive boolean read through isLive(). Gson maps it from the JSON key "live" and
         * leaves it false when the key is absent.
         */
        private boolean live;

        public int getAtten() {
            return atten;
        }

        public String getAttenCnt() {
            return attenCnt;
        }

        public AucUserBean getAucUser() {
            return aucUser;
        }

        public String getAuctionMatchName() {
            return auctionMatchName;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public List<String> getLargeImgList() {
            return largeImgList;
        }

        public String getLeave() {
            return leave;
        }

        public int getLeaveCnt() {
            return leaveCnt;
        }

        public String getLeavePrice() {
            return leavePrice;
        }

        public int getMatchAuthStatus() {
            return matchAuthStatus;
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

        public String getUnit() {
            return unit;
        }

        public boolean isLive() {
            return live;
        }

        /**
         * id and userId are Strings here while ProMapBean.userId is an int, so comparing them
         * needs a conversion. For example, Integer.parseInt("42") equals 42.
         */
        public static class AucUserBean {

            private String id;
            private String nameCn;
            private String userId;

            public String getId() {
                return id;
            }

            public String getNameCn() {
                return nameCn;
            }

            public String getUserId() {
                return userId;
            }
        }

        public static class ProMapBean {

            /**
             * Gson reads this as an int, so a countdown beyond the int range fails the parse
             * rather than being truncated.
             */
            private int countDown;
            /**
             * hammerPrice, highest, lowest and startPrice are Strings kept as sent, so any
             * arithmetic on them needs parsing first. For example, Double.parseDouble turns "1500"
             * into 1500.0.
             */
            private String hammerPrice;
            private String highest;
            /**
             * isAborted is an int in proMap but a String in ProductListBean below, so the same
             * flag is compared as an int in one place and as text in the other, such as 1 versus
             * "1".
             */
            private int isAborted;
            /**
             * isCollectBond and matchStatus are ints, so absent keys read as 0, the same as a sent
             * 0.
             */
            private int isCollectBond;
            private String lot;
            private String lowest;
            private String matName;
            private int matchStatus;
            private String matchesId;
            private String productId;
            private String productName;
            private String size;
            private String desc;
            private String startPrice;
            private String unit;
            private int userId;

            public int getCountDown() {
                return countDown;
            }

            public String getHammerPrice() {
                return hammerPrice;
            }

            public String getHighest() {
                return highest;
            }

            public int getIsAborted() {
                return isAborted;
            }

            public int getIsCollectBond() {
                return isCollectBond;
            }

            public String getLot() {
                return lot;
            }

            public String getLowest() {
                return lowest;
            }

            public String getMatName() {
                return matName;
            }

            public int getMatchStatus() {
                return matchStatus;
            }

            public String getMatchesId() {
                return matchesId;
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

            public String getDesc() {
                return desc;
            }

            public String getStartPrice() {
                return startPrice;
            }

            public String getUnit() {
                return unit;
            }

            public int getUserId() {
                return userId;
            }
        }

        /**
         * getProductList() is null when the reply has no productList, so check for null before
         * iterating.
         */
        public static class ProductsPageBean {

            private List<ProductListBean> productList;

            public List<ProductListBean> getProductList() {
                return productList;
            }

            /**
             * Every field here is a String, including isAborted and isAtten, unlike the int flags
             * in LotBean and SeaAnmonySignBean.
             */
            public static class ProductListBean {

                private String hammerPrice;
                private String imageUrl;
                private String isAborted;
                private String isAtten;
                private String lot;
                private String lowest;
                private String highest;
                private String productId;
                private String productName;
                private String startPrice;
                private String unit;

                public String getHammerPrice() {
                    return hammerPrice;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public String getIsAborted() {
                    return isAborted;
                }

                public String getIsAtten() {
                    return isAtten;
                }

                /**
                 * The only setter in this file. Callers can change isAtten on a parsed item in
                 * place. It takes a String, so the value set is text, such as "1" rather than 1.
                 */
                public void setIsAtten(String isAtten) {
                    this.isAtten = isAtten;
                }

                public String getLot() {
                    return lot;
                }

                public String getLowest() {
                    return lowest;
                }

                public String getHighest() {
                    return highest;
                }

                public String getProductId() {
                    return productId;
                }

                public String getProductName() {
                    return productName;
                }

                public String getStartPrice() {
                    return startPrice;
                }

                public String getUnit() {
                    return unit;
                }
            }
        }
    }
}
