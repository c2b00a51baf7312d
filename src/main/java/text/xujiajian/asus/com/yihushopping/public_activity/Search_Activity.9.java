package text.xujiajian.asus.com.yihushopping.public_activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.HomeFragmrnt_Auction_Details_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter.Home_Fragment_PaiPin_GongSi_RecycleAdapter;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.public_activity.adapter.PaiMaiHuiChoose;
import text.xujiajian.asus.com.yihushopping.public_activity.adapter.PaiMaiShangAdapter;
import text.xujiajian.asus.com.yihushopping.public_activity.adapter.PaiMaiShangSearchAdapter;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.Search_PaiMaiHuiBean;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.Search_PaiMaiShangBean;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.Search_PaiPinBean;
import text.xujiajian.asus.com.yihushopping.public_activity.holder.CountryHolder;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class Search_Activity extends AppCompatActivity implements View.OnClickListener {


    private RecyclerView public_search_recycle;
    private Button chongzhi;
    private AutoLinearLayout null_lin;
    private FrameLayout public_search_lin_tv_pop;
    // --------------------------------------------------拍卖上集合数据----------------------------
    private PaiMaiShangAdapter paiMaiShangAdapter;//拍卖上适配器
    private PopupWindow paipmaishangsSaiXuan;//拍卖上第一次加载的筛选框
    private RecyclerView paimaishangrecycle;
    private Search_PaiMaiShangBean search_paiMaiShangBean;
    private EditText search_ed;
    private int PaiMaiShangAllIndex=1;//拍卖上所有文物的集合
    private List<Search_PaiMaiShangBean.DataBean.PageAuctionBean.SolrAuctionsBean> PaiMaiShangAllList = new ArrayList<>();
    private RecyclerView recycle_country;
    private int getPaiMaiShangNetIndex=1;//默认展示一页
    private List<Search_PaiMaiShangBean.DataBean.PageAuctionBean.SolrAuctionsBean> getPaiMaiShangNetList = new ArrayList<>();
    private int PaiMaiShangTextSearchIndex=1;
    private List<Search_PaiMaiShangBean.DataBean.PageAuctionBean.SolrAuctionsBean> PaiMaiShangTextSearchList = new ArrayList<>();

    private SpringView public_search_spring;
    private void PaiMaiShangAll(final boolean isRefrush) {
        //所有的集合数据的网络请求
        HashMap<String, String> map = new HashMap<>();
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
        Button quding = (Button) paimaiItem.findViewById(R.id.istrue);
        quding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确定按钮

            }
        });
        Button chongzhi = (Button) paimaiItem.findViewById(R.id.chongzhi);
        chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //表示点击重置
                getPaiMaiShangNet(true);
                paipmaishangsSaiXuan.dismiss();
            }
        });

        paipmaishangsSaiXuan = new PopupWindow(paimaiItem, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        paipmaishangsSaiXuan.setFocusable(false);
        paipmaishangsSaiXuan.setBackgroundDrawable(new BitmapDrawable());
        paipmaishangsSaiXuan.showAsDropDown(public_search_lin_tv_pop);
        paimaishangrecycle = (RecyclerView) paimaiItem.findViewById(R.id.paimaishangrecycle);
        Button istrue = (Button) paimaiItem.findViewById(R.id.istrue);
        getPaiMaiShangNet(true);
        istrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paipmaishangsSaiXuan.dismiss();
                getPaiMaiShangNet(true);//true,第一次进入模块默认显示第一页的内容,false表示的是加载的这一页的内容
            }
        });

    }
    private void getPaiMaiShangNet(final boolean isRefush) {
        HashMap<String, String> map = new HashMap<>();
        if (PaiMaiShangSearchAdapter.paimaishangId > 0) {
            map.put("areaId", PaiMaiShangSearchAdapter.paimaishangId+"");
        } else {
            map.put("areaId", "0");
        }
        map.put("searchType","3");
        map.put("index",getPaiMaiShangNetIndex+"");
        new BaseDate() {
            private Search_PaiMaiShangBean search_paiMaiShangBean2;
            private PaiMaiShangAdapter paiMaiShangAdapters;
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                search_paiMaiShangBean2 = gson.fromJson(data, Search_PaiMaiShangBean.class);
                paimaishangrecycle.setLayoutManager(new GridLayoutManager(Search_Activity.this, 3));
                PaiMaiShangSearchAdapter paiMaiShangSearchAdapter = new PaiMaiShangSearchAdapter(Search_Activity.this, Search_Activity.this, search_paiMaiShangBean2.getData().getCountryList());
                paimaishangrecycle.setAdapter(paiMaiShangSearchAdapter);
                if (search_paiMaiShangBean2.getData().getPageAuction().getSolrAuctions().size()<1){
                    null_lin.setVisibility(View.VISIBLE);
                    public_search_spring.setVisibility(View.GONE);
                }else {
                    null_lin.setVisibility(View.GONE);
                    public_search_spring.setVisibility(View.VISIBLE);
                    public_search_recycle.setLayoutManager(new LinearLayoutManager(Search_Activity.this));

                    if (search_paiMaiShangBean2 != null) {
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


    //-------------------------------------------------拍卖会------------------
    private CheckBox paimaihui_btn;
    public int countryid;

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
            if (list.get(position).isData()) {
                holder.paimaihui_btn.setChecked(true);
                holder.paimaihui_btn.setBackgroundResource(R.drawable.yuzhan);
                holder.paimaihui_btn.setTextColor(Search_Activity.this.getResources().getColor(R.color.colorc_f0eff5));
            } else {
                holder.paimaihui_btn.setChecked(false);
                holder.paimaihui_btn.setBackgroundResource(R.drawable.choose);
                holder.paimaihui_btn.setTextColor(Search_Activity.this.getResources().getColor(R.color.colorc_666666));
            }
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
                        paiMaiShangAdapter = new PaiMaiShangAdapter(Search_Activity.this, PaiMaiShangTextSearchList);
                        public_search_recycle.setAdapter(paiMaiShangAdapter);
                    }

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
