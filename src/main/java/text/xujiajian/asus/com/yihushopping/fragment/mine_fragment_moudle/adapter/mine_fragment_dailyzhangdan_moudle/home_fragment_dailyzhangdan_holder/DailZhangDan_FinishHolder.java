/*
 * Holds the six views of a settled-bill row. They are looked up once when the holder is created,
 * so DailZhangDan_FinishAdapter can fill them on each bind without searching the view tree again.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle.home_fragment_dailyzhangdan_holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

public class DailZhangDan_FinishHolder extends RecyclerView.ViewHolder {


    public TextView lot;
    public ImageView zhifu_iv;
    public TextView paipin_name;
    public TextView hommer_tv;
    public TextView yonghjin;
    public TextView chengjiao;

    public DailZhangDan_FinishHolder(View itemView) {
        super(itemView);

        // Each id must exist in the inflated row layout. findViewById returns null for a missing
        // id, and the adapter's later setText on that field would then throw.
        lot = itemView.findViewById(R.id.lot);
        zhifu_iv = itemView.findViewById(R.id.zhifu_iv);
        paipin_name = itemView.findViewById(R.id.paipin_Name);
        hommer_tv = itemView.findViewById(R.id.hommer_tv);
        yonghjin = itemView.findViewById(R.id.yonghjin);
        chengjiao = itemView.findViewById(R.id.chengjiao);
    }

}
