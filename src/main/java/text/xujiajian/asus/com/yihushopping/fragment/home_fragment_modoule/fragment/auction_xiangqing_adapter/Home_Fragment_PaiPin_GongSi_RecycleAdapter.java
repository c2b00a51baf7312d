/*
 * Shows auction lots in a RecyclerView and lets the user follow or unfollow each lot with a heart
 * CheckBox. onBindViewHolder fills each row from the list entry at that position and sets the
 * heart from getIsAtten, where 1 means followed. A tap on the heart sends either a follow request
 * (getGuanZhu) or a cancel request (getQuXiao) through a BaseDate subclass. Each request writes
 * the shared mTimestamp field before computing its sign, so the request and its signature carry
 * the same timestamp. Row taps go to the registered OnItemClickLitener with the row's current
 * layout position.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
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
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_holder.Home_Fragment_PaiPin_GongSi_RecycleHolder;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_Bean;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Signle_ChangCiBean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class Home_Fragment_PaiPin_GongSi_RecycleAdapter extends RecyclerView.Adapter<Home_Fragment_PaiPin_GongSi_RecycleHolder> {
    /**
     * Held by reference, not copied, and read by getItemCount and every bind, so the caller must
     * call a RecyclerView notify method after changing it.
     */
    private final List<Signle_ChangCiBean.DataBean.ProductsMapBean.ProductListBean> list;
    private final Context context;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Timestamp of the latest follow or cancel request; GetSingn and GetSingn2 read this field, so
     * it must be written before either is called.
     */
    private String mTimestamp;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public Home_Fragment_PaiPin_GongSi_RecycleAdapter(Context context, List<Signle_ChangCiBean.DataBean.ProductsMapBean.ProductListBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public Home_Fragment_PaiPin_GongSi_RecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With a null parent, the layout_* attributes on the item's root view are not applied.
        View inflate = LayoutInflater.from(context).inflate(R.layout.home_fragment_paipin_gongsi_recycleitem, null);
        final Home_Fragment_PaiPin_GongSi_RecycleHolder holder = new Home_Fragment_PaiPin_GongSi_RecycleHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Home_Fragment_PaiPin_GongSi_RecycleHolder holder, final int position) {

        ImageLoaderUtils.displayImage(context,holder.img_single,list.get(position).getImageUrl());
        holder.lot_signle.setText("Lot."+list.get(position).getLot());
        holder.name_signle.setText(list.get(position).getProductName());
        holder.unit_signle.setText("估价  "+list.get(position).getUnit());
        holder.price_signle.setText(list.get(position).getLowest()+"~"+list.get(position).getHighest());
        holder.luochui.setText("落槌价  "+list.get(position).getUnit());
        holder.luochui_signle.setText(""+list.get(position).getHammerPrice());
        // A value of 1 means the lot is already followed; any other value shows the empty heart.
        // Both branches set the checked state and the background because a holder may still show
        // the previous row's state.
        if(list.get(position).getIsAtten() == 1){
            holder.check_signle.setChecked(true);
            holder.check_signle.setBackgroundResource(R.mipmap.heart1);
        }else{
            holder.check_signle.setChecked(false);
            holder.check_signle.setBackgroundResource(R.mipmap.heart2);
        }

        holder.check_signle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A CheckBox flips its checked state before onClick runs, so isChecked is the new
                // state: checked means the user just followed, unchecked means just unfollowed.
                // The heart changes at once. The request result changes the background again only
                // on success, and an error leaves the state set here.
                if(holder.check_signle.isChecked()){
                    getGuanZhu(position, holder.check_signle);
                    holder.check_signle.setChecked(true);
                    holder.check_signle.setBackgroundResource(R.mipmap.heart1);
                }else{
                    getQuXiao(position, holder.check_signle);
                    holder.check_signle.setChecked(false);
                    holder.check_signle.setBackgroundResource(R.mipmap.heart2);

                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // The position is read at tap time rather than taken from bind time, so it
                    // reflects moves made since the row was bound.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(pos );
                }
            }
        });
    }

    /**
     * 取消关注
     */
    private void getQuXiao(final int position, final CheckBox check_signle) {
        // The cancel request sends the id under productId, while the follow request uses proId.
        // GetSingn2 signs under the same productId key, so the sent keys and the signed keys
        // match.
        HashMap<String,String> map = new HashMap<>();
            map.put("productId",""+list.get(position).getProductId());
            map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(),"api_key",null));
            map.put("endpoint", SystemUtil.getSystemModel());
            // Set before GetSingn2 runs below, because that method reads this field; otherwise the
            // sign would cover a different timestamp from the one sent.
            mTimestamp = String.valueOf(System.currentTimeMillis());
            map.put("timestamp",mTimestamp);
            map.put("sign",GetSingn2(position));
            //创建工具类的匿名内部类
            BaseDate baseDate = new BaseDate() {
                @Override
                protected void setResultError(ShowingPage.StateType stateLoadError) {

                }

                @Override
                public void setResultData(String data) {
                    Gson gson = new Gson();
                    Phone_register_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_Bean.class);
                    if (phone_register_cunzai_bean != null) {
                        //判断错误码:
                        int error = phone_register_cunzai_bean.getError();//错误码
                        // Error code 0 means success. Any other code is only logged, and the
                        // checkbox keeps the state set by the tap.
                        if (error == 0) {
                            Log.i("", "setResultData: 取消成功");
                            check_signle.setBackgroundResource(R.mipmap.heart2);
                        } else {
                            Log.i("", "setResultData: 关注失败");
                        }

                    }
                }
            };

            baseDate.getDate(false,false, Contants.mPath, Contants.cancelProductAttention,position,BaseDate.NOTIME,100,map);
    }

    /**
     * 关注商品
     */
    private void getGuanZhu(final int position, final CheckBox check_signle) {
        HashMap<String,String> map = new HashMap<>();
        // GetSingn signs the id under proId as well, so a change to this key must be made in both
        // places.
        map.put("proId",""+list.get(position).getProductId());
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(),"api_key",null));
        map.put("endpoint", SystemUtil.getSystemModel());
        // Written before GetSingn runs below, which reads this field for the signature.
        mTimestamp = String.valueOf(System.currentTimeMillis());
        map.put("timestamp",mTimestamp);
        map.put("sign",GetSingn(position));
        //创建工具类的匿名内部类
        BaseDate baseDate = new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_Bean.class);
                if (phone_register_cunzai_bean != null) {
                    //判断错误码:
                    int error = phone_register_cunzai_bean.getError();//错误码
                    if (error == 0) {
                        Log.i("", "setResultData: 关注成功");
                        // On success the background becomes heart_red, replacing the heart1 set at
                        // tap time.
                        check_signle.setBackgroundResource(R.mipmap.heart_red);
                    } else {
                        Log.i("", "setResultData: 关注失败");
                    }

                }
            }
        };

        baseDate.getDate(false,false, Contants.mPath, Contants.attenProduct,position,BaseDate.NOTIME,100,map);

    }



    /***
     * Item点击监听
     */
    public interface OnItemClickLitener {
        void onItemClick(int position);

        void onItemLongClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * 计算签名
     */
    private String GetSingn(int position){
        // The signature is built by joining the values of api_key, endpoint, proId, security_key
        // and timestamp with no separator, in sorted key order, and hashing the result with MD5.
        // security_key goes into the sign but not into the request map.
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(),"security_key",null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(),"api_key",null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp",mTimestamp);
        map.put("proId",""+list.get(position).getProductId());

        List<String> inList = new ArrayList<String>();
        inList.addAll(map.keySet());
        // The lowercase keys sort by char code, giving api_key, endpoint, proId, security_key,
        // timestamp.
        Collections.sort(inList);

        //进行字符串连接,
        String signSource = "";
        for (String key : inList){
            // A null preference value is appended as the text "null", because Java string
            // concatenation converts null that way.
            signSource += map.get(key);
        }
        return  MD5.md5(signSource);
    }

    /**
     * 计算签名
     */
    private String GetSingn2(int position){
        // Same scheme as GetSingn, but the id key is productId, so the sorted order is api_key,
        // endpoint, productId, security_key, timestamp.
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(),"security_key",null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(),"api_key",null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp",mTimestamp);
        map.put("productId",""+list.get(position).getProductId());

        List<String> inList = new ArrayList<String>();
        inList.addAll(map.keySet());
        Collections.sort(inList);

        //进行字符串连接,
        String signSource = "";
        for (String key : inList){
            signSource += map.get(key);
        }
        return  MD5.md5(signSource);
    }


}
