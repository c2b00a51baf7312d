/*
 * Models one nested record that is only read. A top-level holder wraps DataBean, which groups a
 * bid record, a match, a page of product rows and a product map, each as its own static nested
 * class, along with a few counters. Every field is private and has a getter, and setIsAtten is the
 * only setter. No constructor takes values, so all values come from outside code that writes the
 * fields directly. Absent values keep Java defaults: 0 for ints, 0.0 for the double, and null for
 * strings, lists and nested beans. Callers must check for null before chaining getters such as
 * getData().getProMap().
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.bean;

import java.util.List;

public class PaiPinXiangQingHaiTAO {

    /**
     * Every other value in this file is reached through this field, so a record without a data
     * section makes getData() return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The fee and the percent are kept as strings, unlike atten and visitNum, so callers must
         * parse them before doing any arithmetic.
         */
        private String artFee;
        private int atten;
        private BidRecordBean bidRecord;
        /**
         * imgList and largeImgList are separate lists with no link between them, and nothing here
         * checks that they have the same length or order.
         */
        private List<String> imgList;
        private List<String> largeImgList;
        private MatchBean match;
        private PageBean page;
        /**
         * This percent is independent of MatchBean.getPercent(); each is filled on its own, so the
         * two may differ.
         */
        private String percent;
        private ProMapBean proMap;
        private int visitNum;

        public String getArtFee() {
            return artFee;
        }

        public int getAtten() {
            return atten;
        }

        public BidRecordBean getBidRecord() {
            return bidRecord;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public List<String> getLargeImgList() {
            return largeImgList;
        }

        public MatchBean getMatch() {
            return match;
        }

        public PageBean getPage() {
            return page;
        }

        public String getPercent() {
            return percent;
        }

        public ProMapBean getProMap() {
            return proMap;
        }

        public int getVisitNum() {
            return visitNum;
        }

        public static class BidRecordBean {

            private AddressBean address;
            private String matchesId;
            /**
             * This is the only numeric price in the file; ProductListBean and ProMapBean keep
             * their prices as strings.
             */
            private double price;

            public AddressBean getAddress() {
                return address;
            }

            public String getMatchesId() {
                return matchesId;
            }

            public double getPrice() {
                return price;
            }

            public static class AddressBean {

                private String address;
                private String mobile;
                private String name;

                public String getAddress() {
                    return address;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getName() {
                    return name;
                }
            }
        }

        public static class MatchBean {

            private int matchStatus;
            private String percent;

            public int getMatchStatus() {
                return matchStatus;
            }

            public String getPercent() {
                return percent;
            }
        }

        public static class PageBean {

            private List<ProductListBean> productList;

            public List<ProductListBean> getProductList() {
                return productList;
            }

            public static class ProductListBean {

                private int attenCnt;
                private String imageUrl;
                /**
                 * The flag is an int, not a boolean, and it is the only field with a setter. It
                 * can be changed in place on a row after the record is filled, while every other
                 * field keeps its filled value.
                 */
                private int isAtten;
                private int leavePriceCnt;
                private String lot;
                private String price;
                private String productId;
                private String productName;

                public int getAttenCnt() {
                    return attenCnt;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public int getIsAtten() {
                    return isAtten;
                }

                public void setIsAtten(int isAtten) {
                    this.isAtten = isAtten;
                }

                public int getLeavePriceCnt() {
                    return leavePriceCnt;
                }

                public String getLot() {
                    return lot;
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
            }
        }

        public static class ProMapBean {

            /**
             * Unlike the other ProMapBean values, this is an int, so it reads 0 both when it was
             * set to zero and when no value came.
             */
            private int countDown;
            /**
             * highest, lowest and startPrice are strings, so comparing them as numbers needs
             * parsing first; compared as text, "9" sorts after "10".
             */
            private String highest;
            private String lot;
            private String lowest;
            private String matName;
            private String matchesId;
            private String productId;
            private String productName;
            private String size;
            private String desc;
            private String startPrice;
            private String unit;

            public int getCountDown() {
                return countDown;
            }

            public String getHighest() {
                return highest;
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
        }
    }
}
