package text.xujiajian.asus.com.yihushopping.public_activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import text.xujiajian.asus.com.yihushopping.fragment.bean.Searche_PaimAIhUIbEAN;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter.PaiMaiHuiShaixuanAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter.xiangQing_Adapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.HomeFragmrnt_Auction_Details_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.SignChangCi;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter.Home_Fragment_PaiPin_GongSi_RecycleAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.pat_every_xiangqing_moudle.Home_Fragment_Dailypat_XiangQing;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.public_activity.adapter.PaiMaiHuiChoose;
import text.xujiajian.asus.com.yihushopping.public_activity.adapter.PaiMaiShangAdapter;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.Search_PaiMaiHuiBean;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.Search_PaiMaiShangBean;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

/**
 * 搜索
 */
public class Search_Activity extends AppCompatActivity implements View.OnClickListener {

    private Search_PaiMaiShangBean search_paiMaiShangBean;
    private Search_PaiMaiHuiBean search_paiMaiHuiBean;
    private Search_PaiMaiHuiBean paimaihui;
    private AutoLinearLayout null_lin;
    private TextView num_tOTALE;
    private CheckBox paimaihui_btn2;
    private CheckBox tiantianpai_btn2;
    private CheckBox paimaihuizhuangtai_btn1;
    private CheckBox paimaihuizhuangtai_btn2;
    private CheckBox paimaihuizhuangtai_btn3;
    private SpringView public_search_spring;
    private RecyclerView zedie_recycle;
    private int auctionType;//拍卖会类型
    private int matchType;//场次状态
    private int PaiMaiHuiShaiXuanIndex = 1;
    //拍卖会的集合
    private List<Searche_PaimAIhUIbEAN.DataBean.PageMatchBean.SolrMatchesBean> PaiMaiHuiShaiXuanList = new ArrayList<>();
    private int getPaiMaiShangIndex = 1;
    private List<Search_PaiMaiShangBean.DataBean.PageAuctionBean.SolrAuctionsBean> getPaiMaiShanglIST = new ArrayList<>();

    private int PaiMaiShangGuoNEIIndex = 1;
    private List<Search_PaiMaiShangBean.DataBean.PageAuctionBean.SolrAuctionsBean> PaiMaiShangGuoNEIList = new ArrayList<>();
    private int PaiMaiShangGuoWaiIndex = 1;
    private List<Search_PaiMaiShangBean.DataBean.PageAuctionBean.SolrAuctionsBean> PaiMaiShangGuoWaiList = new ArrayList<>();
    private void PaiMaiHuiShaiXuan(final boolean isRefrush) {
        HashMap<String, String> map = new HashMap<>();
        map.put("index",""+PaiMaiHuiShaiXuanIndex);
        if(tiantianpai_btn2.isChecked()){
           auctionType=2;
        }else if(paimaihui_btn2.isChecked()){
            auctionType=1;
        }else {
            auctionType=0;
        }
        map.put("auctionType",""+auctionType);
        map.put("searchType","2");
        if(PaiMaiHuiChoose.paimaihuiid>0){
            map.put("areaId",""+PaiMaiHuiChoose.paimaihuiid);
        }else {
            map.put("areaId","0");
        }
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
                    zedie_recycle.setLayoutManager(new GridLayoutManager(Search_Activity.this,3));
                    zedie_recycle.setAdapter(new PaiMaiHuiChoose(Search_Activity.this,paimaihui.getData().getCountryList()));
                }
            }
        }.getDate(false,false, Contants.mPath, Contants.search,1,BaseDate.NOTIME,100,map);
    }

    private RecyclerView public_search_recycle;

    private List<String> paiMaiShanglist;

    private PaiMaiShangAdapter paiMaiShangAdapter;
    private void getPaiMaiShangData() {
        paiMaiShanglist = new ArrayList<String>();
        paiMaiShanglist.add("国内");
        paiMaiShanglist.add("国外");
        paiMaiShanglist.add("全部");
    }

    private void getPaiMaiShang(final boolean isRefrush) {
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
                public_search_recycle.setLayoutManager(new LinearLayoutManager(Search_Activity.this));
                if(search_paiMaiShangBean!=null){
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

}
