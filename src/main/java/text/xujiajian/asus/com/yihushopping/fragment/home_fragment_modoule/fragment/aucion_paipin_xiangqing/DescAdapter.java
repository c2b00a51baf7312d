/*
 * Adapter that always shows exactly one row from the jianjie layout. That row shows a size line
 * and a description, taken from the strings given to the constructor.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import text.xujiajian.asus.com.yihushopping.R;

public class DescAdapter extends RecyclerView.Adapter<DescHolder> {
    private final Context context;
    private final String size;
    private final String desc;

    public DescAdapter(Context context, String size, String desc) {
        this.context = context;
        this.size = size;
        this.desc = desc;
    }

    @Override
    public DescHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = View.inflate(context, R.layout.jianjie, null);
        return new DescHolder(v);
    }

    @Override
    public void onBindViewHolder(DescHolder holder, int position) {
        // The size is prefixed with the "尺寸：" label. A null size is shown as "尺寸：null" through
        // string concatenation.
        holder.chicun.setText("尺寸："+size);
        holder.desc.setText(desc);
    }

    @Override
    public int getItemCount() {
        // Fixed at one, so onBindViewHolder only ever receives position 0.
        return 1;
    }
}
