/*
 * Caches the views of one list row (a button, text views and layout containers) found by id in the
 * constructor, so an adapter can fill each field without searching the row again.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

public class Mine_Fragment_Auction_RecycleHolder extends RecyclerView.ViewHolder {
    public Button mine_fragment_dailypatzhangdan_recycle_item_zhangdanpay_paimai;
    public ImageView logo_icon;
    public TextView zhangdan_paipin_name, zhangdan_ischecked, zhangdan_paimaichang, mine_fragment_dailypatzhangdan_recycle_item_zhangdancount,
            mine_fragment_dailypatzhangdan_recycle_item_zhangdanzongjipaimai,zhangdan_ischeckedstatue;


    /**
     * tiaomu and null_lin are cast to LinearLayout; if the layout declares another type under
     * either id, the cast throws ClassCastException.
     */
    public LinearLayout tiaomu, null_lin;
    public ImageView zhangdan_iv;

    public Mine_Fragment_Auction_RecycleHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the inflated row lacks an id, so a field is non-null only
        // if the layout passed in contains that id.
        mine_fragment_dailypatzhangdan_recycle_item_zhangdanpay_paimai = (Button) itemView.findViewById(R.id.mine_fragment_dailypatzhangdan_recycle_item_zhangdanpay_paimai);
        zhangdan_paipin_name = (TextView) itemView.findViewById(R.id.zhangdan_paipin_name);
        zhangdan_ischecked = (TextView) itemView.findViewById(R.id.zhangdan_ischecked);
        zhangdan_paimaichang = (TextView) itemView.findViewById(R.id.zhangdan_paimaichang);
        mine_fragment_dailypatzhangdan_recycle_item_zhangdancount = (TextView) itemView.findViewById(R.id.mine_fragment_dailypatzhangdan_recycle_item_zhangdancount);
        mine_fragment_dailypatzhangdan_recycle_item_zhangdanzongjipaimai = (TextView) itemView.findViewById(R.id.mine_fragment_dailypatzhangdan_recycle_item_zhangdanzongjipaimai);
        null_lin = (LinearLayout) itemView.findViewById(R.id.null_lin);
        tiaomu = (LinearLayout) itemView.findViewById(R.id.tiaomu);
        zhangdan_ischeckedstatue = (TextView) itemView.findViewById(R.id.zhangdan_ischeckedstatue);

    }
}
