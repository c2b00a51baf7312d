/*
 * Shows a single row with a size line and a description text. Both strings are fixed at
 * construction, and every bind writes them into the holder's two views.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import text.xujiajian.asus.com.yihushopping.R;

public class DescAdapterFanYiAfter extends RecyclerView.Adapter<DescAdapterFanYiAfterHolder> {
    private final Context context;
    private final String size;
    private final String desc;

    public DescAdapterFanYiAfter(Context context, String size, String desc) {
        this.context = context;
        this.size = size;
        this.desc = desc;
    }

    @Override
    public DescAdapterFanYiAfterHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so layout params declared on the root of the jianjie layout
        // are not applied.
        View v = View.inflate(context, R.layout.jianjie, null);
        DescAdapterFanYiAfterHolder holder = new DescAdapterFanYiAfterHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(DescAdapterFanYiAfterHolder descAdapterFanYiAfterHolder, int i) {
        descAdapterFanYiAfterHolder.chicun.setText("尺寸：" + size);
        descAdapterFanYiAfterHolder.desc.setText(desc);
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the strings hold.
        return 1;
    }
}
