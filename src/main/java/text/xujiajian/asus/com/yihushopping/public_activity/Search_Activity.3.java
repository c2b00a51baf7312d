package text.xujiajian.asus.com.yihushopping.public_activity;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.Home_Fragment_Auction_PaiPin_Xiangqing_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.pat_every_xiangqing_moudle.Home_Fragment_PatEveryDay_XiangQing;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.public_activity.adapter.LeiMuAdapter;
import text.xujiajian.asus.com.yihushopping.public_activity.adapter.Search_Activity_Adapter;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.Search_PaiPinBean;
import text.xujiajian.asus.com.yihushopping.public_activity.view.CustomLinearLayoutManager;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class Search_Activity extends AppCompatActivity implements View.OnClickListener {

    public int countryid;
    private AutoLinearLayout null_lin;
    private RecyclerView recycle_country;
    private RecyclerView zedie_recycle;
    private EditText search_ed;
    private RecyclerView public_search_recycle;
    private SpringView public_search_spring;
    private PopupWindow paipinSaiXuan;
    private Search_PaiPinBean countryList;
    private CountryAdapter countryAdapter;
    private Search_PaiPinBean search_paiPinBean1;
    private Search_Activity_Adapter search_activity_adapter;
    private RecyclerView country_recycle_shaixuan;
    private RecyclerView leimu_recycle;
    private CheckBox paimaihui_btn;
    private CheckBox tiantianpai_btn;
    private Search_PaiPinBean hight_low1;
    private int textIndex = 1;
    private List<Search_PaiPinBean.DataBean.PageProductBean.SolrProsBean> textsearchList = new ArrayList<>();
    private int auctionType;

    //筛选全部数据
    private List<Search_PaiPinBean.DataBean.PageProductBean.SolrProsBean> ShaiXuanList = new ArrayList<>();
    private int ShaiXuanIndex = 1;

    /**
     * 筛选列表数据
     */
    private void getShaiXuanNet(final boolean isRefrush) {
        HashMap<String, String> map = new HashMap<>();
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
                search_paiPinBean1 = gson.fromJson(data, Search_PaiPinBean.class);
                public_search_recycle.setLayoutManager(new GridLayoutManager(Search_Activity.this, 2));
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
                        search_activity_adapter = new Search_Activity_Adapter(Search_Activity.this, ShaiXuanList);
                        public_search_recycle.setAdapter(search_activity_adapter);
                        search_activity_adapter.notifyDataSetChanged();
                        search_activity_adapter.setOnItemClickLitener(new Search_Activity_Adapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {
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
                    public_search_spring.setListener(new SpringView.OnFreshListener() {
                        @Override
                        public void onRefresh() {
                            if (search_paiPinBean1 != null && search_activity_adapter != null) {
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
        if (paipinSaiXuan != null && paipinSaiXuan.isShowing()) {
            paipinSaiXuan.dismiss();
        } else {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取国家数据
     */

    private void getCountryData() {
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
                if (countryList != null && countryList.getData().getCountryList().size() > 0) {
                    CustomLinearLayoutManager gridLayoutManagerconuntry = new CustomLinearLayoutManager(Search_Activity.this);
                    gridLayoutManagerconuntry.setScrollEnabled(false);
                    recycle_country.setLayoutManager(gridLayoutManagerconuntry);
                    recycle_country.setAdapter(new CountryAdapter(Search_Activity.this, countryList.getData().getCountryList()));
                    zedie_recycle.setLayoutManager(new GridLayoutManager(Search_Activity.this, 3));
                    countryAdapter = new CountryAdapter(Search_Activity.this, countryList.getData().getCountryList());
                    zedie_recycle.setAdapter(countryAdapter);
                    CustomLinearLayoutManager gridLayoutManager = new CustomLinearLayoutManager(Search_Activity.this);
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
        HashMap<String, String> map = new HashMap<>();
        map.put("searchType", "1");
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
                if (hight_low1 != null && hight_low1.getData().getPageProduct().getSolrPros() != null) {
                    textsearchList.addAll(hight_low1.getData().getPageProduct().getSolrPros());
                }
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
                            TextSearch();
                            search_activity_adapter.notifyDataSetChanged();
                            public_search_spring.onFinishFreshAndLoad();
                        }
                    }

                    @Override
                    public void onLoadmore() {
                        if (textsearchList != null && search_activity_adapter != null) {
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
}
