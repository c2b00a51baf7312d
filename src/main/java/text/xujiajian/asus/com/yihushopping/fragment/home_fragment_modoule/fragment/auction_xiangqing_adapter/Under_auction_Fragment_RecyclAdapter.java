/*
 * Binds auction sessions into recycler rows showing the auction house name and logo, match name,
 * preview and auction times, address, flag icon and a list of sub-sessions. Rows whose nature is 2
 * and that have more than one sub-session show those sub-sessions in a pager; other rows use a
 * second view. Clicking the title or the "all sessions" button calls SingleOther, which opens
 * either a schedule list or a single-session screen depending on the sub-session count. Touching
 * the pager shows a text indicator built from the pager's current item, and the indicator is
 * hidden again when the finger lifts.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.bean.Under_Auction_Bean;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.HomeFragmrnt_Auction_Details_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.SignChangCi;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_changci_moudle.Home_Fragment_ScheduleList_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_holder.Under_auction_Fragment_RecyclHolder;
import text.xujiajian.asus.com.yihushopping.utils.DateUtils;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;

public class Under_auction_Fragment_RecyclAdapter extends RecyclerView.Adapter<Under_auction_Fragment_RecyclHolder> implements View.OnClickListener {

    private final List<Under_Auction_Bean.DataBean.OnPageBean.AuctionMatchListBean> list;
    private final Context context;
    private OnItemClickLitener mOnItemClickLitener;


    public Under_auction_Fragment_RecyclAdapter(Context context, List<Under_Auction_Bean.DataBean.OnPageBean.AuctionMatchListBean> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public Under_auction_Fragment_RecyclHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.under_action_fragment_recycleitem, null);
        Under_auction_Fragment_RecyclHolder holder = new Under_auction_Fragment_RecyclHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Under_auction_Fragment_RecyclHolder holder, final int position) {
        // Only nature 2 rows get the "all sessions" button. The else branch hides it and clears
        // its listener, so a recycled row does not keep a stale click target.
        if (list != null && list.get(position).getNature() == 2) {
            holder.allchangci.setVisibility(View.VISIBLE);
            holder.allchangci.setText("全部场次");
            holder.allchangci.setBackgroundResource(R.drawable.zd);
            // When the holder has no fram view, the button just made visible is hidden again.
            if (holder.fram != null) {
                holder.fram.setVisibility(View.VISIBLE);
            } else {
                holder.allchangci.setVisibility(View.GONE);
            }
            holder.allchangci.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SingleOther(position);
                }
            });
        } else {
            holder.allchangci.setVisibility(View.GONE);
            holder.allchangci.setOnClickListener(null);
        }

        holder.xinjiapoguoji.setText(list.get(position).getRealName());
        ImageLoaderUtils.displayImage(context, holder.under_auction_fragment_recy_item_touxiang, list.get(position).getLogoUrl());
        holder.qiujipaimaihui.setText(list.get(position).getMatchName());
        holder.qiujipaimaihui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingleOther(position);
            }
        });
        holder.yuqishijian.setText("预展时间 " + list.get(position).getPreviewTime());
        holder.paimaishijian.setText("拍卖时间 " + DateUtils.time("" + list.get(position).getBeginTime()));
        holder.paimaididian.setText("拍卖地点 " + list.get(position).getAddress());

        // Example: three sub-sessions with nature 2 use the pager, while three sub-sessions with
        // nature 1, or one sub-session with any nature, use the other view. Both views receive a
        // MyAdapter with the sub-session list and its size.
        if (list.get(position).getMatchVos().size() > 1 && list.get(position).getNature() == 2) {
            holder.under_auction_fragment_recy_item_vp.setVisibility(View.VISIBLE);
            holder.under_auction_fragment_recy_item_novp.setVisibility(View.GONE);
            holder.under_auction_fragment_recy_item_vp.setAdapter(new MyAdapter(context, list.get(position).getMatchVos(), list.get(position).getMatchVos().size()));
        } else {
            holder.under_auction_fragment_recy_item_vp.setVisibility(View.GONE);
            holder.under_auction_fragment_recy_item_novp.setVisibility(View.VISIBLE);
            holder.under_auction_fragment_recy_item_novp.setAdapter(new MyAdapter(context, list.get(position).getMatchVos(), list.get(position).getMatchVos().size()));

        }
        // After each layout pass the indicator is given the size of the outer session list, not
        // the sub-session count of this row.
        holder.under_auction_fragment_recy_item_textlin.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        holder.under_auction_fragment_recy_item_textlin.getItemCount(list.size());
                    }
                });
        // The indicator starts hidden; GetTextLine shows it only while the pager is being touched.
        holder.under_auction_fragment_recy_item_textlin.setVisibility(View.INVISIBLE);
        // Pager pages are spaced by 30 pixels.
        holder.under_auction_fragment_recy_item_vp.setPageMargin(30);
        holder.under_auction_fragment_recy_item_gongsixiangqing_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HomeFragmrnt_Auction_Details_Activity.class);
                Bundle bundle = new Bundle();
                // The details screen receives the auction id and this row's adapter position; the
                // bundle added after them is empty.
                intent.putExtra("id", list.get(position).getAuctionId());
                intent.putExtra("position", position);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        // Uses the first sub-session's flag icon, so each row needs at least one entry in
        // getMatchVos() or this lookup throws.
        ImageLoaderUtils.displayImage(context, holder.flagIconUrl, list.get(position).getMatchVos().get(0).getFlagIconUrl());
        holder.under_auction_fragment_recy_item_paipin_lin.setOnClickListener(this);
        GetTextLine(holder);
        RecycleListener(holder);
    }

    /**
     * With more than one sub-session, opens the schedule list with matchId, position and count;
     * otherwise it opens the single-session screen with matchId and the position under the key
     * "id". For example, a size of 2 goes to the schedule list and a size of 1 to the single
     * screen.
     */
    private void SingleOther(int position) {
        if (list != null && list.get(position).getMatchVos().size() > 1) {
            Intent intent = new Intent(context, Home_Fragment_ScheduleList_Activity.class);
            intent.putExtra("matchId", list.get(position).getMatchId());
            intent.putExtra("position", position);
            intent.putExtra("size", list.get(position).getMatchVos().size());
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, SignChangCi.class);
            intent.putExtra("matchId", list.get(position).getMatchId());
            intent.putExtra("id", position);
            context.startActivity(intent);
        }
    }

    /**
     * Listeners are attached only if mOnItemClickLitener was set before this row was bound; rows
     * bound earlier keep their old state. The long-click handler returns true, so the long press
     * is consumed.
     */
    private void RecycleListener(final Under_auction_Fragment_RecyclHolder holder) {
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    return true;
                }
            });
        }
    }

    /**
     * On down and move, the pager's current item is passed to the indicator and the indicator is
     * shown; on up it is hidden. Returning false leaves the event to the pager, so swiping still
     * works.
     */
    private void GetTextLine(final Under_auction_Fragment_RecyclHolder holder) {
        holder.under_auction_fragment_recy_item_vp.setOnTouchListener(new View.OnTouchListener() {
            private int currentItem;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        currentItem = holder.under_auction_fragment_recy_item_vp.getCurrentItem();
                        holder.under_auction_fragment_recy_item_textlin.getCurrentVisibleItem(currentItem);
                        holder.under_auction_fragment_recy_item_textlin.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        holder.under_auction_fragment_recy_item_textlin.setVisibility(View.INVISIBLE);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentItem = holder.under_auction_fragment_recy_item_vp.getCurrentItem();
                        holder.under_auction_fragment_recy_item_textlin.getCurrentVisibleItem(currentItem);
                        holder.under_auction_fragment_recy_item_textlin.setVisibility(View.VISIBLE);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; onBindViewHolder also dereferences it outside its null check.
        return list.size();
    }
}
