/*
 * Models a response pairing a BuserBean with a UserBean. The first holds an int isIdentified plus
 * bank card and number strings, and the second holds first, last and user names. All values come
 * from reflection-based mapping and default to null or 0.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean;

public class DailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private BuserBean buser;
        private UserBean user;

        public BuserBean getBuser() {
            return buser;
        }

        public UserBean getUser() {
            return user;
        }

        public static class BuserBean {

            /**
             * isIdentified is an int flag that reads 0 when the source omits it. That default
             * cannot be told apart from an explicit 0.
             */
            private int isIdentified;
            /**
             * bankCardNo and number are kept as Strings, so any leading zeros in the source text
             * are preserved.
             */
            private String bankCardNo;
            private String number;

            public int getIsIdentified() {
                return isIdentified;
            }

            public String getBankCardNo() {
                return bankCardNo;
            }

            public String getNumber() {
                return number;
            }
        }

        public static class UserBean {

            private String firstName;
            private String lastName;
            private String userName;

            public String getFirstName() {
                return firstName;
            }

            public String getLastName() {
                return lastName;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
