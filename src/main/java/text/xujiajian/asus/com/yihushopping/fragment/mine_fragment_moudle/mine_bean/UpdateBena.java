/*
 * Holds a nested tree of plain mutable objects: the top level keeps an int, a String and one
 * DataBean, and DataBean groups an address holder, a bill, a price block, a matches block, a user
 * and a list of product-bill entries. Every member is a private field with a getter that returns
 * the stored value as is and a setter that replaces it, and no method computes, checks or converts
 * anything. Each level is reached only through the level above, so a reader calls getData() and
 * then a getter such as getUserBill() before reading a value, and any step may yield null. No call
 * order is required, and instances share no state beyond the references a caller puts into them.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean;

import java.util.List;

/**
 * A new instance starts with errno 0 and with data and errmsg null, and the class never checks
 * errno against errmsg or data, so callers decide what a given errno means. No class in this file
 * overrides equals or hashCode, so two instances holding the same values still compare unequal
 * under equals.
 */
public class UpdateBena {

    private int errno;
    /**
     * This is the only way into the payload, and it stays null until setData is called, so guard
     * it before chaining further getters.
     */
    private DataBean data;
    private String errmsg;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    /**
     * Returns the stored DataBean itself, not a copy, so changes made through the returned object
     * show in this one.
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
     * Being static, this class holds no link to an UpdateBena and can be created on its own with
     * new UpdateBena.DataBean(). One instance may be set on several outer objects, and a change
     * made through any of them is seen by all.
     */
    public static class DataBean {

        private UserAddressBean userAddress;
        private UserBillBean userBill;
        private AboutPriceBean aboutPrice;
        private MatchesBean matches;
        private UserBean user;
        /**
         * The list is kept by reference: setProductBillList stores the caller's list and
         * getProductBillList returns that same list, so adding or removing entries through either
         * side changes what this object holds. It may be null or empty, so loops should check
         * both.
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

        public AboutPriceBean getAboutPrice() {
            return aboutPrice;
        }

        public void setAboutPrice(AboutPriceBean aboutPrice) {
            this.aboutPrice = aboutPrice;
        }

        public MatchesBean getMatches() {
            return matches;
        }

        public void setMatches(MatchesBean matches) {
            this.matches = matches;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<ProductBillListBean> getProductBillList() {
            return productBillList;
        }

        public void setProductBillList(List<ProductBillListBean> productBillList) {
            this.productBillList = productBillList;
        }

        /**
         * Adds one level of wrapping around AddressBean, so the address text is reached by
         * getUserAddress().getAddress().getAddress(). The first getAddress() returns an
         * AddressBean and the second returns a String, and either step may give null.
         */
        public static class UserAddressBean {

            private AddressBean address;

            public AddressBean getAddress() {
                return address;
            }

            public void setAddress(AddressBean address) {
                this.address = address;
            }

            /**
             * id and userId are plain ints with no link to UserBean.id, and nothing here keeps
             * them equal. An unset value reads as 0 rather than null, so 0 cannot be told apart
             * from an absent value.
             */
            public static class AddressBean {

                private int id;
                private int userId;
                private String address;
                private String name;
                /**
                 * mobile and postcode are Strings here, unlike UserBean.mobile, which is an
                 * Object, so the two cannot be compared without converting one side.
                 */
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

        /**
         * Mixes primitive and Object fields. The int and double fields read as 0 or 0.0 when
         * unset, while the Object fields read as null, so an unset value looks like a real zero
         * only for the primitives.
         */
        public static class UserBillBean {

            private int id;
            private int matchesId;
            /**
             * payTime, sendTime and createTime are ints, so each holds at most 2147483647 and a
             * larger value cannot be stored.
             */
            private int payTime;
            private String billNo;
            /**
             * Amounts are binary doubles, so their sums are inexact: 0.1 + 0.2 gives
             * 0.30000000000000004. Compare them with a tolerance, or round them before display.
             */
            private double tax;
            private double postage;
            private double commission;
            /**
             * Typed as Object, so any value can be stored here. Code that reads payExcharge,
             * payPrice or the other Object fields below must test with instanceof before casting,
             * since for example casting a Double to String throws ClassCastException.
             */
            private Object payExcharge;
            private Object payPrice;
            private double collectFee;
            /**
             * collectCost is an int while collectFee is a double, so putting a fractional value
             * into collectCost needs an explicit cast that drops the fraction: (int) 2.9 becomes
             * 2.
             */
            private int collectCost;
            /**
             * payStatus and postType are raw ints; the class defines no allowed values and accepts
             * any int.
             */
            private int payStatus;
            private int postType;
            private int auctionId;
            private int sendTime;
            private Object sendTimeLine;
            private Object auctionLogisticsNo;
            private Object auctionLogisticsDesc;
            /**
             * hammerPrice and commission are separate from the fields of the same names in
             * ProductBillListBean, and setting one never updates the other.
             */
            private double hammerPrice;
            private Object addInfo;
            /**
             * totalPrice, walletPrice and totalDealPrice are stored as given and never derived
             * here, for example from productBillList or from tax plus postage. If the parts
             * change, the totals keep their old values until set again.
             */
            private double totalPrice;
            private double walletPrice;
            private int userChoosePostage;
            private int createTime;
            private double totalDealPrice;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getMatchesId() {
                return matchesId;
            }

            public void setMatchesId(int matchesId) {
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

            public Object getPayExcharge() {
                return payExcharge;
            }

            public void setPayExcharge(Object payExcharge) {
                this.payExcharge = payExcharge;
            }

            public Object getPayPrice() {
                return payPrice;
            }

            public void setPayPrice(Object payPrice) {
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

            public Object getSendTimeLine() {
                return sendTimeLine;
            }

            public void setSendTimeLine(Object sendTimeLine) {
                this.sendTimeLine = sendTimeLine;
            }

            public Object getAuctionLogisticsNo() {
                return auctionLogisticsNo;
            }

            public void setAuctionLogisticsNo(Object auctionLogisticsNo) {
                this.auctionLogisticsNo = auctionLogisticsNo;
            }

            public Object getAuctionLogisticsDesc() {
                return auctionLogisticsDesc;
            }

            public void setAuctionLogisticsDesc(Object auctionLogisticsDesc) {
                this.auctionLogisticsDesc = auctionLogisticsDesc;
            }

            public double getHammerPrice() {
                return hammerPrice;
            }

            public void setHammerPrice(double hammerPrice) {
                this.hammerPrice = hammerPrice;
            }

            public Object getAddInfo() {
                return addInfo;
            }

            public void setAddInfo(Object addInfo) {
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
         * Only balance, totalPayMoney, deposit, unPayCnt and deductDeposit are primitives. The
         * other six fields are Objects and need an instanceof check before use.
         */
        public static class AboutPriceBean {

            private Object totalMoney;
            private Object payPrice;
            private Object excharge;
            private Object fee;
            private double balance;
            private Object noPostagePayPrice;
            private Object postagePayPrice;
            /**
             * No value here is derived from another: totalPayMoney is not computed from payPrice,
             * fee or deposit, and deductDeposit is not subtracted from anything.
             */
            private double totalPayMoney;
            private double deposit;
            /**
             * unPayCnt is only a stored count; it does not follow the number of entries in
             * productBillList or their payStatus values.
             */
            private int unPayCnt;
            private double deductDeposit;

            public Object getTotalMoney() {
                return totalMoney;
            }

            public void setTotalMoney(Object totalMoney) {
                this.totalMoney = totalMoney;
            }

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

            public Object getFee() {
                return fee;
            }

            public void setFee(Object fee) {
                this.fee = fee;
            }

            public double getBalance() {
                return balance;
            }

            public void setBalance(double balance) {
                this.balance = balance;
            }

            public Object getNoPostagePayPrice() {
                return noPostagePayPrice;
            }

            public void setNoPostagePayPrice(Object noPostagePayPrice) {
                this.noPostagePayPrice = noPostagePayPrice;
            }

            public Object getPostagePayPrice() {
                return postagePayPrice;
            }

            public void setPostagePayPrice(Object postagePayPrice) {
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
        }

        /**
         * Only matchName, timeZone and unit are Strings and beginTime is an int; the remaining
         * eight fields are Objects.
         */
        public static class MatchesBean {

            /**
             * auctionId is an Object here but an int in UserBillBean, so matching the two needs a
             * conversion such as ((Number) value).intValue() after an instanceof Number check.
             */
            private Object auctionId;
            private Object realName;
            private Object logoUrl;
            private Object matchId;
            private String matchName;
            private Object previewTime;
            private int beginTime;
            /**
             * timeZone is kept as plain text and is not applied to beginTime, so any conversion of
             * beginTime must read timeZone separately.
             */
            private String timeZone;
            private Object address;
            private Object weightStatus;
            private Object matchVos;
            private String unit;

            public Object getAuctionId() {
                return auctionId;
            }

            public void setAuctionId(Object auctionId) {
                this.auctionId = auctionId;
            }

            public Object getRealName() {
                return realName;
            }

            public void setRealName(Object realName) {
                this.realName = realName;
            }

            public Object getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(Object logoUrl) {
                this.logoUrl = logoUrl;
            }

            public Object getMatchId() {
                return matchId;
            }

            public void setMatchId(Object matchId) {
                this.matchId = matchId;
            }

            public String getMatchName() {
                return matchName;
            }

            public void setMatchName(String matchName) {
                this.matchName = matchName;
            }

            public Object getPreviewTime() {
                return previewTime;
            }

            public void setPreviewTime(Object previewTime) {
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

            public Object getAddress() {
                return address;
            }

            public void setAddress(Object address) {
                this.address = address;
            }

            public Object getWeightStatus() {
                return weightStatus;
            }

            public void setWeightStatus(Object weightStatus) {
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
        }

        /**
         * Holds first and last name as Strings and userName as an Object. No method joins them, so
         * a display name must be built by the caller.
         */
        public static class UserBean {

            private int id;
            private String firstName;
            private String lastName;
            private Object userName;
            private String email;
            private Object mobileCode;
            private Object mobile;
            /**
             * nationality is an int and nationalityName is an Object, and nothing ties one to the
             * other.
             */
            private int nationality;
            private String address;
            private Object nationalityName;
            private Object headImageUrl;
            /**
             * apiKey and securityKey are stored and returned as is, with no conversion, and stay
             * readable through the getters until replaced.
             */
            private Object apiKey;
            private Object securityKey;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getFirstName() {
                return firstName;
            }

            public void setFirstName(String firstName) {
                this.firstName = firstName;
            }

            public String getLastName() {
                return lastName;
            }

            public void setLastName(String lastName) {
                this.lastName = lastName;
            }

            public Object getUserName() {
                return userName;
            }

            public void setUserName(Object userName) {
                this.userName = userName;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public Object getMobileCode() {
                return mobileCode;
            }

            public void setMobileCode(Object mobileCode) {
                this.mobileCode = mobileCode;
            }

            public Object getMobile() {
                return mobile;
            }

            public void setMobile(Object mobile) {
                this.mobile = mobile;
            }

            public int getNationality() {
                return nationality;
            }

            public void setNationality(int nationality) {
                this.nationality = nationality;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public Object getNationalityName() {
                return nationalityName;
            }

            public void setNationalityName(Object nationalityName) {
                this.nationalityName = nationalityName;
            }

            public Object getHeadImageUrl() {
                return headImageUrl;
            }

            public void setHeadImageUrl(Object headImageUrl) {
                this.headImageUrl = headImageUrl;
            }

            public Object getApiKey() {
                return apiKey;
            }

            public void setApiKey(Object apiKey) {
                this.apiKey = apiKey;
            }

            public Object getSecurityKey() {
                return securityKey;
            }

            public void setSecurityKey(Object securityKey) {
                this.securityKey = securityKey;
            }
        }

        /**
         * One entry of DataBean's productBillList. An entry carries no index or back-reference to
         * DataBean, so its place is known only from its position in the list.
         */
        public static class ProductBillListBean {

            private int probillId;
            private String lotId;
            private String imgPath;
            /**
             * name and unit are ints while lotId and imgPath are Strings, so showing name as text
             * needs a conversion such as String.valueOf(name).
             */
            private int name;
            private int unit;
            private double hammerPrice;
            private double commission;
            /**
             * percent is stored as given and is never multiplied with hammerPrice to produce
             * commission, so the three values can disagree.
             */
            private double percent;
            /**
             * Each entry's payStatus is separate from UserBillBean.payStatus, and changing one
             * leaves the other unchanged.
             */
            private int payStatus;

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

            public int getName() {
                return name;
            }

            public void setName(int name) {
                this.name = name;
            }

            public int getUnit() {
                return unit;
            }

            public void setUnit(int unit) {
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

            public int getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
            }
        }
    }
}
