/*
 * Shows the lots of one auction session as RecyclerView rows, each with an estimate, a price line
 * and a heart icon for following the lot. Binding reads SingleClassBean items and formats numeric
 * prices through MatchUtils.comdify. A heart tap stores the row position and ImageView in the
 * fields postion and sign, then posts a message to mHandler. The handler sends a logged-out user
 * to LoginActivity. For a logged-in user it calls getQuXiao or getGuanZhu, which send a
 * timestamped MD5-signed request, then redraw the heart and update isAtten in the shared list on
 * success.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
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

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_holder.SingleChangCiHolder;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean.SingleClassBean;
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

public class SingleChangCiAdapter extends RecyclerView.Adapter<SingleChangCiHolder> {
    private final Context context;
    /**
     * The caller's list itself, not a copy, so follow-state changes made in the callbacks are
     * visible to whoever owns it.
     */
    private final java.util.List<SingleClassBean.DataBean.ProductsMapBean.ProductListBean> list;
    private Home_Fragment_PaiPin_GongSi_RecycleAdapter.OnItemClickLitener mOnItemClickLitener;

    public SingleChangCiAdapter(Context context, java.util.List<SingleClassBean.DataBean.ProductsMapBean.ProductListBean> productListBeen) {
        this.context = context;
        this.list = productListBeen;
    }

    public void setOnItemClickLitener(Home_Fragment_PaiPin_GongSi_RecycleAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public SingleChangCiHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the root view gets default layout params rather than ones
        // derived from the RecyclerView.
        View inflate = View.inflate(context, R.layout.home_fragment_paipin_gongsi_recycleitem, null);
        SingleChangCiHolder singleChangCiHolder = new SingleChangCiHolder(inflate);
        // The value view's original colour list is saved in its tag once per holder, so
        // onBindViewHolder can restore it later.
        singleChangCiHolder.luochui_signle.setTag(singleChangCiHolder.luochui_signle.getTextColors());
        return singleChangCiHolder;
    }

    @Override
    public void onBindViewHolder(final SingleChangCiHolder holder, final int position) {
        ImageLoaderUtils.displayImage(context, holder.img_single, list.get(position).getImageUrl());
        holder.lot_signle.setText("LOT " + list.get(position).getLot());
        holder.name_signle.setText(list.get(position).getProductName());
        // Lowest and highest are compared as strings, so only the exact "0" counts as zero.
        // Example: lowest "0" with highest "8000" shows the no-reserve label, while "1000" and
        // "8000" show the comdify results joined by " ~ ".
        if (list.get(position).getLowest().equals("0") && list.get(position).getHighest().equals("0")) {
            holder.unit_signle.setText("估价  ");
            holder.price_signle.setText("暂无估价");
        } else if (list.get(position).getLowest().equals("0")) {
            holder.unit_signle.setText("估价  " + list.get(position).getUnit());
            holder.price_signle.setText("无底价起拍");
        } else {
            holder.unit_signle.setText("估价  " + list.get(position).getUnit());
            holder.price_signle.setText(MatchUtils.comdify(list.get(position).getLowest()) + " ~ " + MatchUtils.comdify(list.get(position).getHighest()));
        }

        // Both the visibility and the colour are restored here, because a recycled holder may
        // still carry GONE from the isAborted == 2 branch, or the highlight colour from the
        // logged-out branch.
        holder.luochui_signle.setVisibility(View.VISIBLE);
        holder.luochui_signle.setTextColor((ColorStateList) holder.luochui_signle.getTag());
        // isAborted chooses the price line. 1 means sold; the hammer price is shown only when the
        // "login" preference is true. 2 means passed in, and the value view is hidden. Anything
        // else shows the start price.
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
            // A zero start price is recognised as "0.00", "0.0" or "0". It shows the no-reserve
            // label with no unit, because there is no amount to attach one to.
            if (list.get(position).getStartPrice().equals("0.00") || list.get(position).getStartPrice().equals("0.0") || list.get(position).getStartPrice().equals("0")) {
                holder.luochui.setText("起拍价 ");
                holder.luochui_signle.setText("无底价起拍");
            } else {
                holder.luochui.setText("起拍价 " + list.get(position).getUnit());
                holder.luochui_signle.setText(MatchUtils.comdify(list.get(position).getStartPrice()));
            }
        }

        // States other than 1 are rewritten as 2, so the handler only ever has to tell followed
        // (1) from not followed (2).
        if (list.get(position).getIsAtten() == 1) {
            Glide.with(MyApplication.getConText()).load(R.mipmap.heart1).into(holder.check_signle);
            list.get(position).setIsAtten(1);
        } else {
            Glide.with(MyApplication.getConText()).load(R.mipmap.heart2).into(holder.check_signle);
            list.get(position).setIsAtten(2);
        }
        // Uses the position captured at bind time; the row click below asks the holder for its
        // current position instead.
        holder.check_signle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferencesUtils.getBoolean(context.getApplicationContext(), "login", false)) {
                    // A zero delay still queues the message, so handleMessage runs after this
                    // onClick finishes and sees the postion and sign values assigned just below.
                    mHandler.sendEmptyMessageDelayed(GO_HOME, 0);
                } else {
                    // sendEmptyMessageAtTime with time 0 is already due, so it is delivered on the
                    // looper's next pass.
                    mHandler.sendEmptyMessageAtTime(GO_LOGIN, 0);
                }
                postion = position;
                sign = holder.check_signle;
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // getLayoutPosition is read when the click happens, so the listener gets the
                    // row's current place in the layout.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(pos);
                }
            }
        });
    }

    /**
     * Sends the unfollow request for the lot at position. Success requires a non-null parse with
     * data true. The heart redrawn is the one currently held in sign, not the check_signle
     * argument.
     */
    private void getQuXiao(final int position, final ImageView check_signle) {
        HashMap<String, String> map = new HashMap<>();
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        // The signature reads mTimestamp, so the field has to be set before GetSingn2 runs. The
        // same string goes into the request map.
        mTimestamp = String.valueOf(System.currentTimeMillis());
        map.put("timestamp", mTimestamp);
        map.put("productId", list.get(position).getProductId() + "");
        map.put("sign", GetSingn2(position));
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {
            }


            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                if (phone_register_cunzai_bean != null) {
                    if (phone_register_cunzai_bean.isData()) {
                        Glide.with(MyApplication.getConText()).load(R.mipmap.heart2).into(sign);
                        list.get(position).setIsAtten(2);
                    }
                }
            }
        }.getDate(false, false, Contants.mPath,
                Contants.cancelProductAttention, position, BaseDate.NOTIME, 100, map);
    }

    /**
     * Sends the follow request, keyed by "proId" instead of "productId". Success here means error
     * == 0 in a Phone_register_Bean, not a boolean data field.
     */
    private void getGuanZhu(final int position, final ImageView check_signle) {
        HashMap<String, String> map = new HashMap<>();
        map.put("proId", list.get(position).getProductId() + "");
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        mTimestamp = String.valueOf(System.currentTimeMillis());
        map.put("timestamp", mTimestamp);
        // GetSingn signs "proId" to match the key this request carries; using GetSingn2 here would
        // hash a different parameter name.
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
                        Glide.with(MyApplication.getConText()).load(R.mipmap.heart1).into(sign);
                        list.get(position).setIsAtten(1);
                    }
                }
            }
        }.getDate(false, false, Contants.mPath,
                Contants.attenProduct, position, BaseDate.NOTIME, 100, map);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private static final int GO_HOME = 0;
    private static final int GO_LOGIN = 1;
    /**
     * Single slots shared by all rows. If two hearts are tapped before the first reply returns,
     * both replies update the second tapped icon and index.
     */
    private int postion;
    private ImageView sign;
    private String mTimestamp;
    /**
     * The Handler is created with the Looper of the thread that builds the adapter, so
     * construction must happen on a looper thread such as the main one.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intent intent;
            switch (msg.what) {
                case GO_HOME:
                    // The direction comes from the list's isAtten value, which the bind step above
                    // normalised to 1 or 2.
                    if (list.get(postion).getIsAtten() == 1) {
                        //取消关注
                        getQuXiao(postion, sign);
                    } else {
                        //加入关注
                        getGuanZhu(postion, sign);
                    }
                    break;
                case GO_LOGIN:
                    // Starts the activity from the adapter's Context. With a non-Activity context,
                    // Android needs FLAG_ACTIVITY_NEW_TASK, which this intent does not add.
                    intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    break;
            }
        }
    };

    /**
     * The signature covers five values taken in sorted key order: api_key, endpoint, proId,
     * security_key, timestamp. They are concatenated without separators and MD5-hashed, so values
     * x, p, 42, s and 99 give md5("xp42s99"). A preference that is absent contributes the literal
     * text "null".
     */
    private String GetSingn(int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", mTimestamp);
        map.put("proId", list.get(position).getProductId() + "");

        // The local list declared here shadows the field. The product id lookup above ran before
        // this declaration, so it used the adapter's item list.
        java.util.List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String s = "";
        // Sorting makes the concatenation order independent of HashMap's iteration order; the
        // server side must rebuild the string in the same order.
        for (String str : list) {
            s += map.get(str);
        }
        return MD5.md5(s);
    }

    /**
     * Matches GetSingn except for the "productId" key used by the unfollow call. It sorts to the
     * same slot, so only the key name differs.
     */
    private String GetSingn2(int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", mTimestamp);
        map.put("productId", list.get(position).getProductId() + "");

        java.util.List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String s = "";
        for (String str : list) {
            s += map.get(str);
        }
        return MD5.md5(s);
    }

    public interface OnItemClickLitener {
        void onItemClick(int position);

        void onItemLongClick(View view, int position);
    }
}
