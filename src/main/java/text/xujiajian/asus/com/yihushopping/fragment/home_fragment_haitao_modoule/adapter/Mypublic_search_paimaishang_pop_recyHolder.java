/*
 * Keeps the single text view of a string-list row; the item view passed in may itself be that text
 * view, which findViewById then returns.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

class Mypublic_search_paimaishang_pop_recyHolder extends RecyclerView.ViewHolder {
    public  TextView xiangqing;
    public Mypublic_search_paimaishang_pop_recyHolder(View itemView) {
        super(itemView);
        xiangqing = (TextView) itemView.findViewById(R.id.xiangqing) ;
    }
}
