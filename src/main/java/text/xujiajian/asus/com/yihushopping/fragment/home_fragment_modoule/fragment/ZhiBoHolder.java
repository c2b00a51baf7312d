/*
 * Holds the views of one live-feed row: an icon, a status text and a divider line. Each is looked
 * up once when the holder is created, so binding can reuse them.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

class ZhiBoHolder extends RecyclerView.ViewHolder {
    public ImageView recycle_iv;
    public TextView statuse;
    public TextView line;

    public ZhiBoHolder(View itemView) {
        super(itemView);
        recycle_iv=(ImageView)itemView.findViewById(R.id.recycle_iv);
        statuse=itemView.findViewById(R.id.statuse);
        line=itemView.findViewById(R.id.line);
    }
}
