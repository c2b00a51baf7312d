/*
 * Looks up a row's CheckBox label and check-mark ImageView once at creation, so MySearchAdapter
 * can bind rows without repeated lookups.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import text.xujiajian.asus.com.yihushopping.R;

/**
 * 创建ViewHolder（减少了移屏时findViewById和setTag的时间，提高了性能）
 */
class MySearchHolder extends RecyclerView.ViewHolder{
    /**
     * MySearchAdapter sets its text from the list entry for the row.
     */
    public CheckBox zhuangtai;
    public ImageView duigou;

    public MySearchHolder(View itemView) {
        super(itemView);
        //获取控件
        zhuangtai = (CheckBox) itemView.findViewById(R.id.zhuangtai);
        duigou = (ImageView) itemView.findViewById(R.id.duigou);
    }
}
