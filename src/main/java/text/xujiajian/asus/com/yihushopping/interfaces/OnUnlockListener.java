/*
 * Callback reporting the result of an unlock attempt as a boolean.
 */
package text.xujiajian.asus.com.yihushopping.interfaces;

public interface OnUnlockListener {
    void setUnlock(boolean result);
}
