/*
 * A ViewPager that, unless given an exact height, measures every child and uses the tallest as its
 * own height.
 */
package text.xujiajian.asus.com.yihushopping.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 高度按最高的页面测量的ViewPager（wrap_content 可用，放在ScrollView里）
 */
public class MyMuserViewPager extends ViewPager {

    public MyMuserViewPager(Context context) {
        super(context);
    }

    public MyMuserViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height from the parent is kept. The scan runs only for wrap_content or similar
        // specs.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // UNSPECIFIED height lets each child report its natural height.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // Example: pages of 200 and 350 px give a pager 350 px tall.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
