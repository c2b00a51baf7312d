/*
 * Shows a paged list of daily auction matches with pull-to-refresh and load-more, and opens a
 * detail screen for a tapped item. getNet sends the current page number and parses the reply with
 * Gson. It then appends the reply's match list to pageList, which the single adapter shares by
 * reference. The adapter is built on the first parsed reply and only notified afterwards.
 * onRefresh and onLoadmore change index and the list before calling getNet, so the page requested
 * is whatever index holds at call time. initView runs before getNet because the reply handler
 * writes to the RecyclerView.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter.Home_Fragment_DailyPat_RecycleAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean.TianTianPaiSHouYe;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.pat_every_xiangqing_moudle.Home_Fragment_Dailypat_XiangQing;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;
import text.xujiajian.asus.com.yihushopping.view.SpringFooter;
import text.xujiajian.asus.com.yihushopping.view.SpringHeader;

/**
 * 天天拍界面
 */
public class Home_Fragment_Dailypat_Activity extends AppCompatActivity implements Home_Fragment_DailyPat_RecycleAdapter.OnItemClickLitener, View.OnClickListener, SpringView.OnFreshListener {

    private TianTianPaiSHouYe tianTianPaiSHouYe;
    private ScrollView home_fragment_dailypat_scollview;
    private RecyclerView home_fragment_dailypat_recycle;
    private SpringView home_fragment_dailypat_spring;
    private RelativeLayout home_fragment_dailypat_rela;
    private ImageView home_fragment_dailypat_back;
    /**
     * Backing list handed to the adapter by reference: replies append to it and refresh clears it,
     * so the adapter keeps showing this one list.
     */
    private List<TianTianPaiSHouYe.DataBean.MatchListBean> pageList = new ArrayList<TianTianPaiSHouYe.DataBean.MatchListBean>();
    /**
     * One-based page number sent as the "index" parameter. It is reset to 1 on refresh and raised
     * by one per load-more once a page has arrived.
     */
    int index = 1;
    /**
     * Created lazily on the first parsed reply, so it stays null until then; onRefresh and
     * onLoadmore test for that.
     */
    private Home_Fragment_DailyPat_RecycleAdapter home_fragment_dailyPat_recycleAdapter;
    private ImageView back_iv;
    private ImageView share;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home__fragment__dailypat_);
        initView();
        getNet();
    }

    /**
     * 网络请求
     */
    private void getNet() {
        // The request parameters carry only the page; the same index is also passed as an argument
        // to getDate.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("index", index + "");
        new BaseDate() {
            public static final String TAG = "tiantianpai";

            @Override
            public void setResultData(String string) {
                Gson gson = new Gson();
                // Gson returns null for an empty body, in which case nothing is added and the
                // adapter is untouched.
                tianTianPaiSHouYe = gson.fromJson(string, TianTianPaiSHouYe.class);
                if (tianTianPaiSHouYe != null) {
                    pageList.addAll(tianTianPaiSHouYe.getData().getMatchList());
                    // On the first reply, bind the adapter to the shared list and register this
                    // activity for item clicks. Later replies only notify, because pageList
                    // already holds the appended rows.
                    if (home_fragment_dailyPat_recycleAdapter == null) {
                        home_fragment_dailyPat_recycleAdapter = new Home_Fragment_DailyPat_RecycleAdapter(Home_Fragment_Dailypat_Activity.this, pageList);
                        home_fragment_dailypat_recycle.setAdapter(home_fragment_dailyPat_recycleAdapter);
                        home_fragment_dailyPat_recycleAdapter.setOnItemClickLitener(Home_Fragment_Dailypat_Activity.this);
                    } else {
                        home_fragment_dailyPat_recycleAdapter.notifyDataSetChanged();
                    }
                }
            }

            // Errors are ignored: the list and page number stay as they were.
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }
        }.getDate(false, false, Contants.mPath, Contants.dailyIndex, index, BaseDate.NOTIME,
                100, map);

    }

    private void initView() {
        back_iv = (ImageView) findViewById(R.id.paimaihui_paimaihang_back_iv);
        share = (ImageView) findViewById(R.id.auction_fragment_share);
        home_fragment_dailypat_recycle = (RecyclerView) findViewById(R.id.home_fragment_dailypat_recycle);
        home_fragment_dailypat_spring = (SpringView) findViewById(R.id.home_fragment_dailypat_spring);
        home_fragment_dailypat_spring.setHeader(new SpringHeader(this));
        home_fragment_dailypat_spring.setFooter(new SpringFooter(this));
        home_fragment_dailypat_spring.setType(SpringView.Type.FOLLOW);
        home_fragment_dailypat_spring.setTag("home_fragment_dailypat_spring");
        // The activity itself receives the pull-down (onRefresh) and pull-up (onLoadmore)
        // callbacks.
        home_fragment_dailypat_spring.setListener(this);

        home_fragment_dailypat_recycle.setLayoutManager(new LinearLayoutManager(this));
        // Back closes the screen directly; the shared onClick only handles the share icon.
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        share.setOnClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent in = new Intent(Home_Fragment_Dailypat_Activity.this, Home_Fragment_Dailypat_XiangQing.class);
        // position indexes pageList, the same list the adapter shows, and the match id goes to the
        // detail screen as the "id" extra.
        in.putExtra("id", pageList.get(position).getMatchId());
        startActivity(in);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.auction_fragment_share:
                showShare();
                break;
        }
    }

    /**
     * Builds ShareSDK's one-key share panel with a fixed title, text, image and link, then shows
     * it over this activity.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle("天天拍-示例商城-全球艺术品拍卖平台");
        oks.setTitleUrl("http://sharesdk.cn");
        oks.setText("示例商城-全球艺术品拍卖平台");
        oks.setImageUrl("http://www.auction-shop.example/static/images/wap/tourist/everyday_auction/logoLog.png");
        oks.setUrl("http://m.auction-shop.example/dailyIndex");
        oks.setComment("我是测试评论文本");
        oks.setSite("ShareSDK");
        oks.setSiteUrl("http://sharesdk.cn");
        oks.show(this);
    }

    @Override
    public void onRefresh() {
        // Refresh starts over at page 1 with an emptied list, so the reply replaces the rows
        // rather than extending them. The adapter is notified at once so the cleared list is
        // drawn, and the pull animation is finished in this same call, not in the reply handler.
        index = 1;
        pageList.clear();
        getNet();
        if (home_fragment_dailyPat_recycleAdapter != null) {
            home_fragment_dailyPat_recycleAdapter.notifyDataSetChanged();
        }
        home_fragment_dailypat_spring.onFinishFreshAndLoad();
    }

    @Override
    public void onLoadmore() {
        // Advance the page only when a page has been parsed and the adapter exists. Otherwise the
        // current page is requested again; for example, after a failed first load index stays 1
        // and page 1 is retried.
        if (tianTianPaiSHouYe != null && home_fragment_dailyPat_recycleAdapter != null) {
            index++;
            getNet();
            home_fragment_dailyPat_recycleAdapter.notifyDataSetChanged();
            home_fragment_dailypat_spring.onFinishFreshAndLoad();
        } else {
            getNet();
            home_fragment_dailypat_spring.onFinishFreshAndLoad();
        }
    }

}
