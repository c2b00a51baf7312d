/*
 * Holds the two text views of a commission tier row, looked up once per inflated row so each bind
 * writes to them without searching the layout again.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

class MyYongJinHolder extends RecyclerView.ViewHolder {

    public final TextView bili;
    public final TextView start_tv;

    public MyYongJinHolder(View itemView) {
        super(itemView);
        start_tv = (TextView) itemView.findViewById(R.id.start_tv);
        bili = (TextView) itemView.findViewById(R.id.bili);
    }
}
