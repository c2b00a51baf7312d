/*
 * Lists the user's pre-bids on lots in a RecyclerView and lets a bid be withdrawn.
 * onBindViewHolder fills each row from the shared list and wires the optional click and long-click
 * callbacks. It also binds the withdraw view to cacelEntrustPrice. That method sends the bid id
 * with an MD5 sign that GetSingn builds from the same timestamp. When the reply's data is
 * "success", the item is removed from the list and this adapter refreshes itself.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import text.xujiajian.asus.com.yihushopping.fragment.classification_adapter.Classification_Recycle_Adapter;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.holder.Mine_Fragment_YuYue_RecycleHolder;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean.YuyueBean;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.DateUtils;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class Mine_Fragment_YuYue_RecycleAdapter extends RecyclerView.Adapter<Mine_Fragment_YuYue_RecycleHolder> {
    private final Context context;
    /**
     * Held by reference and shrunk on successful withdrawal, so it must be mutable and the caller
     * sees the removals.
     */
    private final List<YuyueBean.DataBean.ProductListBean> list;

    /**
     * Set through setOnItemClickLitener; while it is null at bind time, rows get no click or
     * long-click listener.
     */
    private Classification_Recycle_Adapter.OnItemClickLitener mOnItemClickLitener;//声明

    public void setOnItemClickLitener(Classification_Recycle_Adapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public Mine_Fragment_YuYue_RecycleAdapter(Context context, List<YuyueBean.DataBean.ProductListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Mine_Fragment_YuYue_RecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.mine_fragment_yuyue_recycleadapter_item, null);
        Mine_Fragment_YuYue_RecycleHolder holder = new Mine_Fragment_YuYue_RecycleHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Mine_Fragment_YuYue_RecycleHolder holder, final int position) {
        //注意这里使用getLayoutPosition()方法获取当前position，使用Holder直接获取position可能会出现位置错乱
        if (mOnItemClickLitener != null) {
            // Listeners are attached only when a callback is registered before binding, so a
            // callback set later reaches only rows bound after it.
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
                    // Returning true consumes the long press, so the plain click listener does not
                    // also fire.
                    return true;
                }
            });
        }

        // isAborted maps 1 to sold, 2 to passed, 3 to not started, 4 to in auction and 5 to
        // withdrawn. Only 3 and 4 make the withdraw view visible, and values outside 1 to 5 leave
        // the status text from the recycled holder.
        if (list.get(position).getIsAborted() == 1) {
            holder.yueyue_state_tv.setText("成交");
            holder.yueyue_isdismiss_tv.setVisibility(View.GONE);
        } else if (list.get(position).getIsAborted() == 2) {
            holder.yueyue_state_tv.setText("流拍");
            holder.yueyue_isdismiss_tv.setVisibility(View.GONE);
        } else if (list.get(position).getIsAborted() == 3) {
            holder.yueyue_state_tv.setText("未开始");
            holder.yueyue_isdismiss_tv.setVisibility(View.VISIBLE);
        } else if (list.get(position).getIsAborted() == 4) {
            holder.yueyue_state_tv.setText("正在拍");
            holder.yueyue_isdismiss_tv.setVisibility(View.VISIBLE);
        } else if (list.get(position).getIsAborted() == 5) {
            holder.yueyue_state_tv.setText("撤拍");
        }
        // An empty hammer price hides the hammer label and amount; otherwise both show the unit
        // followed by the formatted amount. The user's own pre-bid line is set the same way in
        // both branches.
        if (!list.get(position).getHammerPrice().equals("")) {
            holder.luochui_tv.setVisibility(View.VISIBLE);
            holder.luochui_jine.setVisibility(View.VISIBLE);
            //成交
            holder.luochui_jine.setText(list.get(position).getUnit() + " " + MatchUtils.comdify(list.get(position).getHammerPrice()));
            holder.mine_chujiaPrice.setText("我的预出价：" + list.get(position).getUnit() + " " + MatchUtils.comdify(list.get(position).getPrice()));
        } else {
            holder.luochui_tv.setVisibility(View.GONE);
            holder.luochui_jine.setVisibility(View.GONE);
            holder.mine_chujiaPrice.setText("我的预出价：" + list.get(position).getUnit() + " " + MatchUtils.comdify(list.get(position).getPrice()));
        }
        ImageLoaderUtils.displayImage(context, holder.mine_fragment_chujia_recycle_item_iv, list.get(position).getImageUrl());
        // The title is "LOT ", the lot number, five spaces, then the product name; for example lot
        // 12 gives "LOT 12     " followed by the name.
        holder.mine_fragment_chujia_recycle_item_shangpin_name.setText("LOT " + list.get(position).getLot() + "     " + list.get(position).getProductName());
        holder.mine_fragment_chujia_recycle_item_gongsi_name.setText(list.get(position).getProductName());
        // beginTime is turned into a string before DateUtils.timedate formats it.
        holder.mine_fragment_chujia_recycle_item_time_name.setText(DateUtils.timedate(list.get(position).getBeginTime() + ""));

        // The withdraw listener is set on every row, even where the view is hidden, and uses the
        // position captured at bind time.
        holder.yueyue_isdismiss_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cacelEntrustPrice(position);
            }
        });
    }

    private void cacelEntrustPrice(final int position) {
        //请求服务器，撤销
        HashMap<String, String> map = new HashMap<>();
        map.put("bid", list.get(position).getLeavePriceId() + "");
        // The same timestamp string is used for the signature and the timestamp parameter, so the
        // hashed value and the sent value match.
        String time = System.currentTimeMillis() + "";
        String n = GetSingn(time, position);
        map.put("sign", n);
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);

        new BaseDate() {
            // Errors are ignored: no toast is shown and the list is left as it was.
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Log.i("", "setResultDatasssss: " + data);
                Gson gson = new Gson();
                Phone_register_Bean phone_register_Bean = gson.fromJson(data, Phone_register_Bean.class);
                // Only a data string exactly equal to "success" counts; a null parse or any other
                // value shows the failure toast. Comparing from the literal keeps a null data
                // field from throwing.
                if (phone_register_Bean != null && "success".equals(phone_register_Bean.getData())) {
                    list.remove(list.get(position));
                    // A full refresh rebinds the remaining rows, so their withdraw listeners
                    // capture their new positions.
                    notifyDataSetChanged();
                } else {
                    ToastUtil.showLongToastText("取消失败");
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.cacelEntrustPrice, 0, BaseDate.NOTIME, 100, map);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Builds the sign parameter from five entries, with keys sorted alphabetically as api_key,
     * bid, endpoint, security_key, timestamp. Their values are joined with no separator in that
     * order and MD5-hashed. security_key is hashed but never sent, and renaming any key changes
     * the order and so the hash.
     */
    private String GetSingn(String time, int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("bid", list.get(position).getLeavePriceId() + "");

        List<String> values = new ArrayList<String>();
        values.addAll(map.keySet());
        Collections.sort(values);
        String result = "";
        for (String s : values) {
            // Only values are concatenated, not keys; a null value appends the text "null".
            result += map.get(s);
        }
        String md5 = MD5.md5(result);
        return md5;
    }
}
