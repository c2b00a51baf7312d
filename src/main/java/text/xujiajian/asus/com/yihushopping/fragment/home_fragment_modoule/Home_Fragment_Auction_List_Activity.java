/*
 * Hosts two fragments, ongoing auctions and ended auctions, in a NoSrollViewPager and switches
 * between them with two buttons. onCreate registers the activity with ActivityCollector and calls
 * initView, which fills the fragment list before building the pager adapter. A button click
 * restyles both buttons and sets the pager's current item. The page-change callbacks are empty, so
 * the pager never updates the buttons. The share button opens a share sheet with fixed content and
 * the back button finishes the activity.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import java.util.ArrayList;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter.Under_auction_Fragment_Adapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_fragment.End_auction_Fragment;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_fragment.Under_auction_Fragment;
import text.xujiajian.asus.com.yihushopping.utils.ActivityCollector;
import text.xujiajian.asus.com.yihushopping.view.LazyViewPager;
import text.xujiajian.asus.com.yihushopping.view.NoSrollViewPager;

/*
* 拍卖列表Activity
* */
public class Home_Fragment_Auction_List_Activity extends AppCompatActivity implements View.OnClickListener, ViewPager.OnPageChangeListener,
        LazyViewPager.OnPageChangeListener {

    private Button auction_fragment_startbtn;
    private Button auction_fragment_endbtn;
    private NoSrollViewPager auction_fragment_vp;

    /**
     * Order matters: index 0 is Under_auction_Fragment and index 1 is End_auction_Fragment,
     * matching the setCurrentItem calls in onClick.
     */
    private List<Fragment> list;
    private ImageView auction_fragment_share;
    private ImageView paimaihui_paimaihang_back_iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home__fragment__auction__list_);
        ActivityCollector.addActivity(this);
        initView();
    }

    private void initView() {
        auction_fragment_startbtn = (Button) findViewById(R.id.auction_fragment_startbtn);
        auction_fragment_endbtn = (Button) findViewById(R.id.auction_fragment_endbtn);
        auction_fragment_vp = (NoSrollViewPager) findViewById(R.id.auction_fragment_vp);
        auction_fragment_share = (ImageView) findViewById(R.id.auction_fragment_share);
        paimaihui_paimaihang_back_iv = (ImageView) findViewById(R.id.paimaihui_paimaihang_back_iv);
        // getData must run before setAdapter, because the adapter is constructed with this list
        // and would otherwise receive null.
        getData();
        auction_fragment_vp.setAdapter(new Under_auction_Fragment_Adapter(getSupportFragmentManager(), this, list));
        auction_fragment_startbtn.setOnClickListener(this);
        auction_fragment_endbtn.setOnClickListener(this);
        auction_fragment_vp.setOnPageChangeListener(this);
        // With only two pages and a limit of 1, the page next to the current one is kept alive, so
        // both fragments stay created while switching.
        auction_fragment_vp.setOffscreenPageLimit(1);
        auction_fragment_share.setOnClickListener(this);
        paimaihui_paimaihang_back_iv.setOnClickListener(this);
    }

    private void getData() {
        list = new ArrayList<>();
        list.add(new Under_auction_Fragment());
        list.add(new End_auction_Fragment());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.paimaihui_paimaihang_back_iv:
                finish();
                break;
            case R.id.auction_fragment_share:
                showShare();
                break;
            // Each button click sets the styles of both buttons, so exactly one appears selected
            // with white text while the other reverts to its outline background and #333333 text.
            case R.id.auction_fragment_startbtn:
                auction_fragment_startbtn.setBackgroundResource(R.drawable.buttonbackgroundfalse);
                auction_fragment_startbtn.setTextColor(Color.parseColor("#ffffff"));

                auction_fragment_endbtn.setBackgroundResource(R.drawable.souse1);
                auction_fragment_endbtn.setTextColor(Color.parseColor("#333333"));
                // Page 0 is the ongoing-auction fragment. The end button below selects page 1.
                auction_fragment_vp.setCurrentItem(0);
                break;
            case R.id.auction_fragment_endbtn:
                auction_fragment_endbtn.setBackgroundResource(R.drawable.blacks);
                auction_fragment_endbtn.setTextColor(Color.parseColor("#ffffff"));

                auction_fragment_startbtn.setBackgroundResource(R.drawable.sourse2);
                auction_fragment_startbtn.setTextColor(Color.parseColor("#333333"));
                auction_fragment_vp.setCurrentItem(1);
                break;

        }

    }
    /**
     * The share content is fixed and does not depend on the visible page or any loaded data.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle("星拍网-电子图录");
        oks.setTitleUrl("http://m.shop.example/wapAuctionIndex");
        oks.setText("星拍网-全球艺术品拍卖平台");
        oks.setImageUrl("http://www.shop.example/static/images/wap/tourist/everyday_auction/logoLog.png");

        oks.setUrl("http://m.shop.example/wapAuctionIndex");
        oks.setComment("我是博客");
        oks.setSite("ShareSDK");
        oks.setSiteUrl("http://sharesdk.cn");

        // 启动分享GUI
        oks.show(this);
    }
}
