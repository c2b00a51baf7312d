/*
 * Renders one row per classification, showing its title, its product total and a nested six-column
 * grid of its images built with ClassRecycleAdapter. Tapping any image in a row's grid starts
 * Search_Activity with that classification's id in the "titleId" extra, whichever image was
 * tapped. An optional row-level listener, set before binding, receives clicks and long-clicks on
 * the whole row with its current layout position.
 */
package text.xujiajian.asus.com.yihushopping.fragment.classification_adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.bean.SearchNewsBean;
import text.xujiajian.asus.com.yihushopping.fragment.classificsation_holder.classification_Holder;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter.xiangQing_Adapter;
import text.xujiajian.asus.com.yihushopping.public_activity.Search_Activity;

public class Classification_Recycle_Adapter extends RecyclerView.Adapter<classification_Holder> {

    private final Context context;
    private final List<SearchNewsBean.DataBean.ClassificationBean> list;

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public Classification_Recycle_Adapter(Context context, List<SearchNewsBean.DataBean.ClassificationBean> list){
        this.context=context;
        this.list = list;
    }

    @Override
    public classification_Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = View.inflate(context, R.layout.classification_recycle_adapter, null);
        classification_Holder classification_holder = new classification_Holder(inflate);
        return classification_holder;
    }

    @Override
    public void onBindViewHolder(final classification_Holder holder, final int index) {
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

        holder.classification_recycle_tv.setText(list.get(index).getTitle());
        // A new GridLayoutManager and ClassRecycleAdapter are built on every bind, so a recycled
        // row drops the previous classification's images. With six columns, eight images fill one
        // grid row of six and a second row of two.
        holder.classRecycle.setLayoutManager(new GridLayoutManager(context,6));
        ClassRecycleAdapter list_recycle_adapter = new ClassRecycleAdapter(context,list.get(index).getImgs());
        holder.classRecycle.setAdapter(list_recycle_adapter);
        // The tapped image's position is ignored, and the intent always carries this row's
        // classification id.
        list_recycle_adapter.setOnItemClickLitener(new xiangQing_Adapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intnet = new Intent(context,Search_Activity.class);
                intnet.putExtra("titleId",list.get(index).getId());
                context.startActivity(intnet);
            }

            // Long presses on images do nothing here, though ClassRecycleAdapter still reports
            // them as consumed.
            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        holder.lot_num2.setText(list.get(index).getProductTotal());

        // Logs the product total under an empty tag on every bind.
        Log.i("", "onBindViewHolder: "+list.get(index).getProductTotal());

    }


    @Override
    public int getItemCount() {
        return list.size();
    }




    //define interface
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
