/*
 * Adapter that turns a list of Direct_seeding.MessageBean entries into live-feed rows, using
 * ZhiBoHolder for the views. Row 0 is inflated from one layout and every later row from another.
 * When each row is bound, its message type picks a status text and an icon. The status text colour
 * is saved when the holder is created and restored on every bind. That way a red colour set for
 * one type does not carry over when the holder is recycled.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.bean.Direct_seeding;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;

public class ZhiBoRecycle extends RecyclerView.Adapter<ZhiBoHolder> {
    private final Context context;
    private final List<Direct_seeding.MessageBean> list;
    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private int Left=0;
    private int Right=1;
    public ZhiBoRecycle(Context context, List<Direct_seeding.MessageBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ZhiBoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View zhiBoHolder=null;
        // Only view type 0, the first position, gets auction_item. Every other type falls through
        // to zhibo_recycle_item.
        if (viewType==Left){
            zhiBoHolder = View.inflate(context, R.layout.auction_item, null);
        }else {
            zhiBoHolder = View.inflate(context, R.layout.zhibo_recycle_item, null);
        }
        ZhiBoHolder holder = new ZhiBoHolder(zhiBoHolder);
        // The layout's own text colours are stored in the view's tag, so that onBindViewHolder can
        // put them back before applying per-type styling.
        holder.statuse.setTag(holder.statuse.getTextColors());
        return holder;
    }
    @Override
    public int getItemViewType(int position) {
        // Only the first row differs. With four items, position 0 gives Left and positions 1 to 3
        // give Right.
        if (position==0){
            return Left;
        }else {
            return Right;
        }

    }
    @Override
    public void onBindViewHolder(ZhiBoHolder holder, int position) {
        Log.i("", "onBindViewHolder: "+list.get(position).getType());
        // Restores the colours saved at creation first, because the type 5 branch turns the text
        // red and the holder may be reused for another type.
        holder.statuse.setTextColor((ColorStateList) holder.statuse.getTag());
        // The size check keeps an empty list from matching position -1. For a list of 3, only
        // position 2 has its divider hidden.
        if (list.size()>0&&position==list.size()-1){
            holder.line.setVisibility(View.INVISIBLE);
        }
        // Types 1 and 2 are bids. The message is turned into a String with +"" and passed through
        // MatchUtils.comdify before being shown after a prefix.
        if (list.get(position).getType()==1){
            holder.statuse.setText("现场出价"+ MatchUtils.comdify(list.get(position).getMessage()+""));
            holder.recycle_iv.setImageResource(R.mipmap.house_zhibo);
        }
        else if (list.get(position).getType()==2){
            holder.statuse.setText("艺狐会员出价"+ MatchUtils.comdify( list.get(position).getMessage()+""));
            holder.recycle_iv.setImageResource(R.mipmap.fox_zhibo);
        }
        else if (list.get(position).getType()==4){
            // For the lot-event types, the message is placed between "LOT " and a suffix naming
            // the event. For example, message 12 with type 6 reads "LOT 12号拍品已成交".
            holder.statuse.setText("LOT "+list.get(position).getMessage()+"号拍品撤消一步");
            holder.recycle_iv.setImageResource(R.mipmap.house_zhibo);
        }
        else if (list.get(position).getType()==5){
            // Type 5 shows the message as-is, with a warning icon and the d40000 colour.
            holder.statuse.setText(list.get(position).getMessage());
            holder.recycle_iv.setImageResource(R.mipmap.gantan);
            holder.statuse.setTextColor(context.getResources().getColor(R.color.d40000));
        }
        else if (list.get(position).getType()==6){
            holder.statuse.setText("LOT "+list.get(position).getMessage()+"号拍品已成交");
            holder.recycle_iv.setImageResource(R.mipmap.house_zhibo);
        }
        else if (list.get(position).getType()==5){
            holder.statuse.setText(list.get(position).getMessage());
            holder.recycle_iv.setImageResource(R.mipmap.gantan);
            holder.statuse.setTextColor(context.getResources().getColor(R.color.d40000));
        }
        else if (list.get(position).getType()==6){
            holder.statuse.setText("LOT "+list.get(position).getMessage()+"号拍品已成交");
            holder.recycle_iv.setImageResource(R.mipmap.house_zhibo);
        }
        else if (list.get(position).getType()==7){
            holder.statuse.setText("LOT "+list.get(position).getMessage()+"号拍品流拍");
            holder.recycle_iv.setImageResource(R.mipmap.house_zhibo);
        }
        else if (list.get(position).getType()==8){
            holder.statuse.setText("LOT "+list.get(position).getMessage()+"号拍品开始拍卖");
            holder.recycle_iv.setImageResource(R.mipmap.house_zhibo);
        }else if (list.get(position).getType()==9){
            holder.statuse.setText("LOT "+list.get(position).getMessage()+"号拍品撤拍");
            holder.recycle_iv.setImageResource(R.mipmap.house_zhibo);
        }else if (list.get(position).getType()==10){
            holder.statuse.setText("重拍LOT "+list.get(position).getMessage()+"号拍品");
            holder.recycle_iv.setImageResource(R.mipmap.house_zhibo);
        }

    }
    @Override
    public int getItemCount() {
        // The row count follows the list passed in. The list is held by reference, not copied.
        return list.size();
    }

}
