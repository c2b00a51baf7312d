package text.xujiajian.asus.com.yihushopping.public_activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.classification_adapter.Classification_Recycle_Adapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.Home_Fragment_Auction_PaiPin_Xiangqing_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.SignChangCi;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.pat_every_xiangqing_moudle.Home_Fragment_Dailypat_XiangQing;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.pat_every_xiangqing_moudle.Home_Fragment_PatEveryDay_XiangQing;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.public_activity.adapter.PaimAihuiAdapter;
import text.xujiajian.asus.com.yihushopping.public_activity.adapter.Search_Activity_Adapter;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.Search_PaiMaiHuiBean;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.Search_PaiPinBean;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class Search_Activity extends AppCompatActivity implements View.OnClickListener {

    private SpringView public_search_spring;
    private RecyclerView public_search_recycle;
    private Search_PaiPinBean search_paiPinBean;
    private int index = 1;
    private Search_Activity_Adapter search_activity_adapter;
    private int NeartoFarIndex = 1;
    private List<Search_PaiPinBean.DataBean.PageProductBean.SolrProsBean> NeartoFarList = new ArrayList<>();
    private List<String> paimaihuilist;
    private TextView num_tOTALE;
    private Search_PaiMaiHuiBean paimaihui;
    private int PaiMaiHuiIndex = 1;
    private PaimAihuiAdapter paimAihuiAdapter;
    private List<Search_PaiMaiHuiBean.DataBean.PageMatchBean.SolrMatchesBean> PaiMaiHuiList = new ArrayList<>();
    private EditText search_ed;
    private int PaiMaiHuiTextSearchIndex =1;
    private List<Search_PaiMaiHuiBean.DataBean.PageMatchBean.SolrMatchesBean> PaiMaiHuiTextSearchList = new ArrayList<>();
    private Search_PaiMaiHuiBean search_paiMaiHuiBean;
    private int PaiMaiHui_FartoNearIndex = 1;
    private List<Search_PaiMaiHuiBean.DataBean.PageMatchBean.SolrMatchesBean> Search_PaiMaiHuiBeanList = new ArrayList<>();
    private Search_PaiMaiHuiBean search_paiMaiHuiBean1;
    private AutoLinearLayout null_lin;

    /**
     * 说明：由近到远的方法获取数据
     */
    private void NeartoFar(final boolean isRefrush) {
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
                if (fartonear != null) {
                    public_search_recycle.setLayoutManager(new GridLayoutManager(Search_Activity.this, 2));
                    if (isRefrush) {
                        NeartoFarList.addAll(fartonear.getData().getPageProduct().getSolrPros());
                    }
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
                public_search_spring.setListener(new SpringView.OnFreshListener() {
                    @Override
                    public void onRefresh() {
                        if (fartonear != null && search_activity_adapter != null) {
                            NeartoFarIndex++;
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
        paimaihuilist = new ArrayList<>();
        paimaihuilist.add("开拍时间从远到近");
        paimaihuilist.add("开拍时间从近到远");

    }


    /**
     * 说明：直接获取拍卖会数据
     */
    private void getPaiMaiHui(final boolean isRefrush) {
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
                    num_tOTALE.setText("搜索到  " + paimaihui.getData().getMatchTotal() + "  条结果");
                }

                public_search_recycle.setLayoutManager(new GridLayoutManager(Search_Activity.this, 1));
                if(paimaihui!=null){
                    if (isRefrush){
                        PaiMaiHuiList.clear();
                    }
                    PaiMaiHuiList.addAll(paimaihui.getData().getPageMatch().getSolrMatches());
                    if (PaiMaiHuiList.size() < 1) {
                        null_lin.setVisibility(View.VISIBLE);
                        public_search_spring.setVisibility(View.GONE);
                    } else {
                        null_lin.setVisibility(View.GONE);
                        public_search_spring.setVisibility(View.VISIBLE);
                        paimAihuiAdapter = new PaimAihuiAdapter(Search_Activity.this, PaiMaiHuiList);
                        public_search_recycle.setAdapter(paimAihuiAdapter);
                        paimAihuiAdapter.setOnItemClickLitener(new Classification_Recycle_Adapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {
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
                final Search_PaiMaiHuiBean search_paiMaiHuiBean = gson.fromJson(data, Search_PaiMaiHuiBean.class);
                if (search_paiMaiHuiBean != null) {
                    if (isRefrush) {
                        PaiMaiHuiTextSearchList.clear();
                    }
                    PaiMaiHuiTextSearchList.addAll(search_paiMaiHuiBean.getData().getPageMatch().getSolrMatches());
                    public_search_recycle.setLayoutManager(new GridLayoutManager(Search_Activity.this, 1));

                    if (PaiMaiHuiTextSearchList.size() < 1) {
                        null_lin.setVisibility(View.VISIBLE);
                        public_search_spring.setVisibility(View.GONE);
                    } else {
                        null_lin.setVisibility(View.GONE);
                        public_search_spring.setVisibility(View.VISIBLE);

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
        HashMap<String, String> map = new HashMap<>();
        if (paimaihui != null) {
            map.put("beginTimeSort", paimaihui.getData().setBeginTimeSort(1) + "");
        }
        map.put("index", PaiMaiHui_FartoNearIndex + "");

        new BaseDate() {
            private PaimAihuiAdapter paimAihuiAdapter;

            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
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
                    if (paimAihuiAdapter != null) {
                        paimAihuiAdapter.notifyDataSetChanged();
                    }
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


}
