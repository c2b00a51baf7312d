/*
 * Shows the detail screen of one auction lot, identified by the productId intent extra, and lets
 * the user follow it, translate its text, convert its prices to another currency, share it, and
 * start bidding, proxy-bidding or registration steps. onResume calls GetProDetail, and that
 * response callback fills the views, chooses the guide text and wires most click handlers from
 * three inputs: the match status, the user's authorization status and the "login" flag kept in
 * SharedPreferences. Many later requests and handlers read the parsed PaiPinXiangQing kept in
 * paiPinXiangQing, so they depend on that first response having arrived. Signed requests send
 * api_key, endpoint and timestamp plus a sign, which is the MD5 of the parameter values taken in
 * sorted key order together with the stored security_key. The pre-bid popup, its numeric keypad
 * and a text watcher on its amount field drive further requests for suggested price steps and the
 * computed total.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.artfox_h5.ArtfoxLiveOnline;
import text.xujiajian.asus.com.yihushopping.artfox_h5.YongJIn;
import text.xujiajian.asus.com.yihushopping.base.BaseActivity;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.bean.DaiPaiShouquan;
import text.xujiajian.asus.com.yihushopping.fragment.bean.FanYiBean;
import text.xujiajian.asus.com.yihushopping.fragment.bean.SuggetBean;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter.MyTableAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.bean.RecycleBean;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.DaiPai;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.DaiPaiHour;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.DescAdapterFanYiAfter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.HomeFragmrnt_Auction_Details_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.PaiMaiHuiChuJia;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_changci_moudle.ShenQingShouQuan;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter.Home_Fragment_PaiPin_GongSi_RecycleAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter.PaipinAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_zhibo_moudle.Auction_ZhiBo;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.baozhengjin.JiaoNaBaoZhengJin;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.baozhengjin.ProgressActivity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean.PaiPinXiangQing;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean.YongJin_Num;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.ZhiNanAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_shimingrenzheng_moudle.StationClassMessage;
import text.xujiajian.asus.com.yihushopping.login.LoginActivity;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.public_activity.CallKeFu;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.DateUtils;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.MyGridView;
import text.xujiajian.asus.com.yihushopping.view.NoSrollViewPager;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;
import text.xujiajian.asus.com.yihushopping.view.SpringFooter;
import text.xujiajian.asus.com.yihushopping.view.SpringHeader;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Acts as three listeners at once. It is the click listener for the views that are routed through
 * the shared onClick switch. It is the text watcher of the pre-bid amount field, attached in
 * MustChuJiaNet. It is the refresh and load-more listener of the SpringView, attached in onCreate.
 * Each role is registered from code in this class.
 */
public class Home_Fragment_Auction_PaiPin_Xiangqing_Activity extends BaseActivity implements View.OnClickListener, TextWatcher, SpringView.OnFreshListener {

    private ImageView home_fragment_auction_paipin_xiangqing_lin_img, home_fragment_auction_paipin_xiangqing_lin2_img, cutdown;
    private TextView tv1, tv2, tv3, zhinan, jianjie, qita, xiane_futittle, xiane_futittle2, xiugai_maintittle, xiugai_futittle, xiugai_maintittle2, countNum, changci_statues_maintittle, changci_statues_futittle, daojishi_tv, daojishi_tv2, daojishi_tv3, daojishi_tv4, daojishi_tv5, daojishi_tv6, daojishi_tv7, daojishi_tv8, daojishi_tv9;
    private EditText addPrice, removePrice;
    private RecyclerView otherPaiPin, zhinan_recycle, jianjie_recycle;
    private ViewPager home_fragment_auction_paipin_xiangqing_lin_vp;
    private TextView paimaishang_tv, paimaihui_tv, seeLook, yongjin_paimaishang, xiangxi, shoppingName, yongjin,
            qipaijiage, yuxianchujia, gujia, lot, lot_hao, luochui_price, qipaijiage_tv, xiane_maintittle;
    private Button lianxi_paimaisghang, paimaihang, jiajia_guize, jingpaijieti, home_fragment_auction_paipin_xiangqing_yuyue_lijichujia_btn, home_fragment_auction_paipin_xiangqing_yuyuechujia, fanyi, fanyi2, fanyi3;
    private ImageView iv3, fanyi_iv, iv2, auction_paipin_xiangqiang_back_iv, auction_paipin_xiangqiang_share_iv, home_fragment_auction_paipin_xiangqing_yuyue_img;
    private AutoLinearLayout lijichujia, yuxianchujia_lin, home_fragment_auction_paipin_xiangqing_lin2, lin;
    private LinearLayout paimaihang_statechujia, paimaihang_state, paimaihang_statechujia2, paimaihang_state2, statues_2, thislin;
    private LinearLayout yuyuechujia_lin, yuyuechujia_lin2;
    private CheckBox shouchang;
    private SpringView home_fragment_auction_paipin_xiangqing_lin_spring;
    /**
     * pop holds the pre-bid popup built by MustChuJia, and popwindow holds the currency picker
     * built by getYongJin. The confirm case in onClick and the popup's close icon both dismiss
     * pop, so they expect MustChuJia to have run first. The image viewer in the header pager uses
     * its own local popup and never touches this field.
     */
    private PopupWindow pop, popwindow;
    private EditText home_fragment_auction_paipin_xiangqing_yuyue_editext;
    /**
     * Holds the digits entered on the popup keypad. MustChuJia resets it to empty each time it
     * builds the popup. Text written into the amount field by MustChuJiaNet, AddPrice or
     * RemovePrice is not copied into this buffer. The next keypad press therefore replaces the
     * field with the buffer's own contents.
     */
    private StringBuilder mStringBuilder;
    private MyGridView gridView;
    /**
     * Page number of the "other lots" list. It is sent only with logged-in detail requests and is
     * also part of their sign. onResume and onRefresh reset it to 1, which makes the next response
     * clear Pagelist. onLoadmore increments it, so that response is appended to the list instead.
     */
    private int index = 1;
    private PaipinAdapter paipinAdapter;
    private LinearLayout home_fragment_auction_paipin_xiangqing_lin;
    /**
     * Labels of the 12 keypad keys, filled once by getData. Positions 0 to 8 hold "1" to "9",
     * position 9 holds ".", position 10 holds "0" and position 11 holds the delete key. The keypad
     * handler tells the delete key apart only by checking for the last position.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Toggle counter shared by the three translate buttons and by the refresh handlers. An odd
     * value means the translated text is on screen, and an even value means the original text is.
     * For example, from 0, a tap on fanyi makes it 1 and shows the translation. A tap on fanyi3
     * after that makes it 2 and restores the original, even though fanyi3 itself was never pressed
     * before.
     */
    private int count = 0;
    /**
     * Last parsed detail response. Both GetProDetail and MustChuJiaNet replace it. Click handlers
     * read this field at tap time, not when they are created, so they always see the most recent
     * response.
     */
    private PaiPinXiangQing paiPinXiangQing;
    private String productId;
    /**
     * Read from the intent with a default of 1. It is passed through to GetProDetail and is given
     * as the fifth argument of getDate by getGuanZhu and QuXiao.
     */
    private int position;
    /**
     * Accumulates the other lots shown in the third tab, across all loaded pages. GetProDetail
     * clears it when index is 1 and appends to it otherwise. The same list is then handed to a new
     * PaipinAdapter.
     */
    ArrayList<PaiPinXiangQing.DataBean.ProductsPageBean.ProductListBean> Pagelist = new ArrayList<>();
    private YongJin_Num yongJin_num;
    private TextView xiane_maintittle2;
    private long l = DateUtils.minute;
    private long hours = DateUtils.hour;
    /**
     * Remaining countdown in seconds, set from getCountDown when the match status is 3. The
     * runnable lowers it by one on each tick.
     */
    private long time;
    /**
     * Currency codes rebuilt by getMoney each time the picker opens. getExchange and
     * getExchangeSign index into it with the position the user picked.
     */
    private List<String> moneyList;
    private List<String> zhinanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home__fragment__auction__pai_pin__xiangqing_);

        // productId and position must be read here, before anything else runs, because onResume
        // hands both straight to GetProDetail after onCreate.
        Intent intent = getIntent();
        productId = intent.getStringExtra("productId");
        position = intent.getIntExtra("position", 1);
        DateUtils.second += 1;
        zhinan = (TextView) findViewById(R.id.zhinan);
        jianjie = (TextView) findViewById(R.id.jianjie);
        qita = (TextView) findViewById(R.id.qita);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        fanyi_iv = (ImageView) findViewById(R.id.fanyi_iv);
        lot_hao = (TextView) findViewById(R.id.lot_hao);
        zhinan.setOnClickListener(this);
        jianjie.setOnClickListener(this);
        qita.setOnClickListener(this);

        lijichujia = (AutoLinearLayout) findViewById(R.id.lijichujia);
        fanyi3 = (Button) findViewById(R.id.fanyi3);
        xiane_maintittle2 = (TextView) findViewById(R.id.xiane_maintittle2);
        xiane_futittle2 = (TextView) findViewById(R.id.xiane_futittle2);
        xiugai_maintittle2 = (TextView) findViewById(R.id.xiugai_maintittle2);

        paimaihang_state2 = (LinearLayout) findViewById(R.id.paimaihang_state2);
        paimaihang_statechujia2 = (LinearLayout) findViewById(R.id.paimaihang_statechujia2);
        jianjie_recycle = (RecyclerView) findViewById(R.id.jianjie_recycle);
        zhinan_recycle = (RecyclerView) findViewById(R.id.zhinan_recycle);

        otherPaiPin = (RecyclerView) findViewById(R.id.otherPaiPin);
        jiajia_guize = (Button) findViewById(R.id.jiajia_guize);
        lianxi_paimaisghang = (Button) findViewById(R.id.lianxi_paimaisghang);
        seeLook = (TextView) findViewById(R.id.seeLook);
        xiangxi = (TextView) findViewById(R.id.xiangxi);
        paimaishang_tv = (TextView) findViewById(R.id.paimaishang_tv);
        paimaihui_tv = (TextView) findViewById(R.id.paimaihui_tv);
        // The handler reads paiPinXiangQing when tapped. A tap before the first detail response
        // arrives would dereference a null field.
        xiangxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), YongJIn.class);
                intent.putExtra("matchId", paiPinXiangQing.getData().getProMap().getMatchesId());
                startActivity(intent);
            }
        });
        yongjin_paimaishang = (TextView) findViewById(R.id.yongjin_paimaishang);
        luochui_price = (TextView) findViewById(R.id.luochui_price);
        paimaihang = (Button) findViewById(R.id.paimaihang);
        cutdown = (ImageView) findViewById(R.id.cutdown);
        lot = (TextView) findViewById(R.id.lot);
        yuxianchujia = (TextView) findViewById(R.id.yuxianchujia);
        gujia = (TextView) findViewById(R.id.gujia);
        shouchang = (CheckBox) findViewById(R.id.shouchang);
        jingpaijieti = (Button) findViewById(R.id.jingpaijieti);

        daojishi_tv = (TextView) findViewById(R.id.daojishi_tv);
        daojishi_tv2 = (TextView) findViewById(R.id.daojishi_tv2);
        daojishi_tv3 = (TextView) findViewById(R.id.daojishi_tv3);
        daojishi_tv4 = (TextView) findViewById(R.id.daojishi_tv4);
        daojishi_tv5 = (TextView) findViewById(R.id.daojishi_tv5);
        daojishi_tv6 = (TextView) findViewById(R.id.daojishi_tv6);
        daojishi_tv7 = (TextView) findViewById(R.id.daojishi_tv7);
        daojishi_tv8 = (TextView) findViewById(R.id.daojishi_tv8);
        lin = (AutoLinearLayout) findViewById(R.id.lin);
        daojishi_tv9 = (TextView) findViewById(R.id.daojishi_tv9);
        thislin = (LinearLayout) findViewById(R.id.thislin);
        home_fragment_auction_paipin_xiangqing_lin_img = (ImageView) findViewById(R.id.home_fragment_auction_paipin_xiangqing_lin_img);
        home_fragment_auction_paipin_xiangqing_lin = (LinearLayout) findViewById(R.id.home_fragment_auction_paipin_xiangqing_lin);
        home_fragment_auction_paipin_xiangqing_lin2_img = (ImageView) findViewById(R.id.home_fragment_auction_paipin_xiangqing_lin2_img);
        home_fragment_auction_paipin_xiangqing_lin2 = (AutoLinearLayout) findViewById(R.id.home_fragment_auction_paipin_xiangqing_lin2);

        home_fragment_auction_paipin_xiangqing_lin_spring = (SpringView) findViewById(R.id.home_fragment_auction_paipin_xiangqing_lin_spring);

        home_fragment_auction_paipin_xiangqing_lin_vp = (ViewPager) findViewById(R.id.home_fragment_auction_paipin_xiangqing_lin_vp);
        home_fragment_auction_paipin_xiangqing_yuyuechujia = (Button) findViewById(R.id.home_fragment_auction_paipin_xiangqing_yuyuechujia);
        auction_paipin_xiangqiang_back_iv = (ImageView) findViewById(R.id.auction_paipin_xiangqiang_back_iv);
        auction_paipin_xiangqiang_share_iv = (ImageView) findViewById(R.id.auction_paipin_xiangqiang_share_iv);
        auction_paipin_xiangqiang_share_iv.setOnClickListener(this);
        qipaijiage = (TextView) findViewById(R.id.qipaijiage);

        yuyuechujia_lin2 = (LinearLayout) findViewById(R.id.yuyuechujia_lin2);
        fanyi2 = (Button) findViewById(R.id.fanyi2);

        fanyi = (Button) findViewById(R.id.fanyi);
        iv3 = (ImageView) findViewById(R.id.iv3);
        // Spins iv3 and flips the shared count. On an even count it restores the original LOT
        // number, name and description through DescAdapter, and the button label returns to the
        // plain translate text. On an odd count the label changes to the translated text and
        // getFanYi fetches the translation. The translation request is asynchronous, so the old
        // text stays on screen until its response arrives.
        fanyi3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FanYIAnimation3();
                count++;
                if (count % 2 == 0) {
                    fanyi3.setText("翻译");
                    lot_hao.setText("LOT " + paiPinXiangQing.getData().getProMap().getLot() + " ");
                    lot.setText(paiPinXiangQing.getData().getProMap().getProductName());
                    for (int i = 0; i < paiPinXiangQing.getData().getProductsPage().getProductList().size(); i++) {
                        jianjie_recycle.setAdapter(new DescAdapter(Home_Fragment_Auction_PaiPin_Xiangqing_Activity.this, paiPinXiangQing.getData().getProMap().getSize(), paiPinXiangQing.getData().getProMap().getDesc()));
                    }
                } else {
                    fanyi3.setText("已翻译");
                    getFanYi();

                }
            }
        });

        // Same toggle as fanyi3, but it spins fanyi_iv. All three buttons share count, so which of
        // them was last pressed does not matter, only how many presses there have been in total.
        fanyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FanYIAnimation();
                count++;
                if (count % 2 == 0) {
                    fanyi.setText("翻译");
                    lot_hao.setText("LOT " + paiPinXiangQing.getData().getProMap().getLot() + " ");
                    lot.setText(paiPinXiangQing.getData().getProMap().getProductName());
                    for (int i = 0; i < paiPinXiangQing.getData().getProductsPage().getProductList().size(); i++) {
                        jianjie_recycle.setAdapter(new DescAdapter(Home_Fragment_Auction_PaiPin_Xiangqing_Activity.this, paiPinXiangQing.getData().getProMap().getSize(), paiPinXiangQing.getData().getProMap().getDesc()));
                    }
                } else {
                    fanyi.setText("已翻译");
                    getFanYi();

                }
            }
        });
        // Same toggle again, without any rotation animation.
        fanyi2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                if (count % 2 == 0) {
                    fanyi2.setText("翻译");
                    lot_hao.setText("LOT " + paiPinXiangQing.getData().getProMap().getLot() + " ");
                    lot.setText(paiPinXiangQing.getData().getProMap().getProductName());
                    for (int i = 0; i < paiPinXiangQing.getData().getProductsPage().getProductList().size(); i++) {
                        jianjie_recycle.setAdapter(new DescAdapter(Home_Fragment_Auction_PaiPin_Xiangqing_Activity.this, paiPinXiangQing.getData().getProMap().getSize(), paiPinXiangQing.getData().getProMap().getDesc()));
                    }
                } else {
                    fanyi2.setText("已翻译");
                    getFanYi();

                }
            }
        });

        statues_2 = (LinearLayout) findViewById(R.id.statues_2);
        changci_statues_maintittle = (TextView) findViewById(R.id.changci_statues_maintittle);
        changci_statues_futittle = (TextView) findViewById(R.id.changci_statues_futittle);
        yuyuechujia_lin = (LinearLayout) findViewById(R.id.yuyuechujia_lin);
        paimaihang_state = (LinearLayout) findViewById(R.id.paimaihang_state);
        paimaihang_statechujia = (LinearLayout) findViewById(R.id.paimaihang_statechujia);
        xiane_maintittle = (TextView) findViewById(R.id.xiane_maintittle);
        xiane_futittle = (TextView) findViewById(R.id.xiane_futittle);
        xiugai_maintittle = (TextView) findViewById(R.id.xiugai_maintittle);
        xiugai_futittle = (TextView) findViewById(R.id.xiugai_futittle);
        yuxianchujia_lin = (AutoLinearLayout) findViewById(R.id.yuxianchujia_lin);

        // Must run only once, because list is a field that starts empty and each call appends
        // another 12 keypad labels to it.
        getData();
        cutdown.setOnClickListener(this);
        // FOLLOW mode lets the header and footer move together with the content. Registering this
        // activity as the listener routes pulls to onRefresh and onLoadmore.
        home_fragment_auction_paipin_xiangqing_lin_spring.setHeader(new SpringHeader(Home_Fragment_Auction_PaiPin_Xiangqing_Activity.this));
        home_fragment_auction_paipin_xiangqing_lin_spring.setFooter(new SpringFooter(Home_Fragment_Auction_PaiPin_Xiangqing_Activity.this));
        home_fragment_auction_paipin_xiangqing_lin_spring.setType(SpringView.Type.FOLLOW);
        home_fragment_auction_paipin_xiangqing_lin_spring.setListener(this);
        auction_paipin_xiangqiang_back_iv.setOnClickListener(this);
        jiajia_guize.setOnClickListener(this);
        lianxi_paimaisghang.setOnClickListener(this);

    }

    /**
     * Rotates fanyi_iv one full turn around its own centre over 500 ms. fillAfter keeps the end
     * transform, and that equals the start transform because the turn is a full 360 degrees.
     */
    private void FanYIAnimation() {
        Animation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        fanyi_iv.startAnimation(animation);
    }

    /**
     * Same full-turn rotation, applied to iv2.
     */
    private void FanYIAnimation2() {
        Animation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        iv2.startAnimation(animation);
    }

    /**
     * Same full-turn rotation, applied to iv3. It is used by the fanyi3 handler.
     */
    private void FanYIAnimation3() {
        Animation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        iv3.startAnimation(animation);
    }

    /**
     * 翻译网络请求
     */
    private void getFanYi() {
        // The request is unsigned and carries only productId, so it works whether or not the user
        // is logged in. Nothing is shown on error. On success only the name and description
        // change. The LOT number is still taken from the original detail response.
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", productId + "");
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                FanYiBean fanYiBean = gson.fromJson(data, FanYiBean.class);
                if (fanYiBean != null) {
                    if (paiPinXiangQing.getData().getProMap() != null) {
                        if (fanYiBean.getData().getName() != null) {
                            if (paiPinXiangQing != null) {
                                lot_hao.setText("LOT " + paiPinXiangQing.getData().getProMap().getLot() + " ");
                                lot.setText(fanYiBean.getData().getName());
                                jianjie_recycle.setAdapter(new DescAdapterFanYiAfter(Home_Fragment_Auction_PaiPin_Xiangqing_Activity.this, fanYiBean.getData().getSize(), fanYiBean.getData().getDesc()));
                            }
                        }
                    }
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.translateProduct, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * 网络请求拍品详情数据
     */
    private void GetProDetail(final int position, final String productId) {
        // A logged-in user gets a signed request that includes the page index. Anyone else sends
        // only productId, and in that case index is neither sent nor signed. The sign covers
        // exactly the keys put here plus security_key, so any key added to one side must also be
        // added to GetSingn.
        HashMap<String, String> map = new HashMap<>();
        if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
            String time = System.currentTimeMillis() + "";
            map.put("productId", productId + "");
            map.put("sign", GetSingn(productId, time));
            map.put("index", index + "");
            map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
            map.put("endpoint", SystemUtil.getSystemModel());
            map.put("timestamp", time);
        } else {
            map.put("productId", productId + "");
        }

        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                // The new response replaces the field before any view is updated. The two
                // listeners wired just below read the field again on every tap.
                paiPinXiangQing = gson.fromJson(data, PaiPinXiangQing.class);
                paimaishang_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), HomeFragmrnt_Auction_Details_Activity.class);
                        intent.putExtra("id", paiPinXiangQing.getData().getAucUser().getUserId());
                        startActivity(intent);
                    }
                });
                paimaihui_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), SignChangCi.class);
                        intent.putExtra("matchId", paiPinXiangQing.getData().getProMap().getMatchesId());
                        startActivity(intent);
                    }
                });
                if (paiPinXiangQing != null) {
                    if (paiPinXiangQing.getData() != null) {
                        if (paiPinXiangQing.getData().getAucUser() != null) {
                            paimaishang_tv.setText(paiPinXiangQing.getData().getAucUser().getNameCn());
                        }
                    }
                }

                // The text set here is prefixed with the auction label. The null checks that
                // follow overwrite paimaihui_tv with the bare MatName whenever that value is
                // non-null, so the later assignment wins.
                if (paiPinXiangQing != null) {
                    if (paiPinXiangQing.getData() != null) {
                        if (paiPinXiangQing.getData().getAuctionMatchName() != null) {

                            paimaihui_tv.setText("拍卖会：" + paiPinXiangQing.getData().getProMap().getMatName());
                            seeLook.setText("浏览数：" + paiPinXiangQing.getData().getAttenCnt());
                            yongjin_paimaishang.setText("拍卖商佣金：" + paiPinXiangQing.getData().getPercent() + "%");
                        }
                    }
                }

                if (paiPinXiangQing != null) {
                    if (paiPinXiangQing.getData().getProMap() != null) {
                        if (paiPinXiangQing.getData().getProMap().getMatName() != null) {
                            paimaihui_tv.setText(paiPinXiangQing.getData().getProMap().getMatName());
                        }
                    }
                }
                if (paiPinXiangQing != null) {
                    if (paiPinXiangQing.getData() != null) {
                        if (paiPinXiangQing.getData().getAttenCnt() != null) {

                            seeLook.setText("浏览数：" + paiPinXiangQing.getData().getAttenCnt());
                        }
                    }
                }
                if (paiPinXiangQing != null) {
                    if (paiPinXiangQing.getData() != null) {
                        if (paiPinXiangQing.getData().getPercent() != null) {

                            yongjin_paimaishang.setText("拍卖商佣金：" + paiPinXiangQing.getData().getPercent() + "%");
                        }
                    }
                }
                // The match status drives the header badge. Status 1 shows the live label, and
                // tapping it opens Auction_ZhiBo and finishes this screen. Status 2 shows the
                // ended label. Status 3 starts the countdown. Status 4 shows the proxy-bid label
                // and hides the pre-bid row. Any other value leaves the badge as the layout
                // defines it.
                if (paiPinXiangQing != null) {
                    if (paiPinXiangQing.getData().getProMap().getMatchStatus() == 1) {
                        daojishi_tv.setText("正在直播");
                        daojishi_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getApplicationContext(), Auction_ZhiBo.class);
                                intent.putExtra("matchId", paiPinXiangQing.getData().getProMap().getMatchesId());
                                startActivity(intent);
                                finish();
                            }
                        });
                        daojishi_tv.setTextColor(getResources().getColor(R.color.colorc_f0eff5));
                        daojishi_tv.setBackgroundResource(R.mipmap.zhengzai);
                    } else if (paiPinXiangQing.getData().getProMap().getMatchStatus() == 2) {
                        daojishi_tv.setText("拍卖结束");
                        daojishi_tv.setBackgroundResource(R.mipmap.jieshu);
                    } else if (paiPinXiangQing.getData().getProMap().getMatchStatus() == 3) {
                        // Status 3 reveals the eight countdown fields and schedules the first tick
                        // one second later. onPause, onRefresh and onLoadmore remove this runnable
                        // before it can be posted again, so only one countdown ticks at a time.
                        time = paiPinXiangQing.getData().getProMap().getCountDown();
                        daojishi_tv2.setVisibility(View.VISIBLE);
                        daojishi_tv3.setVisibility(View.VISIBLE);
                        daojishi_tv4.setVisibility(View.VISIBLE);
                        daojishi_tv5.setVisibility(View.VISIBLE);
                        daojishi_tv6.setVisibility(View.VISIBLE);
                        daojishi_tv7.setVisibility(View.VISIBLE);
                        daojishi_tv8.setVisibility(View.VISIBLE);
                        daojishi_tv9.setVisibility(View.VISIBLE);
                        handler.postDelayed(runnable, 1000);
                        daojishi_tv.setBackgroundResource(R.color.transparent);
                    } else if (paiPinXiangQing.getData().getProMap().getMatchStatus() == 4) {
                        daojishi_tv.setText("支持代拍");
                        daojishi_tv.setTextColor(getResources().getColor(R.color.colorc_f0eff5));
                        daojishi_tv.setBackgroundResource(R.mipmap.backgroundsss);
                        yuxianchujia_lin.setVisibility(View.GONE);
                    }
                    lot_hao.setText("LOT " + paiPinXiangQing.getData().getProMap().getLot() + " ");
                    lot.setText(paiPinXiangQing.getData().getProMap().getProductName());
                    // leave equal to "1" shows the pre-bid price in the lot's unit. Any other
                    // value hides that row, which also overrides the status-4 hiding done above.
                    if (paiPinXiangQing.getData().getLeave().equals("1")) {
                        yuxianchujia.setText(paiPinXiangQing.getData().getProMap().getUnit() + " " + MatchUtils.comdify(paiPinXiangQing.getData().getLeavePrice()));
                        yuxianchujia_lin.setVisibility(View.VISIBLE);
                    } else {
                        yuxianchujia_lin.setVisibility(View.GONE);
                    }
                    // The estimate counts as empty only when both bounds are exactly the string
                    // "0". Otherwise it shows the range as "unit low ~ high", with each bound
                    // formatted by MatchUtils.comdify.
                    if (paiPinXiangQing.getData().getProMap().getLowest().equals("0")&& paiPinXiangQing.getData().getProMap().getHighest().equals("0")) {
                        gujia.setText("暂无估价");
                    } else {
                        gujia.setText(paiPinXiangQing.getData().getUnit() + " " + MatchUtils.comdify(paiPinXiangQing.getData().getProMap().getLowest()) + " ~ " + MatchUtils.comdify(paiPinXiangQing.getData().getProMap().getHighest()));
                    }
                    // The start price counts as zero only for the exact strings "0", "0.0" or
                    // "0.00". That case shows the no-reserve label and makes the currency button
                    // INVISIBLE, so it keeps its space in the layout. Otherwise doubleToString
                    // pads the price to two decimals before formatting, so for example "1500"
                    // becomes "1500.00".
                    if (paiPinXiangQing.getData().getProMap().getStartPrice().equals("0")||paiPinXiangQing.getData().getProMap().getStartPrice().equals("0.0")||paiPinXiangQing.getData().getProMap().getStartPrice().equals("0.00")){
                        qipaijiage.setText("无底价起拍");
                        cutdown.setVisibility(View.INVISIBLE);
                    }else { qipaijiage.setText(paiPinXiangQing.getData().getUnit() + " " + MatchUtils.comdify(doubleToString(paiPinXiangQing.getData().getProMap().getStartPrice())));}

                    otherPaiPin.setLayoutManager(new LinearLayoutManager(Home_Fragment_Auction_PaiPin_Xiangqing_Activity.this));
                    // isAborted 1 shows the hammer price with the detail unit. isAborted 2 shows
                    // the unsold label. Any other value leaves luochui_price as it was.
                    if (paiPinXiangQing.getData().getProMap().getIsAborted() == 1) {
                        luochui_price.setVisibility(View.VISIBLE);

                        luochui_price.setText("落槌价：" + paiPinXiangQing.getData().getUnit() + " " + MatchUtils.comdify("" + paiPinXiangQing.getData().getProMap().getHammerPrice()));
                    } else if (paiPinXiangQing.getData().getProMap().getIsAborted() == 2) {
                        luochui_price.setVisibility(View.VISIBLE);
                        luochui_price.setText("流拍");
                    }

                    // The first page replaces the accumulated list, and later pages append to it.
                    // A new adapter is created every time, and the item click listener is attached
                    // to that new adapter further down.
                    if (index == 1) {
                        Pagelist.clear();
                    }
                    Pagelist.addAll(paiPinXiangQing.getData().getProductsPage().
                            getProductList());
                    paipinAdapter = new PaipinAdapter(getApplicationContext(), Pagelist);
                    otherPaiPin.setAdapter(paipinAdapter);

                    //商品简介
                    jianjie_recycle.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    jianjie_recycle.setAdapter(new DescAdapter(Home_Fragment_Auction_PaiPin_Xiangqing_Activity.this, paiPinXiangQing.getData().getProMap().getSize(), paiPinXiangQing.getData().getProMap().getDesc()));
                    // Picks the guide text and its image. Status 4 gets the proxy-bid guide.
                    // Otherwise isCollectBond equal to 1 gets the second guide, and every
                    // remaining case gets the third. url holds a drawable resource id, not a web
                    // address, and ZhiNanAdapter receives it together with the text list.
                    zhinanList = new ArrayList<>();
                    int url;
                    if (paiPinXiangQing.getData().getProMap().getMatchStatus() == 4) {
                        url = R.mipmap.daipai_zhinan;
                        zhinanList.add("在场次开拍前24小时前，您可以点击拍卖会的“申请代拍”按钮提交联系方式，云拍会尽快与您取得联系。");
                        zhinanList.add("根据拍卖商规定缴纳保证金后，您可以与您进行联系的客户经理向拍卖商索取拍品细节图或进行代拍报价。");
                        zhinanList.add("若未竞拍成功，缴纳过保证金的用户会在确认您付款或无成交后，返还您的保证金。");
                        zhinanList.add("若竞拍成功，云拍会在拍品成交价外收取落槌价的3%作为代拍佣金。");
                        zhinanList.add("您成交后遇到付款或物流的问题云拍会一如既往的为您提供协助和出具解决方案。");
                    } else if (paiPinXiangQing.getData().getProMap().getIsCollectBond() == 1) {
                        url = R.mipmap.wubaozhengjin_zhinan;
                        zhinanList.add("在场次尚未开拍前，申请参拍资格，提交申请后，拍卖商或云拍会与您取得联系。");
                        zhinanList.add("审核您的参拍资质后，拍卖商在后台进行操作，给予您参拍资格以及场次竞拍额度。");
                        zhinanList.add("开拍前可以使用预先出价功能在对拍品进行出价，系统会根据您的出价在直播拍卖中为您叫价（若出价后拍卖商未通过您的授权出价不会生效。）");
                        zhinanList.add("拍卖商通过后台通过您的参拍资格后您可以在场次开拍后通过云拍进行实时直播竞价，出价金额参照您所获得的限额，若在直播中成交会消耗您的限额。");
                        zhinanList.add("成交后拍卖商或云拍会与您取得联系，联系物流及付款适宜，如通过云拍成交，云拍会给您提供物流及付款方面的协助。");
                    } else {
                        url = R.mipmap.youbaozhengjin;
                        zhinanList.add("在场次直播开始前，您可以在线缴纳保证金，在缴纳完成后，可根据您缴纳的金额和拍卖商规定的保证金放大比例获得场次中的参拍资格和出价额度。");
                        zhinanList.add("您可以在开拍前预先出价，出价成功且获得竞拍资格后，系统会根据您的出价在直播中为您自动叫价，最高不超过您所出的价格。");
                        zhinanList.add("您也可以在获得竞拍资格后，在直播中进行实时出价。");
                        zhinanList.add("竞拍结束后，与拍卖商确认您的成交情况后，在您付款后或无成交的情况下将您缴纳的保证金返还到您的云拍钱包中，云拍钱包您可以在登录后，进入个人中心，点击我的钱包查看。");
                        zhinanList.add("部分拍卖商支持使用保证金抵扣货款，在成交后云拍会与您取得联系商谈付款或物流方式。");
                        zhinanList.add("您成交后遇到付款或物流的问题云拍会一如既往的为您提供协助和出具解决方案。");
                    }

                    //拍卖交易指南
                    zhinan_recycle.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    zhinan_recycle.setAdapter(new ZhiNanAdapter(getApplicationContext(), zhinanList, url));
                    //头部viewpage
                    home_fragment_auction_paipin_xiangqing_lin_vp.setAdapter(new PagerAdapter() {
                        @Override
                        public int getCount() {
                            return paiPinXiangQing.getData().getImgList().size();
                        }

                        @Override
                        public boolean isViewFromObject(View view, Object o) {
                            return view == o;
                        }

                        @Override
                        public void destroyItem(ViewGroup container, int position, Object object) {
                            container.removeView((View) object);
                        }

                        @Override
                        public Object instantiateItem(ViewGroup container, int position) {
                            // Each page inflates a fresh view and adds it to the container itself.
                            // It returns that same view as the key, which isViewFromObject then
                            // matches by identity.
                            View inflate = View.inflate(Home_Fragment_Auction_PaiPin_Xiangqing_Activity.this, R.layout.activity_home__fragment__auction__pai_pin__xiangqing_vpadapter, null);
                            ImageView paipin_xiangqing_iv = (ImageView) inflate.findViewById(R.id.paipin_xiangqing_iv);
                            final TextView home_fragment_auction_paipin_xiangqing_vpadapter_tv = (TextView) inflate.findViewById(R.id.home_fragment_auction_paipin_xiangqing_vpadapter_tv);
                            // A tap opens a full-screen viewer that shows the large images, built
                            // from scratch on every tap.
                            inflate.setOnClickListener(new View.OnClickListener() {
                                // This field belongs to the anonymous listener and shadows the
                                // activity's pop. The viewer therefore never overwrites or
                                // dismisses the pre-bid popup.
                                private PopupWindow pop;

                                @Override
                                public void onClick(View v) {
                                    View inflate = View.inflate(Home_Fragment_Auction_PaiPin_Xiangqing_Activity.this, R.layout.xiangqing_pop_imageview, null);
                                    ViewPager xiangqing_pop_vp2 = (ViewPager) inflate.findViewById(R.id.xiangqing_pop_vp2);
                                    NoSrollViewPager xiangqing_pop_vp = (NoSrollViewPager) inflate.findViewById(R.id.xiangqing_pop_vp);
                                    // More than one image uses the swipeable ViewPager. A single
                                    // image uses NoSrollViewPager instead. Both pagers receive
                                    // adapters, but only the visible one matters.
                                    if (paiPinXiangQing.getData().getImgList().size() > 1) {
                                        xiangqing_pop_vp2.setVisibility(View.VISIBLE);
                                        xiangqing_pop_vp.setVisibility(View.GONE);
                                    } else {
                                        xiangqing_pop_vp2.setVisibility(View.GONE);
                                        xiangqing_pop_vp.setVisibility(View.VISIBLE);

                                    }
                                    xiangqing_pop_vp2.setAdapter(new PagerAdapter() {
                                        @Override
                                        public int getCount() {
                                            return paiPinXiangQing.getData().getImgList().size();
                                        }

                                        @Override
                                        public boolean isViewFromObject(View view, Object o) {
                                            return view == o;
                                        }

                                        @Override
                                        public void destroyItem(ViewGroup container, int position, Object object) {
                                            container.removeView((View) object);
                                        }

                                        @Override
                                        public Object instantiateItem(ViewGroup container, int position) {
                                            View inflate = View.inflate(Home_Fragment_Auction_PaiPin_Xiangqing_Activity.this, R.layout.vp_item, null);
                                            PhotoView photoView = (PhotoView) inflate.findViewById(R.id.photoView);
                                            // The large image is read at the same position that
                                            // the thumbnail count allows, so getLargeImgList must
                                            // have at least as many entries as getImgList.
                                            ImageLoader.getInstance().displayImage(paiPinXiangQing.getData().getLargeImgList().get(position), photoView);
                                            container.addView(inflate);
                                            // Tapping a photo closes the viewer. So do the two
                                            // surrounding layouts wired below.
                                            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                                                @Override
                                                public void onPhotoTap(View arg0, float arg1, float arg2) {
                                                    pop.dismiss();
                                                }
                                            });
                                            return inflate;
                                        }
                                    });
                                    xiangqing_pop_vp.setAdapter(new PagerAdapter() {
                                        @Override
                                        public int getCount() {
                                            return paiPinXiangQing.getData().getImgList().size();
                                        }

                                        @Override
                                        public boolean isViewFromObject(View view, Object o) {
                                            return view == o;
                                        }

                                        @Override
                                        public void destroyItem(ViewGroup container, int position, Object object) {
                                            container.removeView((View) object);
                                        }

                                        @Override
                                        public Object instantiateItem(ViewGroup container, int position) {
                                            View inflate = View.inflate(Home_Fragment_Auction_PaiPin_Xiangqing_Activity.this, R.layout.vp_item, null);
                                            PhotoView photoView = (PhotoView) inflate.findViewById(R.id.photoView);
                                            ImageLoader.getInstance().displayImage(paiPinXiangQing.getData().getLargeImgList().get(position), photoView);
                                            container.addView(inflate);
                                            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                                                @Override
                                                public void onPhotoTap(View arg0, float arg1, float arg2) {
                                                    pop.dismiss();
                                                }
                                            });
                                            return inflate;
                                        }
                                    });

                                    LinearLayout xiangqing_pop_lin1 = (LinearLayout) inflate.findViewById(R.id.xiangqing_pop_lin1);
                                    LinearLayout xiangqing_pop_lin2 = (LinearLayout) inflate.findViewById(R.id.xiangqing_pop_lin2);
                                    xiangqing_pop_lin1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            pop.dismiss();
                                        }
                                    });
                                    xiangqing_pop_lin2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            pop.dismiss();
                                        }
                                    });
                                    // The viewer is sized to match the parent in both directions
                                    // and is centred on the header pager.
                                    pop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    pop.setBackgroundDrawable(new BitmapDrawable());

                                    pop.showAtLocation(home_fragment_auction_paipin_xiangqing_lin_vp, Gravity.CENTER, 0, 0);
                                }
                            });
                            // Shows a one-based page counter. For example, the second of five
                            // images reads "2/5".
                            home_fragment_auction_paipin_xiangqing_vpadapter_tv.setText(((position + 1) + "/" + paiPinXiangQing.getData().getImgList().size()));
                            ImageLoaderUtils.displayImage(Home_Fragment_Auction_PaiPin_Xiangqing_Activity.this, paipin_xiangqing_iv, paiPinXiangQing.getData().getImgList().get(position));
                            container.addView(inflate);
                            return inflate;
                        }
                    });

                    // Opening another lot starts a new instance of this screen with that lot's
                    // productId and list position, then finishes the current instance.
                    paipinAdapter.setOnItemClickLitener(new Home_Fragment_PaiPin_GongSi_RecycleAdapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(final int position) {
                            Intent intent = new Intent(Home_Fragment_Auction_PaiPin_Xiangqing_Activity.this, Home_Fragment_Auction_PaiPin_Xiangqing_Activity.class);
                            intent.putExtra("productId", Pagelist.get(position).getProductId());
                            intent.putExtra("position", position);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {
                        }

                    });
                }
                if (paiPinXiangQing != null) {
                    // atten equal to 1 marks the lot as followed, which checks the box and shows
                    // the filled heart. Any other value shows the empty heart.
                    if (paiPinXiangQing.getData().getAtten() == 1) {
                        shouchang.setChecked(true);
                        shouchang.setBackgroundResource(R.mipmap.heart1);
                    } else {
                        shouchang.setChecked(false);
                        shouchang.setBackgroundResource(R.mipmap.heart2);
                    }
                }
                // A CheckBox toggles its checked state before it calls the click listener, so
                // isChecked already shows the new state. A newly checked box sends the follow
                // request, and an unchecked one sends the cancel request. A logged-out user is
                // sent to login instead, and the box keeps its toggled state.
                shouchang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
                            if (shouchang.isChecked()) {
                                getGuanZhu(productId);
                            } else {
                                QuXiao(productId);
                            }

                        } else {
                            Intent intent2 = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent2);
                        }
                    }
                });

                // When logged in, the bottom action bar depends on the match status, with statuses
                // 1 and 3 further split by the authorization status. When logged out, the else
                // branch at the end shows a generic bar whose two buttons both lead to login.
                if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {

                    if (paiPinXiangQing != null) {
                        // Status 2 shows only an informational ended bar. Its listener does
                        // anything only if the login flag is off at tap time.
                        if (paiPinXiangQing.getData().getProMap().getMatchStatus() == 2) {

                            //拍卖结束
                            yuyuechujia_lin2.setVisibility(View.VISIBLE);
                            changci_statues_maintittle.setText("拍卖结束");
                            statues_2.setBackgroundResource(R.color.sff5ac3cfc7c7c77);
                            changci_statues_futittle.setText("缴纳的保证金在云拍确认后返还到您的云拍钱包中");
                            statues_2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
                                        getLoGin();
                                    }

                                }
                            });
                        } else if (paiPinXiangQing.getData().getProMap().getMatchStatus() == 4) {
                            yuyuechujia_lin2.setVisibility(View.VISIBLE);
                            changci_statues_maintittle.setText("申请代拍");
                            changci_statues_futittle.setText("提交申请后云拍会与您取得联系");
                            statues_2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
                                        getLoGin();

                                    } else {
                                        GetDaiPai();

                                    }

                                }
                            });


                        } else if (paiPinXiangQing.getData().getProMap().getMatchStatus() == 1) {
                            // Status 1 shows the bid-now bar. Bidding opens the live screen for
                            // the match, while the second button changes with getMatchAuthStatus.
                            lijichujia.setVisibility(View.VISIBLE);
                            xiugai_maintittle2.setText("立即出价");
                            paimaihang_statechujia2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    if (!SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
                                        getLoGin();
                                    } else {
                                        Intent intent = new Intent(getApplicationContext(), Auction_ZhiBo.class);
                                        intent.putExtra("matchId", paiPinXiangQing.getData().getProMap().getMatchesId());
                                        startActivity(intent);
                                    }
                                }
                            });

                            // Authorization 0 offers registration. At tap time, status 1 opens
                            // CallKeFu with isLive "1" or "2" taken from isLive(). Otherwise
                            // isCollectBond 1 opens the authorization request with the match name,
                            // auctioneer id and match id. Any other case opens the deposit screen.
                            if (paiPinXiangQing.getData().getMatchAuthStatus() == 0) {
                                xiane_maintittle2.setText("报名参拍");
                                xiane_futittle2.setText("在线缴纳保证金");
                                paimaihang_state2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
                                            getLoGin();

                                        } else {
                                            if (paiPinXiangQing.getData().getProMap().getMatchStatus() == 1) {
                                                Intent intent = new Intent(getApplicationContext(), CallKeFu.class);
                                                if (paiPinXiangQing.getData().isLive()) {
                                                    intent.putExtra("isLive", "1");
                                                } else {
                                                    intent.putExtra("isLive", "2");
                                                }
                                                intent.putExtra("matchId", paiPinXiangQing.getData().getProMap().getMatchesId());
                                                startActivity(intent);
                                            } else if (paiPinXiangQing.getData().getProMap().getIsCollectBond() == 1) {

                                                Intent intent = new Intent(getApplicationContext(), ShenQingShouQuan.class);
                                                intent.putExtra("name", paiPinXiangQing.getData().getProMap().getMatName());
                                                intent.putExtra("id", paiPinXiangQing.getData().getAucUser().getId());
                                                intent.putExtra("matchesId", paiPinXiangQing.getData().getProMap().getMatchesId());
                                                startActivity(intent);
                                            } else {

                                                Intent intente = new Intent(getApplicationContext(), JiaoNaBaoZhengJin.class);
                                                intente.putExtra("matchesId", paiPinXiangQing.getData().getProMap().getMatchesId());
                                                startActivity(intente);
                                            }

                                        }
                                    }
                                });
                            } else if (paiPinXiangQing.getData().getMatchAuthStatus() == 1) {
                                // Authorization 1 shows the under-review label. isCollectBond 1
                                // leads to the authorization request screen. Any other value leads
                                // to the deposit screen.
                                if (paiPinXiangQing.getData().getProMap().getIsCollectBond() == 1) {
                                    xiane_maintittle2.setText("拍卖商审核中");
                                    xiane_futittle2.setText("拍卖商会与您取得联系");
                                    paimaihang_state2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
                                                Intent intent = new Intent(getApplicationContext(), ShenQingShouQuan.class);
                                                intent.putExtra("matchesId", paiPinXiangQing.getData().getProMap().getMatchesId());
                                                startActivity(intent);
                                            } else {
                                                getLoGin();

                                            }

                                        }
                                    });

                                } else {
                                    xiane_maintittle2.setText("拍卖商审核中");
                                    xiane_futittle2.setText("缴纳保证金可立即通过授权");
                                    paimaihang_state2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
                                                getLoGin();
                                            } else {
                                                Intent intent = new Intent(getApplicationContext(), JiaoNaBaoZhengJin.class);
                                                intent.putExtra("matchesId", paiPinXiangQing.getData().getProMap().getMatchesId());
                                                startActivity(intent);
                                            }


                                        }
                                    });

                                }
                            } else if (paiPinXiangQing.getData().getMatchAuthStatus() == 3) {
                                // Authorization 3 lets the user view or raise the bidding limit in
                                // ProgressActivity.
                                xiane_maintittle2.setText("查看限额");
                                xiane_futittle2.setText("或增加限额");
                                paimaihang_state2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
                                            getLoGin();

                                        } else {
                                            Intent intent = new Intent(getApplicationContext(), ProgressActivity.class);
                                            intent.putExtra("matchesId", paiPinXiangQing.getData().getProMap().getMatchesId());
                                            startActivity(intent);
                                        }

                                    }
                                });
                            } else {
                                // Any other authorization value falls back to registration.
                                // isCollectBond 1 selects the authorization request, and any other
                                // value selects the deposit screen.
                                xiane_maintittle2.setText("报名参拍");
                                xiane_futittle2.setText("在线缴纳保证金");
                                paimaihang_state2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
                                            getLoGin();

                                        } else {
                                            if (paiPinXiangQing.getData().getProMap().getIsCollectBond() == 1) {
                                                Intent intent = new Intent(getApplicationContext(), ShenQingShouQuan.class);
                                                intent.putExtra("name", paiPinXiangQing.getData().getProMap().getMatName());
                                                intent.putExtra("id", paiPinXiangQing.getData().getAucUser().getId());
                                                intent.putExtra("matchesId", paiPinXiangQing.getData().getProMap().getMatchesId());
                                                startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(getApplicationContext(), JiaoNaBaoZhengJin.class);
                                                intent.putExtra("matchesId", paiPinXiangQing.getData().getProMap().getMatchesId());
                                                startActivity(intent);
                                            }
                                        }
                                    }
                                });
                            }

                        } else if (paiPinXiangQing.getData().getProMap().getMatchStatus() == 3) {
                            // Status 3 shows the pre-bid bar. Its left button follows the same
                            // authorization split as status 1, but it uses the first set of views.
                            yuyuechujia_lin.setVisibility(View.VISIBLE);
                            if (paiPinXiangQing.getData().getMatchAuthStatus() == 0) {
                                xiane_maintittle.setText("报名参拍");
                                xiane_futittle.setText("在线缴纳保证金");
                                paimaihang_state.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        if (!SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
                                            getLoGin();
                                        } else {
                                            // Checks the authorization status again at tap time. A
                                            // newer response may have replaced paiPinXiangQing
                                            // after this listener was attached, and the two
                                            // branches pass different extras.
                                            if (paiPinXiangQing.getData().getMatchAuthStatus() == 3) {
                                                if (paiPinXiangQing.getData().getProMap().getIsCollectBond() == 1) {
                                                    Intent intent = new Intent(getApplicationContext(), ShenQingShouQuan.class);
                                                    intent.putExtra("matchesId", paiPinXiangQing.getData().getProMap().getMatchesId());
                                                    startActivity(intent);
                                                } else {
                                                    Intent intent = new Intent(getApplicationContext(), JiaoNaBaoZhengJin.class);
                                                    intent.putExtra("matchesId", paiPinXiangQing.getData().getProMap().getMatchesId());
                                                    startActivity(intent);
                                                }

                                            } else {
                                                if (paiPinXiangQing.getData().getProMap().getIsCollectBond() == 1) {
                                                    Intent intent = new Intent(getApplicationContext(), ShenQingShouQuan.class);
                                                    intent.putExtra("name", paiPinXiangQing.getData().getProMap().getMatName());
                                                    intent.putExtra("id", paiPinXiangQing.getData().getAucUser().getId());
                                                    intent.putExtra("matchesId", paiPinXiangQing.getData().getProMap().getMatchesId());
                                                    startActivity(intent);
                                                } else {
                                                    Intent intent = new Intent(getApplicationContext(), JiaoNaBaoZhengJin.class);
                                                    intent.putExtra("matchesId", paiPinXiangQing.getData().getProMap().getMatchesId());
                                                    startActivity(intent);
                                                }

                                            }
                                        }
                                    }
                                });
                            } else if (paiPinXiangQing.getData().getMatchAuthStatus() == 1) {
                                if (paiPinXiangQing.getData().getProMap().getIsCollectBond() == 1) {
                                    xiane_maintittle.setText("拍卖商审核中");
                                    xiane_futittle.setText("拍卖商会与您取得联系");
                                    paimaihang_state.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
                                                getLoGin();
                                            } else {
                                                Intent intent = new Intent(getApplicationContext(), ProgressActivity.class);
                                                intent.putExtra("matchesId", paiPinXiangQing.getData().getProMap().getMatchesId());
                                                startActivity(intent);
                                            }

                                        }
                                    });

                                } else {
                                    xiane_maintittle.setText("拍卖商审核中");
                                    xiane_futittle.setText("缴纳保证金可立即通过授权");
                                    paimaihang_state.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
                                                getLoGin();
                                            } else {
                                                Intent intent = new Intent(getApplicationContext(), ProgressActivity.class);
                                                intent.putExtra("matchesId", paiPinXiangQing.getData().getProMap().getMatchesId());
                                                startActivity(intent);
                                            }


                                        }
                                    });

                                }
                            } else if (paiPinXiangQing.getData().getMatchAuthStatus() == 3) {
                                xiane_maintittle.setText("查看限额");
                                xiane_futittle.setText("或增加限额");
                                paimaihang_state.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
                                            getLoGin();

                                        } else {
                                            Intent intent = new Intent(getApplicationContext(), ProgressActivity.class);
                                            intent.putExtra("matchesId", paiPinXiangQing.getData().getProMap().getMatchesId());
                                            startActivity(intent);
                                        }

                                    }
                                });
                            }
                            ;

                            // Compares the leave price with the exact string "0" only to choose
                            // the label and subtitle. Both listeners do the same thing.
                            if (paiPinXiangQing.getData().getLeavePrice().equals("0")) {
                                xiugai_maintittle.setText("修改出价");
                                xiugai_futittle.setText("修改您的预约出价");
                                paimaihang_statechujia.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
                                            getLoGin();

                                        } else {
                                            // MustChuJia must run first. It inflates the popup and
                                            // assigns shoppingName, qipaijiage_tv, yongjin and the
                                            // amount field, and the MustChuJiaNet response then
                                            // writes into those views.
                                            MustChuJia();
                                            MustChuJiaNet();
                                        }

                                    }
                                });
                            } else {
                                xiugai_maintittle.setText("预先出价");
                                xiugai_futittle.setText("出价后系统自动帮您叫价");
                                paimaihang_statechujia.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
                                            getLoGin();

                                        } else {
                                            MustChuJia();
                                            MustChuJiaNet();
                                        }

                                    }
                                });
                            }

                        }
                    }
                } else {
                    // The logged-out bar shows fixed texts. Both of its buttons only open the
                    // login screen.
                    yuyuechujia_lin.setVisibility(View.VISIBLE);
                    xiane_maintittle.setText("预先出价");
                    xiane_futittle.setText("出价后系统自动帮您叫价");
                    paimaihang_state.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getLoGin();

                        }
                    });
                    xiugai_maintittle.setText("报名参拍");
                    xiugai_futittle.setText("在线缴纳保证金");
                    paimaihang_statechujia.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getLoGin();
                        }
                    });
                }
            }
        }.

                getDate(false, false, Contants.mPath, Contants.mPath + "/proDetail", 0, BaseDate.NOTIME, 100, map);
    }

    private void GetDaiPai() {
        HashMap<String, String> map = new HashMap<>();
        // matchId is signed on its own by GetDaiPaiSin. That method must keep the same keys as
        // this map, apart from security_key.
        map.put("matchId", paiPinXiangQing.getData().getProMap().getMatchesId());
        String time = System.currentTimeMillis() + "";
        map.put("sign", GetDaiPaiSin(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);

        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {
            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                DaiPaiShouquan daiPaiShouquan = gson.fromJson(data, DaiPaiShouquan.class);
                // errno 999 opens DaiPaiHour. Any other errno opens DaiPai with the match id. The
                // response is dereferenced without a null check.
                if (daiPaiShouquan.getErrno() == 999) {
                    Intent intent = new Intent(getApplicationContext(), DaiPaiHour.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), DaiPai.class);
                    intent.putExtra("matchId", paiPinXiangQing.getData().getProMap().getMatchesId());
                    startActivity(intent);
                }

            }
        }.getDate(false, false, Contants.mPath, Contants.appPlaceAuction, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * Package-private and used by the many logged-out branches. It opens the login screen and
     * leaves this screen on the back stack.
     */
    void getLoGin() {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        startActivity(intent);

    }

    /**
     * 关注网络请求
     **/
    private void getGuanZhu(String productId) {
        // The product is sent under the key proId here, not productId. GetSingnGuanZhu signs that
        // same key. On error code 0 only the heart image changes, because the checkbox already
        // shows the new state.
        HashMap<String, String> map = new HashMap<>();
        String time = String.valueOf(System.currentTimeMillis());
        map.put("sign", GetSingnGuanZhu(productId, time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("proId", productId + "");

        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_Bean phone_register_bean = gson.fromJson(data, Phone_register_Bean.class);
                if (phone_register_bean != null) {
                    if (phone_register_bean.getError() == 0) {
                        shouchang.setBackgroundResource(R.mipmap.heart1);
                    }
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.attenProduct, position, BaseDate.NOTIME, 100, map);

    }

    /**
     * 取消网络请求
     **/
    private void QuXiao(String productId) {
        // Signed without index, to match the keys actually sent. On error code 0 it switches the
        // heart back to empty.
        HashMap<String, String> map = new HashMap<>();
        String time = System.currentTimeMillis() + "";
        map.put("sign", GetSingn(productId, time, false));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("productId", productId + "");

        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_Bean phone_register_bean = gson.fromJson(data, Phone_register_Bean.class);
                if (phone_register_bean != null) {
                    if (phone_register_bean.getError() == 0) {
                        shouchang.setBackgroundResource(R.mipmap.heart2);
                    }
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.cancelProductAttention, position, BaseDate.NOTIME, 100, map);

    }

    /**
     * 预约出价
     **/
    private void MustChuJiaNet() {
        // Sends the same detail path as GetProDetail, but signed without index. Its response
        // replaces paiPinXiangQing and fills the pre-bid popup that MustChuJia has just shown.
        HashMap<String, String> map = new HashMap<>();
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        String time = System.currentTimeMillis() + "";
        map.put("timestamp", time);
        map.put("productId", productId + "");
        map.put("sign", GetSingn(productId, time, false));


        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                paiPinXiangQing = gson.fromJson(data, PaiPinXiangQing.class);
                if (paiPinXiangQing != null) {
                    shoppingName.setText(paiPinXiangQing.getData().getProMap().getProductName());
                    // Uses the same three exact zero strings as the main price label. Here the
                    // price goes to comdify without doubleToString padding.
                    if (!paiPinXiangQing.getData().getProMap().getStartPrice().equals("0")&&!paiPinXiangQing.getData().getProMap().getStartPrice().equals("0.0")&&!paiPinXiangQing.getData().getProMap().getStartPrice().equals("0.00")) {
                        qipaijiage_tv.setText(paiPinXiangQing.getData().getProMap().getUnit() + " " + MatchUtils.comdify(paiPinXiangQing.getData().getProMap().getStartPrice()));}
                    else{
                        qipaijiage_tv.setText("无底价起拍");
                    }

                    // The start price is written into the amount field before the watcher is
                    // attached, so this first fill does not trigger an offer-price request. Each
                    // popup inflates a new field, so each field gets exactly one watcher.
                    home_fragment_auction_paipin_xiangqing_yuyue_editext.setText(paiPinXiangQing.getData().getProMap().getStartPrice());
                    yongjin.setText("拍卖行佣金：" + MatchUtils.comdify(paiPinXiangQing.getData().getPercent()) + "%");
                    home_fragment_auction_paipin_xiangqing_yuyue_editext.addTextChangedListener(Home_Fragment_Auction_PaiPin_Xiangqing_Activity.this);
                }


            }

        }.

                getDate(false, false, Contants.mPath, Contants.mPath + "/proDetail", 0, BaseDate.NOTIME, 100, map);

    }

    /**
     * 初始化数据之金额
     */
    private void getData() {
        // Adds "1" to "9", then ".", "0" and the delete label, which gives 12 entries in keypad
        // order.
        for (int i = 1; i < 10; i++) {
            list.add("" + i);
        }
        list.add(".");
        list.add("0");
        list.add("删除");

    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Handles every view that was given this activity as its listener: the three tab titles,
        // the currency button, the increment rules, the contact button, back, share and the
        // popup's confirm button.
        switch (v.getId()) {

            case R.id.zhinan:
                // The three tabs are exclusive. The selected tab gets the dark indicator and text
                // colour, its list becomes visible, and the other two lists are hidden.
                tv1.setBackgroundResource(R.color.colorc_000);
                tv2.setBackgroundResource(R.color.colorc_00000000);
                tv3.setBackgroundResource(R.color.colorc_00000000);
                zhinan_recycle.setVisibility(View.VISIBLE);
                jianjie_recycle.setVisibility(View.GONE);
                otherPaiPin.setVisibility(View.GONE);
                zhinan.setTextColor(getResources().getColor(R.color.colorc_000));
                jianjie.setTextColor(getResources().getColor(R.color.colorc_777777));
                qita.setTextColor(getResources().getColor(R.color.colorc_777777));
                break;
            case R.id.paimaihang:
                PaiMaiSHang();
                break;
            case R.id.cutdown:
                getYongJin(v);
                break;
            case R.id.jiajia_guize:
                //加价规则
                Intent intent2 = new Intent(getApplicationContext(), JingPaiJieTi.class);
                // Opens the increment-rules screen for the current match, which needs the detail
                // response to be loaded.
                intent2.putExtra("matchId", paiPinXiangQing.getData().getProMap().getMatchesId());
                startActivity(intent2);
                break;
            case R.id.lianxi_paimaisghang:
                //联系拍卖商
                if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
                    Intent intent3 = new Intent(getApplicationContext(), StationClassMessage.class);
                    intent3.putExtra("rid", paiPinXiangQing.getData().getProMap().getUserId());
                    intent3.putExtra("matchesId", paiPinXiangQing.getData().getProMap().getMatchesId());
                    startActivity(intent3);
                } else {
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.jianjie:
                tv2.setBackgroundResource(R.color.colorc_000);
                tv1.setBackgroundResource(R.color.colorc_00000000);
                tv3.setBackgroundResource(R.color.colorc_00000000);
                jianjie_recycle.setVisibility(View.VISIBLE);
                zhinan_recycle.setVisibility(View.GONE);
                otherPaiPin.setVisibility(View.GONE);
                zhinan.setTextColor(getResources().getColor(R.color.colorc_777777));
                jianjie.setTextColor(getResources().getColor(R.color.colorc_000));
                qita.setTextColor(getResources().getColor(R.color.colorc_777777));
                break;
            case R.id.qita:
                tv3.setBackgroundResource(R.color.colorc_000);
                tv2.setBackgroundResource(R.color.colorc_00000000);
                tv1.setBackgroundResource(R.color.colorc_00000000);
                jianjie_recycle.setVisibility(View.GONE);
                zhinan_recycle.setVisibility(View.GONE);
                otherPaiPin.setVisibility(View.VISIBLE);
                zhinan.setTextColor(getResources().getColor(R.color.colorc_777777));
                jianjie.setTextColor(getResources().getColor(R.color.colorc_777777));
                qita.setTextColor(getResources().getColor(R.color.colorc_000));
                break;
            case R.id.auction_paipin_xiangqiang_back_iv:
                finish();
                break;
            case R.id.auction_paipin_xiangqiang_share_iv:
                showShare();
                break;
            case R.id.home_fragment_auction_paipin_xiangqing_yuyue_lijichujia_btn:
                // Authorization other than 3 combined with isCollectBond 2 sends the user to the
                // limit screen instead of bidding. In both outcomes the popup is dismissed once a
                // screen opens.
                if (paiPinXiangQing.getData().getMatchAuthStatus() != 3 && paiPinXiangQing.getData().getProMap().getIsCollectBond() == 2) {
                    Intent intent = new Intent(getApplicationContext(), ProgressActivity.class);
                    intent.putExtra("matchesId", paiPinXiangQing.getData().getProMap().getMatchesId());
                    startActivity(intent);
                    pop.dismiss();
                } else {
                    // The amount counts as zero only for the exact strings "0", "0.0" and "0.00".
                    // That case shows a toast and resets the field to "0", which fires the watcher
                    // once more. Any other text, even non-numeric text, is forwarded as the price.
                    if (!home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().equals("0") && !home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().equals("0.0") && !home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().equals("0.00")) {
                        Intent intent = new Intent(getApplicationContext(), PaiMaiHuiChuJia.class);
                        intent.putExtra("productId", productId);
                        intent.putExtra("price", home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString());
                        intent.putExtra("matchId", paiPinXiangQing.getData().getProMap().getMatchesId());
                        startActivity(intent);
                        pop.dismiss();
                    } else {
                        ToastUtil.showLongToastText("您输入金额有误，重新输入");
                        home_fragment_auction_paipin_xiangqing_yuyue_editext.setText("0");

                    }
                }
                break;
        }
    }

    private void PaiMaiSHang() {
        // Same contact flow as the contact button, but it also passes productId.
        if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
            Intent intent = new Intent(Home_Fragment_Auction_PaiPin_Xiangqing_Activity.this, StationClassMessage.class);
            intent.putExtra("rid", paiPinXiangQing.getData().getProMap().getUserId());
            intent.putExtra("matchesId", paiPinXiangQing.getData().getProMap().getMatchesId());
            intent.putExtra("productId", productId);
            startActivity(intent);
        } else {
            Intent intent2 = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent2);
        }
    }

    private void getYongJin(View v) {
        // The currency codes are rebuilt before the picker shows, because the item handlers index
        // into moneyList.
        getMoney();
        View inflate1 = View.inflate(Home_Fragment_Auction_PaiPin_Xiangqing_Activity.this, R.layout.bili, null);
        ListView listview = (ListView) inflate1.findViewById(R.id.listview);
        listview.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return moneyList.size();
            }

            @Override
            public Object getItem(int position) {
                return moneyList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View inflate = View.inflate(Home_Fragment_Auction_PaiPin_Xiangqing_Activity.this, R.layout.paipin_xiangqing, null);
                final TextView xiangqing = (TextView) inflate.findViewById(R.id.xiangqing);
                xiangqing.setText(moneyList.get(position));
                // Highlights the row equal to the last currency the user picked, which is stored
                // under "last". If nothing is stored, no row is highlighted.
                if (moneyList.get(position).equals(SharedPreferencesUtils.getString(Home_Fragment_Auction_PaiPin_Xiangqing_Activity.this, "last", null))) {
                    xiangqing.setBackgroundResource(R.color.colorc_0097ba);
                }
                return inflate;
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The choice is saved before the conversion request, so the next time the picker
                // opens it highlights this currency.
                SharedPreferencesUtils.saveString(Home_Fragment_Auction_PaiPin_Xiangqing_Activity.this, "last", moneyList.get(position));
                getExchange(position);
                popwindow.dismiss();
            }
        });
        // The picker is full width and wraps its height, and it is anchored to the bottom of the
        // window of the tapped view.
        popwindow = new PopupWindow(inflate1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popwindow.setFocusable(true);
        popwindow.setBackgroundDrawable(new BitmapDrawable());
        popwindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    private void getExchange(final int positions) {
        final HashMap<String, String> map = new HashMap<>();
        // Only logged-in users get a signed request. Both branches send source, the lot's own
        // unit, and dest, the chosen code, whenever their inputs are available.
        if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
            if (paiPinXiangQing != null) {
                map.put("source", paiPinXiangQing.getData().getProMap().getUnit());
            }
            if (moneyList != null) {
                map.put("dest", moneyList.get(positions));

            }
            String time = System.currentTimeMillis() + "";
            map.put("sign", getExchangeSign(time, positions));
            map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
            map.put("endpoint", SystemUtil.getSystemModel());
            map.put("timestamp", time);
        } else {
            if (paiPinXiangQing != null) {
                map.put("source", paiPinXiangQing.getData().getProMap().getUnit());
            }
            if (moneyList != null) {
                map.put("dest", moneyList.get(positions));

            }
        }

        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {


            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                RecycleBean recycleBean = gson.fromJson(data, RecycleBean.class);
                // Each amount is the returned rate multiplied by the original string parsed as a
                // double. For example, a rate of 0.13 and a start price of "10000" give 1300.0,
                // which is then formatted by comdify with the chosen code.
                double price = (recycleBean.getData().getCurrentMoney()) * (Double.valueOf(paiPinXiangQing.getData().getProMap().getStartPrice()));
                double Lowest = (recycleBean.getData().getCurrentMoney()) * (Double.valueOf(paiPinXiangQing.getData().getProMap().getLowest()));
                double Highest = (recycleBean.getData().getCurrentMoney()) * (Double.valueOf(paiPinXiangQing.getData().getProMap().getHighest()));
                double LeavePrice = (recycleBean.getData().getCurrentMoney()) * (Double.valueOf(paiPinXiangQing.getData().getLeavePrice()));
                qipaijiage.setText(moneyList.get(positions) + " " + MatchUtils.comdify("" + price));
                // The empty-estimate test uses the original strings, so a converted range is shown
                // only when the source range is not "0" and "0".
                if (paiPinXiangQing.getData().getProMap().getLowest().equals("0")&& paiPinXiangQing.getData().getProMap().getHighest().equals("0")) {
                    gujia.setText("暂无估价");
                } else {
                    gujia.setText(moneyList.get(positions) + " " + MatchUtils.comdify("" + Lowest) + " ~ " + MatchUtils.comdify("" + Highest));
                }


                if (paiPinXiangQing.getData().getLeave().equals("1")) {
                    yuxianchujia.setText(moneyList.get(positions) + " " + MatchUtils.comdify("" + LeavePrice));
                    yuxianchujia_lin.setVisibility(View.VISIBLE);
                } else {
                    yuxianchujia_lin.setVisibility(View.GONE);
                }
                if (paiPinXiangQing.getData().getProMap().getIsAborted() == 1) {
                    luochui_price.setVisibility(View.VISIBLE);
                    // The hammer price is passed to comdify unconverted, with only the currency
                    // label changed.
                    luochui_price.setText("落槌价：" + moneyList.get(positions) + " " + MatchUtils.comdify(paiPinXiangQing.getData().getProMap().getHammerPrice()));
                } else if (paiPinXiangQing.getData().getProMap().getIsAborted() == 2) {
                    luochui_price.setVisibility(View.VISIBLE);
                    luochui_price.setText("流拍");
                }
            }
        }.

                getDate(false, false, Contants.mPath, Contants.getExchange, 0, BaseDate.NOTIME, 100, map);
    }

    private void getMoney() {
        // The order matters. The picked position indexes this list, so HKD is 0 and JPY is 5.
        moneyList = new ArrayList<>();
        moneyList.add("HKD");
        moneyList.add("USD");
        moneyList.add("CNY");
        moneyList.add("GBP");
        moneyList.add("EUR");
        moneyList.add("JPY");

    }

    private void MustChuJia() {
        View inflate1 = View.inflate(Home_Fragment_Auction_PaiPin_Xiangqing_Activity.this, R.layout.home_fragment_auction_xiangqing_yuyue_pop, null);
        final ImageView yuyue_img = (ImageView) inflate1.findViewById(R.id.home_fragment_auction_paipin_xiangqing_yuyue_img);
        final AutoLinearLayout layout = (AutoLinearLayout) inflate1.findViewById(R.id.autoLinearLayout);
        // The popup header shows the first thumbnail, so getImgList must not be empty.
        ImageLoaderUtils.displayDefaultImage(getApplicationContext(), yuyue_img, (String) paiPinXiangQing.getData().getImgList().get(0));
        TextView xieyi = (TextView) inflate1.findViewById(R.id.xieyi);
        xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intnet = new Intent(Home_Fragment_Auction_PaiPin_Xiangqing_Activity.this, ArtfoxLiveOnline.class);
                startActivity(intnet);
            }
        });

        addPrice = (EditText) inflate1.findViewById(R.id.addPrice);
        removePrice = (EditText) inflate1.findViewById(R.id.removePrice);
        shoppingName = (TextView) inflate1.findViewById(R.id.home_fragment_auction_paipin_xiangqing_yuyue_shangpinmingcheng);
        ImageView diss = (ImageView) inflate1.findViewById(R.id.diss);
        diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        qipaijiage_tv = (TextView) inflate1.findViewById(R.id.qipaijiage_tv);
        yongjin = (TextView) inflate1.findViewById(R.id.yongjin);
        countNum = (TextView) inflate1.findViewById(R.id.countNum);
        home_fragment_auction_paipin_xiangqing_yuyue_editext = (EditText) inflate1.findViewById(R.id.home_fragment_auction_paipin_xiangqing_yuyue_editext);
        home_fragment_auction_paipin_xiangqing_yuyue_lijichujia_btn = (Button) inflate1.findViewById(R.id.home_fragment_auction_paipin_xiangqing_yuyue_lijichujia_btn);
        gridView = (MyGridView) inflate1.findViewById(R.id.gridView);
        // The keypad adapter receives the activity as its second argument, together with the 12
        // labels.
        MyTableAdapter myTableAdapter = new MyTableAdapter(list, this);
        gridView.setAdapter(myTableAdapter);
        // A fresh buffer per popup makes keypad entry start from empty, whatever the field shows.
        mStringBuilder = new StringBuilder();
        addPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddPrice();
            }
        });

        removePrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RemovePrice();
            }
        });
        // 数字键盘：最后一项为删除键，其余按键追加到输入的金额中
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A press is refused with a toast once the field already holds more than 9
                // characters.
                if (home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().length() > 9) {
                    ToastUtil.showToastText("最多输入9位");
                } else if (position != list.size() - 1) {
                    mStringBuilder.append(list.get(position));
                    // Digit keys are appended and shown. The "." key is appended and then removed
                    // again with an error toast, so keypad input stays whole digits. Because
                    // list.get(0) is "1", the second test never blocks a digit.
                    if (!list.get(position).equals(".") && !list.get(0).equals("0")) {
                        home_fragment_auction_paipin_xiangqing_yuyue_editext.setText(mStringBuilder.toString());
                    } else {
                        mStringBuilder = mStringBuilder.deleteCharAt(mStringBuilder.length() - 1);
                        ToastUtil.showLongToastText("您输入的金额有误");
                    }
                } else {
                    // The delete key drops the last buffered character, and also a trailing comma
                    // if one is left. It then shows the buffer. With an empty buffer nothing
                    // changes.
                    if (mStringBuilder.length() > 0) {
                        mStringBuilder = mStringBuilder.deleteCharAt(mStringBuilder.length() - 1);
                        if (mStringBuilder.length() > 0 && mStringBuilder.charAt(mStringBuilder.length() - 1) == ',') {
                            mStringBuilder = mStringBuilder.deleteCharAt(mStringBuilder.length() - 1);
                        }
                        home_fragment_auction_paipin_xiangqing_yuyue_editext.setText(mStringBuilder.toString());
                    }
                }
            }
        });

        // The popup is focusable and sits at the bottom, anchored to the start-price view.
        // showPaiMaiShang dims the activity while the popup is open.
        pop = new PopupWindow(inflate1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        showPaiMaiShang(pop);
        pop.showAtLocation(qipaijiage, Gravity.BOTTOM, 0, 0);

        // The confirm button goes through the shared onClick, which reads the amount field and
        // pop.
        home_fragment_auction_paipin_xiangqing_yuyue_lijichujia_btn.setOnClickListener(this);

    }

    private void RemovePrice() {
        // Type "2" asks leavePriceLadder for the next step down, and AddPrice's type "1" asks for
        // the step up. Both send the current amount as leavePrice.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("matchId", paiPinXiangQing.getData().getProMap().getMatchesId() + "");
        map.put("productId", productId);
        map.put("leavePrice", home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString());
        String time = System.currentTimeMillis() + "";
        map.put("sign", RemovePriceSign(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {
            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                SuggetBean suggetBean = gson.fromJson(data, SuggetBean.class);
                if (suggetBean != null) {

                    // Keeps the suggestion only up to its first ".", so "1200.00" becomes "1200".
                    // Writing the field fires afterTextChanged, which requests a new total.
                    home_fragment_auction_paipin_xiangqing_yuyue_editext.setText(suggetBean.getData().getSuggest().substring(0, suggetBean.getData().getSuggest().indexOf(".")));

                }

            }
        }.getDate(false, false, Contants.mPath, Contants.leavePriceLadder, 0, BaseDate.NOTIME, 100, map);
    }

    private void AddPrice() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("matchId", paiPinXiangQing.getData().getProMap().getMatchesId() + "");
        map.put("productId", productId);
        map.put("leavePrice", home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString());
        String time = System.currentTimeMillis() + "";
        map.put("sign", AddPriceSign(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {
            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                SuggetBean suggetBean = gson.fromJson(data, SuggetBean.class);
                if (suggetBean != null) {

                    // Same truncation as RemovePrice. The new text also refreshes the total
                    // through the watcher.
                    home_fragment_auction_paipin_xiangqing_yuyue_editext.setText(suggetBean.getData().getSuggest().substring(0, suggetBean.getData().getSuggest().indexOf(".")));

                }

            }
        }.getDate(false, false, Contants.mPath, Contants.leavePriceLadder, 0, BaseDate.NOTIME, 100, map);
    }

    private void showPaiMaiShang(PopupWindow pop) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        // Drops the whole activity window to 10% opacity while the popup shows. The dismiss
        // listener restores full opacity, replacing any dismiss listener set on that popup before.
        lp.alpha = 0.1f;

        getWindow().setAttributes(lp);

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();

                lp.alpha = 1f;

                getWindow().setAttributes(lp);
            }

        });

    }

    /**
     * Default form of the sign, with the page index included. Used by GetProDetail, which also
     * sends index.
     */
    private String GetSingn(String productId, String time) {
        return GetSingn(productId, time, true);
    }

    /**
     * Puts every parameter into a map together with security_key and sorts the keys by natural
     * string order. It then joins only the values, without keys or separators, and hashes them
     * with MD5. For the indexed form the order is api_key, endpoint, index, productId,
     * security_key, timestamp.
     */
    private String GetSingn(String productId, String time, boolean withIndex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        if (withIndex) {
            map.put("index", index + "");
        }
        map.put("productId", productId + "");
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
     * Mirrors AddPrice's request map exactly, including the type "1" and the amount read from the
     * field. The request and this sign read the field one after the other on the UI thread, so
     * they get the same text.
     */
    private String AddPriceSign( String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("type", "1");
        map.put("matchId", paiPinXiangQing.getData().getProMap().getMatchesId() + "");
        map.put("productId", productId);
        map.put("leavePrice", home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString());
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
     * Identical to AddPriceSign except for type "2", matching RemovePrice's map.
     */
    private String RemovePriceSign(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("type", "2");
        map.put("matchId", paiPinXiangQing.getData().getProMap().getMatchesId() + "");
        map.put("productId", productId);
        map.put("leavePrice", home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString());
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
     * Signs proId rather than productId, matching getGuanZhu. proId sorts before productId because
     * an uppercase letter comes before a lowercase one.
     */
    private String GetSingnGuanZhu(String productId, String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("proId", productId + "");
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String str = "";
        for (String key : list) {
            str += map.get(key);
        }

        return MD5.md5(str);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Each change to the amount field, whether typed, set by the keypad or set by a
        // suggestion, sends an offer-price request. Four keypad presses therefore send four
        // requests.
        getTextNet();
    }

    private void getTextNet() {
        HashMap<String, String> map = new HashMap<>();
        // The exact text "0" shows a toast and leaves leavePrice out of the request. The trimmed
        // text is used both here and in getTextNetSign.
        if (home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().trim().equals("0")) {
            ToastUtil.showLongToastText("您的输入有误");
        } else {
            map.put("leavePrice", home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().trim());
        }
        map.put("matchesId", paiPinXiangQing.getData().getProMap().getMatchesId() + "");
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        String time = System.currentTimeMillis() + "";
        map.put("timestamp", time);
        map.put("sign", getTextNetSign(time));
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                yongJin_num = gson.fromJson(data, YongJin_Num.class);
                if (yongJin_num != null) {
                    // Shows the returned total price in the lot's unit, formatted by comdify.
                    // countNum exists only after MustChuJia has inflated the popup.
                    countNum.setText(" " + paiPinXiangQing.getData().getProMap().getUnit() + " " + MatchUtils.comdify(yongJin_num.getData().getTotalPrice()));
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.offerPrice, 0, BaseDate.NOTIME, 100, map);
    }

    private void showShare() {
        // Builds the share sheet from the product name, the first thumbnail and a page address
        // formed from the product id. It needs the detail response and a non-empty image list.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(paiPinXiangQing.getData().getProMap().getProductName());
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://sharesdk.cn");
        // text是分享文本
        oks.setText("云拍-全球艺术品拍卖平台");

        oks.setImageUrl(paiPinXiangQing.getData().getImgList().get(0));
        oks.setUrl("http://m.auction.example/wapProDetail/" + paiPinXiangQing.getData().getProMap().getProductId());
        // comment是对这条分享的评论
        oks.setComment("云拍-全球艺术品拍卖平台");
        // site是分享此内容的网站名称
        oks.setSite("ShareSDK");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://sharesdk.cn");

        // 启动分享GUI
        oks.show(this);
    }

    /**
     * Mirrors getTextNet's keys, but it always includes leavePrice, even when getTextNet has left
     * that key out for the text "0".
     */
    private String getTextNetSign(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("matchesId", paiPinXiangQing.getData().getProMap().getMatchesId() + "");
        map.put("leavePrice", home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().trim());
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
     * Signs source and dest, reading the same list position that getExchange sends.
     */
    private String getExchangeSign(String time, int positions) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("source", paiPinXiangQing.getData().getProMap().getUnit());
        map.put("dest", moneyList.get(positions));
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
     * Signs matchId along with the common keys, matching GetDaiPai's map.
     */
    private String GetDaiPaiSin(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("matchId", paiPinXiangQing.getData().getProMap().getMatchesId());
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String str = "";
        for (String key : list) {
            str += map.get(key);
        }
        return MD5.md5(str);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen reloads the first page. This also re-evaluates the
        // login-dependent bar after a trip to the login screen.
        index = 1;
        GetProDetail(position, productId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the countdown while the screen is hidden. The reload in onResume restarts it if
        // the status is still 3.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Left empty, so this screen takes no action for this hook.
     */
    @Override
    public void doStartUnionPayPlugin(Activity activity, String tn, String mode) {
    }

    @Override
    public void updateTextView(TextView textview) {
    }

    public String doubleToString(String num) {

        // Pads a decimal string to at least two places. For example, "12" becomes "12.00", "12.5"
        // becomes "12.50" and "12.0" becomes "12.00". Strings with two or more decimals are
        // returned unchanged.
        String strNum = String.valueOf(num);

        int n = strNum.indexOf(".");

        if (n > 0) {

            String dotNum = strNum.substring(n + 1);

            if ("0".equals(dotNum)) {

                strNum += "0";

            } else if (dotNum.length() == 1) {

                strNum += "0";

            }

        } else {

            strNum += ".00";

        }

        return strNum;

    }

    /**
     * Created when the activity is constructed on the main thread, so posted ticks run there and
     * may update views.
     */
    Handler handler = new Handler();

    /**
     * One tick lowers time by one second, splits the formatted value into day, hour, minute and
     * second, and writes each part next to its unit label. It schedules itself again one second
     * later while time is still above zero.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // handler自带方法实现定时器

            time -= 1;
            String str = formatLongToTimeStr(time);
            // Splits on the same full-width colon that formatLongToTimeStr inserts, which always
            // yields four parts.
            String strs[] = str.split("：");

            for (int i = 0; i < strs.length; i++) {

                if (i == 0) {
                    daojishi_tv.setText("距开拍：");
                    daojishi_tv2.setText(strs[0]);
                    daojishi_tv3.setText(" 天 ");
                }
                if (i == 1) {
                    daojishi_tv4.setText(strs[1]);
                    daojishi_tv5.setText(" 时 ");
                }
                if (i == 2) {
                    daojishi_tv6.setText(strs[2]);
                    daojishi_tv7.setText(" 分 ");
                }
                if (i == 3) {
                    daojishi_tv8.setText(strs[3]);
                    daojishi_tv9.setText(" 秒");
                }

            }
            if (time > 0) {
                handler.postDelayed(this, 1000);

            }

        }
    };

    @Override
    public void onRefresh() {
        // Runs only after a detail response and the list adapter exist. It stops the countdown,
        // resets to page 1 and starts the reload.
        if (paiPinXiangQing != null && paipinAdapter != null) {
            index = 1;
            if (handler != null) {
                handler.removeCallbacks(runnable);
            }
            GetProDetail(position, productId);
            // The adapter is notified and the spinner closes at once, before the new response
            // arrives. The later callback installs a new adapter anyway.
            paipinAdapter.notifyDataSetChanged();
            home_fragment_auction_paipin_xiangqing_lin_spring.onFinishFreshAndLoad();
            // Reapplies the current translation state. The detail object it reads is the one
            // already held, because the new response has not arrived yet.
            if (count % 2 == 0) {
                lot_hao.setText("LOT " + paiPinXiangQing.getData().getProMap().getLot() + " ");
                lot.setText(paiPinXiangQing.getData().getProMap().getProductName());
                for (int i = 0; i < paiPinXiangQing.getData().getProductsPage().getProductList().size(); i++) {
                    jianjie_recycle.setAdapter(new DescAdapter(Home_Fragment_Auction_PaiPin_Xiangqing_Activity.this, paiPinXiangQing.getData().getProMap().getSize(), paiPinXiangQing.getData().getProMap().getDesc()));
                }
            } else {
                getFanYi();

            }

        }
    }

    @Override
    public void onLoadmore() {
        if (paiPinXiangQing != null && paipinAdapter != null) {
            // Asks for the next page. The response appends to Pagelist because index is no longer
            // 1.
            index++;
            if (handler != null) {
                handler.removeCallbacks(runnable);
            }
            GetProDetail(position, productId);
            paipinAdapter.notifyDataSetChanged();
            home_fragment_auction_paipin_xiangqing_lin_spring.onFinishFreshAndLoad();
            if (count % 2 == 0) {
                lot_hao.setText("LOT " + paiPinXiangQing.getData().getProMap().getLot() + " ");
                lot.setText(paiPinXiangQing.getData().getProMap().getProductName());
                for (int i = 0; i < paiPinXiangQing.getData().getProductsPage().getProductList().size(); i++) {
                    jianjie_recycle.setAdapter(new DescAdapter(Home_Fragment_Auction_PaiPin_Xiangqing_Activity.this, paiPinXiangQing.getData().getProMap().getSize(), paiPinXiangQing.getData().getProMap().getDesc()));
                }
            } else {
                getFanYi();

            }

        }
    }

    /**
     * Splits a second count into day, hour, minute and second using integer division and
     * remainder. For example, 90061 gives 1501 minutes and 1 second, then 25 hours and 1 minute,
     * then 1 day and 1 hour, which produces "1：1：1：1".
     */
    public String formatLongToTimeStr(Long l) {
        int day = 0;
        int hour = 0;
        int minute = 0;
        int second = l.intValue();

        if (second > 60) {
            minute = second / 60; //取整
            second = second % 60; //取余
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

}
