/*
 * Shows an auction house's detail screen: a header with logo, name, address and a background
 * chosen by nationality code, plus a paged list of that house's matches. initView reads the "id"
 * extra and wires the views and the SpringView. getPaiMaiHang then sends "aucUserId" and "index"
 * through an anonymous BaseDate. Its callback parses the JSON with Gson, fills the header, appends
 * the returned matches to the shared list, and creates the adapter once or notifies it.
 * Pull-to-refresh resets the page to 1 and clears the list, and load-more advances the page so
 * results accumulate. Tapping a match opens one of two detail screens.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.bean.PaiMaiHangXiangQing;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter.Home_Fragment_History_RecycleAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter.xiangQing_Adapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.SignChangCi;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.pat_every_xiangqing_moudle.Home_Fragment_Dailypat_XiangQing;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;
import text.xujiajian.asus.com.yihushopping.view.SpringFooter;
import text.xujiajian.asus.com.yihushopping.view.SpringHeader;

/*
* 拍卖行详情
* */
public class HomeFragmrnt_Auction_Details_Activity extends AppCompatActivity implements View.OnClickListener, SpringView.OnFreshListener {

    private AutoRelativeLayout auction_lin;
    private ImageView bg_iv;
    private TextView match_name;
    private TextView lianxi_dizhi;
    private ImageView paimaihui_paimaihang_back_iv;
    private RecyclerView home_fragment_history_recycle;
    /**
     * The adapter is built over this same list object, so clearing or appending here changes what
     * the RecyclerView shows once it is notified.
     */
    List<PaiMaiHangXiangQing.DataBean.MatchesPageBean.MatchListBean> list = new ArrayList<>();
    private Home_Fragment_History_RecycleAdapter home_fragment_history_recycleAdapter;
    /**
     * Holds the last parsed response and stays null until one arrives. showShare, onRefresh and
     * onLoadmore check it to tell whether anything has loaded yet.
     */
    private PaiMaiHangXiangQing paiMaiHangXiangQing;
    private String id;
    private SpringView aucttion_details_spring;
    private TextView phone_num;
    private TextView email_num;
    private ImageView paimaihui_paimaihang_share_iv;
    private int position;
    /**
     * Page number sent as the "index" parameter. It starts at 1, is reset to 1 by refresh and is
     * incremented by load-more.
     */
    private int index = 1;
    private ImageView iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_fragmrnt__auction__details_);
        initView();
    }

    private void getPaiMaiHang(int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("aucUserId", "" + id);
        map.put("index", "" + index);
        // The request result arrives in setResultData. setResultError is empty, so a failed
        // request leaves the screen and the list as they were.
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType mState) {

            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void setResultData(String result) {
                Gson gson = new Gson();
                // Gson returns null for empty input, which the check below relies on to skip all
                // UI work.
                paiMaiHangXiangQing = gson.fromJson(result, PaiMaiHangXiangQing.class);
                if (paiMaiHangXiangQing != null) {
                    ImageLoaderUtils.displayImage(getApplicationContext(),iv,paiMaiHangXiangQing.getData().getAucMap().getLogoUrl());
                    match_name.setText(paiMaiHangXiangQing.getData().getAucMap().getRealName());
                    lianxi_dizhi.setText(paiMaiHangXiangQing.getData().getAucMap().getAddress());
                    // The layout manager is installed only on the first response, so later pages
                    // do not replace it or reset the scroll position.
                    if (home_fragment_history_recycle.getLayoutManager() == null) {
                        home_fragment_history_recycle.setLayoutManager(new LinearLayoutManager(HomeFragmrnt_Auction_Details_Activity.this));
                    }
                    // Matches are appended, not replaced. For example, page 1 with 10 matches plus
                    // page 2 with 10 gives 20 rows, and only onRefresh clears the list.
                    list.addAll(paiMaiHangXiangQing.getData().getMatchesPage().getMatchList());
                    // Each of the listed nationality codes picks its own country_ background
                    // image. Any other value, including 0, falls back to country_tongyong.
                    if (paiMaiHangXiangQing.getData().getAucMap().getNationality()==11) {
                        auction_lin.setBackgroundResource(R.mipmap.country_11);
                    } else if (paiMaiHangXiangQing.getData().getAucMap().getNationality()==37) {
                        auction_lin.setBackgroundResource(R.mipmap.country_37);
                    } else if (paiMaiHangXiangQing.getData().getAucMap().getNationality()==55) {
                        auction_lin.setBackgroundResource(R.mipmap.country_55);
                    } else if (paiMaiHangXiangQing.getData().getAucMap().getNationality()==60) {
                        auction_lin.setBackgroundResource(R.mipmap.country_60);
                    } else if (paiMaiHangXiangQing.getData().getAucMap().getNationality()==71) {
                        auction_lin.setBackgroundResource(R.mipmap.country_71);
                    } else if (paiMaiHangXiangQing.getData().getAucMap().getNationality()==80) {
                        auction_lin.setBackgroundResource(R.mipmap.country_80);
                    } else if (paiMaiHangXiangQing.getData().getAucMap().getNationality()==83) {
                        auction_lin.setBackgroundResource(R.mipmap.country_83);
                    } else if (paiMaiHangXiangQing.getData().getAucMap().getNationality()==169) {
                        auction_lin.setBackgroundResource(R.mipmap.country_169);
                    } else if (paiMaiHangXiangQing.getData().getAucMap().getNationality()==182) {
                        auction_lin.setBackgroundResource(R.mipmap.country_182);
                    } else if (paiMaiHangXiangQing.getData().getAucMap().getNationality()==183) {
                        auction_lin.setBackgroundResource(R.mipmap.country_183);
                    }else{
                        auction_lin.setBackgroundResource(R.mipmap.country_tongyong);
                    }
                    // The adapter is created once and afterwards only notified, which works
                    // because it shares the list reference above.
                    if (home_fragment_history_recycleAdapter == null) {
                        home_fragment_history_recycleAdapter = new Home_Fragment_History_RecycleAdapter(HomeFragmrnt_Auction_Details_Activity.this,
                                list);
                        home_fragment_history_recycle.setAdapter(home_fragment_history_recycleAdapter);
                    } else {
                        home_fragment_history_recycleAdapter.notifyDataSetChanged();
                    }
                    // The click listener is set again on every response, replacing the previous
                    // one. Its position parameter shadows the field of the same name.
                    home_fragment_history_recycleAdapter.setOnItemClickLitener(new xiangQing_Adapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Matches with nature 1, 2 or 3 open SignChangCi with the matchId and
                            // the row index as "id". Any other nature opens the daily detail
                            // screen, passing the matchId as "id".
                            if (list.get(position).getNature() == 1 || list.get(position).getNature() == 2 || list.get(position).getNature() == 3) {
                                Intent intent = new Intent(HomeFragmrnt_Auction_Details_Activity.this, SignChangCi.class);
                                intent.putExtra("matchId",list.get(position).getMatchId());
                                intent.putExtra("id",position);
                                startActivity(intent);

                            } else {
                                Intent in = new Intent(getApplicationContext(), Home_Fragment_Dailypat_XiangQing.class);
                                in.putExtra("id",list.get(position).getMatchId());
                                startActivity(in);
                            }
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });
                }
            }
        }.getDate(false,false,Contants.mPath,Contants.aucHousesDetail,index,BaseDate.NOTIME,100,map);
    }

    private void initView() {
        Intent data = getIntent();
        id = data.getStringExtra("id");
        // If the launching intent has no "position" extra, it defaults to 1.
        position = data.getIntExtra("position", 1);
        getPaiMaiHang(position);
        home_fragment_history_recycle = (RecyclerView) findViewById(R.id.home_fragment_history_recycle);
        auction_lin = (AutoRelativeLayout) findViewById(R.id.auction_lin);
        match_name = (TextView) findViewById(R.id.match_name);
        lianxi_dizhi = (TextView) findViewById(R.id.lianxi_dizhi2);
        iv = (ImageView) findViewById(R.id.iv);
        paimaihui_paimaihang_back_iv = (ImageView) findViewById(R.id.paimaihui_paimaihang_back_iv);
        aucttion_details_spring = (SpringView) findViewById(R.id.aucttion_details_spring);
        paimaihui_paimaihang_share_iv = (ImageView) findViewById(R.id.paimaihui_paimaihang_share_iv);
        // The footer and header enable pull-up and pull-down gestures. Through setListener they
        // call onLoadmore and onRefresh on this activity.
        aucttion_details_spring.setFooter(new SpringFooter(this));
        aucttion_details_spring.setHeader(new SpringHeader(this));
        aucttion_details_spring.setType(SpringView.Type.FOLLOW);
        aucttion_details_spring.setListener(this);

        paimaihui_paimaihang_back_iv.setOnClickListener(this);
        paimaihui_paimaihang_share_iv.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.paimaihui_paimaihang_back_iv:
                finish();
                break;
            case R.id.paimaihui_paimaihang_share_iv:
                showShare();
            default:
                break;
        }

    }

    private void showShare() {
        // 数据尚未加载时无法分享
        if (paiMaiHangXiangQing == null) {
            return;
        }
        // The share sheet is built from the loaded response: the house logo as the image and its
        // auctionId in the shared link.
        OnekeyShare oks = new OnekeyShare();
//关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle("星拍网-全球艺术品拍卖平台");
        oks.setTitleUrl("http://sharesdk.cn");
        oks.setText("星拍网-全球艺术品拍卖平台");
        // The image is set only when a logo URL exists, so a house without a logo is shared with
        // no image.
        if (paiMaiHangXiangQing.getData().getAucMap().getLogoUrl() != null) {
            oks.setImageUrl(paiMaiHangXiangQing.getData().getAucMap().getLogoUrl() + "");
        }

        oks.setUrl("http://m.shop.example/wapAucHousesDetail?auctionId="
                + paiMaiHangXiangQing.getData().getAucMap().getAuctionId());
        oks.setComment("我是测试评论文本");
        oks.setSite("ShareSDK");
        oks.setSiteUrl("http://sharesdk.cn");
// 启动分享GUI
        oks.show(this);
    }

    @Override
    public void onRefresh() {
        // Once data has loaded, a refresh returns to page 1 and empties the list, so the next
        // response rebuilds it from scratch. Before any load, the same page is simply requested
        // again.
        if (paiMaiHangXiangQing != null) {
            index = 1;
            list.clear();
            getPaiMaiHang(position);
            home_fragment_history_recycleAdapter.notifyDataSetChanged();
            // The pull animation ends as soon as the request is issued. The list itself changes
            // later, when setResultData runs.
            aucttion_details_spring.onFinishFreshAndLoad();
        } else {
            getPaiMaiHang(position);
            aucttion_details_spring.onFinishFreshAndLoad();
        }

    }

    @Override
    public void onLoadmore() {
        if (paiMaiHangXiangQing != null) {
            // The page number moves ahead before the request, so for example after page 1 the
            // request asks for index 2 and its matches are appended. Without loaded data, the
            // current page is retried instead.
            index++;
            getPaiMaiHang(position);
            home_fragment_history_recycleAdapter.notifyDataSetChanged();
            aucttion_details_spring.onFinishFreshAndLoad();
        } else {
            getPaiMaiHang(position);
            aucttion_details_spring.onFinishFreshAndLoad();
        }

    }
}
