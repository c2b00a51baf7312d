/*
 * Holds only the row view and caches no child views, so any binding must look its views up through
 * itemView.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class Mine_Chujia_Under_Auction_recycleHolder extends RecyclerView.ViewHolder {
    public Mine_Chujia_Under_Auction_recycleHolder(View itemView) {
        super(itemView);
    }
}
