/*
 * Mirrors a response as plain mutable fields: an int errno and String errmsg beside a DataBean
 * payload holding one BillBean and a list of AddressListBean entries. Every value goes in and out
 * through getter and setter pairs with no checks or conversion, and fields never set keep Java
 * defaults of 0, 0.0, false or null. AddressListBean differs in taking its boolean flag through
 * its only constructor, and its toString reports that flag alone.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean;

import java.util.List;

/**
 * All nested types are static, so DataBean, BillBean and AddressListBean can be created without an
 * enclosing AdrsBean instance.
 */
public class AdrsBean {

    /**
     * As a primitive int, an absent errno reads as 0 and cannot be told apart from an explicit 0.
     */
    private int errno;
    /**
     * data stays null until set, so a chain such as getData().getBill() throws
     * NullPointerException unless data was filled first.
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
     * Payload holder for one bill and the address list; both references are stored and returned
     * exactly as given.
     */
    public static class DataBean {

        private BillBean bill;
        /**
         * Null until set; an empty list and null are distinct states that callers must each
         * handle.
         */
        private List<AddressListBean> addressList;

        public BillBean getBill() {
            return bill;
        }

        public void setBill(BillBean bill) {
            this.bill = bill;
        }

        public List<AddressListBean> getAddressList() {
            return addressList;
        }

        /**
         * Stores the caller's list object, not a copy, so later edits to that list, or to the one
         * getAddressList returns, change this bean's contents.
         */
        public void setAddressList(List<AddressListBean> addressList) {
            this.addressList = addressList;
        }

        /**
         * Flat record with no derived values: nothing here computes totalPrice or totalDealPrice
         * from the other amounts, so any sum is done by the caller or arrives already filled.
         */
        public static class BillBean {

            private int id;
            private int matchesId;
            /**
             * The time fields in this class are int, so each holds at most 2147483647 and a larger
             * number cannot be stored in them.
             */
            private int payTime;
            private String billNo;
            /**
             * Amounts are double, so decimal fractions are binary approximations: 0.1 plus 0.2
             * gives 0.30000000000000004, which matters when these are summed or compared for
             * equality.
             */
            private double tax;
            private double postage;
            private double commission;
            private double payExcharge;
            private double payPrice;
            private double collectFee;
            /**
             * Unlike the double collectFee beside it, collectCost is an int and holds whole
             * numbers only.
             */
            private int collectCost;
            /**
             * Stored as plain ints with no range check; each setter accepts any int value.
             */
            private int payStatus;
            private int postType;
            private int auctionId;
            private int sendTime;
            private int sendTimeLine;
            private String auctionLogisticsNo;
            private String auctionLogisticsDesc;
            private double hammerPrice;
            private String addInfo;
            private double totalPrice;
            private double walletPrice;
            /**
             * An int, not a boolean, so the setter accepts any number, not only two states.
             */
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
         * Address entry plus the Isgood flag; unlike the other beans it has no no-argument
         * constructor, so code creating one directly must pass the flag.
         */
        public static class AddressListBean {
            /**
             * Capitalised field name; a mapper that matches by field name would match only a key
             * spelled Isgood.
             */
            private boolean Isgood;
            private int id;
            private int userId;
            private String address;
            private String name;
            /**
             * mobile and postcode are String, so leading zeros survive: a postcode of 012345 keeps
             * all six characters, where an int would hold 12345.
             */
            private String mobile;
            private String postcode;

            /**
             * Sets only the flag; id and userId stay 0 and the text fields stay null until their
             * setters run.
             */
            public AddressListBean(boolean isIsgood) {
                Isgood = isIsgood;
            }

            /**
             * Named isgood rather than isIsgood; returns the flag as last set by the constructor
             * or setIsgood.
             */
            public boolean isgood() {
                return Isgood;
            }

            @Override
            public String toString() {
                // Prints only the flag, for example AddressListBean{isIsgood=true}, so logging an
                // entry shows none of its address fields.
                return "AddressListBean{" +
                        "isIsgood=" + Isgood +
                        '}';
            }

            /**
             * Replaces the flag given at construction; no other field changes.
             */
            public void setIsgood(boolean isgood) {
                Isgood = isgood;
            }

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
