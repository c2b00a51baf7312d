/*
 * Binds each commission-ladder entry into a row showing where its range starts, its upper bound
 * and its percentage.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean.TianTianPaiBean;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;

public class EveryPayYongJIn extends RecyclerView.Adapter<EveryPayYongJInHolder> {
    private final Context context;
    private final List<TianTianPaiBean.DataBean.PercentLadderBean> list;

    public EveryPayYongJIn(Context context, List<TianTianPaiBean.DataBean.PercentLadderBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public EveryPayYongJInHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row's XML layout params are not resolved against the
        // RecyclerView.
        View inflate = View.inflate(context, R.layout.message_yongjin, null);
        EveryPayYongJInHolder holder = new EveryPayYongJInHolder(inflate);

        return holder;
    }

    @Override
    public void onBindViewHolder(EveryPayYongJInHolder holder, int position) {


        // A node of -1 means the range has no upper limit, so the row prints 无限制 instead. Datum is
        // cut at its first '.', so "1000.00" with node 5000 shows "1000 ~ 5000". Datum must
        // contain a '.', because indexOf otherwise returns -1 and substring(0, -1) throws.
        if(list.get(position).getNode()==-1){
            holder.start_tv.setText(list.get(position).getDatum().substring(0,list.get(position).getDatum().indexOf("."))+" ~ "+"无限制");
        }else {
            holder.start_tv.setText(list.get(position).getDatum().substring(0,list.get(position).getDatum().indexOf("."))+" ~ "+list.get(position).getNode());
        }
        // The percent is formatted by MatchUtils.doubleTrans1, then a literal percent sign is
        // appended.
        holder.bili.setText(MatchUtils.doubleTrans1(list.get(position).getPercent())+"%");

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
