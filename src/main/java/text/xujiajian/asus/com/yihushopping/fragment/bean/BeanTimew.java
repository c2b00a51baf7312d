/*
 * Declares an empty class with no fields or methods.
 */
package text.xujiajian.asus.com.yihushopping.fragment.bean;

public class BeanTimew {
}
