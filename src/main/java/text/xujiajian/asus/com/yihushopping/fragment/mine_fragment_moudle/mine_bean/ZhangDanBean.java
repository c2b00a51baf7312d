/*
 * Models a bill-list response: DataBean holds BillListBean entries with bill number and id, int
 * status codes, match name, creation time, address id, unit and total price. All values come from
 * reflection-based mapping. Any that are missing stay null or 0.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean;

import java.util.List;

public class ZhangDanBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<BillListBean> billList;

        public List<BillListBean> getBillList() {
            return billList;
        }

        public static class BillListBean {

            /**
             * billNo and billId are both Strings, while PaiMaiFinishBean's payment object holds
             * billId as an int.
             */
            private String billNo;
            private int nature;
            private String matchName;
            private int createTime;
            /**
             * nature, isCollectMoney and payStatus are int codes that are not defined here. Each
             * reads 0 when absent.
             */
            private int isCollectMoney;
            private int payStatus;
            private String billId;
            /**
             * userAddressId reads 0 when the source omits it, which cannot be told apart from an
             * id of 0.
             */
            private int userAddressId;
            private String unit;
            /**
             * totalPrice is a double, while unit is a separate String. Formatting the total with
             * its unit is up to the caller.
             */
            private double totalPrice;

            public String getBillNo() {
                return billNo;
            }

            public int getNature() {
                return nature;
            }

            public String getMatchName() {
                return matchName;
            }

            public int getCreateTime() {
                return createTime;
            }

            public int getIsCollectMoney() {
                return isCollectMoney;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public String getBillId() {
                return billId;
            }

            public int getUserAddressId() {
                return userAddressId;
            }

            public String getUnit() {
                return unit;
            }

            public double getTotalPrice() {
                return totalPrice;
            }
        }
    }
}
