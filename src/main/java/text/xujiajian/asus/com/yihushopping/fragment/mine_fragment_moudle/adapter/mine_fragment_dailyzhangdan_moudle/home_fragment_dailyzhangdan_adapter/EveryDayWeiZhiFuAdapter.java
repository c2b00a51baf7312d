/*
 * Shows bill rows that carry a payment-status label. Every row inflates weizhifu_zhangdan_adapter
 * and is wrapped in EveryDayWeiZhiFuHolder. On bind, the adapter copies the image, lot id, name
 * and status text from the bill at that position. It also sets three amounts, each formatted by
 * MatchUtils.comdify and prefixed with the unit. The row count is the size of the constructor's
 * list.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle.home_fragment_dailyzhangdan_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.bean.ZhangDanTianTianPai;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle.home_fragment_dailyzhangdan_holder.EveryDayWeiZhiFuHolder;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;

public class EveryDayWeiZhiFuAdapter extends RecyclerView.Adapter<EveryDayWeiZhiFuHolder> {

    private final Context context;
    /**
     * Held by reference and read directly by every bind and by getItemCount, so it must be
     * non-null and kept in step with adapter notifications.
     */
    private final List<ZhangDanTianTianPai.DataBean.ProductBillListBean> list;

    public EveryDayWeiZhiFuAdapter(Context context, List<ZhangDanTianTianPai.DataBean.ProductBillListBean> list) {

        this.context = context;
        this.list = list;

    }

    @Override
    public EveryDayWeiZhiFuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.weizhifu_zhangdan_adapter, null);
        EveryDayWeiZhiFuHolder holder = new EveryDayWeiZhiFuHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(EveryDayWeiZhiFuHolder holder, int position) {

        ImageLoaderUtils.displayImage(context,holder.paimaishang_iv, list.get(position).getImgPath());
        holder.lot_num.setText(list.get(position).getLotId());
        // "" + name turns a null name into the visible text "null" instead of passing null to
        // setText.
        holder.paipin_name.setText(""+list.get(position).getName());
        //状态 1=买家未付款,2=已买家线上支付,3=已买家线下支付,4=拍卖商扣款,5=已退货
        if (list.get(position).getPayStatus() == 1) {
            // Pay status codes 1 to 5 each pick one fixed label. Any other code matches no branch,
            // so the status text stays as it was, which in a recycled holder is an earlier row's
            // text.
            holder.statue.setText("买家未付款");
        } else if (list.get(position).getPayStatus() == 2) {
            holder.statue.setText("已线上支付");
        } else if (list.get(position).getPayStatus() == 3) {
            holder.statue.setText("已线下支付");
        } else if (list.get(position).getPayStatus() == 4) {
            holder.statue.setText("拍卖商扣款");
        } else if (list.get(position).getPayStatus() == 5) {
            holder.statue.setText("已退货");
        }

        // Each amount becomes a string with "" + value, goes through MatchUtils.comdify, and is
        // shown after the unit and one space. The three lines differ only in which amount goes
        // into which view.
        holder.luochuijia.setText(list.get(position).getUnit()+" "+ MatchUtils.comdify(""+list.get(position).getHammerPrice()));
        holder.yongjin.setText(list.get(position).getUnit()+" "+MatchUtils.comdify(""+list.get(position).getCommission()));
        holder.heji.setText(list.get(position).getUnit()+" "+MatchUtils.comdify(""+list.get(position).getDealPrice()));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
