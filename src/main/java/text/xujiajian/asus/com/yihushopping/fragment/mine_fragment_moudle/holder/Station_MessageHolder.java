/*
 * Bare RecyclerView holder that only wraps the item view; TextHolder extends it and finds its own
 * child views.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class Station_MessageHolder extends RecyclerView.ViewHolder {
    public Station_MessageHolder(View itemView) {
        super(itemView);

    }
}
