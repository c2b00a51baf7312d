/*
 * A GradientView that plays the same cross-fade but does not take taps as clicks.
 */
package text.xujiajian.asus.com.yihushopping.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 登录页背景：和 GradientView 一样的渐变轮播，不响应点击
 */
public class GradientView2 extends GradientView {

    public GradientView2(Context context) {
        this(context, null);
    }

    public GradientView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Called after the parent constructor's setOnClickListener, which makes the view
        // clickable, so this turns it back off.
        setClickable(false);
    }
}
