/*
 * Caches the views of one row (an ImageView, six TextViews and a Button), each found by id in the
 * constructor.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

public class Mine_under_auction_RecycleHolder extends RecyclerView.ViewHolder {
    public ImageView iv;
    public TextView paimai_time, statues, lot, qipai_price, luochuijia1, luochuoi;
    public Button quxiao;


    public Mine_under_auction_RecycleHolder(View itemView) {
        super(itemView);
        // The field iv is bound to the view with id mail_iv, not to an id matching its name.
        iv = (ImageView) itemView.findViewById(R.id.mail_iv);
        paimai_time = (TextView) itemView.findViewById(R.id.paimai_time);
        // quxiao is cast to Button, so the layout must declare a Button or a subclass of it under
        // that id.
        quxiao = (Button) itemView.findViewById(R.id.quxiao);
        statues = (TextView) itemView.findViewById(R.id.statues);
        lot = (TextView) itemView.findViewById(R.id.lot);
        qipai_price = (TextView) itemView.findViewById(R.id.qipai_price);
        luochuijia1 = (TextView) itemView.findViewById(R.id.luochuijia1);
        luochuoi = (TextView) itemView.findViewById(R.id.luochuoi);
    }
}
