/*
 * Caches the views of one search result row, an image, a CheckBox and five text views. Each is
 * looked up once so the adapter can fill them on every bind.
 */
package text.xujiajian.asus.com.yihushopping.public_activity.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

public class Search_Activity_Holder extends RecyclerView.ViewHolder {
    public TextView type_btn,search_paipin_name,search_time,search_price,kaishishijian;
    public ImageView search_paipin_iv;
    public CheckBox search_souchang;

    public Search_Activity_Holder(View itemView) {
        super(itemView);

     // The casts fail fast if the layout's widget types differ.
     search_paipin_iv=(ImageView)itemView.findViewById(R.id.search_paipin_iv);
     // type_btn uses generic findViewById, so its TextView type comes from the field rather than
     // from a cast.
     type_btn=itemView.findViewById(R.id.type_btn);
     search_souchang=(CheckBox)itemView.findViewById(R.id.search_souchang);
     search_paipin_name=(TextView)itemView.findViewById(R.id.search_paipin_name);
     search_time=(TextView)itemView.findViewById(R.id.search_time);
     search_price=(TextView)itemView.findViewById(R.id.search_price);
     kaishishijian=(TextView)itemView.findViewById(R.id.kaishishijian);

    }
}
