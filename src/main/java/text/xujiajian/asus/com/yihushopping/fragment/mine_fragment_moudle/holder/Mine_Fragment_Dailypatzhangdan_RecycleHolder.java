/*
 * Caches the single Button of a row, found by id in the constructor, so an adapter can reach it
 * without searching the row on each bind.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import text.xujiajian.asus.com.yihushopping.R;

public class Mine_Fragment_Dailypatzhangdan_RecycleHolder extends RecyclerView.ViewHolder {
    public Button mine_fragment_dailypatzhangdan_recycle_item_zhangdanpay;


    public Mine_Fragment_Dailypatzhangdan_RecycleHolder(View itemView) {
        super(itemView);

        mine_fragment_dailypatzhangdan_recycle_item_zhangdanpay = (Button) itemView.findViewById(R.id.mine_fragment_dailypatzhangdan_recycle_item_zhangdanpay);

    }
}
