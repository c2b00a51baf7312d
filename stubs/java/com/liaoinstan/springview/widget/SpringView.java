// Stand-in for liaoinstan's SpringView (com.liaoinstan.springview, not served here): a pull-to-refresh container for one
// scrolling child. Pull down at the top -> OnFreshListener.onRefresh(), pull up at the end -> onLoadmore();
// onFinishFreshAndLoad() puts it back. Header and footer follow the content (Type.FOLLOW).
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SpringView extends FrameLayout {

    /**
     * The library's Type also has OVERLAP, where the header stays behind the sliding content; here
     * FOLLOW is the only value and setType ignores what it is given.
     */
    public enum Type { FOLLOW }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /** 头部/尾部：getView 给出显示的 View；拉过/退回其高度时 onLimitDes(view, 是否拉过)；刷新开始/结束 onStartAnim/onFinishAnim */
    public interface DragHander {
        /**
         * The library's DragHander also declares drag-limit, maximum and spring heights plus
         * pre-drag and drop-animation callbacks; this stub has these four only and uses each
         * view's own height as the limit.
         */
        View getView(LayoutInflater inflater, ViewGroup viewGroup);

        void onLimitDes(View rootView, boolean overLimit);

        void onStartAnim();

        void onFinishAnim();
    }

    private final int touchSlop;
    private View content, headerView, footerView;
    private DragHander header, footer;
    private OnFreshListener listener;
    private float downY;
    private boolean dragging, pullDown, overLimit, busy;

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    /** 只有 FOLLOW：头尾随内容一起移动 */
    public void setType(Type type) {
    }

    public void setHeader(DragHander header) {
        removeView(headerView);
        this.header = header;
        headerView = addHander(header);
    }

    public void setFooter(DragHander footer) {
        removeView(footerView);
        this.footer = footer;
        footerView = addHander(footer);
    }

    private View addHander(DragHander hander) {
        View v = hander.getView(LayoutInflater.from(getContext()), this);
        if (v.getLayoutParams() == null) {
            v.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(v);
        return v;
    }

    /** 刷新或加载完成，收回头部/尾部 */
    public void onFinishFreshAndLoad() {
        if (!busy) {
            return;
        }
        busy = false;
        (pullDown ? header : footer).onFinishAnim();
        // Jumps back at once, where the library animates the header or footer out of sight.
        scrollTo(0, 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (headerView != null) {
            headerView.layout(0, -headerView.getMeasuredHeight(), right - left, 0);
        }
        if (footerView != null) {
            footerView.layout(0, bottom - top, right - left, bottom - top + footerView.getMeasuredHeight());
        }
    }

    private boolean canPull(float dy) {
        if (listener == null || busy || content == null || Math.abs(dy) < touchSlop) {
            return false;
        }
        pullDown = dy > 0;
        return pullDown ? header != null && !content.canScrollVertically(-1)
                : footer != null && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            dragging = canPull(ev.getY() - downY);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = canPull(dy);
                }
                if (dragging) {
                    drag(dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    release();
                }
                dragging = false;
                break;
        }
        return true;
    }

    // 阻尼：手指移动一半的距离
    private void drag(float dy) {
        View v = pullDown ? headerView : footerView;
        int y = pullDown ? (int) -Math.max(0, dy / 2) : (int) Math.max(0, -dy / 2);
        scrollTo(0, y);
        boolean over = Math.abs(y) >= v.getHeight();
        if (over != overLimit) {
            overLimit = over;
            (pullDown ? header : footer).onLimitDes(v, over);
        }
    }

    private void release() {
        if (!overLimit) {
            scrollTo(0, 0);
            return;
        }
        overLimit = false;
        busy = true;
        if (pullDown) {
            scrollTo(0, -headerView.getHeight());
            header.onStartAnim();
            listener.onRefresh();
        } else {
            scrollTo(0, footerView.getHeight());
            footer.onStartAnim();
            listener.onLoadmore();
        }
    }
}
