/*
 * Lists auction sessions in a RecyclerView, one row per ChildMatchListBean, showing the name,
 * image, start time, product count, viewer count and a countdown. getMatchStatus decides the text
 * and colour of each row's action area. Only status 1 makes that area clickable: a tap opens the
 * live page or the login screen, depending on a stored login flag. Whole-row taps and long presses
 * go to a listener set through setOnItemClickLitener, but only for rows bound after it was set.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.bean.ScheduleListBean;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter.xiangQing_Adapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_holder.Home_Fragment_ScheduleList_RecycleHolder;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_zhibo_moudle.Auction_ZhiBo;
import text.xujiajian.asus.com.yihushopping.login.LoginActivity;
import text.xujiajian.asus.com.yihushopping.utils.DateUtils;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;

public class Home_Fragment_ScheduleList_RecycleAdapter extends RecyclerView.Adapter<Home_Fragment_ScheduleList_RecycleHolder> {

    private final Context context;
    private final List<ScheduleListBean.DataBean.ChildMatchListBean> list;
    /**
     * Typed to xiangQing_Adapter's listener interface, not the OnItemClickLitener nested in this
     * class, so callers must pass that other type.
     */
    private xiangQing_Adapter.OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(xiangQing_Adapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    /***
     * Item点击监听
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public Home_Fragment_ScheduleList_RecycleAdapter(Context context, List<ScheduleListBean.DataBean.ChildMatchListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Home_Fragment_ScheduleList_RecycleHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        View inflate = View.inflate(context, R.layout.home_fragment_schedulelist_recycleadapter, null);
        final Home_Fragment_ScheduleList_RecycleHolder holder = new Home_Fragment_ScheduleList_RecycleHolder(inflate);

        return holder;
    }

    @Override
    public void onBindViewHolder(final Home_Fragment_ScheduleList_RecycleHolder holder, final int position) {

        // Listeners are attached only when a listener exists at bind time; a listener set later
        // reaches only rows bound after it.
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
                    // Returning true consumes the long press, so it does not also fire as a tap.
                    return true;
                }
            });
        }
        holder.changci_name.setText(list.get(position).getMatchName());
        ImageLoaderUtils.displayImage(context, holder.under_action_fragment_recy_itme_zhibo_img, list.get(position).getImgUrl());
        // beginTime is turned into a string before DateUtils.timedate formats it.
        holder.kaipaishijian.setText(DateUtils.timedate("" + list.get(position).getBeginTime()));
        holder.shangpin_shuliang.setText("共 " + list.get(position).getProductNum() + " 件商品");
        holder.weiguan_tv.setText(list.get(position).getLookerNum() + " 次围观");
        // The calls substring(0,2), (3,5) and (6,8) take three two-character fields from the
        // formatted countdown and skip offsets 2 and 5. For a string such as 03:12:45 this gives
        // 03, 12 and 45. A result shorter than 8 characters throws
        // StringIndexOutOfBoundsException.
        holder.day_tv.setText(DateUtils.times(list.get(position).getCountDown()).substring(0, 2));
        holder.hour_tv.setText(DateUtils.times(list.get(position).getCountDown()).substring(3, 5));
        holder.second_tv.setText(DateUtils.times(list.get(position).getCountDown()).substring(6, 8));
        // Reset before the status branches because holders are reused: without this, a row that
        // last showed a status 1 item would keep the live icon and its tap handler.
        holder.under_auction_zhibo_btn_iv.setVisibility(View.GONE);
        holder.recycle_rel.setOnClickListener(null);
        holder.recycle_rel.setClickable(false);
        if (list.get(position).getMatchStatus() == 1) {   //进行中, id用intent传过去
            holder.under_auction_zhibo_btn_iv.setVisibility(View.VISIBLE);
            holder.under_auction_zhibo_btn.setText(" 进入直播");
            holder.recycle_rel.setBackgroundResource(R.color.colorc_ec3645);
            holder.recycle_rel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The login flag is read at tap time, not at bind time, so logging in after
                    // the list is shown takes effect without rebinding.
                    boolean login = SharedPreferencesUtils.getBoolean(context.getApplicationContext(), "login", false);
                    if (login == true) {
                        Intent intent = new Intent(context, Auction_ZhiBo.class);
                        // position here is the value captured when the row was bound.
                        intent.putExtra("matchId", list.get(position).getMatchId());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                }
            });
        } else if (list.get(position).getMatchStatus() == 2) {  //结束
            holder.under_auction_zhibo_btn.setText("拍卖结果");
            holder.recycle_rel.setBackgroundResource(R.color.sff5a60d2d2d2);
        } else if (list.get(position).getMatchStatus() == 3) {   //预展
            holder.under_auction_zhibo_btn.setText("正在预展");
            holder.time_lin.setVisibility(View.VISIBLE);
            holder.recycle_rel.setBackgroundResource(R.color.sff5a6000b3ba);
        } else if (list.get(position).getMatchStatus() == 4) {  //代拍
            holder.under_auction_zhibo_btn.setText("支持代拍");
            holder.time_lin.setVisibility(View.VISIBLE);
            holder.recycle_rel.setBackgroundResource(R.color.sff5a6000b3ba);
        } else if (list.get(position).getMatchStatus() == 5) {   //禁止
            // Status 5 changes no view; a long toast appears each time such a row is bound,
            // including when scrolling back to it.
            ToastUtil.showLongToastText("禁止");
        } else if (list.get(position).getMatchStatus() == 6) {     //顺延
            holder.under_auction_zhibo_btn.setText("拍卖顺延");
            holder.recycle_rel.setBackgroundResource(R.color.sff5a6000b3ba);
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the referenced list, so it changes as soon as the
        // caller edits that list.
        return list.size();
    }
}
