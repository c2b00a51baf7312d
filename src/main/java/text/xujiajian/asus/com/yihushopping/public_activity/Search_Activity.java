/*
 * Runs a search screen in three modes picked from a drop-down: products, auction sessions and
 * auctioneers, all sent to one endpoint through BaseDate with searchType 1, 2 or 3. Each query
 * builds a parameter map, and product queries add a signature from MD5.md5 when the stored login
 * flag is set. The reply is parsed with Gson and shown in the SpringView-wrapped list, with
 * null_lin shown when it is empty. Each list query keeps its own page counter and list, and most
 * reply handlers re-register the SpringView listener so that refresh and load-more repeat that
 * query.
 */
package text.xujiajian.asus.com.yihushopping.public_activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.bean.Searche_PaimAIhUIbEAN;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.Home_Fragment_Auction_PaiPin_Xiangqing_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.pat_every_xiangqing_moudle.Home_Fragment_PatEveryDay_XiangQing;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.public_activity.adapter.PaiMaiShangAdapter;
import text.xujiajian.asus.com.yihushopping.public_activity.adapter.PaimAihuiAdapter;
import text.xujiajian.asus.com.yihushopping.public_activity.adapter.Search_Activity_Adapter;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.Search_PaiMaiHuiBean;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.Search_PaiMaiShangBean;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.Search_PaiPinBean;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;
import text.xujiajian.asus.com.yihushopping.view.SpringFooter;
import text.xujiajian.asus.com.yihushopping.view.SpringHeader;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import com.zhy.autolayout.AutoRelativeLayout;
import text.xujiajian.asus.com.yihushopping.public_activity.adapter.LeiMuAdapter;
import text.xujiajian.asus.com.yihushopping.public_activity.adapter.Public_search_paimaihui_recycleAadapter;
import text.xujiajian.asus.com.yihushopping.public_activity.adapter.Public_search_paipin_recycleAadapter;
import text.xujiajian.asus.com.yihushopping.public_activity.view.CustomLinearLayoutManager;
import android.view.KeyEvent;
import text.xujiajian.asus.com.yihushopping.public_activity.adapter.PaiMaiHuiChoose;
import text.xujiajian.asus.com.yihushopping.public_activity.adapter.PublicLeiXing_RecycleAdapter;
import text.xujiajian.asus.com.yihushopping.public_activity.adapter.Public_search_paimaishang_recycleAadapter;
import text.xujiajian.asus.com.yihushopping.fragment.classification_adapter.Classification_Recycle_Adapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.SignChangCi;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.pat_every_xiangqing_moudle.Home_Fragment_Dailypat_XiangQing;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter.PaiMaiHuiShaixuanAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter.xiangQing_Adapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.HomeFragmrnt_Auction_Details_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter.Home_Fragment_PaiPin_GongSi_RecycleAdapter;
import android.content.Context;
import text.xujiajian.asus.com.yihushopping.public_activity.adapter.PaiMaiShangSearchAdapter;
import text.xujiajian.asus.com.yihushopping.public_activity.holder.CountryHolder;

/**
 * 搜索界面
 */
public class Search_Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Anchor under which GetType drops the mode popup typepop.
     */
    private LinearLayout public_search_lin;
    /**
     * Search button. It starts on the activity's onClick switch, which runs the product keyword
     * search, and GetType gives it a new listener each time a mode is chosen.
     */
    private ImageButton search_imgbtn;
    /**
     * Shows the current mode label, taken from contantsList. It is also passed to the sort
     * adapters built in onClick and GetType.
     */
    private TextView public_search_paipin_tv;
    /**
     * Country id last picked in a CountryAdapter item. It starts at 0, getShaiXuanNet and
     * getCountryData send it as areaId, and getShaiXuanNetSign signs it.
     */
    public int countryid;
    private RecyclerView recycle_country;
    /**
     * The four product sort labels from getPaiPintTYPE. Both product sort popups choose a query by
     * item position, so the order of this list decides which query each label runs.
     */
    private List<String> typePaiPinList;
    /**
     * Mode drop-down shown by GetType. Each of its three branches dismisses it after rewiring the
     * controls for that mode.
     */
    private PopupWindow typepop;
    /**
     * Anchor under which the three filter sheets (product, session and auctioneer) open.
     */
    private FrameLayout public_search_lin_tv_pop;
    /**
     * Sort bar. GetType replaces its click listener per mode, so the activity's onClick handles it
     * only until a mode has been picked.
     */
    private LinearLayout public_search_paixu_lin;
    private TextView public_search_paixu_tv;
    /**
     * Keyword box. The three keyword searches and TextSearchSign read it, trimmed, at the moment
     * they build their maps.
     */
    private EditText search_ed;
    /**
     * Filter button. Like the search button, it leaves the onClick switch once GetType installs a
     * mode-specific listener on it.
     */
    private Button search_saixuan;
    /*
    下拉
     */
    private SpringView public_search_spring;
    /**
     * Result list shared by every mode. Each reply handler sets its own layout manager (two-column
     * grid for products, one-column grid for sessions, linear list for auctioneers) and a new
     * adapter, so the list always shows the query that answered last.
     */
    private RecyclerView public_search_recycle;
    //****拍卖会接口返回的实体类*****//
    private Search_PaiMaiHuiBean paimaihui;
    /**
     * Last reply of getPaiMaiShang. PaiMaiShangGuoNEI, PaiMaiShangGuoWai, PaiMaiShangAll and
     * PaiMaiShangTextSearch process their own reply only while this is non-null, so getPaiMaiShang
     * must have answered first.
     */
    private Search_PaiMaiShangBean search_paiMaiShangBean;
    private List<Search_PaiMaiShangBean.DataBean.PageAuctionBean.SolrAuctionsBean> guoneiPaiMaishANGlist;
    private LinearLayout cunji;
    /**
     * Last reply of getHightPrice. Its refresh and load-more handlers check it before paging.
     */
    private Search_PaiPinBean hight_low;
    private Search_PaiPinBean hight_low1;
    private PopupWindow paipmaishangsSaiXuan;//拍卖上第一次加载的筛选框
    private RecyclerView public_search_paimaishang_pop_recycle;
    private AutoLinearLayout leimu_aotulin;
    private RecyclerView leimu_recycle;
    private RecyclerView zedie_recycle;
    private RecyclerView country_recycle_shaixuan;
    /**
     * Reply of getCountryData. Its country list and classification list feed the grids of the
     * product filter sheet.
     */
    private Search_PaiPinBean countryList;
    private CountryAdapter countryAdapter;
    /**
     * Full-screen filter sheet. IsChoose and PaiMaiHuiChoose both store their popup here, so it
     * holds whichever was opened last, and onKeyDown closes it on back.
     */
    private PopupWindow paipinSaiXuan;
    //-------------------------------------------------拍卖会------------------
    private CheckBox paimaihui_btn;
    /**
     * Session-filter type checkbox from PaiMaiHuiChoose. With tiantianpai_btn2 and button3 it
     * forms a single-choice group that PaiMaiHuiShaiXuan reads when building its request.
     */
    private CheckBox paimaihui_btn2;
    /**
     * Product-filter type checkbox bound in IsChoose. It stands for auctionType 2 and takes
     * precedence over paimaihui_btn when both are checked.
     */
    private CheckBox tiantianpai_btn;
    private CheckBox tiantianpai_btn2;
    /**
     * Session status checkboxes from PaiMaiHuiChoose. btn1, btn2 and btn3 stand for matchType 1, 2
     * and 3.
     */
    private CheckBox paimaihuizhuangtai_btn1;
    private CheckBox paimaihuizhuangtai_btn2;
    private CheckBox paimaihuizhuangtai_btn3;
    /**
     * Reset button of the session filter sheet.
     */
    private Button chongzhi;
    /**
     * Reset button of the product filter sheet.
     */
    private Button respcton;
    //拍卖会
    private int matchType;//场次状态
    // 拍卖会的集合
    private List<String> paimaihuilist;
    /**
     * Mode labels from getPaiPinData. GetType treats positions 0, 1 and 2 as products, auction
     * sessions and auctioneers, and also compares entry 1 against a literal.
     */
    private List<String> contantsList;
    /**
     * Auctioneer region labels from getPaiMaiShangData. Positions 0, 1 and 2 run
     * PaiMaiShangGuoNEI, PaiMaiShangGuoWai and PaiMaiShangAll.
     */
    private List<String> paiMaiShanglist;
    //近期举行
    private Search_PaiMaiHuiBean search_paiMaiHuiBean;
    private List<Search_PaiMaiHuiBean.DataBean.PageMatchBean.SolrMatchesBean> search_paiMaiHuiBeanList;
    /**
     * Adapter from the latest getPaiMaiHui reply. The session-mode paging listener installed in
     * GetType checks it before paging.
     */
    private PaimAihuiAdapter paimAihuiAdapter;
    /**
     * Country grid inside the auctioneer filter sheet. getPaiMaiShangNet refills it on every
     * reply.
     */
    private RecyclerView paimaishangrecycle;
    /**
     * Result count line. Only getPaiMaiHui and getPaiMaiShang write it, each from the total in its
     * reply.
     */
    private TextView num_tOTALE;
    //拍品筛选的
    private int auctionType;//拍卖会类型
    // --------------------------------------------------拍卖上集合数据----------------------------
    private PaiMaiShangAdapter paiMaiShangAdapter;//拍卖上适配器
    /**
     * Category id passed in the launching Intent as "titleId". When non-empty, getNet sends it and
     * GetNetSign signs it; otherwise both leave it out.
     */
    private String titleId;
    /**
     * Sort popup opened from onClick. Its item handler dismisses it after running the chosen sort.
     */
    private PopupWindow pop;
    /**
     * Adapter of whichever product query answered last. Each reply replaces it, and the product
     * paging listeners check it before paging.
     */
    private Search_Activity_Adapter search_activity_adapter;
    private Search_PaiMaiHuiBean search_paiMaiHuiBean1;
    //****拍品接口返回的实体类*****//
    private Search_PaiPinBean search_paiPinBean;
    /**
     * Last reply of getShaiXuanNet. A non-null value lets that query's refresh and load-more run.
     */
    private Search_PaiPinBean search_paiPinBean1;
    /**
     * Product-filter type checkbox for auctionType 0, bound in IsChoose.
     */
    private CheckBox button2;
    /**
     * Session-filter type checkbox for auctionType 0. It is looked up by the same id as button2
     * but inside the session sheet's layout.
     */
    private CheckBox button3;
    /**
     * Empty-result view. The reply handlers show it and hide the SpringView when their list has no
     * items, and swap the two back otherwise.
     */
    private AutoLinearLayout null_lin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens, even though search_ed can take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_search_);
        // The layout must be set before initView, because initView looks up views and immediately
        // fires the first product query.
        initView();
    }

    private void initView() {
        // Read before anything else because getNet and GetNetSign, called a few lines below, put
        // it into the request and the signature.
        titleId = getIntent().getStringExtra("titleId");
        // Fills contantsList, which GetType needs for its mode labels.
        getPaiPinData();
        null_lin = (AutoLinearLayout) findViewById(R.id.null_lin);
        ImageView public_search_back_iv = (ImageView) findViewById(R.id.public_search_back_iv);
        public_search_paipin_tv = (TextView) findViewById(R.id.public_search_paipin_tv);
        public_search_lin_tv_pop = (FrameLayout) findViewById(R.id.public_search_lin_tv_pop);
        ImageView public_search_paipin_iv = (ImageView) findViewById(R.id.public_search_paipin_iv);
        public_search_lin = (LinearLayout) findViewById(R.id.public_search_lin);
        search_imgbtn = (ImageButton) findViewById(R.id.search_imgbtn);
        public_search_paixu_lin = (LinearLayout) findViewById(R.id.public_search_paixu_lin);
        search_saixuan = (Button) findViewById(R.id.search_saixuan);
        public_search_spring = (SpringView) findViewById(R.id.public_search_spring);
        public_search_spring.setHeader(new SpringHeader(Search_Activity.this));
        num_tOTALE = (TextView) findViewById(R.id.num_tOTALE);
        public_search_spring.setFooter(new SpringFooter(Search_Activity.this));
        // FOLLOW type with the custom header and footer. Refresh and load-more reach the code
        // through the listener set below, which later replies replace.
        public_search_spring.setType(SpringView.Type.FOLLOW);
        public_search_recycle = (RecyclerView) findViewById(R.id.public_search_recycle);
        public_search_paixu_tv = (TextView) findViewById(R.id.public_search_paixu_tv);
        search_ed = (EditText) findViewById(R.id.search_ed);
        cunji = (LinearLayout) findViewById(R.id.cunji);
        // Spacing map for the item decoration: 20 on each of the four sides, under the keys
        // RecyclerViewSpacesItemDecoration reads.
        HashMap<String, Integer> stringIntegerHashMap = new HashMap<>();
        stringIntegerHashMap.put("top_decoration", 20);//顶部间距
        stringIntegerHashMap.put("bottom_decoration", 20);//底部间距
        stringIntegerHashMap.put("left_decoration", 20);//左侧间距
        stringIntegerHashMap.put("right_decoration", 20);//右侧间距
        // Added once here. Reply handlers replace only the layout manager and adapter, so this
        // spacing applies in every mode.
        public_search_recycle.addItemDecoration(new RecyclerViewSpacesItemDecoration(stringIntegerHashMap));
        // First load: unfiltered product search, page indexNet = 1, with isRefush true so netList
        // is cleared before page 1 is added.
        getNet(true);
        // These views start on the activity's onClick switch. GetType later gives search_imgbtn,
        // search_saixuan and public_search_paixu_lin their own listeners, after which the switch
        // no longer sees clicks on them.
        public_search_back_iv.setOnClickListener(this);
        public_search_paipin_tv.setOnClickListener(this);
        public_search_paipin_iv.setOnClickListener(this);
        public_search_paixu_lin.setOnClickListener(this);
        search_imgbtn.setOnClickListener(this);
        search_saixuan.setOnClickListener(this);
        // Initial paging for the unfiltered product search. It does nothing until a reply has set
        // search_paiPinBean and an adapter exists, and the first other query that installs its own
        // listener replaces it.
        public_search_spring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                if (search_paiPinBean != null) {
                    if (search_activity_adapter != null) {
                        // Refresh restarts at page 1, and getNet(true) clears netList before
                        // adding that page.
                        indexNet = 1;
                        getNet(true);
                        search_activity_adapter.notifyDataSetChanged();
                        public_search_spring.onFinishFreshAndLoad();
                    }
                }
            }

            @Override
            public void onLoadmore() {
                if (search_paiPinBean != null) {
                    if (search_activity_adapter != null) {
                        // Load-more asks for the next page, and getNet(false) appends it to
                        // netList. For example, with 10 items per page, netList grows from 10 to
                        // 20 items.
                        indexNet++;
                        getNet(false);
                        search_activity_adapter.notifyDataSetChanged();
                        public_search_spring.onFinishFreshAndLoad();
                    }
                }
            }
        });
    }


    /**
     * 获得签名
     *
     * @param time 时间戳
     * @return
     */
    private String GetNetSign(String time) {
        // Collects the values to sign: the stored security_key, api_key, device model as endpoint,
        // the timestamp, titleId when non-empty and searchType 1. security_key goes into the
        // signature only; getNet does not send it.
        HashMap<String, String> map = new HashMap<>();//参数
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        if (titleId != null && !titleId.equals("") && titleId.length() > 0) {
            map.put("titleId", titleId);
        }
        map.put("searchType", "1");
        List<String> list = new ArrayList();
        list.addAll(map.keySet());
        // Keys are sorted as strings, so the values are joined in key order: api_key, endpoint,
        // searchType, security_key, timestamp, titleId. searchType comes before security_key
        // because 'a' sorts before 'c'.
        Collections.sort(list);
        String str = "";
        // Values are concatenated with no separators and the keys themselves are left out. With
        // searchType "1" and timestamp "1500", those two pieces appear as "1" and "1500" at their
        // sorted places in the string.
        for (String key : list) {
            str += map.get(key);
        }
        // getNet passes the same timestamp string here and into its request map, so the signed
        // timestamp and the sent timestamp match.
        return MD5.md5(str);
    }

    //****判断第几个************//
    private int index = 1;
    /**
     * Accumulated pages for getLostPrice. Final and created up front, so clear and addAll work on
     * one list that the adapter built over it keeps seeing.
     */
    final List<Search_PaiPinBean.DataBean.PageProductBean.SolrProsBean> low_hightList = new ArrayList<>();
    private List<Search_PaiPinBean.DataBean.PageProductBean.SolrProsBean> solrProsBeanlist = new ArrayList<>();
    private List<Search_PaiPinBean.DataBean.PageProductBean.SolrProsBean> neartoFarList = new ArrayList<>();
    private boolean check = false;
    /**
     * Page number for getNet. Refresh sets it back to 1 and load-more increments it.
     */
    private int indexNet = 1;

    /**
     * 网络请求
     */
    private void getNet(final boolean isRefush) {
        // Request parameters. Which keys go in depends on the stored login flag.
        HashMap<String, String> map = new HashMap<>();
        // Logged in: the signed variant. Otherwise the same search keys (titleId, searchType,
        // index) are sent without sign, api_key, endpoint or timestamp.
        boolean login = SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false);
        if (login) {
            if (titleId != null && !titleId.equals("") && titleId.length() > 0) {
                map.put("titleId", titleId);
            }
            map.put("searchType", "1");
            // One timestamp string serves both the signature and the timestamp parameter. Reading
            // the clock twice could make the two differ.
            String s = System.currentTimeMillis() + "";
            map.put("sign", GetNetSign(s));//sign
            map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));//api_key
            map.put("endpoint", SystemUtil.getSystemModel());//endpoint
            map.put("timestamp", s);//timestamp
            map.put("index", indexNet + "");//index
        } else {
            if (titleId != null && !titleId.equals("") && titleId.length() > 0) {
                map.put("titleId", titleId);
            }
            map.put("searchType", "1");
            map.put("index", indexNet + "");
        }
        // Anonymous BaseDate. getDate at the end sends the map to Contants.mPath with
        // Contants.search, and the reply string comes back through setResultData. setResultError
        // is empty, so a failure changes nothing on screen.
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Log.i("搜索", "setResultData: " + data);
                Gson gson = new Gson();
                // Gson returns null for a null or empty reply, which the check below handles. The
                // field also gates the paging listener set in initView.
                search_paiPinBean = gson.fromJson(data, Search_PaiPinBean.class);
                if (search_paiPinBean != null) {
                    // Two-column grid for product cards. It is set on every reply because other
                    // modes switch the same RecyclerView to other layouts.
                    public_search_recycle.setLayoutManager(new GridLayoutManager(Search_Activity.this, 2));
                    // An empty page shows null_lin and hides the SpringView, which takes its pull
                    // gestures away until a later reply shows it again.
                    if (search_paiPinBean.getData().getPageProduct().getSolrPros().size() < 1) {
                        null_lin.setVisibility(View.VISIBLE);
                        public_search_spring.setVisibility(View.GONE);
                    } else {
                        null_lin.setVisibility(View.GONE);
                        public_search_spring.setVisibility(View.VISIBLE);
                        // Refresh clears and load-more keeps. For example, after pages 1 and 2 of
                        // 10 items each netList holds 20; a refresh brings it back to the 10 items
                        // of page 1.
                        if (isRefush) {
                            netList.clear();
                        }
                        netList.addAll(search_paiPinBean.getData().getPageProduct().getSolrPros());
                        // A new adapter over the whole netList is set on each reply. Its click
                        // listener must be attached again because the previous adapter is dropped.
                        search_activity_adapter = new Search_Activity_Adapter(Search_Activity.this, netList);
                        public_search_recycle.setAdapter(search_activity_adapter);
                        search_activity_adapter.setOnItemClickLitener(new Search_Activity_Adapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // getNature picks the detail screen. Values 1, 2 and 3 open the
                                // auction product page with productId and position, 4 opens the
                                // daily-auction page with matchId "0", and any other value opens
                                // nothing.
                                if (netList.get(position).getNature() == 1) {
                                    Intent intent = new Intent(Search_Activity.this, Home_Fragment_Auction_PaiPin_Xiangqing_Activity.class);
                                    intent.putExtra("productId", netList.get(position).getId());
                                    intent.putExtra("position", position);
                                    startActivity(intent);
                                } else if (netList.get(position).getNature() == 2) {
                                    Intent intent = new Intent(Search_Activity.this, Home_Fragment_Auction_PaiPin_Xiangqing_Activity.class);
                                    intent.putExtra("productId", netList.get(position).getId());
                                    intent.putExtra("position", position);
                                    startActivity(intent);
                                } else if (netList.get(position).getNature() == 3) {
                                    Intent intent = new Intent(Search_Activity.this, Home_Fragment_Auction_PaiPin_Xiangqing_Activity.class);
                                    intent.putExtra("productId", netList.get(position).getId());
                                    intent.putExtra("position", position);
                                    startActivity(intent);
                                } else if (netList.get(position).getNature() == 4) {//日拍
                                    Intent intent = new Intent(Search_Activity.this, Home_Fragment_PatEveryDay_XiangQing.class);
                                    intent.putExtra("productId", netList.get(position).getId());
                                    intent.putExtra("matchId", "0");
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void onItemLongClick(View view, int position) {

                            }
                        });
                    }
                }
            }

        }.getDate(false, false, Contants.mPath, Contants.search, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * Accumulated product rows for getNet, shared by its reply handler and item clicks. Positions
     * in the click handler index into this list.
     */
    private List<Search_PaiPinBean.DataBean.PageProductBean.SolrProsBean> netList = new ArrayList<>();
    /**
     * Page number for getShaiXuanNet. It is also a signed key in getShaiXuanNetSign; the
     * accumulated list is ShaiXuanList.
     */
    private int ShaiXuanIndex = 1;
    //筛选全部数据
    private List<Search_PaiPinBean.DataBean.PageProductBean.SolrProsBean> ShaiXuanList = new ArrayList<>();
    /**
     * Page number for TextSearch, sent and signed as textIndex. Its rows accumulate in
     * textsearchList.
     */
    private int textIndex = 1;
    private List<Search_PaiPinBean.DataBean.PageProductBean.SolrProsBean> textsearchList = new ArrayList<>();
    //价格优先的参数
    private int HightPriceIndex = 1;
    /**
     * Accumulated pages for getHightPrice, paged by HightPriceIndex.
     */
    private List<Search_PaiPinBean.DataBean.PageProductBean.SolrProsBean> HightPriceList = new ArrayList<>();
    /**
     * Page number for getLostPrice, whose rows go to low_hightList.
     */
    private int LostPriceindex = 1;
    /**
     * Each counter here pairs with a list, one pair per query: the counter is the 1-based page
     * sent as index, and the list gathers pages until a refresh clears it. FartoNearIndex belongs
     * to FartoNear.
     */
    private int FartoNearIndex = 1;
    private List<Search_PaiPinBean.DataBean.PageProductBean.SolrProsBean> FartoNearList = new ArrayList<Search_PaiPinBean.DataBean.PageProductBean.SolrProsBean>();
    /**
     * Page number and list for NeartoFar.
     */
    private int NeartoFarIndex = 1;
    private List<Search_PaiPinBean.DataBean.PageProductBean.SolrProsBean> NeartoFarList = new ArrayList<>();
    /**
     * Page number and list for getPaiMaiHui, the unsorted session query.
     */
    private int PaiMaiHuiIndex = 1;
    private List<Search_PaiMaiHuiBean.DataBean.PageMatchBean.SolrMatchesBean> PaiMaiHuiList = new ArrayList<>();
    /**
     * Page number and list for PaiMaiHuiTextSearch.
     */
    private int PaiMaiHuiTextSearchIndex = 1;
    private List<Search_PaiMaiHuiBean.DataBean.PageMatchBean.SolrMatchesBean> PaiMaiHuiTextSearchList = new ArrayList<>();
    /**
     * Page number for PaiMaiHui_FartoNear. Its list is the Search_PaiMaiHuiBeanList declared next.
     */
    private int PaiMaiHui_FartoNearIndex = 1;
    private List<Search_PaiMaiHuiBean.DataBean.PageMatchBean.SolrMatchesBean> Search_PaiMaiHuiBeanList = new ArrayList<>();
    /**
     * Page number and list for PaiMaiHui_NeartoFar.
     */
    private int PaiMaiHui_NeartoFarIndex = 1;
    private List<Search_PaiMaiHuiBean.DataBean.PageMatchBean.SolrMatchesBean> PaiMaiHui_NeartoFarList = new ArrayList<>();
    /**
     * Page number for PaiMaiHuiShaiXuan. Its list holds Searche_PaimAIhUIbEAN rows, a different
     * bean from the other session lists.
     */
    private int PaiMaiHuiShaiXuanIndex = 1;
    //拍卖会的集合
    private List<Searche_PaimAIhUIbEAN.DataBean.PageMatchBean.SolrMatchesBean> PaiMaiHuiShaiXuanList = new ArrayList<>();
    /**
     * Page number and list for getPaiMaiShang, the first auctioneer query.
     */
    private int getPaiMaiShangIndex = 1;
    private List<Search_PaiMaiShangBean.DataBean.PageAuctionBean.SolrAuctionsBean> getPaiMaiShanglIST = new ArrayList<>();
    /**
     * Page number and list for PaiMaiShangGuoNEI.
     */
    private int PaiMaiShangGuoNEIIndex = 1;
    private List<Search_PaiMaiShangBean.DataBean.PageAuctionBean.SolrAuctionsBean> PaiMaiShangGuoNEIList = new ArrayList<>();
    /**
     * Page number and list for PaiMaiShangGuoWai.
     */
    private int PaiMaiShangGuoWaiIndex = 1;
    private List<Search_PaiMaiShangBean.DataBean.PageAuctionBean.SolrAuctionsBean> PaiMaiShangGuoWaiList = new ArrayList<>();
    /**
     * Page number for PaiMaiShangAll; its list is declared on the next line.
     */
    private int PaiMaiShangAllIndex=1;//拍卖上所有文物的集合
    private List<Search_PaiMaiShangBean.DataBean.PageAuctionBean.SolrAuctionsBean> PaiMaiShangAllList = new ArrayList<>();
    /**
     * Page number for getPaiMaiShangNet, the auctioneer filter query; its list is declared on the
     * next line.
     */
    private int getPaiMaiShangNetIndex=1;//默认展示一页
    private List<Search_PaiMaiShangBean.DataBean.PageAuctionBean.SolrAuctionsBean> getPaiMaiShangNetList = new ArrayList<>();
    /**
     * Page number and list for PaiMaiShangTextSearch.
     */
    private int PaiMaiShangTextSearchIndex = 1;
    private List<Search_PaiMaiShangBean.DataBean.PageAuctionBean.SolrAuctionsBean> PaiMaiShangTextSearchList = new ArrayList<>();

    private List<Search_PaiPinBean.DataBean.PageProductBean.SolrProsBean> solrList;




    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Runs the product keyword search until GetType gives this button a mode-specific
            // listener.
            case R.id.search_imgbtn:
                TextSearch();
                break;


            // The mode label and its arrow icon both open the mode drop-down.
            case R.id.public_search_paipin_tv:
                GetType();
                break;
            case R.id.public_search_paipin_iv:
                GetType();
                break;
            // Opens the product filter sheet. This case applies only while the filter button still
            // uses the activity as its listener.
            case R.id.search_saixuan://筛选拍品数据
                IsChoose();

                break;
            case R.id.public_search_back_iv:
                finish();
                break;
            // Product sort popup. It rebuilds typePaiPinList, lists it and, on a pick, stores the
            // label under "search_type" and runs the matching sort query with isRefrush true.
            case R.id.public_search_paixu_lin:
                getPaiPintTYPE();
                View inflate = View.inflate(this, R.layout.public_search_pop_paimaishang, null);
                public_search_paimaishang_pop_recycle = (RecyclerView) inflate.findViewById(R.id.public_search_paimaishang_pop_recycle);
                public_search_paimaishang_pop_recycle.setLayoutManager(new LinearLayoutManager(this));
                Public_search_paimaihui_recycleAadapter public_search_paimaihui_recycleAadapter = new Public_search_paimaihui_recycleAadapter(this, typePaiPinList, public_search_paipin_tv);
                public_search_paimaishang_pop_recycle.setAdapter(public_search_paimaihui_recycleAadapter);
                getPaiPinData();
                // The adapter exposes the click interface declared on
                // Public_search_paipin_recycleAadapter, so the listener type comes from that
                // class.
                public_search_paimaihui_recycleAadapter.setOnItemClickLitener(new Public_search_paipin_recycleAadapter.OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        public_search_paixu_tv.setText(typePaiPinList.get(0));
                        SharedPreferencesUtils.saveString(getApplicationContext(), "search_type", typePaiPinList.get(position));
                        Log.i("记录", "onItemClick: " + SharedPreferencesUtils.getString(getApplicationContext(), "search_type", null));
                        // Positions 0 to 3 run getLostPrice, getHightPrice, FartoNear and
                        // NeartoFar. Each is called with true, so its list is cleared when its
                        // reply arrives.
                        if (position == 0) {
                            getLostPrice(true);
                            pop.dismiss();
                        } else if (position == 1) {
                            public_search_paixu_tv.setText(typePaiPinList.get(1));
                            getHightPrice(true);
                            pop.dismiss();
                        } else if (position == 2) {
                            public_search_paixu_tv.setText(typePaiPinList.get(2));
                            FartoNear(true);
                            pop.dismiss();
                        } else if (position == 3) {
                            public_search_paixu_tv.setText(typePaiPinList.get(3));
                            NeartoFar(true);
                            pop.dismiss();
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });
                // Created after the listener is attached. The listener reads pop only when an item
                // is tapped, and by then pop holds this window.
                pop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Focusable, with a background drawable, so a touch outside or the back key closes
                // the popup.
                pop.setFocusable(true);
                pop.setBackgroundDrawable(new BitmapDrawable());
                pop.showAsDropDown(public_search_paixu_lin);
                break;

        }

    }



    private void IsChoose() {


        // Inflates the product filter sheet. The checkbox fields are re-bound to this new sheet on
        // each call, so getShaiXuanNet always reads the latest sheet.
        View paimaiItem = View.inflate(this, R.layout.is_chooose_search, null);


        button2 = (CheckBox) paimaiItem.findViewById(R.id.button2);//预展btn
        paimaihui_btn = (CheckBox) paimaiItem.findViewById(R.id.paimaihui_btn);//拍卖会
        tiantianpai_btn = (CheckBox) paimaiItem.findViewById(R.id.tiantianpai_btn);//天天拍

        // The three type checkboxes act as one single-choice group. Each click sets auctionType to
        // 0, 1 or 2, checks its own box with the selected background and colour, and unchecks the
        // other two.
        button2.setOnClickListener(new OnClickListener() {//预展
            @Override
            public void onClick(View v) {
                auctionType = 0;
                button2.setChecked(true);
                button2.setBackgroundResource(R.drawable.yuzhan);
                button2.setTextColor(getResources().getColor(R.color.selectefeff4));

                paimaihui_btn.setChecked(false);
                paimaihui_btn.setBackgroundResource(R.drawable.choose);
                paimaihui_btn.setTextColor(getResources().getColor(R.color.colorc_666666));

                tiantianpai_btn.setChecked(false);
                tiantianpai_btn.setTextColor(getResources().getColor(R.color.colorc_666666));
                tiantianpai_btn.setBackgroundResource(R.drawable.choose);

            }
        });

        paimaihui_btn.setOnClickListener(new OnClickListener() {//拍卖会点击事件
            @Override
            public void onClick(View v) {
                auctionType = 1;
                paimaihui_btn.setChecked(true);
                paimaihui_btn.setBackgroundResource(R.drawable.yuzhan);
                paimaihui_btn.setTextColor(getResources().getColor(R.color.selectefeff4));

                button2.setChecked(false);
                button2.setBackgroundResource(R.drawable.choose);
                button2.setTextColor(getResources().getColor(R.color.colorc_666666));

                tiantianpai_btn.setChecked(false);
                tiantianpai_btn.setBackgroundResource(R.drawable.choose);
                tiantianpai_btn.setTextColor(getResources().getColor(R.color.colorc_666666));
            }
        });
        tiantianpai_btn.setOnClickListener(new OnClickListener() {//天天拍点击事件
            @Override
            public void onClick(View v) {
                auctionType = 2;
                tiantianpai_btn.setChecked(true);
                tiantianpai_btn.setBackgroundResource(R.drawable.yuzhan);
                tiantianpai_btn.setTextColor(getResources().getColor(R.color.selectefeff4));

                button2.setChecked(false);
                button2.setBackgroundResource(R.drawable.choose);
                button2.setTextColor(getResources().getColor(R.color.colorc_666666));

                paimaihui_btn.setChecked(false);
                paimaihui_btn.setBackgroundResource(R.drawable.choose);
                paimaihui_btn.setTextColor(getResources().getColor(R.color.colorc_666666));
            }
        });


        // Non-focusable full-screen popup under public_search_lin_tv_pop. Because it does not take
        // focus, the back key reaches onKeyDown, which closes it.
        paipinSaiXuan = new PopupWindow(paimaiItem, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        paipinSaiXuan.setFocusable(false);
        paipinSaiXuan.setBackgroundDrawable(new BitmapDrawable());
        paipinSaiXuan.showAsDropDown(public_search_lin_tv_pop);//在哪个控件下显示


        Button istrue = (Button) paimaiItem.findViewById(R.id.istrue);
        respcton = (Button) paimaiItem.findViewById(R.id.respcton);
        // Reset sets auctionType to 0, reloads the unfiltered product list with getNet(true),
        // closes the sheet, reloads the filter data and shows button2 as the selected type.
        respcton.setOnClickListener(new OnClickListener() {//重置按钮
            @Override
            public void onClick(View v) {
                auctionType = 0;
                getNet(true);
                paipinSaiXuan.dismiss();
                getCountryData();

                paimaihui_btn.setChecked(false);
                paimaihui_btn.setBackgroundResource(R.drawable.choose);
                paimaihui_btn.setTextColor(getResources().getColor(R.color.colorc_666666));

                button2.setChecked(true);
                button2.setBackgroundResource(R.drawable.yuzhan);
                button2.setTextColor(getResources().getColor(R.color.selectefeff4));

                tiantianpai_btn.setChecked(false);
                tiantianpai_btn.setBackgroundResource(R.drawable.choose);
                tiantianpai_btn.setTextColor(getResources().getColor(R.color.colorc_666666));
            }
        });
        // Lists of this sheet. getCountryData fills them when its reply arrives, so they must be
        // assigned before it is called at the end of this method.
        recycle_country = (RecyclerView) paimaiItem.findViewById(R.id.recycle_country);
        AutoRelativeLayout guojia_lin = (AutoRelativeLayout) paimaiItem.findViewById(R.id.guojia_lin);

        LinearLayout paipin_conuntry_lin = (LinearLayout) paimaiItem.findViewById(R.id.paipin_conuntry_lin);

        country_recycle_shaixuan = (RecyclerView) paimaiItem.findViewById(R.id.country_recycle_shaixuan);
        CustomLinearLayoutManager gridLayoutManager = new CustomLinearLayoutManager(this);
        gridLayoutManager.setScrollEnabled(false);
        country_recycle_shaixuan.setLayoutManager(gridLayoutManager);


        LinearLayout leixing = (LinearLayout) paimaiItem.findViewById(R.id.leixing);
        LinearLayout guojia = (LinearLayout) paimaiItem.findViewById(R.id.guojia);

        zedie_recycle = (RecyclerView) paimaiItem.findViewById(R.id.zedie_recycle);
        leimu_recycle = (RecyclerView) paimaiItem.findViewById(R.id.leimu_recycle);//类目
        // Three-column grid for the category list.
        leimu_recycle.setLayoutManager(new GridLayoutManager(this, 3));
        leimu_aotulin = (AutoLinearLayout) paimaiItem.findViewById(R.id.leimu_aotulin);

        AutoRelativeLayout leimu_aoture = (AutoRelativeLayout) paimaiItem.findViewById(R.id.leimu_aoture);
        AutoLinearLayout allLeimu = (AutoLinearLayout) paimaiItem.findViewById(R.id.allLeimu);//所有类目

        //筛选窗口内类目点击事件
        leimu_aoture.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                leixing.setVisibility(View.VISIBLE);
                guojia.setVisibility(View.GONE);
                leimu_aotulin.setVisibility(View.GONE);
            }
        });
        allLeimu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                leixing.setVisibility(View.GONE);
                guojia.setVisibility(View.GONE);
                leimu_aotulin.setVisibility(View.VISIBLE);
            }
        });
        guojia_lin.setOnClickListener(new OnClickListener() {//国家
            @Override
            public void onClick(View v) {
                leixing.setVisibility(View.VISIBLE);
                guojia.setVisibility(View.GONE);
                leimu_aotulin.setVisibility(View.GONE);
            }
        });
        paipin_conuntry_lin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                paipin_conuntry_lin.setOnClickListener(new OnClickListener() {//拍品国家
                    @Override
                    public void onClick(View v) {
                        leixing.setVisibility(View.GONE);
                        guojia.setVisibility(View.VISIBLE);
                        leimu_aotulin.setVisibility(View.GONE);

                    }
                });
            }
        });
        // Requests countries and categories to fill this sheet's lists.
        getCountryData();

        // Confirm closes the sheet and runs getShaiXuanNet with isRefrush true at the current
        // ShaiXuanIndex.
        istrue.setOnClickListener(new OnClickListener() {//筛选按钮点击事件
            @Override
            public void onClick(View v) {
                paipinSaiXuan.dismiss();
                getShaiXuanNet(true);
            }
        });

    }



    //筛选网络请求的md5加密
    private String getShaiXuanNetSign(String time) {
        // Signature for getShaiXuanNet. auctionType is recomputed from the checkboxes here too, so
        // the signature and the request carry the same value.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        // tiantianpai_btn wins when both boxes are checked. Both checked gives 2, only
        // paimaihui_btn gives 1, neither gives 0.
        if (tiantianpai_btn.isChecked() || paimaihui_btn.isChecked()) {
            if (tiantianpai_btn.isChecked()) {
                auctionType = 2;
            } else {
                auctionType = 1;
            }
        } else {
            auctionType = 0;
        }
        map.put("auctionType", auctionType + "");
        // The category comes from the static LeiMuAdapter.tilleidLeiMu set by the category grid,
        // not from the Intent's titleId.
        map.put("titleId", LeiMuAdapter.tilleidLeiMu + "");
        map.put("areaId", countryid + "");
        // This key is written with a trailing space here and in getShaiXuanNet, and it is signed
        // and sent in that exact form, so the two spellings must stay identical.
        map.put("searchType ", "1");
        map.put("ShaiXuanIndex", ShaiXuanIndex + "");
        //从集合中获取key
        ArrayList<String> list = new ArrayList<String>();
        // Uppercase letters sort before lowercase, so values join in this order: ShaiXuanIndex,
        // api_key, areaId, auctionType, endpoint, the spaced searchType key, security_key,
        // timestamp, titleId.
        list.addAll(map.keySet());
        // 把所有的key进行排序
        Collections.sort(list);
        String str = "";
        for (String key : list) {
            str += map.get(key);
        }
        return MD5.md5(str);
    }

    /**
     * 筛选列表数据
     */
    private void getShaiXuanNet(final boolean isRefrush) {
        // Reads checkbox fields bound by IsChoose, so it works only after that sheet has been
        // built. Its callers are the sheet's confirm button and the paging listener it installs.
        HashMap<String, String> map = new HashMap<>();
        // The logged-in branch adds sign, api_key, endpoint and timestamp to the same filter keys
        // the other branch sends.
        if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
            if (tiantianpai_btn.isChecked() || paimaihui_btn.isChecked()) {
                if (tiantianpai_btn.isChecked()) {
                    auctionType = 2;
                } else {
                    auctionType = 1;
                }
            } else {
                auctionType = 0;
            }
            map.put("auctionType", auctionType + "");
            map.put("titleId", LeiMuAdapter.tilleidLeiMu + "");
            map.put("areaId", countryid + "");
            map.put("searchType ", "1");
            map.put("ShaiXuanIndex", ShaiXuanIndex + "");

            // The same time string is used for signing and for the timestamp parameter.
            String time = System.currentTimeMillis() + "";
            map.put("sign", getShaiXuanNetSign(time));// 数据签名
            map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
            map.put("endpoint", SystemUtil.getSystemModel());
            map.put("timestamp", time);

        } else {
            if (tiantianpai_btn.isChecked() || paimaihui_btn.isChecked()) {
                if (tiantianpai_btn.isChecked()) {
                    auctionType = 2;
                } else {
                    auctionType = 1;
                }
            } else {
                auctionType = 0;
            }
            map.put("auctionType", auctionType + "");
            map.put("titleId", LeiMuAdapter.tilleidLeiMu + "");
            map.put("areaId", countryid + "");
            map.put("searchType ", "1");
            map.put("ShaiXuanIndex", ShaiXuanIndex + "");
        }
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                // Stored in a field so the paging listener below can check it.
                search_paiPinBean1 = gson.fromJson(data, Search_PaiPinBean.class);
                public_search_recycle.setLayoutManager(new GridLayoutManager(Search_Activity.this, 2));
                // On refresh the list is cleared before the null check. A reply that does not
                // parse therefore leaves an empty list, and null_lin is shown.
                if (ShaiXuanList != null) {
                    if (isRefrush) {
                        ShaiXuanList.clear();
                    }
                    if (search_paiPinBean1!=null){
                        ShaiXuanList.addAll(search_paiPinBean1.getData().getPageProduct().getSolrPros());
                    }
                    if (ShaiXuanList.size()<1){
                        null_lin.setVisibility(View.VISIBLE);
                        public_search_spring.setVisibility(View.GONE);
                    }else {
                        null_lin.setVisibility(View.GONE);
                        public_search_spring.setVisibility(View.VISIBLE);
                        // New adapter over the whole filtered list on every reply, with its click
                        // listener attached again below.
                        search_activity_adapter = new Search_Activity_Adapter(Search_Activity.this, ShaiXuanList);
                        public_search_recycle.setAdapter(search_activity_adapter);
                        search_activity_adapter.notifyDataSetChanged();
                        search_activity_adapter.setOnItemClickLitener(new Search_Activity_Adapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Nature 4 opens the daily-auction page with matchId "0"; every
                                // other value opens the auction product page with productId and
                                // position.
                                if (ShaiXuanList.get(position).getNature() == 4) {
                                    Intent intent = new Intent(Search_Activity.this, Home_Fragment_PatEveryDay_XiangQing.class);
                                    intent.putExtra("productId", ShaiXuanList.get(position).getId());
                                    intent.putExtra("matchId", "0");
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(Search_Activity.this, Home_Fragment_Auction_PaiPin_Xiangqing_Activity.class);
                                    intent.putExtra("productId", ShaiXuanList.get(position).getId());
                                    intent.putExtra("position", position);
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void onItemLongClick(View view, int position) {

                            }
                        });
                    }
                    // Installed whether or not the list is empty. From this point, refresh and
                    // load-more repeat this filter query instead of the previous one.
                    public_search_spring.setListener(new SpringView.OnFreshListener() {
                        @Override
                        public void onRefresh() {
                            if (search_paiPinBean1 != null && search_activity_adapter != null) {
                                // Refresh goes back to page 1. Load-more below advances
                                // ShaiXuanIndex, which both the request and the signature carry.
                                ShaiXuanIndex = 1;
                                getShaiXuanNet(true);
                                search_activity_adapter.notifyDataSetChanged();
                                public_search_spring.onFinishFreshAndLoad();
                            }
                        }

                        @Override
                        public void onLoadmore() {
                            if (search_paiPinBean1 != null && search_activity_adapter != null) {
                                ShaiXuanIndex++;
                                getShaiXuanNet(false);
                                search_activity_adapter.notifyDataSetChanged();
                                public_search_spring.onFinishFreshAndLoad();
                            }

                        }
                    });
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.search, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * 返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back is handled here; every other key goes to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Back first closes the filter sheet stored in paipinSaiXuan and consumes the event, so
        // the screen stays open.
        if (paipinSaiXuan != null && paipinSaiXuan.isShowing()) {
            paipinSaiXuan.dismiss();
            return true;
        } else {
            // With no sheet showing, the activity finishes, and the event still goes on to super.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取国家数据
     */

    private void getCountryData() {
        // Unsigned request for product filter data. Its areaId key carries a trailing space and is
        // sent as written, with the current countryid.
        HashMap<String, String> map = new HashMap<>();
        map.put("searchType", "1");
        map.put("areaId ", countryid + "");
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                countryList = gson.fromJson(data, Search_PaiPinBean.class);
                // Nothing is filled unless the reply parsed and has at least one country. When the
                // country list is empty, the category grids are left untouched as well.
                if (countryList != null && countryList.getData().getCountryList().size() > 0) {
                    CustomLinearLayoutManager gridLayoutManagerconuntry = new CustomLinearLayoutManager(Search_Activity.this);
                    gridLayoutManagerconuntry.setScrollEnabled(false);
                    recycle_country.setLayoutManager(gridLayoutManagerconuntry);
                    // recycle_country and zedie_recycle get separate CountryAdapter instances over
                    // the same list. A pick in one updates the shared isData flags but redraws
                    // only its own grid.
                    recycle_country.setAdapter(new CountryAdapter(Search_Activity.this, countryList.getData().getCountryList()));
                    zedie_recycle.setLayoutManager(new GridLayoutManager(Search_Activity.this, 3));
                    countryAdapter = new CountryAdapter(Search_Activity.this, countryList.getData().getCountryList());
                    zedie_recycle.setAdapter(countryAdapter);
                    CustomLinearLayoutManager gridLayoutManager = new CustomLinearLayoutManager(Search_Activity.this);
                    // leimu_recycle keeps the three-column grid set in IsChoose, and
                    // country_recycle_shaixuan gets the non-scrolling manager built here. Both
                    // show the classification list through LeiMuAdapter.
                    leimu_recycle.setAdapter(new LeiMuAdapter(Search_Activity.this, countryList.getData().getClassification()));
                    gridLayoutManager.setScrollEnabled(false);
                    country_recycle_shaixuan.setLayoutManager(gridLayoutManager);
                    country_recycle_shaixuan.setAdapter(new LeiMuAdapter(Search_Activity.this, countryList.getData().getClassification()));
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.search, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * 文字搜索的签名
     */
    private String TextSearchSign(String time) {
        // Signs the keyword search. Keys sort as api_key, endpoint, keywords, searchType,
        // security_key, textIndex, timestamp, and values join in that order; with keywords "vase"
        // and textIndex 1, "vase" is third and "1" sixth.
        HashMap<String, String> map = new HashMap<>();
        map.put("searchType", "1");
        // The text is read here and again in TextSearch within the same call, so the signature and
        // the request carry the same keywords.
        map.put("keywords", search_ed.getText().toString().trim());
        map.put("textIndex", textIndex + "");

        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        //取出map中的key
        List<String> keyList = new ArrayList<>();
        keyList.addAll(map.keySet());
        Collections.sort(keyList);
        String dataStr = "";
        for (String key : keyList) {
            dataStr += map.get(key);
        }
        return MD5.md5(dataStr);
    }

    /**
     * Keyword product search; the signed and unsigned variants differ only by sign, api_key,
     * endpoint and timestamp. It takes no refresh flag: the refresh listener below empties
     * textsearchList itself before calling it.
     */
    private void TextSearch() {
        HashMap<String, String> mapAo = new HashMap<>();
        if (SharedPreferencesUtils.getBoolean(this.getApplicationContext(), "login", false)) {
            String time = System.currentTimeMillis() + "";
            mapAo.put("sign", TextSearchSign(time));// 数据签名
            mapAo.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
            mapAo.put("endpoint", SystemUtil.getSystemModel());
            mapAo.put("timestamp", time);
            mapAo.put("searchType", "1");
            mapAo.put("keywords", search_ed.getText().toString().trim());
            mapAo.put("textIndex", textIndex + "");
        } else {
            mapAo.put("searchType", "1");
            mapAo.put("keywords", search_ed.getText().toString().trim());
            mapAo.put("textIndex", textIndex + "");
        }
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String s) {
                Gson gson = new Gson();
                hight_low1 = gson.fromJson(s, Search_PaiPinBean.class);
                public_search_recycle.setLayoutManager(new GridLayoutManager(Search_Activity.this, 2));
                // Pages are appended here; textsearchList is emptied only by the refresh listener
                // below. A reply whose product array is missing adds nothing.
                if (hight_low1 != null && hight_low1.getData().getPageProduct().getSolrPros() != null) {
                    textsearchList.addAll(hight_low1.getData().getPageProduct().getSolrPros());
                }
                // No null_lin toggling happens in this handler; the adapter is set over the list
                // whatever its size.
                search_activity_adapter = new Search_Activity_Adapter(Search_Activity.this, textsearchList);
                public_search_recycle.setAdapter(search_activity_adapter);
                search_activity_adapter.notifyDataSetChanged();
                public_search_spring.setListener(new SpringView.OnFreshListener() {
                    @Override
                    public void onRefresh() {
                        if (textsearchList != null && search_activity_adapter != null) {
                            textIndex = 1;
                            // 刷新时从第一页重新加载
                            textsearchList.clear();
                            // TextSearch never clears the list, so the clear just above is what
                            // makes a refresh replace the results instead of extending them.
                            TextSearch();
                            search_activity_adapter.notifyDataSetChanged();
                            public_search_spring.onFinishFreshAndLoad();
                        }
                    }

                    @Override
                    public void onLoadmore() {
                        if (textsearchList != null && search_activity_adapter != null) {
                            // Next page; its rows are appended to textsearchList when the reply
                            // arrives.
                            textIndex++;
                            TextSearch();
                            search_activity_adapter.notifyDataSetChanged();
                            public_search_spring.onFinishFreshAndLoad();
                        }
                    }
                });
                search_activity_adapter.setOnItemClickLitener(new Search_Activity_Adapter.OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Nature other than 4 opens the auction product page with productId and
                        // position; 4 opens the daily-auction page with matchId "0".
                        if (textsearchList.get(position).getNature() != 4) {
                            Intent intent = new Intent(Search_Activity.this, Home_Fragment_Auction_PaiPin_Xiangqing_Activity.class);
                            intent.putExtra("productId", textsearchList.get(position).getId());
                            intent.putExtra("position", position);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(Search_Activity.this, Home_Fragment_PatEveryDay_XiangQing.class);
                            intent.putExtra("productId", textsearchList.get(position).getId());
                            intent.putExtra("matchId", "0");
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });
            }
        }.getDate(false, false, Contants.mPath, Contants.search, 0, BaseDate.NOTIME, 100, mapAo);
    }

    /**
     * Builds the mode drop-down. Picking a mode relabels the bar and installs that mode's
     * listeners on the search button, filter button, sort bar and SpringView. It then loads a
     * first page and dismisses typepop.
     */
    private void GetType() {//下拉框的显示
        View view = View.inflate(Search_Activity.this, R.layout.public_search_pop_leixing, null);
        RecyclerView search_pop_leixing_recycle = (RecyclerView) view.findViewById(R.id.search_pop_leixing_recycle);
        //设置布局管理器
        search_pop_leixing_recycle.setLayoutManager(new LinearLayoutManager(Search_Activity.this));
        // contantsList must already be filled by getPaiPinData; its three positions are the three
        // modes handled below.
        final PublicLeiXing_RecycleAdapter adapter = new PublicLeiXing_RecycleAdapter(Search_Activity.this, contantsList);
        //设置适配器
        search_pop_leixing_recycle.setAdapter(adapter);
        // The sort label is reset to the product default as soon as the drop-down opens. The
        // session and auctioneer branches overwrite it with their own default.
        public_search_paixu_tv.setText("价格从低到高");

        //设置条目的点击事件
        adapter.setOnItemClickLitener(new PublicLeiXing_RecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, final int position) {
                if (position == 0) {// 拍品
                    // 拍品的刷新加载
                    public_search_spring.setListener(new SpringView.OnFreshListener() {
                        @Override
                        public void onRefresh() {
                            Log.i("public_search_spring", "我是拍品: ");
                            if (index > 2) {
                                index--;
                                getNet(false);
                                search_activity_adapter.notifyDataSetChanged();
                            }
                            public_search_spring.onFinishFreshAndLoad();
                        }

                        @Override
                        public void onLoadmore() {
                            Log.i("public_search_spring", "我是拍品: ");
                            index++;
                            getNet(true);
                            Log.i("", "onLoadmore: " + index);
                            search_activity_adapter.notifyDataSetChanged();
                            public_search_spring.onFinishFreshAndLoad();
                        }
                    });
                    // Hides the cunji bar, which the session and auctioneer branches show.
                    cunji.setVisibility(View.GONE);
                    public_search_paipin_tv.setText(contantsList.get(0));// 设置显示的内容
                    // Stores the label at this position of typePaiPinList under "search_type".
                    // typePaiPinList is null until a sort list has been built, and in that case
                    // nothing is stored.
                    if (typePaiPinList != null && typePaiPinList.get(position) != null) {
                        //获取typeList中的拍品
                        SharedPreferencesUtils.saveString(Search_Activity.this.getApplicationContext(), "search_type", typePaiPinList.get(position));
                    }
                    // Builds typePaiPinList for the sort popup installed below.
                    getPaiPintTYPE();

                    if (position == 0) {
                        //点击筛选
                        search_saixuan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IsChoose();
                            }
                        });
                    }
                    //点击放大镜 进行搜索
                    search_imgbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TextSearch();
                        }
                    });

                    //点击价格弹出下拉框 进行对价格 时间对排序
                    public_search_paixu_lin.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            View view = View.inflate(Search_Activity.this, R.layout.public_search_pop_leixing, null);
                            RecyclerView search_pop_leixing_recycle = (RecyclerView) view.findViewById(R.id.search_pop_leixing_recycle);
                            //设置布局管理器
                            search_pop_leixing_recycle.setLayoutManager(new LinearLayoutManager(Search_Activity.this));
                            // Product sort popup in product mode. A pick stores the label under
                            // "search_type" and runs one of the four sort queries with true.
                            final Public_search_paimaishang_recycleAadapter adapter = new Public_search_paimaishang_recycleAadapter(Search_Activity.this, typePaiPinList);
                            //设置适配器
                            search_pop_leixing_recycle.setAdapter(adapter);
                            final PopupWindow paiPinPop = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            paiPinPop.setFocusable(true);
                            paiPinPop.setBackgroundDrawable(new BitmapDrawable());
                            paiPinPop.showAsDropDown(public_search_paixu_lin);

                            //设置条目的点击事件
                            adapter.setOnItemClickLitener(new Public_search_paimaishang_recycleAadapter.OnItemClickLitener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    SharedPreferencesUtils.saveString(Search_Activity.this.getApplicationContext(), "search_type", typePaiPinList.get(position));
                                    Log.i("记录", "onItemClick: " + SharedPreferencesUtils.getString(Search_Activity.this.getApplicationContext(), "search_type", null));
                                    // Each branch puts the chosen label on the bar, runs its sort
                                    // query and closes the popup.
                                    if (position == 0) {
                                        public_search_paixu_tv.setText(typePaiPinList.get(0));
                                        getHightPrice(true);
                                        paiPinPop.dismiss();
                                    } else if (position == 1) {
                                        public_search_paixu_tv.setText(typePaiPinList.get(1));
                                        getLostPrice(true);
                                        paiPinPop.dismiss();
                                    } else if (position == 2) {
                                        public_search_paixu_tv.setText(typePaiPinList.get(2));
                                        FartoNear(true);
                                        paiPinPop.dismiss();
                                    } else if (position == 3) {
                                        NeartoFar(true);
                                        paiPinPop.dismiss();
                                        public_search_paixu_tv.setText(typePaiPinList.get(3));
                                    }
                                }

                                @Override
                                public void onItemLongClick(View view, int position) {

                                }
                            });
                        }
                    });
                    // After the drop-down closes, the list is reloaded with the unfiltered product
                    // query at page indexNet, clearing netList.
                    typepop.dismiss();
                    getNet(true);
                } else if (position == 1) {// 拍卖会
                    // Session mode: shows cunji, sets the session time-sort label and builds
                    // paimaihuilist for the sort popup.
                    cunji.setVisibility(View.VISIBLE);
                    public_search_paixu_tv.setText("开拍时间从远到近");
                    //拍卖会的数据
                    getPaiMaiHuiData();
                    public_search_paipin_tv.setText(contantsList.get(1));

                    // The label is compared with the literal 拍卖会. Renaming entry 1 in
                    // getPaiMaiHuiData's sibling getPaiPinData would skip installing this paging
                    // listener.
                    if (contantsList.get(1).equals("拍卖会")) {
                        public_search_spring.setListener(new SpringView.OnFreshListener() {
                            @Override
                            public void onRefresh() {
                                // Pages only once getPaiMaiHui has answered, because its reply
                                // sets both paimaihui and paimAihuiAdapter.
                                if (paimaihui != null && paimAihuiAdapter != null) {
                                    PaiMaiHuiIndex = 1;
                                    getPaiMaiHui(true);
                                    paimAihuiAdapter.notifyDataSetChanged();
                                    public_search_spring.onFinishFreshAndLoad();
                                }
                            }

                            @Override
                            public void onLoadmore() {
                                if (paimaihui != null && paimAihuiAdapter != null) {
                                    PaiMaiHuiIndex++;
                                    getPaiMaiHui(false);
                                    paimAihuiAdapter.notifyDataSetChanged();
                                    public_search_spring.onFinishFreshAndLoad();
                                }
                            }
                        });
                    }
                    // In session mode the search button runs PaiMaiHuiTextSearch with true, so
                    // each search starts from a cleared list at the current page number.
                    if (position == 1) {
                        //点击放大镜 进行搜索
                        search_imgbtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PaiMaiHuiTextSearch(true);
                            }
                        });
                    }

                    // In session mode the filter button opens PaiMaiHuiChoose.
                    if (position == 1) {
                        //拍卖会筛选
                        search_saixuan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PaiMaiHuiChoose();
                            }
                        });
                    }
                    /**
                     * 开拍时间 点击弹出下拉框
                     */
                    public_search_paixu_lin.setOnClickListener(new View.OnClickListener() {
                        // Held per listener so the item handler below can dismiss the popup this
                        // click opened.
                        private PopupWindow paimaihuiPop;

                        @Override
                        public void onClick(View v) {
                            View view = View.inflate(Search_Activity.this, R.layout.public_search_pop_leixing, null);
                            RecyclerView search_pop_leixing_recycle = (RecyclerView) view.findViewById(R.id.search_pop_leixing_recycle);
                            //设置布局管理器
                            search_pop_leixing_recycle.setLayoutManager(new LinearLayoutManager(Search_Activity.this));
                            // Session sort popup over paimaihuilist. After storing the picked
                            // label under "paimaihuilist", position 0 runs PaiMaiHui_FartoNear and
                            // any other position runs PaiMaiHui_NeartoFar.
                            final Public_search_paimaihui_recycleAadapter adapter = new Public_search_paimaihui_recycleAadapter(Search_Activity.this, paimaihuilist, public_search_paipin_tv);
                            //设置适配器
                            search_pop_leixing_recycle.setAdapter(adapter);
                            paimaihuiPop = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            paimaihuiPop.setFocusable(true);
                            paimaihuiPop.setBackgroundDrawable(new BitmapDrawable());
                            paimaihuiPop.showAsDropDown(public_search_paixu_lin);

                            //设置条目的点击事件
                            adapter.setOnItemClickLitener(new Public_search_paipin_recycleAadapter.OnItemClickLitener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    SharedPreferencesUtils.saveString(Search_Activity.this.getApplicationContext(), "paimaihuilist", paimaihuilist.get(position));
                                    Log.i("", "paimaihuilist: " + SharedPreferencesUtils.getString(Search_Activity.this.getApplicationContext(), "paimaihuilist", null));

                                    if (position == 0) {
                                        public_search_paixu_tv.setText(paimaihuilist.get(0));
                                        PaiMaiHui_FartoNear(true);
                                        paimaihuiPop.dismiss();
                                    } else {
                                        public_search_paixu_tv.setText(paimaihuilist.get(1));
                                        PaiMaiHui_NeartoFar(true);
                                        paimaihuiPop.dismiss();
                                    }
                                }

                                @Override
                                public void onItemLongClick(View view, int position) {

                                }
                            });
                        }
                    });
                    /**
                     * 加载拍卖会
                     */
                    getPaiMaiHui(true);
                    // Closed after the first page of all sessions has been requested by
                    // getPaiMaiHui(true) just above.
                    typepop.dismiss();
                } else if (position == 2) {//拍卖商
                    /**
                     * 拍卖商的刷新加载
                     */
                    public_search_spring.setListener(new SpringView.OnFreshListener() {
                        @Override
                        public void onRefresh() {
                            Log.i("public_search_spring", "我是拍品: ");
                            if (index > 2) {
                                index--;
                                getPaiMaiShang(true);
                                search_activity_adapter.notifyDataSetChanged();
                            }
                            public_search_spring.onFinishFreshAndLoad();
                        }

                        @Override
                        public void onLoadmore() {
                            Log.i("public_search_spring", "我是拍品: ");
                            index++;
                            getPaiMaiShang(false);
                            Log.i("", "onLoadmore: " + index);
                            paiMaiShangAdapter.notifyDataSetChanged();
                            public_search_spring.onFinishFreshAndLoad();
                        }
                    });

                    // Auctioneer mode: shows cunji and puts the first region label on the sort
                    // bar.
                    cunji.setVisibility(View.VISIBLE);
                    public_search_paixu_tv.setText("国内");
                    public_search_paipin_tv.setText(contantsList.get(2));

                    // In auctioneer mode the search button runs PaiMaiShangTextSearch with false,
                    // so its list is appended to rather than cleared.
                    if (position == 2) {
                        //点击放大镜 进行搜索
                        search_imgbtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PaiMaiShangTextSearch(false);
                            }
                        });
                    }
                    // In auctioneer mode the filter button opens PaiMaiShangChoose.
                    if (position == 2) {
                        //拍卖商筛选
                        search_saixuan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PaiMaiShangChoose();
                            }
                        });

                    }
                    //拍卖商的数据
                    getPaiMaiShangData();

                    /**
                     * 国内 国外的下拉框显示
                     */
                    public_search_paixu_lin.setOnClickListener(new View.OnClickListener() {
                        // Kept per listener so the item handler can close the popup. It is
                        // assigned below, after the handler is attached, and is in place by the
                        // time an item is tapped.
                        private PopupWindow paimaishangPop;

                        @Override
                        public void onClick(View v) {
                            View view = View.inflate(Search_Activity.this, R.layout.public_search_pop_leixing, null);
                            RecyclerView search_pop_leixing_recycle = (RecyclerView) view.findViewById(R.id.search_pop_leixing_recycle);
                            //设置布局管理器
                            search_pop_leixing_recycle.setLayoutManager(new LinearLayoutManager(Search_Activity.this));
                            // Region popup over paiMaiShanglist. Positions 0, 1 and 2 run
                            // PaiMaiShangGuoNEI, PaiMaiShangGuoWai and PaiMaiShangAll with true,
                            // and the picked label is then stored under "paimaishang".
                            final Public_search_paimaihui_recycleAadapter adapter = new Public_search_paimaihui_recycleAadapter(Search_Activity.this, paiMaiShanglist, public_search_paipin_tv);
                            //设置适配器
                            search_pop_leixing_recycle.setAdapter(adapter);
                            //设置条目的点击事件
                            adapter.setOnItemClickLitener(new Public_search_paipin_recycleAadapter.OnItemClickLitener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    if (position == 0) {//国内的
                                        public_search_paixu_tv.setText(paiMaiShanglist.get(0));
                                        PaiMaiShangGuoNEI(true);
                                        paimaishangPop.dismiss();
                                    } else if (position == 1) {//国外的
                                        public_search_paixu_tv.setText(paiMaiShanglist.get(1));
                                        PaiMaiShangGuoWai(true);
                                        paimaishangPop.dismiss();
                                    } else if (position == 2) {//显示所有
                                        PaiMaiShangAll(true);
                                        public_search_paixu_tv.setText(paiMaiShanglist.get(2));
                                        paimaishangPop.dismiss();
                                    }
                                    SharedPreferencesUtils.saveString(Search_Activity.this.getApplicationContext(), "paimaishang", paiMaiShanglist.get(position));
                                    Log.i("", "拍卖商: " + SharedPreferencesUtils.getString(Search_Activity.this.getApplicationContext(), "paimaishang", null));
                                }

                                @Override
                                public void onItemLongClick(View view, int position) {

                                }
                            });

                            paimaishangPop = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            paimaishangPop.setFocusable(true);
                            paimaishangPop.setBackgroundDrawable(new BitmapDrawable());
                            paimaishangPop.showAsDropDown(public_search_paixu_lin);
                        }
                    });


                    // First auctioneer page. Its reply sets search_paiMaiShangBean, which the
                    // region and keyword queries wait for.
                    getPaiMaiShang(true);
                    typepop.dismiss();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        //显示popupWindow
        typepop = new PopupWindow(view, 300, WindowManager.LayoutParams.WRAP_CONTENT);
        // Fixed width of 300 with wrap-content height. Focusable with a background, so outside
        // taps and back close it.
        typepop.setFocusable(true);
        typepop.setBackgroundDrawable(new BitmapDrawable());
        // Drops under the mode label bar.
        typepop.showAsDropDown(public_search_lin);
    }

    /**
     * Mode labels in the order GetType branches on: 0 products, 1 auction sessions, 2 auctioneers.
     * Each call replaces the list.
     */
    private void getPaiPinData() {
        contantsList = new ArrayList<>();
        contantsList.add("拍品");
        contantsList.add("拍卖会");
        contantsList.add("拍卖商");
    }

    /**
     * Product sort labels. Both product sort popups map positions to queries by index, so
     * reordering entries changes which query each label runs.
     */
    private void getPaiPintTYPE() {
        typePaiPinList = new ArrayList<>();
        typePaiPinList.add("价格从低到高");
        typePaiPinList.add("价格从高到低");
        typePaiPinList.add("按时间从远到近");
        typePaiPinList.add("按时间从近到远");
    }

    private String getHightPriceSign(String time) {
        // Signs the high-price query; keys sort as api_key, endpoint, price, security_key,
        // timestamp. price is present only when search_paiPinBean holds a product reply, and
        // getHightPrice adds it under the same condition, so signature and request agree.
        HashMap<String, String> map = new HashMap<>();
        if (search_paiPinBean != null) {
            // The value is whatever getData().setPrice(2) returns, turned into a string. This
            // query passes 2 and getLostPrice passes 1.
            map.put("price", search_paiPinBean.getData().setPrice(2) + "");
        }
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        List<String> Params = new ArrayList<String>();
        Params.addAll(map.keySet());
        Collections.sort(Params);
        String str = "";
        for (String key : Params) {
            str += map.get(key);
        }
        String sign = MD5.md5(str);
        return sign;
    }



    /**
     * 价格优先，价格由高到低
     */
    private void getHightPrice(final boolean isRefrush) {


        // High-price product query. Logged in, it sends price when known, a signature, api_key,
        // endpoint, timestamp and index; otherwise only price and index.
        HashMap<String, String> map = new HashMap<>();
        if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {

            if (search_paiPinBean != null) {
                map.put("price", "" + search_paiPinBean.getData().setPrice(2));
            }
            // The same time string is used for signing and for the timestamp parameter.
            String time = "" + System.currentTimeMillis();

            map.put("sign", getHightPriceSign(time));
            map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
            map.put("endpoint", SystemUtil.getSystemModel());
            map.put("timestamp", time);
            map.put("index", "" + HightPriceIndex);

        }
        else
        {
            if (search_paiPinBean != null) {
                map.put("price", "" + search_paiPinBean.getData().setPrice(2));
            }
          map.put("index",""+HightPriceIndex);


        }


        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(final String data) {


                Gson gson = new Gson();
                // Stored in a field; the paging listener below checks it.
                hight_low = gson.fromJson(data, Search_PaiPinBean.class);

                if (hight_low != null) {

                    public_search_recycle.setLayoutManager(new GridLayoutManager(Search_Activity.this, 2));
                    // true clears HightPriceList first and false appends. For example, page 3 of
                    // 10 items brings the list from 20 to 30.
                    if (isRefrush) {
                        HightPriceList.clear();
                    }
                    HightPriceList.addAll(hight_low.getData().getPageProduct().getSolrPros());
                        if (HightPriceList.size() < 1) {

                            null_lin.setVisibility(View.VISIBLE);
                            public_search_spring.setVisibility(View.GONE);

                        } else {

                            null_lin.setVisibility(View.GONE);
                            public_search_spring.setVisibility(View.VISIBLE);
                            // A new adapter over the whole list on each reply, so the click
                            // listener has to be attached again each time.
                            search_activity_adapter = new Search_Activity_Adapter(Search_Activity.this, HightPriceList);
                            public_search_recycle.setAdapter(search_activity_adapter);
                            search_activity_adapter.notifyDataSetChanged();


                            search_activity_adapter.setOnItemClickLitener(new Search_Activity_Adapter.OnItemClickLitener() {
                                @Override
                                public void onItemClick(View view, int position) {


                                    // Nature 4 opens the daily-auction page with matchId "0";
                                    // other values open the auction product page with position.
                                    if (HightPriceList.get(position).getNature() == 4) {
                                        Intent intent = new Intent(Search_Activity.this, Home_Fragment_PatEveryDay_XiangQing.class);
                                        intent.putExtra("productId", HightPriceList.get(position).getId());
                                        intent.putExtra("matchId", "0");
                                        startActivity(intent);

                                    } else {
                                        Intent intent1 = new Intent(Search_Activity.this, Home_Fragment_Auction_PaiPin_Xiangqing_Activity.class);
                                        intent1.putExtra("productId", HightPriceList.get(position).getId());
                                        intent1.putExtra("position", position);
                                        startActivity(intent1);

                                    }
                                }

                                @Override
                                public void onItemLongClick(View view, int position) {

                                }
                            });
                            // Installed only when the list has items. With an empty list, the
                            // listener of the previous query stays registered on the hidden
                            // SpringView.
                            public_search_spring.setListener(new SpringView.OnFreshListener() {
                                @Override
                                public void onRefresh() {

                                    if (hight_low != null && search_activity_adapter != null) {
                                        // Refresh restarts at page 1, and getHightPrice(true)
                                        // clears the list when the reply comes back.
                                        HightPriceIndex = 1;

                                        getHightPrice(true);
                                        search_activity_adapter.notifyDataSetChanged();
                                        public_search_spring.onFinishFreshAndLoad();
                                    }

                                }

                                @Override
                                public void onLoadmore() {

                                    if (hight_low != null && search_activity_adapter != null) {
                                        HightPriceIndex++;

                                        getHightPrice(false);
                                        search_activity_adapter.notifyDataSetChanged();

                                        public_search_spring.onFinishFreshAndLoad();
                                    }
                                }
                            });
                        }
                    }
                }

        }.getDate(false, false, Contants.mPath, Contants.search, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * 由低到高的Sign
     */
    private String getLostPriceSign(String time) {


        // Same keys and order as getHightPriceSign: api_key, endpoint, price, security_key,
        // timestamp. Here price comes from setPrice(1).
        HashMap<String, String> map = new HashMap<>();


        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        if (search_paiPinBean != null) {

            map.put("price", "" + search_paiPinBean.getData().setPrice(1));

        }
        List<String> keys = new ArrayList<>();
        keys.addAll(map.keySet());//按key排序后拼接对应的值
        Collections.sort(keys);
        String params = "";
        for (String key : keys) {

            params += map.get(key);
        }
        String sign = MD5.md5(params);
        return sign;
    }


    private void getLostPrice(final boolean isRefush) {


        // Low-price product query paged by LostPriceindex. It sends price from setPrice(1) when a
        // product reply is kept; the logged-in variant adds signature, api_key, endpoint and
        // timestamp.
        HashMap<String, String> map = new HashMap<>();


        if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {

            if (search_paiPinBean != null) {
                map.put("price", "" + search_paiPinBean.getData().setPrice(1));
            }


            String time = "" + System.currentTimeMillis();
            map.put("sign", getLostPriceSign(time));
            map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
            map.put("endpoint", SystemUtil.getSystemModel());
            map.put("timestamp", time);
            map.put("index", "" + LostPriceindex);
        }else {

            if (search_paiPinBean != null) {
                map.put("price", "" + search_paiPinBean.getData().setPrice(1));
            }
            map.put("index",""+LostPriceindex);

        }

        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(final String data) {


                Gson gson = new Gson();
                // Kept local. The paging listener below checks low_hightList and the adapter
                // instead of this reply.
                Search_PaiPinBean low_hight = gson.fromJson(data, Search_PaiPinBean.class);

                {

                    public_search_recycle.setLayoutManager(new GridLayoutManager(Search_Activity.this, 2));
                    // low_hightList is final and initialised at declaration, so this branch always
                    // runs.
                    if (low_hightList != null) {
                        if (isRefush) {
                            low_hightList.clear();
                        }
                        low_hightList.addAll(low_hight.getData().getPageProduct().getSolrPros());
                        if (low_hightList.size() < 1) {

                            null_lin.setVisibility(View.VISIBLE);
                            public_search_spring.setVisibility(View.GONE);

                        } else {

                            null_lin.setVisibility(View.GONE);
                            public_search_spring.setVisibility(View.VISIBLE);
                            search_activity_adapter = new Search_Activity_Adapter(Search_Activity.this, low_hightList);
                            public_search_recycle.setAdapter(search_activity_adapter);
                            search_activity_adapter.notifyDataSetChanged();


                            search_activity_adapter.setOnItemClickLitener(new Search_Activity_Adapter.OnItemClickLitener() {
                                @Override
                                public void onItemClick(View view, int position) {

                                    if (low_hightList.get(position).getNature() == 4) {
                                        Intent intent = new Intent(Search_Activity.this, Home_Fragment_PatEveryDay_XiangQing.class);
                                        intent.putExtra("productId", low_hightList.get(position).getId());
                                        intent.putExtra("matchId", "0");
                                        startActivity(intent);

                                    } else {
                                        Intent intent1 = new Intent(Search_Activity.this, Home_Fragment_Auction_PaiPin_Xiangqing_Activity.class);
                                        intent1.putExtra("productId", low_hightList.get(position).getId());
                                        intent1.putExtra("position", position);
                                        startActivity(intent1);

                                    }
                                }

                                @Override
                                public void onItemLongClick(View view, int position) {

                                }
                            });
                        }

                        // Installed whether or not the list is empty, so this query owns refresh
                        // and load-more from here on.
                        public_search_spring.setListener(new SpringView.OnFreshListener() {
                            @Override
                            public void onRefresh() {
                                if (low_hightList != null && search_activity_adapter != null) {
                                    LostPriceindex = 1;
                                    getLostPrice(true);
                                    search_activity_adapter.notifyDataSetChanged();
                                    public_search_spring.onFinishFreshAndLoad();
                                }

                            }

                            @Override
                            public void onLoadmore() {
                                if (low_hightList != null && search_activity_adapter != null) {
                                    LostPriceindex++;

                                    getLostPrice(false);
                                    search_activity_adapter.notifyDataSetChanged();
                                    public_search_spring.onFinishFreshAndLoad();
                                }
                            }
                        });
                    }
                }
            }


        }.getDate(

                false, false, Contants.mPath, Contants.search, 0, BaseDate.NOTIME, 100, map

        );

    }

    private String FartoNearSign(String time) {

        // Signs the far-to-near product query; keys sort as api_key, beginTimeSort, endpoint,
        // security_key, timestamp. beginTimeSort is present only when search_paiPinBean is set, as
        // in FartoNear.
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        if (search_paiPinBean != null) {
            // Argument 1 here and 2 in NeartoFar, matching the note inside NeartoFar that pairs 1
            // with far-to-near and 2 with near-to-far.
            map.put("beginTimeSort", "" + search_paiPinBean.getData().setBeginTimeSort(1));
        }
        List<String> keys = new ArrayList<>();
        keys.addAll(map.keySet());//按key排序后拼接对应的值
        Collections.sort(keys);
        String params = "";
        for (String key : keys) {
            params += map.get(key);
        }
        String sign = MD5.md5(params);
        return sign;
    }

    /**
     * 由远到近
     */

    private void FartoNear(final boolean isRefrush) {

        // Far-to-near product query paged by FartoNearIndex. The logged-in variant adds signature,
        // api_key, endpoint and timestamp.
        HashMap<String, String> map = new HashMap<>();
        if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {

            if (search_paiPinBean != null) {
                map.put("beginTimeSort", "" + search_paiPinBean.getData().setBeginTimeSort(1));
            }


            String time = "" + System.currentTimeMillis();
            map.put("sign", FartoNearSign(time));
            map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
            map.put("endpoint", SystemUtil.getSystemModel());
            map.put("timestamp", time);
            map.put("index", "" + FartoNearIndex);
        } else {

            if (search_paiPinBean != null) {
                map.put("beginTimeSort", "" + search_paiPinBean.getData().setBeginTimeSort(1));
            }
            map.put("index", "" + FartoNearIndex);

        }






        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(final String data) {


                Gson gson1 = new Gson();
                // Final so the paging listener below can check the reply it was built from.
                final Search_PaiPinBean fartonear = gson1.fromJson(data, Search_PaiPinBean.class);
                {

                    public_search_recycle.setLayoutManager(new GridLayoutManager(Search_Activity.this, 2));
                    if (FartoNearList != null) {
                        if (isRefrush) {
                            FartoNearList.clear();
                        }
                        // A missing product array adds nothing; if the list is then empty,
                        // null_lin is shown.
                        if (fartonear.getData().getPageProduct().getSolrPros()!=null){
                            FartoNearList.addAll(fartonear.getData().getPageProduct().getSolrPros());
                        }
                        if (FartoNearList.size() < 1) {

                            null_lin.setVisibility(View.VISIBLE);
                            public_search_spring.setVisibility(View.GONE);

                        } else {

                            null_lin.setVisibility(View.GONE);
                            public_search_spring.setVisibility(View.VISIBLE);
                            search_activity_adapter = new Search_Activity_Adapter(Search_Activity.this, FartoNearList);
                            public_search_recycle.setAdapter(search_activity_adapter);
                            search_activity_adapter.notifyDataSetChanged();


                            search_activity_adapter.setOnItemClickLitener(new Search_Activity_Adapter.OnItemClickLitener() {
                                @Override
                                public void onItemClick(View view, int position) {

                                    if (FartoNearList.get(position).getNature() == 4) {
                                        Intent intent = new Intent(Search_Activity.this, Home_Fragment_PatEveryDay_XiangQing.class);
                                        intent.putExtra("productId", FartoNearList.get(position).getId());
                                        intent.putExtra("matchId", "0");
                                        startActivity(intent);

                                    } else {
                                        Intent intent1 = new Intent(Search_Activity.this, Home_Fragment_Auction_PaiPin_Xiangqing_Activity.class);
                                        intent1.putExtra("productId", FartoNearList.get(position).getId());
                                        intent1.putExtra("position", position);
                                        startActivity(intent1);

                                    }
                                }

                                @Override
                                public void onItemLongClick(View view, int position) {

                                }
                            });
                        }

                        // Installed regardless of emptiness, replacing the previous query's
                        // paging.
                        public_search_spring.setListener(new SpringView.OnFreshListener() {
                            @Override
                            public void onRefresh() {
                                if (fartonear != null && search_activity_adapter != null) {
                                    // Refresh restarts at page 1, and FartoNear(true) clears
                                    // FartoNearList when the reply comes back.
                                    FartoNearIndex = 1;
                                    FartoNear(true);
                                    search_activity_adapter.notifyDataSetChanged();
                                    public_search_spring.onFinishFreshAndLoad();
                                }

                            }

                            @Override
                            public void onLoadmore() {
                                if (fartonear != null && search_activity_adapter != null) {
                                    FartoNearIndex++;

                                    FartoNear(false);
                                    search_activity_adapter.notifyDataSetChanged();
                                    public_search_spring.onFinishFreshAndLoad();
                                }
                            }
                        });
                    }
                }
            }


        }.getDate(

                false, false, Contants.mPath, Contants.search, 0, BaseDate.NOTIME, 100, map

        );

    }

    /**
     * 由近到远的Sign
     */
    private String NeartoFarSign(String time) {

        // Signs the near-to-far query with the field index among its keys; sorted order is
        // api_key, beginTimeSort, endpoint, index, security_key, timestamp.
        HashMap<String, String> map = new HashMap<>();
        map.put("index", "" + index);
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        if (search_paiPinBean != null) {
            map.put("beginTimeSort", "" + search_paiPinBean.getData().setBeginTimeSort(2));
        }
        List<String> keys = new ArrayList<>();
        keys.addAll(map.keySet());//按key排序后拼接对应的值
        Collections.sort(keys);
        String params = "";
        for (String key : keys) {
            params += map.get(key);
        }
        String sign = MD5.md5(params);
        return sign;
    }

    /**
     * 说明：由近到远的方法获取数据
     */
    private void NeartoFar(final boolean isRefrush) {
        // Near-to-far product query paged by NeartoFarIndex. The logged-in variant adds signature,
        // api_key, endpoint and timestamp.
        HashMap<String, String> map = new HashMap<>();
        boolean aBoolean = SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false);
        /**
         * 排序 1为从远到近 2为从近到远
         *
         */
        if (aBoolean) {
            if (search_paiPinBean != null) {
                map.put("beginTimeSort", "" + search_paiPinBean.getData().setBeginTimeSort(2));
            }
            String s1 = "" + System.currentTimeMillis();
            map.put("sign", NeartoFarSign(s1));
            map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
            map.put("endpoint", SystemUtil.getSystemModel());
            map.put("timestamp", s1);
            map.put("index", NeartoFarIndex + "");
        } else {
            if (search_paiPinBean != null) {
                map.put("beginTimeSort", "" + search_paiPinBean.getData().setBeginTimeSort(2));
            }

            map.put("index", NeartoFarIndex + "");
        }
        new BaseDate() {

            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                final Search_PaiPinBean fartonear = gson.fromJson(data, Search_PaiPinBean.class);
                // A null reply skips the list update but still reaches the paging listener below,
                // whose checks on fartonear then stop paging.
                if (fartonear != null) {
                    public_search_recycle.setLayoutManager(new GridLayoutManager(Search_Activity.this, 2));
                    if (isRefrush) {
                        // Refresh clears NeartoFarList; load-more appends the new page to it.
                        NeartoFarList.clear();
                    }
                    NeartoFarList.addAll(fartonear.getData().getPageProduct().getSolrPros());
                    if (NeartoFarList.size() < 1) {
                        null_lin.setVisibility(View.VISIBLE);
                        public_search_spring.setVisibility(View.GONE);

                    } else {
                        null_lin.setVisibility(View.GONE);
                        public_search_spring.setVisibility(View.VISIBLE);
                        search_activity_adapter = new Search_Activity_Adapter(Search_Activity.this, NeartoFarList);
                        public_search_recycle.setAdapter(search_activity_adapter);
                        search_activity_adapter.notifyDataSetChanged();
                        search_activity_adapter.setOnItemClickLitener(new Search_Activity_Adapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                if (NeartoFarList.get(position).getNature() == 4) {
                                    Intent intent = new Intent(Search_Activity.this, Home_Fragment_PatEveryDay_XiangQing.class);
                                    intent.putExtra("productId", NeartoFarList.get(position).getId());
                                    intent.putExtra("matchId", "0");
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(Search_Activity.this, Home_Fragment_Auction_PaiPin_Xiangqing_Activity.class);
                                    intent.putExtra("productId", NeartoFarList.get(position).getId());
                                    intent.putExtra("position", position);
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void onItemLongClick(View view, int position) {

                            }
                        });
                    }
                }
                // Installed outside the null check, so it replaces the previous query's listener
                // even when this reply did not parse.
                public_search_spring.setListener(new SpringView.OnFreshListener() {
                    @Override
                    public void onRefresh() {
                        if (fartonear != null && search_activity_adapter != null) {
                            NeartoFarIndex = 1;
                            NeartoFar(true);
                            search_activity_adapter.notifyDataSetChanged();
                            public_search_spring.onFinishFreshAndLoad();

                        }
                    }

                    @Override
                    public void onLoadmore() {
                        if (fartonear != null && search_activity_adapter != null) {
                            NeartoFarIndex++;
                            NeartoFar(false);
                            search_activity_adapter.notifyDataSetChanged();
                            public_search_spring.onFinishFreshAndLoad();

                        }
                    }
                });
            }
        }.getDate(false, false, Contants.mPath, Contants.search, index, BaseDate.NOTIME, 100, map);

    }

    /**
     * 说明：拍卖会的排序选项
     */
    private void getPaiMaiHuiData() {
        // Session sort labels. Position 0 runs PaiMaiHui_FartoNear and any other position runs
        // PaiMaiHui_NeartoFar. Each call replaces the list, and PaiMaiHuiChoose's reset calls it
        // again.
        paimaihuilist = new ArrayList<>();
        paimaihuilist.add("开拍时间从远到近");
        paimaihuilist.add("开拍时间从近到远");

    }


    /**
     * 说明：直接获取拍卖会数据
     */
    private void getPaiMaiHui(final boolean isRefrush) {
        // Unsigned session query: searchType 2 and page PaiMaiHuiIndex, with no sort, filter or
        // keywords.
        HashMap<String, String> map = new HashMap<>();
        map.put("searchType", "2");
        map.put("index", PaiMaiHuiIndex+"");
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                paimaihui = gson.fromJson(data, Search_PaiMaiHuiBean.class);
                if (paimaihui != null) {
                    // Shows the total carried in the reply rather than the number of rows loaded
                    // so far.
                    num_tOTALE.setText("搜索到  " + paimaihui.getData().getMatchTotal() + "  条结果");
                }

                // One-column grid for session rows.
                public_search_recycle.setLayoutManager(new GridLayoutManager(Search_Activity.this, 1));
                if(paimaihui!=null){
                    if (isRefrush){
                        PaiMaiHuiList.clear();
                    }
                    // true clears PaiMaiHuiList first; false appends the new page.
                    PaiMaiHuiList.addAll(paimaihui.getData().getPageMatch().getSolrMatches());
                    if (PaiMaiHuiList.size() < 1) {
                        null_lin.setVisibility(View.VISIBLE);
                        public_search_spring.setVisibility(View.GONE);
                    } else {
                        null_lin.setVisibility(View.GONE);
                        public_search_spring.setVisibility(View.VISIBLE);
                        paimAihuiAdapter = new PaimAihuiAdapter(Search_Activity.this, PaiMaiHuiList);
                        public_search_recycle.setAdapter(paimAihuiAdapter);
                        // Session adapters take the click interface declared on
                        // Classification_Recycle_Adapter.
                        paimAihuiAdapter.setOnItemClickLitener(new Classification_Recycle_Adapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Nature 4 opens the daily session page with the match id under
                                // "id"; other values open SignChangCi with it under "matchId".
                                if (PaiMaiHuiList.get(position).getNature()==4){
                                    Intent intent = new Intent(Search_Activity.this, Home_Fragment_Dailypat_XiangQing.class);
                                    intent.putExtra("id", PaiMaiHuiList.get(position).getMatchId());
                                    startActivity(intent);
                                }else {
                                    Intent intent = new Intent(Search_Activity.this, SignChangCi.class);
                                    intent.putExtra("matchId", PaiMaiHuiList.get(position).getMatchId());
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void onItemLongClick(View view, int position) {

                            }
                        });
                    }
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.search, 0, BaseDate.NOTIME, 100, map);
    }


    /**
     * 说明：根据输入的文本搜索拍卖会
     */
    private void PaiMaiHuiTextSearch(final boolean isRefrush) {
        // Unsigned session keyword search: searchType 2, trimmed keywords and page
        // PaiMaiHuiTextSearchIndex.
        HashMap<String, String> map = new HashMap<>();
        map.put("searchType", "2");
        map.put("keywords", search_ed.getText().toString().trim());
        map.put("index",PaiMaiHuiTextSearchIndex+"");
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                // Final local reply, so the paging listener checks the reply it came from. It
                // hides the field of the same name.
                final Search_PaiMaiHuiBean search_paiMaiHuiBean = gson.fromJson(data, Search_PaiMaiHuiBean.class);
                if (search_paiMaiHuiBean != null) {
                    if (isRefrush) {
                        PaiMaiHuiTextSearchList.clear();
                    }
                    PaiMaiHuiTextSearchList.addAll(search_paiMaiHuiBean.getData().getPageMatch().getSolrMatches());
                    // One-column grid, set only when the reply parsed.
                    public_search_recycle.setLayoutManager(new GridLayoutManager(Search_Activity.this, 1));

                    if (PaiMaiHuiTextSearchList.size() < 1) {
                        null_lin.setVisibility(View.VISIBLE);
                        public_search_spring.setVisibility(View.GONE);
                    } else {
                        null_lin.setVisibility(View.GONE);
                        public_search_spring.setVisibility(View.VISIBLE);

                        // Local adapter. The paging listener installed next refers to this
                        // instance rather than to the paimAihuiAdapter field.
                        final PaimAihuiAdapter paimAihuiAdapter = new PaimAihuiAdapter(Search_Activity.this, PaiMaiHuiTextSearchList);
                        public_search_recycle.setAdapter(paimAihuiAdapter);
                        public_search_spring.setListener(new SpringView.OnFreshListener() {
                            @Override
                            public void onRefresh() {
                                if (search_paiMaiHuiBean != null && paimAihuiAdapter != null) {
                                    PaiMaiHuiTextSearchIndex=1;
                                    PaiMaiHuiTextSearch(true);
                                    paimAihuiAdapter.notifyDataSetChanged();
                                    public_search_spring.onFinishFreshAndLoad();
                                }

                            }

                            @Override
                            public void onLoadmore() {
                                if (search_paiMaiHuiBean != null && paimAihuiAdapter != null) {
                                    PaiMaiHuiTextSearchIndex++;
                                    PaiMaiHuiTextSearch(false);
                                    paimAihuiAdapter.notifyDataSetChanged();
                                    public_search_spring.onFinishFreshAndLoad();
                                }

                            }
                        });

                        paimAihuiAdapter.setOnItemClickLitener(new Classification_Recycle_Adapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                if (PaiMaiHuiTextSearchList.get(position).getNature()==4){
                                    Intent intent=new Intent(Search_Activity.this,Home_Fragment_Dailypat_XiangQing.class);
                                    intent.putExtra("id",PaiMaiHuiTextSearchList.get(position).getMatchId());
                                    Log.i("", "onItemClick: "+PaiMaiHuiTextSearchList.get(position).getMatchId());
                                    startActivity(intent);
                                }else {
                                    Intent in = new Intent(Search_Activity.this, SignChangCi.class);
                                    in.putExtra("matchId", PaiMaiHuiTextSearchList.get(position).getMatchId());
                                    startActivity(in);
                                }
                                // Redraws the list after starting the detail screen.
                                paimAihuiAdapter.notifyDataSetChanged();

                            }

                            @Override
                            public void onItemLongClick(View view, int position) {

                            }
                        });
                    }

                }
            }
        }.getDate(false, false, Contants.mPath, Contants.search, 0, BaseDate.NOTIME, 100, map);

    }


    /**
     * 说明：拍卖会列表从远到近
     */
    private void PaiMaiHui_FartoNear(final boolean isRefrush) {
        // Far-to-near session query. beginTimeSort comes from
        // paimaihui.getData().setBeginTimeSort(1) once getPaiMaiHui has answered, otherwise no
        // sort key is sent, plus page PaiMaiHui_FartoNearIndex.
        HashMap<String, String> map = new HashMap<>();
        if (paimaihui != null) {
            map.put("beginTimeSort", paimaihui.getData().setBeginTimeSort(1) + "");
        }
        map.put("index", PaiMaiHui_FartoNearIndex + "");

        new BaseDate() {
            // Adapter held on this BaseDate instance, so each request has its own. The paging
            // listener reads the one from the reply that installed it.
            private PaimAihuiAdapter paimAihuiAdapter;

            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                 // Stored in a field shared across replies. The paging listener checks whatever it
                 // holds when the user pulls.
                 search_paiMaiHuiBean1 = gson.fromJson(data, Search_PaiMaiHuiBean.class);
                if (search_paiMaiHuiBean1 != null) {
                    public_search_recycle.setLayoutManager(new GridLayoutManager(Search_Activity.this, 1));
                    if (isRefrush) {
                        Search_PaiMaiHuiBeanList.clear();
                    }
                    Search_PaiMaiHuiBeanList.addAll(search_paiMaiHuiBean1.getData().getPageMatch().getSolrMatches());
                    if (Search_PaiMaiHuiBeanList.size() < 1) {
                        null_lin.setVisibility(View.VISIBLE);
                        public_search_spring.setVisibility(View.GONE);

                    } else {
                        null_lin.setVisibility(View.GONE);
                        public_search_spring.setVisibility(View.VISIBLE);
                        paimAihuiAdapter = new PaimAihuiAdapter(Search_Activity.this, Search_PaiMaiHuiBeanList);
                        public_search_recycle.setAdapter(paimAihuiAdapter);
                        paimAihuiAdapter.setOnItemClickLitener(new Classification_Recycle_Adapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                if (Search_PaiMaiHuiBeanList.get(position).getNature()==4){
                                    Intent intent = new Intent(Search_Activity.this, Home_Fragment_Dailypat_XiangQing.class);
                                    intent.putExtra("id", Search_PaiMaiHuiBeanList.get(position).getMatchId());
                                    startActivity(intent);
                                }else {
                                    Intent intent = new Intent(Search_Activity.this, SignChangCi.class);
                                    intent.putExtra("matchId", Search_PaiMaiHuiBeanList.get(position).getMatchId());
                                    startActivity(intent);
                                }

                            }

                            @Override
                            public void onItemLongClick(View view, int position) {

                            }
                        });
                    }
                    // The adapter is still null when the list came back empty, which is why the
                    // notify is guarded.
                    if (paimAihuiAdapter != null) {
                        paimAihuiAdapter.notifyDataSetChanged();
                    }
                    // Installed whether or not rows came back. Its checks on the adapter stop
                    // paging when the list was empty.
                    public_search_spring.setListener(new SpringView.OnFreshListener() {
                        @Override
                        public void onRefresh() {
                            if (search_paiMaiHuiBean1 != null && paimAihuiAdapter != null) {
                                PaiMaiHui_FartoNearIndex=1;
                               PaiMaiHui_FartoNear(true);
                                paimAihuiAdapter.notifyDataSetChanged();
                                public_search_spring.onFinishFreshAndLoad();
                            }

                        }

                        @Override
                        public void onLoadmore() {
                            if (search_paiMaiHuiBean1 != null && paimAihuiAdapter != null) {
                                PaiMaiHui_FartoNearIndex++;
                              PaiMaiHui_FartoNear(false);
                                paimAihuiAdapter.notifyDataSetChanged();
                                public_search_spring.onFinishFreshAndLoad();
                            }

                        }
                    });
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.search, 0, BaseDate.NOTIME, 100, map);

    }


    /*
    近期举行的paimaihui
     */
    private void PaiMaiHui_NeartoFar( boolean isRefrush) {

        // Near-to-far session query using setBeginTimeSort(2) and page PaiMaiHui_NeartoFarIndex.
        // It follows the same flow as PaiMaiHui_FartoNear.
        HashMap<String, String> map = new HashMap<>();
        if (paimaihui!=null) {
            map.put("beginTimeSort", paimaihui.getData().setBeginTimeSort(2) + "");
        }


        map.put("index", PaiMaiHui_NeartoFarIndex + "");

        new BaseDate() {
            // Adapter held per BaseDate instance, read by the paging listener this reply installs.
            private PaimAihuiAdapter paimAihuiAdapter;

            @Override
            public void setResultData(String data) {

                Gson gson = new Gson();
                // Writes the shared search_paiMaiHuiBean field, which also gates this query's
                // paging listener.
                search_paiMaiHuiBean = gson.fromJson(data, Search_PaiMaiHuiBean.class);

                if (search_paiMaiHuiBean != null) {

                    public_search_recycle.setLayoutManager(new GridLayoutManager(Search_Activity.this, 1));
                    if(isRefrush){
                        PaiMaiHui_NeartoFarList.clear();
                    }
                    PaiMaiHui_NeartoFarList.addAll(search_paiMaiHuiBean.getData().getPageMatch().getSolrMatches());
                    if(PaiMaiHui_NeartoFarList.size()<1){
                        null_lin.setVisibility(View.VISIBLE);
                        public_search_spring.setVisibility(View.GONE);

                    }else {


                        null_lin.setVisibility(View.GONE);
                        public_search_spring.setVisibility(View.VISIBLE);

                        paimAihuiAdapter = new PaimAihuiAdapter(Search_Activity.this, PaiMaiHui_NeartoFarList);
                        public_search_recycle.setAdapter(paimAihuiAdapter);
                        paimAihuiAdapter.notifyDataSetChanged();

                        paimAihuiAdapter.setOnItemClickLitener(new Classification_Recycle_Adapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                if (PaiMaiHui_NeartoFarList.get(position).getNature() == 4) {
                                    Intent intent = new Intent(Search_Activity.this, Home_Fragment_Dailypat_XiangQing.class);
                                    intent.putExtra("id", PaiMaiHui_NeartoFarList.get(position).getMatchId());
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(Search_Activity.this, SignChangCi.class);
                                    intent.putExtra("matchId", PaiMaiHui_NeartoFarList.get(position).getMatchId());
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void onItemLongClick(View view, int position) {

                            }
                        });
                    }//else结束
                    // Installed whenever the reply parsed, replacing the previous paging listener.
                    public_search_spring.setListener(new SpringView.OnFreshListener() {

                        @Override
                        public void onRefresh() {
                            if (search_paiMaiHuiBean != null && paimAihuiAdapter != null) {
                                PaiMaiHui_NeartoFarIndex=1;
                                PaiMaiHui_NeartoFar(true);
                                paimAihuiAdapter.notifyDataSetChanged();
                                public_search_spring.onFinishFreshAndLoad();
                            }
                        }

                        @Override
                        public void onLoadmore() {
                            if (search_paiMaiHuiBean != null && paimAihuiAdapter != null) {
                                PaiMaiHui_NeartoFarIndex++;
                                PaiMaiHui_NeartoFar(false);
                                paimAihuiAdapter.notifyDataSetChanged();
                                public_search_spring.onFinishFreshAndLoad();
                            }
                        }
                    });

                }
            }

            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }
        }.getDate(false, false, Contants.mPath, Contants.search, 0, BaseDate.NOTIME, 100, map);
    }


    /**
     * Builds the session filter sheet. Status checkboxes set matchType, type checkboxes set
     * auctionType and the country grid comes from getPaiMaiHuiCountryData. Reset restores
     * defaults, and confirm runs PaiMaiHuiShaiXuan.
     */
    private void PaiMaiHuiChoose() {
        View paimaiItem = View.inflate(this, R.layout.public_search_pop_shaixuan, null);
        Button istrues = (Button) paimaiItem.findViewById(R.id.istrues);
        paimaihuizhuangtai_btn1 = (CheckBox) paimaiItem.findViewById(R.id.paimaihuizhuangtai_btn1);
        paimaihuizhuangtai_btn2 = (CheckBox) paimaiItem.findViewById(R.id.paimaihuizhuangtai_btn2);
        paimaihuizhuangtai_btn3 = (CheckBox) paimaiItem.findViewById(R.id.paimaihuizhuangtai_btn3);

        CheckBox button2 = (CheckBox) paimaiItem.findViewById(R.id.button2);

        chongzhi = (Button) paimaiItem.findViewById(R.id.chongzhi);
        /*
        拍卖会状态
         */
        paimaihuizhuangtai_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                matchType = 1;
                paimaihuizhuangtai_btn1.setChecked(true);
                paimaihuizhuangtai_btn1.setBackgroundResource(R.drawable.yuzhan);
                paimaihuizhuangtai_btn1.setTextColor(getResources().getColor(R.color.colorc_f0eff5));

                paimaihuizhuangtai_btn2.setChecked(false);
                paimaihuizhuangtai_btn2.setBackgroundResource(R.drawable.choose);
                paimaihuizhuangtai_btn2.setTextColor(getResources().getColor(R.color.colorc_666666));

                paimaihuizhuangtai_btn3.setChecked(false);
                paimaihuizhuangtai_btn3.setBackgroundResource(R.drawable.choose);
                paimaihuizhuangtai_btn3.setTextColor(getResources().getColor(R.color.colorc_666666));

            }
        });
        paimaihuizhuangtai_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                matchType = 2;
                paimaihuizhuangtai_btn1.setChecked(false);
                paimaihuizhuangtai_btn1.setBackgroundResource(R.drawable.choose);
                paimaihuizhuangtai_btn1.setTextColor(getResources().getColor(R.color.colorc_666666));

                paimaihuizhuangtai_btn2.setChecked(true);
                paimaihuizhuangtai_btn2.setBackgroundResource(R.drawable.yuzhan);
                paimaihuizhuangtai_btn2.setTextColor(getResources().getColor(R.color.colorc_f0eff5));

                paimaihuizhuangtai_btn3.setChecked(false);
                paimaihuizhuangtai_btn3.setBackgroundResource(R.drawable.choose);
                paimaihuizhuangtai_btn3.setTextColor(getResources().getColor(R.color.colorc_666666));


            }
        });
        paimaihuizhuangtai_btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                matchType = 3;
                paimaihuizhuangtai_btn1.setChecked(false);
                paimaihuizhuangtai_btn1.setBackgroundResource(R.drawable.choose);
                paimaihuizhuangtai_btn1.setTextColor(getResources().getColor(R.color.colorc_666666));

                paimaihuizhuangtai_btn2.setChecked(false);
                paimaihuizhuangtai_btn2.setBackgroundResource(R.drawable.choose);
                paimaihuizhuangtai_btn2.setTextColor(getResources().getColor(R.color.colorc_666666));

                paimaihuizhuangtai_btn3.setChecked(true);
                paimaihuizhuangtai_btn3.setBackgroundResource(R.drawable.yuzhan);
                paimaihuizhuangtai_btn3.setTextColor(getResources().getColor(R.color.colorc_f0eff5));

            }
        });


        // Stored in paipinSaiXuan, replacing any product filter sheet kept there, so back closes
        // the sheet opened last.
        paipinSaiXuan = new PopupWindow(paimaiItem, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        paipinSaiXuan.setFocusable(false);
        paipinSaiXuan.setBackgroundDrawable(new BitmapDrawable());

        paipinSaiXuan.showAsDropDown(public_search_lin_tv_pop);

        // These views belong to the session sheet. recycle_country and zedie_recycle are
        // re-pointed away from the product sheet's lists.
        recycle_country = (RecyclerView) paimaiItem.findViewById(R.id.recycle_country);
        AutoRelativeLayout guojia_lin = (AutoRelativeLayout) paimaiItem.findViewById(R.id.guojia_lin);
        final LinearLayout paipin_conuntry_lin = (LinearLayout) paimaiItem.findViewById(R.id.paipin_conuntry_lin);
        final LinearLayout leixing = (LinearLayout) paimaiItem.findViewById(R.id.leixing);
        final LinearLayout guojia = (LinearLayout) paimaiItem.findViewById(R.id.guojia);
        zedie_recycle = (RecyclerView) paimaiItem.findViewById(R.id.zedie_recycle);
        // Found under the same ids as the product sheet's checkboxes, but inside this sheet and
        // kept in separate fields, so the product fields are not touched.
        button3 = (CheckBox) paimaiItem.findViewById(R.id.button2);
        paimaihui_btn2 = (CheckBox) paimaiItem.findViewById(R.id.paimaihui_btn);
        tiantianpai_btn2 = (CheckBox) paimaiItem.findViewById(R.id.tiantianpai_btn);


        guojia_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leixing.setVisibility(View.VISIBLE);
                guojia.setVisibility(View.GONE);

            }
        });
        //国家筛选
        paipin_conuntry_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paipin_conuntry_lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        leixing.setVisibility(View.GONE);
                        guojia.setVisibility(View.VISIBLE);


                    }
                });
            }
        });

        // Fills recycle_country with the session country grid.
        getPaiMaiHuiCountryData();

        //全部

        button3.setOnClickListener(new View.OnClickListener() {
            // Type group: button3 is 0, paimaihui_btn2 is 1 and tiantianpai_btn2 is 2. Each click
            // makes its own box the only checked one.
            @Override
            public void onClick(View v) {

                auctionType = 0;
                button3.setChecked(true);
                button3.setBackgroundResource(R.drawable.yuzhan);
                button3.setTextColor(getResources().getColor(R.color.colorc_f0eff5));

                paimaihui_btn2.setBackgroundResource(R.drawable.choose);
                paimaihui_btn2.setTextColor(getResources().getColor(R.color.colorc_666666));
                paimaihui_btn2.setChecked(false);


                tiantianpai_btn2.setBackgroundResource(R.drawable.choose);
                tiantianpai_btn2.setTextColor(getResources().getColor(R.color.colorc_666666));
                tiantianpai_btn2.setChecked(false);

            }
        });

        //拍卖会
        paimaihui_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                auctionType = 1;
                paimaihui_btn2.setChecked(true);
                paimaihui_btn2.setBackgroundResource(R.drawable.yuzhan);
                paimaihui_btn2.setTextColor(getResources().getColor(R.color.colorc_f0eff5));


                button3.setChecked(false);
                button3.setBackgroundResource(R.drawable.choose);
                button3.setTextColor(getResources().getColor(R.color.colorc_666666));

                tiantianpai_btn2.setChecked(false);
                tiantianpai_btn2.setBackgroundResource(R.drawable.choose);
                tiantianpai_btn2.setTextColor(getResources().getColor(R.color.colorc_666666));

            }
        });

        //天天拍
        tiantianpai_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                auctionType = 2;
                tiantianpai_btn2.setChecked(true);
                tiantianpai_btn2.setBackgroundResource(R.drawable.yuzhan);
                tiantianpai_btn2.setTextColor(getResources().getColor(R.color.colorc_f0eff5));

                button3.setChecked(false);
                button3.setBackgroundResource(R.drawable.choose);
                button3.setTextColor(getResources().getColor(R.color.colorc_666666));


                paimaihui_btn2.setChecked(false);
                paimaihui_btn2.setBackgroundResource(R.drawable.choose);
                paimaihui_btn2.setTextColor(getResources().getColor(R.color.colorc_666666));


            }
        });

        //重置的数据
        chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset checks button3, closes the sheet, clears all status boxes and restores the
                // type labels. matchType and auctionType are recomputed from the boxes at the next
                // PaiMaiHuiShaiXuan.
                button3.setChecked(true);
                paipinSaiXuan.dismiss();
                // Rebuilds paimaihuilist. The loop writes each entry to the same key, so with two
                // entries "paimaihuilist" ends up holding the last one, 开拍时间从近到远.
                getPaiMaiHuiData();
                for (int i = 0; i < paimaihuilist.size(); i++) {
                    SharedPreferencesUtils.saveString(getApplicationContext(), "paimaihuilist", paimaihuilist.get(i));
                    Log.i("", "paimaihuilist: " + SharedPreferencesUtils.getString(getApplicationContext(), "paimaihuilist", null));
                }

                button3.setBackgroundResource(R.drawable.yuzhan);
                button3.setTextColor(getResources().getColor(R.color.colorc_f0eff5));


                paimaihui_btn2.setChecked(false);
                paimaihui_btn2.setBackgroundResource(R.drawable.choose);
                paimaihui_btn2.setText("拍卖会");
                paimaihui_btn2.setTextColor(getResources().getColor(R.color.colorc_666666));

                tiantianpai_btn2.setBackgroundResource(R.drawable.choose);
                tiantianpai_btn2.setChecked(false);
                tiantianpai_btn2.setText("天天拍");
                tiantianpai_btn2.setTextColor(getResources().getColor(R.color.colorc_666666));

                paimaihuizhuangtai_btn1.setChecked(false);
                paimaihuizhuangtai_btn1.setBackgroundResource(R.drawable.choose);
                paimaihuizhuangtai_btn1.setTextColor(getResources().getColor(R.color.colorc_666666));


                paimaihuizhuangtai_btn2.setChecked(false);
                paimaihuizhuangtai_btn2.setBackgroundResource(R.drawable.choose);
                paimaihuizhuangtai_btn2.setTextColor(getResources().getColor(R.color.colorc_666666));

                paimaihuizhuangtai_btn3.setChecked(false);
                paimaihuizhuangtai_btn3.setBackgroundResource(R.drawable.choose);
                paimaihuizhuangtai_btn3.setTextColor(getResources().getColor(R.color.colorc_666666));

                // Reloads the session country grid.
                getPaiMaiHuiCountryData();

            }
        });//重置的数据结束

        // Confirm closes the sheet and runs PaiMaiHuiShaiXuan with a cleared list at the current
        // PaiMaiHuiShaiXuanIndex.
        istrues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paipinSaiXuan.dismiss();
                PaiMaiHuiShaiXuan(true);
            }
        });


    }
    private void PaiMaiHuiShaiXuan(final boolean isRefrush) {
        // Unsigned session filter query. It reads the session sheet's checkboxes, so
        // PaiMaiHuiChoose must have built them before it runs.
        HashMap<String, String> map = new HashMap<>();
        map.put("index",""+PaiMaiHuiShaiXuanIndex);
        // Precedence is tiantianpai_btn2, then paimaihui_btn2, else 0. For example, with only
        // paimaihui_btn2 checked, auctionType 1 is sent.
        if(tiantianpai_btn2.isChecked()){
           auctionType=2;
        }else if(paimaihui_btn2.isChecked()){
            auctionType=1;
        }else {
            auctionType=0;
        }
        map.put("auctionType",""+auctionType);
        map.put("searchType","2");
        // Country comes from the static PaiMaiHuiChoose.paimaihuiid set by the country grid; a
        // value of 0 or below sends "0".
        if(PaiMaiHuiChoose.paimaihuiid>0){
            map.put("areaId",""+PaiMaiHuiChoose.paimaihuiid);
        }else {
            map.put("areaId","0");
        }
        // Status precedence is btn1, btn2, btn3, else 0. After a reset all are unchecked and
        // matchType 0 is sent.
        if(paimaihuizhuangtai_btn1.isChecked()){
            matchType=1;
        }else if(paimaihuizhuangtai_btn2.isChecked()){
            matchType=2;
        }else if(paimaihuizhuangtai_btn3.isChecked()){
            matchType=3;
        }else {
            matchType=0;
        }
        map.put("matchType",""+matchType);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {


                Gson gson = new Gson();
                // Parsed into Searche_PaimAIhUIbEAN, a different bean from the other session
                // queries, and shown with PaiMaiHuiShaixuanAdapter.
                final Searche_PaimAIhUIbEAN search_paiMaiHuiBean = gson.fromJson(data, Searche_PaimAIhUIbEAN.class);
                public_search_recycle.setLayoutManager(new GridLayoutManager(Search_Activity.this,1));
                if(search_paiMaiHuiBean!=null){
                    if(isRefrush){
                        PaiMaiHuiShaiXuanList.clear();
                    }
                    PaiMaiHuiShaiXuanList.addAll(search_paiMaiHuiBean.getData().getPageMatch().getSolrMatches());
                    if(PaiMaiHuiShaiXuanList.size()<1){
                        null_lin.setVisibility(View.VISIBLE);
                        public_search_spring.setVisibility(View.GONE);
                    }else {
                        null_lin.setVisibility(View.GONE);
                        public_search_spring.setVisibility(View.VISIBLE);
                        final PaiMaiHuiShaixuanAdapter paimAihuiAdaptervvv = new PaiMaiHuiShaixuanAdapter(Search_Activity.this,PaiMaiHuiShaiXuanList);
                        public_search_recycle.setAdapter(paimAihuiAdaptervvv);
                        paimAihuiAdaptervvv.notifyDataSetChanged();
                        public_search_spring.setListener(new SpringView.OnFreshListener() {
                            @Override
                            public void onRefresh() {
                                if(search_paiMaiHuiBean!=null&&paimAihuiAdaptervvv!=null){
                                    PaiMaiHuiShaiXuanIndex=1;
                                    PaiMaiHuiShaiXuan(true);
                                    paimAihuiAdaptervvv.notifyDataSetChanged();
                                    public_search_spring.onFinishFreshAndLoad();
                                }
                            }

                            @Override
                            public void onLoadmore() {
                                if(search_paiMaiHuiBean!=null&&paimAihuiAdaptervvv!=null){
                                    PaiMaiHuiShaiXuanIndex++;
                                    PaiMaiHuiShaiXuan(false);
                                    paimAihuiAdaptervvv.notifyDataSetChanged();
                                    public_search_spring.onFinishFreshAndLoad();
                                }
                            }
                        });

                        // This adapter takes the click interface declared on xiangQing_Adapter.
                        paimAihuiAdaptervvv.setOnItemClickLitener(new xiangQing_Adapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                if(PaiMaiHuiShaiXuanList.get(position).getNature()==4){
                                    Intent intent = new Intent(Search_Activity.this,Home_Fragment_Dailypat_XiangQing.class);
                                    intent.putExtra("id",PaiMaiHuiShaiXuanList.get(position).getMatchId());
                                    startActivity(intent);
                                }else {
                                    Intent in = new Intent(Search_Activity.this,SignChangCi.class);
                                    in.putExtra("matchId",PaiMaiHuiShaiXuanList.get(position).getMatchId());
                                    startActivity(in);
                                }
                            }

                            @Override
                            public void onItemLongClick(View view, int position) {

                            }
                        });
                    }
                    // Refills the session sheet's zedie_recycle from paimaihui's country list, so
                    // getPaiMaiHui must have answered before this reply comes in.
                    zedie_recycle.setLayoutManager(new GridLayoutManager(Search_Activity.this,3));
                    zedie_recycle.setAdapter(new PaiMaiHuiChoose(Search_Activity.this,paimaihui.getData().getCountryList()));
                }
            }
        }.getDate(false,false, Contants.mPath, Contants.search,1,BaseDate.NOTIME,100,map);
    }
    private void getPaiMaiShangData() {
        // Region labels. Positions 0, 1 and 2 correspond to countrySearch 1, 2 and 0 in the region
        // queries.
        paiMaiShanglist = new ArrayList<String>();
        paiMaiShanglist.add("国内");
        paiMaiShanglist.add("国外");
        paiMaiShanglist.add("全部");
    }

    private void getPaiMaiShang(final boolean isRefrush) {
        // First auctioneer query: countrySearch 1, searchType 3, page getPaiMaiShangIndex. Its
        // reply fills search_paiMaiShangBean, the gate of PaiMaiShangGuoNEI, PaiMaiShangGuoWai,
        // PaiMaiShangAll and PaiMaiShangTextSearch.
        HashMap<String, String> map = new HashMap<>();
        map.put("countrySearch","1");
        map.put("searchType","3");
        map.put("index",""+getPaiMaiShangIndex);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {

                Gson gson = new Gson();
                search_paiMaiShangBean = gson.fromJson(data, Search_PaiMaiShangBean.class);
                // Auctioneers use a plain vertical list.
                public_search_recycle.setLayoutManager(new LinearLayoutManager(Search_Activity.this));
                if(search_paiMaiShangBean!=null){
                    // Shows the total auctioneer count carried in the reply.
                    num_tOTALE.setText("搜索到  "+search_paiMaiShangBean.getData().getTotalAuction()+"  条结果");
                    if(isRefrush){
                        getPaiMaiShanglIST.clear();
                    }
                    getPaiMaiShanglIST.addAll(search_paiMaiShangBean.getData().getPageAuction().getSolrAuctions());

                    if(getPaiMaiShanglIST.size()<1){
                        null_lin.setVisibility(View.VISIBLE);
                        public_search_spring.setVisibility(View.GONE);
                    }else {
                        null_lin.setVisibility(View.GONE);
                        public_search_spring.setVisibility(View.VISIBLE);
                        paiMaiShangAdapter = new PaiMaiShangAdapter(Search_Activity.this,getPaiMaiShanglIST);
                        public_search_recycle.setAdapter(paiMaiShangAdapter);
                        // Installed only when rows came back, taking paging over from GetType's
                        // auctioneer listener.
                        public_search_spring.setListener(new SpringView.OnFreshListener() {
                            @Override
                            public void onRefresh() {
                                if(search_paiMaiShangBean!=null&&paiMaiShangAdapter!=null){
                                    getPaiMaiShangIndex=1;
                                    getPaiMaiShang(true);
                                    paiMaiShangAdapter.notifyDataSetChanged();
                                    public_search_spring.onFinishFreshAndLoad();
                                }
                            }

                            @Override
                            public void onLoadmore() {
                                if(search_paiMaiShangBean!=null&&paiMaiShangAdapter!=null){
                                    getPaiMaiShangIndex++;
                                    getPaiMaiShang(false);
                                    paiMaiShangAdapter.notifyDataSetChanged();
                                    public_search_spring.onFinishFreshAndLoad();
                                }
                            }
                        });

                        // Auctioneer adapters take the click interface of
                        // Home_Fragment_PaiPin_GongSi_RecycleAdapter, whose onItemClick gets only
                        // the position. A tap opens the auction details screen with the auctioneer
                        // id and position.
                        paiMaiShangAdapter.setOnItemClickLitener(new Home_Fragment_PaiPin_GongSi_RecycleAdapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(int position) {
                                Intent intent = new Intent(Search_Activity.this,HomeFragmrnt_Auction_Details_Activity.class);
                                intent.putExtra("id",getPaiMaiShanglIST.get(position).getId());
                                intent.putExtra("position",position);
                                startActivity(intent);
                            }

                            @Override
                            public void onItemLongClick(View view, int position) {

                            }
                        });
                  }
                }
            }
        }.getDate(false,false, Contants.mPath, Contants.search,0,BaseDate.NOTIME,100,map);
    }

    private void PaiMaiShangGuoNEI(final boolean isRefrush) {
        // Domestic auctioneers. It sends the same countrySearch 1 and searchType 3 as
        // getPaiMaiShang, but pages by PaiMaiShangGuoNEIIndex into its own list.
        HashMap<String, String> map = new HashMap<>();
        map.put("countrySearch","1");
        map.put("searchType","3");
        map.put("index",""+PaiMaiShangGuoNEIIndex);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {

                Gson gson = new Gson();
                Search_PaiMaiShangBean guoneiPaiMaishANG = gson.fromJson(data, Search_PaiMaiShangBean.class);
              // The reply is used only after getPaiMaiShang has answered and when this reply
              // parsed; otherwise it is dropped.
              if(search_paiMaiShangBean!=null&&guoneiPaiMaishANG!=null){

                  public_search_recycle.setLayoutManager(new LinearLayoutManager(Search_Activity.this));
                  if(isRefrush){
                      PaiMaiShangGuoNEIList.clear();
                  }
                  PaiMaiShangGuoNEIList.addAll(guoneiPaiMaishANG.getData().getPageAuction().getSolrAuctions());

                  if(PaiMaiShangGuoNEIList.size()<1){
                      null_lin.setVisibility(View.VISIBLE);
                      public_search_spring.setVisibility(View.GONE);
                  }else {
                      null_lin.setVisibility(View.GONE);
                      public_search_spring.setVisibility(View.VISIBLE);
                      // Writes the shared paiMaiShangAdapter field, which the paging listener
                      // below checks.
                      paiMaiShangAdapter = new PaiMaiShangAdapter(Search_Activity.this,PaiMaiShangGuoNEIList);
                      public_search_recycle.setAdapter(paiMaiShangAdapter);
                      paiMaiShangAdapter.setOnItemClickLitener(new Home_Fragment_PaiPin_GongSi_RecycleAdapter.OnItemClickLitener() {
                          @Override
                          public void onItemClick(int position) {
                              Intent intent = new Intent(Search_Activity.this,HomeFragmrnt_Auction_Details_Activity.class);
                              intent.putExtra("id",PaiMaiShangGuoNEIList.get(position).getId());
                              intent.putExtra("position",position);
                              startActivity(intent);
                          }

                          @Override
                          public void onItemLongClick(View view, int position) {

                          }
                      });
                  }
                  //下拉刷新
                  public_search_spring.setListener(new SpringView.OnFreshListener() {
                      @Override
                      public void onRefresh() {
                          if(search_paiMaiShangBean!=null&&paiMaiShangAdapter!=null){
                              PaiMaiShangGuoNEIIndex=1;
                              PaiMaiShangGuoNEI(true);
                              paiMaiShangAdapter.notifyDataSetChanged();
                              public_search_spring.onFinishFreshAndLoad();
                          }
                      }

                      @Override
                      public void onLoadmore() {
                          if(search_paiMaiShangBean!=null&&paiMaiShangAdapter!=null){
                              PaiMaiShangGuoNEIIndex++;
                              PaiMaiShangGuoNEI(false);
                              paiMaiShangAdapter.notifyDataSetChanged();
                              public_search_spring.onFinishFreshAndLoad();
                          }
                      }
                  });
              }
            }
        }.getDate(false,false, Contants.mPath, Contants.search,0,BaseDate.NOTIME,100,map);
    }

    private void PaiMaiShangGuoWai(final boolean isRefrush) {
        // Foreign auctioneers: countrySearch 2, paged by PaiMaiShangGuoWaiIndex.
        HashMap<String, String> map = new HashMap<>();
        map.put("countrySearch","2");
        map.put("searchType","3");
        map.put("index",""+PaiMaiShangGuoWaiIndex);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {

                Gson gson = new Gson();
                Search_PaiMaiShangBean guoneiPaiMaishANG = gson.fromJson(data, Search_PaiMaiShangBean.class);
                // Gated on getPaiMaiShang having answered and on this reply having parsed.
                if(search_paiMaiShangBean!=null&&guoneiPaiMaishANG!=null){
                if(isRefrush){
                    PaiMaiShangGuoWaiList.clear();
                }
                    PaiMaiShangGuoWaiList.addAll(guoneiPaiMaishANG.getData().getPageAuction().getSolrAuctions());
                    if( PaiMaiShangGuoWaiList.size()<1){
                        null_lin.setVisibility(View.VISIBLE);
                        public_search_spring.setVisibility(View.GONE);
                    }else {
                        null_lin.setVisibility(View.GONE);
                        public_search_spring.setVisibility(View.VISIBLE);
                        // The layout manager is set only when there are rows to show.
                        public_search_recycle.setLayoutManager(new LinearLayoutManager(Search_Activity.this));
                     final   PaiMaiShangAdapter paiMaiShangAdapter = new PaiMaiShangAdapter(Search_Activity.this,PaiMaiShangGuoWaiList);
                        public_search_recycle.setAdapter(paiMaiShangAdapter);
                        paiMaiShangAdapter.setOnItemClickLitener(new Home_Fragment_PaiPin_GongSi_RecycleAdapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(int position) {
                                Intent intent = new Intent(Search_Activity.this,HomeFragmrnt_Auction_Details_Activity.class);
                                intent.putExtra("id",PaiMaiShangGuoWaiList.get(position).getId());
                                intent.putExtra("position",position);
                                startActivity(intent);
                            }

                            @Override
                            public void onItemLongClick(View view, int position) {

                            }
                        });
                }
                    public_search_spring.setListener(new SpringView.OnFreshListener() {
                        @Override
                        public void onRefresh() {
                            if(search_paiMaiShangBean!=null&&paiMaiShangAdapter!=null){
                                PaiMaiShangGuoWaiIndex=1;
                                PaiMaiShangGuoWai(true);
                                paiMaiShangAdapter.notifyDataSetChanged();
                                public_search_spring.onFinishFreshAndLoad();
                            }
                        }

                        @Override
                        public void onLoadmore() {
                            if(search_paiMaiShangBean!=null&&paiMaiShangAdapter!=null){
                                PaiMaiShangGuoWaiIndex++;
                                PaiMaiShangGuoWai(false);
                                paiMaiShangAdapter.notifyDataSetChanged();
                                public_search_spring.onFinishFreshAndLoad();
                            }
                        }
                    });
            }
            }
        }.getDate(false,false, Contants.mPath, Contants.search,0,BaseDate.NOTIME,100,map);
    }
    private void PaiMaiShangAll(final boolean isRefrush) {
        //所有的集合数据的网络请求
        HashMap<String, String> map = new HashMap<>();
        // All auctioneers: countrySearch 0, paged by PaiMaiShangAllIndex.
        map.put("countrySearch","0");
        map.put("searchType","3");
        map.put("index",""+PaiMaiShangAllIndex);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                final Search_PaiMaiShangBean guoneiPaiMaishANG = gson.fromJson(data, Search_PaiMaiShangBean.class);
                // Gated on search_paiMaiShangBean from getPaiMaiShang, not on this reply.
                if (search_paiMaiShangBean != null) {
                    public_search_recycle.setLayoutManager(new LinearLayoutManager(Search_Activity.this));
                    if (isRefrush){
                        PaiMaiShangAllList.clear();
                    }
                    PaiMaiShangAllList.addAll(guoneiPaiMaishANG.getData().getPageAuction().getSolrAuctions());
                    if (PaiMaiShangAllList.size()<1){
                        null_lin.setVisibility(View.VISIBLE);
                        public_search_spring.setVisibility(View.GONE);
                    }else {
                        null_lin.setVisibility(View.GONE);
                        public_search_spring.setVisibility(View.VISIBLE);
                        // Local adapter for this list. The paging listener below checks and
                        // notifies the paiMaiShangAdapter field.
                        PaiMaiShangAdapter paiMaiShangAdapters = new PaiMaiShangAdapter(Search_Activity.this, PaiMaiShangAllList);
                        public_search_recycle.setAdapter(paiMaiShangAdapters);
                        public_search_spring.setListener(new SpringView.OnFreshListener() {
                            @Override
                            public void onRefresh() {
                                if (search_paiMaiShangBean != null&&paiMaiShangAdapter!=null){
                                    PaiMaiShangAllIndex=1;//每次刷新回到第一页
                                    PaiMaiShangAll(true);
                                    paiMaiShangAdapter.notifyDataSetChanged();
                                    public_search_spring.onFinishFreshAndLoad();
                                }
                            }

                            @Override
                            public void onLoadmore() {
                                if (search_paiMaiShangBean != null&&paiMaiShangAdapter!=null){
                                    PaiMaiShangAllIndex++;
                                    PaiMaiShangAll(false);
                                    paiMaiShangAdapter.notifyDataSetChanged();
                                    public_search_spring.onFinishFreshAndLoad();
                                }
                            }
                        });
                        paiMaiShangAdapters.setOnItemClickLitener(new Home_Fragment_PaiPin_GongSi_RecycleAdapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(int position) {
                                Intent intent = new Intent(Search_Activity.this, HomeFragmrnt_Auction_Details_Activity.class);
                                intent.putExtra("id", PaiMaiShangAllList.get(position).getId());
                                intent.putExtra("position", position);
                                startActivity(intent);
                            }

                            @Override
                            public void onItemLongClick(View view, int position) {

                            }
                        });
                    }

                }

            }
        }.getDate(false,false, Contants.mPath, Contants.search, 0, BaseDate.NOTIME, 100,map);
    }
    private void PaiMaiShangChoose() {
        //第一次点击筛选弹出的新的页面
        View paimaiItem = View.inflate(Search_Activity.this, R.layout.paimaishangsearch, null);
        // quding and istrue below are looked up by the same id, so they are one button. A view
        // holds a single click listener, so the listener set on istrue later replaces this empty
        // one.
        Button quding = (Button) paimaiItem.findViewById(R.id.istrue);
        quding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确定按钮

            }
        });
        Button chongzhi = (Button) paimaiItem.findViewById(R.id.chongzhi);
        // Reset reruns getPaiMaiShangNet with a cleared list and closes the sheet. areaId is still
        // whatever PaiMaiShangSearchAdapter.paimaishangId holds.
        chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //表示点击重置
                getPaiMaiShangNet(true);
                paipmaishangsSaiXuan.dismiss();
            }
        });

        // Kept in its own field, separate from paipinSaiXuan.
        paipmaishangsSaiXuan = new PopupWindow(paimaiItem, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        paipmaishangsSaiXuan.setFocusable(false);
        paipmaishangsSaiXuan.setBackgroundDrawable(new BitmapDrawable());
        paipmaishangsSaiXuan.showAsDropDown(public_search_lin_tv_pop);
        // Assigned before getPaiMaiShangNet runs, since its reply fills this grid.
        paimaishangrecycle = (RecyclerView) paimaiItem.findViewById(R.id.paimaishangrecycle);
        Button istrue = (Button) paimaiItem.findViewById(R.id.istrue);
        // Loads the country grid and the list as soon as the sheet opens.
        getPaiMaiShangNet(true);
        istrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paipmaishangsSaiXuan.dismiss();
                // Confirm closes the sheet and reruns the query with true, so the list is cleared
                // and refilled from page getPaiMaiShangNetIndex.
                getPaiMaiShangNet(true);//true,第一次进入模块默认显示第一页的内容,false表示的是加载的这一页的内容
            }
        });

    }
    private void getPaiMaiShangNet(final boolean isRefush) {
        // Auctioneer filter query: areaId from the static PaiMaiShangSearchAdapter.paimaishangId
        // (sent as "0" when not positive), searchType 3 and page getPaiMaiShangNetIndex.
        HashMap<String, String> map = new HashMap<>();
        if (PaiMaiShangSearchAdapter.paimaishangId > 0) {
            map.put("areaId", PaiMaiShangSearchAdapter.paimaishangId+"");
        } else {
            map.put("areaId", "0");
        }
        map.put("searchType","3");
        map.put("index",getPaiMaiShangNetIndex+"");
        new BaseDate() {
            // Reply and adapter live on this BaseDate instance, and the paging listener built in
            // the reply checks these.
            private Search_PaiMaiShangBean search_paiMaiShangBean2;
            private PaiMaiShangAdapter paiMaiShangAdapters;
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                search_paiMaiShangBean2 = gson.fromJson(data, Search_PaiMaiShangBean.class);
                // Each reply rebuilds the sheet's three-column country grid from the reply's
                // country list. The activity is passed both as context and as a second argument.
                paimaishangrecycle.setLayoutManager(new GridLayoutManager(Search_Activity.this, 3));
                PaiMaiShangSearchAdapter paiMaiShangSearchAdapter = new PaiMaiShangSearchAdapter(Search_Activity.this, Search_Activity.this, search_paiMaiShangBean2.getData().getCountryList());
                paimaishangrecycle.setAdapter(paiMaiShangSearchAdapter);
                if (search_paiMaiShangBean2.getData().getPageAuction().getSolrAuctions().size()<1){
                    null_lin.setVisibility(View.VISIBLE);
                    public_search_spring.setVisibility(View.GONE);
                }else {
                    null_lin.setVisibility(View.GONE);
                    public_search_spring.setVisibility(View.VISIBLE);
                    // Vertical list for the filtered auctioneers, set only when the page has rows.
                    public_search_recycle.setLayoutManager(new LinearLayoutManager(Search_Activity.this));

                    if (search_paiMaiShangBean2 != null) {
                        // true clears getPaiMaiShangNetList first; false appends the new page.
                        if (isRefush){
                            getPaiMaiShangNetList.clear();
                        }
                        getPaiMaiShangNetList.addAll(search_paiMaiShangBean2.getData().getPageAuction().getSolrAuctions());
                         paiMaiShangAdapters = new PaiMaiShangAdapter(Search_Activity.this, getPaiMaiShangNetList);
                        public_search_recycle.setAdapter(paiMaiShangAdapters);
                        paiMaiShangAdapters.setOnItemClickLitener(new Home_Fragment_PaiPin_GongSi_RecycleAdapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(int position) {
                                Intent intent = new Intent(Search_Activity.this, HomeFragmrnt_Auction_Details_Activity.class);
                                intent.putExtra("id", getPaiMaiShangNetList.get(position).getId());
                                intent.putExtra("position", position);
                                startActivity(intent);
                            }

                            @Override
                            public void onItemLongClick(View view, int position) {

                            }
                        });

                        public_search_spring.setListener(new SpringView.OnFreshListener() {
                            @Override
                            public void onRefresh() {
                                if (search_paiMaiShangBean2 != null&&paiMaiShangAdapters!=null){
                                    getPaiMaiShangNetIndex=1;
                                    getPaiMaiShangNet(true);
                                    paiMaiShangAdapters.notifyDataSetChanged();
                                    public_search_spring.onFinishFreshAndLoad();
                                }
                            }

                            @Override
                            public void onLoadmore() {
                                if (search_paiMaiShangBean2 != null&&paiMaiShangAdapters!=null){
                                    getPaiMaiShangNetIndex++;
                                    getPaiMaiShangNet(false);
                                    paiMaiShangAdapters.notifyDataSetChanged();
                                    public_search_spring.onFinishFreshAndLoad();
                                }
                            }
                        });
                    }
                }

            }
        }.getDate(false,false, Contants.mPath, Contants.search, 0, BaseDate.NOTIME, 100, map);

    }

    /**
     * Single-choice country grid over CountryListBean items. Each item's isData flag is its
     * checked state, and the chosen id is written to the activity's countryid.
     */
    public class CountryAdapter extends RecyclerView.Adapter<CountryHolder> {

        private final Context context;
        private final List<Search_PaiPinBean.DataBean.CountryListBean> list;

        public CountryAdapter(Context context, List<Search_PaiPinBean.DataBean.CountryListBean> countryList) {
            this.context = context;
            this.list = countryList;
        }

        @Override
        public CountryHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View inflate = View.inflate(context, R.layout.country_adapter, null);
            CountryHolder holder = new CountryHolder(inflate);

            return holder;
        }

        @Override
        public void onBindViewHolder(final CountryHolder holder, final int position) {
            holder.paimaihui_btn.setText(list.get(position).getCname());
            // Draws from the bean flag rather than the checkbox, so a recycled holder shows the
            // state of the item it now binds.
            if (list.get(position).isData()) {
                holder.paimaihui_btn.setChecked(true);
                holder.paimaihui_btn.setBackgroundResource(R.drawable.yuzhan);
                holder.paimaihui_btn.setTextColor(Search_Activity.this.getResources().getColor(R.color.colorc_f0eff5));
            } else {
                holder.paimaihui_btn.setChecked(false);
                holder.paimaihui_btn.setBackgroundResource(R.drawable.choose);
                holder.paimaihui_btn.setTextColor(Search_Activity.this.getResources().getColor(R.color.colorc_666666));
            }
            // A CheckBox toggles itself before its click listener runs, so isChecked here is
            // already the new state.
            holder.paimaihui_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //实现单选
                    for (int i = 0; i < list.size(); i++) {
                        if (i == position) {
                            if (holder.paimaihui_btn.isChecked()) {
                                list.get(i).setData(true);
                                countryid = list.get(position).getId();
                            } else {
                                list.get(i).setData(false);
                            }
                        } else {
                            list.get(i).setData(false);
                        }
                    }
                    // Redraws the whole grid so the cleared items lose their selected look.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    private void getPaiMaiHuiCountryData() {
    //请求网络获取国家数据
        HashMap<String, String> map = new HashMap<>();
        // Unsigned searchType 2 request whose country list alone is used. The list is shown in
        // recycle_country as a three-column PaiMaiHuiChoose grid, and nothing is shown if it is
        // empty.
        map.put("searchType", "2");
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Search_PaiMaiHuiBean paimaihuiList = gson.fromJson(data, Search_PaiMaiHuiBean.class);
                if (paimaihuiList != null && paimaihuiList.getData().getCountryList().size() > 0) {
                    recycle_country.setLayoutManager(new GridLayoutManager(Search_Activity.this, 3));
                    recycle_country.setAdapter(new PaiMaiHuiChoose(Search_Activity.this, paimaihuiList.getData().getCountryList()));
                }
            }
        }.getDate(false,false, Contants.mPath, Contants.search, 0, BaseDate.NOTIME, 100, map);
    }
    //拍卖上的文本搜索
    private void PaiMaiShangTextSearch(final boolean isRefrush) {
        // Auctioneer keyword search: searchType 3, trimmed keywords and page
        // PaiMaiShangTextSearchIndex.
        HashMap<String, String> map = new HashMap<>();
        map.put("searchType","3");
        map.put("keywords",search_ed.getText().toString().trim());
        map.put("index",""+PaiMaiShangTextSearchIndex);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                final Search_PaiMaiShangBean guoneiPaiMaishANG = gson.fromJson(data, Search_PaiMaiShangBean.class);
                // Gated on search_paiMaiShangBean from getPaiMaiShang, not on this reply.
                if (search_paiMaiShangBean != null) {
                    public_search_recycle.setLayoutManager(new LinearLayoutManager(Search_Activity.this));
                    if (isRefrush){
                        PaiMaiShangTextSearchList.clear();
                    }
                    PaiMaiShangTextSearchList.addAll(guoneiPaiMaishANG.getData().getPageAuction().getSolrAuctions());
                    if (PaiMaiShangTextSearchList.size()<1){
                        null_lin.setVisibility(View.VISIBLE);
                        public_search_spring.setVisibility(View.GONE);
                    }else {
                        null_lin.setVisibility(View.GONE);
                        public_search_spring.setVisibility(View.VISIBLE);
                        // Writes the shared paiMaiShangAdapter field, which the paging listener
                        // and the click listener below both use.
                        paiMaiShangAdapter = new PaiMaiShangAdapter(Search_Activity.this, PaiMaiShangTextSearchList);
                        public_search_recycle.setAdapter(paiMaiShangAdapter);
                    }

                    // Installed whenever getPaiMaiShang has answered. Refresh goes back to page 1
                    // and load-more advances PaiMaiShangTextSearchIndex.
                    public_search_spring.setListener(new SpringView.OnFreshListener() {
                        @Override
                        public void onRefresh() {
                            if (guoneiPaiMaishANG != null&&paiMaiShangAdapter!=null){
                                PaiMaiShangTextSearchIndex=1;//每次刷新回到第一页
                                PaiMaiShangTextSearch(true);
                                paiMaiShangAdapter.notifyDataSetChanged();
                                public_search_spring.onFinishFreshAndLoad();
                            }
                        }

                        @Override
                        public void onLoadmore() {
                            if (guoneiPaiMaishANG != null&&paiMaiShangAdapter!=null){
                                PaiMaiShangTextSearchIndex++;
                                PaiMaiShangTextSearch(false);
                                paiMaiShangAdapter.notifyDataSetChanged();
                                public_search_spring.onFinishFreshAndLoad();
                            }
                        }
                    });
                    paiMaiShangAdapter.setOnItemClickLitener(new Home_Fragment_PaiPin_GongSi_RecycleAdapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(int position) {
                            Intent intent = new Intent(Search_Activity.this, HomeFragmrnt_Auction_Details_Activity.class);
                            intent.putExtra("id", PaiMaiShangTextSearchList.get(position).getId());
                            intent.putExtra("position", position);
                            startActivity(intent);
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });
                }

            }
        }.getDate(false,false, Contants.mPath, Contants.search, 0, BaseDate.NOTIME, 100, map);
    }
}
