/*
 * Caches three views of a classification row: a title TextView, a nested RecyclerView and a second
 * lot TextView. Each is found by id in the constructor, so an adapter can fill them without
 * repeated lookups.
 */
package text.xujiajian.asus.com.yihushopping.fragment.classificsation_holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

public class classification_Holder extends RecyclerView.ViewHolder {
    public TextView classification_recycle_tv;
    public  RecyclerView classRecycle;
    public TextView lot_num2;

    public classification_Holder(View itemView) {
        super(itemView);
        classification_recycle_tv= (TextView) itemView.findViewById(R.id.classification_recycle_tv);
        classRecycle= (RecyclerView) itemView.findViewById(R.id.classRecycle);
        lot_num2= (TextView) itemView.findViewById(R.id.lot_num2);

    }
}
