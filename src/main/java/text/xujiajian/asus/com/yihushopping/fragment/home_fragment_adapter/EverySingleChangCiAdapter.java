/*
 * Binds the auction lots of one session into list rows and lets a logged-in user follow or
 * unfollow a lot from its heart icon. onBindViewHolder fills in the image, lot code, counts and
 * one of several price labels, and it wires two click listeners. The row itself forwards its
 * current position to an external listener, while the rel area posts a message to mHandler. The
 * handler either opens the login screen or, depending on the lot's isAtten value, sends a signed
 * cancel or follow request through BaseDate. The clicked position and icon are kept in the postion
 * and sign fields so the handler and the response callbacks can reach them, and each successful
 * request writes the new isAtten back into the shared list.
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
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter.Home_Fragment_PaiPin_GongSi_RecycleAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean.TianTianPaiBean;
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

/**
 * 每一场次里面的单品的适配器
 */

public class EverySingleChangCiAdapter extends RecyclerView.Adapter<EverySingleChangCiHolder> {

    private final List<TianTianPaiBean.DataBean.ProductListBean> list;
    private final Context context;
    /**
     * Typed on another adapter's interface, this listener receives only the position from
     * onItemClick. It stays null until setOnItemClickLitener is called, and until then row clicks
     * do nothing.
     */
    private Home_Fragment_PaiPin_GongSi_RecycleAdapter.OnItemClickLitener mOnItemClickLitener;
    /**
     * Message codes for mHandler: GO_HOME means the user is logged in and toggles following, and
     * GO_LOGIN opens the login screen.
     */
    private static final int GO_HOME = 0;
    private static final int GO_LOGIN = 1;
    /**
     * Heart icon and position of the most recent rel click. The handler and both request callbacks
     * read these fields rather than their own parameters, so a later click overwrites them.
     */
    private ImageView sign;
    private int postion;
    /**
     * Timestamp shared by a request and its signature. getQuXiao and getGuanZhu set it just before
     * calling GetSingn2 or GetSingn, which copy it into the signed map, so the request and the
     * signature carry the same value.
     */
    private String signTimestamp;

    public void setOnItemClickLitener(Home_Fragment_PaiPin_GongSi_RecycleAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public EverySingleChangCiAdapter(Context context, List<TianTianPaiBean.DataBean.ProductListBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public EverySingleChangCiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View inflate = View.inflate(context, R.layout.home_fragment_paipin_gongsi_recycleitem, null);
        EverySingleChangCiHolder holder = new EverySingleChangCiHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final EverySingleChangCiHolder holder, final int position) {
        ImageLoaderUtils.displayImage(context, holder.img_single, list.get(position).getImageUrl());//商品图片的设置
        holder.lot_signle.setText("LOT " + list.get(position).getLot());//lot码
        holder.name_signle.setText(list.get(position).getProductName());//商品名字
        holder.unit_signle.setText("浏览 " + list.get(position).getLookerNum() + " 次");//浏览次数
        holder.price_signle.setText("出价 " + list.get(position).getBidNum() + " 次");//出价次数
        //商品落锤价格的设置
        holder.luochui_signle.setVisibility(View.VISIBLE);

        // isAborted chooses the price label. A value of 1 shows the hammer price, but only when
        // the login preference is true. A value of 2 shows only 流拍. Any other value shows the
        // current or starting price.
        if (list.get(position).getIsAborted() == 1) {
            if (SharedPreferencesUtils.getBoolean(context.getApplicationContext(), "login", false)) { //代表登录过(有缓存数据)
                //落锤价单位的设置
                holder.luochui.setText("落槌价  " + list.get(position).getUnit());

                // The hammer price is concatenated with an empty string to turn it into a String
                // before MatchUtils.comdify formats it.
                holder.luochui_signle.setText(" " + MatchUtils.comdify("" + list.get(position).getHammerPrice()));//落锤价

            } else {
                holder.luochui.setText("落槌价  ");
                holder.luochui_signle.setText("登录后查看");
                holder.luochui_signle.setTextColor(context.getResources().getColor(R.color.sff5ace443d));
            }


        } else if (list.get(position).getIsAborted() == 2) {
            holder.luochui.setVisibility(View.VISIBLE);
            holder.luochui_signle.setVisibility(View.GONE);
            holder.luochui.setText("流拍");
        } else {

            // The price is parsed as a double, so a null or non-numeric value throws here, and a
            // positive value means a bid exists. Example: price "0.00" with startPrice "0" falls
            // through to the 无底价起拍 text, because "0" matches one of the three zero spellings.
            if (Double.parseDouble(list.get(position).getPrice()) > 0) {//有人出价
                holder.luochui.setText("当前价格 " + list.get(position).getUnit());
                holder.luochui_signle.setText(MatchUtils.comdify(list.get(position).getPrice()));
            } else if (list.get(position).getStartPrice().equals("0.00") || list.get(position).getStartPrice().equals("0") || list.get(position).getStartPrice().equals("0.0")) {
                holder.luochui.setText("起拍价格 ");
                holder.luochui_signle.setText("无底价起拍");
            } else {
                // A starting price that matches none of the three zero spellings is shown with its
                // unit after comdify formatting.
                holder.luochui.setText("起拍价格 " + list.get(position).getUnit());
                holder.luochui_signle.setText(MatchUtils.comdify(list.get(position).getStartPrice()));
            }
        }

        //判断是否关注
        if (list.get(position).getIsAtten() == 2) {
            // isAtten is normalised here: 2 keeps heart2, and any other value is written back as 1
            // with heart1, so the handler later sees exactly 1 or 2.
            Glide.with(MyApplication.getConText()).load(R.mipmap.heart2).into(holder.check_signle);
            list.get(position).setIsAtten(2);

        } else {
            Glide.with(MyApplication.getConText()).load(R.mipmap.heart1).into(holder.check_signle);
            list.get(position).setIsAtten(1);
        }
        // A message posted from this click is handled only after onClick returns when the handler
        // runs on the same main looper. Because of that, postion and sign, which are assigned
        // after the send call, are already set when handleMessage reads them.
        holder.rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean login = SharedPreferencesUtils.getBoolean(context.getApplicationContext(), "login", false);//判断用户是否登录过
                if (login == true) {//代表是登录状态
                    mHandler.sendEmptyMessageDelayed(GO_HOME, 0);
                } else {
                    // An uptime of 0 is already in the past, so the login message is delivered as
                    // soon as the queue reaches it, just like the zero delay above.
                    mHandler.sendEmptyMessageAtTime(GO_LOGIN, 0);

                }
                postion = position;
                sign = holder.check_signle;
            }
        });
        /**
         * 每一场次里面的单品的点击事件
         */
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // The layout position is read at click time instead of using the bound
                    // position, which can be stale after items move.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(pos);
                }
            }
        });
    }

    /**
     * 取消关注
     *
     * @param position
     * @param check_signle
     */
    private void getQuXiao(final int position, final ImageView check_signle) {
        // Request parameters for cancelling. api_key may be null when the preference is missing,
        // and HashMap accepts the null value.
        HashMap<String, String> map = new HashMap<>();
        String api_key = SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null);
        map.put("api_key", api_key);
        map.put("endpoint", SystemUtil.getSystemModel());
        // Must be assigned before GetSingn2 runs, since the signature reads this field rather than
        // taking it as an argument.
        signTimestamp = String.valueOf(System.currentTimeMillis());
        map.put("timestamp", signTimestamp);
        map.put("productId", list.get(position).getProductId() + "");
        String gets1 = GetSingn2(position);
        map.put("sign", gets1);//sign
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {
            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                // When the parsed response has a true data flag, the icon held in sign switches to
                // heart2 and isAtten becomes 2. A false flag only logs and leaves state unchanged,
                // and setResultError ignores failures.
                if (phone_register_cunzai_bean != null) {
                    if (phone_register_cunzai_bean.isData()) {
                            Glide.with(MyApplication.getConText()).load(R.mipmap.heart2).into(sign);
                        list.get(position).setIsAtten(2);
                    } else {
                        Log.i("", "setResultData: 取消失败");
                    }

                }


            }
        }.getDate(false, false, Contants.mPath, Contants.cancelProductAttention, position, BaseDate.NOTIME, 100, map);
    }

    /**
     * 点击进行关注
     *
     * @param position     第几条
     * @param check_signle
     */
    private void getGuanZhu(final int position, final ImageView check_signle) {
        // Same flow as getQuXiao, but for following: the product id goes under proId and is signed
        // by GetSingn. Success is judged by error == 0 instead of a boolean data flag.
        HashMap<String, String> map = new HashMap<>();
        map.put("proId", list.get(position).getProductId() + "");
        String api_key = SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null);
        map.put("api_key", api_key);
        map.put("endpoint", SystemUtil.getSystemModel());
        signTimestamp = String.valueOf(System.currentTimeMillis());
        map.put("timestamp", signTimestamp);
        String gets1 = GetSingn(position);
        map.put("sign", gets1);//sign
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {
            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_Bean.class);
                if (phone_register_cunzai_bean != null) {
                    // An error of 0 counts as success: the icon in sign becomes heart1 and isAtten
                    // becomes 1, so the next click on this lot takes the cancel path.
                    if (phone_register_cunzai_bean.getError() == 0) {
                        Log.i("", "setResultData: 关注成功");
                            Glide.with(MyApplication.getConText()).load(R.mipmap.heart1).into(sign);
                        list.get(position).setIsAtten(1);

                    } else {
                        Log.i("", "setResultData: 关注失败");
                    }

                }


            }
        }.getDate(false, false, Contants.mPath, Contants.attenProduct, position, BaseDate.NOTIME, 100, map);
    }


    /**
     * 接口回调
     */

    public interface OnItemClickLitener {
        void onItemClick(int pos);

        void onItemLongClick(View view, int position);
    }


    @Override
    public int getItemCount() {

        return list.size();
    }

    /**
     * Signs a follow request. It puts security_key, api_key, endpoint, signTimestamp and proId in
     * a map, then sorts the keys into api_key, endpoint, proId, security_key, timestamp. It
     * concatenates the values in that order with no separator and returns MD5.md5 of the result.
     * security_key enters the signature but not the request map.
     */
    private String GetSingn(int position) {
        HashMap<String, String> map = new HashMap<>();
        String security_key = SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null);
        map.put("security_key", security_key);
        String api_key = SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null);
        map.put("api_key", api_key);
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", signTimestamp);
        map.put("proId", list.get(position).getProductId() + "");

        List<String> list2 = new ArrayList<>();
        list2.addAll(map.keySet());
        Collections.sort(list2);
        String str = "";
        for (String key : list2) {
            // String concatenation turns a null value into the text "null", so a missing
            // preference still yields a signature.
            str += map.get(key);
        }
        return MD5.md5(str);
    }

    /**
     * Same as GetSingn but with the key productId, which sorts into the same slot between endpoint
     * and security_key and matches the cancel request's parameter name.
     */
    private String GetSingn2(int position) {
        HashMap<String, String> map = new HashMap<>();
        String security_key = SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null);
        map.put("security_key", security_key);
        String api_key = SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null);
        map.put("api_key", api_key);
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", signTimestamp);
        map.put("productId", list.get(position).getProductId() + "");

        List<String> list2 = new ArrayList<>();
        list2.addAll(map.keySet());
        Collections.sort(list2);
        String str = "";
        for (String key : list2) {
            str += map.get(key);
        }
        return MD5.md5(str);
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds this adapter.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GO_HOME://代表在登录状态
                    // isAtten 1 triggers a cancel request and any other value a follow request.
                    // Both read postion and sign as left by the latest rel click.
                    if (list.get(postion).getIsAtten() == 1) {//代表是关注了 ,而这个时候需要去取消关注
                        getQuXiao(postion, sign);//取消关注

                    } else {//而这个时候是需要去关注
                        getGuanZhu(postion, sign);//关注
                    }
                    break;

                case GO_LOGIN:
                    Intent intent2 = new Intent(context, LoginActivity.class);
                    // NEW_TASK lets startActivity work when context is not an Activity, such as an
                    // application context.
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);
                    break;
            }

        }
    };
}
