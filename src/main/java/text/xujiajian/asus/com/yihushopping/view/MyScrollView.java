/*
 * A ScrollView that reports each new vertical scroll offset to a single listener.
 */
package text.xujiajian.asus.com.yihushopping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 能把滚动距离告诉外面的ScrollView（首页标题栏随滚动变色）
 */
public class MyScrollView extends ScrollView {
    private OnScrollListener onScrollListener;

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // t is the new vertical offset in pixels. The old values are not passed on.
            onScrollListener.onScroll(t);
        }
    }
}
