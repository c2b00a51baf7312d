/*
 * A FrameLayout that stacks images and cross-fades between them on a timer. setImageViews() shows
 * the first image and hides the rest. A Runnable then fades the current image out and the next one
 * in every DELAY ms, for FADE ms each. The timer stops when the view is detached and restarts on
 * attach. A tap reports the current index.
 */
package text.xujiajian.asus.com.yihushopping.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

/**
 * 渐变轮播：几张图叠在一起，每隔 DELAY 毫秒当前图淡出、下一张淡入；点击时回调当前是第几张
 */
public class GradientView extends FrameLayout implements View.OnClickListener {
    private static final int DELAY = 3000;
    private static final int FADE = 1000;
    /**
     * Created on the thread that builds the view, normally the main thread. The fade steps run
     * there.
     */
    private final Handler handler = new Handler();
    private List<ImageView> imageViews;
    /**
     * Index of the visible image, shared by the fade Runnable and onClick().
     */
    private int position;
    private onClickListner listner;

    public interface onClickListner {
        void setonClick(int position);
    }

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            imageViews.get(position).animate().alpha(0f).setDuration(FADE);
            // Wraps around. Example: with 3 images, position 2 becomes 0.
            position = (position + 1) % imageViews.size();
            imageViews.get(position).animate().alpha(1f).setDuration(FADE);
            // Posts itself again, so the cycle continues until the callbacks are removed.
            handler.postDelayed(this, DELAY);
        }
    };

    public GradientView(Context context) {
        this(context, null);
    }

    public GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setImageViews(List<ImageView> imageViews) {
        // Cancels any running cycle before the list is replaced, so the old Runnable cannot index
        // into the new list.
        handler.removeCallbacks(next);
        removeAllViews();
        this.imageViews = imageViews;
        position = 0;
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView img = imageViews.get(i);
            // Only the first image starts visible, matching position 0.
            img.setAlpha(i == 0 ? 1f : 0f);
            addView(img, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        start();
    }

    public void setListner(onClickListner listner) {
        this.listner = listner;
    }

    private void start() {
        handler.removeCallbacks(next);
        // One image or none never schedules a fade.
        if (imageViews != null && imageViews.size() > 1) {
            handler.postDelayed(next, DELAY);
        }
    }

    @Override
    public void onClick(View v) {
        if (listner != null && imageViews != null && imageViews.size() > 0) {
            listner.setonClick(position);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the callback on detach stops the Handler from running the fade after the view
        // leaves the window.
        handler.removeCallbacks(next);
    }
}
