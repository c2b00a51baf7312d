/*
 * Lists auction lots with price, bid count, image, lot number, name, viewer count and a heart
 * checkbox that follows or unfollows the lot. Tapping the heart stores the row position and
 * checkbox in the fields postion and sign, then posts a message to mHandler. The handler either
 * opens LoginActivity or, for a logged-in user, calls getGuanZhu or getQuXiao depending on the
 * checkbox's new state. Those methods post a signed request through BaseDate and, on success,
 * update the lot's isAtten flag and the heart image. The signature helpers read the shared
 * timestamp field, so it must be set before they run.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter;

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
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter.holder.xiangQing_Holder;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter.End_auction_Fragment_RecyclAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean.TianTianPaiPaiPin;
import text.xujiajian.asus.com.yihushopping.login.LoginActivity;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_Bean;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_cunzai_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class xiangQing_Adapter extends RecyclerView.Adapter<xiangQing_Holder> {
    /**
     * Handler message sent when the user is logged in and the new follow state should be sent to
     * the server.
     */
    private final static int GO_HOME = 0;//去关注
    private final static int GO_LOGIN = 1;//去登录
    private final Context context;
    private List<TianTianPaiPaiPin.DataBean.ProductsPageBean.ProductListBean> list;
    private End_auction_Fragment_RecyclAdapter.OnItemClickLitener mOnItemClickLitener;
    /**
     * Row position of the most recent heart tap, read by mHandler; this is postion, separate from
     * the field position.
     */
    private int postion;
    /**
     * Checkbox of the most recent heart tap; only one pending tap is remembered, so a later tap
     * overwrites it.
     */
    private CheckBox sign;
    private Phone_register_Bean phone_register_cunzai_bean;
    private int position;
    private CheckBox che;
    private int index;
    /**
     * Set by getGuanZhu and getQuXiao just before signing; the same value goes into the request
     * map and the signature, which only agree because both read this field.
     */
    private String timestamp;

    public xiangQing_Adapter(Context context, List<TianTianPaiPaiPin.DataBean.ProductsPageBean.ProductListBean> list) {
        this.context = context;
        this.list = list;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickLitener(End_auction_Fragment_RecyclAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public xiangQing_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.xiangqing_adapter_item, null);
        xiangQing_Holder holder = new xiangQing_Holder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final xiangQing_Holder holder, final int position) {
        // Handlers are always installed here and the listener is checked at click time, so a
        // listener set later still applies to rows already bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(v, pos);
                }

            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getLayoutPosition();
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                }
                return true;
            }
        });
        // Price text is the lot's unit, one space, then the price formatted by MatchUtils.comdify.
        holder.dangqian_price.setText(list.get(position).getUnit()+" "+MatchUtils.comdify(list.get(position).getPrice()));
        // A zero count hides the label with INVISIBLE, which keeps its space in the layout.
        if (list.get(position).getBidNum() == 0) {
            holder.chujia_count.setVisibility(View.INVISIBLE);
        } else {
            holder.chujia_count.setText("共" + list.get(position).getBidNum() + "次出价");
        }
        ImageLoaderUtils.displayImage(context,holder.img_singl,list.get(position).getImageUrl());
        holder.lot_signle.setText("LOT " + list.get(position).getLot());
        holder.name_signle.setText(list.get(position).getProductName());
        if (list.get(position).getLookerNum() == 0) {
            holder.weiguan_num.setVisibility(View.INVISIBLE);
        } else {
            holder.weiguan_num.setText(list.get(position).getLookerNum() + "次围观");
        }
        // isAtten 1 means followed and shows the filled heart; any other value, including the 2
        // written by getQuXiao, shows the empty heart.
        if (list.get(position).getIsAtten() == 1) {
            holder.check_signle.setChecked(true);
            holder.check_signle.setBackgroundResource(R.mipmap.heart1);
        } else {
            holder.check_signle.setChecked(false);
            holder.check_signle.setBackgroundResource(R.mipmap.heart2);
        }
        holder.check_signle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login flag is read from SharedPreferences on every tap, so logging in
                // elsewhere takes effect without rebinding.
                if (SharedPreferencesUtils.getBoolean(context.getApplicationContext(), "login", false)) {
                    mHandler.sendEmptyMessageDelayed(GO_HOME, 0);
                } else {
                    // Uptime 0 is already in the past, so GO_LOGIN is delivered as soon as the
                    // queue reaches it, the same as the zero-delay send above.
                    mHandler.sendEmptyMessageAtTime(GO_LOGIN, 0);
                }
                // These are set after the message is posted, but the handler runs it on a later
                // pass of its looper, so when that looper is the main thread they are already set
                // when handleMessage reads them.
                postion = position;
                sign = holder.check_signle;
            }
        });
    }

    /**
     * 取消商品关注
     */
    private void getQuXiao(final int position, final CheckBox check_signle) {
        // Sent fields are api_key, endpoint, timestamp, productId and sign; the signature also
        // covers security_key, which is not put in this map.
        String url = Contants.mPath;
        String method = Contants.cancelProductAttention;
        HashMap<String, String> map = new HashMap<>();
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        // timestamp must be stored before GetSingn2 runs, because the signature reads the field
        // rather than a parameter.
        timestamp = String.valueOf(System.currentTimeMillis());
        map.put("timestamp", timestamp);
        map.put("productId", list.get(position).getProductId() + "");
        map.put("sign", GetSingn2(position));
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                // A null parse result, which Gson returns for empty input, is skipped without any
                // change.
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                if (phone_register_cunzai_bean != null) {
                    // Success marks the lot as not followed (2) and shows the empty heart; on
                    // failure only a log line is written and the model is left as it was.
                    if (phone_register_cunzai_bean.isData()) {
                        Log.i("", "setResultData: 取消成功");
                        list.get(position).setIsAtten(2);
                        check_signle.setBackgroundResource(R.mipmap.heart2);
                    } else {
                        Log.i("", "setResultData: 取消失败");
                    }
                }
            }
        }.getDate(false, false, url, method, position, BaseDate.NOTIME, 100, map);
    }

    /**
     * 商品关注
     */
    private void getGuanZhu(final int position, final CheckBox check_signle) {
        String url = Contants.mPath;
        String method = Contants.attenProduct;
        HashMap<String, String> map = new HashMap<>();
        // The product id goes under proId here while the cancel request uses productId; GetSingn
        // signs with the same key name, so the signature covers this map's fields.
        map.put("proId", list.get(position).getProductId() + "");
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        timestamp = String.valueOf(System.currentTimeMillis());
        map.put("timestamp", timestamp);
        map.put("sign", GetSingn(position));
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                // Follow success is read as getError() == 0 on Phone_register_Bean, while the
                // cancel reply is read through isData().
                Phone_register_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_Bean.class);
                if (phone_register_cunzai_bean != null) {
                    if (phone_register_cunzai_bean.getError() == 0) {
                        Log.i("", "setResultData: 关注成功");
                        // Marking the model followed (1) makes a later rebind show the filled
                        // heart as well.
                        list.get(position).setIsAtten(1);
                        check_signle.setBackgroundResource(R.mipmap.heart1);
                    } else {
                        Log.i("", "setResultData: 关注失败");
                    }
                }
            }
        }.getDate(false, false, url, method, position, BaseDate.NOTIME, 100, map);

    }

    @Override
    public int getItemCount() {
        // Row count follows the list reference held since construction.
        return list.size();
    }

    /**
     * Built with the no-argument constructor, so it runs messages on the looper of the thread that
     * creates the adapter.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GO_HOME:
                    // A CheckBox toggles its checked state before its click listener runs, so
                    // isChecked is the state after the tap: checked sends a follow, unchecked a
                    // cancel.
                    if (sign.isChecked()) {
                        getGuanZhu(postion, sign);
                    } else {
                        getQuXiao(postion, sign);
                    }
                    break;
                case GO_LOGIN:
                    Log.i("", "handleMessage: 555");
                    Intent intent2 = new Intent(context, LoginActivity.class);
                    context.startActivity(intent2);
                    break;
            }
        }
    };

    /**
     * 关注请求的签名：按键名排序拼接后取 MD5
     */
    private String GetSingn(int position) {
        // Sorting the keys gives api_key, endpoint, proId, security_key, timestamp, and the values
        // are joined in that order with no separator before MD5. For example "a", "m", "7", "s"
        // and "100" give the MD5 input "am7s100". A null value, such as a missing stored key, is
        // appended as the text "null".
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", timestamp);
        map.put("proId", list.get(position).getProductId() + "");
        // This local list shadows the adapter's field list; the product id above is read before it
        // is declared, so it still comes from the lot list.
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String sign = "";
        for (String key : list) {
            sign += map.get(key);
        }
        return MD5.md5(sign);
    }

    /**
     * Works the same way as GetSingn, but with the product id under productId. The sort order is
     * then api_key, endpoint, productId, security_key, timestamp, matching the key that getQuXiao
     * sends.
     */
    private String GetSingn2(int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", timestamp);
        map.put("productId", list.get(position).getProductId() + "");
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String sign = "";
        for (String key : list) {
            sign += map.get(key);
        }
        return MD5.md5(sign);
    }

}
