/*
 * Models a finished-sale bill: DataBean gathers the match name and unit, a list of other named
 * costs, a payment-amount object, per-product bill lines, the user name and the overall bill
 * record. With no constructors or setters, every value comes from reflection-based mapping.
 * Missing objects and lists are null and missing numbers are 0. A caller builds a view by reading
 * getData and then each nested getter, checking each for null.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle.bean;

import java.util.List;

public class PaiMaiFinishBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private AuctionMatchBean auctionMatch;
        /**
         * Each OtherBean pairs a name with a double cost. The list is null when absent, so iterate
         * only after a null check.
         */
        private List<OtherBean> other;
        private PayAmtDTOBean payAmtDTO;
        private List<ProductBillListBean> productBillList;
        private UserBean user;
        private UserBillBean userBill;

        public AuctionMatchBean getAuctionMatch() {
            return auctionMatch;
        }

        public List<OtherBean> getOther() {
            return other;
        }

        public PayAmtDTOBean getPayAmtDTO() {
            return payAmtDTO;
        }

        public List<ProductBillListBean> getProductBillList() {
            return productBillList;
        }

        public UserBean getUser() {
            return user;
        }

        public UserBillBean getUserBill() {
            return userBill;
        }

        public static class AuctionMatchBean {

            private String matchName;
            private String unit;

            public String getMatchName() {
                return matchName;
            }

            public String getUnit() {
                return unit;
            }
        }

        public static class OtherBean {

            private String name;
            private double cost;

            public String getName() {
                return name;
            }

            public double getCost() {
                return cost;
            }
        }

        public static class PayAmtDTOBean {

            /**
             * billId, matchId and productId are ints in this class, while several other beans hold
             * matchId and productId as Strings. Values cannot be compared across beans without
             * converting one side.
             */
            private int billId;
            private double excharge;
            private int matchId;
            private int productId;
            private String pt;
            private double quota;

            public int getBillId() {
                return billId;
            }

            public double getExcharge() {
                return excharge;
            }

            public int getMatchId() {
                return matchId;
            }

            public int getProductId() {
                return productId;
            }

            public String getPt() {
                return pt;
            }

            public double getQuota() {
                return quota;
            }
        }

        public static class ProductBillListBean {

            /**
             * commission, dealPrice, hammerPrice and percent are separate doubles. This class
             * computes no relation between them, so each must come from the source. Any field
             * missing from the source reads 0.0.
             */
            private double commission;
            private double dealPrice;
            private double hammerPrice;
            private String imgPath;
            private String lotId;
            private String name;
            private double percent;
            private String unit;

            public double getCommission() {
                return commission;
            }

            public double getDealPrice() {
                return dealPrice;
            }

            public double getHammerPrice() {
                return hammerPrice;
            }

            public String getImgPath() {
                return imgPath;
            }

            public String getLotId() {
                return lotId;
            }

            public String getName() {
                return name;
            }

            public double getPercent() {
                return percent;
            }

            public String getUnit() {
                return unit;
            }
        }

        public static class UserBean {

            private String userName;

            public String getUserName() {
                return userName;
            }
        }

        public static class UserBillBean {

            private String billNo;
            /**
             * createTime and payTime are ints with no unit fixed here. A missing value reads 0.
             */
            private int createTime;
            private int payTime;
            /**
             * totalPrice is a double, unlike the String prices used by the product-list beans.
             */
            private double totalPrice;

            public String getBillNo() {
                return billNo;
            }

            public int getCreateTime() {
                return createTime;
            }

            public int getPayTime() {
                return payTime;
            }

            public double getTotalPrice() {
                return totalPrice;
            }
        }
    }
}
