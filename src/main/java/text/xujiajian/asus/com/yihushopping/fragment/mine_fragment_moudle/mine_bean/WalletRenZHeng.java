/*
 * Holds a single int error number, which stays 0 until other code writes it.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean;

public class WalletRenZHeng {
    private int errno;

    public int getErrno() {
        return errno;
    }
}
