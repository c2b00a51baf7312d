/*
 * Holds one bidding snapshot: top-level price, time and count figures plus a list of individual
 * bid records. Unlike the other beans, it has no status-code, message and data wrapper; its fields
 * sit directly on the class. Every method is a plain accessor.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean;

import java.util.List;

@SuppressWarnings("ALL")
public class TianTianPaiChuJia {

    /**
     * An int, as is BidRecordsBean.user_id, so matching the top bidder to a record is a direct ==
     * comparison; an unset value reads as 0.
     */
    private int highestPriceUid;
    private double highestPrice;
    private double currentLadderPrice;
    private int endTime;
    /**
     * Defaults to false; nothing checks it against totalBid or the size of bidRecords, so the
     * three can disagree.
     */
    private boolean isNobodyBid;
    private double userBuryPrice;
    private int totalBid;
    /**
     * Null until set. setBidRecords stores the caller's list reference itself, so later changes to
     * that list show through getBidRecords, and no ordering is imposed on the records.
     */
    private List<BidRecordsBean> bidRecords;

    public int getHighestPriceUid() {
        return highestPriceUid;
    }

    public void setHighestPriceUid(int highestPriceUid) {
        this.highestPriceUid = highestPriceUid;
    }

    public double getHighestPrice() {
        return highestPrice;
    }

    public void setHighestPrice(double highestPrice) {
        this.highestPrice = highestPrice;
    }

    public double getCurrentLadderPrice() {
        return currentLadderPrice;
    }

    public void setCurrentLadderPrice(double currentLadderPrice) {
        this.currentLadderPrice = currentLadderPrice;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public boolean isIsNobodyBid() {
        return isNobodyBid;
    }

    public void setIsNobodyBid(boolean isNobodyBid) {
        this.isNobodyBid = isNobodyBid;
    }

    public double getUserBuryPrice() {
        return userBuryPrice;
    }

    public void setUserBuryPrice(double userBuryPrice) {
        this.userBuryPrice = userBuryPrice;
    }

    public int getTotalBid() {
        return totalBid;
    }

    public void setTotalBid(int totalBid) {
        this.totalBid = totalBid;
    }

    public List<BidRecordsBean> getBidRecords() {
        return bidRecords;
    }

    public void setBidRecords(List<BidRecordsBean> bidRecords) {
        this.bidRecords = bidRecords;
    }

    /**
     * Uses underscore-separated field and accessor names, unlike the camelCase names in the rest
     * of this class.
     */
    public static class BidRecordsBean {

        /**
         * The two time fields here are longs, while endTime on the outer class is an int capped at
         * 2,147,483,647.
         */
        private long last_update_time;
        private int user_id;
        /**
         * An int, while highestPrice and currentLadderPrice are doubles; a cast down to this field
         * truncates, for example (int) 12.9 gives 12.
         */
        private int price;
        private String user_name;
        private int product_id;
        private int id;
        private long bury_time;

        public long getLast_update_time() {
            return last_update_time;
        }

        public void setLast_update_time(long last_update_time) {
            this.last_update_time = last_update_time;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getBury_time() {
            return bury_time;
        }

        public void setBury_time(long bury_time) {
            this.bury_time = bury_time;
        }
    }
}
