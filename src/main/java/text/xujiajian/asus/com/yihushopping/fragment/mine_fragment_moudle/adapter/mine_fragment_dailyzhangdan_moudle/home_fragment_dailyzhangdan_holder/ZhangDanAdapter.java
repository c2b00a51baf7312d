/*
 * Binds TianTianPaiXiangQing bills to rows of the zhangdan_item layout held in ZhangDanHolder.
 * Each bind sets the image, a LOT-prefixed lot id, the name, and a status label chosen from the
 * pay status code. It also sets three amounts, each formatted by MatchUtils.comdify and prefixed
 * with the unit. The row count follows the constructor's list, which must be non-null.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle.home_fragment_dailyzhangdan_holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.TianTianPaiXiangQing;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;

public class ZhangDanAdapter extends RecyclerView.Adapter<ZhangDanHolder> {

    private final Context context;
    /**
     * Not copied, so the caller must notify the adapter after changing it.
     */
    private final List<TianTianPaiXiangQing.DataBean.ProductBillListBean> list;

    public ZhangDanAdapter(Context context, List<TianTianPaiXiangQing.DataBean.ProductBillListBean> list) {

        this.context = context;
        this.list = list;
    }

    @Override
    public ZhangDanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.zhangdan_item, null);
        ZhangDanHolder holder = new ZhangDanHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(ZhangDanHolder holder, int position) {

        ImageLoaderUtils.displayImage(context,holder.paimaishang_iv, list.get(position).getImgPath());

        // A lot id of 7 becomes "LOT 7" with one space, unlike the two-space label in
        // DailZhangDan_FinishAdapter.
        holder.lot_num.setText("LOT "+list.get(position).getLotId());
        holder.paipin_name.setText(list.get(position).getName());

        if (list.get(position).getPayStatus() == 1) {
            // Codes 1 to 5 each set one fixed label. A code outside that range leaves the status
            // text unchanged from the holder's last bind.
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

        // Each amount is turned into a string with "" + value, formatted by MatchUtils.comdify,
        // and shown after the unit and a space.
        holder.luochuijia.setText(list.get(position).getUnit()+" "+MatchUtils.comdify(""+list.get(position).getHammerPrice()));
        holder.yongjin.setText(list.get(position).getUnit()+" "+MatchUtils.comdify(""+list.get(position).getCommission()));
        holder.heji.setText(list.get(position).getUnit()+" "+MatchUtils.comdify(""+list.get(position).getDealPrice()));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
