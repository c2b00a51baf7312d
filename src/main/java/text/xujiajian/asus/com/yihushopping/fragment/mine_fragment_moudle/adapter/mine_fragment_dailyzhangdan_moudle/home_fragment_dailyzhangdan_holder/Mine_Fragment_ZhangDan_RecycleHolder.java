/*
 * A row holder that looks up no views, used by Mine_Fragment_ZhangDan_RecycleAdapter, whose rows
 * carry no bound data.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle.home_fragment_dailyzhangdan_holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class Mine_Fragment_ZhangDan_RecycleHolder extends RecyclerView.ViewHolder {

    public Mine_Fragment_ZhangDan_RecycleHolder(View itemView) {
        super(itemView);
    }

}
