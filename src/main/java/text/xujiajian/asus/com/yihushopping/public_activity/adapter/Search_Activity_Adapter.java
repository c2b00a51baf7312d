/*
 * Shows auction lots from a search in a RecyclerView, and lets a logged-in user follow or unfollow
 * each lot. onBindViewHolder fills each row's image, lot type label, formatted time, title and
 * starting price from the shared bean list. It then wires a heart checkbox whose toggle calls
 * getGuanZhu or getQuXiao. Each of those stores a fresh timestamp in signTimestamp before calling
 * GetSingn, which reads that field, so the timestamp must be set before signing. Server replies
 * write attenState back into the same list, so later rebinds show the updated heart.
 */
package text.xujiajian.asus.com.yihushopping.public_activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.login.LoginActivity;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_cunzai_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.Search_PaiPinBean;
import text.xujiajian.asus.com.yihushopping.public_activity.holder.Search_Activity_Holder;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.DateUtils;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class Search_Activity_Adapter extends RecyclerView.Adapter<Search_Activity_Holder>{
     private final Context context;
    /**
     * Backing data, kept by reference from the caller. Binding reads it, and the request callbacks
     * change attenState on its entries.
     */
    private final List<Search_PaiPinBean.DataBean.PageProductBean.SolrProsBean> list;
    /**
     * Optional. Only rows bound after it is set get click and long-click handlers.
     */
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Timestamp shared between the request map and GetSingn. Each request overwrites it just
     * before signing.
     */
    private String signTimestamp;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public Search_Activity_Adapter(Context context, List<Search_PaiPinBean.DataBean.PageProductBean.SolrProsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Search_Activity_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局
        View inflate = View.inflate(context, R.layout.search_activity_recycleadapter, null);
        return new Search_Activity_Holder(inflate);
    }

    @Override
    public void onBindViewHolder(final Search_Activity_Holder holder, final int position) {

        //图片
        ImageLoaderUtils.displayImage(context, holder.search_paipin_iv, list.get(position).getExtAttr().getImage());
        //设置标识
        if(list.get(position).getNature()==1){
            holder.type_btn.setText("拍卖会");
            holder.kaishishijian.setText("开拍时间");
            holder.search_time.setText(DateUtils.formatData("yyyy-MM-dd HH:mm",list.get(position).getBeginTime())+" (北京时间)");
        }else if(list.get(position).getNature()==2){
            holder.type_btn.setText("拍卖会");
            holder.kaishishijian.setText("开拍时间");
            holder.search_time.setText(DateUtils.formatData("yyyy-MM-dd HH:mm",list.get(position).getBeginTime())+" (北京时间)");
        }else if(list.get(position).getNature()==3){
            holder.type_btn.setText("拍卖会");
            holder.kaishishijian.setText("开拍时间");
            holder.search_time.setText(DateUtils.formatData("yyyy-MM-dd HH:mm",list.get(position).getBeginTime())+" (北京时间)");
        }else if(list.get(position).getNature()==4){
            holder.type_btn.setText("天天拍");
            holder.kaishishijian.setText("截拍时间");
            holder.search_time.setText(DateUtils.formatData("yyyy-MM-dd HH:mm",list.get(position).getEndTime())+" (北京时间)");
            holder.type_btn.setBackgroundResource(R.drawable.zhibo);
        }else if(list.get(position).getNature()==5){
            holder.type_btn.setText("拍卖会");
            holder.type_btn.setText("天天拍");
            holder.search_time.setText(DateUtils.formatData("yyyy-MM-dd HH:mm",list.get(position).getBeginTime())+" (北京时间)");
        }
        //名字
        holder.search_paipin_name.setText(list.get(position).getTitle());

        DateUtils.getTodayDateTime("" + list.get(position).getBeginTime());
        //起拍价
        if(list.get(position).getStartPrice()==0.0||list.get(position).getStartPrice()==0.0
                ||list.get(position).getStartPrice()==0.0){
            holder.search_price.setText("无底价起拍");
        }else {
            holder.search_price.setText("起拍价："+list.get(position).getUnit()+"  "+MatchUtils.comdify(""+list.get(position).getStartPrice()));
        }
        // 先移除复用视图上的旧监听，避免设置选中状态时触发上一条目的请求
        holder.search_souchang.setOnCheckedChangeListener(null);
        //收藏
        if(list.get(position).getAttenState() == 1){//已收藏

            list.get(position).setAttenState(1);
            holder.search_souchang.setChecked(true);
            holder.search_souchang.setBackgroundResource(R.mipmap.heart1);
        }else {//未收藏

            list.get(position).setAttenState(2);
            holder.search_souchang.setChecked(false);
            holder.search_souchang.setBackgroundResource(R.mipmap.heart2);
        }
        //收藏
        holder.search_souchang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
             //判断用户是否登录
             boolean login = SharedPreferencesUtils.getBoolean(context, "login", false);
             if(login){//已登录
                 if (isChecked) {//已选中
                     getGuanZhu(position,holder.search_souchang);
                 } else {//没选中
                     getQuXiao(position,holder.search_souchang);
                 }
             }else{
                 Intent intent=new Intent(context, LoginActivity.class);
                 context.startActivity(intent);
             }
            }
        });
        if(mOnItemClickLitener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the holder at click time rather than taken from
                    // the bind argument, so it reflects the row's current layout slot.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView,pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView,pos);
                    // Returning true consumes the long press, so the plain click handler does not
                    // also fire.
                    return true;
                }
            });
        }

    }

    /**
     * 取关
     * @param position
     * @param search_souchang
     */
    private void getQuXiao(final int position, final CheckBox search_souchang) {

        final HashMap<String,String> map = new HashMap<>();
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(),"api_key",null));
        map.put("endpoint", SystemUtil.getSystemModel());
        // The timestamp goes into both the field and the map here, before GetSingn reads the
        // field, so the request and its sign carry the same value.
        map.put("timestamp", signTimestamp = String.valueOf(System.currentTimeMillis()));
        map.put("productId",""+list.get(position).getId());
        map.put("sign",GetSingn(position));
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson=new Gson();
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                if (phone_register_cunzai_bean!=null){
                    // Unfollow counts as done when the reply's data flag is true. The entry is
                    // then marked 2 and the empty heart shown; otherwise a failure toast appears.
                    // A null parse result changes nothing.
                    if(phone_register_cunzai_bean.isData()){
                        list.get(position).setAttenState(2);
                        search_souchang.setBackgroundResource(R.mipmap.heart2);
                    }else {
                        ToastUtil.showLongToastText("取消失败");
                    }
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.cancelProductAttention,0,BaseDate.NOTIME,100,map);

    }

    /**
     * 关注
     * @param position
     * @param search_souchangv
     */
    private void getGuanZhu(final int position, final CheckBox search_souchangv) {
        final HashMap<String,String> map = new HashMap<>();
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(),"api_key",null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", signTimestamp = String.valueOf(System.currentTimeMillis()));
        map.put("proId",""+list.get(position).getId());
        map.put("sign",GetSingn(position));
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson=new Gson();
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                if (phone_register_cunzai_bean!=null){
                    // Follow success is judged by errno 0 instead. On success the entry becomes 1
                    // and the filled heart is shown.
                    if(phone_register_cunzai_bean.getErrno()==0){
                        list.get(position).setAttenState(1);
                        search_souchangv.setBackgroundResource(R.mipmap.heart1);
                    }else {
                        ToastUtil.showLongToastText("关注失败");
                    }
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.attenProduct,0,BaseDate.NOTIME,100,map);
    }

    @Override
    public int getItemCount() {
        // The count follows the backing list, so callers must notify the adapter after changing
        // it.
        return list.size();
    }


   /**
     * 生成加密sign
     */
    private String GetSingn(int position) {
        HashMap<String,String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(),"security_key",null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(),"api_key",null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", signTimestamp);
        map.put("proId",""+this.list.get(position).getId());
        // Keys are sorted and only their values are joined, in the order api_key, endpoint, proId,
        // security_key, timestamp. For example, values a, e, p, s, t give the MD5 input aepst.
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        //排序
        Collections.sort(list);
        String signSource = "";
        for (String key : list) {
            signSource += map.get(key);
        }
        String sign = MD5.md5(signSource);
        return sign;
    }
    /**
     * Callback for row taps. Both methods receive the row view and its layout position at the
     * moment of the event.
     */
    public interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
        void onItemLongClick(View view , int position);
    }
}
