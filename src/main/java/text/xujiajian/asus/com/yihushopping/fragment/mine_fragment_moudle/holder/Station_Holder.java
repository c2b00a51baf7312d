/*
 * Caches one row's views (a circular avatar from CircleImageView, three TextViews and the
 * ImageView doct), each found by id in the constructor so an adapter can fill them directly.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import text.xujiajian.asus.com.yihushopping.R;

public class Station_Holder extends RecyclerView.ViewHolder {
    public CircleImageView station_iv;
    public TextView station_tv,station_time,station_from;
    public ImageView doct;

    public Station_Holder(View itemView) {
        super(itemView);
        // station_iv must be a CircleImageView in the layout, not a plain ImageView, or the cast
        // throws.
        station_iv = (CircleImageView) itemView.findViewById(R.id.station_iv);
        station_tv = (TextView) itemView.findViewById(R.id.station_tv);
        station_time = (TextView) itemView.findViewById(R.id.station_time);
        station_from = (TextView) itemView.findViewById(R.id.station_from);
        doct = (ImageView) itemView.findViewById(R.id.doct);
    }
}
