/*
 * Caches one row's views, two images and five text fields. Each is resolved by id once in the
 * constructor so an adapter can fill them on every bind.
 */
package text.xujiajian.asus.com.yihushopping.public_activity.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

public class PaiMaiShangHolder extends RecyclerView.ViewHolder {
    public TextView paimaishang_email,paimaishang_phone,paimaishang_address, paimaishang_name,paimaishang_wangzhan;
    public ImageView picture_iv,paimaishang_flag;
    public PaiMaiShangHolder(View itemView) {
        super(itemView);
        // Lookup order does not matter, because each findViewById searches the whole row
        // independently.
        picture_iv=(ImageView)itemView.findViewById(R.id.picture_iv);
        // No cast is used here, since generic findViewById infers TextView from the field's type.
        paimaishang_name=itemView.findViewById(R.id.paimaishang_Name);
        paimaishang_email=(TextView)itemView.findViewById(R.id.paimaishang_email);
        paimaishang_phone=(TextView)itemView.findViewById(R.id.paimaishang_phone);
        paimaishang_address=(TextView)itemView.findViewById(R.id.paimaishang_address);
        paimaishang_wangzhan=(TextView)itemView.findViewById(R.id.paimaishang_wangzhan);
        paimaishang_flag=(ImageView)itemView.findViewById(R.id.paimaishang_flag);
    }
}
