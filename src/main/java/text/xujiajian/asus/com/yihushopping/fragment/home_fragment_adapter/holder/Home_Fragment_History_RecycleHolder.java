/*
 * Looks up the views of one RecyclerView row once, in the constructor, and exposes them as public
 * fields so an adapter can fill them on each bind without searching again.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

/**
 * 拍卖行历史场次的条目
 */
public class Home_Fragment_History_RecycleHolder extends RecyclerView.ViewHolder {
    /**
     * Some field names differ from their view ids: history_iv is bound to
     * under_action_fragment_recy_itme_zhibo_img, dangqian_time to kaipaishijian and paipin_Num to
     * shangpin_shuliang. Trace layout changes by id rather than by field name.
     */
    public ImageView history_iv;
    public TextView changci_Name;
    public TextView dangqian_time;
    public TextView paipin_Num;
    public TextView weiguan_tv;
    public ImageView under_auction_zhibo_btn_iv;
    public RelativeLayout recycle_rel;
    public TextView under_auction_zhibo_btn;
    /**
     * day_tv, hour_tv and second_tv share one declaration, and each is bound to the id that
     * matches its own name.
     */
    public TextView day_tv, hour_tv, second_tv;
    public LinearLayout time_lin;

    public Home_Fragment_History_RecycleHolder(View itemView) {
        // super(itemView) runs first and stores the row as itemView, which the lookups below then
        // search.
        super(itemView);
        // findViewById returns null when the inflated layout lacks an id, and the cast lets null
        // through. A missing view therefore fails only later, when the adapter first uses that
        // field.
        history_iv = (ImageView) itemView.findViewById(R.id.under_action_fragment_recy_itme_zhibo_img);
        changci_Name = (TextView) itemView.findViewById(R.id.changci_Name);
        dangqian_time = (TextView) itemView.findViewById(R.id.kaipaishijian);
        paipin_Num = (TextView) itemView.findViewById(R.id.shangpin_shuliang);
        weiguan_tv = (TextView) itemView.findViewById(R.id.weiguan_tv);
        under_auction_zhibo_btn_iv = (ImageView) itemView.findViewById(R.id.under_auction_zhibo_btn_iv);
        recycle_rel = (RelativeLayout) itemView.findViewById(R.id.recycle_rel);
        under_auction_zhibo_btn = (TextView) itemView.findViewById(R.id.under_auction_zhibo_btn);
        day_tv = (TextView) itemView.findViewById(R.id.day_tv);
        hour_tv = (TextView) itemView.findViewById(R.id.hour_tv);
        second_tv = (TextView) itemView.findViewById(R.id.second_tv);
        time_lin = (LinearLayout) itemView.findViewById(R.id.time_lin);
    }
}
