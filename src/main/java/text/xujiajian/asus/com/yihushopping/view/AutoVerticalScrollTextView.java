/*
 * A TextSwitcher for a vertically scrolling notice line. Its factory builds one-line grey
 * TextViews ending in an ellipsis. next() installs the slide-up animations, and the caller's
 * following setText() then swaps the views using them.
 */
package text.xujiajian.asus.com.yihushopping.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * 首页公告：一条一条向上滚动的文字。先 next() 设好动画，再 setText() 换成下一条
 */
public class AutoVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private final Animation inUp;
    private final Animation outUp;

    public AutoVerticalScrollTextView(Context context) {
        this(context, null);
    }

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        //新的一条从下面进来，旧的一条从上面出去
        inUp = createAnim(1.0f, 0f);
        outUp = createAnim(0f, -1.0f);
    }

    private Animation createAnim(float fromY, float toY) {
        Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        // Each slide takes 500 ms.
        anim.setDuration(500);
        return anim;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    /** 向上滚到下一条 */
    public void next() {
        // The animations are reassigned only when different, so calling next() before every
        // setText() costs nothing once they are set.
        if (getInAnimation() != inUp) {
            setInAnimation(inUp);
        }
        if (getOutAnimation() != outUp) {
            setOutAnimation(outUp);
        }
    }
}
