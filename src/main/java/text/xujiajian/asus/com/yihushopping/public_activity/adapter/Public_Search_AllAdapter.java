/*
 * Shows each string of the list as the text of one button-style row, with no click handling
 * attached.
 */
package text.xujiajian.asus.com.yihushopping.public_activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.public_activity.holder.Public_Search_AllHolder;

public class Public_Search_AllAdapter extends RecyclerView.Adapter<Public_Search_AllHolder> {
    private final Context context;
    private final List<String> list;

    public Public_Search_AllAdapter (Context context, List<String> list) {
        this.context = context;
        this.list=list;
    }

    @Override
    public Public_Search_AllHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout parameters of the layout's root, so
        // RecyclerView supplies default ones.
        View inflate = View.inflate(context, R.layout.public_search_getall_recycle, null);
        Public_Search_AllHolder holder=new Public_Search_AllHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(Public_Search_AllHolder holder, int position) {
        // One row per list entry, so position stays within the list as long as the list is not
        // changed without notifying the adapter.
        holder.public_search__getall_btn.setText(  list.get(position));


    }

    @Override
    public int getItemCount() {

        return list.size();
    }
}
