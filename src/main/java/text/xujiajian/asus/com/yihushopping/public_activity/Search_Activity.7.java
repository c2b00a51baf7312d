package text.xujiajian.asus.com.yihushopping.public_activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.classification_adapter.Classification_Recycle_Adapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.SignChangCi;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.pat_every_xiangqing_moudle.Home_Fragment_Dailypat_XiangQing;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.public_activity.adapter.PaiMaiHuiChoose;
import text.xujiajian.asus.com.yihushopping.public_activity.adapter.PaimAihuiAdapter;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.Search_PaiMaiHuiBean;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class Search_Activity extends AppCompatActivity implements View.OnClickListener {
    private FrameLayout public_search_lin_tv_pop;

    //拍卖会
    private int matchType;
    private CheckBox paimaihui_btn;
    private CheckBox tiantianpai_btn;
    private CheckBox paimaihuizhuangtai_btn1;
    private CheckBox paimaihuizhuangtai_btn2;
    private CheckBox paimaihuizhuangtai_btn3;
    private Button chongzhi;
    private AutoLinearLayout null_lin;
    //拍品筛选的
    private int auctionType;
    private CheckBox button2;
    private CheckBox button3;
    private CheckBox paimaihui_btn2;
    private CheckBox tiantianpai_btn2;

    private RecyclerView recycle_country;
    private RecyclerView zedie_recycle;
    private PopupWindow paipinSaiXuan;
    private List<String> paimaihuilist;
    private PaimAihuiAdapter paimAihuiAdapter;

    private RecyclerView public_search_recycle;

    /*
    下拉
     */
    private SpringView public_search_spring;
    //近期举行
    private Search_PaiMaiHuiBean search_paiMaiHuiBean;
    private int PaiMaiHui_NeartoFarIndex = 1;

    private List<Search_PaiMaiHuiBean.DataBean.PageMatchBean.SolrMatchesBean> PaiMaiHui_NeartoFarList = new ArrayList<>();
    private Search_PaiMaiHuiBean paimaihui;


    /*
    近期举行的paimaihui
     */
    private void PaiMaiHui_NeartoFar( boolean isRefrush) {

        HashMap<String, String> map = new HashMap<>();
        if (paimaihui!=null) {
            map.put("beginTimeSort", paimaihui.getData().setBeginTimeSort(2) + "");
        }


        map.put("index", PaiMaiHui_NeartoFarIndex + "");

        new BaseDate() {
            private PaimAihuiAdapter paimAihuiAdapter;

            @Override
            public void setResultData(String data) {

                Gson gson = new Gson();
                search_paiMaiHuiBean = gson.fromJson(data, Search_PaiMaiHuiBean.class);

                if (search_paiMaiHuiBean != null) {

                    public_search_recycle.setLayoutManager(new GridLayoutManager(Search_Activity.this, 1));
                    if(isRefrush){
                        PaiMaiHui_NeartoFarList.clear();
                    }
                    if (paimaihui!=null) {
                        PaiMaiHui_NeartoFarList.addAll(paimaihui.getData().getPageMatch().getSolrMatches());
                    }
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


        paipinSaiXuan = new PopupWindow(paimaiItem, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        paipinSaiXuan.setFocusable(false);
        paipinSaiXuan.setBackgroundDrawable(new BitmapDrawable());

        paipinSaiXuan.showAsDropDown(public_search_lin_tv_pop);

        recycle_country = (RecyclerView) paimaiItem.findViewById(R.id.recycle_country);
        AutoRelativeLayout guojia_lin = (AutoRelativeLayout) paimaiItem.findViewById(R.id.guojia_lin);
        final LinearLayout paipin_conuntry_lin = (LinearLayout) paimaiItem.findViewById(R.id.paipin_conuntry_lin);
        final LinearLayout leixing = (LinearLayout) paimaiItem.findViewById(R.id.leixing);
        final LinearLayout guojia = (LinearLayout) paimaiItem.findViewById(R.id.guojia);
        zedie_recycle = (RecyclerView) paimaiItem.findViewById(R.id.zedie_recycle);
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

        getPaiMaiHuiCountryData();

        //全部

        button3.setOnClickListener(new View.OnClickListener() {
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
                button3.setChecked(true);
                paipinSaiXuan.dismiss();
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

                getPaiMaiHuiCountryData();

            }
        });//重置的数据结束

        istrues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paipinSaiXuan.dismiss();
                PaiMaiHuiShaiXuan(true);
            }
        });


    }
}
