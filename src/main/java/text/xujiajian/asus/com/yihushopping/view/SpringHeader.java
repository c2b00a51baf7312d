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
 * 下拉刷新的头部：文字提示，刷新时转圈
 */
public class SpringHeader extends BaseHeader {
    private final Context context;
    private ProgressBar progress;
    private TextView title;

    public SpringHeader(Context context) {
        this.context = context;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        LinearLayout lin = new LinearLayout(context);
        lin.setGravity(Gravity.CENTER);
        int p = (int) (15 * context.getResources().getDisplayMetrics().density);
        lin.setPadding(0, p, 0, p);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(View.GONE);
        title = new TextView(context);
        title.setPadding(p / 2, 0, 0, 0);
        title.setText("下拉刷新");
        lin.addView(progress);
        lin.addView(title);
        return lin;
    }

    @Override
    public void onLimitDes(View rootView, boolean overLimit) {
        title.setText(overLimit ? "松开刷新" : "下拉刷新");
    }

    @Override
    public void onStartAnim() {
        progress.setVisibility(View.VISIBLE);
        title.setText("正在刷新...");
    }

    @Override
    public void onFinishAnim() {
        progress.setVisibility(View.GONE);
        title.setText("下拉刷新");
    }
}
