/*
 * Models a message-list response: DataBean holds MessageListBean entries, each with a receiver id,
 * match id, unread count, sender details, a send date and a source string. Values come only from
 * reflection-based mapping. Missing ones are null or 0.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean;

import java.util.List;

public class StationBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<MessageListBean> messageList;

        public List<MessageListBean> getMessageList() {
            return messageList;
        }

        public static class MessageListBean {

            /**
             * receiveId is an int, while matchId is a String. Callers must not mix the two types
             * when passing ids on.
             */
            private int receiveId;
            private String matchId;
            /**
             * unReadCnt reads 0 both for a real zero and for a missing field.
             */
            private int unReadCnt;
            private String headImage;
            private String senderName;
            private String sendDate;
            private String source;

            public int getReceiveId() {
                return receiveId;
            }

            public String getMatchId() {
                return matchId;
            }

            public int getUnReadCnt() {
                return unReadCnt;
            }

            public String getHeadImage() {
                return headImage;
            }

            public String getSenderName() {
                return senderName;
            }

            public String getSendDate() {
                return sendDate;
            }

            public String getSource() {
                return source;
            }
        }
    }
}
