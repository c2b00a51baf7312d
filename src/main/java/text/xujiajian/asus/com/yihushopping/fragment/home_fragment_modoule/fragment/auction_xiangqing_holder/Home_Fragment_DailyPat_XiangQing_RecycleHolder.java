/*
 * Keeps the views of one row: one ImageView, six TextViews and a Button, each found once by id in
 * the constructor so binding code can set them without repeated lookups.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

public class Home_Fragment_DailyPat_XiangQing_RecycleHolder  extends RecyclerView.ViewHolder{

    public TextView lot_tv_tiantianpai;
    public TextView productName_tv_tiantianpai;
    public TextView unit_tv_tiantianpai;
    public TextView leavePriceCnt_tv_tiantianpan;
    public TextView attenCnt_tv_tiantianpai;
    public TextView endTime_tv_tiantianpai;
    public Button state_btn_tiantianpai;
    public ImageView imgUrl_tiantianpai;
    public Home_Fragment_DailyPat_XiangQing_RecycleHolder(View itemView) {
        super(itemView);

        imgUrl_tiantianpai = (ImageView) itemView.findViewById(R.id.imgUrl_tiantianpai);
        lot_tv_tiantianpai = (TextView) itemView.findViewById(R.id.lot_tv_tiantianpai);
        productName_tv_tiantianpai = (TextView) itemView.findViewById(R.id.productName_tv_tiantianpai);
        unit_tv_tiantianpai = (TextView) itemView.findViewById(R.id.unit_tv_tiantianpai);
        // The field and its id end in tiantianpan rather than tiantianpai; the lookup must use
        // this exact id from the layout.
        leavePriceCnt_tv_tiantianpan = (TextView) itemView.findViewById(R.id.leavePriceCnt_tv_tiantianpan);
        attenCnt_tv_tiantianpai= (TextView) itemView.findViewById(R.id.attenCnt_tv_tiantianpai);
        endTime_tv_tiantianpai = (TextView) itemView.findViewById(R.id.endTime_tv_tiantianpai);
        // The field is typed as a Button, so the layout element with this id must be a Button or a
        // subclass.
        state_btn_tiantianpai = (Button) itemView.findViewById(R.id.state_btn_tiantianpai);

    }
}
