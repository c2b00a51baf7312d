package text.xujiajian.asus.com.yihushopping.wxapi;

import com.google.gson.annotations.SerializedName;

/**
 * /wechatpay/appPay 返回的微信支付参数，收银台用它拼 PayReq
 */
public class WxBody {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appId;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so the field is named packageX and this annotation maps the
         * JSON key onto it.
         */
        @SerializedName("package")
        private String packageX;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
