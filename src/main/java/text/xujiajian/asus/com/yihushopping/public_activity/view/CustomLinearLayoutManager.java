/*
 * A LinearLayoutManager whose vertical scrolling can be switched off at run time, so an enclosing
 * scroll container takes the gesture instead. Scrolling is on until setScrollEnabled(false) is
 * called.
 */
package text.xujiajian.asus.com.yihushopping.public_activity.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 可以关掉竖直滚动的LinearLayoutManager（筛选列表跟着外层一起滚动）
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {
    private boolean isScrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both must hold. Disabling returns false even for a vertical list, and a horizontal list
        // stays false because the base check fails.
        return isScrollEnabled && super.canScrollVertically();
    }
}
