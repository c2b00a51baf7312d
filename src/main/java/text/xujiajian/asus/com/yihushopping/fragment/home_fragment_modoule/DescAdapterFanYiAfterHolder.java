/*
 * Keeps the description and size text views of the jianjie row, found once by id so the adapter
 * can set their text on bind.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

class DescAdapterFanYiAfterHolder extends RecyclerView.ViewHolder {
    public TextView desc;
    public TextView chicun;

    public DescAdapterFanYiAfterHolder(View v) {
        super(v);
        desc = (TextView) v.findViewById(R.id.desc);
        chicun = (TextView) v.findViewById(R.id.chicun);
    }
}
