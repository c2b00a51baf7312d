/*
 * Holds one reply as nested mutable objects: a status code and message around a data object, which
 * wraps one amount record, which in turn wraps a deposit summary. No method computes anything;
 * each getter returns the field last stored and each setter overwrites it. There is no constructor
 * logic, so every field keeps its Java default (0, 0.0 or null) until its setter runs. Readers
 * reach the innermost values by calling getData(), then getPayAmtDTO(), then getDepositInfo(), and
 * any of those steps can return null.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean;

/**
 * The annotation applies to this class and, by scope, to every class nested inside it.
 */
@SuppressWarnings("ALL")
public class GoShouYin {


    /**
     * Starts at 0 and stays 0 unless setErrno runs, so a reply whose code was never filled in
     * reads the same as one explicitly set to 0.
     */
    private int errno;
    /**
     * Null until setData runs; calling getData().getPayAmtDTO() on a fresh instance throws
     * NullPointerException, so each level needs a null check before descending.
     */
    private DataBean data;
    /**
     * Null by default; nothing in this class ties it to errno, so matching a message to a code is
     * left to the caller.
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
     * Carries exactly one PayAmtDTOBean; being a static nested class, it can be created with new
     * GoShouYin.DataBean() without an outer instance.
     */
    public static class DataBean {

        private PayAmtDTOBean payAmtDTO;

        public PayAmtDTOBean getPayAmtDTO() {
            return payAmtDTO;
        }

        public void setPayAmtDTO(PayAmtDTOBean payAmtDTO) {
            this.payAmtDTO = payAmtDTO;
        }

        /**
         * The setters accept any value, including negative amounts and NaN for the doubles, and no
         * field is checked against another, so amt, balance, walletPay and quota can hold figures
         * that do not add up.
         */
        public static class PayAmtDTOBean {

            /**
             * pt and unit are the only String fields in this record; both stay null until set.
             */
            private String pt;
            private double amt;
            /**
             * Ids and counts are plain ints with default 0, so an unset productId, matchId or
             * billId reads as 0 rather than signalling absence.
             */
            private int productId;
            private int matchId;
            private String goodName;
            private String unit;
            private double balance;
            private double walletPay;
            private double quota;
            private double lock;
            private int notPaidCount;
            private int source;
            private int billId;
            private double excharge;
            /**
             * Null until setDepositInfo runs; its four totals are stored on their own and are not
             * derived from balance, amt or any other field of this record.
             */
            private DepositInfoBean depositInfo;

            public String getPt() {
                return pt;
            }

            public void setPt(String pt) {
                this.pt = pt;
            }

            public double getAmt() {
                return amt;
            }

            public void setAmt(double amt) {
                this.amt = amt;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public int getMatchId() {
                return matchId;
            }

            public void setMatchId(int matchId) {
                this.matchId = matchId;
            }

            public String getGoodName() {
                return goodName;
            }

            public void setGoodName(String goodName) {
                this.goodName = goodName;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public double getBalance() {
                return balance;
            }

            public void setBalance(double balance) {
                this.balance = balance;
            }

            public double getWalletPay() {
                return walletPay;
            }

            public void setWalletPay(double walletPay) {
                this.walletPay = walletPay;
            }

            public double getQuota() {
                return quota;
            }

            public void setQuota(double quota) {
                this.quota = quota;
            }

            public double getLock() {
                return lock;
            }

            public void setLock(double lock) {
                this.lock = lock;
            }

            public int getNotPaidCount() {
                return notPaidCount;
            }

            public void setNotPaidCount(int notPaidCount) {
                this.notPaidCount = notPaidCount;
            }

            public int getSource() {
                return source;
            }

            public void setSource(int source) {
                this.source = source;
            }

            public int getBillId() {
                return billId;
            }

            public void setBillId(int billId) {
                this.billId = billId;
            }

            public double getExcharge() {
                return excharge;
            }

            public void setExcharge(double excharge) {
                this.excharge = excharge;
            }

            public DepositInfoBean getDepositInfo() {
                return depositInfo;
            }

            public void setDepositInfo(DepositInfoBean depositInfo) {
                this.depositInfo = depositInfo;
            }

            /**
             * Four independent doubles. None is computed from the others, so noPaidTotal is not
             * kept equal to deposit minus paidTotal, or to any other combination, unless the
             * caller sets it that way.
             */
            public static class DepositInfoBean {

                private double paidTotal;
                private double returnTotal;
                private double deposit;
                private double noPaidTotal;

                public double getPaidTotal() {
                    return paidTotal;
                }

                public void setPaidTotal(double paidTotal) {
                    this.paidTotal = paidTotal;
                }

                public double getReturnTotal() {
                    return returnTotal;
                }

                public void setReturnTotal(double returnTotal) {
                    this.returnTotal = returnTotal;
                }

                public double getDeposit() {
                    return deposit;
                }

                public void setDeposit(double deposit) {
                    this.deposit = deposit;
                }

                public double getNoPaidTotal() {
                    return noPaidTotal;
                }

                public void setNoPaidTotal(double noPaidTotal) {
                    this.noPaidTotal = noPaidTotal;
                }
            }
        }
    }
}
