/*
 * Keeps the views of one row: two ImageViews, eight TextViews, a RelativeLayout and a
 * LinearLayout. Each is found once by id in the constructor and cast to its declared type, so
 * binding code can set them through public fields.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

public class Home_Fragment_ScheduleList_RecycleHolder extends RecyclerView.ViewHolder{


    public ImageView under_action_fragment_recy_itme_zhibo_img;
    public TextView changci_name;
    public TextView kaipaishijian;
    public TextView shangpin_shuliang;
    public TextView weiguan_tv;
    public ImageView under_auction_zhibo_btn_iv;
    public RelativeLayout recycle_rel;
    /**
     * This is declared and cast as a TextView even though its name ends in btn, so the layout
     * element must be a TextView or a subclass.
     */
    public TextView under_auction_zhibo_btn;
    /**
     * Three TextViews declared together; each one gets its own lookup in the constructor.
     */
    public TextView day_tv, hour_tv, second_tv;
    public LinearLayout time_lin;

    public Home_Fragment_ScheduleList_RecycleHolder(View itemView) {
        super(itemView);

        under_action_fragment_recy_itme_zhibo_img = (ImageView) itemView.findViewById(R.id.under_action_fragment_recy_itme_zhibo_img);
        // The id is changci_Name with a capital N, unlike the field name; resource ids are
        // case-sensitive, so the lookup must keep this spelling.
        changci_name = (TextView) itemView.findViewById(R.id.changci_Name);
        kaipaishijian = (TextView) itemView.findViewById(R.id.kaipaishijian);
        shangpin_shuliang = (TextView) itemView.findViewById(R.id.shangpin_shuliang);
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
