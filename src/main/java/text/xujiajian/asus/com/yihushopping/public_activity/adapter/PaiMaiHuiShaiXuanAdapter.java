/*
 * Binds auction session search results to cards that show an image, type label, name, start time,
 * item count, viewer count and status caption. Every value is read straight from the list item at
 * the bound position, and the type label and status caption are chosen from numeric codes.
 */
package text.xujiajian.asus.com.yihushopping.public_activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.Search_PaiMaiHuiBean;
import text.xujiajian.asus.com.yihushopping.public_activity.holder.PaiMaiHuiShaiXuanHolder;
import text.xujiajian.asus.com.yihushopping.utils.DateUtils;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;

public class PaiMaiHuiShaiXuanAdapter extends RecyclerView.Adapter<PaiMaiHuiShaiXuanHolder>{
        private final Context context;
        private final List<Search_PaiMaiHuiBean.DataBean.PageMatchBean.SolrMatchesBean> list;

public PaiMaiHuiShaiXuanAdapter(Context context, List<Search_PaiMaiHuiBean.DataBean.PageMatchBean.SolrMatchesBean> list) {

        this.context = context;
        this.list = list;
        }

@Override
public PaiMaiHuiShaiXuanHolder onCreateViewHolder(ViewGroup viewGroup,int i){
        // Inflated without a parent view, so the row layout's own root layout params are not
        // applied.
        View inflate = View.inflate(context,R.layout.paimaihui_adapter,null);
        PaiMaiHuiShaiXuanHolder holder =new PaiMaiHuiShaiXuanHolder(inflate);
        return holder;
        }

@Override
public void onBindViewHolder(PaiMaiHuiShaiXuanHolder holder,int i){
        //加载图片
        ImageLoaderUtils.displayImage(context,holder.changCi_iv,list.get(i).getImgUrl());
        // Nature 4 gets the shape2 badge with one label; every other value, including 0, gets
        // shape1 and the other label.
        if (list.get(i).getNature()==4){
        holder.changci_leiBie.setBackgroundResource(R.drawable.shape2);
        holder.changci_leiBie.setText("天天拍");
        }else{
        holder.changci_leiBie.setBackgroundResource(R.drawable.shape1);
        holder.changci_leiBie.setText("拍卖会");
        }
        holder.changci_name.setText(list.get(i).getMatchName());
        // beginTime is turned into a string first because DateUtils.getTodayDateTime takes the
        // timestamp as text.
        String dateString=list.get(i).getBeginTime()+"";
        //时间戳转换为时间
        String todayDateTime = DateUtils.getTodayDateTime(dateString);
        holder.changci_time.setText(todayDateTime);
        // For example, a product count of 12 shows as 共12件拍品.
        holder.changci_num.setText("共"+list.get(i).getProductCount()+"件拍品");

        holder.changci_Looker.setText(list.get(i).getLookerNum()+"次围观");

        // Status codes 1 to 4 map to four captions; any other status sets no caption in this
        // method.
        if (list.get(i).getMatchStatus()==1){
        holder.yuzhan_tv.setText("进入直播");
        }else if (list.get(i).getMatchStatus()==2){
        holder.yuzhan_tv.setText("拍卖完成");
        }else if (list.get(i).getMatchStatus()==3){
        holder.yuzhan_tv.setText("未开始拍卖");
        }else if (list.get(i).getMatchStatus()==4){
        holder.yuzhan_tv.setText("取消拍卖");
        }
        }

@Override
public int getItemCount(){
        return list.size();
        }

}
