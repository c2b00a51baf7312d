/*
 * Pager with swipe paging switched off: both touch hooks return false, so touches are left to the
 * child views and the parent.
 */
package text.xujiajian.asus.com.yihushopping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能用手指滑动的ViewPager，只能由按钮 setCurrentItem 切换页面
 */
public class NoSrollViewPager extends LazyViewPager {

    public NoSrollViewPager(Context context) {
        super(context);
    }

    public NoSrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //不拦截，事件交给子View
        return false;
    }

    /**
     * Declining ACTION_DOWN here keeps the rest of that gesture away from this pager.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //不处理滑动
        return false;
    }
}
