/*
 * Shows a list of strings as rows and reports row clicks and long clicks to one optional listener.
 * onCreateViewHolder inflates each row, and onBindViewHolder puts the string at that position into
 * the holder's text view and attaches click handlers. getItemCount sizes the list from the same
 * list. The listener has to be set before rows are bound, because handlers are attached only
 * during binding.
 */
package text.xujiajian.asus.com.yihushopping.public_activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.public_activity.holder.PublicLeiXing_RecycleHolder;

/**
 * 搜索类型（拍品、拍卖会、拍卖商）下拉框的适配器
 */
public class PublicLeiXing_RecycleAdapter extends RecyclerView.Adapter<PublicLeiXing_RecycleHolder> {
    private final Context context;
    /**
     * Held by reference, so changes made to the list elsewhere need an adapter notify call before
     * they show.
     */
    private final List<String> list;

    public PublicLeiXing_RecycleAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public PublicLeiXing_RecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.public_search_pop_leixing_item, null);
        return new PublicLeiXing_RecycleHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final PublicLeiXing_RecycleHolder holder, int position) {
        holder.public_search_pop_recycle_tv.setText(list.get(position));
        // If no listener is set at bind time, the row gets no click handlers.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time instead of capturing position, so
                    // the index stays correct after rows move.
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickLitener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                    // Returning true consumes the long press, so a normal click is not also
                    // delivered for it.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //RecycleView 的Item点击事件
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        //单击
        void onItemClick(View view, int position);

        //长按
        void onItemLongClick(View view, int position);
    }

    /**
     * Replaces any earlier listener; rows already bound with handlers call through this field, so
     * they reach the new listener.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
