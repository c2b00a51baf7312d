package text.xujiajian.asus.com.yihushopping.public_activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.public_activity.adapter.LeiMuAdapter;
import text.xujiajian.asus.com.yihushopping.public_activity.adapter.Public_search_paimaihui_recycleAadapter;
import text.xujiajian.asus.com.yihushopping.public_activity.adapter.Public_search_paipin_recycleAadapter;
import text.xujiajian.asus.com.yihushopping.public_activity.view.CustomLinearLayoutManager;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;

/**
 * 搜索界面
 */
public class Search_Activity extends AppCompatActivity implements View.OnClickListener {
    private ImageButton search_imgbtn;
    private PopupWindow pop;
    private PopupWindow paipinSaiXuan;
    private FrameLayout public_search_lin_tv_pop;

    private TextView public_search_paipin_tv;

    private RecyclerView public_search_paimaishang_pop_recycle;
    private List<String> typePaiPinList;
    private Button search_saixuan;
    private LinearLayout public_search_paixu_lin;
    private TextView public_search_paixu_tv;
    private int auctionType;
    private CheckBox button2, paimaihui_btn, tiantianpai_btn;
    private RecyclerView country_recycle_shaixuan;
    public int countryid;
    private RecyclerView zedie_recycle, leimu_recycle;
    private AutoLinearLayout leimu_aotulin;
    private RecyclerView recycle_country;

    private Button respcton;
    private int ShaiXuanIndex = 1;



    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.search_imgbtn:
                TextSearch();
                break;


            case R.id.public_search_paipin_tv:
                GetType();
                break;
            case R.id.public_search_paipin_iv:
                GetType();
                break;
            case R.id.search_saixuan://筛选拍品数据
                IsChoose();

                break;
            case R.id.public_search_back_iv:
                finish();
                break;
            case R.id.public_search_paixu_lin:
                getPaiPintTYPE();
                View inflate = View.inflate(this, R.layout.public_search_pop_paimaishang, null);
                public_search_paimaishang_pop_recycle = (RecyclerView) inflate.findViewById(R.id.public_search_paimaishang_pop_recycle);
                public_search_paimaishang_pop_recycle.setLayoutManager(new LinearLayoutManager(this));
                Public_search_paimaihui_recycleAadapter public_search_paimaihui_recycleAadapter = new Public_search_paimaihui_recycleAadapter(this, typePaiPinList, public_search_paipin_tv);
                public_search_paimaishang_pop_recycle.setAdapter(public_search_paimaihui_recycleAadapter);
                getPaiPinData();
                public_search_paimaihui_recycleAadapter.setOnItemClickLitener(new Public_search_paipin_recycleAadapter.OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        public_search_paixu_tv.setText(typePaiPinList.get(0));
                        SharedPreferencesUtils.saveString(getApplicationContext(), "search_type", typePaiPinList.get(position));
                        Log.i("记录", "onItemClick: " + SharedPreferencesUtils.getString(getApplicationContext(), "search_type", null));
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
                pop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                pop.setFocusable(true);
                pop.setBackgroundDrawable(new BitmapDrawable());
                pop.showAsDropDown(public_search_paixu_lin);
                break;

        }

    }



    private void IsChoose() {


        View paimaiItem = View.inflate(this, R.layout.is_chooose_search, null);


        button2 = (CheckBox) paimaiItem.findViewById(R.id.button2);//预展btn
        paimaihui_btn = (CheckBox) paimaiItem.findViewById(R.id.paimaihui_btn);//拍卖会
        tiantianpai_btn = (CheckBox) paimaiItem.findViewById(R.id.tiantianpai_btn);//天天拍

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


        paipinSaiXuan = new PopupWindow(paimaiItem, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        paipinSaiXuan.setFocusable(false);
        paipinSaiXuan.setBackgroundDrawable(new BitmapDrawable());
        paipinSaiXuan.showAsDropDown(public_search_lin_tv_pop);//在哪个控件下显示


        Button istrue = (Button) paimaiItem.findViewById(R.id.istrue);
        respcton = (Button) paimaiItem.findViewById(R.id.respcton);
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
        getCountryData();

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
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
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
        //从集合中获取key
        ArrayList<String> list = new ArrayList<String>();
        list.addAll(map.keySet());
        // 把所有的key进行排序
        Collections.sort(list);
        String str = "";
        for (String key : list) {
            str += map.get(key);
        }
        return MD5.md5(str);
    }


}
