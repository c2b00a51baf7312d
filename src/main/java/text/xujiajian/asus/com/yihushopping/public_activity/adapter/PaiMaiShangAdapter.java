/*
 * Binds auction house search results to rows that show a picture, name, email, phone, address,
 * website and flag, and reports row taps to an optional listener. The listener is set through
 * setOnItemClickLitener and may be left null, in which case taps are ignored.
 */
package text.xujiajian.asus.com.yihushopping.public_activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter.Home_Fragment_PaiPin_GongSi_RecycleAdapter;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.Search_PaiMaiShangBean;
import text.xujiajian.asus.com.yihushopping.public_activity.holder.PaiMaiShangHolder;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;

public class PaiMaiShangAdapter  extends RecyclerView.Adapter<PaiMaiShangHolder>{
        private final Context context;
        private final List<Search_PaiMaiShangBean.DataBean.PageAuctionBean.SolrAuctionsBean> list;

/**
 * Typed with the interface of the same name from Home_Fragment_PaiPin_GongSi_RecycleAdapter, not
 * the one declared at the bottom of this class.
 */
private Home_Fragment_PaiPin_GongSi_RecycleAdapter.OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(Home_Fragment_PaiPin_GongSi_RecycleAdapter.OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
public PaiMaiShangAdapter(Context context, List<Search_PaiMaiShangBean.DataBean.PageAuctionBean.SolrAuctionsBean> list) {

        this.context = context;
        this.list = list;
        }

@Override
public PaiMaiShangHolder onCreateViewHolder(ViewGroup viewGroup,int i){
        View inflate = View.inflate(context,R.layout.paimaishang_adapter,null);
        PaiMaiShangHolder holder =new PaiMaiShangHolder(inflate);
        return holder;
        }

@Override
public void onBindViewHolder(final PaiMaiShangHolder holder,final int i){

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mOnItemClickLitener != null){
                    // The position is read when the tap happens, not taken from the bound index,
                    // so it matches the row's current place in the layout.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(pos);
                }
            }
        });

    if (list.size() > 0 && list != null){
       //加载图片
        ImageLoaderUtils.displayImage(context,holder.picture_iv,list.get(i).getFilePath());
        // Names over 10 characters are split after the eighth: a 12-character name shows 8
        // characters, a CR LF line break, then the last 4. Names of 10 or fewer characters stay on
        // one line.
        if (list.get(i).getNameCn().length()>10){
        holder.paimaishang_name.setText(list.get(i).getNameCn().substring(0,8)+"\r\n"+list.get(i).getNameCn().substring(8,list.get(i).getNameCn().length()));
        }else{
        holder.paimaishang_name.setText(list.get(i).getNameCn());
        }

        holder.paimaishang_email.setText(list.get(i).getEmail());
        holder.paimaishang_phone.setText(list.get(i).getTel());
        holder.paimaishang_address.setText(list.get(i).getAddress());
        holder.paimaishang_wangzhan.setText(list.get(i).getOfficWeb());
        ImageLoaderUtils.displayImage(context,holder.paimaishang_flag,list.get(i).getFlagUrl());
        }
        }

@Override
public int getItemCount(){
        return list.size();
        }

    /**
     * 设置RecyclerView项目item的监听
     */
    public interface OnItemClickLitener
    {
        /**
         * Receives the row's position on a tap; onItemLongClick also receives the tapped view.
         */
        void onItemClick(int position);
        void onItemLongClick(View view, int position);
    }
}
