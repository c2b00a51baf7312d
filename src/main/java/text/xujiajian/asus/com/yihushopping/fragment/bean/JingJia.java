/*
 * Holds a reply made of an int errno, an errmsg String and a DataBean payload, which in turn holds
 * a MatchesBean. DataBean keeps price, commission and percentage values as Strings, so callers
 * parse them and must handle null or non-numeric text. MatchesBean is a flat record of 32 fields
 * mixing Strings (names, URLs, times, terms) with int ids, counters and status codes. Each field
 * has a plain getter and setter with no validation, defaults to 0 or null until set, and nested
 * objects are stored and returned by reference.
 */
package text.xujiajian.asus.com.yihushopping.fragment.bean;

public class JingJia {

    /**
     * errno and errmsg are stored independently, and nothing here ties a nonzero errno to a
     * non-null errmsg or to a null data.
     */
    private int errno;
    /**
     * Null until setData runs, so a chain such as getData().getMatches() needs a null check at
     * each step.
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
     * Static, so it can be created on its own and attached through setData.
     */
    public static class DataBean {

        /**
         * All five values are Strings rather than numbers: "12.50", for example, must be parsed by
         * the caller, and a null or empty value passes through unchanged.
         */
        private String leavePrice;
        private String realName;
        private String totalPrice;
        private String commission;
        /**
         * Separate from MatchesBean.percent, and neither value is derived from the other.
         */
        private String percents;

        /**
         * Null until setMatches runs; the setter stores the reference and the getter returns that
         * same object.
         */
        private MatchesBean matches;

        public String getLeavePrice() {
            return leavePrice;
        }

        public void setLeavePrice(String leavePrice) {
            this.leavePrice = leavePrice;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getPercents() {
            return percents;
        }

        public void setPercents(String percents) {
            this.percents = percents;
        }

        public MatchesBean getMatches() {
            return matches;
        }

        public void setMatches(MatchesBean matches) {
            this.matches = matches;
        }

        /**
         * Each of the 32 private fields has exactly one getter and one setter, which return and
         * assign it directly.
         */
        public static class MatchesBean {

            /**
             * timeZone, countDown and previewTime are Strings, while beginTime and endTime are
             * ints, so the two kinds of time value cannot be compared without conversion.
             */
            private String timeZone;
            /**
             * authId and companyId are ints, but matchId is a String, so comparing ids numerically
             * needs parsing first.
             */
            private int authId;
            private String percent;
            private String logoUrl;
            private String address;
            /**
             * matchAuthStatus, matchStatus and collectStatus are int codes with no range check.
             */
            private int matchAuthStatus;
            private int companyId;
            private String matchName;
            private String matchId;
            private String imgUrl;
            private int matchStatus;
            private String flagIconUrl;
            private String countDown;
            private String companyName;
            private int collectStatus;
            private String desc;
            private String unit;
            /**
             * bidNum, lookerNum, productNum, attenNum and productCount are independent int
             * counters, and setting one updates no other, so productNum and productCount may
             * differ.
             */
            private int bidNum;
            private int lookerNum;
            private int nature;
            private int timeLine;
            private int productNum;
            private int attenNum;
            private String bgImg;
            private String previewTime;
            private String terms;
            /**
             * ints capped at 2147483647, unlike the long lastUpdateTime in
             * Direct_seeding.MessageBean.
             */
            private int beginTime;
            private int endTime;
            /**
             * Plain ints; isCollectBond is not a boolean and any value is accepted.
             */
            private int bondTimes;
            private int isCollectBond;
            private int productCount;
            private String applyStatus;

            /**
             * The accessors follow a different order from the field list, but each one reads or
             * writes only its own field.
             */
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

            /**
             * Returns the stored String as is, with no time-zone parsing or validation.
             */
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

            public int getMatchAuthStatus() {
                return matchAuthStatus;
            }

            public void setMatchAuthStatus(int matchAuthStatus) {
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

            /**
             * Set independently of beginTime; nothing here keeps endTime at or after beginTime.
             */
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

            /**
             * The only status held as a String, so compare it with equals rather than ==.
             */
            public String getApplyStatus() {
                return applyStatus;
            }

            public void setApplyStatus(String applyStatus) {
                this.applyStatus = applyStatus;
            }
        }
    }
}
