/*
 * Shows a list of image sources as rows of ImageViews, each loaded through ImageLoaderUtils from
 * the element's string form. Rows are stretched to fill their view. A click or long-click listener
 * is attached to each row, if one was set before the row was bound, and is told the row's current
 * layout position.
 */
package text.xujiajian.asus.com.yihushopping.fragment.classification_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.classificsation_holder.ClassRecycleHolder;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter.xiangQing_Adapter;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;

public class ClassRecycleAdapter extends RecyclerView.Adapter<ClassRecycleHolder> {
    private final Context context;
    /**
     * Elements may be of any type, since binding turns each one into a String with + "", so a null
     * element becomes the text "null".
     */
    private final List<?> list;
    public static int i;

    /**
     * Typed as xiangQing_Adapter's listener interface rather than the one nested below, so callers
     * must pass that type.
     */
    private xiangQing_Adapter.OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(xiangQing_Adapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public ClassRecycleAdapter(Context context, List<?> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ClassRecycleHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with no parent, so RecyclerView gives the row default layout params instead of
        // the root's layout_* attributes.
        View inflate = View.inflate(context, R.layout.class_item, null);
        ClassRecycleHolder viewHolder = new ClassRecycleHolder(inflate);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ClassRecycleHolder holder, int position ) {
        // Handlers are attached only while a listener is set, so rows bound before
        // setOnItemClickLitener get no click handling until they are bound again.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the holder at click time, not captured at bind
                    // time, so it stays correct after items move without a rebind.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    // Returning true consumes the long press, so no ordinary click fires after it.
                    return true;
                }
            });
        }

        // FIT_XY stretches the image to fill the view and ignores its aspect ratio.
        holder.recycle_iv.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoaderUtils.displayImage(context,holder.recycle_iv,list.get(position)+"");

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
