/*
 * Caches row views for SeaZhangDanAdapter behind one base type, so a single adapter can serve two
 * layouts: LeftHolder looks up every view of the bid-record layout once at creation, and
 * RightHolder holds nothing for the placeholder row.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.autolayout.AutoRelativeLayout;

import text.xujiajian.asus.com.yihushopping.R;

class SeaZhangDanHolder extends RecyclerView.ViewHolder {
    public SeaZhangDanHolder(View itemView) {
        super(itemView);
    }

    /**
     * The adapter sets text and visibility on these fields for each status, and because they are
     * looked up only once, binding a recycled row does no view search.
     */
    static class LeftHolder extends SeaZhangDanHolder {
        public TextView start_tv;
        public TextView statues;
        public ImageView sea_iv;
        public TextView sea_paipin_name;
        public TextView juti_jine;
        public TextView yijiaona;
        /**
         * Shown only for records that have not started; in that case the adapter also wires
         * update_price and sea_dissmis.
         */
        public AutoRelativeLayout no_start;
        public TextView baozhengjin;
        public Button update_price;
        public Button sea_dissmis;
        /**
         * Tap target that opens the product detail screen.
         */
        public AutoRelativeLayout sea_lin;

        public LeftHolder(View itemView) {
            super(itemView);
            start_tv = (TextView) itemView.findViewById(R.id.start_tv);
            statues = (TextView) itemView.findViewById(R.id.statues);
            sea_iv = (ImageView) itemView.findViewById(R.id.sea_iv);
            sea_paipin_name = (TextView) itemView.findViewById(R.id.sea_Paipin_Name);
            juti_jine = (TextView) itemView.findViewById(R.id.juti_jine);
            yijiaona = (TextView) itemView.findViewById(R.id.yijiaona);
            no_start = (AutoRelativeLayout) itemView.findViewById(R.id.no_start);
            baozhengjin = (TextView) itemView.findViewById(R.id.baozhengjin);
            update_price = (Button) itemView.findViewById(R.id.update_price);
            sea_dissmis = (Button) itemView.findViewById(R.id.sea_dissmis);
            sea_lin = (AutoRelativeLayout) itemView.findViewById(R.id.sea_lin);
        }
    }

    /**
     * Used for placeholder rows; onBindViewHolder does not touch it.
     */
    static class RightHolder extends SeaZhangDanHolder {

        public RightHolder(View itemView) {
            super(itemView);
        }
    }
}
