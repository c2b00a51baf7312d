/*
 * Holds a three-level response structure as plain mutable objects. The outer envelope carries an
 * int code, a message string and one DataBean. That DataBean carries three int ids and one
 * MatchesBean of descriptive fields. No method does more than read or write its own field, so
 * nothing is validated, converted or derived, and the classes share no state beyond the references
 * stored in them. Callers build a value top-down through setData and setMatches and read it back
 * by chaining getData().getMatches(); either link is null if it was never set.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_shimingrenzheng_moudle;

/**
 * The only constructor is the implicit no-argument one, so a new instance starts with errno at 0
 * and both reference fields null until setters run.
 */
public class StationClassBean {

    /**
     * Kept as a primitive int, so a value that was never set reads as 0 and cannot be told apart
     * from an explicit 0.
     */
    private int errno;
    /**
     * Stored and returned by reference, so getData hands back the same DataBean and changes made
     * through it are seen by every holder of this envelope.
     */
    private DataBean data;
    /**
     * Null until setErrmsg is called; no default text is supplied.
     */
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
     * Declared static so it can be created on its own, without an enclosing StationClassBean; it
     * is tied to one only through setData.
     */
    public static class DataBean {

        /**
         * All three ids in this class are primitive ints that default to 0 when never set, so 0 is
         * the only sign that a value is absent.
         */
        private int productId;
        private int rid;
        /**
         * Null until setMatches is called, so a chain such as getMatches().getMatchName() needs a
         * null check first.
         */
        private MatchesBean matches;
        /**
         * This int is independent of the String matchId inside matches; nothing here compares
         * them, so a caller that changes one must keep the other in step itself.
         */
        private int matchesId;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getRid() {
            return rid;
        }

        public void setRid(int rid) {
            this.rid = rid;
        }

        public MatchesBean getMatches() {
            return matches;
        }

        public void setMatches(MatchesBean matches) {
            this.matches = matches;
        }

        public int getMatchesId() {
            return matchesId;
        }

        public void setMatchesId(int matchesId) {
            this.matchesId = matchesId;
        }

        /**
         * Also static, so it can be built independently and attached later through
         * DataBean.setMatches.
         */
        public static class MatchesBean {

            /**
             * Several ids and times in this class are Strings rather than numbers; they are kept
             * exactly as set, with no parsing or format check.
             */
            private String matchId;
            private String unit;
            private String terms;
            private int matchStatus;
            private String matchName;
            /**
             * The time fields have three different types: beginTime is an int, previewTime is a
             * String and endTime is an Object. Each must be read in its own type, and an int holds
             * at most 2147483647.
             */
            private int beginTime;
            private String timeZone;
            /**
             * Fields typed Object accept any value, so readers must test with instanceof or cast.
             * A wrong cast throws ClassCastException where the value is read, not here.
             */
            private Object countDown;
            private String companyName;
            private int companyId;
            private String imgUrl;
            /**
             * Flag-like values such as collectStatus and isCollectBond are plain ints with no
             * range check; any int, negatives included, is stored as given.
             */
            private int collectStatus;
            private Object flagIconUrl;
            private String address;
            private Object matchAuthStatus;
            private Object percent;
            private Object logoUrl;
            private Object authId;
            private String previewTime;
            private Object matchAtten;
            private Object productCount;
            private int isCollectBond;
            private int bondTimes;
            private Object endTime;
            private String desc;
            private Object bidNum;
            private Object lookerNum;
            /**
             * Like every other int field in this class, nature defaults to 0.
             */
            private int nature;

            public String getMatchId() {
                return matchId;
            }

            public void setMatchId(String matchId) {
                this.matchId = matchId;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getTerms() {
                return terms;
            }

            public void setTerms(String terms) {
                this.terms = terms;
            }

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

            /**
             * Returns the stored Object unchanged; no conversion to a number or string happens
             * here.
             */
            public Object getCountDown() {
                return countDown;
            }

            public void setCountDown(Object countDown) {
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

            public Object getFlagIconUrl() {
                return flagIconUrl;
            }

            public void setFlagIconUrl(Object flagIconUrl) {
                this.flagIconUrl = flagIconUrl;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public Object getMatchAuthStatus() {
                return matchAuthStatus;
            }

            public void setMatchAuthStatus(Object matchAuthStatus) {
                this.matchAuthStatus = matchAuthStatus;
            }

            public Object getPercent() {
                return percent;
            }

            public void setPercent(Object percent) {
                this.percent = percent;
            }

            public Object getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(Object logoUrl) {
                this.logoUrl = logoUrl;
            }

            public Object getAuthId() {
                return authId;
            }

            public void setAuthId(Object authId) {
                this.authId = authId;
            }

            public String getPreviewTime() {
                return previewTime;
            }

            public void setPreviewTime(String previewTime) {
                this.previewTime = previewTime;
            }

            public Object getMatchAtten() {
                return matchAtten;
            }

            public void setMatchAtten(Object matchAtten) {
                this.matchAtten = matchAtten;
            }

            public Object getProductCount() {
                return productCount;
            }

            public void setProductCount(Object productCount) {
                this.productCount = productCount;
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

            public Object getEndTime() {
                return endTime;
            }

            public void setEndTime(Object endTime) {
                this.endTime = endTime;
            }

            public String getDesc() {
                return desc;
            }

            /**
             * Stored as given, so an empty string and null stay distinct for callers.
             */
            public void setDesc(String desc) {
                this.desc = desc;
            }

            /**
             * bidNum and lookerNum are Objects, so a caller must cast or parse a count before
             * doing arithmetic with it.
             */
            public Object getBidNum() {
                return bidNum;
            }

            public void setBidNum(Object bidNum) {
                this.bidNum = bidNum;
            }

            public Object getLookerNum() {
                return lookerNum;
            }

            public void setLookerNum(Object lookerNum) {
                this.lookerNum = lookerNum;
            }

            public int getNature() {
                return nature;
            }

            public void setNature(int nature) {
                this.nature = nature;
            }
        }
    }
}
