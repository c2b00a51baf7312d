/*
 * A plain ViewPager subclass that also declares its own OnPageChangeListener type for callers.
 */
package text.xujiajian.asus.com.yihushopping.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 主页面和拍卖列表用的ViewPager，页面监听用它自己的 OnPageChangeListener
 */
public class LazyViewPager extends ViewPager {

    /**
     * Adds nothing to ViewPager's interface, so an implementation can be passed wherever
     * ViewPager.OnPageChangeListener is expected.
     */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
