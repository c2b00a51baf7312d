/*
 * Binds auction product search results into list rows and lets the user follow or unfollow a
 * product with the heart check box. Each row shows the lot, name, estimate range, and a hammer,
 * passed-in or starting price. A heart click stores the box and its row position in shared fields
 * and posts a message to mHandler. The handler either opens LoginActivity or, based on the box's
 * new checked state, calls getGuanZhu or getQuXiao. Those build a request map, stamp signTime,
 * sign it with GetSingn or GetSingn2, and on a successful reply update the row's isAtten flag and
 * heart image.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean.TianTianPaiBean;
import text.xujiajian.asus.com.yihushopping.login.LoginActivity;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_Bean;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_cunzai_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class TianTianPaISearch extends RecyclerView.Adapter<TianTianPaISearchHolder> {
    /**
     * Backing rows, stored as given by the constructor; attention results write isAtten back into
     * these same entries, so a later rebind shows the new state.
     */
    private final List<TianTianPaiBean.DataBean.ProductListBean> list;
    private final Context context;
    private Home_Fragment_PaiPin_GongSi_RecycleAdapter.OnItemClickLitener mOnItemClickLitener;

    /**
     * Row position and check box of the last heart click, written in onClick and read later by
     * mHandler; only one pending click is tracked, so a second click before the message runs
     * overwrites both.
     */
    private int postion;
    private CheckBox sign;
    /**
     * Timestamp shared by the request map and its signature; it must be set before GetSingn or
     * GetSingn2 runs so both carry the same value.
     */
    private long signTime;
    private static final int GO_HOME = 0;
    private static final int GO_LOGIN = 1;
    /**
     * Runs on the looper of the thread that creates the adapter; messages posted from onClick are
     * handled only after onClick returns, by which point sign and postion are assigned.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GO_HOME:
                    // CheckBox toggles its checked state before the click listener runs, so
                    // checked here means the user just turned the heart on and wants to follow.
                    if (sign.isChecked()) {
                        getGuanZhu(postion, sign);
                    } else {
                        getQuXiao(postion, sign);
                    }
                    break;
                case GO_LOGIN:
                    Log.i("", "handleMessage: 555");
                    //前往登录界面
                    Intent loginIntent = new Intent(context, LoginActivity.class);
                    context.startActivity(loginIntent);
                    break;
            }
        }
    };

    public TianTianPaISearch(Context context, List<TianTianPaiBean.DataBean.ProductListBean> list) {
        this.list = list;
        this.context = context;

    }

    public interface OnItemClickLitener {
        void onItemClick(int position);

        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickLitener(Home_Fragment_PaiPin_GongSi_RecycleAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public TianTianPaISearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.home_fragment_paipin_gongsi_recycleitem, null);
        TianTianPaISearchHolder holder = new TianTianPaISearchHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final TianTianPaISearchHolder holder, final int position) {
        ImageLoaderUtils.displayImage(context, holder.img_single, list.get(position).getImageUrl());
        holder.lot_signle.setText("Lot." + list.get(position).getLot());
        holder.name_signle.setText(list.get(position).getProductName());
        holder.unit_signle.setText("估价  " + list.get(position).getUnit());
        // Estimate range: both bounds "0" shows none, highest "-1" means no upper cap, otherwise
        // e.g. lowest 1000 and highest 5000 show "1000~5000"; only these literal strings are
        // compared.
        if (list.get(position).getLowest().equals("0") && list.get(position).getHighest().equals("0")) {
            holder.price_signle.setText("无");
        } else {
            if (list.get(position).getHighest().equals("-1")) {
                holder.price_signle.setText("本拍品无最大限额");
            } else {
                holder.price_signle.setText(list.get(position).getLowest() + "~" + list.get(position).getHighest());
            }
        }
        // Reset every bind because the isAborted 2 branch hides this view, and a recycled holder
        // would otherwise keep it hidden.
        holder.luochui_signle.setVisibility(View.VISIBLE);
        // isAborted 1 shows the hammer price only to logged-in users, 2 shows the passed-in label,
        // and any other value shows the starting price.
        if (list.get(position).getIsAborted() == 1) {
            if (SharedPreferencesUtils.getBoolean(context.getApplicationContext(), "login", false)) {
                holder.luochui.setText("落槌价  " + list.get(position).getUnit());
                holder.luochui_signle.setText(" " + list.get(position).getHammerPrice());
            } else {
                holder.luochui.setText("落槌价  ");
                holder.luochui_signle.setText("登录后查看");
                holder.luochui_signle.setTextColor(context.getResources().getColor(R.color.sff5ace443d));
            }
        } else {
            if (list.get(position).getIsAborted() == 2) {
                holder.luochui.setVisibility(View.VISIBLE);
                holder.luochui_signle.setVisibility(View.GONE);
                holder.luochui.setText("流拍");
            } else {
                holder.luochui.setText("起拍价 " + list.get(position).getUnit());
                holder.luochui_signle.setText(list.get(position).getStartPrice());
            }
        }
        // Only isAtten 1 counts as followed; the cancel path stores 2, and that or any other value
        // shows the empty heart.
        if (list.get(position).getIsAtten() == 1) {
            holder.check_signle.setChecked(true);
            holder.check_signle.setBackgroundResource(R.mipmap.heart_red);
        } else {
            holder.check_signle.setChecked(false);
            holder.check_signle.setBackgroundResource(R.mipmap.paipinliebiao_heart);
        }
        holder.check_signle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferencesUtils.getBoolean(context.getApplicationContext(), "login", false)) {
                    // Logged in goes through GO_HOME to follow or unfollow; otherwise GO_LOGIN is
                    // sent with uptime 0, which is already past, so it is delivered as soon as the
                    // queue reaches it.
                    mHandler.sendEmptyMessageDelayed(GO_HOME, 0);
                } else {
                    mHandler.sendEmptyMessageAtTime(GO_LOGIN, 0);
                }
                // Assigned after posting but still before the message is handled, since the
                // handler runs on the same looper after this callback; getLayoutPosition is read
                // at click time because the bound position can be stale after items move.
                sign = holder.check_signle;
                postion = holder.getLayoutPosition();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickLitener != null) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(pos);
                }
            }
        });
    }

    /**
     * Sends the cancel-attention request for the row at position; the product key here is
     * "productId", so the signature comes from GetSingn2, whose key set matches.
     */
    private void getQuXiao(final int position, final CheckBox check_signle) {
        HashMap<String, String> map = new HashMap<>();
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        // Must precede the GetSingn2 call below, which reads this field for the signed timestamp.
        signTime = System.currentTimeMillis();
        map.put("timestamp", String.valueOf(signTime));
        map.put("productId", "" + list.get(position).getProductId());
        map.put("sign", GetSingn2(position));
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {
            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                // Success is read from the boolean data field; on false, or a null parse result,
                // the list entry and background stay unchanged while the check box keeps its
                // toggled state.
                if (phone_register_cunzai_bean != null) {
                    if (phone_register_cunzai_bean.isData()) {
                        Log.i("", "setResultData: 取消成功");
                        list.get(position).setIsAtten(2);
                        check_signle.setBackgroundResource(R.mipmap.love_heart);
                    } else {
                        Log.i("", "setResultData: 取消失败");
                    }
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.cancelProductAttention, position, BaseDate.NOTIME, 100, map);
    }

    /**
     * Sends the follow request with key "proId", signed by GetSingn; error code 0 counts as
     * success and stores isAtten 1 with the red heart.
     */
    private void getGuanZhu(final int position, final CheckBox check_signle) {
        HashMap<String, String> map = new HashMap<>();
        map.put("proId", "" + list.get(position).getProductId());
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        // Set before GetSingn is called for the same reason as in getQuXiao: the signature reads
        // this field.
        signTime = System.currentTimeMillis();
        map.put("timestamp", String.valueOf(signTime));
        map.put("sign", GetSingn(position));

        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {
            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_Bean.class);
                if (phone_register_cunzai_bean != null) {
                    if (phone_register_cunzai_bean.getError() == 0) {
                        Log.i("", "setResultData: 关注成功");
                        list.get(position).setIsAtten(1);
                        check_signle.setBackgroundResource(R.mipmap.heart_red);
                    } else {
                        Log.i("", "setResultData: 关注失败");
                    }
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.attenProduct, position, BaseDate.NOTIME, 100, map);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Builds a map of security_key, api_key, endpoint, timestamp and proId, sorts the keys,
     * concatenates the values in that order and MD5-hashes the text. Sorted order is api_key,
     * endpoint, proId, security_key, timestamp, so the text is the api key, device model, product
     * id, security key and signTime joined. security_key enters the hash but is not put in the
     * request map.
     */
    private String GetSingn(int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", String.valueOf(signTime));
        // Still the adapter's field list; the local key list declared next shadows it from that
        // line on.
        map.put("proId", "" + list.get(position).getProductId());
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String signText = "";
        // Values are joined with no separators; Java string concatenation turns a null preference
        // value into the text "null".
        for (String key : list) {
            signText = signText + map.get(key);
        }
        String sign = MD5.md5(signText);
        return sign;
    }

    /**
     * Same scheme as GetSingn but keyed productId, which sorts into the same slot between endpoint
     * and security_key, so the hashed text has the same order.
     */
    private String GetSingn2(int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", String.valueOf(signTime));
        map.put("productId", "" + list.get(position).getProductId());
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String signText = "";
        for (String key : list) {
            signText = signText + map.get(key);
        }
        String sign = MD5.md5(signText);
        return sign;
    }

}
