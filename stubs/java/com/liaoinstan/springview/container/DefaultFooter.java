// Stand-in for liaoinstan's SpringView (com.liaoinstan.springview, not served here): the library's plain text footer.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class DefaultFooter extends BaseFooter {
    private final Context context;
    private TextView title;

    public DefaultFooter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        title = new TextView(context);
        int p = (int) (16 * context.getResources().getDisplayMetrics().density);
        title.setPadding(0, p, 0, p);
        title.setGravity(Gravity.CENTER);
        title.setText("上拉加载更多");
        return title;
    }

    @Override
    public void onLimitDes(View rootView, boolean overLimit) {
        title.setText(overLimit ? "松开加载" : "上拉加载更多");
    }

    @Override
    public void onStartAnim() {
        title.setText("正在加载...");
    }

    @Override
    public void onFinishAnim() {
        title.setText("上拉加载更多");
    }
}
