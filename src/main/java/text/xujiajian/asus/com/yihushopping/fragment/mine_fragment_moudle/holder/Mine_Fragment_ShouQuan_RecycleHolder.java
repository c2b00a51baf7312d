/*
 * Caches one ImageView and five TextViews of a row. The fields are final, so each is assigned
 * exactly once here and never rebound. Most lookups use the generic findViewById, which infers the
 * field's type instead of needing a cast.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

public class Mine_Fragment_ShouQuan_RecycleHolder extends RecyclerView.ViewHolder {
    public final ImageView mine_fragment_chujia_recycle_item_iv;
    public final TextView mine_fragment_chujia_recycle_item_shangpin_name;
    public final TextView mine_fragment_chujia_recycle_item_gongsi_name;
    public final TextView mine_fragment_chujia_recycle_item_time_name,shenhetongguo;
    public final TextView quxiaoshenqing;


    public Mine_Fragment_ShouQuan_RecycleHolder(View itemView) {
        super(itemView);
        mine_fragment_chujia_recycle_item_iv = itemView.findViewById(R.id.mine_fragment_chujia_recycle_item_iv);
        mine_fragment_chujia_recycle_item_shangpin_name = itemView.findViewById(R.id.mine_fragment_chujia_recycle_item_shangpin_name);
        mine_fragment_chujia_recycle_item_gongsi_name = itemView.findViewById(R.id.mine_fragment_chujia_recycle_item_gongsi_name);
        mine_fragment_chujia_recycle_item_time_name = itemView.findViewById(R.id.mine_fragment_chujia_recycle_item_time_name);
        shenhetongguo = itemView.findViewById(R.id.shenhetongguo);
        // Only this lookup keeps an explicit cast; it resolves to the same TextView that the
        // generic form would return.
        quxiaoshenqing = (TextView) itemView.findViewById(R.id.quxiaoshenqing);

    }
}
