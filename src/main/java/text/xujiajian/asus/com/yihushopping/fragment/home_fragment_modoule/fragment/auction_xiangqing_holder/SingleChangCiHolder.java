/*
 * Caches the views of one RecyclerView item for an adapter, looking up the same ids as
 * PaiPinHolderPaiPinHolder but holding the image in a field named img_single. The lookups run once
 * here, and each cast requires the layout's widget under that id to be of the declared type.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

public class SingleChangCiHolder extends RecyclerView.ViewHolder {
    public TextView lot_signle, name_signle, unit_signle, price_signle, luochui, luochui_signle;
    public ImageView check_signle;
    public ImageView img_single;
    public SingleChangCiHolder(View itemView) {
        super(itemView);
        img_single = (ImageView) itemView.findViewById(R.id.img_single);
        lot_signle = (TextView) itemView.findViewById(R.id.lot_signle);
        check_signle = (ImageView) itemView.findViewById(R.id.check_signle);
        name_signle = (TextView) itemView.findViewById(R.id.name_signle);
        unit_signle = (TextView) itemView.findViewById(R.id.unit_signle);
        price_signle = (TextView) itemView.findViewById(R.id.price_signle);
        luochui = (TextView) itemView.findViewById(R.id.luochui);
        luochui_signle = (TextView) itemView.findViewById(R.id.luochui_signle);
    }
}
