/*
 * Caches the views of a bill row that shows a payment status. EveryDayWeiZhiFuAdapter and
 * Every_CNY_DayWeiZhiFuAdapter both build it over the weizhifu_zhangdan_adapter layout and write
 * into these public fields on bind.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle.home_fragment_dailyzhangdan_holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

public class EveryDayWeiZhiFuHolder extends RecyclerView.ViewHolder {

    public ImageView paimaishang_iv;
    public TextView lot_num;
    public CheckBox isdata_che;
    public TextView paipin_name;
    public TextView statue;
    public TextView luochuijia;
    public TextView yongjin;
    public TextView heji;

    public EveryDayWeiZhiFuHolder(View itemView) {
        super(itemView);

        // The lookups run once per holder. Each id must be present in the layout, because
        // findViewById returns null otherwise and both adapters set text or images on these fields
        // without checks.
        paimaishang_iv = itemView.findViewById(R.id.paimaishang_iv);
        lot_num = itemView.findViewById(R.id.lot_num);
        paipin_name = itemView.findViewById(R.id.paipin_Name);
        statue = itemView.findViewById(R.id.statue);
        luochuijia = itemView.findViewById(R.id.luochuijia);
        yongjin = itemView.findViewById(R.id.yongjin);
        heji = itemView.findViewById(R.id.heji);

    }

}
