/*
 * Holds the views of one row, seven TextViews and an ImageView, each looked up once by id so
 * binding code can set text and images without searching the row again.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

public class Mine_CHuJia_EndAuction_Holder extends RecyclerView.ViewHolder {
    /**
     * Each cast below assumes the row layout declares that id with a matching widget type; a
     * mismatch throws ClassCastException when the holder is built.
     */
    public TextView paimai_time,toprice_success,statues,lot,strat_price,hum_price;
    public ImageView price_iv;
    public TextView mob_tv;


    public Mine_CHuJia_EndAuction_Holder(View itemView) {
        super(itemView);
        paimai_time = (TextView) itemView.findViewById(R.id.paimai_time);
        toprice_success = (TextView) itemView.findViewById(R.id.toprice_success);
        statues = (TextView) itemView.findViewById(R.id.statues);
        price_iv = (ImageView) itemView.findViewById(R.id.price_iv);
        lot = (TextView) itemView.findViewById(R.id.lot);
        strat_price = (TextView) itemView.findViewById(R.id.strat_price);
        mob_tv = (TextView) itemView.findViewById(R.id.mob_tv);
        hum_price = (TextView) itemView.findViewById(R.id.hum_price);
    }
}
