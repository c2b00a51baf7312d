/*
 * Holds a nested, logic-free model of a schedule listing: an outer wrapper with an int status
 * code, a message string and one DataBean payload. DataBean groups a single MatchMapBean, a single
 * AucMapBean, an int time value, a list of ChildMatchListBean entries and two flags. Every class
 * is a plain field holder: getters return the stored field and setters overwrite it, with no
 * validation, copying or cross-field updates. Unset fields keep Java defaults (0, false or null),
 * so callers must handle null nested objects and lists themselves.
 */
package text.xujiajian.asus.com.yihushopping.fragment.bean;

import java.util.List;

/**
 * None of these classes override equals, hashCode or toString, so two beans with identical field
 * values still compare unequal under equals, and printing one shows only the class name and hash.
 */
public class ScheduleListBean {

    /**
     * Defaults to 0 when never set; the class itself attaches no meaning to any value.
     */
    private int errno;
    /**
     * Stays null until setData is called, so a chain such as getData().getMatchMap() throws
     * NullPointerException on a bean whose payload was never filled.
     */
    private DataBean data;
    /**
     * Kept independently of errno; setting one never changes the other.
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
     * Static nested class, so it can be created without an outer ScheduleListBean instance, for
     * example new ScheduleListBean.DataBean().
     */
    public static class DataBean {

        private MatchMapBean matchMap;

        private AucMapBean aucMap;
        /**
         * Declared int, while MatchMapBean.beginTime is long; comparing the two widens this int to
         * long automatically, but storing beginTime back into nowTime would need an explicit cast.
         */
        private int nowTime;
        /**
         * Null until set; an empty list and a null list are distinct states that callers must
         * check separately.
         */
        private List<ChildMatchListBean> childMatchList;

        /**
         * Primitive boolean, so it reads false both when explicitly set false and when never set.
         */
        private boolean isAuctionMatch;
        /**
         * Held as a String rather than a boolean, so any truth test must compare the text; a null
         * value means it was never set.
         */
        private String isLogin;

        /**
         * The getter adds an "is" prefix to a field already starting with "is", so
         * bean-introspection tools derive the property name from the accessor, not from the field
         * name.
         */
        public boolean isIsAuctionMatch() {
            return isAuctionMatch;
        }

        public void setIsAuctionMatch(boolean isAuctionMatch) {
            this.isAuctionMatch = isAuctionMatch;
        }

        public String getIsLogin() {
            return isLogin;
        }

        public void setIsLogin(String isLogin) {
            this.isLogin = isLogin;
        }

        public MatchMapBean getMatchMap() {
            return matchMap;
        }

        public void setMatchMap(MatchMapBean matchMap) {
            this.matchMap = matchMap;
        }

        public AucMapBean getAucMap() {
            return aucMap;
        }

        public void setAucMap(AucMapBean aucMap) {
            this.aucMap = aucMap;
        }

        public int getNowTime() {
            return nowTime;
        }

        public void setNowTime(int nowTime) {
            this.nowTime = nowTime;
        }

        /**
         * Returns the stored list itself, not a copy: adding or removing entries through the
         * result changes this bean's contents.
         */
        public List<ChildMatchListBean> getChildMatchList() {
            return childMatchList;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * through getChildMatchList.
         */
        public void setChildMatchList(List<ChildMatchListBean> childMatchList) {
            this.childMatchList = childMatchList;
        }

        /**
         * Distinct from ChildMatchListBean despite sharing many field names; neither extends the
         * other, and several shared names have different types.
         */
        public static class MatchMapBean {
            private String nationalityName;
            private String matchId;
            private int bondTimes;
            private String matchName;
            private int matchStatus;

            public int getMatchStatus() {
                return matchStatus;
            }

            public void setMatchStatus(int matchStatus) {
                this.matchStatus = matchStatus;
            }

            /**
             * Declaring this constructor removes Java's implicit no-argument one, so new
             * MatchMapBean() does not compile; every other field starts at its default (0 or null)
             * until its setter runs.
             */
            public MatchMapBean(String nationalityName) {
                this.nationalityName = nationalityName;
            }
            /**
             * Reads the endTime field declared further down; Java lets methods use fields declared
             * after them, since order matters only for field initializers.
             */
            public int getEndTime() {
                return endTime;
            }

            public void setEndTime(int endTime) {
                this.endTime = endTime;
            }

            /**
             * An int, whereas beginTime just below is a long; arithmetic mixing them, such as
             * endTime minus beginTime, is computed in long.
             */
            private int endTime;
            /**
             * The only long time field in this file; ChildMatchListBean declares its beginTime as
             * int.
             */
            private long beginTime;
            private String desc;
            /**
             * Stored as text alongside the numeric times; nothing here converts or applies it.
             */
            private String timeZone;
            private String previewTime;
            /**
             * Kept as a String, independent of beginTime and endTime; setting the times never
             * recomputes it.
             */
            private String countDown;
            private String logoUrl;
            public String getNationalityName() {
                return nationalityName;
            }

            public void setNationalityName(String nationalityName) {
                this.nationalityName = nationalityName;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public String getMatchName() {
                return matchName;
            }

            public void setMatchName(String matchName) {
                this.matchName = matchName;
            }

            /**
             * Returns long, so assigning the result to an int variable needs a cast, and values
             * above 2147483647 would wrap if cast.
             */
            public long getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(long beginTime) {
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

            /**
             * These fields sit after several accessors; placement inside the class body does not
             * affect how the getters and setters below reach them.
             */
            private int matchAuthStatus;
            private int companyId;
            /**
             * A String here but an int in ChildMatchListBean, so moving the value between the two
             * classes needs a parse or a toString conversion.
             */
            private String authId;
            private String companyName;
            private String address;
            private String terms;
            private String imgUrl;
            private String flagIconUrl;

            /**
             * A String, so any numeric use needs parsing; a null or non-numeric value would make
             * Integer.parseInt or Double.parseDouble throw.
             */
            private String percent;
            private int collectStatus;
            /**
             * An int rather than a boolean, so callers compare against specific numbers instead of
             * testing it directly.
             */
            private int isCollectBond;
            private int lookerNum;
            private String unit;
            private int bidNum;
            private int nature;
            private int timeLine;
            /**
             * productNum and productCount below are separate fields; setting either one leaves the
             * other unchanged.
             */
            private int productNum;
            private String bgImg;
            private int attenNum;
            /**
             * A String, while matchStatus and matchAuthStatus are ints, so status comparisons here
             * need equals rather than ==.
             */
            private String applyStatus;
            private int productCount;

            /**
             * Independent of getProductNum; the two may hold different values.
             */
            public int getProductCount() {
                return productCount;
            }

            public void setProductCount(int productCount) {
                this.productCount = productCount;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getMatchId() {
                return matchId;
            }

            public void setMatchId(String matchId) {
                this.matchId = matchId;
            }

            public int getBondTimes() {
                return bondTimes;
            }

            public void setBondTimes(int bondTimes) {
                this.bondTimes = bondTimes;
            }

            public int getMatchAuthStatus() {
                return matchAuthStatus;
            }

            public void setMatchAuthStatus(int matchAuthStatus) {
                this.matchAuthStatus = matchAuthStatus;
            }

            public int getCompanyId() {
                return companyId;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public String getAuthId() {
                return authId;
            }

            public void setAuthId(String authId) {
                this.authId = authId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getTerms() {
                return terms;
            }

            public void setTerms(String terms) {
                this.terms = terms;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getFlagIconUrl() {
                return flagIconUrl;
            }

            public void setFlagIconUrl(String flagIconUrl) {
                this.flagIconUrl = flagIconUrl;
            }

            public String getPreviewTime() {
                return previewTime;
            }

            public void setPreviewTime(String previewTime) {
                this.previewTime = previewTime;
            }

            /**
             * Returns the raw text exactly as stored, with no formatting applied.
             */
            public String getPercent() {
                return percent;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }

            public int getCollectStatus() {
                return collectStatus;
            }

            public void setCollectStatus(int collectStatus) {
                this.collectStatus = collectStatus;
            }

            /**
             * Returns the stored int unchanged; 0 is returned both when set to 0 and when never
             * set.
             */
            public int getIsCollectBond() {
                return isCollectBond;
            }

            public void setIsCollectBond(int isCollectBond) {
                this.isCollectBond = isCollectBond;
            }

            public int getLookerNum() {
                return lookerNum;
            }

            public void setLookerNum(int lookerNum) {
                this.lookerNum = lookerNum;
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
        }

        /**
         * Apart from roleType, every field in this class is a String, so no numeric parsing
         * happens inside it; it uses the implicit no-argument constructor.
         */
        public static class AucMapBean {
            private String auctionId;
            private String realName;
            private String telCode;
            /**
             * A separate field from fax below; the setters for one never touch the other.
             */
            private String foxCode;
            private String tel;
            private String fax;
            private String email;
            private String desc;
            private String logoUrl;
            private String flagIconUrl;
            private String address;
            /**
             * mobileCode and mobile are stored apart from telCode and tel; nothing here joins a
             * code to its number.
             */
            private String mobileCode;
            private String mobile;
            private String postcode;
            /**
             * Same name as MatchMapBean.nationalityName but a separate field on a separate object;
             * updating one does not update the other.
             */
            private String nationalityName;

            public String getAuctionId() {
                return auctionId;
            }

            public void setAuctionId(String auctionId) {
                this.auctionId = auctionId;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getTelCode() {
                return telCode;
            }

            public void setTelCode(String telCode) {
                this.telCode = telCode;
            }

            public String getFoxCode() {
                return foxCode;
            }

            public void setFoxCode(String foxCode) {
                this.foxCode = foxCode;
            }

            public String getMobileCode() {
                return mobileCode;
            }

            public void setMobileCode(String mobileCode) {
                this.mobileCode = mobileCode;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getFax() {
                return fax;
            }

            public void setFax(String fax) {
                this.fax = fax;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public String getFlagIconUrl() {
                return flagIconUrl;
            }

            public void setFlagIconUrl(String flagIconUrl) {
                this.flagIconUrl = flagIconUrl;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
            /**
             * Declared among the accessors; it is the only int field in this class and defaults to
             * 0.
             */
            private int roleType;

            public int getRoleType() {
                return roleType;
            }

            public void setRoleType(int roleType) {
                this.roleType = roleType;
            }

            public String getNationalityName() {
                return nationalityName;
            }

            public void setNationalityName(String nationalityName) {
                this.nationalityName = nationalityName;
            }

            public String getPostcode() {
                return postcode;
            }

            public void setPostcode(String postcode) {
                this.postcode = postcode;
            }
        }

        /**
         * Mirrors most MatchMapBean field names but not their types: beginTime and authId are ints
         * here, and nationalityName is absent, so copying values across needs per-field
         * conversion.
         */
        public static class ChildMatchListBean {
            private String matchId;
            private int isCollectBond;
            private int bondTimes;
            private int endTime;
            private String desc;
            private String matchName;
            /**
             * An int here, unlike MatchMapBean.beginTime, which is a long.
             */
            private int beginTime;
            private String timeZone;
            private int matchAuthStatus;
            private int companyId;
            /**
             * An int here, whereas MatchMapBean stores authId as a String.
             */
            private int authId;
            private String companyName;
            private String address;
            private String imgUrl;
            private String flagIconUrl;
            private String logoUrl;
            /**
             * Defaults to 0 when never set, which cannot be told apart from an explicit 0.
             */
            private int matchStatus;
            private String countDown;
            private String percent;
            private int collectStatus;
            private int lookerNum;
            private String unit;
            private int bidNum;
            private int nature;
            private int timeLine;
            private int productNum;
            private String bgImg;
            private int attenNum;
            private String applyStatus;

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

            /**
             * Returns int; assigning it to a long is implicit, but the reverse direction needs a
             * cast.
             */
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

            /**
             * Returns int, so code written against MatchMapBean.getAuthId, which returns String,
             * will not compile against this getter unchanged.
             */
            public int getAuthId() {
                return authId;
            }

            public void setAuthId(int authId) {
                this.authId = authId;
            }

            /**
             * Reads previewTime, which is declared at the end of the class; the same forward use
             * applies to productCount and terms.
             */
            public String getPreviewTime() {
                return previewTime;
            }

            public void setPreviewTime(String previewTime) {
                this.previewTime = previewTime;
            }

            /**
             * Stored separately from productNum; the two are never reconciled here.
             */
            public int getProductCount() {
                return productCount;
            }

            public void setProductCount(int productCount) {
                this.productCount = productCount;
            }

            /**
             * Returns the stored text as is; null until setTerms is called.
             */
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

            /**
             * Independent of getProductCount above; each returns only its own field.
             */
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
             * Returns a String, so comparisons against other status values need equals, not ==.
             */
            public String getApplyStatus() {
                return applyStatus;
            }

            public void setApplyStatus(String applyStatus) {
                this.applyStatus = applyStatus;
            }

            /**
             * These three fields are declared last, yet the accessors above use them; Java
             * resolves field names across the whole class body.
             */
            private String previewTime;
            private int productCount;
            private String terms;
        }
    }
}
