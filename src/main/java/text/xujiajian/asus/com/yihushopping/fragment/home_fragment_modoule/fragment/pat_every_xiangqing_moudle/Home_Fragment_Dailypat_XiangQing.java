/*
 * Shows one daily-auction match: its header, commission tiers, deposit banner, a live end
 * countdown and a paged product list, with sort and lot-number searches over the same match.
 * onResume starts each load through getNet, which fetches page `index` for the match id from the
 * launching Intent. The response callback fills the views, installs the list adapter and the
 * pull-to-refresh listeners, and starts the countdown Runnable on the shared Handler. getSearchNet
 * and LotSearch swap other adapters into the same RecyclerView and overwrite the shared
 * tianTianPaiBean. Logged-in requests carry a timestamp and an MD5 sign built by a helper whose
 * keys mirror that request's parameters.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.pat_every_xiangqing_moudle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.artfox_h5.YongJIn;
import text.xujiajian.asus.com.yihushopping.artfox_h5.ZhiNan;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter.EverySingleChangCiAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter.xiangQing_Adapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.adapter.LotAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.ChangCiJianJie;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.Home_Fragment_Auction_PaiPin_Xiangqing_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.JingPaiJieTi;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter.Home_Fragment_PaiPin_GongSi_RecycleAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter.MySearchAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean.TianTianPaiBean;
import text.xujiajian.asus.com.yihushopping.login.LoginActivity;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.public_activity.TianTianPaiBaoZhengJin;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.DateUtils;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;
import text.xujiajian.asus.com.yihushopping.view.SpringFooter;
import text.xujiajian.asus.com.yihushopping.view.SpringHeader;

/**
 * Activity for a single daily-auction match; the match id arrives as the "id" Intent extra and is
 * sent as matchId in every request.
 */
public class Home_Fragment_Dailypat_XiangQing extends AppCompatActivity implements View.OnClickListener {
    private PopupWindow pop;
    private View mineview;

    private RecyclerView recycle;
    private Button return_search;
    /**
     * Sort option labels for the popup; a label's position in this list is the sortType sent by
     * getSearchNet.
     */
    private List<String> searchList;
    private long l = DateUtils.minute;
    private Timer timer = new Timer();
    private SpringView home_fragment_under_action_paipin_gongsi_lin_spring;
    private RecyclerView home_fragment_under_action_paipin_gongsi_recycle;
    private EverySingleChangCiAdapter everySingleChangCiAdapter;
    private String id;
    /**
     * Accumulated products of the unsorted match list across pages; page 1 on refresh clears it,
     * later pages append.
     */
    private List<TianTianPaiBean.DataBean.ProductListBean> list = new ArrayList<>();
    /**
     * Accumulated products of the sorted list, filled by getSearchNet in the same clear-or-append
     * way as list.
     */
    private List<TianTianPaiBean.DataBean.ProductListBean> saixuanList = new ArrayList<>();
    /**
     * 1-based page number sent as "index"; reset to 1 on resume, refresh or a new sort, and
     * incremented on load-more.
     */
    private int index = 1;
    private EditText ed_search;
    private ImageView home_fragment_under_action_paipin_xiangqing_sousuoiv;

    private TextView tv_search;
    /**
     * Latest parsed response, shared by getNet, getSearchNet and LotSearch; whichever answered
     * last wins, and click handlers and signing read from it.
     */
    private TianTianPaiBean tianTianPaiBean;
    private TextView saixuan, nosearch;
    private TextView all_yongjin, paimai_yongjin;
    private AutoRelativeLayout autoRel;
    private AutoLinearLayout seach_lin;
    private ImageView paimaihui_tv;
    private TextView paimaishijian;
    private TextView zhibozhuangtai;
    private Button jiajia_tv;
    private Button jianjie_tv;
    private AutoLinearLayout tittle_lin;
    private TextView main_tittle;
    private TextView fu_tittle;
    private ImageView daojishi_iv;
    private TextView daojishi_statue;
    private TextView daojishi_statue2;
    private TextView daojishi_statue3;
    private TextView daojishi_statue4;
    private TextView daojishi_statue5;
    private TextView daojishi_statue6;
    private TextView daojishi_statue7;
    private TextView daojishi_statue8;
    private TextView daojishi_statue9;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home__fragment__dailypat__xiang_qing);
        id = getIntent().getStringExtra("id");
        initView();
    }


    /**
     * Formats a timestamp in seconds with the given pattern; a timestamp of 0 yields an empty
     * string instead of a formatted date.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        String result = "";
        if (timeStamp == 0) {
            result = "";
        } else {
            SimpleDateFormat format = new SimpleDateFormat(dataFormat);
            result = format.format(new Date(timeStamp * 1000)); //单位秒
        }
        return result;
    }

    /**
     * Loads one page of the match; isRefrush true clears list before the page is appended, false
     * appends to what is already shown.
     */
    private void getNet(final boolean isRefrush) {
        HashMap<String, String> map = new HashMap<>();
        // Logged-in users send signed parameters; GetSingn must hash exactly the same index and
        // timestamp put here, so time is computed once and reused.
        if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
            map.put("matchId", id);
            String time = System.currentTimeMillis() + "";
            map.put("sign", GetSingn(time));
            map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
            map.put("endpoint", SystemUtil.getSystemModel());
            map.put("timestamp", time);
            map.put("index", index + "");
        } else {
            map.put("matchId", id);
            map.put("index", index + "");
        }
        new BaseDate() {

            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                // The whole response replaces tianTianPaiBean, so a later tap or refresh sees this
                // match page rather than any earlier search result.
                tianTianPaiBean = gson.fromJson(data, TianTianPaiBean.class);

                if (tianTianPaiBean != null) {
                    ImageLoaderUtils.displayDefaultImage(getApplicationContext(),
                            paimaihui_tv, tianTianPaiBean.getData().getAucMap().getLogoUrl());
                    paimaishijian.setText(tianTianPaiBean.getData().getMatch().getMatchName());
                    zhibozhuangtai.setText("本场天天拍由" + tianTianPaiBean.getData().getAucMap().getRealName() + "提供拍品，共有" + tianTianPaiBean.getData().getMatch().getProductNum() + " 件精美拍品，最早一件拍品于" + formatData("yyyy-MM-dd HH:mm", Long.valueOf(tianTianPaiBean.getData().getMatch().getEndTime())) + "截止拍卖。");

                    // A single commission tier is shown as its plain percent in grey; with several
                    // tiers the field becomes a "查看全部" link to the tier page and paimai_yongjin
                    // shows the first and last percents as a range, e.g. tiers 10, 12, 15 give
                    // "10% ~ 15%".
                    if (tianTianPaiBean.getData().getPercentLadder().size() <= 1) {
                        all_yongjin.setText(MatchUtils.doubleTrans1(tianTianPaiBean.getData().getPercentLadder().get(0).getPercent()) + "%");
                        all_yongjin.setTextColor(Home_Fragment_Dailypat_XiangQing.this.getResources().getColor(R.color.colorc_777777));
                    } else {
                        all_yongjin.setText("查看全部");
                        all_yongjin.setTextColor(Home_Fragment_Dailypat_XiangQing.this.getResources().getColor(R.color.sff5a6000b3ba));
                        paimai_yongjin.setText("拍卖佣金：" + MatchUtils.doubleTrans1(tianTianPaiBean.getData().getPercentLadder().get(0).getPercent()) + "% ~ " + MatchUtils.doubleTrans1(tianTianPaiBean.getData().getPercentLadder().get(tianTianPaiBean.getData().getPercentLadder().size() - 1).getPercent()) + "%");
                        all_yongjin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getApplicationContext(), YongJIn.class);
                                intent.putExtra("matchId", tianTianPaiBean.getData().getMatch().getMatchId());
                                startActivity(intent);
                            }
                        });
                    }


                    // The layout manager is set only once, so repeated loads keep the scroll
                    // setup.
                    if (home_fragment_under_action_paipin_gongsi_recycle.getLayoutManager() == null) {
                        home_fragment_under_action_paipin_gongsi_recycle.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    }

                    // On a refresh the old rows are dropped so page 1 is not shown twice; on
                    // load-more the new page is appended.
                    if (isRefrush) {
                        list.clear();
                    }
                    list.addAll(tianTianPaiBean.getData().getProductList());
                    // A new adapter is built when none exists or when a sort or lot search put
                    // another adapter into the RecyclerView; otherwise the existing one is told
                    // its list changed.
                    if (everySingleChangCiAdapter == null || home_fragment_under_action_paipin_gongsi_recycle.getAdapter() != everySingleChangCiAdapter) {
                        everySingleChangCiAdapter = new EverySingleChangCiAdapter(Home_Fragment_Dailypat_XiangQing.this, list);
                        home_fragment_under_action_paipin_gongsi_recycle.setAdapter(everySingleChangCiAdapter);
                    } else {
                        everySingleChangCiAdapter.notifyDataSetChanged();
                    }
                    // Clicks read from list, so the position must match the adapter built over
                    // that same list.
                    everySingleChangCiAdapter.setOnItemClickLitener(new Home_Fragment_PaiPin_GongSi_RecycleAdapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(int position) {
                            Intent intent = new Intent(getApplicationContext(), Home_Fragment_PatEveryDay_XiangQing.class);
                            intent.putExtra("productId", list.get(position).getProductId());
                            intent.putExtra("matchId", list.get(position).getMatchesId());
                            startActivity(intent);
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });
                    // Re-installed on every response, replacing any listener set by getSearchNet
                    // so pull gestures page the unsorted list again.
                    home_fragment_under_action_paipin_gongsi_lin_spring.setListener(new SpringView.OnFreshListener() {
                        @Override
                        public void onRefresh() {
                            if (tianTianPaiBean != null) {
                                if (everySingleChangCiAdapter != null) {
                                    // Refresh restarts at page 1; the countdown callback is
                                    // removed first because the response posts it again, and
                                    // leaving the old one would make two ticks run each second.
                                    index = 1;
                                    if (handler != null) {
                                        handler.removeCallbacks(runnable);
                                    }
                                    getNet(true);
                                    everySingleChangCiAdapter.notifyDataSetChanged();
                                    home_fragment_under_action_paipin_gongsi_lin_spring.onFinishFreshAndLoad();
                                }
                            }
                        }

                        @Override
                        public void onLoadmore() {

                            if (tianTianPaiBean != null) {
                                if (everySingleChangCiAdapter != null) {
                                    index++;
                                    if (handler != null) {
                                        handler.removeCallbacks(runnable);
                                    }
                                    getNet(false);
                                    everySingleChangCiAdapter.notifyDataSetChanged();
                                    home_fragment_under_action_paipin_gongsi_lin_spring.onFinishFreshAndLoad();
                                }
                            }

                        }
                    });
                    // The banner has four states checked in order: status 2 means the match has
                    // ended, a deposit of 0 or less means no deposit is needed, isPaidAll means
                    // the whole-match deposit is paid, otherwise it offers paying it; in each
                    // state a tap opens login for users who are not logged in.
                    if (tianTianPaiBean.getData().getMatch().getMatchStatus() == 2) {
                        tittle_lin.setBackgroundResource(R.color.sff5a6c7c7c7);
                        main_tittle.setText("拍卖已结束");
                        fu_tittle.setText("若已缴纳保证金,会在与拍卖商确认成交情况返还");
                        tittle_lin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
                                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
                    } else if (tianTianPaiBean.getData().getMatch().getDeposit() <= 0) {
                        tittle_lin.setBackgroundResource(R.color.sff5ace443d);
                        main_tittle.setText("本场拍卖无需保证金");
                        fu_tittle.setText("进入拍品详情页可以直接出价");
                        tittle_lin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
                                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                    startActivity(intent);
                                }

                            }
                        });
                    } else if (tianTianPaiBean.getData().isPaidAll()) {
                        tittle_lin.setBackgroundResource(R.color.sff5a6000b3ba);
                        main_tittle.setText("已缴纳全场保证金");
                        fu_tittle.setText("拍卖结束后退还未成交部分保证金");
                        tittle_lin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
                                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
                    } else {
                        // Only in this state does a logged-in tap go on, through ToBaoZhengJin, to
                        // the deposit page for the match.
                        tittle_lin.setBackgroundResource(R.color.sff5ace443d);
                        main_tittle.setText("缴纳全场保证金");
                        fu_tittle.setText("查看拍品可以缴纳单件拍品保证金");
                        tittle_lin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
                                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                    startActivity(intent);
                                } else {
                                    ToBaoZhengJin();
                                }
                            }
                        });
                    }


                }
                // Ended matches get a static label; running ones show the countdown views and load
                // the remaining seconds from the response.
                if (tianTianPaiBean != null && tianTianPaiBean.getData().getMatch() != null) {
                    if (tianTianPaiBean.getData().getMatch().getMatchStatus() == 2) {
                        daojishi_statue.setText("拍卖结束");
                        daojishi_statue.setBackgroundResource(R.mipmap.jieshu);
                    } else {
                        daojishi_iv.setVisibility(View.VISIBLE);
                        daojishi_statue2.setVisibility(View.VISIBLE);
                        daojishi_statue3.setVisibility(View.VISIBLE);
                        daojishi_statue4.setVisibility(View.VISIBLE);
                        daojishi_statue5.setVisibility(View.VISIBLE);
                        daojishi_statue6.setVisibility(View.VISIBLE);
                        daojishi_statue7.setVisibility(View.VISIBLE);
                        daojishi_statue8.setVisibility(View.VISIBLE);
                        daojishi_statue9.setVisibility(View.VISIBLE);
                        // countDown is a number of seconds, counted down by runnable once per
                        // second.
                        time = tianTianPaiBean.getData().getMatch().getCountDown();
                        // The first tick runs one second later, so the countdown views keep their
                        // layout text until then.
                        handler.postDelayed(runnable, 1000);
                    }

                }
            }
        }.getDate(false, false, Contants.mPath, Contants.dailyMatchDetail, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * Created on the main thread, so the posted runnable can update views directly.
     */
    Handler handler = new Handler();

    /**
     * Countdown tick: decrements the remaining seconds, splits the formatted day, hour, minute and
     * second values into their views, and reposts itself while time is above 0. For example time
     * 90062 becomes 90061, formatted as "1：1：1：1", shown as 1 天 1 时 1 分 1 秒.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time--;
            String str = formatLongToTimeStr(time);
            // The separator is the full-width colon used by formatLongToTimeStr, so split always
            // yields four parts.
            String[] split = str.split("：");
            for (int i = 0; i < split.length; i++) {
                if (i == 0) {
                    daojishi_statue.setText("距结束：");
                    daojishi_statue2.setText(split[0]);
                    daojishi_statue3.setText(" 天 ");
                }
                if (i == 1) {
                    daojishi_statue4.setText(split[1]);
                    daojishi_statue5.setText(" 时 ");
                }
                if (i == 2) {
                    daojishi_statue6.setText(split[2]);
                    daojishi_statue7.setText(" 分 ");
                }
                if (i == 3) {
                    daojishi_statue8.setText(split[3]);
                    daojishi_statue9.setText(" 秒");
                }

            }
            if (time > 0) {
                handler.postDelayed(this, 1000);
            }

        }
    };

    /**
     * Remaining seconds until the match ends, set from the response and shared with runnable.
     */
    private long time;

    /**
     * Breaks a count of seconds into days, hours, minutes and seconds joined by full-width colons,
     * each step carrying the overflow upward. For 90061: minute = 1501 and second = 1, then hour =
     * 25 and minute = 1, then day = 1 and hour = 1, giving "1：1：1：1".
     */
    public String formatLongToTimeStr(Long l) {
        int day = 0;
        int hour = 0;
        int minute = 0;
        int second = 0;
        second = l.intValue();
        if (second > 60) {
            minute = second / 60;
            second = second % 60;
        }
        if (minute > 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        if (hour > 24) {
            day = hour / 24;
            hour = hour % 24;
        }
        String strtime = day + "：" + hour + "：" + minute + "：" + second;
        return strtime;
    }

    /**
     * Opens the whole-match deposit page with the match id under "mid"; tianTianPaiBean must
     * already be loaded.
     */
    private void ToBaoZhengJin() {
        Intent intent = new Intent(Home_Fragment_Dailypat_XiangQing.this, TianTianPaiBaoZhengJin.class);
        intent.putExtra("mid", tianTianPaiBean.getData().getMatch().getMatchId());
        startActivity(intent);
    }

    /**
     * getData fills the sort labels before any view can open the sort popup; views are then looked
     * up and click listeners attached.
     */
    private void initView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getData();
        paimaihui_tv = (ImageView) findViewById(R.id.paimaihui_tv);
        paimaishijian = (TextView) findViewById(R.id.paimaishijian);
        zhibozhuangtai = (TextView) findViewById(R.id.zhibozhuangtai);
        autoRel = (AutoRelativeLayout) findViewById(R.id.autoRel);
        all_yongjin = (TextView) findViewById(R.id.all_yongjin);
        paimai_yongjin = (TextView) findViewById(R.id.paimai_yongjin);
        nosearch = (TextView) findViewById(R.id.nosearch);
        // Tapping the outer area hides the keyboard; the flag 2 is
        // InputMethodManager.HIDE_NOT_ALWAYS.
        findViewById(R.id.autolin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getCurrentFocus() != null) {
                    ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
                }
            }
        });
        // These buttons and the back, share, guide, search and sort views all route through
        // onClick below.
        jiajia_tv = (Button) findViewById(R.id.jiajia_tv);
        jiajia_tv.setOnClickListener(this);
        jianjie_tv = (Button) findViewById(R.id.jianjie_tv);
        jianjie_tv.setOnClickListener(this);
        findViewById(R.id.paimaihui_paimaihang_back_ivs).setOnClickListener(this);
        findViewById(R.id.paimaihui_paimaihang_share_ivs).setOnClickListener(this);
        home_fragment_under_action_paipin_gongsi_recycle = (RecyclerView) findViewById(R.id.home_fragment_under_action_paipin_gongsi_recycle);
        home_fragment_under_action_paipin_gongsi_lin_spring = (SpringView) findViewById(R.id.home_fragment_under_action_paipin_gongsi_lin_spring);
        home_fragment_under_action_paipin_gongsi_lin_spring.setHeader(new SpringHeader(getApplicationContext()));
        home_fragment_under_action_paipin_gongsi_lin_spring.setFooter(new SpringFooter(getApplicationContext()));
        home_fragment_under_action_paipin_gongsi_lin_spring.setType(SpringView.Type.FOLLOW);
        ed_search = (EditText) findViewById(R.id.ed_search);
        home_fragment_under_action_paipin_xiangqing_sousuoiv = (ImageView) findViewById(R.id.home_fragment_under_action_paipin_xiangqing_sousuoiv);
        tv_search = (TextView) findViewById(R.id.tv_search);
        saixuan = (TextView) findViewById(R.id.saixuan);
        saixuan.setOnClickListener(this);
        mineview = (View) findViewById(R.id.mineview);
        seach_lin = (AutoLinearLayout) findViewById(R.id.seach_lin);
        return_search = (Button) findViewById(R.id.return_search);
        home_fragment_under_action_paipin_xiangqing_sousuoiv.setOnClickListener(this);
        findViewById(R.id.zhinan).setOnClickListener(this);

        tittle_lin = (AutoLinearLayout) findViewById(R.id.tittle_lin);
        main_tittle = (TextView) findViewById(R.id.main_tittle);
        fu_tittle = (TextView) findViewById(R.id.fu_tittle);
        daojishi_iv = (ImageView) findViewById(R.id.daojishi_iv);
        daojishi_statue = (TextView) findViewById(R.id.daojishi_statue);
        daojishi_statue2 = (TextView) findViewById(R.id.daojishi_statue2);
        daojishi_statue3 = (TextView) findViewById(R.id.daojishi_statue3);
        daojishi_statue4 = (TextView) findViewById(R.id.daojishi_statue4);
        daojishi_statue5 = (TextView) findViewById(R.id.daojishi_statue5);
        daojishi_statue6 = (TextView) findViewById(R.id.daojishi_statue6);
        daojishi_statue7 = (TextView) findViewById(R.id.daojishi_statue7);
        daojishi_statue8 = (TextView) findViewById(R.id.daojishi_statue8);
        daojishi_statue9 = (TextView) findViewById(R.id.daojishi_statue9);
        autoRel.setOnClickListener(this);
    }

    /**
     * Guide and introduction do nothing until match data has loaded; the bid-step page opens even
     * without data, only leaving out the matchId extra.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zhinan:
                if (tianTianPaiBean == null || tianTianPaiBean.getData() == null || tianTianPaiBean.getData().getMatch() == null) {
                    break;
                }
                Intent intentsw = new Intent(getApplicationContext(), ZhiNan.class);
                intentsw.putExtra("matchId", tianTianPaiBean.getData().getMatch().getMatchId());
                startActivity(intentsw);
                break;
            case R.id.paimaihui_paimaihang_back_ivs:
                finish();
                break;
            case R.id.paimaihui_paimaihang_share_ivs:
                showShare();
                break;
            case R.id.jiajia_tv:
                Intent intent = new Intent(getApplicationContext(), JingPaiJieTi.class);
                if (tianTianPaiBean != null) {
                    if (tianTianPaiBean.getData().getMatch() != null) {
                        if (tianTianPaiBean.getData().getMatch().getMatchId() != null) {
                            intent.putExtra("matchId", tianTianPaiBean.getData().getMatch().getMatchId());
                        }

                    }
                }

                startActivity(intent);
                break;
            case R.id.jianjie_tv:
                if (tianTianPaiBean == null || tianTianPaiBean.getData() == null || tianTianPaiBean.getData().getMatch() == null) {
                    break;
                }
                Intent intent2 = new Intent(getApplicationContext(), ChangCiJianJie.class);
                intent2.putExtra("matchId", tianTianPaiBean.getData().getMatch().getMatchId());
                startActivity(intent2);
                break;
            case R.id.home_fragment_under_action_paipin_xiangqing_sousuoiv:
                LotSearch();
                break;
            case R.id.autoRel:
                ToSearch();
                break;
            case R.id.saixuan:
                ToSearch();
                break;
        }
    }

    /**
     * Builds the sort popup from searchList each time it is opened, anchored below mineview.
     */
    void ToSearch() {
        View inflate = View.inflate(getApplicationContext(), R.layout.public_search_pop_paimaishang, null);
        RecyclerView public_search_paimaishang_pop_recycle = (RecyclerView) inflate.findViewById(R.id.public_search_paimaishang_pop_recycle);
        public_search_paimaishang_pop_recycle.setLayoutManager(new LinearLayoutManager(this));
        MySearchAdapter mySearchAdapter = new MySearchAdapter(this, searchList);
        public_search_paimaishang_pop_recycle.setAdapter(mySearchAdapter);
        mySearchAdapter.setOnItemClickLitener(new xiangQing_Adapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The chosen label is shown and stored under "duigou"; the list restarts at page 1
                // in the chosen order.
                tv_search.setText(searchList.get(position));
                SharedPreferencesUtils.saveString(getApplicationContext(), "duigou", searchList.get(position));
                index = 1;
                getSearchNet(position, true);
                pop.dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Focusable with a non-null background, so the popup can be dismissed by touching outside
        // it or pressing back.
        pop = new PopupWindow(inflate, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAsDropDown(mineview);
    }

    /**
     * Searches the match for the lot number typed in ed_search; matchId is added only once match
     * data has loaded, and LotSearchSign applies the same condition so the sign covers the same
     * keys.
     */
    private void LotSearch() {
        HashMap<String, String> map = new HashMap<>();
        if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
            map.put("lot", ed_search.getText().toString().trim());
            if (tianTianPaiBean != null) {
                if (tianTianPaiBean.getData() != null) {
                    map.put("matchId", id);
                }
            }
            String time = System.currentTimeMillis() + "";
            map.put("sign", LotSearchSign(time));
            map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
            map.put("endpoint", SystemUtil.getSystemModel());
            map.put("timestamp", time);
        } else {
            map.put("lot", ed_search.getText().toString().trim());
            if (tianTianPaiBean != null) {
                if (tianTianPaiBean.getData() != null) {
                    map.put("matchId", id);
                }
            }

        }


        new BaseDate() {

            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                // The search result replaces tianTianPaiBean, so later taps and shares use the
                // found products instead of the match page.
                tianTianPaiBean = gson.fromJson(data, TianTianPaiBean.class);
                if (tianTianPaiBean != null) {

                    // With hits, the results replace the list in the RecyclerView and the return
                    // button puts back a new adapter over the stored list, without a new request.
                    if (tianTianPaiBean.getData().getProductList() != null && tianTianPaiBean.getData().getProductList().size() > 0) {
                        home_fragment_under_action_paipin_gongsi_recycle.setVisibility(View.VISIBLE);
                        seach_lin.setVisibility(View.VISIBLE);
                        nosearch.setVisibility(View.GONE);
                        return_search.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                seach_lin.setVisibility(View.GONE);
                                everySingleChangCiAdapter = new EverySingleChangCiAdapter(Home_Fragment_Dailypat_XiangQing.this, list);
                                home_fragment_under_action_paipin_gongsi_recycle.setAdapter(everySingleChangCiAdapter);
                            }
                        });


                        // Taps on a result open the auction product detail page with only the
                        // product id.
                        LotAdapter lotAdapter = new LotAdapter(getApplicationContext(), tianTianPaiBean.getData().getProductList());
                        lotAdapter.setOnItemClickLitener(new Home_Fragment_PaiPin_GongSi_RecycleAdapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(int position) {
                                Intent in = new Intent(getApplicationContext(), Home_Fragment_Auction_PaiPin_Xiangqing_Activity.class);
                                in.putExtra("productId", tianTianPaiBean.getData().getProductList().get(position).getProductId());
                                startActivity(in);
                            }

                            @Override
                            public void onItemLongClick(View view, int position) {

                            }
                        });
                        home_fragment_under_action_paipin_gongsi_recycle.setAdapter(lotAdapter);
                    } else {
                        // With no hits the list is hidden and the return button reloads page 1 of
                        // the match, removing the countdown callback first so the reload does not
                        // add a second tick.
                        home_fragment_under_action_paipin_gongsi_recycle.setVisibility(View.GONE);
                        seach_lin.setVisibility(View.VISIBLE);
                        return_search.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                home_fragment_under_action_paipin_gongsi_recycle.setVisibility(View.VISIBLE);
                                seach_lin.setVisibility(View.GONE);
                                handler.removeCallbacks(runnable);
                                getNet(true);
                            }
                        });
                    }


                }
            }
        }.getDate(false, false, Contants.mPath, Contants.searchProducts, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * Loads a page of the match sorted by the chosen popup position, using the same endpoint as
     * getNet with an added sortType.
     */
    private void getSearchNet(final int position, final boolean isRefrush) {
        HashMap<String, String> map = new HashMap<>();
        if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
            String time = System.currentTimeMillis() + "";
            map.put("sign", getSearchNetSign(time, position));
            map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
            map.put("endpoint", SystemUtil.getSystemModel());
            map.put("timestamp", time);
            map.put("index", index + "");
            map.put("matchId", id);
            // sortType is the position as text; searchList has six entries, so the popup gives
            // positions 0 to 5.
            if (position == 0) {
                map.put("sortType", "0");
            } else if (position == 1) {
                map.put("sortType", "1");
            } else if (position == 2) {
                map.put("sortType", "2");
            } else if (position == 3) {
                map.put("sortType", "3");
            } else if (position == 4) {
                map.put("sortType", "4");
            } else if (position == 5) {
                map.put("sortType", "5");
            } else if (position == 6) {
                map.put("sortType", "6");
            }
        } else {
            map.put("index", index + "");
            map.put("matchId", id);
            if (position == 0) {
                map.put("sortType", "0");
            } else if (position == 1) {
                map.put("sortType", "1");
            } else if (position == 2) {
                map.put("sortType", "2");
            } else if (position == 3) {
                map.put("sortType", "3");
            } else if (position == 4) {
                map.put("sortType", "4");
            } else if (position == 5) {
                map.put("sortType", "5");
            } else if (position == 6) {
                map.put("sortType", "6");
            }
        }
        new BaseDate() {

            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                // Overwrites tianTianPaiBean with the sorted page, so the header fields still come
                // from the last getNet response.
                tianTianPaiBean = gson.fromJson(data, TianTianPaiBean.class);
                if (tianTianPaiBean != null) {
                    // A new sort or a refresh clears the sorted rows; load-more appends to them.
                    if (isRefrush) {
                        saixuanList.clear();
                    }
                    saixuanList.addAll(tianTianPaiBean.getData().getProductList());
                    // A new adapter over saixuanList is built on every response, so the list is
                    // redrawn from the top after each page.
                    EverySingleChangCiAdapter singleChangCiAdapter = new EverySingleChangCiAdapter(getApplicationContext(), saixuanList);
                    home_fragment_under_action_paipin_gongsi_recycle.setAdapter(singleChangCiAdapter);
                    singleChangCiAdapter.setOnItemClickLitener(new Home_Fragment_PaiPin_GongSi_RecycleAdapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(int position) {
                            Intent intent = new Intent(getApplicationContext(), Home_Fragment_PatEveryDay_XiangQing.class);
                            intent.putExtra("productId", saixuanList.get(position).getProductId());
                            intent.putExtra("matchId", saixuanList.get(position).getMatchesId());
                            startActivity(intent);
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });
                    // Replaces getNet's pull listener so refresh and load-more keep this sort
                    // position until getNet runs again.
                    home_fragment_under_action_paipin_gongsi_lin_spring.setListener(new SpringView.OnFreshListener() {
                        @Override
                        public void onRefresh() {
                            if (tianTianPaiBean != null) {
                                if (singleChangCiAdapter != null) {
                                    index = 1;
                                    if (handler != null) {
                                        handler.removeCallbacks(runnable);
                                    }
                                    getSearchNet(position, true);
                                    singleChangCiAdapter.notifyDataSetChanged();
                                    home_fragment_under_action_paipin_gongsi_lin_spring.onFinishFreshAndLoad();
                                }
                            }
                        }

                        @Override
                        public void onLoadmore() {

                            if (tianTianPaiBean != null) {
                                if (singleChangCiAdapter != null) {
                                    index++;
                                    if (handler != null) {
                                        handler.removeCallbacks(runnable);
                                    }
                                    getSearchNet(position, false);
                                    singleChangCiAdapter.notifyDataSetChanged();
                                    home_fragment_under_action_paipin_gongsi_lin_spring.onFinishFreshAndLoad();
                                }
                            }

                        }
                    });

                }
            }
        }.getDate(false, false, Contants.mPath, Contants.dailyMatchDetail, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * Shares the match using the first product's name and image; does nothing until at least one
     * product is loaded.
     */
    private void showShare() {
        if (tianTianPaiBean == null || tianTianPaiBean.getData() == null || tianTianPaiBean.getData().getProductList() == null || tianTianPaiBean.getData().getProductList().isEmpty()) {
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(tianTianPaiBean.getData().getProductList().get(0).getProductName());
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://sharesdk.cn");
        // text是分享文本
        oks.setText("示例在线-全球艺术品拍卖平台");
        //分享网络图片
        oks.setImageUrl(tianTianPaiBean.getData().getProductList().get(0).getImageUrl());
        // url是分享链接
        oks.setUrl("http://m.shop.example/dailyMatch/" + id);
        // comment是我对这条分享的评论
        oks.setComment("我是测试评论文本");
        // site是分享此内容的网站名称
        oks.setSite("ShareSDK");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://sharesdk.cn");

        // 启动分享GUI
        oks.show(this);
    }


    /**
     * The labels' order fixes the sortType values: the first label sends 0, the sixth sends 5.
     */
    private void getData() {

        searchList = new ArrayList<>();
        searchList.add("LOT号从低到高");
        searchList.add("LOT号从高到低");
        searchList.add("估价从低到高");
        searchList.add("估价从高到低");
        searchList.add("起拍价从高到低");
        searchList.add("起拍价从低到高");


    }

    /**
     * Signs a getNet request: the values of the keys are joined in sorted key order and hashed
     * with MD5. Keys sort as api_key, endpoint, index, matchId, security_key, timestamp, so the
     * hash input is those values joined in that order; security_key enters the hash but is never
     * sent.
     */
    private String GetSingn(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("matchId", id);
        map.put("index", index + "");
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);

        String str = "";
        // Joining a null value appends the text "null", so a missing stored key still yields a
        // sign.
        for (String key : list) {
            str += map.get(key);
        }
        return MD5.md5(str);
    }

    /**
     * Signs a LotSearch request the same way; its keys are the lot text, the optional matchId and
     * the shared auth keys.
     */
    private String LotSearchSign(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("lot", ed_search.getText().toString().trim());
        // Matches the condition in LotSearch, so matchId is hashed exactly when it is sent.
        if (tianTianPaiBean != null) {
            if (tianTianPaiBean.getData() != null) {
                map.put("matchId", id);
            }
        }
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);

        String str = "";
        for (String key : list) {
            str += map.get(key);
        }
        return MD5.md5(str);
    }

    /**
     * Signs a getSearchNet request; the page index and sortType must equal those put into that
     * request's map for the sign to match.
     */
    private String getSearchNetSign(String time, int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("index", index + "");
        map.put("matchId", id);
        if (position == 0) {
            map.put("sortType", "0");
        } else if (position == 1) {
            map.put("sortType", "1");
        } else if (position == 2) {
            map.put("sortType", "2");
        } else if (position == 3) {
            map.put("sortType", "3");
        } else if (position == 4) {
            map.put("sortType", "4");
        } else if (position == 5) {
            map.put("sortType", "5");
        } else if (position == 6) {
            map.put("sortType", "6");
        }
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);

        String str = "";
        for (String key : list) {
            str += map.get(key);
        }
        return MD5.md5(str);
    }

    /**
     * Every return to the screen reloads page 1 with a refresh, replacing the list and restarting
     * the countdown from the server's value.
     */
    @Override
    protected void onResume() {
        super.onResume();
        index = 1;
        getNet(true);
    }

    /**
     * Stops the countdown while the screen is hidden; onResume restarts it through getNet.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
