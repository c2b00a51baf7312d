/*
 * Holds one integer error number from a response; unset reads 0.
 */
package text.xujiajian.asus.com.yihushopping.fragment.bean;

public class TianTianPaiCHujIA {

    private int errno;

    public int getErrno() {
        return errno;
    }
}
