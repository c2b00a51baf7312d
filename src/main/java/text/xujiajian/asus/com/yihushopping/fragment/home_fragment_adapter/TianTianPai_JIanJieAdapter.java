/*
 * Shows a product's size and description as a single recycler row, using the two strings given to
 * the constructor rather than anything read by position.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean.TianTianPaiPaiPin;

public class TianTianPai_JIanJieAdapter extends RecyclerView.Adapter<TianTianPai_JIanJieHolder> {
    private final Context context;
    private final List<TianTianPaiPaiPin.DataBean.ProductsPageBean.ProductListBean> list;
    private final String size;
    private final String desc;

    public TianTianPai_JIanJieAdapter(Context context, List<TianTianPaiPaiPin.DataBean.ProductsPageBean.ProductListBean> list, String size, String desc) {
        this.size = size;
        this.desc = desc;
        this.context = context;
        this.list = list;
    }

    @Override
    public TianTianPai_JIanJieHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = View.inflate(context, R.layout.jianjie, null);
        return new TianTianPai_JIanJieHolder(v);
    }

    @Override
    public void onBindViewHolder(TianTianPai_JIanJieHolder holder, int position) {
        // The text comes only from the constructor arguments, so every bind shows the same values;
        // a null size is printed as "尺寸：null" by string concatenation.
        holder.chicun.setText("尺寸：" + size);
        holder.desc.setText(desc);
    }

    @Override
    public int getItemCount() {
        // Fixed at one row, even when the product list is empty.
        return 1;
    }
}
