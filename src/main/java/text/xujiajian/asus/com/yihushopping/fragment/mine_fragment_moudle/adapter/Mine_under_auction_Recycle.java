/*
 * Shows the user's favorited auction lots in a RecyclerView and lets each row cancel its favorite
 * over the network. Binding fills the image, the auction time and a badge chosen by
 * getMatchNature. It also fills the start price, then either a hammer price, an aborted mark or an
 * estimate chosen by getIsAborted, and wires the row's cancel button to GetQuXiao. GetQuXiao sends
 * a request whose sign parameter comes from GetSingn. When the response's data flag is true, it
 * removes the item from the caller's list and updates the views and adapter held statically by
 * Mail_Fragment.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.Mail_Fragment;
import text.xujiajian.asus.com.yihushopping.fragment.bean.MailBean;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter.xiangQing_Adapter;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.holder.Mine_under_auction_RecycleHolder;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_cunzai_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.DateUtils;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;
import text.xujiajian.asus.com.yihushopping.utils.MyToast;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class Mine_under_auction_Recycle extends RecyclerView.Adapter<Mine_under_auction_RecycleHolder> {


    /**
     * Optional; it must be registered before binding for rows to forward taps and long presses
     * with their layout position.
     */
    private xiangQing_Adapter.OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(xiangQing_Adapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Held by reference, so items that GetQuXiao removes disappear from the caller's list as well.
     */
    private final Context context;
    private final List<MailBean.DataBean.ProductListBean> list;
    public Mine_under_auction_Recycle(Context context, List<MailBean.DataBean.ProductListBean> list) {
        this.context= context;
        this.list=list;
    }

    @Override
    public Mine_under_auction_RecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root layout params written in the layout file are
        // not applied inside the RecyclerView.
        View inflate = View.inflate(context, R.layout.mine_under_auction_recycleholder, null);
        Mine_under_auction_RecycleHolder holder= new Mine_under_auction_RecycleHolder(inflate);
        return holder;
    }
    @Override
    public void onBindViewHolder(final Mine_under_auction_RecycleHolder holder, final  int position) {
        // Handlers are attached only when a listener exists, and they read getLayoutPosition at
        // tap time so the position stays right after rows move.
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
        //要卖的物品的图片
        ImageLoaderUtils.displayImage(context,holder.iv,list.get(position).getImageUrl());
        //物品卖的日期的时间
        holder.paimai_time.setText("拍卖时间："+DateUtils.time(""+list.get(position).getBeginTime()));
        //物品卖的当前的状态
        if (list.get(position).getMatchNature() == 1){
            // Nature codes 1, 2 and 3 all show the auction-house text with the same background,
            // code 4 shows the daily-auction badge, and code 5 shows the overseas badge.
            holder.statues.setText("拍卖会");
            holder.statues.setBackgroundResource(R.drawable.yuzhan);
        }else  if (list.get(position).getMatchNature() == 2){
            holder.statues.setText("拍卖会");
            holder.statues.setBackgroundResource(R.drawable.yuzhan);
        }else if (list.get(position).getMatchNature() == 3){
            holder.statues.setText("拍卖会");
            holder.statues.setBackgroundResource(R.drawable.yuzhan);
        } else if (list.get(position).getMatchNature() == 4){
            holder.statues.setText("天天拍");
            holder.statues.setBackgroundResource(R.drawable.zhibo);
        }else if (list.get(position).getMatchNature() == 5){
            holder.statues.setBackgroundResource(R.drawable.finish);
            holder.statues.setText("艺狐海淘");
        }

        //物品的编号和名称
        holder.lot.setText("LOT." +list.get(position).getLot()+list.get(position).getProductName());
        //起拍的价格
        if (list.get(position).getStartPrice().equals("0.00") || list.get(position).getStartPrice().equals("0.0") || list.get(position).getStartPrice().equals("0")){
            // The start price strings 0.00, 0.0 and 0 all count as having no reserve. Any other
            // string, for example 1500, is shown with the unit and passed through
            // MatchUtils.comdify.
            holder.qipai_price.setText("无底价起拍");
        }else {
            holder.qipai_price.setText(list.get(position).getUnit() + " " + MatchUtils.comdify("" + list.get(position).getStartPrice()));
        }
        //落锤的价格或者是流拍和估价
        if (list.get(position).getIsAborted() == 1){
            // An isAborted value of 1 shows the hammer-price label and amount. A value of 2 writes
            // the aborted text into the amount view and hides the label with INVISIBLE, so the
            // label keeps its layout space.
            holder.luochuoi.setText("落槌价");
            holder.luochuoi.setVisibility(View.VISIBLE);
            holder.luochuijia1.setText(list.get(position).getUnit() +" "+MatchUtils.comdify(list.get(position).getHammerPrice()));
        }else if (list.get(position).getIsAborted() == 2){
            holder.luochuijia1.setText("流拍");
            holder.luochuoi.setVisibility(View.INVISIBLE);
        }else if (list.get(position).getIsAborted() == 3){
            holder.luochuoi.setText("估价");
            // An estimate counts as missing only when both bounds are 0 or both are 0.0. A mixed
            // pair such as 0 and 0.0 falls through to the range text.
            if ((list.get(position).getLowest().equals("0") && list.get(position).getHighest().equals("0")) || (list.get(position).getLowest().equals("0.0") && list.get(position).getHighest().equals("0.0"))){
                holder.luochuijia1.setText("暂无估价");
            }else {
                // A highest value of -1 is printed as an open upper bound: the lowest value
                // followed by the no-maximum text. In this branch the bounds are printed as
                // received, without MatchUtils.comdify.
                if (list.get(position).getHighest().equals("-1")){
                    holder.luochuijia1.setText(list.get(position).getUnit()+" "+list.get(position).getLowest()+"~本件拍品无最大限额");
                }else {
                    holder.luochuijia1.setText(list.get(position).getUnit()+" "+list.get(position).getLowest()+"~"+list.get(position).getHighest());
                }
            }
        }else {
            holder.luochuoi.setText("估价");
            if ((list.get(position).getLowest().equals("0") && list.get(position).getHighest().equals("0")) || (list.get(position).getLowest().equals("0.0") && list.get(position).getHighest().equals("0.0"))){
                holder.luochuijia1.setText("暂无估价");
            }else {
                // For every other isAborted value, both bounds are formatted with
                // MatchUtils.comdify and joined by a tilde.
                holder.luochuijia1.setText(list.get(position).getUnit() + " " + MatchUtils.comdify(list.get(position).getLowest()) + "~" + MatchUtils.comdify(list.get(position).getHighest()));
            }
        }
                              //取消的监听
        holder.quxiao.setOnClickListener(new View.OnClickListener() {
            // The bind-time position captured by this listener, not the layout position, is what
            // gets passed to GetQuXiao.
            @Override
            public void onClick(View v) {
                //取消收藏的数据的
                GetQuXiao(position);
            }
        });
    }
    //取消收藏的联网的方法
    private void GetQuXiao(final int position) {
          // The request carries productId, sign, api_key, endpoint and timestamp. The security_key
          // value only feeds the signature and is not sent.
          HashMap<String, String> map = new HashMap<>();
        if (list != null) {
            map.put("productId", ""+list.get(position).getProductId());
        }
        // One timestamp string goes into both the signature and the request, so the signed value
        // and the sent value match. Two separate clock reads could differ.
        String timeStamp = "" + System.currentTimeMillis();
        String sign_one = GetSingn(timeStamp,position);
        map.put("sign",sign_one);
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", timeStamp);
        new BaseDate() {
            // Load errors are ignored here, so a failed cancel leaves the row in place and shows
            // no message.
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String string) {
                Gson gson = new Gson();
                // The response is parsed into a bean whose boolean data flag alone decides
                // success; a null parse result is skipped.
                Phone_register_cunzai_Bean phoneRegisterCunzaiBean = gson.fromJson(string, Phone_register_cunzai_Bean.class);
                if (phoneRegisterCunzaiBean != null) {
                    if (phoneRegisterCunzaiBean.isData()) {
                        MyToast.MyToast(context, "取消收藏成功");
                        if (list.size() >= 1) {
                            // The index wraps around the current size, so a position captured
                            // before earlier removals still selects an item: position 4 with 3
                            // items left removes index 1. Removing by object drops the first equal
                            // element.
                            list.remove(list.get(position % list.size()));
                        }if (list.size() == 0){
                            // When the list becomes empty, the fragment's static placeholder is
                            // shown and its recycler is hidden.
                            Mail_Fragment.null_lin.setVisibility(View.VISIBLE);
                            Mail_Fragment.mine_under_auction_recycle.setVisibility(View.GONE);
                        }
                        // Refreshes through the adapter reference stored in Mail_Fragment, so that
                        // field must point at the adapter that shows this list.
                        Mail_Fragment.mine_under_auction_recycle1.notifyDataSetChanged();
                    }
                }
            }
        }.getDate(false,false, Contants.mPath, Contants.cancelAttention,0,BaseDate.NOTIME,100,map);
    }


    @Override
    public int getItemCount() {
        // Counts the shared list, which shrinks each time GetQuXiao removes an item.
        return list.size();
    }
    /**
     * Builds the signature from five values: security_key, api_key, endpoint, timestamp and
     * productId. Their values are ordered by key name as api_key, endpoint, productId,
     * security_key, timestamp, concatenated with no separator, and hashed with MD5.md5. For
     * example, A, M, 7, S and 100 give the md5 of AM7S100.
     */
    private String GetSingn(String timeStamp, int position) {
        HashMap<String, String> map_sign = new HashMap<>();
        map_sign.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map_sign.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map_sign.put("endpoint", SystemUtil.getSystemModel());
        map_sign.put("timestamp", timeStamp);
        map_sign.put("productId", "" + list.get(position).getProductId());
        List<String> list_key = new ArrayList<>();
        list_key.addAll(map_sign.keySet());
        // Sorting fixes the concatenation order, because HashMap iteration order is unspecified.
        Collections.sort(list_key);
        String sign = "";
        for (String key : list_key) {
            String value = map_sign.get(key);
            sign = sign + value;
        }
        String sign_one = MD5.md5(sign);
        return  sign_one;
    }

    /**
     * Callback pair for a tap and a long press, each given the row view and its layout position.
     */
    public interface OnItemClickLitener{
        void onItemClick(View view, int pos);
        void onItemLongClick(View view, int pos);
    }

}
