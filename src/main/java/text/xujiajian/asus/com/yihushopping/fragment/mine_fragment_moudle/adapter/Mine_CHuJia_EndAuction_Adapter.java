/*
 * Binds a list of GoPayBean product entries to bid-history rows, one row per element of the list
 * passed to the constructor. The list is stored as given, so getItemCount follows its current
 * size. onBindViewHolder turns each entry's isAborted, bidResult and matchNature codes into
 * result, price and badge labels, and formats amounts with MatchUtils.comdify. A listener set
 * through setOnItemClickLitener must be in place before a row is bound, because click handlers are
 * only attached when it is non-null.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.classification_adapter.Classification_Recycle_Adapter;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.holder.Mine_CHuJia_EndAuction_Holder;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean.GoPayBean;
import text.xujiajian.asus.com.yihushopping.utils.DateUtils;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;

/**
 * 我的出价
 */

public class Mine_CHuJia_EndAuction_Adapter extends RecyclerView.Adapter<Mine_CHuJia_EndAuction_Holder> {

    private final Context context;
    private final List<GoPayBean.DataBean.ProductListBean> list;
    /**
     * Typed with the listener interface from Classification_Recycle_Adapter, which is the type the
     * setter accepts.
     */
    private Classification_Recycle_Adapter.OnItemClickLitener mOnItemClickLitener;

    /**
     * Bound handlers read this field at click time, so replacing one non-null listener with
     * another affects rows already bound. Rows bound while the field was null get no handlers
     * until they are bound again.
     */
    public void setOnItemClickLitener(Classification_Recycle_Adapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public Mine_CHuJia_EndAuction_Adapter(Context context, List<GoPayBean.DataBean.ProductListBean> list) {
        this.list = list;
        this.context = context;
    }


    @Override
    public Mine_CHuJia_EndAuction_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.mine_chujia_recycle_adapter, null);
        Mine_CHuJia_EndAuction_Holder holder = new Mine_CHuJia_EndAuction_Holder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Mine_CHuJia_EndAuction_Holder holder, int position) {

        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than captured at bind
                    // time, so it stays current after rows shift without a rebind.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    // Returning true consumes the long press, so the ordinary click handler does
                    // not also fire.
                    return true;
                }
            });
        }

        // Appending "" turns the begin time into the String that DateUtils.timedate is given.
        holder.paimai_time.setText("拍卖时间：" + DateUtils.timedate(list.get(position).getBeginTime() + ""));


//        1是成交 2 是流拍
        if (list.get(position).getIsAborted() == 1) {
            // For isAborted 1, only bidResult 1 shows success and any other value shows failure.
            // Value 2 always shows failure, and every other value, including 4, shows in-progress.
            if (list.get(position).getBidResult() == 1) {
                holder.toprice_success.setText("出价成功");
            } else {
                holder.toprice_success.setText("出价失败");
            }
        } else if (list.get(position).getIsAborted() == 2) {
            holder.toprice_success.setText("出价失败");
        } else if (list.get(position).getIsAborted() == 4) {
            holder.toprice_success.setText("竞拍中");
        } else {
            holder.toprice_success.setText("竞拍中");
        }

        // Cases: 1 gives unit plus hammer price, 2 the passed-in label, 3 not-yet-started. Any
        // other value clears the text so a recycled row drops its earlier price.
        if (list.get(position).getIsAborted() == 1) {
            holder.hum_price.setText("落槌价：" + list.get(position).getUnit() + MatchUtils.comdify(list.get(position).getHammerPrice()));
        } else if (list.get(position).getIsAborted() == 2) {
            holder.hum_price.setText("流拍");
        } else if (list.get(position).getIsAborted() == 3) {
            holder.hum_price.setText("未开拍");
        } else {
            holder.hum_price.setText("");
        }


        // Values 1 to 3 share the auction-session badge, 4 and 5 have their own. Any other value
        // sets neither text nor background, so the view keeps what it had.
        if (list.get(position).getMatchNature() == 1) {
            holder.statues.setText("拍卖会");
            holder.statues.setBackgroundResource(R.drawable.yuzhan);
        } else if (list.get(position).getMatchNature() == 2) {
            holder.statues.setText("拍卖会");
            holder.statues.setBackgroundResource(R.drawable.yuzhan);
        } else if (list.get(position).getMatchNature() == 3) {
            holder.statues.setText("拍卖会");
            holder.statues.setBackgroundResource(R.drawable.yuzhan);
        } else if (list.get(position).getMatchNature() == 4) {
            holder.statues.setText("天天拍");
            holder.statues.setBackgroundResource(R.drawable.zhibo);
        } else if (list.get(position).getMatchNature() == 5) {
            holder.statues.setBackgroundResource(R.drawable.finish);
            holder.statues.setText("艺狐海淘");
        }


        ImageLoaderUtils.displayImage(context, holder.price_iv, list.get(position).getImageUrl());

        // Lot and name are joined with no separator, e.g. lot "12" and name "Vase" give "LOT
        // 12Vase".
        holder.lot.setText("LOT " + list.get(position).getLot() + list.get(position).getProductName());

        // Only the exact strings "0", "0.0" and "0.00" count as no reserve. "0.000" would be
        // formatted as a price.
        if (list.get(position).getStartPrice().equals("0") || list.get(position).getStartPrice().equals("0.0") || list.get(position).getStartPrice().equals("0.00")) {
            holder.strat_price.setText("无底价起拍");
        } else {
            holder.strat_price.setText(list.get(position).getUnit() + " " + MatchUtils.comdify(list.get(position).getStartPrice()));
        }

        // A lowest of "0" wins over a highest of "-1". Otherwise, highest "-1" shows no upper
        // limit, and anything else shows "unit low~high".
        if (list.get(position).getLowest().equals("0") ) {
            holder.mob_tv.setText("暂无估价");
        } else if (list.get(position).getHighest().equals("-1")) {
            holder.mob_tv.setText("无最大限额");
        } else {
            holder.mob_tv.setText(list.get(position).getUnit() + " " + MatchUtils.comdify(list.get(position).getLowest()) + "~" + MatchUtils.comdify(list.get(position).getHighest()));
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //define interface
    public interface OnItemClickLitener {
        /**
         * Same shape as the listener the setter takes, with one callback for clicks and one for
         * long presses.
         */
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
