/*
 * Holds the description and size text views of the single introduction row, looked up once by id
 * so TianTianPai_JIanJieAdapter can fill them on bind.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

class TianTianPai_JIanJieHolder extends RecyclerView.ViewHolder {

    public TextView desc;
    public TextView chicun;

    public TianTianPai_JIanJieHolder(View itemView) {
        super(itemView);
        desc = (TextView) itemView.findViewById(R.id.desc);
        chicun = (TextView) itemView.findViewById(R.id.chicun);
    }
}
