/*
 * Holds the eight views of one lot row, looked up once when the row is created so that binding
 * reuses them.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_changci_moudle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

class MySearchDailpatHolder extends RecyclerView.ViewHolder{
    public ImageView img_single;
    public TextView lot_signle;
    public CheckBox check_signle;
    public TextView name_signle;
    public TextView unit_signle;
    public TextView price_signle;
    public TextView luochui;
    public TextView luochui_signle;

    /**
     * The views come from home_fragment_paipin_gongsi_recycleitem as the adapter inflates it;
     * luochui holds the price label and luochui_signle holds its value.
     */
    public MySearchDailpatHolder(View itemView) {
        super(itemView);
        img_single = (ImageView)itemView.findViewById(R.id.img_single);
        lot_signle = (TextView)itemView.findViewById(R.id.lot_signle);
        check_signle = (CheckBox) itemView.findViewById(R.id.check_signle);
        name_signle = (TextView)itemView.findViewById(R.id.name_signle);
        unit_signle = (TextView)itemView.findViewById(R.id.unit_signle);
        price_signle = (TextView)itemView.findViewById(R.id.price_signle);
        luochui = (TextView)itemView.findViewById(R.id.luochui);
        luochui_signle = (TextView)itemView.findViewById(R.id.luochui_signle);

    }
}
