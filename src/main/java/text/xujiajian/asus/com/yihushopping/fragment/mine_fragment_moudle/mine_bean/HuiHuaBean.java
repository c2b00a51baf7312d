/*
 * Models a conversation response: DataBean holds two head-image strings and a list of
 * MessageListBean entries, each with ids, int flags, a send date, message text and a file string.
 * All values come only from reflection-based mapping and are null or 0 when absent.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean;

import java.util.List;

public class HuiHuaBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String headImage;
        /**
         * headImage and localHeadImg are separate strings. Either can be null on its own.
         */
        private String localHeadImg;
        private List<MessageListBean> messageList;

        public String getHeadImage() {
            return headImage;
        }

        public String getLocalHeadImg() {
            return localHeadImg;
        }

        public List<MessageListBean> getMessageList() {
            return messageList;
        }

        public static class MessageListBean {

            private int id;
            /**
             * isLocal and isMessage are int flags that default to 0 when missing. This class does
             * not define what other values mean.
             */
            private int isLocal;
            /**
             * sendDate is kept as a String, not a number as in the bill beans. Any ordering by
             * date must parse it.
             */
            private String sendDate;
            private int isMessage;
            private String message;
            private String file;

            public int getId() {
                return id;
            }

            public int getIsLocal() {
                return isLocal;
            }

            public String getSendDate() {
                return sendDate;
            }

            public int getIsMessage() {
                return isMessage;
            }

            public String getMessage() {
                return message;
            }

            public String getFile() {
                return file;
            }
        }
    }
}
