/*
 * Click callback for a list item or its image, by position.
 */
package text.xujiajian.asus.com.yihushopping.interfaces;

public interface CirTopicOnClick {
    void setOnItemClick(int position);
    void setOnItemImgClick(int position);
}
