/*
 * Lists the user's overseas auction bid records in a RecyclerView and lets a bid that has not
 * started be cancelled through a signed server request. getItemViewType picks the full record
 * layout when the user's price is positive and a placeholder layout otherwise. onBindViewHolder
 * fills only the full layout, switching labels, visible blocks and click handlers on the record's
 * status code. A cancel reads the row position at click time and sends the request from
 * Dissmis_price, signed by GetSingn. On success it removes the record from the shared list and
 * refreshes this adapter and the one held statically by Mine_Fragment_HaiTao_Activity.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.adapter;

import android.content.Context;
import android.content.Intent;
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
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.SeaAmonyPaiPinXiangQIng;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.bean.SeaBean;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_HaiTao_Activity;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_cunzai_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.DateUtils;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;
import text.xujiajian.asus.com.yihushopping.utils.MyToast;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class SeaZhangDanAdapter extends RecyclerView.Adapter<SeaZhangDanHolder> {
    private final Context context;
    /**
     * Kept by reference, so a successful cancel removes records from the caller's own list.
     */
    private final List<SeaBean.DataBean.SeaAmoyRecordBean> list;
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder treats any value other than
     * LEFT as the placeholder.
     */
    private int LEFT = 0;
    private int RIGHT = 1;

    public SeaZhangDanAdapter(Context context, List<SeaBean.DataBean.SeaAmoyRecordBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public SeaZhangDanHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = null;
        SeaZhangDanHolder holder = null;
        if (viewType == LEFT) {
            // Inflated with no parent, so the layout params on the XML root are not applied.
            view = View.inflate(context, R.layout.seazhangdan_item, null);
            holder = new SeaZhangDanHolder.LeftHolder(view);
        } else {
            // Placeholder row, left as inflated because onBindViewHolder binds nothing to it.
            view = View.inflate(context, R.layout.wallet_null, null);
            holder = new SeaZhangDanHolder.RightHolder(view);
        }
        return holder;
    }


    @Override
    public int getItemViewType(int position) {  //告诉适配器使用哪个布局
        // For example, a myPrice of 250 gives LEFT and a myPrice of 0 gives RIGHT.
        if (list.get(position).getMyPrice() > 0 && list != null) {
            return LEFT;
        } else {
            return RIGHT;
        }
    }

    @Override
    public void onBindViewHolder(final SeaZhangDanHolder holder, final int position) {
        // Only LeftHolder rows carry data. Holders are recycled, so the three optional blocks are
        // hidden first and each status branch shows again only the ones it uses.
        if (holder instanceof SeaZhangDanHolder.LeftHolder) {
            ((SeaZhangDanHolder.LeftHolder) holder).no_start.setVisibility(View.GONE);
            ((SeaZhangDanHolder.LeftHolder) holder).yijiaona.setVisibility(View.GONE);
            ((SeaZhangDanHolder.LeftHolder) holder).baozhengjin.setVisibility(View.GONE);
            // isAborted is a status code, with 1 won, 2 lost, 3 not started, 4 bidding and 5
            // withdrawn, going by the labels set below; any other value sets no status text.
            if (list.get(position).getIsAborted() == 1) {
                //竞价成功
                ((SeaZhangDanHolder.LeftHolder) holder).statues.setText("竞拍成功");
                ((SeaZhangDanHolder.LeftHolder) holder).start_tv.setText("开拍时间：" + DateUtils.getTodayDateTime("" + list.get(position).getBeginTime()));
                ((SeaZhangDanHolder.LeftHolder) holder).sea_paipin_name.setText("Lot." + list.get(position).getLotId() + " " + list.get(position).getAucName());
                ((SeaZhangDanHolder.LeftHolder) holder).yijiaona.setText("落槌价：");
                ((SeaZhangDanHolder.LeftHolder) holder).yijiaona.setVisibility(View.VISIBLE);
                ((SeaZhangDanHolder.LeftHolder) holder).baozhengjin.setVisibility(View.VISIBLE);
                ((SeaZhangDanHolder.LeftHolder) holder).baozhengjin.setText("" + list.get(position).getUnit() + " " + list.get(position).getHammerPrice());
            } else if (list.get(position).getIsAborted() == 2) {  //竞价失败
                ((SeaZhangDanHolder.LeftHolder) holder).statues.setText("竞拍失败");
                ((SeaZhangDanHolder.LeftHolder) holder).start_tv.setText("开拍时间：" + DateUtils.getTodayDateTime("" + list.get(position).getBeginTime()));
                ((SeaZhangDanHolder.LeftHolder) holder).sea_paipin_name.setText("Lot." + list.get(position).getLotId() + " " + list.get(position).getAucName());
            } else if (list.get(position).getIsAborted() == 3) { //商品未开始
                ((SeaZhangDanHolder.LeftHolder) holder).statues.setText("未开始");
                ((SeaZhangDanHolder.LeftHolder) holder).start_tv.setText("停止修改时间：" + DateUtils.getTodayDateTime("" + list.get(position).getBeginTime()));
                ((SeaZhangDanHolder.LeftHolder) holder).no_start.setVisibility(View.VISIBLE);
                ((SeaZhangDanHolder.LeftHolder) holder).sea_paipin_name.setText(list.get(position).getAucName());
                ((SeaZhangDanHolder.LeftHolder) holder).update_price.setOnClickListener(new View.OnClickListener() {//修改价格
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen for this record so its price can be changed; it
                        // uses the position captured at bind time.
                        Intent intent = new Intent(context, SeaAmonyPaiPinXiangQIng.class);
                        intent.putExtra("productId", list.get(position).getProductId());
                        context.startActivity(intent);
                    }
                });
                ((SeaZhangDanHolder.LeftHolder) holder).sea_dissmis.setOnClickListener(new View.OnClickListener() { //取消出价
                    @Override
                    public void onClick(View v) {
                        // Reads the position at click time, because earlier cancels may have
                        // shifted rows; NO_POSITION means the row no longer maps to adapter data,
                        // so no request is sent.
                        int pos = holder.getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) {
                            return;
                        }
                        Dissmis_price(pos);
                    }
                });
                if (list.size() == 0) {
                    ToastUtil.showLongToastText("已经空了");
                }

            } else if (list.get(position).getIsAborted() == 4) {
                //竞拍中
                ((SeaZhangDanHolder.LeftHolder) holder).statues.setText("竞拍中");
                ((SeaZhangDanHolder.LeftHolder) holder).yijiaona.setVisibility(View.VISIBLE);
                ((SeaZhangDanHolder.LeftHolder) holder).baozhengjin.setText("" + list.get(position).getUnit() + " " + list.get(position).getDeposit());
                ((SeaZhangDanHolder.LeftHolder) holder).start_tv.setText("开拍时间：" + DateUtils.getTodayDateTime("" + list.get(position).getBeginTime()));
                ((SeaZhangDanHolder.LeftHolder) holder).sea_paipin_name.setText("Lot." + list.get(position).getLotId() + " " + list.get(position).getAucName());
                ((SeaZhangDanHolder.LeftHolder) holder).baozhengjin.setVisibility(View.VISIBLE);
                ((SeaZhangDanHolder.LeftHolder) holder).baozhengjin.setText("" + list.get(position).getUnit() + " " + list.get(position).getDeposit());
            } else if (list.get(position).getIsAborted() == 5) {//撤拍
                ((SeaZhangDanHolder.LeftHolder) holder).statues.setText("撤拍");
                ((SeaZhangDanHolder.LeftHolder) holder).start_tv.setText("开拍时间：" + DateUtils.getTodayDateTime("" + list.get(position).getBeginTime()));
                ((SeaZhangDanHolder.LeftHolder) holder).sea_paipin_name.setText("Lot." + list.get(position).getLotId() + " " + list.get(position).getAucName());
            }
            ((SeaZhangDanHolder.LeftHolder) holder).sea_lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                    // Activity.
                    Intent intent = new Intent(context, SeaAmonyPaiPinXiangQIng.class);
                    intent.putExtra("productId", list.get(position).getProductId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
            ((SeaZhangDanHolder.LeftHolder) holder).juti_jine.setText("" + list.get(position).getUnit() + " " + MatchUtils.comdify(list.get(position).getMyPrice() + ""));
            ImageLoaderUtils.displayImage(context, ((SeaZhangDanHolder.LeftHolder) holder).sea_iv, list.get(position).getImageUrl());
        }
    }

    /**
     * Captures the record object before the request, so the success callback removes that exact
     * record even if the list changed while the request was pending.
     */
    private void Dissmis_price(int position) {
        final SeaBean.DataBean.SeaAmoyRecordBean item = list.get(position);
        HashMap<String, String> params = new HashMap<>();
        // productId is sent only when present.
        if (list.get(position).getProductId() != null) {
            params.put("productId", list.get(position).getProductId() + "");
        }
        String time = System.currentTimeMillis() + "";
        // One time string feeds both the signature and the timestamp parameter, so the server can
        // hash the same value again.
        params.put("sign", GetSingn(time, position));
        // null is the fallback passed when no api_key is stored.
        params.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        params.put("endpoint", SystemUtil.getSystemModel());
        params.put("timestamp", time);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateType) {
                // A network or page-state failure shows the same message as a rejected cancel.
                MyToast.MyToast(context, "取消出价失败");
            }

            @Override
            public void setResultData(String result) {
                Phone_register_cunzai_Bean bean = new Gson().fromJson(result, Phone_register_cunzai_Bean.class);
                // A null parse or a false data flag counts as failure and leaves the list as it
                // is.
                if (bean == null || !bean.isData()) {
                    MyToast.MyToast(context, "取消出价失败");
                    return;
                }
                MyToast.MyToast(context, "取消出价成功");
                // Removes the record by object rather than by index, then also refreshes the
                // adapter held statically by Mine_Fragment_HaiTao_Activity.
                list.remove(item);
                notifyDataSetChanged();
                Mine_Fragment_HaiTao_Activity.seaZhangDanAdapter.notifyDataSetChanged();
            }
        }.getDate(false, false, Contants.mPath, Contants.seaAmoyCancelBid, 0, BaseDate.NOTIME, 100, params);
    }

    /**
     * Builds the signature by joining five values with no separators in ascending key order:
     * api_key, endpoint, productId, security_key, timestamp. It then MD5-hashes the result. For
     * example, the values A, M, 7, S and 100 hash the string "AM7S100", and a null value joins as
     * the text "null". security_key takes part only here and is never sent.
     */
    private String GetSingn(String time, int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        params.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        params.put("endpoint", SystemUtil.getSystemModel());
        params.put("timestamp", time);
        params.put("productId", list.get(position).getProductId() + "");
        // This local list of keys shadows the field, which is only read above it.
        List<String> list = new ArrayList<>();
        list.addAll(params.keySet());
        Collections.sort(list);
        String s = "";
        for (String key : list) {
            String string = (String) params.get(key);
            s += string;
        }
        return MD5.md5(s);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
