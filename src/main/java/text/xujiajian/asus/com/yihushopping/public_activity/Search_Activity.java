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

public class Search_Activity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout public_search_lin;
    private ImageButton search_imgbtn;
    private TextView public_search_paipin_tv;
    public int countryid;
    private RecyclerView recycle_country;
    private List<String> typePaiPinList;
    private PopupWindow typepop;
    private FrameLayout public_search_lin_tv_pop;
    private LinearLayout public_search_paixu_lin;
    private TextView public_search_paixu_tv;
    private EditText search_ed;
    private Button search_saixuan;
    private SpringView public_search_spring;
    private RecyclerView public_search_recycle;
    private Search_PaiMaiHuiBean paimaihui;
    private Search_PaiMaiShangBean search_paiMaiShangBean;
    private List<Search_PaiMaiShangBean.DataBean.PageAuctionBean.SolrAuctionsBean> guoneiPaiMaishANGlist;
    private LinearLayout cunji;
    private Search_PaiPinBean hight_low;
    private Search_PaiPinBean hight_low1;
    private PopupWindow paipmaishangsSaiXuan;
    private RecyclerView public_search_paimaishang_pop_recycle;
    private AutoLinearLayout leimu_aotulin;
    private RecyclerView leimu_recycle;
    private RecyclerView zedie_recycle;
    private RecyclerView country_recycle_shaixuan;
    private Search_PaiPinBean countryList;
    private CountryAdapter countryAdapter;
    private PopupWindow paipinSaiXuan;
    private CheckBox paimaihui_btn;
    private CheckBox paimaihui_btn2;
    private CheckBox tiantianpai_btn;
    private CheckBox tiantianpai_btn2;
    private CheckBox paimaihuizhuangtai_btn1;
    private CheckBox paimaihuizhuangtai_btn2;
    private CheckBox paimaihuizhuangtai_btn3;
    private Button chongzhi;
    private Button respcton;
    private int matchType;
    private List<String> paimaihuilist;
    private List<String> contantsList;
    private List<String> paiMaiShanglist;
    private Search_PaiMaiHuiBean search_paiMaiHuiBean;
    private List<Search_PaiMaiHuiBean.DataBean.PageMatchBean.SolrMatchesBean> search_paiMaiHuiBeanList;
    private PaimAihuiAdapter paimAihuiAdapter;
    private RecyclerView paimaishangrecycle;
    private TextView num_tOTALE;
    private int auctionType;
    private PaiMaiShangAdapter paiMaiShangAdapter;
    private String titleId;
    private PopupWindow pop;
    private Search_Activity_Adapter search_activity_adapter;
    private Search_PaiMaiHuiBean search_paiMaiHuiBean1;
    private Search_PaiPinBean search_paiPinBean;
    private Search_PaiPinBean search_paiPinBean1;
    private CheckBox button2;
    private CheckBox button3;
    private AutoLinearLayout null_lin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_search_);
        initView();
    }

    private void initView() {
        titleId = getIntent().getStringExtra("titleId");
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
        public_search_spring.setType(SpringView.Type.FOLLOW);
        public_search_recycle = (RecyclerView) findViewById(R.id.public_search_recycle);
        public_search_paixu_tv = (TextView) findViewById(R.id.public_search_paixu_tv);
        search_ed = (EditText) findViewById(R.id.search_ed);
        cunji = (LinearLayout) findViewById(R.id.cunji);
        HashMap<String, Integer> stringIntegerHashMap = new HashMap<>();
        stringIntegerHashMap.put("top_decoration", 20);//顶部间距
        stringIntegerHashMap.put("bottom_decoration", 20);//底部间距
        stringIntegerHashMap.put("left_decoration", 20);//左侧间距
        stringIntegerHashMap.put("right_decoration", 20);//右侧间距
        public_search_recycle.addItemDecoration(new RecyclerViewSpacesItemDecoration(stringIntegerHashMap));
        getNet(true);
        public_search_back_iv.setOnClickListener(this);
        public_search_paipin_tv.setOnClickListener(this);
        public_search_paipin_iv.setOnClickListener(this);
        public_search_paixu_lin.setOnClickListener(this);
        search_imgbtn.setOnClickListener(this);
        search_saixuan.setOnClickListener(this);
        public_search_spring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                if (search_paiPinBean != null) {
                    if (search_activity_adapter != null) {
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
        Collections.sort(list);
        String str = "";
        for (String key : list) {
            str += map.get(key);
        }
        return MD5.md5(str);
    }

    private int index = 1;
    final List<Search_PaiPinBean.DataBean.PageProductBean.SolrProsBean> low_hightList = new ArrayList<>();
    private List<Search_PaiPinBean.DataBean.PageProductBean.SolrProsBean> solrProsBeanlist = new ArrayList<>();
    private List<Search_PaiPinBean.DataBean.PageProductBean.SolrProsBean> neartoFarList = new ArrayList<>();
    private boolean check = false;
    private int indexNet = 1;

    /**
     * 网络请求
     */
    private void getNet(final boolean isRefush) {
        HashMap<String, String> map = new HashMap<>();
        boolean login = SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false);
        if (login) {
            if (titleId != null && !titleId.equals("") && titleId.length() > 0) {
                map.put("titleId", titleId);
            }
            map.put("searchType", "1");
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
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Log.i("搜索", "setResultData: " + data);
                Gson gson = new Gson();
                search_paiPinBean = gson.fromJson(data, Search_PaiPinBean.class);
                if (search_paiPinBean != null) {
                    public_search_recycle.setLayoutManager(new GridLayoutManager(Search_Activity.this, 2));
                    if (search_paiPinBean.getData().getPageProduct().getSolrPros().size() < 1) {
                        null_lin.setVisibility(View.VISIBLE);
                        public_search_spring.setVisibility(View.GONE);
                    } else {
                        null_lin.setVisibility(View.GONE);
                        public_search_spring.setVisibility(View.VISIBLE);
                        if (isRefush) {
                            netList.clear();
                        }
                        netList.addAll(search_paiPinBean.getData().getPageProduct().getSolrPros());
                        search_activity_adapter = new Search_Activity_Adapter(Search_Activity.this, netList);
                        public_search_recycle.setAdapter(search_activity_adapter);
                        search_activity_adapter.setOnItemClickLitener(new Search_Activity_Adapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {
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

    private List<Search_PaiPinBean.DataBean.PageProductBean.SolrProsBean> netList = new ArrayList<>();
    private int ShaiXuanIndex = 1;
    private List<Search_PaiPinBean.DataBean.PageProductBean.SolrProsBean> ShaiXuanList = new ArrayList<>();
    private int textIndex = 1;
    private List<Search_PaiPinBean.DataBean.PageProductBean.SolrProsBean> textsearchList = new ArrayList<>();
    private int HightPriceIndex = 1;
    private List<Search_PaiPinBean.DataBean.PageProductBean.SolrProsBean> HightPriceList = new ArrayList<>();
    private int LostPriceindex = 1;
    private int FartoNearIndex = 1;
    private List<Search_PaiPinBean.DataBean.PageProductBean.SolrProsBean> FartoNearList = new ArrayList<>();
    private int NeartoFarIndex = 1;
    private List<Search_PaiPinBean.DataBean.PageProductBean.SolrProsBean> NeartoFarList = new ArrayList<>();
    private int PaiMaiHuiIndex = 1;
    private List<Search_PaiMaiHuiBean.DataBean.PageMatchBean.SolrMatchesBean> PaiMaiHuiList = new ArrayList<>();
    private int PaiMaiHuiTextSearchIndex = 1;
    private List<Search_PaiMaiHuiBean.DataBean.PageMatchBean.SolrMatchesBean> PaiMaiHuiTextSearchList = new ArrayList<>();
    private int PaiMaiHui_FartoNearIndex = 1;
    private List<Search_PaiMaiHuiBean.DataBean.PageMatchBean.SolrMatchesBean> Search_PaiMaiHuiBeanList = new ArrayList<>();
    private int PaiMaiHui_NeartoFarIndex = 1;
    private List<Search_PaiMaiHuiBean.DataBean.PageMatchBean.SolrMatchesBean> PaiMaiHui_NeartoFarList = new ArrayList<>();
    private int PaiMaiHuiShaiXuanIndex = 1;
    private List<Searche_PaimAIhUIbEAN.DataBean.PageMatchBean.SolrMatchesBean> PaiMaiHuiShaiXuanList = new ArrayList<>();
    private int getPaiMaiShangIndex = 1;
    private List<Search_PaiMaiShangBean.DataBean.PageAuctionBean.SolrAuctionsBean> getPaiMaiShanglIST = new ArrayList<>();
    private int PaiMaiShangGuoNEIIndex = 1;
    private List<Search_PaiMaiShangBean.DataBean.PageAuctionBean.SolrAuctionsBean> PaiMaiShangGuoNEIList = new ArrayList<>();
    private int PaiMaiShangGuoWaiIndex = 1;
    private List<Search_PaiMaiShangBean.DataBean.PageAuctionBean.SolrAuctionsBean> PaiMaiShangGuoWaiList = new ArrayList<>();
    private int PaiMaiShangAllIndex = 1;
    private List<Search_PaiMaiShangBean.DataBean.PageAuctionBean.SolrAuctionsBean> PaiMaiShangAllList = new ArrayList<>();
    private int getPaiMaiShangNetIndex = 1;
    private List<Search_PaiMaiShangBean.DataBean.PageAuctionBean.SolrAuctionsBean> getPaiMaiShangNetList = new ArrayList<>();
    private int PaiMaiShangTextSearchIndex = 1;
    private List<Search_PaiMaiShangBean.DataBean.PageAuctionBean.SolrAuctionsBean> PaiMaiShangTextSearchList = new ArrayList<>();

    private List<Search_PaiPinBean.DataBean.PageProductBean.SolrProsBean> solrList;
}
