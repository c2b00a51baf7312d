/*
 * Binds each daily-auction match into a card with its image, flag, name, company, bid, watcher and
 * lot counts, and its end state. Clicking the company opens the auction details screen with the
 * company id. Whole-row clicks and long presses go to the listener set through
 * setOnItemClickLitener. The end-time label's text from the layout is saved as the view's tag in
 * onCreateViewHolder and restored in onBindViewHolder, so a recycled card that showed the ended
 * text gets its normal label back.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.HomeFragmrnt_Auction_Details_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_holder.Home_Fragment_DailyPat_RecycleHolder;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean.TianTianPaiSHouYe;
import text.xujiajian.asus.com.yihushopping.utils.DateUtils;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;

/**
 * 天天拍，的适配器的具体实现
 */

public class Home_Fragment_DailyPat_RecycleAdapter extends RecyclerView.Adapter<Home_Fragment_DailyPat_RecycleHolder> {
    private final Context context;
    private final List<TianTianPaiSHouYe.DataBean.MatchListBean> list;
    /**
     * Checked on each bind; a listener set after rows are bound reaches only rows bound later.
     */
    private OnItemClickLitener mOnItemClickLitener;

    //每个子项的设置
    public interface OnItemClickLitener{
        void onItemClick(View view , int position);
        void onItemLongClick(View view , int position);
    }

    //设置接口
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public Home_Fragment_DailyPat_RecycleAdapter(Context context, List<TianTianPaiSHouYe.DataBean.MatchListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Home_Fragment_DailyPat_RecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.home_fragment_dailypat_recycle_item, null);
        Home_Fragment_DailyPat_RecycleHolder holder = new Home_Fragment_DailyPat_RecycleHolder(inflate);
        // Saves the layout's original label text before any bind changes it; the non-ended branch
        // of onBindViewHolder casts this tag back to CharSequence.
        holder.home_fragment_dailypat_recycle_item_jiezhi.setTag(holder.home_fragment_dailypat_recycle_item_jiezhi.getText());
        return holder;
    }

    @Override
    public void onBindViewHolder(final Home_Fragment_DailyPat_RecycleHolder holder, final int position) {
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position at tap time, so it reflects any moves since the bind.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView ,pos);
                }
            });

            //长按点击事件处理
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    //之后调用接口
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView,pos);
                    // Consumes the long press so the click listener does not also fire.
                    return true;
                }
            });
        }
        //拍卖会的图片
        ImageLoaderUtils.displayImage(context, holder.home_fragment_dailypat_recycle_item_img, list.get(position).getImgUrl());
        ImageLoaderUtils.displayImage(context,holder.guoqi,list.get(position).getFlagIconUrl());
        //拍卖会级别--拍卖会名称
        holder.home_fragment_dailypat_recycle_item_paimaihui.setText(list.get(position).getMatchName());
        //公司
        holder.home_fragment_dailypat_recycle_item_gongsi.setText(list.get(position).getCompanyName());
        //设置公司的点击事件
        holder.home_fragment_dailypat_recycle_item_gongsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, HomeFragmrnt_Auction_Details_Activity.class);
                // Passes the company id under "id", the same key
                // End_auction_Fragment_RecyclAdapter uses for an auction id.
                intent.putExtra("id",list.get(position).getCompanyId());
                context.startActivity(intent);
            }
        });
        //出价人次
        holder.home_fragment_dailypat_recycle_item_countchujia.setText("共 "+list.get(position).getBidNum()+" 次出价");
        //围观
        holder.home_fragment_dailypat_recycle_item_weiguan.setText(list.get(position).getLookerNum()+" 次围观");
        //拍品---设置为拍品的件数
        holder.home_fragment_dailypat_recycle_item_paipin.setText(list.get(position).getProductCount()+" 件拍品");
        //结束时间
       if(list.get(position).getMatchStatus()==2){//拍卖结束的时候
           holder.home_fragment_dailypat_recycle_item_jiezhi.setText("拍卖结束");
           holder.home_fragment_dailypat_recycle_item_time.setVisibility(View.INVISIBLE);
       }else {
           holder.home_fragment_dailypat_recycle_item_jiezhi.setText((CharSequence) holder.home_fragment_dailypat_recycle_item_jiezhi.getTag());
           holder.home_fragment_dailypat_recycle_item_time.setVisibility(View.VISIBLE);
       // Only a positive end time is formatted as yyyy-MM-dd HH:mm followed by two spaces; at 0 or
       // below the time text is not set in this bind.
       if(list.get(position).getEndTime()>0){
           String timedate1 = DateUtils.formatData("yyyy-MM-dd HH:mm",list.get(position).getEndTime());
           holder.home_fragment_dailypat_recycle_item_time.setText(timedate1+"  ");
       }
       }
    }

    @Override
    public int getItemCount() {
        // Reads the list size directly, so the list must be non-null.
        return list.size();
    }
}
