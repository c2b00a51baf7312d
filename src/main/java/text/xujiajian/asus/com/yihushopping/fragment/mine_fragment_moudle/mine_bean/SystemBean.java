/*
 * Models a system-message response whose DataBean wraps one list of entries. Each entry has a head
 * image, send date and message, all Strings filled by reflection-based mapping and null when
 * absent.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean;

import java.util.List;

public class SystemBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the source has no list. The getter returns the stored reference itself.
         */
        private List<SystemListBean> systemList;

        public List<SystemListBean> getSystemList() {
            return systemList;
        }

        public static class SystemListBean {

            private String headImage;
            private String sendDate;
            private String message;

            public String getHeadImage() {
                return headImage;
            }

            public String getSendDate() {
                return sendDate;
            }

            public String getMessage() {
                return message;
            }
        }
    }
}
