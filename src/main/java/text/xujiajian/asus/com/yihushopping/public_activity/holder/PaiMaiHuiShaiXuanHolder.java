/*
 * Caches one row's image and six text views for an adapter to fill. The ids match those used by
 * PaiMaiHuiHolder, but this holder has no Button fields.
 */
package text.xujiajian.asus.com.yihushopping.public_activity.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

public class PaiMaiHuiShaiXuanHolder extends RecyclerView.ViewHolder {
    public TextView changci_leiBie,changci_name,changci_time,changci_num,changci_Looker,yuzhan_tv;
    public ImageView changCi_iv;
    public PaiMaiHuiShaiXuanHolder(View itemView) {
        super(itemView);
        changci_leiBie=(TextView)itemView.findViewById(R.id.changci_LeiBie);
        changCi_iv=(ImageView)itemView.findViewById(R.id.changCi_iv);
        changci_name=(TextView)itemView.findViewById(R.id.changci_Name);
        changci_time=(TextView)itemView.findViewById(R.id.changci_Time);
        changci_num=(TextView)itemView.findViewById(R.id.changci_Num);
        changci_Looker=(TextView)itemView.findViewById(R.id.changci_Looker);
        // yuzhan_tv is a TextView here, whereas PaiMaiHuiHolder casts the same id to Button.
        // Because Button extends TextView, either widget passes this cast.
        yuzhan_tv=(TextView) itemView.findViewById(R.id.yuzhan_tv);
    }
}
