/*
 * Lists option strings and marks the one equal to the value stored under the paimaihuilist
 * preference key, forwarding row clicks and long clicks to an optional listener. The row count is
 * fixed at four, independent of the list. Binding guards against a null or empty list, so the list
 * must hold at least four strings or none.
 */
package text.xujiajian.asus.com.yihushopping.public_activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.public_activity.holder.Public_search_paimaishang_recycleHolder;

public class Public_search_paimaishang_recycleAadapter extends  RecyclerView.Adapter<Public_search_paimaishang_recycleHolder>{
    private final List<String> list;
    private final Context context;

    public Public_search_paimaishang_recycleAadapter(Context context, List<String> list) {
            this.list=list;
            this.context=context;
    }

    @Override
    public Public_search_paimaishang_recycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.public_search_paimaishang_recycleitem, null);

        Public_search_paimaishang_recycleHolder holder=new Public_search_paimaishang_recycleHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Public_search_paimaishang_recycleHolder holder, final int position) {
        // Logs the stored value on every bind, with an empty tag.
        Log.i("", "paimaihuilist: "+SharedPreferencesUtils.getString(context, "paimaihuilist", null));

        if(SharedPreferencesUtils.getString(context,"paimaihuilist",null)!=null){
            // When the list is null or empty the row is left unbound, keeping whatever text and
            // check state the layout or a recycled holder already has.
            if(list!=null&&list.size()>0){
                // For example, a stored value equal to entry 0 shows the mark on row 0 and hides
                // it on rows 1 to 3.
                if (SharedPreferencesUtils.getString(context,"paimaihuilist",null).equals(list.get(position))){
                    holder.duigou.setVisibility(View.VISIBLE);
                }else {
                    holder.duigou.setVisibility(View.GONE);
                }
                holder.public_search_paimaishang_pop_recycle_tv.setText(list.get(position));

            }
        }else if(list!=null&&list.size()>0){
            holder.duigou.setVisibility(View.GONE);
            holder.public_search_paimaishang_pop_recycle_tv.setText(list.get(position));
        }


        // The listener must be set before binding, since this is the only place the row listeners
        // are attached.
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
        // Fixed at four, so the recycler asks for rows 0 to 3 whatever the list size; entries past
        // the fourth are never shown.
        return  4;
    }


    //RecycleView 的Item点击事件
    private OnItemClickLitener mOnItemClickLitener;

    //点击的接口
    public interface OnItemClickLitener {
        //单击
        void onItemClick(View view, int position);

        //长按
        void onItemLongClick(View view, int position);
    }

    //点击长按的添加
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
