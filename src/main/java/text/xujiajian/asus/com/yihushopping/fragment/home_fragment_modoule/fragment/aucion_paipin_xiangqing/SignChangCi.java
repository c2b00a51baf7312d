/*
 * Shows one auction session: its header, commission rates, a countdown or status badge, a paged
 * list of lots, and a title bar whose text and click target follow the session and authorization
 * status. onResume resets the page index and calls getSingleNet, whose response replaces the
 * shared singleClassBean and redraws the screen. Pull gestures, the sort popup and the LOT search
 * all reuse one RecyclerView with different adapters. Requests from logged-in users carry an MD5
 * sign over sorted parameter values. A Handler runnable ticks the pre-start countdown once a
 * second, and pending ticks are removed on pause and before each pull reload.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.artfox_h5.YongJIn;
import text.xujiajian.asus.com.yihushopping.artfox_h5.ZhiNan;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.bean.DaiPaiShouquan;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter.xiangQing_Adapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.bean.LotBean;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.DaiPai;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.DaiPaiHour;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_changci_moudle.PaiPinXiangQingJIngJiaJietI;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_changci_moudle.ShenQingShouQuan;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter.Home_Fragment_PaiPin_GongSi_RecycleAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter.MySearchAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter.SignLotAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter.SingleChangCiAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_zhibo_moudle.Auction_ZhiBo;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.baozhengjin.JiaoNaBaoZhengJin;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.baozhengjin.ProgressActivity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean.SingleClassBean;
import text.xujiajian.asus.com.yihushopping.login.LoginActivity;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.public_activity.CallKeFu;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.DateUtils;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.view.FullyLinearLayoutManager;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;
import text.xujiajian.asus.com.yihushopping.view.SpringFooter;
import text.xujiajian.asus.com.yihushopping.view.SpringHeader;


/**
 * Acts as its own click listener for the fixed header controls, and as the SpringView refresh
 * listener until a sort choice installs another one.
 */
public class SignChangCi extends AppCompatActivity implements View.OnClickListener, SpringView.OnFreshListener {

    /**
     * Shared list view: it shows the session's lots, the sorted lots or the LOT search hits,
     * depending on which adapter was set on it last.
     */
    private RecyclerView home_fragment_under_action_paipin_gongsi_recycle;
    private ImageView home_fragment_under_action_paipin_xiangqing_sousuoiv;
    private EditText ed_search;
    private LinearLayout seach_lin;
    private TextView nosearch, fu_tittle;
    private Button return_search;
    /**
     * Created once over list by the first response; later responses only notify it, and the search
     * return button puts it back on the list.
     */
    private SingleChangCiAdapter singleChangCiAdapter;
    private LinearLayout tittle_lin;
    private Button jiajia_tv, tiaokuan_tv, jianjie_tv;
    private LinearLayout guankanzhibo, canpaizige;
    /**
     * Sort popup built in ToSearch; kept in a field so the item listener can dismiss it after a
     * choice.
     */
    private PopupWindow pop;
    private TextView phone_number, paimaishijian, zhibozhuangtai, jingjiajieti, jianjie, email, gongsi_name, saixuan, paimaitiaokuan;
    /**
     * Adapter over the LOT search hits, rebuilt on each non-empty search result.
     */
    private SignLotAdapter lotAdapter;

    private SpringView home_fragment_under_action_paipin_gongsi_lin_spring;

    private ImageView iv, paimaihui_paimaihang_share_ivs, paimaihui_paimaihang_back_ivs, paimaihui_tv;
    /**
     * Session id from the launching intent; sent with the main request, hashed by GetSingn and
     * passed to the intro and terms screens. Most other screens take the id from the parsed
     * response instead.
     */
    private String matchId;
    /**
     * Intent extra "id", 0 when absent; getSingleNet forwards it to BaseDate.getDate and mHandler
     * passes it on as "positions".
     */
    private int position;
    /**
     * The six sort labels; a label's index in this list becomes the sortType value sent by
     * getSearchNet.
     */
    private List<String> searchList;
    private RecyclerView public_search_paimaishang_pop_recycle;
    /**
     * Latest parsed session response. Both the main load and the sort load overwrite it, and
     * listeners read it at click time, so they act on whichever response arrived last.
     */
    private SingleClassBean singleClassBean;
    private AutoRelativeLayout autoRel;
    private TextView paimai_yongjin, all_yongjin;
    private Timer timer = new Timer();
    private long minuteInterval = DateUtils.minute;
    /**
     * Page number, starting at 1. When a response arrives while it is 1 the accumulated list is
     * cleared first; onLoadmore raises it.
     */
    private int index = 1;
    private TextView yuzhan_xinxi;
    private View mineview;
    private AutoLinearLayout autolin;
    private TextView tv_search, main_tittle;
    private TextView address_address;
    private Button zhinan;
    private Button xianshangzhobo, yijujue, match_statues, shouquanshenqing;
    /**
     * Countdown pieces: the label, then a value and unit pair each for days, hours, minutes and
     * seconds, all filled by runnable.
     */
    private TextView daojishi_statue, daojishi_statue2, daojishi_statue3, daojishi_statue4, daojishi_statue5, daojishi_statue6, daojishi_statue7, daojishi_statue8, daojishi_statue9;
    private ImageView daojishi_iv;

    /**
     * Lots of the main view across all loaded pages; cleared when a response arrives with index 1,
     * appended to otherwise.
     */
    private List<SingleClassBean.DataBean.ProductsMapBean.ProductListBean> list = new ArrayList<>();
    private LinearLayout shenqingdaipai_lin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home__fragnent__under__auction__pai_pin__xiang_qing);
        Intent intent = getIntent();
        // Only the extras are read and views bound here; the first data load comes from onResume,
        // which Android runs after onCreate.
        matchId = intent.getStringExtra("matchId");
        position = intent.getIntExtra("id", 0);
        initView();

    }

    /**
     * Builds the sort labels first, then binds views and listeners. Listeners set here that read
     * singleClassBean first check that a response has been parsed.
     */
    private void initView() {
        getData();
        zhinan = ((Button) findViewById(R.id.zhinan));
        nosearch = ((TextView) findViewById(R.id.nosearch));
        zhinan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ZhiNan.class);
                // Without a parsed response the guide screen opens with no matchId extra.
                if (singleClassBean != null && singleClassBean.getData().getMatches().getMatchId() != null) {
                    intent.putExtra("matchId", singleClassBean.getData().getMatches().getMatchId());
                }
                startActivity(intent);
            }
        });

        tv_search = ((TextView) findViewById(R.id.tv_search));
        mineview = findViewById(R.id.mineview);
        saixuan = ((TextView) findViewById(R.id.saixuan));
        tittle_lin = ((LinearLayout) findViewById(R.id.tittle_lin));
        main_tittle = ((TextView) findViewById(R.id.main_tittle));
        fu_tittle = ((TextView) findViewById(R.id.fu_tittle));
        return_search = ((Button) findViewById(R.id.return_search));
        seach_lin = ((LinearLayout) findViewById(R.id.seach_lin));
        jiajia_tv = ((Button) findViewById(R.id.jiajia_tv));
        tiaokuan_tv = ((Button) findViewById(R.id.tiaokuan_tv));
        jianjie_tv = ((Button) findViewById(R.id.jianjie_tv));

        //直播按钮
        match_statues = ((Button) findViewById(R.id.match_statues));

        ed_search = ((EditText) findViewById(R.id.ed_search));
        daojishi_iv = ((ImageView) findViewById(R.id.daojishi_iv));
        daojishi_statue = ((TextView) findViewById(R.id.daojishi_statue));
        daojishi_statue2 = ((TextView) findViewById(R.id.daojishi_statue2));
        daojishi_statue3 = ((TextView) findViewById(R.id.daojishi_statue3));
        daojishi_statue4 = ((TextView) findViewById(R.id.daojishi_statue4));
        daojishi_statue5 = ((TextView) findViewById(R.id.daojishi_statue5));
        daojishi_statue6 = ((TextView) findViewById(R.id.daojishi_statue6));
        daojishi_statue7 = ((TextView) findViewById(R.id.daojishi_statue7));
        daojishi_statue8 = ((TextView) findViewById(R.id.daojishi_statue8));
        daojishi_statue9 = ((TextView) findViewById(R.id.daojishi_statue9));


        autoRel = ((AutoRelativeLayout) findViewById(R.id.autoRel));
        paimai_yongjin = ((TextView) findViewById(R.id.paimai_yongjin));
        all_yongjin = ((TextView) findViewById(R.id.all_yongjin));
        autoRel.setOnClickListener(this);
        iv = ((ImageView) findViewById(R.id.iv));
        shenqingdaipai_lin = ((LinearLayout) findViewById(R.id.shenqingdaipai_lin));
        home_fragment_under_action_paipin_gongsi_recycle = (RecyclerView) findViewById(R.id.home_fragment_under_action_paipin_gongsi_recycle);
        // This manager is used only until the first response, when getSingleNet swaps in a plain
        // LinearLayoutManager.
        home_fragment_under_action_paipin_gongsi_recycle.setLayoutManager(new FullyLinearLayoutManager(this));
        home_fragment_under_action_paipin_xiangqing_sousuoiv = (ImageView) findViewById(R.id.home_fragment_under_action_paipin_xiangqing_sousuoiv);
        home_fragment_under_action_paipin_gongsi_lin_spring = (SpringView) findViewById(R.id.home_fragment_under_action_paipin_gongsi_lin_spring);
        paimaihui_paimaihang_share_ivs = (ImageView) findViewById(R.id.paimaihui_paimaihang_share_ivs);
        paimaihui_paimaihang_back_ivs = (ImageView) findViewById(R.id.paimaihui_paimaihang_back_ivs);
        autolin = (AutoLinearLayout) findViewById(R.id.autolin);

        // Keeps the keyboard closed when the screen opens, even though ed_search is on it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        autolin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the container hides the keyboard; the focus check avoids asking a null
                // view for its window token.
                if (getCurrentFocus() != null) {
                    InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

            }
        });


        paimaihui_tv = (ImageView) findViewById(R.id.paimaihui_tv);
        paimaishijian = (TextView) findViewById(R.id.paimaishijian);
        zhibozhuangtai = (TextView) findViewById(R.id.zhibozhuangtai);

        address_address = (TextView) findViewById(R.id.address_address);
        phone_number = (TextView) findViewById(R.id.phone_number);

        home_fragment_under_action_paipin_gongsi_lin_spring.setHeader(new SpringHeader(SignChangCi.this));
        home_fragment_under_action_paipin_gongsi_lin_spring.setFooter(new SpringFooter(SignChangCi.this));


        home_fragment_under_action_paipin_gongsi_lin_spring.setType(SpringView.Type.FOLLOW);
        // The activity handles pull-to-refresh and load-more until a sort choice sets its own
        // listener in getSearchNet.
        home_fragment_under_action_paipin_gongsi_lin_spring.setListener(this);

        home_fragment_under_action_paipin_xiangqing_sousuoiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The search icon runs the LOT-number search with the current ed_search text.
                LotSearch();


            }
        });
        paimaihui_paimaihang_back_ivs.setOnClickListener(this);
        paimaihui_paimaihang_share_ivs.setOnClickListener(this);
        jiajia_tv.setOnClickListener(this);
        tiaokuan_tv.setOnClickListener(this);
        jianjie_tv.setOnClickListener(this);

        saixuan.setOnClickListener(this);

    }

    //筛选的数据
    private void getData() {
        // Order matters: positions 0 to 5 here become sortType "0" to "5". The labels read LOT low
        // to high, LOT high to low, estimate low to high, estimate high to low, start price high
        // to low, start price low to high.
        searchList = new ArrayList<>();
        searchList.add("LOT号从低到高");
        searchList.add("LOT号从高到低");
        searchList.add("估价从低到高");
        searchList.add("估价从高到低");
        searchList.add("起拍价从高到低");
        searchList.add("起拍价从低到高");
    }

    /**
     * Loads one page of the session and redraws everything that depends on it. The position
     * argument is only forwarded to BaseDate.getDate; which page is fetched comes from the index
     * field.
     */
    private void getSingleNet(final int position) {
        final HashMap<String, String> map = new HashMap<>();
        // Logged-in users send a signed request with index, api_key, device model and timestamp;
        // guests send matchId alone, so index is not sent for them.
        if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
            // One timestamp string feeds both the sign and the timestamp parameter, so both carry
            // identical values.
            String time = System.currentTimeMillis() + "";
            map.put("matchId", matchId);
            map.put("index", index + "");
            // GetSingn hashes the field matchId and the current index, the same values put in this
            // map.
            map.put("sign", GetSingn(time));
            map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
            map.put("endpoint", SystemUtil.getSystemModel());
            map.put("timestamp", time);
        } else {
            map.put("matchId", matchId);
        }

        // Error callback left empty: on failure the screen keeps whatever the previous response
        // drew.
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                // Overwrites the shared bean before anything is drawn, so listeners installed by
                // earlier responses now read this one.
                singleClassBean = gson.fromJson(data, SingleClassBean.class);

                // Everything below runs only when data.matches is present; otherwise views, list
                // and title bar stay as they were.
                if (singleClassBean != null && singleClassBean.getData().getMatches() != null) {


                    //显示进入直播的按钮
                    if (singleClassBean.getData().getMatches().getMatchStatus() == 1) {

                        // Status 1 reveals the button to the live room, which opens Auction_ZhiBo
                        // with the response's matchId.
                        match_statues.setVisibility(View.VISIBLE);

                        match_statues.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(SignChangCi.this, Auction_ZhiBo.class);
                                intent.putExtra("matchId", singleClassBean.getData().getMatches().getMatchId());
                                startActivity(intent);

                            }
                        });
                    }

                    // One ladder entry shows its single percent in grey. Several entries turn the
                    // text into a link to YongJIn, and paimai_yongjin shows the first and last
                    // entry joined by " ~ "; a three-step ladder, for example, shows entry 0 and
                    // entry 2.
                    if (singleClassBean.getData().getPercentLadder().size() <= 1) {
                        all_yongjin.setText(MatchUtils.doubleTrans1(singleClassBean.getData().getPercentLadder().get(0).getPercent()) + "%");
                        all_yongjin.setTextColor(getResources().getColor(R.color.colorc_777777));

                    } else {

                        all_yongjin.setText("查看全部");
                        all_yongjin.setTextColor(getResources().getColor(R.color.sff5a6000b3ba));
                        paimai_yongjin.setText("拍卖佣金：" + MatchUtils.doubleTrans1(singleClassBean.getData().getPercentLadder().get(0).getPercent()) + "%" + " ~ " + MatchUtils.doubleTrans1(singleClassBean.getData().getPercentLadder().get(singleClassBean.getData().getPercentLadder().size() - 1).getPercent()) + "%");
                        all_yongjin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getApplicationContext(), YongJIn.class);
                                intent.putExtra("matchId", singleClassBean.getData().getMatches().getMatchId());
                                startActivity(intent);
                            }
                        });
                    }

                    //开始倒计时
                    if (singleClassBean.getData().getMatches().getMatchStatus() == 1) {
                        // Under status 1 the badge changes only while isLive is true; otherwise it
                        // keeps its layout state.
                        if (singleClassBean.getData().isIsLive()) {
                            //正在直播
                            daojishi_statue.setText("正在直播");
                            daojishi_statue.setBackgroundResource(R.mipmap.zhengzai);
                        }
                    } else if (singleClassBean.getData().getMatches().getMatchStatus() == 2) {
                        // Status 2 shows the finished badge.
                        daojishi_statue.setText("拍卖完成");
                        daojishi_statue.setBackgroundResource(R.mipmap.jieshu);
                    } else if (singleClassBean.getData().getMatches().getMatchStatus() == 6) {

                        // Status 6: the second call wins, so the badge ends up INVISIBLE and still
                        // takes its space in the layout.
                        daojishi_statue.setVisibility(View.VISIBLE);
                        daojishi_statue.setVisibility(View.INVISIBLE);
                    } else {
                        // Any other status counts down only when countDown is positive. runnable
                        // treats the value as seconds, so 90062 first shows as 1 day, 1 hour, 1
                        // minute, 1 second after its first decrement.
                        if (singleClassBean.getData().getMatches().getCountDown() > 0) {
                            // Writes the activity's long time field, which runnable decrements.
                            time = singleClassBean.getData().getMatches().getCountDown();
                            daojishi_iv.setVisibility(View.VISIBLE);
                            daojishi_statue2.setVisibility(View.VISIBLE);
                            daojishi_statue3.setVisibility(View.VISIBLE);
                            daojishi_statue4.setVisibility(View.VISIBLE);
                            daojishi_statue5.setVisibility(View.VISIBLE);
                            daojishi_statue6.setVisibility(View.VISIBLE);
                            daojishi_statue7.setVisibility(View.VISIBLE);
                            daojishi_statue8.setVisibility(View.VISIBLE);
                            daojishi_statue9.setVisibility(View.VISIBLE);
                            // First tick after one second. onRefresh, onLoadmore and onPause
                            // remove pending ticks first, so a reload does not start a second
                            // chain that would lower time twice per second.
                            handler.postDelayed(runnable, 1000);
                        }
                    }


                    // Logo of the auction house from aucMap.
                    ImageLoaderUtils.displayImage(SignChangCi.this, paimaihui_tv, singleClassBean.getData().getAucMap().getLogoUrl());
                    paimaishijian.setText(singleClassBean.getData().getMatches().getMatchName());

                    // Four intro variants. The applyStatus text picks proxy-bidding or
                    // live-broadcast wording. In the proxy wording isCollectBond 1 ends with the
                    // deposit-collection clause and any other value with the payment-settlement
                    // clause; in the live wording both end with the deposit clause and differ only
                    // in spacing. Each inserts address, lot count, nationality name, address again
                    // and beginTime as yyyy-MM-dd HH:mm, labelled Beijing time.
                    if (singleClassBean.getData().getMatches().getApplyStatus().equals("申请本场代拍")) {


                        if (singleClassBean.getData().getMatches().getIsCollectBond() == 1) {
                            zhibozhuangtai.setText("本场拍卖于 " + singleClassBean.getData().getMatches().getAddress() + " 进行预展，共有  " + singleClassBean.getData().getMatches().getProductNum() + "  件精美拍品，在 " + singleClassBean.getData().getAucMap().getNationalityName() + " " +
                                    singleClassBean.getData().getMatches().getAddress() + " 于" + DateUtils.formatData("yyyy-MM-dd HH:mm", singleClassBean.getData().getMatches().getBeginTime()) + "(北京时间) 举槌,云鉴拍卖提供代拍服务,拍卖商允许云鉴拍卖代收保证金");
                        } else {
                            zhibozhuangtai.setText("本场拍卖于  " + singleClassBean.getData().getMatches().getAddress() + " 进行预展，共有  " + singleClassBean.getData().getMatches().getProductNum() + "  件精美拍品，在 " + singleClassBean.getData().getAucMap().getNationalityName() + " " +
                                    singleClassBean.getData().getMatches().getAddress() + " 于" + DateUtils.formatData("yyyy-MM-dd HH:mm", singleClassBean.getData().getMatches().getBeginTime()) + "(北京时间) 举槌,云鉴拍卖提供代拍服务,拍卖商允许云鉴拍卖代结货款");

                        }

                    } else {
                        if (singleClassBean.getData().getMatches().getIsCollectBond() == 1) {
                            zhibozhuangtai.setText("本场拍卖于  " + singleClassBean.getData().getMatches().getAddress() + " 进行预展，共有  " + singleClassBean.getData().getMatches().getProductNum() + "  件精美拍品，在  " + singleClassBean.getData().getAucMap().getNationalityName() + "  " +
                                    singleClassBean.getData().getMatches().getAddress() + " 于" + DateUtils.formatData("yyyy-MM-dd HH:mm", singleClassBean.getData().getMatches().getBeginTime()) + " (北京时间)举槌,云鉴拍卖提供在线直播,拍卖商允许云鉴拍卖代收保证金");
                        } else {
                            zhibozhuangtai.setText("本场拍卖于  " + singleClassBean.getData().getMatches().getAddress() + " 进行预展，共有  " + singleClassBean.getData().getMatches().getProductNum() + "  件精美拍品，在  " + singleClassBean.getData().getAucMap().getNationalityName() + " " +
                                    singleClassBean.getData().getMatches().getAddress() + " 于 " + DateUtils.formatData("yyyy-MM-dd HH:mm", singleClassBean.getData().getMatches().getBeginTime()) + " (北京时间)举槌,云鉴拍卖提供在线直播,拍卖商允许云鉴拍卖代收保证金");

                        }

                    }


                    // From the first response on, the list uses a plain LinearLayoutManager in
                    // place of the FullyLinearLayoutManager from initView.
                    home_fragment_under_action_paipin_gongsi_recycle.setLayoutManager(new LinearLayoutManager(SignChangCi.this));


                    // Page 1 starts a fresh list and later pages append; after onLoadmore raises
                    // index to 2, the second page's lots follow the first page's.
                    if (index == 1) {
                        list.clear();
                    }
                    list.addAll(singleClassBean.getData().getProductsMap().getProductList());
                    // Created once over list; later responses only notify it after list has
                    // changed.
                    if (singleChangCiAdapter == null) {
                        singleChangCiAdapter = new SingleChangCiAdapter(SignChangCi.this, list);
                        home_fragment_under_action_paipin_gongsi_recycle.setAdapter(singleChangCiAdapter);
                    } else {
                        singleChangCiAdapter.notifyDataSetChanged();
                    }
                    // Re-registered on each response; a click opens the product detail for the lot
                    // at that index in list.
                    singleChangCiAdapter.setOnItemClickLitener(new Home_Fragment_PaiPin_GongSi_RecycleAdapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(int position) {

                            Intent in = new Intent(SignChangCi.this, Home_Fragment_Auction_PaiPin_Xiangqing_Activity.class);
                            in.putExtra("productId", list.get(position).getProductId());
                            startActivity(in);

                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });


                    //tittle_lin 背景灰色
                    if (singleClassBean.getData().getMatches().getMatchStatus() == 2) {

                        // Title bar: matchStatus 2 means ended and 4 invites proxy sign-up; any
                        // other status is decided by matchAuthStatus 0, 1 or 3, then matchStatus
                        // 6, with the open-bidding bar as fallback. The ended state only restyles
                        // the bar and sets no listener here.
                        tittle_lin.setBackgroundResource(R.color.sff5ac3cfc7c7c77);
                        main_tittle.setText("拍卖已结束");
                        fu_tittle.setText("若已缴纳保证金,会在与拍卖商确认成交情况返回");

                    } else if (singleClassBean.getData().getMatches().getMatchStatus() == 4) {

                        tittle_lin.setBackgroundResource(R.color.sff5ac3cf463d1);
                        main_tittle.setText("报名本场代拍");
                        fu_tittle.setText("提交申请后云鉴拍卖会与您取得联系");

                        tittle_lin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Signing up needs a login; GetDaiPai then chooses between DaiPai
                                // and DaiPaiHour.
                                if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
                                    GetDaiPai();
                                } else {
                                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                    startActivity(intent);
                                }


                            }
                        });

                    } else {
                        // Auth status 0 shows the open-bidding bar.
                        if (singleClassBean.getData().getMatchAuthStatus() == 0) {

                            //表示可以被点击
                            tittle_lin.setBackgroundResource(R.color.sff5ace443d);
                            main_tittle.setText("参与线上直播竞价");
                            fu_tittle.setText("缴纳保证金或拍卖商审核通过后可以在线竞价");

                            tittle_lin.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Logged-in click: a session at status 1 opens CallKeFu with
                                    // isLive "1" or "2". Otherwise isCollectBond 1 opens
                                    // ShenQingShouQuan with name, auction id and match id, and any
                                    // other value opens JiaoNaBaoZhengJin. The status is read at
                                    // click time from the latest response.
                                    if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {

                                        if (singleClassBean.getData().getMatches().getMatchStatus() == 1) {
                                            Intent intent = new Intent(getApplicationContext(), CallKeFu.class);
                                            if (singleClassBean.getData().isIsLive()) {

                                                intent.putExtra("isLive", "1");
                                            } else {
                                                intent.putExtra("isLive", "2");
                                            }
                                            intent.putExtra("matchId", singleClassBean.getData().getMatches().getMatchId());
                                            startActivity(intent);
                                        } else {


                                            if (singleClassBean.getData().getMatches().getIsCollectBond() == 1) {

                                                Intent intent = new Intent(getApplicationContext(), ShenQingShouQuan.class);
                                                intent.putExtra("name", singleClassBean.getData().getMatches().getMatchName());
                                                intent.putExtra("id", singleClassBean.getData().getAucMap().getAuctionId());
                                                intent.putExtra("matchesId", singleClassBean.getData().getMatches().getMatchId());
                                                startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(getApplicationContext(), JiaoNaBaoZhengJin.class);
                                                intent.putExtra("matchesId", singleClassBean.getData().getMatches().getMatchId());
                                                startActivity(intent);


                                            }
                                        }


                                    } else {
                                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                        startActivity(intent);
                                    }


                                }
                            });

                        } else if (singleClassBean.getData().getMatchAuthStatus() == 1) {

                            // Auth status 1 means under review; both variants open
                            // ProgressActivity, but only the non-bond variant checks login first.
                            if (singleClassBean.getData().getMatches().getIsCollectBond() == 1) {
                                tittle_lin.setBackgroundResource(R.color.sff5ace443d);

                                main_tittle.setText("拍卖商审核中");

                                fu_tittle.setText("拍卖商可能与您取得联系，请耐心等待");


                                tittle_lin.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(getApplicationContext(), ProgressActivity.class);
                                        intent.putExtra("matchesId", singleClassBean.getData().getMatches().getMatchId());
                                        startActivity(intent);

                                    }
                                });


                            } else {
                                tittle_lin.setBackgroundResource(R.color.sff5ace443d);

                                main_tittle.setText("拍卖商审核中");

                                fu_tittle.setText("缴纳保证金可立即获得参拍资格");

                                tittle_lin.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
                                            Intent intent = new Intent(getApplicationContext(), ProgressActivity.class);
                                            intent.putExtra("matchesId", singleClassBean.getData().getMatches().getMatchId());
                                            startActivity(intent);

                                        } else {
                                            Intent intent = new Intent(SignChangCi.this, LoginActivity.class);
                                            startActivity(intent);
                                        }


                                    }
                                });
                            }
                        } else if (singleClassBean.getData().getMatchAuthStatus() == 3) {

                            // Auth status 3: qualified; the click opens ProgressActivity when
                            // logged in, else the login screen.
                            tittle_lin.setBackgroundResource(R.color.sff5a6000b3ba);
                            main_tittle.setText("已获得参拍资格");
                            fu_tittle.setText("查看或增加限额");
                            tittle_lin.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {

                                        Intent intent = new Intent(getApplicationContext(), ProgressActivity.class);
                                        intent.putExtra("matchesId", singleClassBean.getData().getMatches().getMatchId());
                                        startActivity(intent);

                                    } else {
                                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                        startActivity(intent);

                                    }

                                }
                            });

                        } else if (singleClassBean.getData().getMatches().getMatchStatus() == 6) {
                            // Reached only when auth status is not 0, 1 or 3; the postponed
                            // session shows a notice bar and gets no new listener.
                            tittle_lin.setBackgroundResource(R.color.sff5a6000b3ba);

                            main_tittle.setText("拍卖顺延");
                            fu_tittle.setText("请耐心等待");

                        } else {
                            // Fallback for every other combination: the same bar and click routing
                            // as auth status 0.
                            tittle_lin.setBackgroundResource(R.color.sff5ace443d);
                            main_tittle.setText("参与线上直播竞价");
                            fu_tittle.setText("缴纳保证金或拍卖商审核通过后可以在线竞价");

                            tittle_lin.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
                                        if (singleClassBean.getData().getMatches().getMatchStatus() == 1) {
                                            Intent intent = new Intent(getApplicationContext(), CallKeFu.class);
                                            if (singleClassBean.getData().isIsLive()) {

                                                intent.putExtra("isLive", "1");
                                            } else {
                                                intent.putExtra("isLive", "2");
                                            }
                                            intent.putExtra("matchId", singleClassBean.getData().getMatches().getMatchId());
                                            startActivity(intent);
                                        } else {


                                            if (singleClassBean.getData().getMatches().getIsCollectBond() == 1) {

                                                Intent intent = new Intent(getApplicationContext(), ShenQingShouQuan.class);
                                                intent.putExtra("name", singleClassBean.getData().getMatches().getMatchName());
                                                intent.putExtra("id", singleClassBean.getData().getAucMap().getAuctionId());
                                                intent.putExtra("matchesId", singleClassBean.getData().getMatches().getMatchId());

                                                startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(getApplicationContext(), JiaoNaBaoZhengJin.class);
                                                intent.putExtra("matchesId", singleClassBean.getData().getMatches().getMatchId());
                                                startActivity(intent);
                                            }
                                        }


                                    } else {
                                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                        startActivity(intent);
                                    }

                                }
                            });


                        }
                    }


                }


            }
        }.getDate(false, false, Contants.mPath, Contants.singleauctionDetail, position, BaseDate.NOTIME, 100, map);

    }

    /**
     * Sends the signed proxy-bidding request for the loaded session and routes on the reply. It
     * needs singleClassBean with matches present; it is reached only from the title-bar listener a
     * response installs.
     */
    private void GetDaiPai() {


        final HashMap<String, String> map = new HashMap<>();
        map.put("matchId", singleClassBean.getData().getMatches().getMatchId());
        String time = System.currentTimeMillis() + "";
        // Sign and timestamp share one time string, as in getSingleNet.
        map.put("sign", GetDaiPaiSin(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);


        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                DaiPaiShouquan daiPaiShouquan = gson.fromJson(data, DaiPaiShouquan.class);
                // Only errno 999 routes to DaiPaiHour; any other value opens DaiPai with the
                // matchId.
                if (daiPaiShouquan.getErrno() == 999) {
                    //会员代拍时间限制
                    Intent intent = new Intent(getApplicationContext(), DaiPaiHour.class);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(getApplicationContext(), DaiPai.class);
                    intent.putExtra("matchId", singleClassBean.getData().getMatches().getMatchId());
                    startActivity(intent);

                }
            }
        }.getDate(false, false, Contants.mPath, Contants.appPlaceAuction, 0, BaseDate.NOTIME, 100, map);


    }


    /**
     * Sign for GetDaiPai: the keys sort to api_key, endpoint, matchId, security_key, timestamp,
     * and their values are joined with no separator and hashed with MD5. security_key enters the
     * hash but is not put in the request map. A missing stored preference gives a null value,
     * which string concatenation turns into the text null.
     */
    private String GetDaiPaiSin(String time) {
        HashMap<String, String> map = new HashMap<>();

        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("matchId", singleClassBean.getData().getMatches().getMatchId());

        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);

        String str = "";
        for (String key : list) {
            str += map.get(key);
        }
        return MD5.md5(str);
    }

    @Override

    public void onClick(View v) {
        // Handles the fixed header controls bound in initView.
        switch (v.getId()) {

            case R.id.paimaihui_paimaihang_back_ivs:
                finish();
                break;
            case R.id.paimaihui_paimaihang_share_ivs:

                showShare();
                break;
            case R.id.jiajia_tv:
                Intent intent1 = new Intent(SignChangCi.this, PaiPinXiangQingJIngJiaJietI.class);

                // The bidding-steps screen gets matchId only after a response has been parsed.
                if (singleClassBean != null && singleClassBean.getData() != null) {
                    intent1.putExtra("matchId", singleClassBean.getData().getMatches().getMatchId());
                }
                startActivity(intent1);
                break;
            case R.id.jianjie_tv:
                // Intro and terms screens use the intent's matchId, so they work before any
                // response arrives.
                Intent intent3 = new Intent(SignChangCi.this, ChangCiJianJie.class);
                intent3.putExtra("matchId", matchId);
                startActivity(intent3);
                break;
            // autoRel and the saixuan label both open the same sort popup.
            case R.id.autoRel:
                ToSearch();
                break;
            case R.id.saixuan:
                ToSearch();
                break;
            case R.id.tiaokuan_tv:
                Intent intent2 = new Intent(SignChangCi.this, ChangCiTiaoKuan.class);
                intent2.putExtra("matchId", matchId);
                startActivity(intent2);
                break;
        }
    }

    //筛选搜索

    void ToSearch() {
        // Builds a fresh popup and listener on each call, so each sort session starts with an
        // empty saixuanList.
        View inflate = View.inflate(getApplicationContext(), R.layout.public_search_pop_paimaishang, null);
        public_search_paimaishang_pop_recycle = (RecyclerView) inflate.findViewById(R.id.public_search_paimaishang_pop_recycle);
        public_search_paimaishang_pop_recycle.setLayoutManager(new LinearLayoutManager(this));

        MySearchAdapter mySearchAdapter = new MySearchAdapter(this, searchList);

        public_search_paimaishang_pop_recycle.setAdapter(mySearchAdapter);
        //点击事件
        mySearchAdapter.setOnItemClickLitener(new xiangQing_Adapter.OnItemClickLitener() {

            // Sorted results across pages for this popup's choice; it belongs to this listener
            // instance, not to the activity.
            final List<SingleClassBean.DataBean.ProductsMapBean.ProductListBean> saixuanList = new ArrayList<SingleClassBean.DataBean.ProductsMapBean.ProductListBean>();

            @Override
            public void onItemClick(View view, int position) {
                // The chosen label is shown and saved under the duigou key; index is reset before
                // the fetch so the first page replaces saixuanList.
                tv_search.setText(searchList.get(position));
                SharedPreferencesUtils.saveString(getApplicationContext(), "duigou", searchList.get(position));
                //获取筛选后的数据
                index = 1;
                getSearchNet(position);
                pop.dismiss();
            }

            // Fetches one page of lots in the chosen order; the request carries matchId, sortType
            // and index but no sign, even for a logged-in user.
            private void getSearchNet(final int position) {
                HashMap<String, String> map = new HashMap<>();

                if (singleClassBean != null && singleClassBean.getData() != null && singleClassBean.getData().getMatches() != null) {
                    map.put("matchId", singleClassBean.getData().getMatches().getMatchId());


                }

                // Positions 0 to 5 map to the same digit; any other position sends no sortType.
                if (position == 0) {
                    map.put("sortType", "0");

                } else if (position == 1) {
                    map.put("sortType", "1");
                } else if (position == 2) {
                    map.put("sortType", "2");
                } else if (position == 3) {
                    map.put("sortType", "3");

                } else if (position == 4) {
                    map.put("sortType", "4");
                } else if (position == 5) {
                    map.put("sortType", "5");
                }
                map.put("index", index + "");

                new BaseDate() {
                    @Override
                    protected void setResultError(ShowingPage.StateType stateLoadError) {

                    }

                    @Override
                    public void setResultData(String data) {
                        Gson gson = new Gson();
                        // Overwrites the shared bean, so title-bar and share actions then read the
                        // sorted response.
                        singleClassBean = gson.fromJson(data, SingleClassBean.class);
                        if (singleClassBean != null) {
                            // Same paging rule as the main list: index 1 clears, later pages
                            // append.
                            if (index == 1) {
                                saixuanList.clear();
                            }
                            saixuanList.addAll(singleClassBean.getData().getProductsMap().getProductList());
                            // A new adapter is set on every page, taking the main adapter's place
                            // on the list.
                            SingleChangCiAdapter sin = new SingleChangCiAdapter(SignChangCi.this, saixuanList);
                            home_fragment_under_action_paipin_gongsi_recycle.setAdapter(sin);
                            // From here on pull gestures page the sorted results instead of
                            // reaching the activity's onRefresh and onLoadmore, since the activity
                            // is not registered as listener again.
                            home_fragment_under_action_paipin_gongsi_lin_spring.setListener(new SpringView.OnFreshListener() {
                                @Override
                                public void onRefresh() {
                                    index = 1;
                                    getSearchNet(position);
                                    // The indicator is closed right after the request is sent, not
                                    // when it returns.
                                    singleChangCiAdapter.notifyDataSetChanged();
                                    home_fragment_under_action_paipin_gongsi_lin_spring.onFinishFreshAndLoad();
                                }

                                @Override
                                public void onLoadmore() {
                                    // Load-more is skipped until a response and the main adapter
                                    // exist.
                                    if (singleClassBean == null || singleChangCiAdapter == null) {

                                    } else {
                                        index++;
                                        getSearchNet(position);
                                        singleChangCiAdapter.notifyDataSetChanged();
                                        home_fragment_under_action_paipin_gongsi_lin_spring.onFinishFreshAndLoad();
                                    }

                                }
                            });

                            // Clicks read saixuanList at the tapped index to open the product
                            // detail.
                            sin.setOnItemClickLitener(new Home_Fragment_PaiPin_GongSi_RecycleAdapter.OnItemClickLitener() {
                                @Override
                                public void onItemClick(int position) {

                                    Intent in = new Intent(SignChangCi.this, Home_Fragment_Auction_PaiPin_Xiangqing_Activity.class);
                                    in.putExtra("productId", saixuanList.get(position).getProductId());
                                    startActivity(in);

                                }

                                @Override
                                public void onItemLongClick(View view, int position) {

                                }
                            });
                        }


                    }
                }.getDate(false, false, Contants.mPath, Contants.singleauctionDetail, index, BaseDate.NOTIME, 100, map);

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }

        });
        // Full width, wrapped height. Focusable plus a non-null background lets the popup close on
        // an outside touch or the back key.
        pop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());

        // Anchored just below mineview.
        pop.showAsDropDown(mineview);

    }

    /**
     * Opens the ShareSDK one-key share sheet for this session; without a parsed response with
     * matches it does nothing.
     */
    private void showShare() {
        if (singleClassBean == null || singleClassBean.getData() == null || singleClassBean.getData().getMatches() == null) {
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle("云鉴拍卖-电子图录");

        oks.setTitleUrl("http://m.auction.example/wapAuctionIndex");

        oks.setText("云鉴拍卖-全球艺术品拍卖平台");

        // Share image and link come from the loaded session: its imgUrl, and a detail page path
        // ending in the matchId.
        oks.setImageUrl(singleClassBean.getData().getMatches().getImgUrl());

        oks.setUrl("http://m.auction.example/wapAuctionDetail/" + singleClassBean.getData().getMatches().getMatchId());
        oks.setComment("我是博客");
        oks.setSite("ShareSDK");
        oks.setSiteUrl("http://sharesdk.cn");
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * Sign for getSingleNet: the keys sort to api_key, endpoint, index, matchId, security_key,
     * timestamp, so the hash input is the api key, device model, index text, match id, security
     * key and timestamp concatenated in that order. matchId + "" turns a missing intent extra into
     * the text null.
     */
    private String GetSingn(String time) {
        HashMap<String, String> map = new HashMap<>();

        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        // index is read at call time, so it must be set before getSingleNet builds the sign, as
        // onRefresh, onLoadmore and onResume do.
        map.put("index", index + "");
        map.put("matchId", matchId + "");
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);

        String str = "";
        for (String key : list) {
            str += map.get(key);
        }
        return MD5.md5(str);
    }

    /**
     * Sign for LotSearch: the keys sort to api_key, endpoint, lot, matchId, security_key,
     * timestamp, values joined and hashed with MD5; matchId joins the hash only when the loaded
     * response has one.
     */
    private String lOTSingn(String time) {
        HashMap<String, String> map = new HashMap<>();

        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        // lot is trimmed here exactly as in LotSearch, so the hashed value matches the sent one.
        map.put("lot", ed_search.getText().toString().trim());
        if (singleClassBean != null && singleClassBean.getData() != null && singleClassBean.getData().getMatches().getMatchId() != null) {
            map.put("matchId", singleClassBean.getData().getMatches().getMatchId());
        }


        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);

        String str = "";
        for (String key : list) {
            str += map.get(key);
        }
        return MD5.md5(str);
    }

    /**
     * Searches the session by the LOT number typed in ed_search and shows the hits in the shared
     * list, with a return bar to go back.
     */
    private void LotSearch() {

        final HashMap<String, String> map = new HashMap<>();

        //输入lot，从而搜索艺术品

        //singclass,为了获取到matchID

        map.put("lot", ed_search.getText().toString().trim());

        if (singleClassBean != null && singleClassBean.getData() != null) {
            map.put("matchId", singleClassBean.getData().getMatches().getMatchId());


        }


        // Signed fields are added only for logged-in users; guests send lot and matchId alone.
        if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
            String time = System.currentTimeMillis() + "";
            map.put("sign", lOTSingn(time));
            map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
            map.put("endpoint", SystemUtil.getSystemModel());
            map.put("timestamp", time);


        }


        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                final Gson gson = new Gson();
                final LotBean lotBean = gson.fromJson(data, LotBean.class);
                if (lotBean != null) {

                    // A non-empty hit list swaps in a SignLotAdapter and shows the return bar; an
                    // empty or missing list hides the list instead.
                    if (lotBean.getData().getProductList() != null && lotBean.getData().getProductList().size() > 0) {

                        home_fragment_under_action_paipin_gongsi_recycle.setVisibility(View.VISIBLE);
                        seach_lin.setVisibility(View.VISIBLE);
                        nosearch.setVisibility(View.GONE);
                        return_search.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                seach_lin.setVisibility(View.GONE);
                                // Going back restores the main adapter over list, creating it if
                                // the search ran before the first page arrived.
                                if (singleChangCiAdapter == null) {
                                    singleChangCiAdapter = new SingleChangCiAdapter(SignChangCi.this, list);
                                }
                                home_fragment_under_action_paipin_gongsi_recycle.setAdapter(singleChangCiAdapter);
                            }
                        });
                        //显示搜索结果列表
                        lotAdapter = new SignLotAdapter(getApplicationContext(), lotBean.getData().getProductList());
                        lotAdapter.setOnItemClickLitener(new Home_Fragment_PaiPin_GongSi_RecycleAdapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(int position) {

                                Intent in = new Intent(getApplicationContext(), Home_Fragment_Auction_PaiPin_Xiangqing_Activity.class);
                                in.putExtra("productId", lotBean.getData().getProductList().get(position).getProductId());
                                startActivity(in);
                            }

                            @Override
                            public void onItemLongClick(View view, int position) {

                            }
                        });

                        home_fragment_under_action_paipin_gongsi_recycle.setAdapter(lotAdapter);

                    } else {
                        // No hits: the list is hidden and the return bar shown; going back reloads
                        // page 1 of the session.
                        home_fragment_under_action_paipin_gongsi_recycle.setVisibility(View.GONE);
                        seach_lin.setVisibility(View.VISIBLE);
                        return_search.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                home_fragment_under_action_paipin_gongsi_recycle.setVisibility(View.VISIBLE);
                                seach_lin.setVisibility(View.GONE);
                                index = 1;
                                getSingleNet(position);
                            }
                        });


                    }


                }


            }

        }.getDate(false, false, Contants.mPath, Contants.searchProducts, 0, BaseDate.NOTIME, 100, map);
    }


    /**
     * Reloads from page 1, but only once a response and the main adapter exist; before that a pull
     * does nothing here.
     */
    @Override
    public void onRefresh() {
        if (singleClassBean == null || singleChangCiAdapter == null) {

        } else {
            index = 1;
            if (handler != null) {
                // Stops the running countdown so the reload's own postDelayed is the only chain
                // left.
                handler.removeCallbacks(runnable);
            }
            getSingleNet(position);
            // Notifies at once with the current list and closes the indicator at once; the new
            // page arrives later through setResultData.
            singleChangCiAdapter.notifyDataSetChanged();
            home_fragment_under_action_paipin_gongsi_lin_spring.onFinishFreshAndLoad();
        }

    }

    @Override
    public void onLoadmore() {
        if (singleClassBean == null || singleChangCiAdapter == null) {

        } else {
            // Next page; its response appends to list because index is no longer 1.
            index++;
            if (handler != null) {
                handler.removeCallbacks(runnable);
            }
            getSingleNet(position);
            singleChangCiAdapter.notifyDataSetChanged();
            home_fragment_under_action_paipin_gongsi_lin_spring.onFinishFreshAndLoad();

        }

    }


    /**
     * what codes for mHandler: GO_HOME routes by applyStatus, GO_LOGIN opens the login screen.
     */
    private static final int GO_HOME = 0;
    private static final int GO_LOGIN = 1;


    /**
     * GO_HOME expects singleClassBean to hold matches. It opens ProgressActivity for the two
     * application-status texts, passing position as positions, opens Auction_ZhiBo for the
     * watch-live text, and does nothing for any other text.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {


                case GO_HOME:

                    if (singleClassBean.getData().getMatches().getApplyStatus().equals("授权申请中")) {


                        Intent intent = new Intent(SignChangCi.this, ProgressActivity.class);
                        intent.putExtra("matchesId", singleClassBean.getData().getMatches().getMatchId());
                        intent.putExtra("positions", position);
                        startActivity(intent);
                    }

                    //已获得

                    else if (singleClassBean.getData().getMatches().getApplyStatus().equals("已获得参拍资格")) {


                        Intent intent = new Intent(SignChangCi.this, ProgressActivity.class);
                        intent.putExtra("matchesId", singleClassBean.getData().getMatches().getMatchId());
                        intent.putExtra("positions", position);
                        startActivity(intent);


                    } else if (singleClassBean.getData().getMatches().getApplyStatus().equals("观看直播")) {
                        Intent intent = new Intent(SignChangCi.this, Auction_ZhiBo.class);
                        intent.putExtra("matchId", singleClassBean.getData().getMatches().getMatchId());
                        startActivity(intent);

                    }


                    break;
                case GO_LOGIN:
                    // GO_LOGIN starts the login screen from the application context.
                    Intent intent = new Intent(MyApplication.getConText(), LoginActivity.class);
                    startActivity(intent);
                    break;

            }


        }
    };

    /**
     * Stops the countdown while the screen is hidden; onResume then reloads and restarts it from
     * the server's countDown rather than from the old value.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }

    }

    /**
     * Each return to the screen, including the first after onCreate, resets index and reloads page
     * 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        index = 1;
        getSingleNet(position);
    }


    /**
     * Seconds left before the start, copied from countDown by getSingleNet and lowered by
     * runnable.
     */
    private long time = 0;
    /**
     * Runs the countdown ticks; separate from mHandler.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Decrements before drawing, so the first tick shows countDown minus 1.
            time = time - 1;
            String str = formatLongToTimeStr(time);
            // formatLongToTimeStr returns four parts joined by the full-width colon, so all four
            // branches below run on each tick.
            String[] split = str.split("：");
            for (int i = 0; i < split.length; i++) {
                // For time 3600 the parts are 0, 1, 0, 0, shown as 0 days 1 hour 0 minutes 0
                // seconds; values are not zero-padded.
                if (i == 0) {
                    daojishi_statue.setText("距开拍：");
                    daojishi_statue2.setText(split[0]);
                    daojishi_statue3.setText(" 天 ");
                }

                if (i == 1) {
                    daojishi_statue4.setText(split[1]);
                    daojishi_statue5.setText(" 时 ");
                }
                if (i == 2) {
                    daojishi_statue6.setText(split[2]);
                    daojishi_statue7.setText(" 分 ");
                }
                if (i == 3) {
                    daojishi_statue8.setText(split[3]);
                    daojishi_statue9.setText(" 秒");
                }

            }
            // Reposts itself until time reaches 0; the last tick shows all zeros and nothing here
            // restarts it.
            if (time > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    //将秒数转换为 天：时：分：秒 格式
    public String formatLongToTimeStr(Long l) {
        // Splits a second count into days, hours, minutes and seconds. For 90061: minute 1501 and
        // second 1, then hour 25 and minute 1, then day 1 and hour 1, giving 1：1：1：1. Each step
        // runs only when the smaller unit overflows, so 59 gives 0：0：0：59.
        int day = 0;
        int hour = 0;
        int minute = 0;
        String strtime = "";
        // Narrowed to int, so the steps below use integer division and remainder.
        int second = l.intValue();

        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        if (hour >= 24) {
            day = hour / 24;
            hour = hour % 24;
        }

        strtime = day + "：" + hour + "：" + minute + "：" + second;
        // Logs only the hour part, under an empty tag.
        Log.i("", "formatLongToTimeStr: " + hour);
        return strtime;
    }
}
