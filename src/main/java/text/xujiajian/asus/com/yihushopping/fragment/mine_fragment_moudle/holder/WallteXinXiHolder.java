/*
 * Extends Mine_Wallet_RecycleHolder and finds four text views by id once, when the holder is
 * built, so a binding adapter can set their text without repeated lookups.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.holder;

import android.view.View;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

public class WallteXinXiHolder extends Mine_Wallet_RecycleHolder {
    public TextView mine_tixianshenqing, mine_tixianjine, time, shouxufei;

    public WallteXinXiHolder(View itemView) {
        super(itemView);
        mine_tixianshenqing = (TextView) itemView.findViewById(R.id.mine_tixianshenqing);
        mine_tixianjine = (TextView) itemView.findViewById(R.id.mine_tixianjine);
        time = (TextView) itemView.findViewById(R.id.time);
        shouxufei = (TextView) itemView.findViewById(R.id.shouxufei);
    }
}
