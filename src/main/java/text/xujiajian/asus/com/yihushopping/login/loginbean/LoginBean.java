/*
 * Read-only shape of a login reply: an errno code and a nested user with an id and two key
 * strings. With no setters or constructors, the fields can only be filled reflectively, and
 * anything not filled stays null or 0.
 */
package text.xujiajian.asus.com.yihushopping.login.loginbean;

public class LoginBean {

    private int errno;
    private DataBean data;

    public int getErrno() {
        return errno;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {

            private int id;
            private String apiKey;
            private String securityKey;

            public int getId() {
                return id;
            }

            public String getApiKey() {
                return apiKey;
            }

            public String getSecurityKey() {
                return securityKey;
            }
        }
    }
}
