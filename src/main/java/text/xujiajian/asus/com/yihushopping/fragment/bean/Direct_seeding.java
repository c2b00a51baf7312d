/*
 * Holds one snapshot of bidding state as plain mutable fields: three double prices, several int
 * ids and codes such as bidStatus, isLogin and isUserAuth, and three nested records. BeforeProBean
 * groups a product id with a card number, hammer price, aborted code and acquiring user id.
 * BidderVoBean groups limit, surplus and use-limit amounts with status codes and a winning user
 * id. MessageBean is one entry of the message list. Each getter and setter reads or replaces its
 * own field with no validation, copying or derived value, so until a setter runs, numbers read as
 * 0 and references as null.
 */
package text.xujiajian.asus.com.yihushopping.fragment.bean;

import java.util.List;

public class Direct_seeding {

    /**
     * alarm, bidStatus, isLogin and isUserAuth are ints rather than booleans, and this class
     * accepts any int value for them.
     */
    private int alarm;
    private BeforeProBean beforePro;
    private int bidStatus;
    private BidderVoBean bidderVo;
    private int currentUserId;
    private int isLogin;
    private int isUserAuth;
    /**
     * The three prices are stored exactly as set, and no relation between jumpPrice, nextPrice and
     * nowPrice is enforced, so a caller changing one must set the others itself.
     */
    private double jumpPrice;
    private double nextPrice;
    private double nowPrice;
    private int presentProId;
    private int speed;
    private int userRoleId;
    /**
     * Stays null until setMessage runs, and the setter keeps the caller's list reference, so later
     * changes to that list show through getMessage.
     */
    private List<MessageBean> message;

    public int getAlarm() {
        return alarm;
    }

    public void setAlarm(int alarm) {
        this.alarm = alarm;
    }

    /**
     * Returns the nested object itself, so calling its setters also changes this snapshot.
     */
    public BeforeProBean getBeforePro() {
        return beforePro;
    }

    public void setBeforePro(BeforeProBean beforePro) {
        this.beforePro = beforePro;
    }

    public int getBidStatus() {
        return bidStatus;
    }

    public void setBidStatus(int bidStatus) {
        this.bidStatus = bidStatus;
    }

    public BidderVoBean getBidderVo() {
        return bidderVo;
    }

    public void setBidderVo(BidderVoBean bidderVo) {
        this.bidderVo = bidderVo;
    }

    public int getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(int currentUserId) {
        this.currentUserId = currentUserId;
    }

    public int getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public int getIsUserAuth() {
        return isUserAuth;
    }

    public void setIsUserAuth(int isUserAuth) {
        this.isUserAuth = isUserAuth;
    }

    public double getJumpPrice() {
        return jumpPrice;
    }

    public void setJumpPrice(double jumpPrice) {
        this.jumpPrice = jumpPrice;
    }

    public double getNextPrice() {
        return nextPrice;
    }

    public void setNextPrice(double nextPrice) {
        this.nextPrice = nextPrice;
    }

    public double getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(double nowPrice) {
        this.nowPrice = nowPrice;
    }

    public int getPresentProId() {
        return presentProId;
    }

    public void setPresentProId(int presentProId) {
        this.presentProId = presentProId;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getUserRoleId() {
        return userRoleId;
    }

    public void setUserRoleId(int userRoleId) {
        this.userRoleId = userRoleId;
    }

    /**
     * Returns the stored list, not a copy, and it may be null, so check it before iterating.
     */
    public List<MessageBean> getMessage() {
        return message;
    }

    public void setMessage(List<MessageBean> message) {
        this.message = message;
    }

    /**
     * Static, so it can be built without an outer Direct_seeding and attached with setBeforePro.
     */
    public static class BeforeProBean {

        private int acquireUserId;
        /**
         * cardNo and productId also appear in MessageBean with the same int types, but the two
         * classes neither share nor sync them.
         */
        private int cardNo;
        private double hammerPrice;
        private int isAborted;
        private int productId;

        public int getAcquireUserId() {
            return acquireUserId;
        }

        public void setAcquireUserId(int acquireUserId) {
            this.acquireUserId = acquireUserId;
        }

        public int getCardNo() {
            return cardNo;
        }

        public void setCardNo(int cardNo) {
            this.cardNo = cardNo;
        }

        public double getHammerPrice() {
            return hammerPrice;
        }

        public void setHammerPrice(double hammerPrice) {
            this.hammerPrice = hammerPrice;
        }

        public int getIsAborted() {
            return isAborted;
        }

        public void setIsAborted(int isAborted) {
            this.isAborted = isAborted;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }
    }

    public static class BidderVoBean {

        /**
         * The three amounts are doubles and the two status fields are int codes, and none is
         * checked against another.
         */
        private double limitPrice;
        private int noLimitStatus;
        private int status;
        private double surplusPrice;
        private double useLimit;
        private int winUserId;

        public double getLimitPrice() {
            return limitPrice;
        }

        public void setLimitPrice(double limitPrice) {
            this.limitPrice = limitPrice;
        }

        public int getNoLimitStatus() {
            return noLimitStatus;
        }

        public void setNoLimitStatus(int noLimitStatus) {
            this.noLimitStatus = noLimitStatus;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public double getSurplusPrice() {
            return surplusPrice;
        }

        public void setSurplusPrice(double surplusPrice) {
            this.surplusPrice = surplusPrice;
        }

        public double getUseLimit() {
            return useLimit;
        }

        public void setUseLimit(double useLimit) {
            this.useLimit = useLimit;
        }

        public int getWinUserId() {
            return winUserId;
        }

        public void setWinUserId(int winUserId) {
            this.winUserId = winUserId;
        }
    }

    /**
     * Its own message field is a String, while the outer getMessage returns a List of these
     * entries, so the two getters of the same name return different types.
     */
    public static class MessageBean {

        private int bidUserId;
        private int cardNo;
        private int id;
        /**
         * The only long in this file, so it can hold values beyond 2147483647, which the int ids
         * here cannot.
         */
        private long lastUpdateTime;
        private int matchesId;
        private String message;
        private int productId;
        private int type;

        public int getBidUserId() {
            return bidUserId;
        }

        public void setBidUserId(int bidUserId) {
            this.bidUserId = bidUserId;
        }

        public int getCardNo() {
            return cardNo;
        }

        public void setCardNo(int cardNo) {
            this.cardNo = cardNo;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public int getMatchesId() {
            return matchesId;
        }

        public void setMatchesId(int matchesId) {
            this.matchesId = matchesId;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
