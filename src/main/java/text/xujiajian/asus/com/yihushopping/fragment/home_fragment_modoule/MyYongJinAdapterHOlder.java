/*
 * Row holder that looks up the start_tv and bili text views once per inflated row, so binding code
 * can set them without repeated lookups.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

class MyYongJinAdapterHOlder extends RecyclerView.ViewHolder {

    public final TextView  start_tv;
    public final TextView bili;

    public MyYongJinAdapterHOlder( View itemView) {
        super(itemView);
        start_tv = (TextView) itemView.findViewById(R.id.start_tv);
        bili = (TextView) itemView.findViewById(R.id.bili);

    }
}
