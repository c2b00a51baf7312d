/*
 * Shows categories from two parallel lists matched by position: titles from the strings list and
 * Glide-loaded image resource ids from the integer list. The item count comes from the titles, so
 * the id list needs at least as many entries. An optional listener, set before binding, receives
 * clicks and long-clicks with the row's current layout position.
 */
package text.xujiajian.asus.com.yihushopping.fragment.classification_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter.xiangQing_Adapter;

public class MyClassAdapter  extends RecyclerView.Adapter<MyClassHolder> {

    private final Context context;
    /**
     * Titles, indexed in step with list.
     */
    private final List<String> map;
    private xiangQing_Adapter.OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(xiangQing_Adapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Image resource ids, one for each title in map.
     */
    private final List<Integer> list;
    
    public MyClassAdapter(Context context,List<String> strings, List<Integer> list){
        this.context = context;
        this.map = strings;
        this.list = list;
    }

    @Override
    public MyClassHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = View.inflate(context, R.layout.home_fragment_vp2item, null);
        MyClassHolder classHolder = new MyClassHolder(view);
        return classHolder;
    }

    @Override
    public void onBindViewHolder(final MyClassHolder holder, int i) {

        // Only rows bound after the listener is set get click handling.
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

        holder.fenlei_title.setText(map.get(i));
        // Glide treats an Integer as a resource id. Loading with the application context ties the
        // request to the app's lifetime rather than the hosting screen.
        Glide.with(MyApplication.getConText()).load(list.get(i)).into(holder.fenlei_tupian);
    }

    @Override
    public int getItemCount() {
        // Sized by the titles, so an id list shorter than map throws IndexOutOfBoundsException
        // when a row past its end is bound.
        return map.size();
    }

    //define interface
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
