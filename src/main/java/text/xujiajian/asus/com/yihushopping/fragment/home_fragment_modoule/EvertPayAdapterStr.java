/*
 * Binds a list of percentage-ladder rows to a RecyclerView, one row per list entry, each showing a
 * "start~end" range and its percentage. The list is held by reference, so the item count follows
 * whatever the caller's list holds.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean.TianTianPaiBean;

public class EvertPayAdapterStr extends RecyclerView.Adapter<MyYongJinAdapterHOlder>{
    private final Context context;
    private final List<TianTianPaiBean.DataBean.PercentLadderBean> list;

    public EvertPayAdapterStr(Context context, List<TianTianPaiBean.DataBean.PercentLadderBean> list){
        this.context=context;
        this.list=list;

    }
    @Override
    public MyYongJinAdapterHOlder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the row view is inflated without parent layout params, so the root
        // layout attributes in message_yongjin are not applied from a parent.
        View v=View.inflate(context, R.layout.message_yongjin,null);
        return  new MyYongJinAdapterHOlder(v);
    }

    @Override
    public void onBindViewHolder(MyYongJinAdapterHOlder holder, int position) {
        // A node of -1 marks the open-ended top rung. For example, datum 5000 with node -1 shows
        // "5000~本场次无封顶", while node 10000 shows "5000~10000".
        if(list.get(position).getNode()==-1){
            holder.start_tv.setText(list.get(position).getDatum()+"~本场次无封顶");
        }else {
            holder.start_tv.setText(list.get(position).getDatum()+"~"+list.get(position).getNode());
        }

        // The percent is shown with a "%" suffix, so a value of 3 displays as "3%".
        holder.bili.setText(list.get(position).getPercent()+"%");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
