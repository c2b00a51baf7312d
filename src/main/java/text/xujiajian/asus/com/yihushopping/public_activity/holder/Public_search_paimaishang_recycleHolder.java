/*
 * Keeps a row's TextView and duigou image, found once by id, so the adapter can update them on
 * each bind.
 */
package text.xujiajian.asus.com.yihushopping.public_activity.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

public class Public_search_paimaishang_recycleHolder extends RecyclerView.ViewHolder {
    public TextView public_search_paimaishang_pop_recycle_tv;
    public ImageView duigou;
    public Public_search_paimaishang_recycleHolder(View itemView) {
        super(itemView);
        // This is the same id as the paimaihui holder's CheckBox, and casting to TextView accepts
        // either widget.
        public_search_paimaishang_pop_recycle_tv=(TextView) itemView.findViewById(R.id.public_search_paimaishang_pop_recycle_tv);
        duigou=(ImageView)itemView.findViewById(R.id.duigou);
    }
}
