/*
 * Shows one auction session and its products. onCreate reads the "matchesId" extra and calls
 * getNet, which posts it with a page index; the response callback fills the session header, the
 * commission text, the countdown and the paged product list. The shared fields index, list and
 * singleClassBean connect the first load, pull-to-refresh and load-more: refresh resets index to 1
 * so the next response clears list before adding to it. A Handler re-posts runnable every second
 * to count time down and spread formatLongToTimeStr's output across nine TextViews. The sort popup
 * (ToSearch/getSearchNet) and the LOT search (LotSearch) put other adapters on the same
 * RecyclerView, and the return button brings back the session list.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.artfox_h5.YongJIn;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter.xiangQing_Adapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.adapter.SeaAnmoyLot;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.adapter.SeaSignAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.bean.SeaAnmonySignBean;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter.Home_Fragment_PaiPin_GongSi_RecycleAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter.MySearchAdapter;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.DateUtils;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;
import text.xujiajian.asus.com.yihushopping.view.SpringFooter;
import text.xujiajian.asus.com.yihushopping.view.SpringHeader;

/**
 * Activity for one session; handles the search icon, share icon, sort trigger and search bar
 * through the single onClick switch below.
 */
public class SeaAmonySign extends AppCompatActivity implements View.OnClickListener {
    /**
     * Session id from the launching intent; sent as "matchesId" by getNet and getSearchNet, and as
     * "matchId" by LotSearch.
     */
    private String matchesId;
    /**
     * Countdown row: daojishi_statue holds the leading label, statue2/4/6/8 hold the day, hour,
     * minute and second numbers, and statue3/5/7/9 hold the unit words after them.
     */
    private TextView daojishi_statue,daojishi_statue2,daojishi_statue3,daojishi_statue4,daojishi_statue5,daojishi_statue6,
            daojishi_statue7,daojishi_statue8,daojishi_statue9;
    private ImageView daojishi_iv,share;
    /**
     * Last parsed response from any of the three requests; each callback overwrites it, so
     * showShare and the commission click read whichever response arrived last.
     */
    private SeaAnmonySignBean singleClassBean;
    private SpringView home_fragment_under_action_paipin_gongsi_lin_spring;
    private RecyclerView home_fragment_under_action_paipin_gongsi_recycle,public_search_paimaishang_pop_recycle;
    private ImageView home_fragment_under_action_paipin_xiangqing_sousuoiv;
    private EditText ed_search;
    private AutoRelativeLayout autoRel;
    private AutoLinearLayout seach_lin;
    private Button return_search;
    private ImageView paimaihui_paimaihang_back_ivs;
    private View mineview;
    private PopupWindow pop;
    private List<String> searchList;
    private TextView tv_search,saixuan,nosearch;
    private TextView paimai_yongjin,all_yongjin,paimaishijian,zhibozhuangtai;
    private RecyclerView recycle;
    private SeaSignAdapter singleChangCiAdapter;
    private Timer timer = new Timer();
    private long l = DateUtils.minute;
    /**
     * Seconds left before the auction starts; seeded from getCountDown in getNet and decremented
     * once per tick by runnable.
     */
    private long time;
    /**
     * Session products from every loaded page; the session adapter holds this same list, so
     * changing it and calling notifyDataSetChanged is enough to redraw.
     */
    private List<SeaAnmonySignBean.DataBean.ProductListBean> list = new ArrayList<>();
    /**
     * 1-based page number sent as "index"; shared by getNet and getSearchNet, so paging one also
     * moves the other.
     */
    private int index = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sea_amony_sign);
        matchesId = getIntent().getStringExtra("matchesId");
        // The request starts before initView, and its callback writes to views that initView
        // assigns, so the callback has to run after onCreate returns.
        getNet();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending tick so runnable stops posting itself and touching views once the
        // activity is destroyed.
        handler.removeCallbacks(runnable);
    }

    Handler handler = new Handler();
    /**
     * Each tick decrements time first, then shows it, so the first visible value is one below
     * getCountDown. Example: time 90062 becomes 90061, which formats to "1：1：1：1" and shows as 1
     * day 1 hour 1 minute 1 second.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time--;

            String s = formatLongToTimeStr(time);
            // The separator is the full-width colon that formatLongToTimeStr writes; an ASCII
            // colon would not split it. The format always has three separators, so the loop runs
            // all four branches once.
            String[] split = s.split("：");
            for (int i = 0; i < split.length; i++) {
                if (i == 0) {
                    daojishi_statue.setText("距开拍：");
                    daojishi_statue2.setText(split[0]);
                    Log.i("daojishi_statue", "run: " + split[0]);
                    daojishi_statue3.setText(" 天 ");
                }
                if (i == 1) {
                    daojishi_statue4.setText(split[1]);
                    Log.i("daojishi_statue", "run: " + split[1]);
                    daojishi_statue5.setText(" 时 ");
                }
                if (i == 2) {
                    daojishi_statue6.setText(split[2]);
                    Log.i("daojishi_statue", "run: " + split[2]);
                    daojishi_statue7.setText(" 分 ");
                }
                if (i == 3) {
                    daojishi_statue8.setText(split[3]);
                    Log.i("daojishi_statue", "run: " + split[3]);
                    daojishi_statue9.setText(" 秒");
                }

            }
            // Rescheduling stops once time reaches 0; the tick that reaches 0 still shows all
            // zeros.
            if (time > 0) {
                //延迟一秒；
                handler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * Binds the views, hides the keyboard and wires the click handlers. It must finish before
     * getNet's callback runs, since that callback uses the countdown, header and list views set
     * here.
     */
    private void initView() {
        //关闭软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Fills searchList before any sort popup can be opened, because ToSearch hands that list
        // to its adapter.
        getData();
        daojishi_iv = (ImageView) findViewById(R.id.daojishi_iv);
        daojishi_statue = (TextView) findViewById(R.id.daojishi_statue);
        daojishi_statue2 = (TextView) findViewById(R.id.daojishi_statue2);
        daojishi_statue3 = (TextView) findViewById(R.id.daojishi_statue3);
        daojishi_statue4 = (TextView) findViewById(R.id.daojishi_statue4);
        daojishi_statue5 = (TextView) findViewById(R.id.daojishi_statue5);
        daojishi_statue6 = (TextView) findViewById(R.id.daojishi_statue6);
        autoRel = (AutoRelativeLayout) findViewById(R.id.autoRel);
        daojishi_statue7 = (TextView) findViewById(R.id.daojishi_statue7);

        nosearch = (TextView) findViewById(R.id.nosearch);
        // Tapping the autolin area closes the soft keyboard. The null check is needed because
        // getWindowToken is read from the focused view.
        findViewById(R.id.autolin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getCurrentFocus()!=null){
                    ( (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        daojishi_statue8 = (TextView) findViewById(R.id.daojishi_statue8);
        daojishi_statue9 = (TextView) findViewById(R.id.daojishi_statue9);
        //SpringView
        home_fragment_under_action_paipin_gongsi_lin_spring = (SpringView) findViewById(R.id.home_fragment_under_action_paipin_gongsi_lin_spring);
        // FOLLOW mode, together with the header and footer, produces the onRefresh/onLoadmore
        // calls whose listener is set later by getNet or getSearchNet.
        home_fragment_under_action_paipin_gongsi_lin_spring.setType(SpringView.Type.FOLLOW);
        home_fragment_under_action_paipin_gongsi_lin_spring.setFooter(new SpringFooter(getApplicationContext()));
        home_fragment_under_action_paipin_gongsi_lin_spring.setHeader(new SpringHeader(getApplicationContext()));
        paimaihui_paimaihang_back_ivs = (ImageView) findViewById(R.id.paimaihui_paimaihang_back_ivs);
        paimaihui_paimaihang_back_ivs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SeaAmonySign.this.finish();
            }
        });
        share = (ImageView) findViewById(R.id.paimaihui_paimaihang_share_ivs);
        // The share icon, search icon, saixuan and autoRel all route to onClick(View) on this
        // activity.
        share.setOnClickListener(this);
        paimaishijian = (TextView) findViewById(R.id.paimaishijian);
        zhibozhuangtai = (TextView) findViewById(R.id.zhibozhuangtai);
        ed_search = (EditText) findViewById(R.id.ed_search);
        paimai_yongjin = (TextView) findViewById(R.id.paimai_yongjin);
        tv_search = (TextView) findViewById(R.id.tv_search);

        all_yongjin = (TextView) findViewById(R.id.all_yongjin);

        mineview = findViewById(R.id.mineview);
        home_fragment_under_action_paipin_xiangqing_sousuoiv = (ImageView) findViewById(R.id.home_fragment_under_action_paipin_xiangqing_sousuoiv);
        home_fragment_under_action_paipin_xiangqing_sousuoiv.setOnClickListener(this);
        seach_lin = (AutoLinearLayout) findViewById(R.id.seach_lin);
        return_search = (Button) findViewById(R.id.return_search);

        saixuan = (TextView) findViewById(R.id.saixuan);

        saixuan.setOnClickListener(this);

        home_fragment_under_action_paipin_gongsi_recycle = (RecyclerView) findViewById(R.id.home_fragment_under_action_paipin_gongsi_recycle);

        autoRel.setOnClickListener(this);
    }

    /**
     * Requests one page of the session, using matchesId and the current index. The callback parses
     * the JSON into SeaAnmonySignBean and updates the header, commission, countdown, list and pull
     * listeners.
     */
    private void getNet() {
        HashMap<String, String> map = new HashMap<>();
        map.put("matchesId",matchesId);
        map.put("index",""+index);
        new BaseDate() {

            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                // Replaces the shared bean; the refresh and load-more guards below only check that
                // it is non-null.
                singleClassBean = gson.fromJson(data, SeaAnmonySignBean.class);
                if(singleClassBean != null){
                    // The header text is written only when the response carries a match; without
                    // one, the previous header stays.
                    if (singleClassBean.getData().getMatch() != null) {
                        paimaishijian.setText(singleClassBean.getData().getMatch().getMatchName());
                        zhibozhuangtai.setText("本场次拍卖于"+(singleClassBean.getData().getMatch().getNationalityName()
                                +"进行预展，共有"+singleClassBean.getData().getMatch().getProductCount()
                                +"件精美拍品，在"+DateUtils.timedate(""+singleClassBean.getData().getMatch().getBeginTime())+
                                "(北京时间)于"+singleClassBean.getData().getMatch().getAddress()+"举锤。"));
                    }
                    // With one commission tier, its percent is shown in grey. With several, the
                    // text reads "查看全部" and a range is built from the first and last tier, so the
                    // tiers are expected in order. An empty ladder leaves both views unchanged.
                    if (singleClassBean.getData().getPercentLadder().size()==1) {
                        all_yongjin.setText(MatchUtils.doubleTrans1(singleClassBean.getData().getPercentLadder().get(0).getPercent()) +"%");
                        all_yongjin.setTextColor(getResources().getColor(R.color.colorc_777777));
                    }else if (singleClassBean.getData().getPercentLadder().size() > 1){
                        all_yongjin.setText("查看全部");
                        all_yongjin.setTextColor(getResources().getColor(R.color.sff5a6000b3ba));
                        paimai_yongjin.setText("拍卖佣金：" + MatchUtils.doubleTrans1(singleClassBean.getData().getPercentLadder().get(0).getPercent()) +'%'+" ~ "+MatchUtils.doubleTrans1(singleClassBean.getData().getPercentLadder().get((singleClassBean.getData().getPercentLadder().size()-1)).getPercent())+'%');
                        all_yongjin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getApplicationContext(), YongJIn.class);
                                // getMatch is read when the click happens, from whatever bean is
                                // held then, so a later LOT search response can change the id
                                // sent.
                                intent.putExtra("matchId", singleClassBean.getData().getMatch().getMatchId());
                                startActivity(intent);
                            }
                        });
                    }
                    // Only match status 3 seeds time and starts ticking; any other status, or no
                    // match, shows the ended background and "拍卖结束" text instead.
                    if (singleClassBean.getData().getMatch() != null && singleClassBean.getData().getMatch().getMatchStatus() == 3) {
                        // Every response that takes this branch posts another runnable; refresh,
                        // load-more and the LOT return button remove pending ticks before calling
                        // getNet, so only one chain counts down.
                        time = singleClassBean.getData().getMatch().getCountDown();
                        daojishi_iv.setVisibility(View.VISIBLE);
                        daojishi_statue2.setVisibility(View.VISIBLE);
                        daojishi_statue3.setVisibility(View.VISIBLE);
                        daojishi_statue4.setVisibility(View.VISIBLE);
                        daojishi_statue5.setVisibility(View.VISIBLE);
                        daojishi_statue6.setVisibility(View.VISIBLE);
                        daojishi_statue7.setVisibility(View.VISIBLE);
                        daojishi_statue8.setVisibility(View.VISIBLE);
                        daojishi_statue9.setVisibility(View.VISIBLE);
                                //每秒钟结束一次，用来改变文字
                                handler.postDelayed(runnable, 1000);
                    } else {
                        daojishi_statue.setBackgroundResource(R.mipmap.jieshu);
                        daojishi_statue.setText("拍卖结束");
                    }
                        // A new LinearLayoutManager is installed on every response.
                        home_fragment_under_action_paipin_gongsi_recycle.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    // Page 1 replaces the list and later pages append to it. Example: refresh sets
                    // index 1, so the list is cleared and then refilled; load-more sets index 2,
                    // so the new items are added after the first page.
                    if (index == 1) {
                        list.clear();
                    }
                    list.addAll(singleClassBean.getData().getProductList());
                    // The adapter is created only once and then reused; if getSearchNet or
                    // LotSearch has swapped in another adapter, this branch only notifies and does
                    // not reattach it.
                    if (singleChangCiAdapter == null) {
                        singleChangCiAdapter = new SeaSignAdapter(getApplicationContext(),list);
                        home_fragment_under_action_paipin_gongsi_recycle.setAdapter(singleChangCiAdapter);
                    } else {
                        singleChangCiAdapter.notifyDataSetChanged();
                    }
                    // Replaces whatever pull listener getSearchNet installed, so after a session
                    // load, pulling pages the session list again.
                    home_fragment_under_action_paipin_gongsi_lin_spring.setListener(new SpringView.OnFreshListener() {
                        @Override
                        public void onRefresh() {
                            if (singleClassBean != null) {
                                if (singleChangCiAdapter != null) {
                                    // notifyDataSetChanged and onFinishFreshAndLoad run as soon as
                                    // getNet returns; the callback notifies again when the page
                                    // arrives.
                                    index = 1;
                                    if(handler!=null){
                                         handler.removeCallbacks(runnable);
                                    }
                                    getNet();
                                    singleChangCiAdapter.notifyDataSetChanged();
                                    home_fragment_under_action_paipin_gongsi_lin_spring.onFinishFreshAndLoad();
                                }
                            }
                        }

                        @Override
                        public void onLoadmore() {
                            if (singleClassBean != null) {
                                if (singleChangCiAdapter != null) {
                                    // Moves to the next page; the callback then appends it because
                                    // index is no longer 1.
                                    index++;
                                    if(handler!=null){
                                         handler.removeCallbacks(runnable);
                                    }
                                    getNet();
                                    singleChangCiAdapter.notifyDataSetChanged();
                                    home_fragment_under_action_paipin_gongsi_lin_spring.onFinishFreshAndLoad();
                                }
                            }

                        }
                    });

                    // The position indexes list, so list must match what the session adapter is
                    // showing.
                    singleChangCiAdapter.setOnItemClickLitener(new Home_Fragment_PaiPin_GongSi_RecycleAdapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(int position) {
                            Intent intent = new Intent(getApplicationContext(), SeaAmonyPaiPinXiangQIng.class);
                            intent.putExtra("productId", (list.get(position).getProductId()));
                            startActivity(intent);
                        }
                        @Override
                        public void onItemLongClick(View view, int position) {
                        }
                    });

                }
            }
        }.getDate(false,false, Contants.mPath, Contants.appSeaAmoyMatches, 0,BaseDate.NOTIME,100,map);
    }

    //创建数据源
    final List<SeaAnmonySignBean.DataBean.ProductListBean> saixuanList = new ArrayList<>();

    /**
     * The six sort labels; their positions 0–5 are what getSearchNet turns into the "status"
     * value.
     */
    private void getData() {
        searchList = new ArrayList<>();
        searchList.add("LOT号从低到高");
        searchList.add("LOT号从高到低");
        searchList.add("估价从低到高");
        searchList.add("估价从高到低");
        searchList.add("起拍价从低到高");
        searchList.add("起拍价从高到低");
    }


    @Override
    public void onClick(View v) {
        // autoRel and saixuan both open the sort popup; the search icon runs the LOT search with
        // the text in ed_search.
        switch (v.getId()) {
            case R.id.home_fragment_under_action_paipin_xiangqing_sousuoiv:
                LotSearch();

                break;
            case R.id.autoRel:
                ToSearch();
                break;
            case R.id.saixuan:
                ToSearch();
                break;
            case R.id.paimaihui_paimaihang_share_ivs:
                showShare();
                ToastUtil.showLongToastText("");
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new dropdown of sort options each time it opens. Picking one shows the label,
     * stores it under "duigou", requests the sorted page, empties both product lists and closes
     * the popup.
     */
    void ToSearch(){
        //加载PPW布局
        View inflate = View.inflate(getApplicationContext(), R.layout.public_search_pop_paimaishang, null);
        public_search_paimaishang_pop_recycle = (RecyclerView) inflate.findViewById(R.id.public_search_paimaishang_pop_recycle);
        public_search_paimaishang_pop_recycle.setLayoutManager(new LinearLayoutManager(SeaAmonySign.this));
        final MySearchAdapter mySearchAdapter = new MySearchAdapter(SeaAmonySign.this, searchList);
        public_search_paimaishang_pop_recycle.setAdapter(mySearchAdapter);
        mySearchAdapter.setOnItemClickLitener(new xiangQing_Adapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                tv_search.setText(searchList.get(position));
                SharedPreferencesUtils.saveString(getApplicationContext(), "duigou", searchList.get(position));
                // index is not reset here, so the sorted request uses whatever page the last
                // refresh or load-more left.
                getSearchNet(position);
                // Both lists are cleared after the request is sent; the sorted results are shown
                // through a new adapter on saixuanList, not through the session adapter.
                if(list != null && singleChangCiAdapter != null){
                    list.clear();
                    singleChangCiAdapter.notifyDataSetChanged();
                }
                if(saixuanList != null && singleChangCiAdapter != null){
                    saixuanList.clear();
                    singleChangCiAdapter.notifyDataSetChanged();
                }
                pop.dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        // A focusable popup with a background drawable closes when the user taps outside it.
        pop = new PopupWindow(inflate, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        // The dropdown is anchored below mineview.
        pop.showAsDropDown(mineview);
    }
    /**
     * Shares the session title, the first product's image and a link built from that product's id.
     * It needs the held response to contain a match and at least one product.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 标题
        oks.setTitle(singleClassBean.getData().getMatch().getMatchName());
        // 标题的网络链接
        oks.setTitleUrl("http://m.auction-site.example/wapAuctionIndex");
        // 分享文本
        oks.setText("云拍网-全球艺术品拍卖平台");
        // 图片的网络路径
        oks.setImageUrl(singleClassBean.getData().getProductList().get(0).getImageUrl());
        // 分享链接
        oks.setUrl("http://m.auction-site.example/wapSeaAmoyProductDetail/"+singleClassBean.getData().getProductList().get(0).getProductId());
        // 评论
        oks.setComment("我是博客");
        // 网站名称
        oks.setSite("ShareSDK");
        // 网站地址
        oks.setSiteUrl("http://sharesdk.cn");
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * Searches by the LOT number typed in ed_search. "matchId" is added only when a response with
     * data is already held. A hit replaces the list with a LOT adapter, and the return button
     * restores the session adapter; no hit hides the list, and the return button reloads page 1
     * through getNet.
     */
    private void LotSearch() {

        HashMap<String, String> map = new HashMap<>();
        //LOT号
        map.put("lot",ed_search.getText().toString().trim());
        if(singleClassBean != null){
            if(singleClassBean.getData() != null){
                map.put("matchId",matchesId);
            }
        }
        new BaseDate() {

            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                // The search result replaces singleClassBean, so later shares and commission
                // clicks read this response.
                singleClassBean = gson.fromJson(data, SeaAnmonySignBean.class);
                if(singleClassBean != null){
                    if(singleClassBean.getData().getProductList() != null){
                        if(singleClassBean.getData().getProductList().size()>0){
                            home_fragment_under_action_paipin_gongsi_recycle.setVisibility(View.VISIBLE);
                            seach_lin.setVisibility(View.VISIBLE);
                            nosearch.setVisibility(View.GONE);
                            return_search.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    seach_lin.setVisibility(View.GONE);
                                    // The session adapter may not exist yet if the search finishes
                                    // before the first session load; it is created on list so
                                    // returning still works.
                                    if (singleChangCiAdapter == null) {
                                        singleChangCiAdapter = new SeaSignAdapter(getApplicationContext(), list);
                                    }
                                    home_fragment_under_action_paipin_gongsi_recycle.setAdapter(singleChangCiAdapter);
                                }
                            });
                            // Kept final so the item click reads the product from the same LOT
                            // results the adapter shows.
                            final List<SeaAnmonySignBean.DataBean.ProductListBean> lotList = singleClassBean.getData().getProductList();
                            SeaAnmoyLot lotAdapter = new SeaAnmoyLot(getApplicationContext(), lotList);
                            lotAdapter.setOnItemClickLitener(new Home_Fragment_PaiPin_GongSi_RecycleAdapter.OnItemClickLitener() {
                                @Override
                                public void onItemClick(int position) {
                                    Intent intent = new Intent(getApplicationContext(), SeaAmonyPaiPinXiangQIng.class);
                                    intent.putExtra("productId", lotList.get(position).getProductId());
                                    startActivity(intent);
                                }

                                @Override
                                public void onItemLongClick(View view, int position) {

                                }
                            });
                            home_fragment_under_action_paipin_gongsi_recycle.setAdapter(lotAdapter);
                        }else{
                            // An empty result hides the list but leaves seach_lin visible, so the
                            // return button is the way back.
                            home_fragment_under_action_paipin_gongsi_recycle.setVisibility(View.GONE);
                            seach_lin.setVisibility(View.VISIBLE);
                            return_search.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    home_fragment_under_action_paipin_gongsi_recycle.setVisibility(View.VISIBLE);
                                    seach_lin.setVisibility(View.GONE);
                                    // Clears the pending tick before getNet, which posts a new one
                                    // when the session is still counting down.
                                    handler.removeCallbacks(runnable);
                                    index = 1;
                                    getNet();
                                }
                            });
                        }
                    }
                }
            }
        }.getDate(false,false, Contants.mPath, Contants.searchProducts, 0,BaseDate.NOTIME,100,map);
    }

    /**
     * Requests a sorted page. Popup positions 0–5 become "status" values "0"–"5"; any other
     * position sends no status. Example: "估价从低到高" is position 2 and is sent as status "2".
     */
    private void getSearchNet(int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("matchesId",matchesId);
        map.put("index",""+index);
        if(position == 0){
            map.put("status","0");
        }else if(position == 1){
            map.put("status","1");
        }else if(position == 2){
            map.put("status","2");
        }else if(position == 3){
            map.put("status","3");
        }else if(position == 4){
            map.put("status","4");
        }else if(position == 5){
            map.put("status","5");
        }

        new BaseDate() {

            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                singleClassBean = gson.fromJson(data, SeaAnmonySignBean.class);
                if(singleClassBean != null){
                     // Page 1 starts a new sorted list; later pages are added to the end of it.
                     if (index == 1) {
                         saixuanList.clear();
                     }
                     saixuanList.addAll(singleClassBean.getData().getProductList());
                    // This local adapter hides the field of the same name, so the field still
                    // refers to the session adapter, and a new adapter is attached on every sorted
                    // response.
                    final SeaSignAdapter singleChangCiAdapter = new SeaSignAdapter(getApplicationContext(), saixuanList);
                     home_fragment_under_action_paipin_gongsi_recycle.setAdapter(singleChangCiAdapter);
                    singleChangCiAdapter.setOnItemClickLitener(new Home_Fragment_PaiPin_GongSi_RecycleAdapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(int position) {
                            Intent intent = new Intent(getApplicationContext(), SeaAmonyPaiPinXiangQIng.class);
                            intent.putExtra("productId", (saixuanList.get(position).getProductId()));
                            startActivity(intent);
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {
                        }
                    });

                     // Replaces the session pull listener; refresh and load-more now repeat the
                     // same sort by passing the captured position back to getSearchNet.
                     home_fragment_under_action_paipin_gongsi_lin_spring.setListener(new SpringView.OnFreshListener() {
                        @Override
                        public void onRefresh() {
                            if (singleClassBean != null) {
                                if (singleChangCiAdapter != null) {
                                    index = 1;
                                    getSearchNet(position);
                                    singleChangCiAdapter.notifyDataSetChanged();
                                    home_fragment_under_action_paipin_gongsi_lin_spring.onFinishFreshAndLoad();
                                }
                            }
                        }

                        @Override
                        public void onLoadmore() {
                            if (singleClassBean != null) {
                                if (singleChangCiAdapter != null) {
                                    index++;
                                    getSearchNet(position);
                                    singleChangCiAdapter.notifyDataSetChanged();
                                    home_fragment_under_action_paipin_gongsi_lin_spring.onFinishFreshAndLoad();
                                }
                            }

                        }
                    });

                }
            }
        }.getDate(false,false, Contants.mPath, Contants.appSeaAmoyMatches, 0,BaseDate.NOTIME,100,map);

    }

    /**
     * 将秒数转化为 天：时：分：秒
     */
    public String formatLongToTimeStr(Long l) {
        // Turns a seconds count into day, hour, minute and second, joined by full-width colons.
        // The tests use strict greater-than, so exactly 60 seconds stays as "0：0：0：60", and 3600
        // gives minute 60, which is not carried over, so the result is "0：0：60：0". intValue keeps
        // only the low 32 bits of the long.
        int day = 0;
        int hour = 0;
        int minute = 0;
        int second = l.intValue();
        if( second > 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if(minute > 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        if(hour>24) {
            day = hour / 24;
            hour = hour % 24;
        }
        // The full-width colon separator is the one runnable splits on, which gives four parts.
        String strtime = day+"：" + hour + "：" + minute + "：" + second;
        Log.i("", "formatLongToTimeStr: "+hour);
        return strtime;
    }
}
