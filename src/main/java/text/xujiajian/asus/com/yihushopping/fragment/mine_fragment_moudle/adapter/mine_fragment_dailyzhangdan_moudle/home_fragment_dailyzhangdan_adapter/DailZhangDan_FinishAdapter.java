/*
 * Shows a list of settled lot bills in a RecyclerView. onCreateViewHolder inflates the
 * paimaihui_yizhifuitem layout and wraps it in a DailZhangDan_FinishHolder. onBindViewHolder fills
 * that holder's six views from the bill at the same position. The list given to the constructor is
 * the only data source and sets the row count.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle.home_fragment_dailyzhangdan_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle.bean.PaiMaiFinishBean;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle.home_fragment_dailyzhangdan_holder.DailZhangDan_FinishHolder;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;

public class DailZhangDan_FinishAdapter extends RecyclerView.Adapter<DailZhangDan_FinishHolder> {

    private final Context context;
    /**
     * The adapter keeps the caller's reference rather than a copy. getItemCount calls size on it,
     * so it must not be null, and the caller must notify the adapter after changing it.
     */
    private final List<PaiMaiFinishBean.DataBean.ProductBillListBean> list;

    public DailZhangDan_FinishAdapter(Context contants, List<PaiMaiFinishBean.DataBean.ProductBillListBean> list) {

        this.context = contants;
        this.list = list;
    }

    @Override
    public DailZhangDan_FinishHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.paimaihui_yizhifuitem, null);
        DailZhangDan_FinishHolder holder = new DailZhangDan_FinishHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(DailZhangDan_FinishHolder holder, int position) {
        // Labels are built by string concatenation. A lot id of 12 shows as "LOT  12" with two
        // spaces, and a null name on the next line shows the text "null".
        holder.lot.setText("LOT  "+list.get(position).getLotId());
        ImageLoaderUtils.displayImage(context,holder.zhifu_iv,list.get(position).getImgPath());
        holder.paipin_name.setText(""+list.get(position).getName());
        // Hammer price, commission and deal price each become a string with "" + value before
        // MatchUtils.comdify formats them. The unit goes in front of the formatted amount.
        holder.hommer_tv.setText("落槌价:   "+list.get(position).getUnit()+" "+MatchUtils.comdify(""+list.get(position).getHammerPrice()));
        holder.yonghjin.setText("佣金:  "+list.get(position).getUnit()+" "+MatchUtils.comdify(""+list.get(position).getCommission())+"(" + list.get(position).getPercent() + ")");
        // Here the unit sits between the label and the colon. For example, unit RMB gives 成交价RMB:
        // followed by the formatted price.
        holder.chengjiao.setText("成交价"+list.get(position).getUnit()+":"+MatchUtils.comdify(""+list.get(position).getDealPrice()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
