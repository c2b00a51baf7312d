/*
 * Holds the views of one system-message row, found by id once when the holder is built, so
 * System_Adapter can fill the image, date line, message and footer on each bind without searching
 * again.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

public class System_Holder extends RecyclerView.ViewHolder {
    public TextView anzhuo,yitan,lodmal_more;
    public ImageView iv;

    public System_Holder(View itemView) {
        super(itemView);
        iv = (ImageView) itemView.findViewById(R.id.iv);
        anzhuo = (TextView) itemView.findViewById(R.id.anzhuo);
        yitan = (TextView) itemView.findViewById(R.id.yitan);
        lodmal_more = (TextView) itemView.findViewById(R.id.lodmal_more);
    }
}
