package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.classification_adapter.Classification_Recycle_Adapter;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.holder.Station_Holder;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean.StationBean;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;

public class Station_Adapter extends RecyclerView.Adapter<Station_Holder> {
    private final Context context;
    private final List<StationBean.DataBean.MessageListBean> list;

    public void setOnItemClickLitener(Classification_Recycle_Adapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private Classification_Recycle_Adapter.OnItemClickLitener mOnItemClickLitener;

    public Station_Adapter(Context context, List<StationBean.DataBean.MessageListBean> list) {
        this.context = context;
        this.list = list;
    }
    @Override
    public Station_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.station_item, null);
        Station_Holder holder = new Station_Holder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Station_Holder holder, final int position) {
        //有未读消息时显示消息红点
        if (list.get(position).getUnReadCnt() > 0){
            holder.doct.setVisibility(View.VISIBLE);
        }
        //发信人的头像
        ImageLoaderUtils.displayImage(context,holder.station_iv,list.get(position).getHeadImage());
        //发信人的名字，超过15个字截断
        if (list.get(position).getSenderName().length()>15){
            holder.station_tv.setText(list.get(position).getSenderName().substring(0,15)+"...");
        }else {
            holder.station_tv.setText(list.get(position).getSenderName());
        }
        //信的日期
        holder.station_time.setText(list.get(position).getSendDate());
        //来自哪里的
        holder.station_from.setText(list.get(position).getSource());

        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public interface OnItemClickLitener {
        void onItemClick(View view, int pos);
        void onItemLongClick(View view, int pos);
    }
}
