/*
 * Lists commission tiers; each row shows a range from getDatum() to getNode() and the percentage
 * that applies within it.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean.SingleClassBean;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;

public class MyYongJinAdapter extends RecyclerView.Adapter<MyYongJinHolder> {
    private final Context context;
    private final List<SingleClassBean.DataBean.PercentLadderBean> list;

    public MyYongJinAdapter(Context context, List<SingleClassBean.DataBean.PercentLadderBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyYongJinHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = View.inflate(context,R.layout.message_yongjin,null);
        MyYongJinHolder holder  =new MyYongJinHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyYongJinHolder holder, int position) {
        // A node of -1 marks the open-ended top tier, which shows the no-limit label as its upper
        // bound. For example, datum 50000 with node -1 shows the formatted 50000 followed by " ~
        // 无限制".
        if (list.get(position).getNode()==-1){
            holder.start_tv.setText(MatchUtils.comdify(list.get(position).getDatum()+"")+" ~ "+"无限制");
        }else  {
            holder.start_tv.setText(MatchUtils.comdify(list.get(position).getDatum()+"")+" ~ "+MatchUtils.comdify(list.get(position).getNode()+""));
        }

        // The percent passes through MatchUtils.doubleTrans1 before the % sign is added.
        holder.bili.setText(MatchUtils.doubleTrans1(list.get(position).getPercent())+"%");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
