/*
 * Holds a response whose data wraps a user with a user name, an email and a mobile number, all as
 * strings.
 */
package text.xujiajian.asus.com.yihushopping.fragment.bean;

public class Mine_Bean {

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
            private String email;
            /**
             * Keeping the mobile number as a String preserves leading zeros and plus signs, which
             * an int would drop.
             */
            private String mobile;

            public String getUserName() {
                return userName;
            }

            public String getEmail() {
                return email;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
