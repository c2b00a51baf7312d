/*
 * Holds a result as plain data objects: an int errno and a String errmsg around a DataBean that
 * carries a matchName and a list of ProductListBean entries. Every class only stores and returns
 * values through get/set pairs, with no validation and no derived fields. Unlike the types in
 * TianTianPaiXiangQing, none of these classes implements Serializable, so instances cannot go
 * through Java serialization as they stand.
 */
package text.xujiajian.asus.com.yihushopping.public_activity.bean;

import java.util.List;

/**
 * No constructor is declared, so the default one leaves errno at 0 and data and errmsg null.
 * Callers should check data for null before reading its list.
 */
public class ZhiBoBean {

    private DataBean data;
    private String errmsg;
    private int errno;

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
     * productList is stored and returned by reference, so edits to the list obtained from
     * getProductList change this object, and a null list stays null.
     */
    public static class DataBean {

        private String matchName;
        private List<ProductListBean> productList;

        public String getMatchName() {
            return matchName;
        }

        public void setMatchName(String matchName) {
            this.matchName = matchName;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        /**
         * One entry of productList. Many fields are typed Object, so they accept any value and
         * need an instanceof check before they are read as numbers or text. userId is Object while
         * winnerUserId is an int, so comparing the two means converting userId first.
         */
        public static class ProductListBean {

            private int id;
            private Object userId;
            private String matchesId;
            private String lotId;
            private Object orderNum;
            private Object ukey;
            private Object imageId;
            private String name;
            private Object descriptionEn;
            private Object descriptionCn;
            private Object size;
            /**
             * lowest, highest, startPrice and hammerPrice are independent doubles. Nothing
             * enforces lowest <= highest or links startPrice to hammerPrice, so lowest 500 with
             * highest 100 is stored as is.
             */
            private double lowest;
            private String unit;
            private double highest;
            private double hammerPrice;
            /**
             * An int rather than a boolean, so any int may be stored. The class gives no meaning
             * to 0, 1 or other values.
             */
            private int isAborted;
            private int status;
            private double startPrice;
            private Object reserve;
            /**
             * Typed as Object here, although ProductBillListBean holds deposit as a double, so
             * values copied between the two need explicit conversion.
             */
            private Object deposit;
            private Object memo;
            private Object lastUpdateTime;
            /**
             * Object here, while UserBillBean keeps createTime as an int, so the two cannot be
             * compared without converting this one.
             */
            private Object createTime;
            private Object weight;
            private String imgUrl;
            /**
             * winnerPrice and winnerUserId are primitives that default to 0.0 and 0, so an unset
             * entry cannot be told apart from one where they really are zero. isWinner is an
             * Object that may be null.
             */
            private double winnerPrice;
            private int winnerUserId;
            private Object isWinner;
            private Object isAllowExit;
            /**
             * Typed as Object with no fixed form, so readers must check its runtime type before
             * using it.
             */
            private Object postageType;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Object getUserId() {
                return userId;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }

            public String getMatchesId() {
                return matchesId;
            }

            public void setMatchesId(String matchesId) {
                this.matchesId = matchesId;
            }

            public String getLotId() {
                return lotId;
            }

            public void setLotId(String lotId) {
                this.lotId = lotId;
            }

            public Object getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(Object orderNum) {
                this.orderNum = orderNum;
            }

            public Object getUkey() {
                return ukey;
            }

            public void setUkey(Object ukey) {
                this.ukey = ukey;
            }

            public Object getImageId() {
                return imageId;
            }

            public void setImageId(Object imageId) {
                this.imageId = imageId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Object getDescriptionEn() {
                return descriptionEn;
            }

            public void setDescriptionEn(Object descriptionEn) {
                this.descriptionEn = descriptionEn;
            }

            public Object getDescriptionCn() {
                return descriptionCn;
            }

            public void setDescriptionCn(Object descriptionCn) {
                this.descriptionCn = descriptionCn;
            }

            public Object getSize() {
                return size;
            }

            public void setSize(Object size) {
                this.size = size;
            }

            public double getLowest() {
                return lowest;
            }

            public void setLowest(double lowest) {
                this.lowest = lowest;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public double getHighest() {
                return highest;
            }

            public void setHighest(double highest) {
                this.highest = highest;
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

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public double getStartPrice() {
                return startPrice;
            }

            public void setStartPrice(double startPrice) {
                this.startPrice = startPrice;
            }

            public Object getReserve() {
                return reserve;
            }

            public void setReserve(Object reserve) {
                this.reserve = reserve;
            }

            public Object getDeposit() {
                return deposit;
            }

            public void setDeposit(Object deposit) {
                this.deposit = deposit;
            }

            public Object getMemo() {
                return memo;
            }

            public void setMemo(Object memo) {
                this.memo = memo;
            }

            public Object getLastUpdateTime() {
                return lastUpdateTime;
            }

            public void setLastUpdateTime(Object lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public Object getWeight() {
                return weight;
            }

            public void setWeight(Object weight) {
                this.weight = weight;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public double getWinnerPrice() {
                return winnerPrice;
            }

            public void setWinnerPrice(double winnerPrice) {
                this.winnerPrice = winnerPrice;
            }

            public int getWinnerUserId() {
                return winnerUserId;
            }

            public void setWinnerUserId(int winnerUserId) {
                this.winnerUserId = winnerUserId;
            }

            public Object getIsWinner() {
                return isWinner;
            }

            public void setIsWinner(Object isWinner) {
                this.isWinner = isWinner;
            }

            public Object getIsAllowExit() {
                return isAllowExit;
            }

            public void setIsAllowExit(Object isAllowExit) {
                this.isAllowExit = isAllowExit;
            }

            public Object getPostageType() {
                return postageType;
            }

            public void setPostageType(Object postageType) {
                this.postageType = postageType;
            }
        }
    }
}
