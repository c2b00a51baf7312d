package text.xujiajian.asus.com.yihushopping.public_activity;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import text.xujiajian.asus.com.yihushopping.public_activity.adapter.Search_Activity_Adapter;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.Search_PaiPinBean;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

/**
 * 搜索Activity
 */
public class Search_Activity extends AppCompatActivity implements View.OnClickListener {


    private Search_PaiPinBean search_paiPinBean;
    private AutoLinearLayout null_lin;
    private RecyclerView public_search_recycle;
    private SpringView public_search_spring;
    private Search_Activity_Adapter search_activity_adapter;
    private int index = 1;


    final List<Search_PaiPinBean.DataBean.PageProductBean.SolrProsBean> low_hightList = new ArrayList<>();

    //价格优先的参数
    private int HightPriceIndex = 1;
    private List<Search_PaiPinBean.DataBean.PageProductBean.SolrProsBean> HightPriceList = new ArrayList<>();
    private Search_PaiPinBean hight_low;

    private int LostPriceindex = 1;


    private int FartoNearIndex = 1;

    private List<Search_PaiPinBean.DataBean.PageProductBean.SolrProsBean> FartoNearList = new ArrayList<Search_PaiPinBean.DataBean.PageProductBean.SolrProsBean>();



    /**
     * 价格优先，价格由高到低
     */
    private void getHightPrice(final boolean isRefrush) {


        HashMap<String, String> map = new HashMap<>();
        if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {

            if (search_paiPinBean != null) {
                map.put("price", "" + search_paiPinBean.getData().setPrice(2));
            }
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
                hight_low = gson.fromJson(data, Search_PaiPinBean.class);

                if (hight_low != null) {

                    public_search_recycle.setLayoutManager(new GridLayoutManager(Search_Activity.this, 2));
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
                            search_activity_adapter = new Search_Activity_Adapter(Search_Activity.this, HightPriceList);
                            public_search_recycle.setAdapter(search_activity_adapter);
                            search_activity_adapter.notifyDataSetChanged();


                            search_activity_adapter.setOnItemClickLitener(new Search_Activity_Adapter.OnItemClickLitener() {
                                @Override
                                public void onItemClick(View view, int position) {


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
                            public_search_spring.setListener(new SpringView.OnFreshListener() {
                                @Override
                                public void onRefresh() {

                                    if (hight_low != null && search_activity_adapter != null) {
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
                Search_PaiPinBean low_hight = gson.fromJson(data, Search_PaiPinBean.class);

                {

                    public_search_recycle.setLayoutManager(new GridLayoutManager(Search_Activity.this, 2));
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

        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        if (search_paiPinBean != null) {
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
                final Search_PaiPinBean fartonear = gson1.fromJson(data, Search_PaiPinBean.class);
                {

                    public_search_recycle.setLayoutManager(new GridLayoutManager(Search_Activity.this, 2));
                    if (FartoNearList != null) {
                        if (isRefrush) {
                            FartoNearList.clear();
                        }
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

                        public_search_spring.setListener(new SpringView.OnFreshListener() {
                            @Override
                            public void onRefresh() {
                                if (fartonear != null && search_activity_adapter != null) {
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
}
