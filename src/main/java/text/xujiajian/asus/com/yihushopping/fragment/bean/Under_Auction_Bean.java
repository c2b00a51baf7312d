/*
 * Holds a response split into onPage and endPage sections. Each section has a page object carrying
 * an index and a list of auction-house entries, and each entry lists its own matches (matchVos)
 * with times, counts and status. The end section reuses the on section's page type and extends its
 * match type, but defines its own entry type whose nature field is named getNature. A match is
 * read by walking getData(), a section, getAuctionMatchList(), an entry and getMatchVos().
 */
package text.xujiajian.asus.com.yihushopping.fragment.bean;

import java.util.List;

public class Under_Auction_Bean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The two sections are held independently. Either can be null, and a missing list is
         * different from an empty one, so check both before iterating.
         */
        private OnPageBean onPage;
        private EndPageBean endPage;

        public OnPageBean getOnPage() {
            return onPage;
        }

        public EndPageBean getEndPage() {
            return endPage;
        }

        /**
         * The section for matches under way, which holds the page object and the list of
         * auction-house entries.
         */
        public static class OnPageBean {

            /**
             * auctionMatchPage carries only an index, so the index is the only paging value this
             * bean offers.
             */
            private AuctionMatchPageBean auctionMatchPage;
            private List<AuctionMatchListBean> auctionMatchList;

            public AuctionMatchPageBean getAuctionMatchPage() {
                return auctionMatchPage;
            }

            public List<AuctionMatchListBean> getAuctionMatchList() {
                return auctionMatchList;
            }

            public static class AuctionMatchPageBean {

                /**
                 * index is a primitive int that reads as 0 when absent.
                 */
                private int index;

                public int getIndex() {
                    return index;
                }
            }

            public static class AuctionMatchListBean {

                /**
                 * auctionId and matchId are strings here, unlike the int auctionId extra read by
                 * PaiMaiHangTiaokuan, so they must be parsed before being passed there.
                 */
                private String auctionId;
                private String matchId;
                private String realName;
                private String logoUrl;
                private String matchName;
                /**
                 * previewTime is text while beginTime is a long, so only beginTime can be compared
                 * or sorted numerically.
                 */
                private String previewTime;
                private long beginTime;
                private String address;
                /**
                 * nature is an int code that reads as 0 when absent.
                 */
                private int nature;
                /**
                 * Each entry nests its own list of matches, and the entry's matchId is a separate
                 * field from the matchId inside each MatchVosBean.
                 */
                private List<MatchVosBean> matchVos;

                public String getAuctionId() {
                    return auctionId;
                }

                public String getMatchId() {
                    return matchId;
                }

                public String getRealName() {
                    return realName;
                }

                public String getLogoUrl() {
                    return logoUrl;
                }

                public String getMatchName() {
                    return matchName;
                }

                public String getPreviewTime() {
                    return previewTime;
                }

                public long getBeginTime() {
                    return beginTime;
                }

                public String getAddress() {
                    return address;
                }

                public int getNature() {
                    return nature;
                }

                public List<MatchVosBean> getMatchVos() {
                    return matchVos;
                }

                /**
                 * One match inside an auction-house entry, with its own image, flag icon, begin
                 * time, countdown and counts.
                 */
                public static class MatchVosBean {

                    private String matchId;
                    private String matchName;
                    private String imgUrl;
                    private String flagIconUrl;
                    private long beginTime;
                    /**
                     * countDown is a long here, whereas PaiMaiHangXiangQing keeps countDown as a
                     * String, so logic shared between the two must convert one form to the other.
                     */
                    private long countDown;
                    /**
                     * productNum, attenNum and matchStatus are primitive ints that read as 0 when
                     * absent.
                     */
                    private int productNum;
                    private int attenNum;
                    private int matchStatus;

                    public String getMatchId() {
                        return matchId;
                    }

                    public String getMatchName() {
                        return matchName;
                    }

                    public String getImgUrl() {
                        return imgUrl;
                    }

                    public String getFlagIconUrl() {
                        return flagIconUrl;
                    }

                    public long getBeginTime() {
                        return beginTime;
                    }

                    public long getCountDown() {
                        return countDown;
                    }

                    public int getProductNum() {
                        return productNum;
                    }

                    public int getAttenNum() {
                        return attenNum;
                    }

                    public int getMatchStatus() {
                        return matchStatus;
                    }
                }
            }
        }

        /**
         * The section for ended matches, shaped like OnPageBean but with its own entry class.
         */
        public static class EndPageBean {

            /**
             * Reuses OnPageBean.AuctionMatchPageBean, so both sections share one page type and one
             * getIndex().
             */
            private OnPageBean.AuctionMatchPageBean auctionMatchPage;
            private List<AuctionMatchListBeanX> auctionMatchList;

            public OnPageBean.AuctionMatchPageBean getAuctionMatchPage() {
                return auctionMatchPage;
            }

            public List<AuctionMatchListBeanX> getAuctionMatchList() {
                return auctionMatchList;
            }

            /**
             * A separate class from OnPageBean.AuctionMatchListBean with the same fields, except
             * that nature is named getNature, so its getter is getGetNature(). The two entry types
             * are not interchangeable, and code that handles both sections needs a separate path
             * or a copy for each.
             */
            public static class AuctionMatchListBeanX {

                private String auctionId;
                private String matchId;
                private String realName;
                private String logoUrl;
                private String matchName;
                private String previewTime;
                private long beginTime;
                private String address;
                private int getNature;
                private List<MatchVosBeanX> matchVos;

                public String getAuctionId() {
                    return auctionId;
                }

                public String getMatchId() {
                    return matchId;
                }

                public String getRealName() {
                    return realName;
                }

                public String getLogoUrl() {
                    return logoUrl;
                }

                public String getMatchName() {
                    return matchName;
                }

                public String getPreviewTime() {
                    return previewTime;
                }

                public long getBeginTime() {
                    return beginTime;
                }

                public String getAddress() {
                    return address;
                }

                /**
                 * Renaming the getNature field also renames this accessor, which callers of
                 * end-section entries depend on.
                 */
                public int getGetNature() {
                    return getNature;
                }

                public List<MatchVosBeanX> getMatchVos() {
                    return matchVos;
                }

                /**
                 * Adds nothing to MatchVosBean, so an end-section match is accepted anywhere an
                 * on-section MatchVosBean is, for example in a List<? extends MatchVosBean>.
                 */
                public static class MatchVosBeanX extends OnPageBean.AuctionMatchListBean.MatchVosBean {
                }
            }
        }
    }
}
