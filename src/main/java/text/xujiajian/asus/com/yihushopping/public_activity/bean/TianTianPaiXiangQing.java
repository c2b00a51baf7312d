/*
 * Holds a nested record as plain Serializable objects. The top level pairs a DataBean payload with
 * an int errno and a String errmsg. DataBean gathers one address, one bill, one price summary, one
 * user and one auction match object, plus two lists of line objects and a double actuallyPaid.
 * Each type only stores and returns values through get/set pairs, and none validates, converts or
 * computes anything, so whoever fills the objects must keep related totals consistent. Every
 * nested type implements Serializable, so the whole tree can go through Java serialization as long
 * as the values placed in its List and Object fields are serializable too.
 */
package text.xujiajian.asus.com.yihushopping.public_activity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The top-level wrapper declares no constructor, so the default no-argument one applies: errno
 * starts at 0, and data and errmsg start as null until their setters run.
 */
public class TianTianPaiXiangQing implements Serializable {

    /**
     * Stays null until setData is called, so callers test it before reaching into any nested bean.
     * Nothing here ties a nonzero errno to a null data, or a zero errno to a filled one; the three
     * fields are stored independently.
     */
    private DataBean data;
    private int errno;
    private String errmsg;

    /**
     * Returns the int exactly as stored. The class gives no meaning to any code, zero included.
     */
    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    /**
     * Returns the same DataBean instance that was set, not a copy, so edits made through it change
     * this wrapper's content.
     */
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
     * Payload container. Its five nested bean fields and two lists default to null and
     * actuallyPaid defaults to 0.0, so an unfilled DataBean reads the same as one whose
     * actuallyPaid really was zero.
     */
    public static class DataBean implements Serializable{

        private UserAddressBean userAddress;
        private UserBillBean userBill;
        /**
         * Stored on its own. Nothing derives it from aboutPrice or userBill, so it can disagree
         * with their totals if the values supplied do. As a double it carries binary rounding on
         * decimal sums: 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double actuallyPaid;
        private AboutPriceBean aboutPrice;
        private UserBean user;
        private AuctionMatchBean auctionMatch;
        /**
         * May be null or empty. No ordering or uniqueness is enforced, so two OtherBean entries
         * with the same name can sit side by side.
         */
        private List<OtherBean> other;
        /**
         * Holds ProductBillListBean entries in whatever order they were supplied. A null list and
         * an empty list are both possible, so loops over it need a null check.
         */
        private List<ProductBillListBean> productBillList;

        public UserAddressBean getUserAddress() {
            return userAddress;
        }

        public void setUserAddress(UserAddressBean userAddress) {
            this.userAddress = userAddress;
        }

        public UserBillBean getUserBill() {
            return userBill;
        }

        public void setUserBill(UserBillBean userBill) {
            this.userBill = userBill;
        }

        public double getActuallyPaid() {
            return actuallyPaid;
        }

        public void setActuallyPaid(double actuallyPaid) {
            this.actuallyPaid = actuallyPaid;
        }

        public AboutPriceBean getAboutPrice() {
            return aboutPrice;
        }

        public void setAboutPrice(AboutPriceBean aboutPrice) {
            this.aboutPrice = aboutPrice;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public AuctionMatchBean getAuctionMatch() {
            return auctionMatch;
        }

        public void setAuctionMatch(AuctionMatchBean auctionMatch) {
            this.auctionMatch = auctionMatch;
        }

        /**
         * Returns the stored list itself, so adding or removing elements through the result alters
         * this DataBean.
         */
        public List<OtherBean> getOther() {
            return other;
        }

        public void setOther(List<OtherBean> other) {
            this.other = other;
        }

        public List<ProductBillListBean> getProductBillList() {
            return productBillList;
        }

        /**
         * Keeps the caller's list reference rather than copying it, so later changes the caller
         * makes to that list show up here too.
         */
        public void setProductBillList(List<ProductBillListBean> productBillList) {
            this.productBillList = productBillList;
        }

        /**
         * One line entry of productBillList. Unlike the other nested types, it declares only a
         * constructor that takes ische, so it has no no-argument constructor and Java code that
         * creates one must pass that flag.
         */
        public static class ProductBillListBean implements Serializable {

            private int productId;
            private int probillId;
            private String lotId;
            private String imgPath;
            private String name;
            private String unit;
            /**
             * hammerPrice, commission, percent, deposit and dealPrice are independent doubles. No
             * code computes commission from percent or dealPrice from the others, so setting
             * percent to 0.1 leaves commission exactly as it was.
             */
            private double hammerPrice;
            private double commission;
            private double percent;
            private double deposit;
            /**
             * Plain int with no constants or allowed range declared here, so any int is accepted
             * and 0 is the untouched value.
             */
            private int payStatus;
            private double dealPrice;
            /**
             * Typed as Object, so it can hold any value or null. A caller must check the runtime
             * type before casting, or a ClassCastException follows.
             */
            private Object bidRecord;
            /**
             * The only field given a value at construction; it changes afterwards only through
             * setIsche.
             */
            private boolean ische;

            /**
             * Assigns only ische. productId, probillId, payStatus and the double fields stay at 0,
             * and the String and Object fields stay null until their setters run.
             */
            public ProductBillListBean(boolean ische) {
                this.ische = ische;
            }

            /**
             * The reader for the flag is named ische(), not getIsche() or isIsche(), so callers
             * must use this exact name.
             */
            public boolean ische() {
                return ische;
            }

            public void setIsche(boolean ische) {
                this.ische = ische;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public int getProbillId() {
                return probillId;
            }

            public void setProbillId(int probillId) {
                this.probillId = probillId;
            }

            public String getLotId() {
                return lotId;
            }

            public void setLotId(String lotId) {
                this.lotId = lotId;
            }

            public String getImgPath() {
                return imgPath;
            }

            public void setImgPath(String imgPath) {
                this.imgPath = imgPath;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public double getHammerPrice() {
                return hammerPrice;
            }

            public void setHammerPrice(double hammerPrice) {
                this.hammerPrice = hammerPrice;
            }

            public double getCommission() {
                return commission;
            }

            public void setCommission(double commission) {
                this.commission = commission;
            }

            public double getPercent() {
                return percent;
            }

            public void setPercent(double percent) {
                this.percent = percent;
            }

            public double getDeposit() {
                return deposit;
            }

            public void setDeposit(double deposit) {
                this.deposit = deposit;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
            }

            public double getDealPrice() {
                return dealPrice;
            }

            public void setDealPrice(double dealPrice) {
                this.dealPrice = dealPrice;
            }

            public Object getBidRecord() {
                return bidRecord;
            }

            public void setBidRecord(Object bidRecord) {
                this.bidRecord = bidRecord;
            }
        }
        /**
         * Pairs a free-form String name with a double cost. Untouched values are null and 0.0, and
         * a negative cost is stored as given.
         */
        public static class OtherBean implements Serializable {

            private String name;
            private double cost;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getCost() {
                return cost;
            }

            public void setCost(double cost) {
                this.cost = cost;
            }
        }

        /**
         * Describes one match with int ids and counters, String text fields and one Object field.
         * beginTime is an int while previewTime is a String, and nothing here converts between
         * them, so code that compares the two must convert one side itself.
         */
        public static class AuctionMatchBean implements Serializable {

            /**
             * The same field name appears on UserBean and UserBillBean, but nothing in these
             * classes checks that the three values agree.
             */
            private int auctionId;
            private String realName;
            private String logoUrl;
            private int matchId;
            private String matchName;
            private String previewTime;
            /**
             * As an int it cannot store values above 2,147,483,647, so a larger number must be
             * handled before it reaches this field.
             */
            private int beginTime;
            private String timeZone;
            private String address;
            private int weightStatus;
            /**
             * Typed as Object, so its contents must be type-checked before any cast or iteration.
             */
            private Object matchVos;
            private String unit;
            /**
             * status, bondTimes, productNum and attenNum are unrelated ints. productNum is not
             * checked against the length of any list, and negative values are accepted.
             */
            private int status;
            private int bondTimes;
            private int productNum;
            private int attenNum;

            public int getAuctionId() {
                return auctionId;
            }

            public void setAuctionId(int auctionId) {
                this.auctionId = auctionId;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public int getMatchId() {
                return matchId;
            }

            public void setMatchId(int matchId) {
                this.matchId = matchId;
            }

            public String getMatchName() {
                return matchName;
            }

            public void setMatchName(String matchName) {
                this.matchName = matchName;
            }

            public String getPreviewTime() {
                return previewTime;
            }

            public void setPreviewTime(String previewTime) {
                this.previewTime = previewTime;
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

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getWeightStatus() {
                return weightStatus;
            }

            public void setWeightStatus(int weightStatus) {
                this.weightStatus = weightStatus;
            }

            public Object getMatchVos() {
                return matchVos;
            }

            public void setMatchVos(Object matchVos) {
                this.matchVos = matchVos;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getBondTimes() {
                return bondTimes;
            }

            public void setBondTimes(int bondTimes) {
                this.bondTimes = bondTimes;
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
        }

        /**
         * Contact and profile fields for one party, all stored as given with no format checks.
         * Only auctionId and roleType are ints; every other field except fullName is a String.
         */
        public static class UserBean implements Serializable {

            private int auctionId;
            private String realName;
            /**
             * Typed as Object while realName is a String, so code that reads both must handle
             * fullName's runtime type separately and cannot assume it is text.
             */
            private Object fullName;
            /**
             * telCode, foxCode, mobileCode, mobile, tel and fax are Strings, so leading zeros and
             * plus signs survive exactly as supplied. No field is checked against another, so a
             * mobile value may lack a matching mobileCode.
             */
            private String telCode;
            private String foxCode;
            private String mobileCode;
            private String mobile;
            private String tel;
            private String fax;
            private String email;
            private String desc;
            private String logoUrl;
            private String flagIconUrl;
            private String address;
            /**
             * A bare int with no declared set of values; 0 is what an unset bean returns.
             */
            private int roleType;
            private String nationalityName;
            private String postcode;
            private String bgImg;
            private String nationality;

            public int getAuctionId() {
                return auctionId;
            }

            public void setAuctionId(int auctionId) {
                this.auctionId = auctionId;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public Object getFullName() {
                return fullName;
            }

            public void setFullName(Object fullName) {
                this.fullName = fullName;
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

            public String getBgImg() {
                return bgImg;
            }

            public void setBgImg(String bgImg) {
                this.bgImg = bgImg;
            }

            public String getNationality() {
                return nationality;
            }

            public void setNationality(String nationality) {
                this.nationality = nationality;
            }
        }

        /**
         * Price summary. payPrice and excharge are Object while the other amounts are doubles, so
         * those two need a type check before any arithmetic. None of these values is computed from
         * the rest: totalPayMoney is not derived from noPostagePayPrice, postagePayPrice, deposit,
         * deductDeposit or balance.
         */
        public static class AboutPriceBean implements Serializable {

            private Object payPrice;
            private Object excharge;
            private double noPostagePayPrice;
            private double postagePayPrice;
            private double totalPayMoney;
            private double deposit;
            /**
             * A count held as an int. It is not checked against productBillList or any other
             * collection, so it can differ from what the lists actually contain.
             */
            private int unPayCnt;
            private double deductDeposit;
            private double balance;

            public Object getPayPrice() {
                return payPrice;
            }

            public void setPayPrice(Object payPrice) {
                this.payPrice = payPrice;
            }

            public Object getExcharge() {
                return excharge;
            }

            public void setExcharge(Object excharge) {
                this.excharge = excharge;
            }

            public double getNoPostagePayPrice() {
                return noPostagePayPrice;
            }

            public void setNoPostagePayPrice(double noPostagePayPrice) {
                this.noPostagePayPrice = noPostagePayPrice;
            }

            public double getPostagePayPrice() {
                return postagePayPrice;
            }

            public void setPostagePayPrice(double postagePayPrice) {
                this.postagePayPrice = postagePayPrice;
            }

            public double getTotalPayMoney() {
                return totalPayMoney;
            }

            public void setTotalPayMoney(double totalPayMoney) {
                this.totalPayMoney = totalPayMoney;
            }

            public double getDeposit() {
                return deposit;
            }

            public void setDeposit(double deposit) {
                this.deposit = deposit;
            }

            public int getUnPayCnt() {
                return unPayCnt;
            }

            public void setUnPayCnt(int unPayCnt) {
                this.unPayCnt = unPayCnt;
            }

            public double getDeductDeposit() {
                return deductDeposit;
            }

            public void setDeductDeposit(double deductDeposit) {
                this.deductDeposit = deductDeposit;
            }

            public double getBalance() {
                return balance;
            }

            public void setBalance(double balance) {
                this.balance = balance;
            }
        }

        /**
         * Detail of one bill. id and matchesId are Strings while auctionId is an int, so matching
         * them against int ids elsewhere needs a conversion. payPrice here is a double, unlike the
         * Object payPrice in AboutPriceBean.
         */
        public static class UserBillBean implements Serializable {

            private String id;
            private String matchesId;
            /**
             * payTime, sendTime, sendTimeLine and createTime are ints, so each is capped at
             * 2,147,483,647 and defaults to 0 when unset.
             */
            private int payTime;
            private String billNo;
            private double tax;
            private double postage;
            private double commission;
            private double payExcharge;
            private double payPrice;
            private double collectFee;
            /**
             * collectCost is an int while collectFee is a double. Putting a fractional value into
             * collectCost needs a cast that drops the fraction: (int) 12.9 becomes 12.
             */
            private int collectCost;
            private int payStatus;
            private int postType;
            private int auctionId;
            private int sendTime;
            private int sendTimeLine;
            private String auctionLogisticsNo;
            private String auctionLogisticsDesc;
            private double hammerPrice;
            private String addInfo;
            /**
             * totalPrice, walletPrice and totalDealPrice are stored as supplied. No code here sums
             * hammerPrice, tax, postage and commission into totalPrice, so the fields can disagree
             * with one another.
             */
            private double totalPrice;
            private double walletPrice;
            /**
             * A bare int with no declared meaning for particular values; an unset bean returns 0.
             */
            private int userChoosePostage;
            private int createTime;
            private double totalDealPrice;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMatchesId() {
                return matchesId;
            }

            public void setMatchesId(String matchesId) {
                this.matchesId = matchesId;
            }

            public int getPayTime() {
                return payTime;
            }

            public void setPayTime(int payTime) {
                this.payTime = payTime;
            }

            public String getBillNo() {
                return billNo;
            }

            public void setBillNo(String billNo) {
                this.billNo = billNo;
            }

            public double getTax() {
                return tax;
            }

            public void setTax(double tax) {
                this.tax = tax;
            }

            public double getPostage() {
                return postage;
            }

            public void setPostage(double postage) {
                this.postage = postage;
            }

            public double getCommission() {
                return commission;
            }

            public void setCommission(double commission) {
                this.commission = commission;
            }

            public double getPayExcharge() {
                return payExcharge;
            }

            public void setPayExcharge(double payExcharge) {
                this.payExcharge = payExcharge;
            }

            public double getPayPrice() {
                return payPrice;
            }

            public void setPayPrice(double payPrice) {
                this.payPrice = payPrice;
            }

            public double getCollectFee() {
                return collectFee;
            }

            public void setCollectFee(double collectFee) {
                this.collectFee = collectFee;
            }

            public int getCollectCost() {
                return collectCost;
            }

            public void setCollectCost(int collectCost) {
                this.collectCost = collectCost;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
            }

            public int getPostType() {
                return postType;
            }

            public void setPostType(int postType) {
                this.postType = postType;
            }

            public int getAuctionId() {
                return auctionId;
            }

            public void setAuctionId(int auctionId) {
                this.auctionId = auctionId;
            }

            public int getSendTime() {
                return sendTime;
            }

            public void setSendTime(int sendTime) {
                this.sendTime = sendTime;
            }

            public int getSendTimeLine() {
                return sendTimeLine;
            }

            public void setSendTimeLine(int sendTimeLine) {
                this.sendTimeLine = sendTimeLine;
            }

            public String getAuctionLogisticsNo() {
                return auctionLogisticsNo;
            }

            public void setAuctionLogisticsNo(String auctionLogisticsNo) {
                this.auctionLogisticsNo = auctionLogisticsNo;
            }

            public String getAuctionLogisticsDesc() {
                return auctionLogisticsDesc;
            }

            public void setAuctionLogisticsDesc(String auctionLogisticsDesc) {
                this.auctionLogisticsDesc = auctionLogisticsDesc;
            }

            public double getHammerPrice() {
                return hammerPrice;
            }

            public void setHammerPrice(double hammerPrice) {
                this.hammerPrice = hammerPrice;
            }

            public String getAddInfo() {
                return addInfo;
            }

            public void setAddInfo(String addInfo) {
                this.addInfo = addInfo;
            }

            public double getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(double totalPrice) {
                this.totalPrice = totalPrice;
            }

            public double getWalletPrice() {
                return walletPrice;
            }

            public void setWalletPrice(double walletPrice) {
                this.walletPrice = walletPrice;
            }

            public int getUserChoosePostage() {
                return userChoosePostage;
            }

            public void setUserChoosePostage(int userChoosePostage) {
                this.userChoosePostage = userChoosePostage;
            }

            public int getCreateTime() {
                return createTime;
            }

            public void setCreateTime(int createTime) {
                this.createTime = createTime;
            }

            public double getTotalDealPrice() {
                return totalDealPrice;
            }

            public void setTotalDealPrice(double totalDealPrice) {
                this.totalDealPrice = totalDealPrice;
            }
        }

        /**
         * Delivery contact record with int id and userId, plus String address, name, mobile and
         * postcode. userId is not compared with any other id in DataBean, and null strings are
         * accepted.
         */
        public static class UserAddressBean implements Serializable {

            private int id;
            private int userId;
            private String address;
            private String name;
            private String mobile;
            private String postcode;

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

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getPostcode() {
                return postcode;
            }

            public void setPostcode(String postcode) {
                this.postcode = postcode;
            }
        }

    }
}
