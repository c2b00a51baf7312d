/*
 * Binds auction lot beans to recycled list rows, filling in each row's image, lot number, name,
 * estimate text and either the hammer price, the passed-in label or the start price, and lets a
 * logged-in user follow or unfollow a lot from its heart icon. A heart tap stores the row position
 * and icon in fields and posts a message to mHandler. The handler then either opens the login
 * screen or sends a signed follow or unfollow request through BaseDate. Each request signature is
 * an MD5 of the request values sorted by key plus the stored security key. The timestamp is shared
 * through the stamp field, so it must be set before the signature is built.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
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
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.bean.SeaAnmonySignBean;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter.Home_Fragment_PaiPin_GongSi_RecycleAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_holder.SingleChangCiHolder;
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

public class SeaSignAdapter extends RecyclerView.Adapter<SingleChangCiHolder> {

    private final Context context;
    /**
     * Same list object the caller passed in; setIsAtten calls below change these beans in place,
     * so follow state survives rebinding.
     */
    private final List<SeaAnmonySignBean.DataBean.ProductListBean> list;

    //item的监听事件的接口
    public interface OnItemClickLitener {
        void onItemClick(int position);

        void onItemLongClick(View view, int position);
    }

    //item的监听实现需要的变量
    private Home_Fragment_PaiPin_GongSi_RecycleAdapter.OnItemClickLitener mOnItemClickLitener;

    public SeaSignAdapter(Context context, List<SeaAnmonySignBean.DataBean.ProductListBean> productList) {
        this.context = context;
        list = productList;
    }

    //定义方法，给接口变量赋值
    public void setOnItemClickLitener(Home_Fragment_PaiPin_GongSi_RecycleAdapter.OnItemClickLitener mOnItemClickLitener) {
        // The listener type comes from Home_Fragment_PaiPin_GongSi_RecycleAdapter; null is allowed
        // and makes row taps do nothing.
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public SingleChangCiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed, so the row is inflated without parent layout params.
        View inflate = View.inflate(context, R.layout.home_fragment_paipin_gongsi_recycleitem, null);
        SingleChangCiHolder holder = new SingleChangCiHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final SingleChangCiHolder holder, final int position) {

        ImageLoaderUtils.displayImage(context, holder.img_single, list.get(position).getImageUrl());//封面图片
        holder.lot_signle.setText("LOT " + list.get(position).getLot());//lot

        holder.name_signle.setText(list.get(position).getProductName());//作品名称


        //价格判断
        if (list.get(position).getLowest().equals("0") && list.get(position).getHighest().equals("0")) {
            holder.unit_signle.setText("估价  ");
            holder.price_signle.setText("暂无估价");
        } else if (list.get(position).getLowest().equals("0")) {
            holder.unit_signle.setText("估价  " + list.get(position).getUnit());
            holder.price_signle.setText("无底价起拍");
        } else {

            holder.unit_signle.setText("估价  " + list.get(position).getUnit());
            holder.price_signle.setText(MatchUtils.comdify(list.get(position).getLowest()) + "~" + MatchUtils.comdify(list.get(position).getHighest()));
        }
        //拍卖价格判断
        holder.luochui_signle.setVisibility(View.VISIBLE);
        // isAborted 1 shows the hammer price, and only to logged-in users; 2 shows the passed-in
        // label; any other value falls through to the start price.
        if (list.get(position).getIsAborted() == 1) {
            if (SharedPreferencesUtils.getBoolean(context.getApplicationContext(), "login", false)) {
                holder.luochui.setText("落槌价  " + list.get(position).getUnit());
                holder.luochui_signle.setText(" " + MatchUtils.comdify(list.get(position).getHammerPrice()));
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

            // A zero start price can come back as "0.00", "0.0" or "0", and all three are treated
            // as no reserve.
            if (list.get(position).getStartPrice().equals("0.00") || list.get(position).getStartPrice().equals("0.0") || list.get(position).getStartPrice().equals("0")) {
                holder.luochui.setText("起拍价 ");
                holder.luochui_signle.setText("无底价起拍");
            } else {
                holder.luochui.setText("起拍价 " + list.get(position).getUnit());
                holder.luochui_signle.setText(MatchUtils.comdify(list.get(position).getStartPrice()));
            }
        }

        //关注状态
        if (list.get(position).getIsAtten() == 1) {
            Glide.with(MyApplication.getConText()).load(R.mipmap.heart1).into(holder.check_signle);
            list.get(position).setIsAtten(1);
        } else {
            Glide.with(MyApplication.getConText()).load(R.mipmap.heart2).into(holder.check_signle);
            list.get(position).setIsAtten(2);
        }
        //关注事件
        holder.check_signle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果是登录状态，切换关注状态
                if (SharedPreferencesUtils.getBoolean(context.getApplicationContext(), "login", false)) {
                    // The message is only queued, so the postion and sign assignments below run
                    // before handleMessage reads them on the same main thread.
                    mHandler.sendEmptyMessageDelayed(GO_HOME, 0);
                } else {
                    //如果不是登录状态，提示去登录
                    mHandler.sendEmptyMessageAtTime(GO_LOGIN, 0);
                }
                // This keeps the position captured at bind time, not the holder's current
                // position.
                postion = position;
                sign = holder.check_signle;
            }
        });
        //item条目的点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // Read at tap time, so the reported index follows any layout changes made
                    // since the bind.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(pos);
                }
            }
        });
    }

    private static final int GO_HOME = 0;
    private static final int GO_LOGIN = 1;
    /**
     * Set by the last heart tap and read by mHandler; a later tap before the message is handled
     * overwrites them.
     */
    private int postion;
    private ImageView sign;
    /**
     * Written by each request builder just before the signature helper reads it, so the sent
     * timestamp and the signed timestamp match.
     */
    private String stamp;

    /**
     * The bean's current isAtten value picks the action: 1 sends the unfollow request, anything
     * else sends the follow request.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //已关注则取消，否则关注
                case GO_HOME:
                    if (list.get(postion).getIsAtten() == 1) {
                        getQuXiao(postion, sign);
                        return;
                    } else {
                        getGuanZhu(postion, sign);
                        return;
                    }

                case GO_LOGIN:
                    Intent intent1 = new Intent(context, LoginActivity.class);
                    // Needed because context may not be an Activity, and starting an activity from
                    // a non-Activity context requires a new task.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                    return;
                default:
                    break;
            }
        }
    };

    /**
     * 取消关注
     */
    private void getQuXiao(final int position, final ImageView check_signle) {

        HashMap<String, String> map = new HashMap<>();
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        // The assignment to stamp must come before the sign entry, since GetSingn2 hashes stamp.
        map.put("timestamp", stamp = String.valueOf(System.currentTimeMillis()));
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
                // Unfollow counts as done only when the bean's data flag is true; then the heart
                // becomes the unfilled image and isAtten is set to 2. Otherwise, and on error,
                // nothing changes.
                if (phone_register_cunzai_bean != null) {
                    boolean data1 = phone_register_cunzai_bean.isData();
                    if (data1) {
                        Glide.with(MyApplication.getConText()).load(R.mipmap.heart2).into(sign);
                        list.get(position).setIsAtten(2);
                    }
                }
            }

        }.getDate(false, false, Contants.mPath, Contants.cancelProductAttention, position, BaseDate.NOTIME, 100, map);
    }

    /**
     * 关注标的物
     */
    private void getGuanZhu(final int position, final ImageView check_signle) {
        HashMap<String, String> map = new HashMap<>();
        // The follow request names the product "proId", while unfollow uses "productId"; each
        // signature helper hashes the key its request sends.
        map.put("proId", "" + list.get(position).getProductId());
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", stamp = String.valueOf(System.currentTimeMillis()));
        map.put("sign", GetSingn(position));

        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {
            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_Bean.class);
                // Follow counts as done only when error is 0; then the heart is filled and isAtten
                // becomes 1.
                if (phone_register_cunzai_bean != null) {
                    int data1 = phone_register_cunzai_bean.getError();
                    if (data1 == 0) {
                        Glide.with(MyApplication.getConText()).load(R.mipmap.heart1).into(sign);
                        list.get(position).setIsAtten(1);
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
     * The values are joined in sorted key order (api_key, endpoint, proId, security_key,
     * timestamp) with no separators and then hashed with MD5, so the security key is part of the
     * hash but never sent.
     */
    private String GetSingn(int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", stamp);
        // Here list is still the adapter field; the local list declared next shadows it for the
        // rest of the method.
        map.put("proId", "" + list.get(position).getProductId());

        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list); // 按字母排序
        String tmp;
        String str = "";
        for (String key : list) {
            tmp = map.get(key);
            str += tmp;

        }
        return MD5.md5(str);
    }

    /**
     * Same scheme as GetSingn but with the "productId" key, which sorts in the same place, between
     * endpoint and security_key.
     */
    private String GetSingn2(int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", stamp);
        map.put("productId", "" + list.get(position).getProductId());

        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list); // 按字母排序
        String tmp;
        String str = "";
        for (String key : list) {
            tmp = map.get(key);
            str += tmp;

        }
        return MD5.md5(str);
    }
}
