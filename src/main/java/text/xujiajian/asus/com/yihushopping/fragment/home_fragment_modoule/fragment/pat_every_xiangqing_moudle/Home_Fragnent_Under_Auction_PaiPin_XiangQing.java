/*
 * Shows the details of one auction session. It reads a match id and a position from the launching
 * Intent and requests the session with a signed parameter map. From the parsed JSON it fills the
 * header texts, the status, the lot list and the background image. One action control is then
 * chosen by the applyStatus string, leading to the deposit, authorization-progress or live
 * screens. The parsed bean is kept in a field that share, lot clicks and the SpringView pull
 * callbacks read later. The pull callbacks send the same request again unless the last response
 * reports its last page.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.pat_every_xiangqing_moudle;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.Home_Fragment_Auction_PaiPin_Xiangqing_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter.Home_Fragment_PaiPin_GongSi_RecycleAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_zhibo_moudle.Auction_ZhiBo;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.baozhengjin.JiaoNaBaoZhengJin;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.baozhengjin.ProgressActivity;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Signle_ChangCiBean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.public_activity.Search_Activity;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.DateUtils;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

/**
 * description: 单场次详情
 */
public class Home_Fragnent_Under_Auction_PaiPin_XiangQing extends AppCompatActivity implements View.OnClickListener, Home_Fragment_PaiPin_GongSi_RecycleAdapter.OnItemClickLitener, SpringView.OnFreshListener {
    /**
     * emailTextView
     */
    private TextView email;
    /**
     * paimaishijianTextView
     */
    private TextView paimaishijian;
    /**
     * zhibozhuangtaiTextView
     */
    private TextView zhibozhuangtai;
    /**
     * tel
     */
    private TextView phone_number;

    private Button xianshangzhobo;
    /**
     * jianjieTextView
     */
    private TextView jianjie;
    /**
     * Lists the session's lots; its layout manager is set in initView, but its adapter only
     * arrives with each parsed response.
     */
    private RecyclerView home_fragment_under_action_paipin_gongsi_recycle;
    /**
     * Replaced with a new instance on every response, so onRefresh and onLoadmore notify whichever
     * adapter is current.
     */
    private Home_Fragment_PaiPin_GongSi_RecycleAdapter home_fragment_paiPin_gongSi_recycleAdapter;
    /**
     * List<Signle_ChangCiBean.DataBean.ProductsMapBean.ProductListBean>
     */
    private List<Signle_ChangCiBean.DataBean.ProductsMapBean.ProductListBean> lists;
    /**
     * 搜索按钮
     */
    private ImageView home_fragment_under_action_paipin_xiangqing_sousuoiv;
    /**
     * springview里面的控件
     */
    private SpringView home_fragment_under_action_paipin_gongsi_lin_spring;
    /**
     * 分享
     */
    private ImageView paimaihui_paimaihang_share_ivs;
    /**
     * 返回
     */
    private ImageView paimaihui_paimaihang_back_ivs;
    /**
     * TextView
     * paimaihui_tv
     */
    private TextView paimaihui_tv;
    private ImageView home_fragment_under_action_paipin_gongsi_lin_img;
    private AutoLinearLayout autolin;
    private AutoLinearLayout home_fragment_under_action_paipin_gongsi_lin;
    private AutoLinearLayout home_fragment_under_action_paipin_gongsi_lin3;
    /**
     * Null until the first response parses. showShare, onRefresh and onLoadmore return early while
     * it is null, and every click listener reads it at click time, so each click uses the latest
     * response.
     */
    private Signle_ChangCiBean signle_changCiBean;
    private TextView changci_jianjie;
    /**
     * Taken from the Intent extra "matchId". If the extra is absent, `matchId + ""` becomes the
     * text "null" in both the request and the signature.
     */
    private String matchId;
    private int count = -1;
    /**
     * Set once per request and read by GetSingn, so the signed value and the sent "timestamp"
     * parameter are the same string.
     */
    private String timestamp;
    private TextView gongsi_name;
    /**
     * 预展信息
     */
    private TextView yuzhan_xinxi;
    private TextView address_address;
    /**
     * Intent int extra "position", defaulting to 0. It is passed to getDate and forwarded as the
     * "positions" extra to the deposit and progress screens.
     */
    private int positions;
    /**
     * iv
     */
    private ImageView iv;
    private Button shouquanshenqing;
    private Button yijujue;
    private LinearLayout canpaizige;
    private LinearLayout guankanzhibo;
    private LinearLayout shenqingdaipai_lin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home__fragnent__under__auction__pai_pin__xiang_qing);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        matchId = intent.getStringExtra("matchId");
        positions = intent.getIntExtra("position", 0);
        // The request is issued here, before the view lookups below; setResultData writes into the
        // view fields, including those bound after this call.
        getSignleChanCi(positions);
        home_fragment_under_action_paipin_gongsi_recycle = (RecyclerView) findViewById(R.id.home_fragment_under_action_paipin_gongsi_recycle);
        home_fragment_under_action_paipin_xiangqing_sousuoiv = (ImageView) findViewById(R.id.home_fragment_under_action_paipin_xiangqing_sousuoiv);
        home_fragment_under_action_paipin_gongsi_lin_spring = (SpringView) findViewById(R.id.home_fragment_under_action_paipin_gongsi_lin_spring);
        paimaihui_paimaihang_share_ivs = (ImageView) findViewById(R.id.paimaihui_paimaihang_share_ivs);
        paimaihui_paimaihang_back_ivs = (ImageView) findViewById(R.id.paimaihui_paimaihang_back_ivs);
        paimaihui_tv = (TextView) findViewById(R.id.paimaihui_tv);
        autolin = (AutoLinearLayout) findViewById(R.id.autolin);
        paimaishijian = (TextView) findViewById(R.id.paimaishijian);
        zhibozhuangtai = (TextView) findViewById(R.id.zhibozhuangtai);
        address_address = (TextView) findViewById(R.id.address_address);
        phone_number = (TextView) findViewById(R.id.phone_number);
        iv = (ImageView) findViewById(R.id.iv);
        shenqingdaipai_lin = (LinearLayout) findViewById(R.id.shenqingdaipai_lin);
        // Default header and footer with FOLLOW type. Because this activity is the listener, a
        // pull-down calls onRefresh and a pull-up calls onLoadmore.
        home_fragment_under_action_paipin_gongsi_lin_spring.setHeader(new DefaultHeader(this));
        home_fragment_under_action_paipin_gongsi_lin_spring.setFooter(new DefaultFooter(this));
        home_fragment_under_action_paipin_gongsi_lin_spring.setType(SpringView.Type.FOLLOW);
        home_fragment_under_action_paipin_gongsi_lin_spring.setListener(this);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring on updates.
        home_fragment_under_action_paipin_gongsi_recycle.setHasFixedSize(true);
        //为其绑定LinearLayoutManager
        home_fragment_under_action_paipin_gongsi_recycle.setLayoutManager(new LinearLayoutManager(this));
        home_fragment_under_action_paipin_gongsi_lin_img.setOnClickListener(this);
        home_fragment_under_action_paipin_xiangqing_sousuoiv.setOnClickListener(this);
        paimaihui_paimaihang_back_ivs.setOnClickListener(this);
        paimaihui_paimaihang_share_ivs.setOnClickListener(this);
    }

    /**
     * 单场次获取 Home_Fragnent_Under_Auction_PaiPin_XiangQing
     *
     * @param positions
     */
    private void getSignleChanCi(int positions) {
        // Sent parameters are matchId, sign, api_key, endpoint and timestamp. The signature also
        // covers security_key, which is not itself sent.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("matchId", matchId + "");
        // Must be assigned before GetSingn runs, because GetSingn reads this field rather than
        // taking it as an argument.
        timestamp = String.valueOf(System.currentTimeMillis());
        map.put("sign", GetSingn());
        // Read from SharedPreferences with a null default.
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        // The device model string serves as the endpoint value, both here and in the signature.
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", timestamp);

        // Anonymous BaseDate subclass. Parsed data arrives in setResultData, and setResultError is
        // empty, so an error leaves the screen as it is.
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void setResultData(String data) {
                Log.i("", "setResultData: " + data);
                Gson gson = new Gson();
                // Gson returns null for a null or empty body, and the check below skips all UI
                // updates in that case.
                signle_changCiBean = gson.fromJson(data, Signle_ChangCiBean.class);
                if (signle_changCiBean != null) {
                    paimaihui_tv.setText(signle_changCiBean.getData().getMatches().getMatchName());
                    //修改起拍时间格式
                    String data1 = DateUtils.getTodayDateTime("" + signle_changCiBean.getData().getMatches().getBeginTime());
                    paimaishijian.setText("起拍时间：" + data1 + "(" + signle_changCiBean.getData().getMatches().getTimeZone() + ")");
                    //matchStatus	1：拍卖进行中 2拍卖完成 3未开始拍卖 4拍卖取消
                    if (signle_changCiBean.getData().getMatches().getMatchStatus() == 1) {
                        // Codes 1 to 4 map to four labels; any other value leaves the status text
                        // unchanged.
                        zhibozhuangtai.setText("正在拍卖");
                    } else if (signle_changCiBean.getData().getMatches().getMatchStatus() == 2) {
                        zhibozhuangtai.setText("拍卖完成");
                    } else if (signle_changCiBean.getData().getMatches().getMatchStatus() == 3) {
                        zhibozhuangtai.setText("未开始拍卖");
                    } else if (signle_changCiBean.getData().getMatches().getMatchStatus() == 4) {
                        zhibozhuangtai.setText("取消拍卖");
                    }
                    //gongsi_name
                    gongsi_name.setText(signle_changCiBean.getData().getAucMap().getRealName());
                    changci_jianjie.setText("" + signle_changCiBean.getData().getMatches().getDesc());//拍卖会简介
                    //yuzhan_xinxi
                    yuzhan_xinxi.setText(signle_changCiBean.getData().getMatches().getPreviewTime());//预展信息
                    jianjie.setText(signle_changCiBean.getData().getMatches().getDesc());//拍卖会简介
                    address_address.setText(signle_changCiBean.getData().getMatches().getAddress());//拍卖地址
                    phone_number.setText(signle_changCiBean.getData().getAucMap().getTel());//电话
                    email.setText(signle_changCiBean.getData().getAucMap().getEmail());
                    //拍品集
                    lists = new ArrayList<>();
                    // A fresh list each response holds only the products in the latest payload, so
                    // earlier ones are not kept across requests.
                    lists.addAll(signle_changCiBean.getData().getProductsMap().getProductList());
                    home_fragment_paiPin_gongSi_recycleAdapter = new Home_Fragment_PaiPin_GongSi_RecycleAdapter(Home_Fragnent_Under_Auction_PaiPin_XiangQing.this, lists);
                    //设置Adapter
                    home_fragment_under_action_paipin_gongsi_recycle.setAdapter(home_fragment_paiPin_gongSi_recycleAdapter);
                    // Clicks on lot rows reach onItemClick below, which indexes the bean's product
                    // list. That list has the same order as the copy given to the adapter.
                    home_fragment_paiPin_gongSi_recycleAdapter.setOnItemClickLitener(Home_Fragnent_Under_Auction_PaiPin_XiangQing.this);
                    // 按申请状态显示对应的按钮
                    if (signle_changCiBean.getData().getMatches().getApplyStatus().equals("申请线上直播竞价")) {
                        // The branches compare applyStatus by exact string and at most one runs;
                        // if none matches, no action control is made visible here. This button's
                        // listener checks isCollectBond only when clicked.
                        xianshangzhobo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 1：不收取保证金
                                if (signle_changCiBean.getData().getMatches().getIsCollectBond() == 1) {
                                    // A value of 1 means no deposit is collected. The click is
                                    // then only logged and no screen opens.
                                    Log.i("", "setResultData:不收取 ");
                                } else {
                                    // Any other bond value opens the deposit screen, passing the
                                    // match id as "matchesId" and the activity's position as
                                    // "positions".
                                    Intent intent = new Intent(Home_Fragnent_Under_Auction_PaiPin_XiangQing.this, JiaoNaBaoZhengJin.class);
                                    intent.putExtra("matchesId", signle_changCiBean.getData().getMatches().getMatchId());
                                    intent.putExtra("positions", positions);
                                    startActivity(intent);
                                }
                            }
                        });
                        //显示出来
                        xianshangzhobo.setVisibility(View.VISIBLE);
                    } else if (signle_changCiBean.getData().getMatches().getApplyStatus().equals("授权申请中")) {
                        //授权申请
                        shouquanshenqing.setVisibility(View.VISIBLE);
                        shouquanshenqing.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //跳转到授权申请界面
                                Intent intent = new Intent(Home_Fragnent_Under_Auction_PaiPin_XiangQing.this, ProgressActivity.class);
                                // The progress screen receives the same two extras as the deposit
                                // screen.
                                intent.putExtra("matchesId", signle_changCiBean.getData().getMatches().getMatchId());
                                intent.putExtra("positions", positions);
                                Log.i("", "positions: "+positions);
                                startActivity(intent);
                            }
                        });
                    } else if (signle_changCiBean.getData().getMatches().getApplyStatus().equals("拍卖行已拒绝")) {
                        //拍卖行已拒绝
                        yijujue.setVisibility(View.VISIBLE);
                    } else if (signle_changCiBean.getData().getMatches().getApplyStatus().equals("已获得参拍资格")) {
                        //已获得参拍资格
                        canpaizige.setVisibility(View.VISIBLE);
                    } else if (signle_changCiBean.getData().getMatches().getApplyStatus().equals("观看直播")) {
                        //观看直播
                        guankanzhibo.setVisibility(View.VISIBLE);
                        guankanzhibo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //跳转到直播界面
                                Intent intent = new Intent(Home_Fragnent_Under_Auction_PaiPin_XiangQing.this, Auction_ZhiBo.class);
                                // The live screen receives only the match id, under the key
                                // "matchId" rather than "matchesId".
                                intent.putExtra("matchId", signle_changCiBean.getData().getMatches().getMatchId());
                                startActivity(intent);
                            }
                        });
                    } else if (signle_changCiBean.getData().getMatches().getApplyStatus().equals("申请本场代拍")) {
                        //申请本场代拍
                        shenqingdaipai_lin.setVisibility(View.VISIBLE);
                    }

                    // The background uses getBgImg; sharing uses getImgUrl instead.
                    ImageLoaderUtils.displayImage(Home_Fragnent_Under_Auction_PaiPin_XiangQing.this, iv, signle_changCiBean.getData().getMatches().getBgImg());
                }


            }

        }.getDate(false, false, Contants.mPath, Contants.auctionDetail, positions, BaseDate.NOTIME, 100, map);

    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; clicks from ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.paimaihui_paimaihang_back_ivs:
                finish();
                break;
            case R.id.paimaihui_paimaihang_share_ivs:
                showShare();
                break;
            case R.id.home_fragment_under_action_paipin_xiangqing_sousuoiv:
                // Opens the search screen without extras; this activity stays on the back stack.
                Intent intent = new Intent(this, Search_Activity.class);
                startActivity(intent);


                break;
        }
    }

    /**
     * 分享
     */
    private void showShare() {
        // With no response yet there is no title, image or id to share, so nothing happens.
        if (signle_changCiBean == null) {
            return;
        }
        // Builds a ShareSDK one-key share: the title is the match name, the image is the match
        // image URL and the link carries the match id. show(this) opens the platform picker.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(signle_changCiBean.getData().getMatches().getMatchName());
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://sharesdk.cn");
        // text是分享文本
        oks.setText("云拍平台-全球艺术品拍卖平台");
        //网络图片的url
        oks.setImageUrl(signle_changCiBean.getData().getMatches().getImgUrl());
        // 分享的链接
        oks.setUrl("http://m.auction-site.example/wapAuctionDetail?machId=" + signle_changCiBean.getData().getMatches().getMatchId());
        // comment是我对这条分享的评论
        oks.setComment("我是测试评论文本");
        // site是分享此内容的网站名称
        oks.setSite("ShareSDK");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://sharesdk.cn");

        // 启动分享GUI
        oks.show(this);
    }

    @Override
    public void onItemClick(int position) {
        //单个拍品详情

        Intent in = new Intent(this, Home_Fragment_Auction_PaiPin_Xiangqing_Activity.class);
        // position comes from the adapter, whose list was copied in order from this same product
        // list, so the indices match.
        in.putExtra("productId", signle_changCiBean.getData().getProductsMap().getProductList().get(position).getProductId());
        // The row index is forwarded as "position", the same key this activity reads from its own
        // Intent.
        in.putExtra("position", position);
        startActivity(in);


    }

    /**
     * Long presses on lots are ignored.
     */
    @Override
    public void onItemLongClick(View view, int position) {

    }

    /**
     * 生成签名：参数按key升序拼接后取MD5
     *
     * @return
     */
    private String GetSingn() {
        // The map holds the five sent values plus security_key. A HashMap has no order, so the
        // keys are sorted below.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("matchId", matchId + "");
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", timestamp);

        //第二步：把map.key做升序排列
        List<String> list = new ArrayList<String>();
        list.addAll(map.keySet());
        // Natural String order gives api_key, endpoint, matchId, security_key, timestamp.
        Collections.sort(list);

        //第三步：遍历，并组装新的字符串
        String str = "";
        for (String key : list) {
            // Values are joined with no keys or separators, and a null value appends the text
            // "null". For example, k, m, 5, s, 100 in that key order give "km5s100".
            str += map.get(key);
        }

        // The MD5 of the joined string is sent as the "sign" parameter.
        return MD5.md5(str);
    }

    @Override
    public void onRefresh() {
        // Before the first response there is no paging data, so a pull does nothing.
        if (signle_changCiBean != null) {
            //分页
            int i = signle_changCiBean.getData().getProductsMap().getProductListPage().getIndex();
            i++;
            Log.i("run", "run: " + i);
            // isLastPage comes from the last parsed response. When it is true, only a toast is
            // shown and no request is sent.
            if (!signle_changCiBean.getData().getProductsMap().getProductListPage().isLastPage()) {
                getSignleChanCi(positions);
            } else {
                ToastUtil.showLongToastText("已无更多条目");
            }

            // Runs right after the request is sent, not from setResultData, so it refreshes the
            // current adapter with the data it already holds.
            home_fragment_paiPin_gongSi_recycleAdapter.notifyDataSetChanged();
            // Ends the header and footer animation at once, on both the request and the last-page
            // paths.
            home_fragment_under_action_paipin_gongsi_lin_spring.onFinishFreshAndLoad();
        }
    }

    /**
     * Runs on pull-up and follows the same steps as onRefresh: it checks the page flag, sends the
     * same request, notifies the adapter and ends the SpringView animation.
     */
    @Override
    public void onLoadmore() {
        if (signle_changCiBean != null) {
            //上拉加载
            int i = signle_changCiBean.getData().getProductsMap().getProductListPage().getIndex();
            i++;
            Log.i("run", "run: " + i);
            // Sends the same request as onRefresh, with a new timestamp and signature each time.
            if (!signle_changCiBean.getData().getProductsMap().getProductListPage().isLastPage()) {
                getSignleChanCi(positions);
            } else {
                ToastUtil.showLongToastText("已无更多条目");
            }

            home_fragment_paiPin_gongSi_recycleAdapter.notifyDataSetChanged();
            home_fragment_under_action_paipin_gongsi_lin_spring.onFinishFreshAndLoad();
        }
    }
}
