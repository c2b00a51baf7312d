/*
 * Holds a parsed response whose data wraps one walletFlowDetail record with detail text, a
 * timeline long, type and source codes, and a price kept as a string.
 */
package text.xujiajian.asus.com.yihushopping.fragment.bean;

public class BEans {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private WalletFlowDetailBean walletFlowDetail;

        public WalletFlowDetailBean getWalletFlowDetail() {
            return walletFlowDetail;
        }

        public static class WalletFlowDetailBean {

            private String detail;
            /**
             * Declared as a long, so values beyond the int range still fit.
             */
            private long timeline;
            private int type;
            /**
             * The price stays a String, so callers must parse it themselves before doing any
             * arithmetic.
             */
            private String price;
            private int source;

            public String getDetail() {
                return detail;
            }

            public long getTimeline() {
                return timeline;
            }

            public int getType() {
                return type;
            }

            public String getPrice() {
                return price;
            }

            public int getSource() {
                return source;
            }
        }
    }
}
