/*
 * Caches a row's CheckBox for RecyclerView binding code, avoiding repeated view lookups.
 */
package text.xujiajian.asus.com.yihushopping.public_activity.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import text.xujiajian.asus.com.yihushopping.R;

public class CountryHolder extends RecyclerView.ViewHolder {
    public CheckBox paimaihui_btn;
    public CountryHolder(View itemView) {
        super(itemView);
        // Generic findViewById infers CheckBox from the field, so no explicit cast is needed.
        paimaihui_btn=itemView.findViewById(R.id.paimaihui_btn);

    }
}
