/*
 * Holds one reply as nested mutable objects: a status code and message around a data object that
 * groups three sub-records (a user record, a two-amount deposit record and a large match record)
 * with a few loose scalars. Every method is a plain accessor, so values come back exactly as they
 * were stored, with no checks or conversions. Fields start at Java defaults (0, 0.0, false, null)
 * until set. Several names repeat across levels with different types, for example maxPrice and
 * deposit, so the level a value is read from decides its type.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean;

/**
 * The annotation applies to this class and, by scope, to all of its nested classes.
 */
@SuppressWarnings("ALL")
public class ShouQuanXiangQing {


    /**
     * Defaults to 0, so an unset code and an explicit 0 cannot be told apart here.
     */
    private int errno;
    /**
     * Null until setData runs; chains such as getData().getMatches().getMatchName() throw
     * NullPointerException if any link is still null.
     */
    private DataBean data;
    private String errmsg;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * Mixes three nested objects with four scalars; nothing here computes one field from another,
     * so surplus, useTotal and the deposit amounts are independent.
     */
    public static class DataBean {

        private UserAuthBean userAuth;
        /**
         * Defaults to false. The getter is named isIsRefund and the setter setIsRefund; under
         * JavaBean naming both resolve to a property called isRefund.
         */
        private boolean isRefund;
        private DepositBean deposit;
        /**
         * An int at this level, while UserAuthBean.maxPrice is a double. Moving a value down to
         * this field needs a cast that truncates, for example (int) 99.5 gives 99.
         */
        private int maxPrice;
        private MatchesBean matches;
        /**
         * surplus is an int and useTotal a double; neither is derived from the other or from
         * deposit.
         */
        private int surplus;
        private double useTotal;

        public int getSurplus() {
            return surplus;
        }

        public void setSurplus(int surplus) {
            this.surplus = surplus;
        }

        public UserAuthBean getUserAuth() {
            return userAuth;
        }

        public void setUserAuth(UserAuthBean userAuth) {
            this.userAuth = userAuth;
        }

        public boolean isIsRefund() {
            return isRefund;
        }

        public void setIsRefund(boolean isRefund) {
            this.isRefund = isRefund;
        }

        public DepositBean getDeposit() {
            return deposit;
        }

        public void setDeposit(DepositBean deposit) {
            this.deposit = deposit;
        }

        public int getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(int maxPrice) {
            this.maxPrice = maxPrice;
        }

        public MatchesBean getMatches() {
            return matches;
        }

        public void setMatches(MatchesBean matches) {
            this.matches = matches;
        }

        public double getUseTotal() {
            return useTotal;
        }

        public void setUseTotal(double useTotal) {
            this.useTotal = useTotal;
        }

        /**
         * A flat record of ids, states and times; every numeric field here defaults to 0, so an
         * unset field reads like a real 0.
         */
        public static class UserAuthBean {

            private int id;
            private int userId;
            private int userCardId;
            /**
             * The only id in this record kept as a String. Compare it with MatchesBean.matchId,
             * also a String, using equals, because == compares references.
             */
            private String matchesId;
            private int status;
            /**
             * A double, unlike the int maxPrice one level up in DataBean; the two fields are
             * separate and are not kept in step.
             */
            private double maxPrice;
            /**
             * createTime and lastUpdateTime are ints, so they cannot hold values above
             * 2,147,483,647, unlike the long time fields in TianTianPaiChuJia.BidRecordsBean.
             */
            private int createTime;
            private int lastUpdateTime;
            /**
             * userState, auctionState and status are three separate ints with no checks, so any
             * integer is accepted and no combination is rejected.
             */
            private int userState;
            private int auctionState;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getUserCardId() {
                return userCardId;
            }

            public void setUserCardId(int userCardId) {
                this.userCardId = userCardId;
            }

            public String getMatchesId() {
                return matchesId;
            }

            public void setMatchesId(String matchesId) {
                this.matchesId = matchesId;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public double getMaxPrice() {
                return maxPrice;
            }

            public void setMaxPrice(double maxPrice) {
                this.maxPrice = maxPrice;
            }

            public int getCreateTime() {
                return createTime;
            }

            public void setCreateTime(int createTime) {
                this.createTime = createTime;
            }

            public int getLastUpdateTime() {
                return lastUpdateTime;
            }

            public void setLastUpdateTime(int lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public int getUserState() {
                return userState;
            }

            public void setUserState(int userState) {
                this.userState = userState;
            }

            public int getAuctionState() {
                return auctionState;
            }

            public void setAuctionState(int auctionState) {
                this.auctionState = auctionState;
            }
        }

        /**
         * Two doubles set independently; tradeMoney is not bounded by totalMoney, so either can be
         * larger.
         */
        public static class DepositBean {

            private double tradeMoney;
            private double totalMoney;

            public double getTradeMoney() {
                return tradeMoney;
            }

            public void setTradeMoney(double tradeMoney) {
                this.tradeMoney = tradeMoney;
            }

            public double getTotalMoney() {
                return totalMoney;
            }

            public void setTotalMoney(double totalMoney) {
                this.totalMoney = totalMoney;
            }
        }

        /**
         * A large flat record whose accessors do no work; String fields default to null and
         * numeric ones to 0 until set.
         */
        public static class MatchesBean {

            /**
             * Kept as a String, so it matches the String type of UserAuthBean.matchesId and needs
             * equals to compare.
             */
            private String matchId;
            private String matchName;
            /**
             * matchStatus is an int, while matchAuthStatus and applyStatus are Strings; code that
             * tests these must use == for the first and equals for the other two.
             */
            private int matchStatus;
            /**
             * beginTime and endTime are ints and can be compared directly, but previewTime and
             * countDown are Strings and would need parsing before any numeric comparison.
             */
            private int beginTime;
            private String timeZone;
            private String countDown;
            private int companyId;
            private String companyName;
            private String imgUrl;
            private int collectStatus;
            private String flagIconUrl;
            /**
             * A String here, while YongJin's MatchesBean declares matchAuthStatus as an int. The
             * two nested classes are unrelated types, so copying between them needs a conversion
             * such as Integer.parseInt("1") giving 1, which throws NumberFormatException on
             * non-numeric text.
             */
            private String matchAuthStatus;
            private String address;
            private String logoUrl;
            private String previewTime;
            private int authId;
            private int productCount;
            private String terms;
            /**
             * An int rather than a boolean, so it accepts any integer, not just two states;
             * bondTimes beside it is likewise unchecked.
             */
            private int isCollectBond;
            private int bondTimes;
            private int endTime;
            private String desc;
            private String unit;
            private int bidNum;
            private int lookerNum;
            private int nature;
            private int timeLine;
            private String bgImg;
            private int productNum;
            private int attenNum;
            private String applyStatus;
            /**
             * A double at this level, whereas DataBean.getDeposit() returns a DepositBean object;
             * the same name yields different types depending on which class it is read from.
             */
            private double deposit;
            /**
             * Kept as a String, so arithmetic on it needs parsing first, and it stays null until
             * set.
             */
            private String percent;

            public int getMatchStatus() {
                return matchStatus;
            }

            public void setMatchStatus(int matchStatus) {
                this.matchStatus = matchStatus;
            }

            public String getMatchName() {
                return matchName;
            }

            public void setMatchName(String matchName) {
                this.matchName = matchName;
            }

            public int getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(int beginTime) {
                this.beginTime = beginTime;
            }

            public String getTimeZone() {
                return timeZone;
            }

            public void setTimeZone(String timeZone) {
                this.timeZone = timeZone;
            }

            public String getCountDown() {
                return countDown;
            }

            public void setCountDown(String countDown) {
                this.countDown = countDown;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public int getCompanyId() {
                return companyId;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public int getCollectStatus() {
                return collectStatus;
            }

            public void setCollectStatus(int collectStatus) {
                this.collectStatus = collectStatus;
            }

            public String getFlagIconUrl() {
                return flagIconUrl;
            }

            public void setFlagIconUrl(String flagIconUrl) {
                this.flagIconUrl = flagIconUrl;
            }

            public String getMatchId() {
                return matchId;
            }

            public void setMatchId(String matchId) {
                this.matchId = matchId;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getMatchAuthStatus() {
                return matchAuthStatus;
            }

            public void setMatchAuthStatus(String matchAuthStatus) {
                this.matchAuthStatus = matchAuthStatus;
            }

            public String getPercent() {
                return percent;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public int getAuthId() {
                return authId;
            }

            public void setAuthId(int authId) {
                this.authId = authId;
            }

            public String getPreviewTime() {
                return previewTime;
            }

            public void setPreviewTime(String previewTime) {
                this.previewTime = previewTime;
            }

            public int getProductCount() {
                return productCount;
            }

            public void setProductCount(int productCount) {
                this.productCount = productCount;
            }

            public String getTerms() {
                return terms;
            }

            public void setTerms(String terms) {
                this.terms = terms;
            }

            public int getIsCollectBond() {
                return isCollectBond;
            }

            public void setIsCollectBond(int isCollectBond) {
                this.isCollectBond = isCollectBond;
            }

            public int getBondTimes() {
                return bondTimes;
            }

            public void setBondTimes(int bondTimes) {
                this.bondTimes = bondTimes;
            }

            public int getEndTime() {
                return endTime;
            }

            public void setEndTime(int endTime) {
                this.endTime = endTime;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public int getBidNum() {
                return bidNum;
            }

            public void setBidNum(int bidNum) {
                this.bidNum = bidNum;
            }

            public int getLookerNum() {
                return lookerNum;
            }

            public void setLookerNum(int lookerNum) {
                this.lookerNum = lookerNum;
            }

            public int getNature() {
                return nature;
            }

            public void setNature(int nature) {
                this.nature = nature;
            }

            public int getTimeLine() {
                return timeLine;
            }

            public void setTimeLine(int timeLine) {
                this.timeLine = timeLine;
            }

            public String getBgImg() {
                return bgImg;
            }

            public void setBgImg(String bgImg) {
                this.bgImg = bgImg;
            }

            public int getProductNum() {
                return productNum;
            }

            public void setProductNum(int productNum) {
                this.productNum = productNum;
            }

            public int getAttenNum() {
                return attenNum;
            }

            public void setAttenNum(int attenNum) {
                this.attenNum = attenNum;
            }

            public String getApplyStatus() {
                return applyStatus;
            }

            public void setApplyStatus(String applyStatus) {
                this.applyStatus = applyStatus;
            }

            public double getDeposit() {
                return deposit;
            }

            public void setDeposit(double deposit) {
                this.deposit = deposit;
            }
        }
    }
}
