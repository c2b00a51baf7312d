// Stand-in for liaoinstan's SpringView (com.liaoinstan.springview, not served here): the library's plain text header (and, with other texts, footer).
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class DefaultHeader extends BaseHeader {
    private final Context context;
    private final String pull, release, loading;
    private TextView title;

    public DefaultHeader(Context context) {
        this(context, "下拉刷新", "松开刷新", "正在刷新...");
    }

    DefaultHeader(Context context, String pull, String release, String loading) {
        this.context = context;
        this.pull = pull;
        this.release = release;
        this.loading = loading;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        title = new TextView(context);
        int p = (int) (16 * context.getResources().getDisplayMetrics().density);
        title.setPadding(0, p, 0, p);
        title.setGravity(Gravity.CENTER);
        title.setText(pull);
        return title;
    }

    @Override
    public void onLimitDes(View rootView, boolean overLimit) {
        title.setText(overLimit ? release : pull);
    }

    @Override
    public void onStartAnim() {
        title.setText(loading);
    }

    @Override
    public void onFinishAnim() {
        title.setText(pull);
    }
}
