/*
 * Caches the five views of one search-result card so that binding a recycled row does not search
 * the view tree again; Search_ClassXIangQing fills the image, name and starting-price fields.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

class Search_ClassXIangQingHolder extends RecyclerView.ViewHolder {
    public ImageView sea_amoy_iv;
    public TextView sea_amoy_name;
    public TextView sea_amoy_qipai;
    public TextView finished;
    public TextView sea_amoy_time;

    public Search_ClassXIangQingHolder(View itemView) {
        super(itemView);
        sea_amoy_iv = (ImageView) itemView.findViewById(R.id.sea_amoy_iv);
        sea_amoy_name = (TextView) itemView.findViewById(R.id.sea_amoy_Name);
        sea_amoy_qipai = (TextView) itemView.findViewById(R.id.sea_amoy_qipai);
        finished = (TextView) itemView.findViewById(R.id.finished);
        sea_amoy_time = (TextView) itemView.findViewById(R.id.sea_amoy_time);
    }
}
