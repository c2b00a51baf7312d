/*
 * Caches one ImageView and eight TextViews of a row in final fields, each assigned once here.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

public class Mine_Fragment_YuYue_RecycleHolder extends RecyclerView.ViewHolder {
    public final ImageView mine_fragment_chujia_recycle_item_iv;
    public final TextView mine_fragment_chujia_recycle_item_shangpin_name;
    public final TextView mine_fragment_chujia_recycle_item_gongsi_name;
    public final TextView mine_fragment_chujia_recycle_item_time_name,mine_chujiaPrice,luochui_tv,luochui_jine;
    public final TextView yueyue_state_tv,yueyue_isdismiss_tv;


    public Mine_Fragment_YuYue_RecycleHolder(View itemView) {
        super(itemView);
        // findViewById infers each target type from the field, so if the layout has a different
        // view type under an id, building this holder fails with ClassCastException.
        yueyue_state_tv =  itemView.findViewById(R.id.yueyue_state_tv);
        yueyue_isdismiss_tv =  itemView.findViewById(R.id.yueyue_isdismiss_tv);
        // Any new final field must also be assigned in this constructor, or the class will not
        // compile.
        mine_fragment_chujia_recycle_item_iv =  itemView.findViewById(R.id.mine_fragment_chujia_recycle_item_iv);
        mine_fragment_chujia_recycle_item_shangpin_name =  itemView.findViewById(R.id.mine_fragment_chujia_recycle_item_shangpin_name);
        mine_fragment_chujia_recycle_item_gongsi_name =  itemView.findViewById(R.id.mine_fragment_chujia_recycle_item_gongsi_name);
        mine_fragment_chujia_recycle_item_time_name =  itemView.findViewById(R.id.mine_fragment_chujia_recycle_item_time_name);
        mine_chujiaPrice =  itemView.findViewById(R.id.mine_chujiaPrice);
        luochui_tv =  itemView.findViewById(R.id.luochui_tv);
        luochui_jine =  itemView.findViewById(R.id.luochui_jine);
    }
}
