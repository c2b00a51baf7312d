/*
 * Holds the single ImageView of a classification list row, found by id once when the holder is
 * created so that binding code can set it directly.
 */
package text.xujiajian.asus.com.yihushopping.fragment.classificsation_holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import text.xujiajian.asus.com.yihushopping.R;

public class ClassRecycleHolder extends RecyclerView.ViewHolder {
    public ImageView recycle_iv;
    public ClassRecycleHolder(View itemView) {
        super(itemView);
        recycle_iv= (ImageView) itemView.findViewById(R.id.recycle_iv);
    }
}
