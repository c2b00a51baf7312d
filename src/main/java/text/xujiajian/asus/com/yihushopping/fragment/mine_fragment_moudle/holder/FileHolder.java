/*
 * Extends Station_MessageHolder with one cached TextView, station_tv, looked up in the row passed
 * to the constructor.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.holder;

import android.view.View;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

public class FileHolder extends Station_MessageHolder {
    public TextView station_tv;

    public FileHolder(View itemView) {
        super(itemView);
        station_tv = (TextView) itemView.findViewById(R.id.station_tv);
    }
}
