package text.xujiajian.asus.com.yihushopping.fragment.bean;

public class PayAuction {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private PayAmtDTOBean payAmtDTO;

        public PayAmtDTOBean getPayAmtDTO() {
            return payAmtDTO;
        }

        public static class PayAmtDTOBean {

            private String unit;
            private double amt;
            private double balance;
            private double walletPay;
            private String matchId;
            private String productId;
            private String billId;
            private String pt;
            private int excharge;
            private int notPaidCount;
            private double quota;

            public String getUnit() {
                return unit;
            }

            public double getAmt() {
                return amt;
            }

            public double getBalance() {
                return balance;
            }

            public double getWalletPay() {
                return walletPay;
            }

            public String getMatchId() {
                return matchId;
            }

            public String getProductId() {
                return productId;
            }

            public String getBillId() {
                return billId;
            }

            public String getPt() {
                return pt;
            }

            public int getExcharge() {
                return excharge;
            }

            public int getNotPaidCount() {
                return notPaidCount;
            }

            public double getQuota() {
                return quota;
            }
        }
    }
}
