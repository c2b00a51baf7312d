/*
 * Holds the two text views of a commission row, start_tv for the range and bili for the
 * percentage, looked up once when the holder is created so binding does not search the layout
 * again.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

 class EveryPayYongJInHolder extends RecyclerView.ViewHolder {
    public TextView start_tv;
    public TextView bili;

    public EveryPayYongJInHolder(View itemView) {
        super(itemView);
        start_tv = (TextView) itemView.findViewById(R.id.start_tv);
        bili = (TextView) itemView.findViewById(R.id.bili);
    }
}
