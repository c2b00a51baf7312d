/*
 * A GridView that measures tall enough to show every row, so it works inside a scrolling parent.
 */
package text.xujiajian.asus.com.yihushopping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 显示全部条目的GridView（放在ScrollView里不会只显示一行）
 */
public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so MAX_VALUE >> 2 is the largest size
        // that fits. AT_MOST then lets the grid take the full height of its rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
