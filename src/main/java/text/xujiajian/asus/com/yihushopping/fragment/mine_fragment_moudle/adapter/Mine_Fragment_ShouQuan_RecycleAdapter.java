/*
 * Shows the user's authorization applications in a RecyclerView and lets pending ones be
 * cancelled. onBindViewHolder fills each row from the shared list according to its match-auth
 * status. A pending row's button calls getQuXiao, which builds a request signed by GetSingn with
 * the same timestamp. On a successful reply it removes the item from the list and refreshes.
 * Approved rows without a collected bond open ProgressActivity with the match id and timeline. The
 * list is held by reference, so removals here also change the caller's list.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import text.xujiajian.asus.com.yihushopping.fragment.bean.ShouQuanBean;
import text.xujiajian.asus.com.yihushopping.fragment.classification_adapter.Classification_Recycle_Adapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.baozhengjin.ProgressActivity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_ShouQuan_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.holder.Mine_Fragment_ShouQuan_RecycleHolder;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_cunzai_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.DateUtils;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class Mine_Fragment_ShouQuan_RecycleAdapter extends RecyclerView.Adapter<Mine_Fragment_ShouQuan_RecycleHolder> {
    private final Context context;
    /**
     * Row data, read by position and shrunk after a successful cancel, so it must be a mutable
     * list.
     */
    private final List<ShouQuanBean.DataBean.MatchListBean> list;

    private Classification_Recycle_Adapter.OnItemClickLitener mOnItemClickLitener;//声明

    public void setOnItemClickLitener(Classification_Recycle_Adapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public Mine_Fragment_ShouQuan_RecycleAdapter(Context context, List<ShouQuanBean.DataBean.MatchListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Mine_Fragment_ShouQuan_RecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.mine_fragment_shouquan_recycleadapter_item, null);
        Mine_Fragment_ShouQuan_RecycleHolder holder = new Mine_Fragment_ShouQuan_RecycleHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(Mine_Fragment_ShouQuan_RecycleHolder holder, final int position) {
        // Resets the action button first because holders are recycled; otherwise a row that was
        // pending could keep a visible button and cancel listener. Statuses other than 1 and 3,
        // and approved rows whose isCollectBond is 1, are left with the button hidden by this
        // reset.
        holder.quxiaoshenqing.setVisibility(View.GONE);
        holder.quxiaoshenqing.setOnClickListener(null);
        // Status "1" is pending: the label turns blue and the button cancels the application at
        // this bound position.
        if (list.get(position).getMatchAuthStatus().equals("1")) {
            holder.shenhetongguo.setText("待授权...");
            holder.shenhetongguo.setTextColor(Color.parseColor("#3399ff"));
            holder.quxiaoshenqing.setVisibility(View.VISIBLE);
            holder.quxiaoshenqing.setText("取消申请");
            holder.quxiaoshenqing.setBackgroundResource(R.drawable.zd);
            holder.quxiaoshenqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getQuXiao(position);
                }
            });
        }
        if (list.get(position).getMatchAuthStatus().equals("2")) {
            holder.shenhetongguo.setText("审核失败");
            holder.shenhetongguo.setTextColor(Color.parseColor("#e0e0e0"));
        }
        if (list.get(position).getMatchAuthStatus().equals("3")) {
            holder.shenhetongguo.setText("审核通过");
            holder.shenhetongguo.setTextColor(Color.parseColor("#ec3645"));
            // Details are offered only when isCollectBond is not 1; for example 0 shows the
            // button, while 1 leaves it hidden from the reset above.
            if (list.get(position).getIsCollectBond() != 1) {
                holder.quxiaoshenqing.setVisibility(View.VISIBLE);
                holder.quxiaoshenqing.setText("查看详情");
                holder.quxiaoshenqing.setTextColor(context.getResources().getColor(R.color.colorcec3645));
                holder.quxiaoshenqing.setBackgroundResource(R.drawable.button_liji_renzheng);
                holder.quxiaoshenqing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(context, ProgressActivity.class);
                        // For any position below list.size() the remainder is the position itself,
                        // for example 2 % 5 = 2, so the same item's match id and timeline are
                        // passed on.
                        int postion = position % list.size();
                        i.putExtra("matchesId", list.get(postion).getMatchId());
                        i.putExtra("timeLine", list.get(postion).getTimeLine());
                        context.startActivity(i);
                    }
                });
            }

        }
        ImageLoaderUtils.displayImage(context, holder.mine_fragment_chujia_recycle_item_iv, list.get(position).getImgUrl());
        // Names over 20 characters are cut to their first 19 plus "..."; a 25-character name shows
        // 19 characters and the ellipsis, while a name of exactly 20 is shown whole.
        if (list.get(position).getMatchName().length() > 20) {
            holder.mine_fragment_chujia_recycle_item_shangpin_name.setText(list.get(position).getMatchName().substring(0, 19) + "...");
        } else {
            holder.mine_fragment_chujia_recycle_item_shangpin_name.setText(list.get(position).getMatchName());
        }
        holder.mine_fragment_chujia_recycle_item_gongsi_name.setText(list.get(position).getCompanyName());
        holder.mine_fragment_chujia_recycle_item_time_name.setText(DateUtils.formatData("yyyy-MM-dd HH:mm", list.get(position).getBeginTime()));
    }

    private void getQuXiao(final int position) {
        //请求接口，取消授权
        HashMap<String, String> map = new HashMap<>();
        map.put("id", list.get(position).getAuthId() + "");
        // One timestamp string feeds both the signature and the timestamp parameter, so the hashed
        // value and the sent value match; a second currentTimeMillis call could make them differ.
        String time = System.currentTimeMillis() + "";
        // The sign is computed from the same id, api_key, endpoint and timestamp values that go
        // into this map.
        String n = GetSingn(time, position);
        map.put("sign", n);
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_cunzai_Bean auction_Bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                // Success needs a non-null parse result whose data flag is true; anything else
                // shows the failure toast.
                if (auction_Bean != null && auction_Bean.isData()) {
                    ToastUtil.showLongToastText("取消授权申请成功");
                    // Removes the first element equal to the item at the position captured when
                    // the row was bound.
                    list.remove(list.get(position));
                    // The refresh goes through the static adapter field of
                    // Mine_Fragment_ShouQuan_Activity, so this list only redraws when that field
                    // refers to this adapter.
                    Mine_Fragment_ShouQuan_Activity.mine_fragment_shouQuan_recycleAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showLongToastText("取消授权申请失败");
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.cancelAuth, 0, BaseDate.NOTIME, 100, map);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Builds the sign parameter from five entries, with keys sorted alphabetically as api_key,
     * endpoint, id, security_key, timestamp. Their values are joined with no separator in that
     * order and MD5-hashed. security_key takes part in the hash but is not among the request
     * parameters. Renaming any key changes the sort order and so the hash.
     */
    private String GetSingn(String time, int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("id", list.get(position).getAuthId() + "");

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
