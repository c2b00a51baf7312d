/*
 * Keeps the child views of one auction-list row so that binding code can fill them through public
 * fields without searching the view tree again. The constructor looks up each view once by id and
 * casts it to the type declared here, including a ViewPager and the custom TextLine2. A cast that
 * does not match the row layout fails with ClassCastException, and an id absent from the layout
 * leaves its field null.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_holder;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.view.TextLine2;

public class End_auction_Fragment_RecyclHolder extends RecyclerView.ViewHolder{


    public AutoRelativeLayout under_auction_fragment_recy_item_gongsixiangqing_rl;//公司框
    public AutoLinearLayout under_auction_fragment_recy_item_paipin_lin;//拍品窗口
    public ViewPager under_auction_fragment_recy_item_vp;//轮播条
    public TextLine2 under_auction_fragment_recy_item_textlin;//文字轮播
    public TextView xinjiapoguoji;
    public ImageView under_auction_fragment_recy_item_touxiang;
    public TextView qiujipaimaihui;
    public TextView yuqishijian;
    public TextView paimaishijian;
    public TextView paimaididian;
    public TextView allchangci;
    /**
     * Despite the name, this field holds an ImageView; any image shown in it has to be loaded by
     * the binding code.
     */
    public ImageView flagIconUrl;


    public End_auction_Fragment_RecyclHolder(View itemView) {
        super(itemView);
        under_auction_fragment_recy_item_gongsixiangqing_rl = (AutoRelativeLayout) itemView.findViewById(R.id.under_auction_fragment_recy_item_gongsixiangqing_rl);
        under_auction_fragment_recy_item_paipin_lin = (AutoLinearLayout) itemView.findViewById(R.id.under_auction_fragment_recy_item_paipin_lin);
        under_auction_fragment_recy_item_vp = (ViewPager) itemView.findViewById(R.id.under_auction_fragment_recy_item_vp);
        // TextLine2 is a custom view, so the layout element with this id must be that class or a
        // subclass for the cast to succeed.
        under_auction_fragment_recy_item_textlin = (TextLine2) itemView.findViewById(R.id.under_auction_fragment_recy_item_textlin);
        xinjiapoguoji = (TextView) itemView.findViewById(R.id.xinjiapoguoji);
        under_auction_fragment_recy_item_touxiang = (ImageView) itemView.findViewById(R.id.under_auction_fragment_recy_item_touxiang);
        qiujipaimaihui = (TextView) itemView.findViewById(R.id.qiujipaimaihui);
        yuqishijian = (TextView) itemView.findViewById(R.id.yuqishijian);
        paimaishijian = (TextView) itemView.findViewById(R.id.paimaishijian);
        paimaididian = (TextView) itemView.findViewById(R.id.paimaididian);
        allchangci = (TextView) itemView.findViewById(R.id.allchangci);
        flagIconUrl = (ImageView) itemView.findViewById(R.id.flagIconUrl);


    }


}
