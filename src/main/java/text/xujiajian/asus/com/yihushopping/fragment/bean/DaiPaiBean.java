/*
 * Holds only the integer errno field read from a response.
 */
package text.xujiajian.asus.com.yihushopping.fragment.bean;

public class DaiPaiBean {

    private int errno;

    public int getErrno() {
        return errno;
    }
}
