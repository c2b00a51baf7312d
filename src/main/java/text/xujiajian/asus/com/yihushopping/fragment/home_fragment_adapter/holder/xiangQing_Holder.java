/*
 * Holds the views of one lot row, so a RecyclerView adapter can fill them on each bind without
 * calling findViewById again. The constructor looks up every public field once, from the row
 * layout passed in.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

/**
 * 天天拍场次里的拍品条目
 */
public class xiangQing_Holder extends RecyclerView.ViewHolder {
    /**
     * Bound to R.id.img_single, which is spelled differently from the field name.
     */
    public ImageView img_singl;
    public TextView lot_signle;
    public CheckBox check_signle;
    public TextView name_signle;
    public TextView dangqian_price;
    public TextView chujia_count;
    public TextView weiguan_num;

    public xiangQing_Holder(View itemView) {
        super(itemView);
        img_singl = (ImageView) itemView.findViewById(R.id.img_single);
        lot_signle = (TextView) itemView.findViewById(R.id.lot_signle);
        // If the inflated layout lacks one of these ids, that field stays null and the first write
        // to it throws a NullPointerException.
        check_signle = (CheckBox) itemView.findViewById(R.id.check_signle);
        name_signle = (TextView) itemView.findViewById(R.id.name_signle);
        dangqian_price = (TextView) itemView.findViewById(R.id.dangqian_price);
        chujia_count = (TextView) itemView.findViewById(R.id.chujia_count);
        weiguan_num = (TextView) itemView.findViewById(R.id.weiguan_num);
    }
}
