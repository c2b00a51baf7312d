/*
 * Shows one auction match: a header with logo, name and description, a status banner whose text
 * and tap target depend on the match's state, and a list of its child sessions. The match id, a
 * position and a session count come from the launching intent in onCreate, and the views are bound
 * once in initView. getNet runs on every onResume and posts the match id, plus a signed set of
 * credentials when the stored login flag is true; its callback parses the JSON into
 * scheduleListBean and redraws everything. The banner, list taps, guide and share actions all read
 * from that bean once it is set.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_changci_moudle;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.artfox_h5.ZhiNan;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.bean.ScheduleListBean;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter.xiangQing_Adapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.DaiPai;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.ChangCiJianJie;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.ChangCiTiaoKuan;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.SignChangCi;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter.Home_Fragment_ScheduleList_RecycleAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.baozhengjin.JiaoNaBaoZhengJin;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.baozhengjin.ProgressActivity;
import text.xujiajian.asus.com.yihushopping.login.LoginActivity;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.DateUtils;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;
import text.xujiajian.asus.com.yihushopping.view.SpringFooter;
import text.xujiajian.asus.com.yihushopping.view.SpringHeader;

/**
 * Acts as its own click listener for the header buttons and as the SpringView refresh listener, so
 * all fixed buttons are routed through onClick's switch on view id.
 */
public class Home_Fragment_ScheduleList_Activity extends AppCompatActivity implements View.OnClickListener, SpringView.OnFreshListener {

    private ImageView paimaihui_paimaihang_back_iv;
    private ImageView paimaihui_paimaihang_share_iv;
    private RecyclerView home_fragment_schedule_list_recycle;
    private ImageView iv;
    private ImageView paimaihui_name_tv;
    private TextView yuzhanriqi_tv;
    private TextView qipaitime_tv;
    private Button jingpaijieti;
    /**
     * Raw intent extra. It may be null if the caller omitted it, in which case the "" + matchId
     * concatenations below send the text "null".
     */
    private String matchId;
    /**
     * Null until the first response parses to a non-null bean. Several click paths check this
     * before use and are no-ops until then.
     */
    private ScheduleListBean scheduleListBean;
    private Home_Fragment_ScheduleList_RecycleAdapter home_fragment_scheduleList_recycleAdapter;
    private TextView main_tittle;
    private TextView fu_tittle;
    private LinearLayout tittle_lin;
    private TextView paimaididian_tv;
    private TextView phone;
    private TextView email;
    private AutoLinearLayout lin1_background;
    private int position;
    /**
     * Defaults to 1 when the extra is absent; it is only inserted into the description sentence as
     * the number of sessions.
     */
    private int size;
    private Button zhinan;
    private Button find_jianjie;
    private Button tiaokuan;
    private SpringView home_fragment_schedule_list_spring;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home__fragment__schedule_list_);
        Intent intent = getIntent();

        matchId = intent.getStringExtra("matchId");

        // Read once here, and each onResume passes this same stored value to getNet.
        position = intent.getIntExtra("position", 0);
        size = intent.getIntExtra("size", 1);



        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading from onResume rather than onCreate means the match is fetched again each time
        // the activity returns to the foreground, including on return from the login, deposit,
        // proxy-bid or session screens started below.
        getNet(position);
    }

    /**
     * Binds views and wires the listeners that do not depend on server data; banner and list
     * listeners are attached later in getNet's callback because they need the parsed bean.
     */
    private void initView() {
        zhinan = (Button) findViewById(R.id.zhinan);
        tittle_lin = (LinearLayout) findViewById(R.id.tittle_lin);
        main_tittle = (TextView) findViewById(R.id.main_tittle);
        fu_tittle = (TextView) findViewById(R.id.fu_tittle);
        home_fragment_schedule_list_spring = (SpringView) findViewById(R.id.home_fragment_schedule_list_spring);
        home_fragment_schedule_list_recycle = (RecyclerView) findViewById(R.id.home_fragment_schedule_list_recycle);
        paimaihui_paimaihang_back_iv = (ImageView) findViewById(R.id.paimaihui_paimaihang_back_iv);
        paimaihui_paimaihang_share_iv = (ImageView) findViewById(R.id.paimaihui_paimaihang_share_iv);
        ScrollView scrool = (ScrollView) findViewById(R.id.home_fragment_schedule_list_scroll);
        iv = (ImageView) findViewById(R.id.iv);
        // Nudges the enclosing ScrollView 20 px down from the top as soon as it is found.
        scrool.smoothScrollTo(0, 20);
        paimaihui_name_tv = (ImageView) findViewById(R.id.paimaihui_name_tv);
        yuzhanriqi_tv = (TextView) findViewById(R.id.yuzhanriqi_tv);
        qipaitime_tv = (TextView) findViewById(R.id.qipaitime_tv);
        jingpaijieti = (Button) findViewById(R.id.jingpaijieti);

        home_fragment_schedule_list_spring.setType(SpringView.Type.FOLLOW);
        lin1_background = (AutoLinearLayout) findViewById(R.id.lin1_background);
        tiaokuan = (Button) findViewById(R.id.tiaokuan);
        find_jianjie = (Button) findViewById(R.id.find_jianjie);
        home_fragment_schedule_list_spring.setHeader(new SpringHeader(this));
        home_fragment_schedule_list_spring.setFooter(new SpringFooter(this));
        paimaihui_paimaihang_back_iv.setOnClickListener(this);
        paimaihui_paimaihang_share_iv.setOnClickListener(this);
        find_jianjie.setOnClickListener(this);
        // Registers this activity for pull-to-refresh and load-more, handled by onRefresh and
        // onLoadmore at the end of the class.
        home_fragment_schedule_list_spring.setListener(this);
        tiaokuan.setOnClickListener(this);
        zhinan.setOnClickListener(this);
    }


    /**
     * Builds the request parameters, sends them through a BaseDate subclass, and in its success
     * callback rebuilds the header, banner and session list from the response.
     */
    private void getNet(int position) {
        HashMap<String, String> map = new HashMap<>();
        // Logged-in users send five parameters (sign, api_key, endpoint, timestamp, matchId);
        // guests send only matchId.
        if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
            // One timestamp string is computed and used both for the signature and the timestamp
            // parameter, so the two carry the same value.
            String time = String.valueOf(System.currentTimeMillis());
            // The signature covers security_key as well, but security_key itself is never put into
            // this request map.
            map.put("sign", GetSingn(time));
            map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
            map.put("endpoint", SystemUtil.getSystemModel());
            map.put("timestamp", time);
            map.put("matchId", "" + matchId);

        } else {
            map.put("matchId", "" + matchId);
        }

        // The error callback is empty, so a failed load leaves the views as they were from the
        // last successful load, or blank on first load.
        BaseDate mBaseDate = new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                // Gson returns null for empty input, which the following check guards; the nested
                // getData and getMatchMap calls are used without further null checks.
                scheduleListBean = gson.fromJson(data, ScheduleListBean.class);
                if (scheduleListBean != null) {
                    ImageLoaderUtils.displayImage(getApplicationContext(), paimaihui_name_tv, scheduleListBean.getData().getAucMap().getLogoUrl());
                    yuzhanriqi_tv.setText(scheduleListBean.getData().getMatchMap().getMatchName());
                    // Both description variants are assembled from the same fields (address,
                    // session count, product count, nationality, formatted begin time); a
                    // matchStatus of 4 selects the proxy-bidding closing phrase and any other
                    // value the live-stream closing phrase.
                    if (scheduleListBean.getData().getMatchMap().getMatchStatus() == 4) {
                        qipaitime_tv.setText("本场拍卖于  " + scheduleListBean.getData().getMatchMap().getAddress() + "  进行预展，共有  " + size + "  个专场," + scheduleListBean.getData().getMatchMap().getProductCount() + "  件拍品于" + scheduleListBean.getData().getMatchMap().getNationalityName() + "  " + scheduleListBean.getData().getMatchMap().getAddress() + DateUtils.formatData("yyyy-MM-dd HH:mm", scheduleListBean.getData().getMatchMap().getBeginTime()) + " （北京时间  ）举锤。艺狐在线提供" + scheduleListBean.getData().getMatchMap().getAddress() + "  代拍服务，拍卖商允许艺狐在线代收保证金。");
                    } else {
                        qipaitime_tv.setText("本场拍卖于  " + scheduleListBean.getData().getMatchMap().getAddress() + "  进行预展，共有  " + size + "  个专场," + scheduleListBean.getData().getMatchMap().getProductCount() + "  件拍品于" + scheduleListBean.getData().getMatchMap().getNationalityName() + "  " + scheduleListBean.getData().getMatchMap().getAddress() + DateUtils.formatData("yyyy-MM-dd HH:mm", scheduleListBean.getData().getMatchMap().getBeginTime()) + " （北京时间）举锤。艺狐在线提供" + scheduleListBean.getData().getMatchMap().getAddress() + "  在线直播，拍卖商允许艺狐在线代收保证金。");
                    }
                    // Re-set on every load, so the button always opens the bidding-ladder screen
                    // for the match id from the latest response rather than the intent extra.
                    jingpaijieti.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(Home_Fragment_ScheduleList_Activity.this, PaiPinXiangQingJIngJiaJietI.class);
                            intent.putExtra("matchId", scheduleListBean.getData().getMatchMap().getMatchId());
                            startActivity(intent);
                        }
                    });
                    // Banner selection is ordered: matchStatus 2 (ended) wins first, then
                    // matchStatus 4 (proxy-bid sign-up), and only otherwise is matchAuthStatus
                    // checked for 0, 1 and 3. For example, matchStatus 2 with matchAuthStatus 3
                    // still shows the ended banner.
                    if (scheduleListBean.getData().getMatchMap().getMatchStatus() == 2) {
                        tittle_lin.setBackgroundResource(R.color.sff5a6c7c7c7);
                        main_tittle.setText("拍卖已结束");
                        fu_tittle.setText("若已缴纳保证金，会在与拍卖商确认成交情况返回");
                    } else if (scheduleListBean.getData().getMatchMap().getMatchStatus() == 4) {
                        tittle_lin.setBackgroundResource(R.color.sff5ace443d);
                        main_tittle.setText("报名本场代拍");
                        fu_tittle.setText("提交申请后艺狐在线会与您取得联系");
                        // The tap listener checks the login flag at click time, not at load time,
                        // so logging in afterwards takes effect without reloading.
                        tittle_lin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
                                    Intent intent = new Intent(getApplicationContext(), DaiPai.class);
                                    intent.putExtra("matchId", scheduleListBean.getData().getMatchMap().getMatchId());
                                    startActivity(intent);
                                } else {
                                    getLogin();
                                }
                            }
                        });
                    } else if (scheduleListBean.getData().getMatchMap().getMatchAuthStatus() == 0) {

                        // matchAuthStatus 0 shows the live-bidding invitation. On tap, a logged-in
                        // user goes to the authorization request screen when isCollectBond is 1,
                        // and to the deposit payment screen otherwise.
                        tittle_lin.setBackgroundResource(R.color.sff5ace443d);
                        main_tittle.setText("参与线上直播竞价");
                        fu_tittle.setText("缴纳保证金或拍卖商审核通过后可以在线竞价");
                        tittle_lin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
                                    if (scheduleListBean.getData().getMatchMap().getIsCollectBond() == 1) {
                                        // This target receives three extras, matchesId, name and
                                        // id (the auth id), whereas the deposit screen below
                                        // receives only matchesId.
                                        Intent intent = new Intent(getApplicationContext(), ShenQingShouQuan.class);
                                        intent.putExtra("matchesId", scheduleListBean.getData().getMatchMap().getMatchId());
                                        intent.putExtra("name", scheduleListBean.getData().getMatchMap().getMatchName());
                                        intent.putExtra("id", scheduleListBean.getData().getMatchMap().getAuthId());
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getApplicationContext(), JiaoNaBaoZhengJin.class);
                                        intent.putExtra("matchesId", scheduleListBean.getData().getMatchMap().getMatchId());
                                        startActivity(intent);
                                    }

                                } else {
                                    getLogin();
                                }
                            }
                        });
                    } else if (scheduleListBean.getData().getMatchMap().getMatchAuthStatus() == 1) {
                        // matchAuthStatus 1 is under review. When isCollectBond is 1 only the text
                        // is set and no tap listener is attached here; otherwise tapping offers
                        // the deposit screen to logged-in users.
                        if (scheduleListBean.getData().getMatchMap().getIsCollectBond() == 1) {
                            tittle_lin.setBackgroundResource(R.color.sff5ace443d);
                            main_tittle.setText("拍卖商审核中");
                            fu_tittle.setText("拍卖商有可能与您联系，请耐心等待");
                        } else {
                            tittle_lin.setBackgroundResource(R.color.sff5ace443d);
                            main_tittle.setText("拍卖商审核中");
                            fu_tittle.setText("缴纳保证金可立即获得参拍资格");
                            tittle_lin.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
                                        Intent intent = new Intent(getApplicationContext(), JiaoNaBaoZhengJin.class);
                                        intent.putExtra("matchesId", scheduleListBean.getData().getMatchMap().getMatchId());
                                        startActivity(intent);
                                    } else {
                                        getLogin();
                                    }
                                }
                            });
                        }
                    } else if (scheduleListBean.getData().getMatchMap().getMatchAuthStatus() == 3) {
                        // matchAuthStatus 3 shows the qualified banner in a different colour; this
                        // is the only banner tap that opens its screen without checking the login
                        // flag.
                        tittle_lin.setBackgroundResource(R.color.sff5a6000b3ba);
                        main_tittle.setText("已获得参拍资格");
                        fu_tittle.setText("查看或增加限额");
                        tittle_lin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getApplicationContext(), ProgressActivity.class);
                                intent.putExtra("matchesId", scheduleListBean.getData().getMatchMap().getMatchId());
                                startActivity(intent);
                            }
                        });
                    } else {
                        // Any other matchAuthStatus value falls back to the review-pending text
                        // with no tap listener attached in this branch.
                        tittle_lin.setBackgroundResource(R.color.sff5ace443d);
                        main_tittle.setText("拍卖商审核中");
                        fu_tittle.setText("拍卖商有可能与您联系，请耐心等待");
                    }
                    // Drawable.createFromPath reads a local file path; the same bgImg value is
                    // also loaded into iv through ImageLoaderUtils at the end of this callback.
                    lin1_background.setBackground(Drawable.createFromPath(scheduleListBean.getData().getMatchMap().getBgImg()));

                    home_fragment_schedule_list_recycle.setLayoutManager(new LinearLayoutManager(Home_Fragment_ScheduleList_Activity.this));
                    // A new LayoutManager and adapter are created on every load, so each onResume
                    // replaces the list contents with the latest childMatchList.
                    home_fragment_scheduleList_recycleAdapter = new Home_Fragment_ScheduleList_RecycleAdapter(Home_Fragment_ScheduleList_Activity.this, scheduleListBean.getData().getChildMatchList());
                    home_fragment_schedule_list_recycle.setAdapter(home_fragment_scheduleList_recycleAdapter);
                    home_fragment_scheduleList_recycleAdapter.setOnItemClickLitener(new xiangQing_Adapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(getApplicationContext(), SignChangCi.class);
                            // The index from the adapter is applied to the bean's childMatchList,
                            // the same list handed to the adapter, so row n opens the session
                            // whose matchId is at index n.
                            intent.putExtra("matchId", scheduleListBean.getData().getChildMatchList().get(position).getMatchId());
                            startActivity(intent);
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });
                    ImageLoaderUtils.displayImage(Home_Fragment_ScheduleList_Activity.this, iv, scheduleListBean.getData().getMatchMap().getBgImg());
                }
            }
        };
        // Sends the parameter map to the auctionDetail endpoint under Contants.mPath; the parsed
        // result arrives in setResultData above.
        mBaseDate.getDate(false, false, Contants.mPath, Contants.auctionDetail, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * Opens the login screen; callers use it whenever the stored login flag is false at tap time.
     */
    void getLogin() {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zhinan:
                // The guide button needs the match id from the response, so taps before a
                // successful load are ignored.
                if (scheduleListBean == null) {
                    break;
                }
                Intent intent1 = new Intent(getApplicationContext(), ZhiNan.class);
                intent1.putExtra("matchId",scheduleListBean.getData().getMatchMap().getMatchId());
                startActivity(intent1);
                break;
            case R.id.paimaihui_paimaihang_back_iv:
                finish();
                break;
            case R.id.tiaokuan:
                // The terms and introduction screens use the intent's matchId, so they work even
                // before any response has arrived.
                Intent intent2 = new Intent(Home_Fragment_ScheduleList_Activity.this, ChangCiTiaoKuan.class);
                intent2.putExtra("matchId", matchId);
                startActivity(intent2);
                break;
            case R.id.find_jianjie:
                Intent intent = new Intent(Home_Fragment_ScheduleList_Activity.this, ChangCiJianJie.class);
                intent.putExtra("matchId", matchId);
                startActivity(intent);
                break;
            case R.id.paimaihui_paimaihang_share_iv:
                // Sharing uses the bean's name, image and id, so it is skipped until a response
                // has been parsed.
                if (scheduleListBean != null) {
                    showShare();
                }
                break;
        }
    }

    /**
     * Configures a OnekeyShare dialog from the loaded bean and shows it; callers must ensure
     * scheduleListBean is non-null.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(scheduleListBean.getData().getMatchMap().getMatchName());
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl("http://sharesdk.cn");
        // text是分享文本，所有平台都需要这个字段
        oks.setText("艺狐在线-全球艺术品拍卖平台");
        // 网络图片的url
        oks.setImageUrl(scheduleListBean.getData().getMatchMap().getImgUrl());
        // url在微信、Facebook等平台中使用
        oks.setUrl("http://m.auction-site.example/wapAuctionDetail/" + scheduleListBean.getData().getMatchMap().getMatchId());
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("我是测试评论文本");
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite("ShareSDK");
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("http://sharesdk.cn");

        // 启动分享GUI
        oks.show(this);
    }

    /**
     * Produces the request signature: five values are keyed by parameter name, the names are
     * sorted, the values are concatenated in that order, and the resulting string is passed to
     * MD5.md5.
     */
    private String GetSingn(String time) {
        HashMap<String, String> map = new HashMap<>();
        // The stored keys default to null; Java string concatenation turns a null value into the
        // text "null", which then becomes part of the signed string.
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("matchId", "" + matchId);

        //将参数名加入集合
        List<String> list = new ArrayList<>();
        // Sorting the names gives a fixed order independent of HashMap iteration: api_key,
        // endpoint, matchId, security_key, timestamp by String natural ordering.
        list.addAll(map.keySet());

        //将参数名排序
        Collections.sort(list);
        String signStr = "";

        // 按参数名顺序拼接参数值，再取MD5作为签名
        for (String key : list) {
            // Only values are joined, with no separators or names. For example, values a, e, m, s,
            // t in sorted-key order produce the single string "aemst" before hashing.
            signStr = signStr + map.get(key);
        }

        // The time argument must be the same string sent as the timestamp parameter, as getNet
        // does, for the signature to correspond to the request.
        String result = MD5.md5(signStr);
        return result;
    }

    /**
     * Pull-to-refresh only closes the header animation; no new request is made here, since data is
     * reloaded through onResume.
     */
    @Override
    public void onRefresh() {
        home_fragment_schedule_list_spring.onFinishFreshAndLoad();
    }

    @Override
    public void onLoadmore() {
        // Load-more likewise just ends the footer animation; the full session list arrives in a
        // single response, so there is nothing further to append.
        home_fragment_schedule_list_spring.onFinishFreshAndLoad();
    }
}
