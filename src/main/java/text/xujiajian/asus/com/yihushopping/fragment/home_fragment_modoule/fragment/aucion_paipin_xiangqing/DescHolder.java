/*
 * Holds the description and size TextViews of the single row in DescAdapter, looked up once when
 * the row is created.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

class DescHolder extends RecyclerView.ViewHolder {
    public TextView desc;
    public TextView chicun;

    public DescHolder(View itemView) {
        super(itemView);
        desc=(TextView)itemView.findViewById(R.id.desc);
        chicun=itemView.findViewById(R.id.chicun);
    }
}
