/*
 * Models a wallet response: DataBean holds a WalletBeanX with available and frozen amounts, a list
 * of detail entries and a paging object. All values come from reflection-based mapping. Lists and
 * nested objects may be null, and numbers default to 0. A paging caller reads getWalletDetailPage
 * to decide whether to ask for more.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean;

import java.util.List;

public class WalletBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The nested type is named WalletBeanX because WalletBean is already taken by the outer
         * class.
         */
        private WalletBeanX wallet;
        private List<WalletDetailListBean> walletDetailList;
        private WalletDetailPageBean walletDetailPage;

        public WalletBeanX getWallet() {
            return wallet;
        }

        public List<WalletDetailListBean> getWalletDetailList() {
            return walletDetailList;
        }

        public WalletDetailPageBean getWalletDetailPage() {
            return walletDetailPage;
        }

        public static class WalletBeanX {

            /**
             * availableAmount and freezeAmount are doubles that read 0.0 when absent.
             */
            private double availableAmount;
            private double freezeAmount;

            public double getAvailableAmount() {
                return availableAmount;
            }

            public double getFreezeAmount() {
                return freezeAmount;
            }
        }

        public static class WalletDetailListBean {

            private String id;
            /**
             * source and type are int codes that are not defined here. price is a String, unlike
             * the double amounts above.
             */
            private int source;
            private int type;
            private String price;

            public String getId() {
                return id;
            }

            public int getSource() {
                return source;
            }

            public int getType() {
                return type;
            }

            public String getPrice() {
                return price;
            }
        }

        public static class WalletDetailPageBean {

            /**
             * lastPage defaults to false, so a response missing the paging object's flag looks
             * like more pages remain. index reads 0 when absent.
             */
            private int index;
            private boolean lastPage;

            public int getIndex() {
                return index;
            }

            public boolean isLastPage() {
                return lastPage;
            }
        }
    }
}
