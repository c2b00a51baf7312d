/*
 * Builds the pull indicator as a centred row of a small spinner and a prompt, then changes its
 * text as the container reports progress. getView has to run before any callback, because it
 * creates the progress and title fields the callbacks touch. onLimitDes swaps between the pull and
 * release prompts, onStartAnim shows the spinner with the loading text, and onFinishAnim hides the
 * spinner and restores the pull prompt.
 */
package text.xujiajian.asus.com.yihushopping.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.liaoinstan.springview.container.BaseHeader;

/**
 * 下拉刷新的头部：文字提示，刷新时转圈（上拉加载的尾部换一组文字）
 */
public class SpringHeader extends BaseHeader {
    private final Context context;
    private final String pull, release, loading;
    private ProgressBar progress;
    private TextView title;

    public SpringHeader(Context context) {
        this(context, "下拉刷新", "松开刷新", "正在刷新...");
    }

    /**
     * Package-private, so only classes in this package, such as the footer, can choose other
     * prompts.
     */
    SpringHeader(Context context, String pull, String release, String loading) {
        this.context = context;
        this.pull = pull;
        this.release = release;
        this.loading = loading;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        LinearLayout lin = new LinearLayout(context);
        lin.setGravity(Gravity.CENTER);
        // This is 15dp in pixels: at density 2.0, p is 30, giving 30px above and below and 15px
        // between spinner and text.
        int p = (int) (15 * context.getResources().getDisplayMetrics().density);
        lin.setPadding(0, p, 0, p);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(View.GONE);
        title = new TextView(context);
        title.setPadding(p / 2, 0, 0, 0);
        title.setText(pull);
        lin.addView(progress);
        lin.addView(title);
        return lin;
    }

    @Override
    public void onLimitDes(View rootView, boolean overLimit) {
        title.setText(overLimit ? release : pull);
    }

    @Override
    public void onStartAnim() {
        progress.setVisibility(View.VISIBLE);
        title.setText(loading);
    }

    @Override
    public void onFinishAnim() {
        progress.setVisibility(View.GONE);
        title.setText(pull);
    }
}
