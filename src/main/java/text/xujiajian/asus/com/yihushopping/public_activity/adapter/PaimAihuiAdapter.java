/*
 * Binds auction-session search results to cards showing image, type label, name, start time, item
 * count and viewer count. Each card has a status badge whose text, background and click action
 * depend on the session's match status. Row clicks and long clicks go to an optional listener,
 * which must be set before rows are bound, because binding is the only place those listeners are
 * attached. A live session's badge starts Auction_ZhiBo with the session's matchId.
 */
package text.xujiajian.asus.com.yihushopping.public_activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.classification_adapter.Classification_Recycle_Adapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_zhibo_moudle.Auction_ZhiBo;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.Search_PaiMaiHuiBean;
import text.xujiajian.asus.com.yihushopping.public_activity.holder.PaiMaiHuiHolder;
import text.xujiajian.asus.com.yihushopping.utils.DateUtils;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;

public class PaimAihuiAdapter extends RecyclerView.Adapter<PaiMaiHuiHolder> {
    private final Context context;
    private final List<Search_PaiMaiHuiBean.DataBean.PageMatchBean.SolrMatchesBean> list;

    public PaimAihuiAdapter(Context context, List<Search_PaiMaiHuiBean.DataBean.PageMatchBean.SolrMatchesBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public PaiMaiHuiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.paimaihui_adapter, null);
        PaiMaiHuiHolder holder = new PaiMaiHuiHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final PaiMaiHuiHolder holder, final int position) {
        // Listeners are attached only when a listener exists at bind time. Both read
        // getLayoutPosition when the click happens, so the position passed on is the row's current
        // place rather than the one captured at bind.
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
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }

        ImageLoaderUtils.displayImage(context, holder.changCi_iv, list.get(position).getImgUrl());
        // Nature 4 selects the zhibo background with one label. Every other value, including
        // unknown ones, gets the yuzhan background and the other label.
        if (list.get(position).getNature() == 4) {
            holder.changci_leiBie.setBackgroundResource(R.drawable.zhibo);
            holder.changci_leiBie.setText("天天拍");
        } else {
            holder.changci_leiBie.setBackgroundResource(R.drawable.yuzhan);
            holder.changci_leiBie.setText("拍卖会");
        }
        holder.changci_name.setText(list.get(position).getMatchName());
        // Concatenating with an empty string passes DateUtils the begin time in its string form.
        String todayDateTime = DateUtils.getTodayDateTime("" + list.get(position).getBeginTime());
        holder.changci_time.setText(todayDateTime);
        // Counts are wrapped in fixed text; for example, a product count of 12 shows as 共12件拍品.
        holder.changci_num.setText("共" + list.get(position).getProductCount() + "件拍品");
        holder.changci_Looker.setText(list.get(position).getLookerNum() + "次围观");

        // Status 1 shows a live, clickable badge; 2 shows the finished view instead; 3 and 4 show
        // a badge that cannot be clicked. Any other status changes neither view, so a recycled
        // holder keeps what it last displayed.
        if (list.get(position).getMatchStatus() == 1) {
            holder.finish_tv.setVisibility(View.GONE);
            holder.zhibo_tv.setVisibility(View.VISIBLE);
            holder.zhibo_tv.setText("正在直播");
            holder.zhibo_tv.setBackgroundResource(R.drawable.zhibo);
            // Setting a listener also makes the view clickable again, undoing a
            // setClickable(false) left on a recycled holder by a status 3 or 4 row. The listener
            // reads the list at click time using the bound position.
            holder.zhibo_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Auction_ZhiBo.class);
                    intent.putExtra("matchId", list.get(position).getMatchId());
                    context.startActivity(intent);
                }
            });
        } else if (list.get(position).getMatchStatus() == 2) {
            holder.finish_tv.setVisibility(View.VISIBLE);
            holder.zhibo_tv.setVisibility(View.GONE);
        } else if (list.get(position).getMatchStatus() == 3) {
            holder.zhibo_tv.setVisibility(View.VISIBLE);
            holder.finish_tv.setVisibility(View.GONE);
            holder.zhibo_tv.setText("预展中");
            holder.zhibo_tv.setBackgroundResource(R.drawable.yuzhan);
            // The listener is cleared because a recycled holder may still carry the live-session
            // listener from a status 1 row.
            holder.zhibo_tv.setOnClickListener(null);
            holder.zhibo_tv.setClickable(false);
        } else if (list.get(position).getMatchStatus() == 4) {
            holder.zhibo_tv.setVisibility(View.VISIBLE);
            holder.finish_tv.setVisibility(View.GONE);
            holder.zhibo_tv.setText("直播取消");
            holder.zhibo_tv.setBackgroundResource(R.drawable.finish);
            holder.zhibo_tv.setOnClickListener(null);
            holder.zhibo_tv.setClickable(false);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    //RecycleView 的Item点击事件
    private Classification_Recycle_Adapter.OnItemClickLitener mOnItemClickLitener;

    //点击的接口
    public interface OnItemClickLitener {
        //单击
        void onItemClick(View view, int position);

        //长按
        void onItemLongClick(View view, int position);
    }

    //点击长按的添加
    public void setOnItemClickLitener(Classification_Recycle_Adapter.OnItemClickLitener mOnItemClickLitener) {
        // Takes the interface declared in Classification_Recycle_Adapter, not the one nested in
        // this class, so callers must implement that one.
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
