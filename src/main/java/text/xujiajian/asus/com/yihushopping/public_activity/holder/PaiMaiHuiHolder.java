/*
 * Caches one row's text, image and button views so an adapter can fill them when binding. The
 * constructor resolves all ten views by id in one pass, and each cast assumes the layout declares
 * that widget type.
 */
package text.xujiajian.asus.com.yihushopping.public_activity.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

public class PaiMaiHuiHolder extends RecyclerView.ViewHolder {
    public TextView changci_leiBie,changci_name,changci_time,changci_num,changci_Looker,finish_tv;
    public ImageView changCi_iv;
    public Button yuzhan_tv,zhibo_tv,quxiao_tv;
    public PaiMaiHuiHolder(View itemView) {
        super(itemView);
        changci_leiBie=(TextView)itemView.findViewById(R.id.changci_LeiBie);
        changCi_iv=(ImageView)itemView.findViewById(R.id.changCi_iv);
        changci_name=(TextView)itemView.findViewById(R.id.changci_Name);
        changci_time=(TextView)itemView.findViewById(R.id.changci_Time);
        changci_num=(TextView)itemView.findViewById(R.id.changci_Num);
        changci_Looker=(TextView)itemView.findViewById(R.id.changci_Looker);
        // Cast to Button, like zhibo_tv and quxiao_tv below.
        yuzhan_tv=(Button) itemView.findViewById(R.id.yuzhan_tv);
        zhibo_tv=(Button) itemView.findViewById(R.id.zhibo_tv);
        // Typed as TextView, and since Button extends TextView this cast also accepts a Button in
        // the layout.
        finish_tv=(TextView) itemView.findViewById(R.id.finish_tv);
        quxiao_tv=(Button) itemView.findViewById(R.id.quxiao_tv);


    }
}
