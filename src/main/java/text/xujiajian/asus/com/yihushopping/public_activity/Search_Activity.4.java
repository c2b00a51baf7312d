package text.xujiajian.asus.com.yihushopping.public_activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.public_activity.adapter.PaiMaiHuiChoose;
import text.xujiajian.asus.com.yihushopping.public_activity.adapter.PaiMaiShangAdapter;
import text.xujiajian.asus.com.yihushopping.public_activity.adapter.PaimAihuiAdapter;
import text.xujiajian.asus.com.yihushopping.public_activity.adapter.PublicLeiXing_RecycleAdapter;
import text.xujiajian.asus.com.yihushopping.public_activity.adapter.Public_search_paimaihui_recycleAadapter;
import text.xujiajian.asus.com.yihushopping.public_activity.adapter.Public_search_paimaishang_recycleAadapter;
import text.xujiajian.asus.com.yihushopping.public_activity.adapter.Public_search_paipin_recycleAadapter;
import text.xujiajian.asus.com.yihushopping.public_activity.adapter.Search_Activity_Adapter;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.Search_PaiMaiHuiBean;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.Search_PaiPinBean;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;

public class Search_Activity extends AppCompatActivity implements View.OnClickListener {
    //****拍卖会接口返回的实体类*****//
    private Search_PaiMaiHuiBean paimaihui;
    //****判断第几个************//
    private int index = 1;
    private int PaiMaiHuiIndex = 1;
    //****拍品接口返回的实体类*****//
    private Search_PaiPinBean search_paiPinBean;

    private List<String> contantsList;
    private ImageButton search_imgbtn;
    private Search_Activity_Adapter search_activity_adapter;
    private SpringView public_search_spring;
    private LinearLayout public_search_lin;
    private List<String> typePaiPinList;
    private TextView public_search_paixu_tv;
    private LinearLayout public_search_paixu_lin;
    private PopupWindow typepop;
    private TextView public_search_paipin_tv;
    private LinearLayout cunji;
    private Button search_saixuan;

    // 拍卖会的集合
    private List<String> paimaihuilist;

    private PaimAihuiAdapter paimAihuiAdapter;
    private List<String> paiMaiShanglist;
    private PaiMaiShangAdapter paiMaiShangAdapter;

    private void GetType() {//下拉框的显示
        View view = View.inflate(Search_Activity.this, R.layout.public_search_pop_leixing, null);
        RecyclerView search_pop_leixing_recycle = (RecyclerView) view.findViewById(R.id.search_pop_leixing_recycle);
        //设置布局管理器
        search_pop_leixing_recycle.setLayoutManager(new LinearLayoutManager(Search_Activity.this));
        final PublicLeiXing_RecycleAdapter adapter = new PublicLeiXing_RecycleAdapter(Search_Activity.this, contantsList);
        //设置适配器
        search_pop_leixing_recycle.setAdapter(adapter);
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
                    cunji.setVisibility(View.GONE);
                    public_search_paipin_tv.setText(contantsList.get(0));// 设置显示的内容
                    if (typePaiPinList != null && typePaiPinList.get(position) != null) {
                        //获取typeList中的拍品
                        SharedPreferencesUtils.saveString(Search_Activity.this.getApplicationContext(), "search_type", typePaiPinList.get(position));
                    }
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
                    typepop.dismiss();
                    getNet(true);
                } else if (position == 1) {// 拍卖会
                    cunji.setVisibility(View.VISIBLE);
                    public_search_paixu_tv.setText("开拍时间从远到近");
                    //拍卖会的数据
                    getPaiMaiHuiData();
                    public_search_paipin_tv.setText(contantsList.get(1));

                    if (contantsList.get(1).equals("拍卖会")) {
                        public_search_spring.setListener(new SpringView.OnFreshListener() {
                            @Override
                            public void onRefresh() {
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
                    if (position == 1) {
                        //点击放大镜 进行搜索
                        search_imgbtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PaiMaiHuiTextSearch(true);
                            }
                        });
                    }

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
                        private PopupWindow paimaihuiPop;

                        @Override
                        public void onClick(View v) {
                            View view = View.inflate(Search_Activity.this, R.layout.public_search_pop_leixing, null);
                            RecyclerView search_pop_leixing_recycle = (RecyclerView) view.findViewById(R.id.search_pop_leixing_recycle);
                            //设置布局管理器
                            search_pop_leixing_recycle.setLayoutManager(new LinearLayoutManager(Search_Activity.this));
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

                    cunji.setVisibility(View.VISIBLE);
                    public_search_paixu_tv.setText("国内");
                    public_search_paipin_tv.setText(contantsList.get(2));

                    if (position == 2) {
                        //点击放大镜 进行搜索
                        search_imgbtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PaiMaiShangTextSearch(false);
                            }
                        });
                    }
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
                        private PopupWindow paimaishangPop;

                        @Override
                        public void onClick(View v) {
                            View view = View.inflate(Search_Activity.this, R.layout.public_search_pop_leixing, null);
                            RecyclerView search_pop_leixing_recycle = (RecyclerView) view.findViewById(R.id.search_pop_leixing_recycle);
                            //设置布局管理器
                            search_pop_leixing_recycle.setLayoutManager(new LinearLayoutManager(Search_Activity.this));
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
        typepop.setFocusable(true);
        typepop.setBackgroundDrawable(new BitmapDrawable());
        typepop.showAsDropDown(public_search_lin);
    }

    private void getPaiPinData() {
        contantsList = new ArrayList<>();
        contantsList.add("拍品");
        contantsList.add("拍卖会");
        contantsList.add("拍卖商");
    }

    private void getPaiPintTYPE() {
        typePaiPinList = new ArrayList<>();
        typePaiPinList.add("价格从低到高");
        typePaiPinList.add("价格从高到低");
        typePaiPinList.add("按时间从远到近");
        typePaiPinList.add("按时间从近到远");
    }

    private String getHightPriceSign(String time) {
        HashMap<String, String> map = new HashMap<>();
        if (search_paiPinBean != null) {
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
}
