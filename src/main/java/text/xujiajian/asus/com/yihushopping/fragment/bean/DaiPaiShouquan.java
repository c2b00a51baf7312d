/*
 * Carries just an integer errno taken from a response.
 */
package text.xujiajian.asus.com.yihushopping.fragment.bean;

public class DaiPaiShouquan {

    private int errno;

    public int getErrno() {
        return errno;
    }
}
