/*
 * Lists option strings and shows a check view on the entry matching the choice saved in
 * SharedPreferences for the category named by tv. The text of tv picks which preference key is
 * compared, so one adapter serves three categories. Clicks go to an optional listener that decides
 * what to save. After saving, the caller must refresh the adapter for the mark to move, because
 * the comparison happens only during binding.
 */
package text.xujiajian.asus.com.yihushopping.public_activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.public_activity.holder.Public_search_paimaihui_recycleHolder;

public class Public_search_paimaihui_recycleAadapter extends RecyclerView.Adapter<Public_search_paimaihui_recycleHolder> {
    private final Context context;
    private final List<String> list;
    /**
     * Read on every bind rather than once, so changing its text and then refreshing switches the
     * category being matched.
     */
    private final TextView tv;

    public Public_search_paimaihui_recycleAadapter(Context context, List<String> list, TextView tv) {
        this.context = context;
        this.list = list;
        this.tv = tv;
    }

    @Override
    public Public_search_paimaihui_recycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.public_search_paimaishang_recycleitem, null);
        Public_search_paimaihui_recycleHolder holder = new Public_search_paimaihui_recycleHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Public_search_paimaihui_recycleHolder holder, final int position) {
        holder.public_search_paimaishang_pop_recycle_tv.setText(list.get(position).toString());
        // Hidden first so the mark stays off when no preference is stored or tv shows none of the
        // three category names.
        holder.duigou.setVisibility(View.GONE);
        //获取默认创建的类型
        if (tv.getText().toString().equals("拍卖商")) {//拍卖商
            // For example, with tv showing 拍卖商 and the key paimaishang holding the same string as
            // row 2, only row 2 shows the mark.
            if (SharedPreferencesUtils.getString(context, "paimaishang", null) != null) {
                if (SharedPreferencesUtils.getString(context, "paimaishang", null).equals(list.get(position))) {
                    holder.duigou.setVisibility(View.VISIBLE);
                } else {
                    holder.duigou.setVisibility(View.GONE);
                }
            }
        } else if (tv.getText().toString().equals("拍品")) {//拍品
            if (SharedPreferencesUtils.getString(context, "search_type", null) != null) {
                if (SharedPreferencesUtils.getString(context, "search_type", null).equals(list.get(position))) {
                    holder.duigou.setVisibility(View.VISIBLE);
                } else {
                    holder.duigou.setVisibility(View.GONE);
                }
            }
        } else if (tv.getText().toString().equals("拍卖会")) {//拍卖会
            if (SharedPreferencesUtils.getString(context, "paimaihuilist", null) != null) {
                if (SharedPreferencesUtils.getString(context, "paimaihuilist", null).equals(list.get(position))) {
                    holder.duigou.setVisibility(View.VISIBLE);
                } else {
                    holder.duigou.setVisibility(View.GONE);
                }
            }
        }


        // Listeners are attached only if one was set before binding; the position comes from
        // getLayoutPosition when the click happens.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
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
    private Public_search_paipin_recycleAadapter.OnItemClickLitener mOnItemClickLitener;

    //点击的接口
    public interface OnItemClickLitener {
        //单击
        void onItemClick(View view, int position);

        //长按
        void onItemLongClick(View view, int position);
    }

    //点击长按的添加
    public void setOnItemClickLitener(Public_search_paipin_recycleAadapter.OnItemClickLitener mOnItemClickLitener) {
        // The parameter type is the listener interface nested in
        // Public_search_paipin_recycleAadapter, so callers implement that interface rather than
        // the one declared here.
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
