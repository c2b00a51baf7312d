/*
 * Binds auction product entries into a RecyclerView, showing each item's image, lot number, name,
 * price, bid count and view count, plus a heart toggle for following the product. Tapping the
 * heart while logged in sends a follow or unfollow request, built by GetGuanZHu or
 * GetQuXiaoGuanZHu and signed by the matching GetSingn method; when not logged in, the tap opens
 * the login screen instead. A successful reply updates the isAtten flag on the shared list entry,
 * so later rebinds show the new state. Row taps are passed to a listener set from outside.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.bean.PaiPinXiangQingHaiTAO;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.holder.MySeaAnmont_Holder;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter.Home_Fragment_PaiPin_GongSi_RecycleAdapter;
import text.xujiajian.asus.com.yihushopping.login.LoginActivity;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_cunzai_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class MySeaAnmont_Adapter extends RecyclerView.Adapter<MySeaAnmont_Holder> {
    private final Context context;
    /**
     * The list is held by reference, not copied. Follow results write into its entries, so the
     * caller sees those changes too.
     */
    private final List<PaiPinXiangQingHaiTAO.DataBean.PageBean.ProductListBean> list;

    /**
     * Optional; while it is null, row taps do nothing.
     */
    private Home_Fragment_PaiPin_GongSi_RecycleAdapter.OnItemClickLitener mOnItemClickLitener;
    private int postion;
    private CheckBox che;

    public void setOnItemClickLitener(Home_Fragment_PaiPin_GongSi_RecycleAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public MySeaAnmont_Adapter(Context context, List<PaiPinXiangQingHaiTAO.DataBean.PageBean.ProductListBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public MySeaAnmont_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.layout_recycle_layout, null);
        MySeaAnmont_Holder holder1 = new MySeaAnmont_Holder(view);
        return holder1;
    }

    @Override
    public void onBindViewHolder(final MySeaAnmont_Holder holder, final int position) {
        // Each bind resets every field of the recycled holder, including the heart's checked state
        // and background, so a reused row never keeps another product's values.
        ImageLoaderUtils.displayImage(context, holder.img_single, list.get(position).getImageUrl());
        holder.lot_signle.setText("Lot." + list.get(position).getLot());
        holder.name_signle.setText(list.get(position).getProductName());
        // An isAtten of 1 means followed. Any other value, including the 2 written after an
        // unfollow, shows the empty heart.
        if (list.get(position).getIsAtten() ==1) {
            holder.check_signle.setChecked(true);
            holder.check_signle.setBackgroundResource(R.mipmap.heart1);
        } else {
            holder.check_signle.setChecked(false);
            holder.check_signle.setBackgroundResource(R.mipmap.heart2);
        }
        // Only these three exact strings count as zero. A price such as "0.000" or "00" is
        // formatted by MatchUtils.comdify like a normal price instead of showing the fixed
        // no-reserve label.
        if (list.get(position).getPrice().equals("0") || list.get(position).getPrice().equals("0.0") || list.get(position).getPrice().equals("0.00")) {
            holder.dangqian_price.setText("无底价起拍");
        } else {
            holder.dangqian_price.setText(MatchUtils.comdify(list.get(position).getPrice()));
        }

        holder.chujia_count.setText("共" + list.get(position).getLeavePriceCnt() + "次出价");

        holder.weiguan_num.setText(list.get(position).getAttenCnt()+"次围观");

        // Android toggles a CheckBox before calling its click listener, so isChecked here is
        // already the state the user asked for: checked means follow and unchecked means unfollow.
        // The heart image changes at once, but the stored isAtten changes only when the server
        // reply succeeds.
        holder.check_signle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferencesUtils.getBoolean(context.getApplicationContext(), "login", false)) {
                    if (holder.check_signle.isChecked()) {
                        holder.check_signle.setChecked(true);
                        holder.check_signle.setBackgroundResource(R.mipmap.heart1);
                        GetGuanZHu(position);
                    } else {
                        holder.check_signle.setChecked(false);
                        holder.check_signle.setBackgroundResource(R.mipmap.heart2);
                        GetQuXiaoGuanZHu(position);
                    }
                } else {
                    Intent intent2 = new Intent(context, LoginActivity.class);
                    context.startActivity(intent2);
                }
                    postion=position;

            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // The layout position is read at tap time rather than using the captured
                    // position, so the listener gets the row's current place in the layout.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(pos);
                }

            }
        });


    }





    /**
     * Sends the unfollow request. One timestamp string goes into both the signature and the
     * request map, so the signed value and the sent value match; reading the clock twice could
     * give two different numbers.
     */
    private void GetQuXiaoGuanZHu(final int position) {
      Map<String,String> map=new HashMap<>();
        map.put("productId",""+list.get(position).getProductId());
        String timestamp =System.currentTimeMillis()+"";
        String sing =GetSingn2(timestamp,position);
        String api_key = SharedPreferencesUtils.getString(MyApplication.getConText(),"api_key", null);
        String systemModel = SystemUtil.getSystemModel();
        map.put("sign",sing);
        map.put("api_key",api_key);
        map.put("endpoint",systemModel);
        map.put("timestamp",timestamp);

        new BaseDate(){

            // Errors are ignored: no toast is shown, and the heart keeps the state the tap gave
            // it.
            @Override
            protected void setResultError(ShowingPage.StateType loadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson  gson=new Gson();
                Phone_register_cunzai_Bean bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                // Success here is judged by the reply's data flag, unlike the follow call, which
                // checks that errno equals 0. On success the entry's isAtten becomes 2, which
                // onBindViewHolder renders as not followed.
                if (bean!=null&& bean.isData()){
                    list.get(position).setIsAtten(2);
                    ToastUtil.showLongToastText("取消成功");
                }else {
                    ToastUtil.showLongToastText("取消失败");
                }
            }
        }.getDate(false,false,Contants.mPath,Contants.cancelProductAttention,0,BaseDate.NOTIME,100,map);


    }

    private void GetGuanZHu(final int position) {
        Map<String,String> map=new HashMap<>();
        // The follow request names the product field proId, while the unfollow request uses
        // productId. Each signer hashes the same field name that its request sends.
        map.put("proId",""+list.get(position).getProductId());
        String timestamp =System.currentTimeMillis()+"";
        String sing =GetSingn(timestamp,position);
        String api_key = SharedPreferencesUtils.getString(MyApplication.getConText(),"api_key", null);
        String systemModel = SystemUtil.getSystemModel();
        map.put("sign",sing);
        map.put("api_key",api_key);
        map.put("endpoint",systemModel);
        map.put("timestamp",timestamp);

        new BaseDate(){

            @Override
            protected void setResultError(ShowingPage.StateType loadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson  gson=new Gson();
                Phone_register_cunzai_Bean bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);

                // On success isAtten becomes 1, the value onBindViewHolder renders as followed. On
                // failure the heart stays as the tap left it, and only the toast reports the
                // failure.
                if (bean!=null&& bean.getErrno()==0){
                    list.get(position).setIsAtten(1);
                    ToastUtil.showLongToastText("关注成功");
                }else {
                    ToastUtil.showLongToastText("关注失败");
                }
            }
        }.getDate(false,false,Contants.mPath,Contants.attenProduct,0,BaseDate.NOTIME,100,map);

    }



    @Override
    public int getItemCount() {
        // The count reads the shared list live, so it always follows the list's current size.
        return list.size();
    }


    /**
     * Builds the follow signature. The five values are ordered by sorted key name (api_key,
     * endpoint, proId, security_key, timestamp), concatenated with no separators and passed
     * through MD5. For example, api_key "a", endpoint "m", proId "7", security_key "s" and
     * timestamp "100" hash the string "am7s100". The security_key enters the hash but is never put
     * into the request map.
     */
    private String GetSingn(String timastamp, int position) {
        Map<String,String> map=new HashMap<>();
        String security_key = SharedPreferencesUtils.getString(MyApplication.getConText(),"security_key", null);
        String api_key = SharedPreferencesUtils.getString(MyApplication.getConText(),"api_key", null);
        String systemModel = SystemUtil.getSystemModel();
        String proId="" + list.get(position).getProductId();
        map.put("security_key",security_key);
        map.put("api_key",api_key);
        map.put("endpoint",systemModel);
        map.put("timestamp",timastamp);
        map.put("proId",proId);
        // This local list shadows the adapter's product list for the rest of the method. The
        // product id was read above, before the shadowing.
        List<String> list=new ArrayList<String>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String sing ="";
        for (String vlue:list){
            String value = map.get(vlue);
            // If a stored preference comes back null, Java string concatenation appends the text
            // "null" in its place.
            sing+=value;
        }
        String sign = MD5.md5(sing);
        return sign;
    }


    /**
     * Same scheme as GetSingn, but with the key productId, which sorts into the same slot. The
     * hashed order is api_key, endpoint, productId, security_key, timestamp.
     */
    private String GetSingn2(String timastamp, int position) {
        Map<String,String> map=new HashMap<>();
        String security_key = SharedPreferencesUtils.getString(MyApplication.getConText(),"security_key", null);
        String api_key = SharedPreferencesUtils.getString(MyApplication.getConText(),"api_key", null);
        String systemModel = SystemUtil.getSystemModel();
        String productId="" + list.get(position).getProductId();
        map.put("security_key",security_key);
        map.put("api_key",api_key);
        map.put("endpoint",systemModel);
        map.put("timestamp",timastamp);
        map.put("productId",productId);
        List<String> list=new ArrayList<String>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String sing ="";
        for (String vlue:list){
            String value = map.get(vlue);
            sing+=value;
        }
        String sign = MD5.md5(sing);
        return sign;
    }


    /**
     * Declares a two-method click callback that receives both the view and the position. The
     * adapter's own listener field uses the other adapter's OnItemClickLitener type, whose
     * onItemClick is called here with only a position.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
