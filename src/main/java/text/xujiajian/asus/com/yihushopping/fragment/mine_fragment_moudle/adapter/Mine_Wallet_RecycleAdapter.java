/*
 * Feeds a RecyclerView with wallet transaction entries. Each entry's numeric type becomes a
 * Chinese label and a signed amount formatted through MatchUtils.comdify. onCreateViewHolder picks
 * a placeholder layout or a transaction-row layout from the view type, and onBindViewHolder fills
 * whichever holder subclass it receives, telling them apart with instanceof. The list passed to
 * the constructor is stored by reference, so the caller's later changes show after a notify call.
 * An optional click listener, registered before binding, receives taps and long presses together
 * with the row's current layout position.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.classification_adapter.Classification_Recycle_Adapter;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.holder.Mine_Wallet_RecycleHolder;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean.WalletBean;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;

/**
 * 钱包明细列表的适配器
 */

public class Mine_Wallet_RecycleAdapter extends RecyclerView.Adapter<Mine_Wallet_RecycleHolder> {

    /**
     * Optional; when it is still null at bind time, the row gets no tap or long-press handlers.
     */
    private Classification_Recycle_Adapter.OnItemClickLitener mOnItemClickLitener;
    /**
     * View-type codes compared in onCreateViewHolder: LEFT selects the no-records placeholder
     * layout, Right selects the transaction row layout.
     */
    private int LEFT = 1;
    private int Right = 2 ;
    /**
     * Shared with the caller and read directly by getItemCount and every bind, so it must not be
     * null.
     */
    private final List<WalletBean.DataBean.WalletDetailListBean> list;
    private final Context context;

    /**
     * Only rows bound after this call get the listener; rows bound earlier keep having none until
     * they are bound again.
     */
    public void setOnItemClickLitener(Classification_Recycle_Adapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    public Mine_Wallet_RecycleAdapter(Context context, List<WalletBean.DataBean.WalletDetailListBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public Mine_Wallet_RecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are inflated with a null parent, so the root layout params written in each layout
        // file are not applied inside the RecyclerView.
        Mine_Wallet_RecycleHolder holder=null;
        View inflate=null;
        if (viewType == LEFT){
            inflate = View.inflate(context, R.layout.wallet_null, null);
            holder = new NullHolders(inflate);
        }else if (viewType == Right){
            inflate = View.inflate(context, R.layout.activity_mine__fragment__wallet_recycleitem, null);
            holder = new WalletHolder(inflate);
        }else {
            holder = new Mine_Wallet_RecycleHolder(inflate);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return (list.size() == 0 && list==null) ? LEFT : Right;
    }


    @Override
    public void onBindViewHolder(final Mine_Wallet_RecycleHolder holder, final int position) {
        // The position is read with getLayoutPosition when the tap happens, not taken from the
        // bind-time position, so it matches the row's place after items are inserted or removed.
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
                    // Returning true consumes the long press, so no ordinary click fires after it.
                    return true;
                }
            });
        }
      // The placeholder holder only gets the fixed no-records message and shows no entry data.
      if (holder instanceof NullHolders){
          ((NullHolders) holder).null_tv.setText("暂无流水记录");
      }
       // The amount, withdrawal and fee views are hidden first because holders are recycled, and
       // each type branch re-shows only the views it fills. Types 1, 4, 6, 8, 9 and 11 prefix the
       // amount with a plus sign, and types 2, 3, 5 and 10 with a minus. Type 7 leaves the amount
       // hidden and shows the withdrawal line and the fee line instead.
       if (holder instanceof WalletHolder){
           ((WalletHolder) holder).mine_tixianjine.setVisibility(View.GONE);
           ((WalletHolder) holder).shouxufei.setVisibility(View.GONE);
           ((WalletHolder) holder).jine.setVisibility(View.GONE);
            //1充值、2冻结、3提现、4返还、5扣除、6冲正、7提现成功
           if (list.get(position).getType() == 1){
               ((WalletHolder) holder).mine_tixianshenqing.setText("充值");
               ((WalletHolder) holder).jine.setText("+"+MatchUtils.comdify(list.get(position).getPrice()));
               ((WalletHolder) holder).jine.setVisibility(View.VISIBLE);
           }else if (list.get(position).getType() == 2){
               ((WalletHolder) holder).mine_tixianshenqing.setText("冻结");
               ((WalletHolder) holder).jine.setText("-"+MatchUtils.comdify(list.get(position).getPrice()));
               ((WalletHolder) holder).jine.setVisibility(View.VISIBLE);
           }else if (list.get(position).getType() == 3){
               ((WalletHolder) holder).mine_tixianshenqing.setText("提现");
               ((WalletHolder) holder).jine.setVisibility(View.VISIBLE);
               ((WalletHolder) holder).jine.setText("-"+MatchUtils.comdify(list.get(position).getPrice()));
           }else if (list.get(position).getType() == 4){
               ((WalletHolder) holder).mine_tixianshenqing.setText("返还");
               ((WalletHolder) holder).jine.setVisibility(View.VISIBLE);
               ((WalletHolder) holder).jine.setText("+"+ MatchUtils.comdify(list.get(position).getPrice()));
           }else if (list.get(position).getType() == 5){
               ((WalletHolder) holder).mine_tixianshenqing.setText("扣除");
               ((WalletHolder) holder).jine.setVisibility(View.VISIBLE);
               ((WalletHolder) holder).jine.setText("-"+MatchUtils.comdify(list.get(position).getPrice()));
           }else if (list.get(position).getType() == 6){
               ((WalletHolder) holder).mine_tixianshenqing.setText("冲正");
               ((WalletHolder) holder).jine.setVisibility(View.VISIBLE);
               ((WalletHolder) holder).jine.setText("+"+ MatchUtils.comdify(list.get(position).getPrice()));
           }else if (list.get(position).getType() == 7){
               ((WalletHolder) holder).mine_tixianshenqing.setText("提现成功");
               ((WalletHolder) holder).mine_tixianjine.setText("提现"+MatchUtils.comdify(list.get(position).getPrice())+"元");
               ((WalletHolder) holder).mine_tixianjine.setVisibility(View.VISIBLE);
               ((WalletHolder) holder).shouxufei.setVisibility(View.VISIBLE);
               ((WalletHolder) holder).shouxufei.setText("其中手续费"+MatchUtils.comdify(list.get(position).getPrice())+"元");
           }else if (list.get(position).getType() == 8){
               ((WalletHolder) holder).mine_tixianshenqing.setText("退款");
               ((WalletHolder) holder).jine.setVisibility(View.VISIBLE);
               ((WalletHolder) holder).jine.setText("+"+MatchUtils.comdify(list.get(position).getPrice()));
           }else if (list.get(position).getType() == 9){
               ((WalletHolder) holder).mine_tixianshenqing.setText("奖励金发放");
               ((WalletHolder) holder).jine.setVisibility(View.VISIBLE);
               ((WalletHolder) holder).jine.setText("+"+MatchUtils.comdify(list.get(position).getPrice()));
           }
           else if (list.get(position).getType() == 10){
               ((WalletHolder) holder).mine_tixianshenqing.setText("奖励金使用");
               ((WalletHolder) holder).jine.setVisibility(View.VISIBLE);
               ((WalletHolder) holder).jine.setText("-"+MatchUtils.comdify(list.get(position).getPrice()));
           } else if (list.get(position).getType() == 11){
               ((WalletHolder) holder).mine_tixianshenqing.setText("奖励金返还");
               ((WalletHolder) holder).jine.setVisibility(View.VISIBLE);
               ((WalletHolder) holder).jine.setText("+"+MatchUtils.comdify(list.get(position).getPrice()));
           }


           }

    }
//数据的那个个数
    @Override
    public int getItemCount() {
        // The row count equals the list size, so an empty list produces no rows at all.
        return list.size();
    }

    //没有数据时的占位符的布局
    class NullHolders extends Mine_Wallet_RecycleHolder {
        /**
         * Text view found under R.id.tv in the wallet_null layout.
         */
        public final TextView null_tv;
        public NullHolders(View  itemView) {
            super(itemView);
            null_tv = (TextView) itemView.findViewById(R.id.tv);
        }
    }
    //中间内容的布局
    class WalletHolder extends Mine_Wallet_RecycleHolder {
        //流水的类型
        public TextView mine_tixianshenqing;
        //提现的金额
        public TextView mine_tixianjine;
        //时间
        public TextView time;
        //手续费
        public TextView shouxufei;
        //金额
        public TextView jine;
        /**
         * Each text view is looked up once here, so binding does not repeat findViewById for every
         * row.
         */
        public WalletHolder(View itemView) {
            super(itemView);
            mine_tixianshenqing = (TextView) itemView.findViewById(R.id.mine_tixianshenqing);
            mine_tixianjine = (TextView) itemView.findViewById(R.id.mine_tixianjine);
            time = (TextView) itemView.findViewById(R.id.time);
            shouxufei = (TextView) itemView.findViewById(R.id.shouxufei);
            jine = (TextView) itemView.findViewById(R.id.jine);
        }
    }


    /**
     * Callback pair for a tap and a long press, each given the row view and its layout position.
     */
    public interface OnItemClickLitener{
        void onItemClick(View view, int pos);
        void onItemLongClick(View view, int pos);
    }
}
