/*
 * Fills sea-auction summary rows with image, name, start price, a finished label and a formatted
 * begin time. Item taps and long presses are forwarded to the listener with the holder's current
 * layout position, but the listener is only attached when one was set before the row was bound.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.bean.First;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter.Home_Fragment_PaiPin_GongSi_RecycleAdapter;
import text.xujiajian.asus.com.yihushopping.utils.DateUtils;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;

public class SeaAromyAdapter extends RecyclerView.Adapter<SeaAromyAdapter.SeaAromyHolder> {


    private final Context context;
    private final List<First.DataBean.SeaAmoyProductListBean> list;

    /**
     * The listener type comes from `Home_Fragment_PaiPin_GongSi_RecycleAdapter`, and this adapter
     * calls both its click and long-click methods.
     */
    private Home_Fragment_PaiPin_GongSi_RecycleAdapter.OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(Home_Fragment_PaiPin_GongSi_RecycleAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public SeaAromyAdapter(Context context, List<First.DataBean.SeaAmoyProductListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public SeaAromyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.seaarom_adapteritem, null);
        SeaAromyHolder holder = new SeaAromyHolder(inflate);

        return holder;
    }

    @Override
    public void onBindViewHolder(final SeaAromyHolder holder, int position) {
        ImageLoaderUtils.displayImage(context, holder.sea_amoy_iv, list.get(position).getImageUrl());
        holder.sea_amoy_name.setText(list.get(position).getProductName());
        // Three spellings of zero, "0.00", "0.0" and "0", all show "无底价起拍". Any other text is
        // passed to `MatchUtils.comdify` and prefixed with the unit and a space.
        if (list.get(position).getStartPrice().equals("0.00") || list.get(position).getStartPrice().equals("0.0")||list.get(position).getStartPrice().equals("0")) {
            holder.sea_amoy_qipai.setText("无底价起拍");
        }else {
            holder.sea_amoy_qipai.setText(list.get(position).getUnit() + " " + MatchUtils.comdify((list.get(position).getStartPrice()) + ""));
        }
       // Both branches set the visibility, so a recycled row never keeps the label from an earlier
       // item. Only `matchStatus == 2` shows it.
       if (list.get(position).getMatchStatus()==2){
           holder.finished.setVisibility(View.VISIBLE);
       }else {
           holder.finished.setVisibility(View.GONE);
       }
        // The pattern "yyyy-MM-dd HH:mm" gives minute precision and drops the seconds.
        holder.sea_amoy_time.setText(DateUtils.formatData("yyyy-MM-dd HH:mm", list.get(position).getBeginTime()));
        // Rows bound before `setOnItemClickLitener` is called get no handlers until they are bound
        // again. Recycled views keep any listeners that were attached earlier.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so the callback gets the row's current
                    // place even after inserts or moves.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    // Returning true consumes the long press, so a normal click is not also
                    // delivered.
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    //true说明单击事件被拦截掉
                    return true;
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Views are looked up once per created holder and reused on every rebind.
     */
    class SeaAromyHolder extends RecyclerView.ViewHolder {

        public ImageView sea_amoy_iv;
        public TextView sea_amoy_name;
        public TextView sea_amoy_qipai;
        public TextView stopchujia;
        public TextView sea_amoy_time;
        public TextView finished;

        public SeaAromyHolder(View itemView) {
            super(itemView);
            sea_amoy_iv = (ImageView) itemView.findViewById(R.id.sea_amoy_iv);
            sea_amoy_name = (TextView) itemView.findViewById(R.id.sea_amoy_Name);
            sea_amoy_qipai = (TextView) itemView.findViewById(R.id.sea_amoy_qipai);
            finished = (TextView) itemView.findViewById(R.id.finished);
            sea_amoy_time = (TextView) itemView.findViewById(R.id.sea_amoy_time);

        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
