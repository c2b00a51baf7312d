/*
 * Declares an empty class with no fields or methods.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean;

public class SendIng {
}
