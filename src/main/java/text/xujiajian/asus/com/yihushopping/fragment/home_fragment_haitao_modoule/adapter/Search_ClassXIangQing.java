/*
 * Shows category search results as product cards, each with an image from the product's extra
 * attributes, its title and its starting price. Click and long-click events go to a listener of
 * Classification_Recycle_Adapter's callback type, together with the row's current layout position.
 * The listener must be set before rows are bound, because binding attaches handlers only when a
 * listener exists.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.classification_adapter.Classification_Recycle_Adapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.bean.FenLeiXingQing;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;

public class Search_ClassXIangQing extends RecyclerView.Adapter<Search_ClassXIangQingHolder> {
    private final Context context;
    /**
     * Kept by reference; every bind and count reads it directly.
     */
    private final List<FenLeiXingQing.DataBean.PageProductBean.SolrProsBean> list;
    private Classification_Recycle_Adapter.OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(Classification_Recycle_Adapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public Search_ClassXIangQing(Context context, List<FenLeiXingQing.DataBean.PageProductBean.SolrProsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Search_ClassXIangQingHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = View.inflate(context, R.layout.seaarom_adapteritem, null);
        Search_ClassXIangQingHolder holder = new Search_ClassXIangQingHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Search_ClassXIangQingHolder holder, int position) {
        ImageLoaderUtils.displayImage(context, holder.sea_amoy_iv, list.get(position).getExtAttr().getImage());
        holder.sea_amoy_name.setText(list.get(position).getTitle());
        // A start price of exactly 0 shows the no-reserve label. Any other price shows the unit, a
        // space and the price text as Java prints it, passed through MatchUtils.comdify, e.g. a
        // double 1500 becomes "1500.0" before formatting.
        if (list.get(position).getStartPrice() == 0.0) {
            holder.sea_amoy_qipai.setText("无底价起拍");
        } else {
            holder.sea_amoy_qipai.setText(list.get(position).getUnit() + " " + MatchUtils.comdify(list.get(position).getStartPrice() + ""));
        }
        // Rows bound before setOnItemClickLitener is called get no handlers until they are bound
        // again.
        if (mOnItemClickLitener != null) {
            // 回调点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reading the position at click time keeps it correct after rows are inserted
                    // or moved.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
