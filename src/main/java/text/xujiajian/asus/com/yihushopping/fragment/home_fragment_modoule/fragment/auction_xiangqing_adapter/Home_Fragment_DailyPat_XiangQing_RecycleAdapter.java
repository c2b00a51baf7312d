/*
 * Binds each product of a daily auction into a row with image, lot, name, current price, bid
 * count, watcher count and a status button. The button's text and background come from
 * getIsAborted, and only status 4 makes it clickable, opening the daily-auction detail screen for
 * that product. Whole-row clicks and long presses go to the listener registered with
 * setOnItemClickLitener. That listener must be set before rows bind, because the handlers are
 * attached only when it is non-null.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_holder.Home_Fragment_DailyPat_XiangQing_RecycleHolder;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean.TianTianPaiBean;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.pat_every_xiangqing_moudle.Home_Fragment_PatEveryDay_XiangQing;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;

public class Home_Fragment_DailyPat_XiangQing_RecycleAdapter extends RecyclerView.Adapter<Home_Fragment_DailyPat_XiangQing_RecycleHolder> {
    private final Context context;
    /**
     * The caller's list, stored by reference; the status-button click reads it again at tap time.
     */
    private final List<TianTianPaiBean.DataBean.ProductListBean> list;
    private OnItemClickLitener mOnItemClickLitener;

    //每个子项的设置
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    //设置接口
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public Home_Fragment_DailyPat_XiangQing_RecycleAdapter(Context context, List<TianTianPaiBean.DataBean.ProductListBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public Home_Fragment_DailyPat_XiangQing_RecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.home_fragment_dailypat_xiangqing_recycleadapter, null);
        Home_Fragment_DailyPat_XiangQing_RecycleHolder holder = new Home_Fragment_DailyPat_XiangQing_RecycleHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Home_Fragment_DailyPat_XiangQing_RecycleHolder holder, final int position) {

        //---------------------------------------------------------------------------------------------------------------------------
        /*拍品的详情*/
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The layout position is taken at tap time, so it matches the row's current
                    // place even after changes since binding.
                    int pos = holder.getLayoutPosition();

                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });

            //长按点击事件处理
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    //之后调用接口
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    // Returning true marks the long press handled, so no click follows.
                    return true;
                }
            });
        }

        //---------------------------------------------------------------------------------------------------------------------------

        //--------------------------------------图片&Text--------------------------------------------------------------------------------

        //拍品的图片
        ImageLoaderUtils.displayImage(context, holder.imgUrl_tiantianpai, list.get(position).getImageUrl());
        //拍品的货号
        holder.lot_tv_tiantianpai.setText(list.get(position).getLot());
        //拍品的名称
        holder.productName_tv_tiantianpai.setText(list.get(position).getProductName());

//----------------------------------当前价格 单位  当前的价格----------------------------------------------------------------
        //当前价格
        holder.unit_tv_tiantianpai.setText("当前价格:" + list.get(position).getUnit() + list.get(position).getPrice());
        //出价人次
        holder.leavePriceCnt_tv_tiantianpan.setText("共" + list.get(position).getLeavePriceCnt() + "人出价");
        //围观
        holder.attenCnt_tv_tiantianpai.setText(list.get(position).getMatchNature() + "次围观");//matchNature代表的是围观人次

        // Clears any click left from an earlier bind of this recycled holder; only the status-4
        // branch attaches a new one, so rows in other states do not respond to taps.
        holder.state_btn_tiantianpai.setOnClickListener(null);
        //竞拍状态. 1 已成交  2 流拍  3 未开始   4 竞拍中  5 撤拍
        if (list.get(position).getIsAborted() == 1) {//已成交
            holder.state_btn_tiantianpai.setText("已成交");
            holder.state_btn_tiantianpai.setBackgroundResource(R.drawable.draw2);
        } else if (list.get(position).getIsAborted() == 2) {//流拍

            holder.state_btn_tiantianpai.setText("流拍");
            holder.state_btn_tiantianpai.setBackgroundResource(R.drawable.zd);
        } else if (list.get(position).getIsAborted() == 3) {//未开始
            holder.state_btn_tiantianpai.setText("未开始");
            holder.state_btn_tiantianpai.setBackgroundResource(R.drawable.zd);
        } else if (list.get(position).getIsAborted() == 4) {// 竞拍中

            holder.state_btn_tiantianpai.setText("竞拍中");
            holder.state_btn_tiantianpai.setBackgroundResource(R.drawable.zd);

            holder.state_btn_tiantianpai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent in = new Intent(context, Home_Fragment_PatEveryDay_XiangQing.class);
                    // Both ids are sent as strings by appending an empty string, while position
                    // goes as an int and is the position captured at bind time.
                    in.putExtra("productId", list.get(position).getProductId()+"");
                    in.putExtra("matchId", list.get(position).getMatchesId() + "");
                    in.putExtra("position", position);//item的位置
                    Log.i("", "onItemClick: " + position);
                    context.startActivity(in);
                }
            });
        } else if (list.get(position).getIsAborted() == 5) {//撤拍

            holder.state_btn_tiantianpai.setText("撤拍");
            holder.state_btn_tiantianpai.setBackgroundResource(R.drawable.button_next_back);
        }
    }
        @Override
        public int getItemCount () {
            // One row per product in the list; the list must be non-null.
            return list.size();
        }
    }
