/*
 * Models a response whose DataBean wraps a UserBean exposing a user name and a head image URL.
 * Both are filled only by reflection-based mapping and are null when absent.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean;

public class AppBidderMenuBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {

            private String userName;
            private String headImageUrl;

            public String getUserName() {
                return userName;
            }

            public String getHeadImageUrl() {
                return headImageUrl;
            }
        }
    }
}
