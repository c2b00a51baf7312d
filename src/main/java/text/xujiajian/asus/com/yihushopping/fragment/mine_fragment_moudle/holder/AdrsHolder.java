/*
 * Caches the views of one address row (a name, phone number, description and check box) so an
 * adapter can fill them through fields instead of searching the row each time.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

public class AdrsHolder extends RecyclerView.ViewHolder {
    public TextView address_name;
    public TextView phone_num;
    public TextView address_desc;
    public CheckBox che_iv;

    public AdrsHolder(View itemView) {
        super(itemView);
        address_name = (TextView) itemView.findViewById(R.id.address_Name);
        phone_num = (TextView) itemView.findViewById(R.id.Phone_Num);
        address_desc = (TextView) itemView.findViewById(R.id.address_desc);
        che_iv = (CheckBox) itemView.findViewById(R.id.che_iv);
    }
}
