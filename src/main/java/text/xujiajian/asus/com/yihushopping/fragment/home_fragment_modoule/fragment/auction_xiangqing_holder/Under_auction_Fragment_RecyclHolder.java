/*
 * Caches the views of one auction list row, found once in the constructor so an adapter can fill
 * them through the public fields. The row combines autolayout containers, a standard ViewPager and
 * a NoSrollViewPager, a TextLine2 view, images and text views, and the binding code decides what
 * each shows. Each findViewById result is cast to its field's declared type, so the row layout
 * must hold widgets of those classes or their subclasses under these ids, or construction fails
 * with ClassCastException.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_holder;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.view.NoSrollViewPager;
import text.xujiajian.asus.com.yihushopping.view.TextLine2;

public class Under_auction_Fragment_RecyclHolder extends RecyclerView.ViewHolder {
    public FrameLayout fram;
    public AutoRelativeLayout under_auction_fragment_recy_item_gongsixiangqing_rl;
    public AutoLinearLayout under_auction_fragment_recy_item_paipin_lin;
    public ViewPager under_auction_fragment_recy_item_vp;
    public ImageView under_auction_fragment_recy_item_touxiang;
    public TextView xinjiapoguoji, qiujipaimaihui, yuqishijian, paimaishijian, paimaididian, allchangci;
    public ImageView flagIconUrl;
    public TextLine2 under_auction_fragment_recy_item_textlin;
    public LinearLayout lin;
    public NoSrollViewPager under_auction_fragment_recy_item_novp;
    public AutoLinearLayout autoLin_color;
    public TextView under_auction_zhibo_btn2;

    public Under_auction_Fragment_RecyclHolder(View itemView) {
        super(itemView);
        fram = (FrameLayout) itemView.findViewById(R.id.fram);
        // AutoRelativeLayout and AutoLinearLayout come from the com.zhy.autolayout library; the
        // layout must declare those classes for these casts to succeed.
        under_auction_fragment_recy_item_gongsixiangqing_rl = (AutoRelativeLayout) itemView.findViewById(R.id.under_auction_fragment_recy_item_gongsixiangqing_rl);
        under_auction_fragment_recy_item_paipin_lin = (AutoLinearLayout) itemView.findViewById(R.id.under_auction_fragment_recy_item_paipin_lin);
        under_auction_fragment_recy_item_vp = (ViewPager) itemView.findViewById(R.id.under_auction_fragment_recy_item_vp);
        under_auction_fragment_recy_item_textlin = (TextLine2) itemView.findViewById(R.id.under_auction_fragment_recy_item_textlin);
        xinjiapoguoji = (TextView) itemView.findViewById(R.id.xinjiapoguoji);
        under_auction_fragment_recy_item_touxiang = (ImageView) itemView.findViewById(R.id.under_auction_fragment_recy_item_touxiang);
        qiujipaimaihui = (TextView) itemView.findViewById(R.id.qiujipaimaihui);
        yuqishijian = (TextView) itemView.findViewById(R.id.yuqishijian);
        paimaishijian = (TextView) itemView.findViewById(R.id.paimaishijian);
        paimaididian = (TextView) itemView.findViewById(R.id.paimaididian);
        allchangci = (TextView) itemView.findViewById(R.id.allchangci);
        flagIconUrl = (ImageView) itemView.findViewById(R.id.flagIconUrl);
        // The id here has a capital N (under_auction_fragment_recy_item_Novp); resource ids are
        // case-sensitive, so renaming the field or the id must keep the two in step.
        under_auction_fragment_recy_item_novp = (NoSrollViewPager) itemView.findViewById(R.id.under_auction_fragment_recy_item_Novp);
        autoLin_color = (AutoLinearLayout) itemView.findViewById(R.id.autoLin_color);
        under_auction_zhibo_btn2 = (TextView) itemView.findViewById(R.id.under_auction_zhibo_btn2);

    }
}
