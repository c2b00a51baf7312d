/*
 * Shows each commission tier as a row giving its amount range and percent. A node of -1 marks the
 * top tier, which has no upper bound. Whole amounts are shown by cutting off everything from the
 * first '.'.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.bean.SeaAnmonySignBean;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;

public class SeaYongJin extends RecyclerView.Adapter<MyYongJinHolder> {

    private final Context context;
    /**
     * Same list object the caller passed in; getItemCount reads it directly.
     */
    private final List<SeaAnmonySignBean.DataBean.PercentLadderBean> list;

    public SeaYongJin(Context context, List<SeaAnmonySignBean.DataBean.PercentLadderBean> percentLadder) {
        this.context = context;
        list = percentLadder;
    }

    @Override
    public MyYongJinHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.message_yongjin, null);
        MyYongJinHolder myYongJinHolder = new MyYongJinHolder(inflate);
        return myYongJinHolder;
    }

    @Override
    public void onBindViewHolder(MyYongJinHolder myYongJinHolder, int position) {
        // The node is parsed as a double, so "-1", "-1.0" and "-1.00" all select the no-cap text.
        if (Double.parseDouble(list.get(position).getNode())==-1){
            // Expects the amounts to contain a '.'; for example "1000.00" is shown as "1000".
            myYongJinHolder.start_tv.setText(list.get(position).getDatum().substring(0, list.get(position).getDatum().indexOf(".")) + " ~ 本场次无封顶");
        }else {
            myYongJinHolder.start_tv.setText(list.get(position).getDatum().substring(0, list.get(position).getDatum().indexOf(".")) + " ~ " + list.get(position).getNode().substring(0, list.get(position).getNode().indexOf(".")));
        }

        // The percent is formatted by MatchUtils.doubleTrans1 and then has "%" appended.
        myYongJinHolder.bili.setText(MatchUtils.doubleTrans1(list.get(position).getPercent()) + "%");
    }


    @Override
    public int getItemCount() {
        return list.size();
    }
}
