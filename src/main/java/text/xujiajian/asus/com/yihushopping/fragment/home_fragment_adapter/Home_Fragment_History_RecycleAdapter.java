/*
 * Lists the sessions of an auction house, showing the image, name, start time, lot count, looker
 * count and a countdown. The background, button text and click target are chosen from the
 * session's nature and matchStatus. Row click and long click go to an external listener when one
 * was set before binding. Click listeners on recycle_rel and the button are cleared on every bind
 * and re-attached only in the branches that need them, so a reused holder does not keep another
 * row's target.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.bean.PaiMaiHangXiangQing;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter.holder.Home_Fragment_History_RecycleHolder;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.SignChangCi;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_zhibo_moudle.Auction_ZhiBo;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.pat_every_xiangqing_moudle.Home_Fragment_Dailypat_XiangQing;
import text.xujiajian.asus.com.yihushopping.utils.DateUtils;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;

/**
 * 拍卖行的适配器
 */

public class Home_Fragment_History_RecycleAdapter extends RecyclerView.Adapter<Home_Fragment_History_RecycleHolder> {
    private final List<PaiMaiHangXiangQing.DataBean.MatchesPageBean.MatchListBean> list;
    private final Context context;
    /**
     * Typed on xiangQing_Adapter's interface. It must be set before rows are bound, because
     * onBindViewHolder only attaches the row listeners when it is non-null.
     */
    private xiangQing_Adapter.OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(xiangQing_Adapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public Home_Fragment_History_RecycleAdapter(Context context, List<PaiMaiHangXiangQing.DataBean.MatchesPageBean.MatchListBean> list) {
        this.context = context;
        this.list = list;


    }

    @Override
    public Home_Fragment_History_RecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = View.inflate(context, R.layout.home_fragment_history_recycle_adapter, null);
        Home_Fragment_History_RecycleHolder holder = new Home_Fragment_History_RecycleHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Home_Fragment_History_RecycleHolder holder, final int position) {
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
                    // Returning true consumes the long press, so it does not also fire a click.
                    return true;
                }
            });

        }

        ImageLoaderUtils.displayImage(context, holder.history_iv, list.get(position).getImgUrl());
        //场次名字的设置
        holder.changci_Name.setText(list.get(position).getMatchName());
        //场次时间的设置
        holder.dangqian_time.setText(DateUtils.timedate("" + list.get(position).getBeginTime()));
        //场次拍品数
        holder.paipin_Num.setText("共" + list.get(position).getProductCount() + "件拍品");
        holder.weiguan_tv.setText(list.get(position).getLookerNum() + "次围观");
        /**
         * 拍卖行历史
         */
        holder.recycle_rel.setOnClickListener(null);
        // setOnClickListener makes a view clickable even with a null listener, so clickability is
        // switched off again here. Both targets start inert before the branches below.
        holder.recycle_rel.setClickable(false);
        holder.under_auction_zhibo_btn.setOnClickListener(null);
        holder.under_auction_zhibo_btn.setClickable(false);
        Log.i("", "getNature: " + list.get(position).getNature());
        // Nature 1, 2 or 3 uses the four-state layout, while any other nature only distinguishes
        // matchStatus 1 from everything else.
        if (list.get(position).getNature() == 1 || list.get(position).getNature() == 2 || list.get(position).getNature() == 3) {
            if (list.get(position).getMatchStatus() == 1) {//竞拍中
                holder.recycle_rel.setBackgroundResource(R.drawable.zhibopaimaihui);
                holder.under_auction_zhibo_btn_iv.setVisibility(View.VISIBLE);
                holder.time_lin.setVisibility(View.GONE);
                holder.under_auction_zhibo_btn.setText("  进入直播");
                // Only a live session makes the whole card clickable, opening Auction_ZhiBo with
                // matchId.
                holder.recycle_rel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, Auction_ZhiBo.class);
                        intent.putExtra("matchId", list.get(position).getMatchId());
                        context.startActivity(intent);

                    }
                });

            } else if (list.get(position).getMatchStatus() == 2) {//已结束状态
                holder.under_auction_zhibo_btn.setText("拍卖结束");
                holder.recycle_rel.setBackgroundResource(R.drawable.finishpaimaihui);
                holder.under_auction_zhibo_btn_iv.setVisibility(View.GONE);
                holder.time_lin.setVisibility(View.GONE);
            } else   if (list.get(position).getMatchStatus() == 3) {//预展
                holder.under_auction_zhibo_btn.setText("正在预展");
                holder.recycle_rel.setBackgroundResource(R.drawable.yuzhanpaimaihui);
                holder.time_lin.setVisibility(View.VISIBLE);
                holder.under_auction_zhibo_btn_iv.setVisibility(View.GONE);
                // In preview, the button, not the card, opens SignChangCi for this matchId.
                holder.under_auction_zhibo_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, SignChangCi.class);
                        intent.putExtra("matchId", list.get(position).getMatchId());
                        context.startActivity(intent);
                    }
                });
            } else if (list.get(position).getMatchStatus() == 4) {//支持代拍
                // Status 4 is styled like preview but attaches no click target.
                holder.under_auction_zhibo_btn.setText("支持代拍");
                holder.recycle_rel.setBackgroundResource(R.drawable.yuzhanpaimaihui);
                holder.time_lin.setVisibility(View.VISIBLE);
                holder.under_auction_zhibo_btn_iv.setVisibility(View.GONE);


            }
        } else {
            // Here the button opens Home_Fragment_Dailypat_XiangQing and passes matchId under the
            // key id rather than matchId.
            if (list.get(position).getMatchStatus() == 1) {//竞拍中
                holder.under_auction_zhibo_btn.setText("竞拍中");
                holder.recycle_rel.setBackgroundResource(R.drawable.zhibopaimaihui);
                holder.under_auction_zhibo_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, Home_Fragment_Dailypat_XiangQing.class);
                        intent.putExtra("id", list.get(position).getMatchId());
                        context.startActivity(intent);
                    }
                });
            } else {//已结束状态
                // Every status other than 1 in this branch is shown as ended.
                holder.under_auction_zhibo_btn.setText("拍卖结束");
                holder.recycle_rel.setBackgroundResource(R.drawable.finishpaimaihui);
            }

        }


        /**
         * 结束倒计时时间的设置
         */
        if (list.get(position).getCountDown().equals("") || list.get(position).getCountDown().contains("-")) {
            // An empty countdown, or one containing "-", hides the timer. This runs after the
            // status branch, so it overrides status 3 or 4, which showed the timer above. A null
            // countdown throws in the check.
            holder.time_lin.setVisibility(View.GONE);
        } else {
            // The three substrings take characters 0–1, 3–4 and 6–7 of the DateUtils.times result.
            // That result therefore needs at least 8 characters, with two-character fields split
            // by single separators. Shorter output throws StringIndexOutOfBoundsException.
            holder.day_tv.setText(DateUtils.times(list.get(position).getCountDown()).substring(0, 2));
            holder.hour_tv.setText(DateUtils.times(list.get(position).getCountDown()).substring(3, 5));
            holder.second_tv.setText(DateUtils.times(list.get(position).getCountDown()).substring(6, 8));

        }


    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor, which is kept by reference, so
        // the caller's changes show up after a notify call.
        return list.size();
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);


    }

}
