/*
 * Lists strings in a RecyclerView, one CheckBox label per row, and shows a check-mark image on the
 * row whose text equals the string saved under the preference key duigou. Click and long-click
 * events go to the listener passed to setOnItemClickLitener. That listener must be set before rows
 * are bound for the handlers to be attached.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter.xiangQing_Adapter;

public class MySearchAdapter extends RecyclerView.Adapter<MySearchHolder>{

    private final Context context;
    private final List<String> list;

    public MySearchAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MySearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.signsearch, null);
        MySearchHolder mySearchHolder = new MySearchHolder(inflate);
        return mySearchHolder;
    }

    /**
     * 数据绑定
     */
    @Override
    public void onBindViewHolder(final MySearchHolder holder, int position) {
        // Rows bound while no listener is set get no click handlers, even if one is set later,
        // until they are bound again.
        if (mOnItemClickLitener != null){
            //单击响应
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the index follows the row's
                    // current place rather than its position at bind time.
                    int pos = holder.getLayoutPosition();
                    //回调接口中的方法
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });

            //长按响应
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    //回调接口中的方法
                    mOnItemClickLitener.onItemLongClick(holder.itemView,pos);
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }
        // 与保存的选中项相同时显示对勾
        if (TextUtils.equals(list.get(position), SharedPreferencesUtils.getString(context,"duigou",null))) {
            holder.duigou.setVisibility(View.VISIBLE);
        }else {
            holder.duigou.setVisibility(View.GONE);
        }
        holder. zhuangtai.setText(list.get(position));
    }

    /**
     * 条目数量
     * @return
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    //点击回调接口
    private xiangQing_Adapter.OnItemClickLitener mOnItemClickLitener;
    /**
     * Takes xiangQing_Adapter's listener type, not the OnItemClickLitener declared below.
     */
    public void setOnItemClickLitener(xiangQing_Adapter.OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    public interface OnItemClickLitener {
        //单击方法
        void onItemClick(View view, int position);
        //长按方法
        void onItemLongClick(View view,int position);
    }

}
