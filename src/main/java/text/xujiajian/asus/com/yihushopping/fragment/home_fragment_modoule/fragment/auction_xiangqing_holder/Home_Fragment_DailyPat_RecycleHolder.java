/*
 * Keeps the views of one list row, two ImageViews and seven TextViews, so that binding code can
 * set them through public fields. Each view is found once in the constructor by its id and cast to
 * its declared type; an id missing from the inflated layout leaves the matching field null, and a
 * type mismatch fails the cast.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

public  class Home_Fragment_DailyPat_RecycleHolder extends RecyclerView.ViewHolder {

    public ImageView home_fragment_dailypat_recycle_item_img;
    public TextView home_fragment_dailypat_recycle_item_paimaihui;
    public TextView home_fragment_dailypat_recycle_item_gongsi;
    public TextView home_fragment_dailypat_recycle_item_countchujia;
    public TextView home_fragment_dailypat_recycle_item_paipin;
    /**
     * This is the only final field in the class: it is assigned once in the constructor and the
     * reference can't be replaced later, though the TextView's text can still change.
     */
    public final TextView home_fragment_dailypat_recycle_item_weiguan;
    public TextView home_fragment_dailypat_recycle_item_jiezhi;
    public TextView  home_fragment_dailypat_recycle_item_time;
    public ImageView guoqi;


    public Home_Fragment_DailyPat_RecycleHolder(View itemView) {
        super(itemView);
        home_fragment_dailypat_recycle_item_img = (ImageView) itemView.findViewById(R.id.home_fragment_dailypat_recycle_item_img);
        home_fragment_dailypat_recycle_item_paimaihui = (TextView) itemView.findViewById(R.id.home_fragment_dailypat_recycle_item_paimaihui);
        home_fragment_dailypat_recycle_item_gongsi = (TextView) itemView.findViewById(R.id.home_fragment_dailypat_recycle_item_gongsi);
        home_fragment_dailypat_recycle_item_countchujia = (TextView) itemView.findViewById(R.id.home_fragment_dailypat_recycle_item_countchujia);
        home_fragment_dailypat_recycle_item_paipin = (TextView) itemView.findViewById(R.id.home_fragment_dailypat_recycle_item_paipin);
        home_fragment_dailypat_recycle_item_weiguan = (TextView) itemView.findViewById(R.id.home_fragment_dailypat_recycle_item_weiguan);
        home_fragment_dailypat_recycle_item_jiezhi = (TextView) itemView.findViewById(R.id.home_fragment_dailypat_recycle_item_jiezhi);
        home_fragment_dailypat_recycle_item_time = (TextView) itemView.findViewById(R.id.home_fragment_dailypat_recycle_item_time);
        guoqi = (ImageView) itemView.findViewById(R.id.guoqi);

    }
}
