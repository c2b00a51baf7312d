/*
 * Holds the four views of one fee row, looked up once when the holder is made, so that SuiAdapter
 * can bind a row without repeated findViewById calls. The class is package-private, and its final
 * fields are read directly by the adapter.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

class SuiHolder extends RecyclerView.ViewHolder {
    public final ImageView shouxufei_iv;
    public final TextView kuaguo_tv;
    public final TextView shouxu;
    public final RelativeLayout relativeLayout;

    public SuiHolder(View itemView) {
        super(itemView);
        shouxufei_iv = (ImageView) itemView.findViewById(R.id.shouxufei_iv);
        kuaguo_tv = (TextView) itemView.findViewById(R.id.kuaguo_tv);
        shouxu = (TextView) itemView.findViewById(R.id.shouxu);
        relativeLayout = (RelativeLayout)itemView.findViewById(R.id.relativeLayout);
    }
}
