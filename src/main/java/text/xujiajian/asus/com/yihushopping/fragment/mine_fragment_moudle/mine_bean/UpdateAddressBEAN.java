/*
 * Models a response that carries one address id, inside DataBean and then AddressBean. The id
 * reads 0 if mapping never sets it, so a caller cannot tell a missing id from 0.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean;

public class UpdateAddressBEAN {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private AddressBean address;

        public AddressBean getAddress() {
            return address;
        }

        public static class AddressBean {

            private int id;

            public int getId() {
                return id;
            }
        }
    }
}
