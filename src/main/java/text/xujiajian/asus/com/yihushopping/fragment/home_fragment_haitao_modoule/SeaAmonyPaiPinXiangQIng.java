/*
 * Shows the detail page of one overseas auction lot and runs its bidding flow. On every resume,
 * getNet fetches the lot for the productId intent extra. It fills the image pager, prices,
 * estimate, address block, description, countdown, favourite state and a paged list of related
 * lots, and keeps the parsed response in paiPinXiangQing for the handlers that run later. Tapping
 * the status bar opens a keypad popup. Its amount is priced and checked by a chain of requests
 * (getChuJia, getUdpateText, GoPay, getYanZheng, IsGoPay) that pass values to each other through
 * the SharedPreferences keys match, deposit, explice, type and msg. Every signed request uses one
 * scheme: its parameters plus security_key are sorted by key, the values are joined in that order
 * and the result is hashed with MD5.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.autolayout.AutoLinearLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.artfox_h5.YongJIn;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.bean.EventBean;
import text.xujiajian.asus.com.yihushopping.fragment.bean.FanYiBean;
import text.xujiajian.asus.com.yihushopping.fragment.bean.RemovePriceBean;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter.MyTableAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.adapter.MySeaAnmont_Adapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.bean.PaiPinXiangQingHaiTAO;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.bean.RecycleBean;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.bean.SeaAmony_JianPan;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.DescAdapterFanYiAfter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.JingPaiJieTi;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter.Home_Fragment_PaiPin_GongSi_RecycleAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean.IsGopayBean;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean.SeaGoPay;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.ZhiNanAdapter;
import text.xujiajian.asus.com.yihushopping.login.LoginActivity;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_Bean;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_cunzai_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.DateUtils;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;
import text.xujiajian.asus.com.yihushopping.utils.MyToast;
import text.xujiajian.asus.com.yihushopping.utils.PermissionModule;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.MyGridView;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;
import text.xujiajian.asus.com.yihushopping.view.SpringFooter;
import text.xujiajian.asus.com.yihushopping.view.SpringHeader;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Acts as the click listener for its tabs and buttons, as the TextWatcher for the bid amount view
 * inside the keypad popup, and as the SpringView refresh listener whose onRefresh reloads page 1
 * and whose onLoadmore asks for the next page of related lots.
 */
public class SeaAmonyPaiPinXiangQIng extends AppCompatActivity implements View.OnClickListener, TextWatcher, SpringView.OnFreshListener {
    private TextView sea_paipin_name;
    private ViewPager home_fragment_auction_paipin_xiangqing_lin_vp;
    private LinearLayout yuyuechujia_lin;
    private ImageView choose_de;
    private RecyclerView recycle_sea;
    private RelativeLayout addAddress;
    private TextView address_name;
    private CheckBox shouchang;
    private ImageView fanyi_iv;
    /**
     * Holds the fixed guide paragraphs shown in the guide tab; built once in initView and handed
     * to ZhiNanAdapter together with a single icon resource.
     */
    private List<String> zhinanaList;
    private TextView weichujia;
    private TextView yichujia;
    private TextView seeLook;
    private TextView yongjin_paimaishang;
    private TextView dizhi;
    private TextView xingming;
    private TextView dianhua;
    private TextView mine_shouhui, tv3;
    private Button jiajia_guize, lianxi_paimaisghang, gopay, fanyi2, updata_chujia;
    private LinearLayout lin, statues_2;
    private long l = DateUtils.minute;
    /**
     * pop is the bid popup created by UpDatechuJia; its close icon and IsGoPay dismiss it.
     * pop_call is the contact popup created either in onClick or in CallKeFu, and whichever was
     * built last is the one dismissed.
     */
    private PopupWindow pop, pop_call;
    private Button mine_fragment_pop_callkefu;
    private TextView dangqian_price;
    private Button mine_fragment_pop_finishcallkefu;
    /**
     * Page number of the related-lot list, sent and signed in getNet. onResume and onRefresh reset
     * it to 1, which makes the response clear list1. onLoadmore increments it, so the next
     * response is appended.
     */
    private int index = 1;
    /**
     * Keypad labels filled by getData: the digits 1 to 9, a dot, 0 and a delete label, twelve
     * entries in all. The grid handler treats the last position as delete, so the delete label
     * must stay at the end.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Buffer of the digits typed on the keypad. It is recreated each time the bid popup opens, so
     * typing starts from empty even when getChuJia has already put a server amount into the view.
     */
    private StringBuilder mStringBuilder;
    /**
     * Amount view of the current bid popup, reassigned each time UpDatechuJia inflates a new
     * popup. AddPrice, ReMovePrice, GoPay, getYanZheng and getUdpateText read its trimmed text,
     * and so do their sign builders.
     */
    private TextView home_fragment_auction_paipin_xiangqing_yuyue_editext;
    /**
     * Lot id read from the intent extra in initView. It is used as the request parameter and as
     * the signed value in every request this screen sends about the lot.
     */
    private String productId;
    private RecyclerView recycle_zhinan;
    /**
     * Related lots accumulated across pages; the adapter built in getNet and the item click
     * handler both index into this list.
     */
    private ArrayList<PaiPinXiangQingHaiTAO.DataBean.PageBean.ProductListBean> list1 = new ArrayList<>();
    private PopupWindow popwindow;
    private TextView zhinan, jianjie, qita, lot;
    private RecyclerView jianjie_recycle;
    private TextView xiangxi, changci_statues_maintittle, changci_statues_futittle;
    private TextView find_chakan, daojishi_tv, daojishi_tv2, daojishi_tv3, daojishi_tv4, daojishi_tv5, daojishi_tv6, daojishi_tv7, daojishi_tv8, daojishi_tv9, desc_tv;
    private LinearLayout paimaihui_lin;
    private AutoLinearLayout yichujia_lin;
    private View vv;
    private SpringView home_fragment_under_action_paipin_gongsi_lin_spring;
    private List<String> moneyList;
    /**
     * Seconds left before the auction starts, loaded from the lot's countDown value in getNet and
     * reduced by one on each tick of runnable.
     */
    private long time;
    private TextView address, tv1;
    private TextView gujia, tv2;
    private RecyclerView public_search_paimaishang_pop_recycle;
    private TextView last_chujia, last_chujia1;
    /**
     * Result of the latest getUdpateText call, which runs only when the amount text changes after
     * the watcher is attached. IsGoPay does nothing while this is null, and it reads getType from
     * it to choose between a refund and checkout.
     */
    private SeaAmony_JianPan seaAmony_jianPan;
    /**
     * Result of GoPay, kept so that IsGoPay can read its code once getYanZheng has answered.
     */
    private SeaGoPay seaGoPay;
    /**
     * Latest detail response. The click handlers, the bid popup and the sign builders read it
     * without a null check, so they expect getNet to have returned at least once.
     */
    private PaiPinXiangQingHaiTAO paiPinXiangQing;
    private MySeaAnmont_Adapter mySeaAnmont_adapter;
    private TextView yuji;
    private TextView textView9;
    /**
     * Handler created on the activity's thread; it runs runnable every second to drive the
     * countdown views.
     */
    Handler handler = new Handler();
    /**
     * Countdown tick: it lowers time, formats it into days, hours, minutes and seconds, and writes
     * each part with its unit label into its own pair of views.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time--;
            String s = formatLongToTimeStr(time);
            // Splits on the full-width colon that formatLongToTimeStr puts between the fields, so
            // the two separators must match. Part 0 is days, 1 hours, 2 minutes and 3 seconds.
            String[] tv_time = s.split("：");
            for (int i = 0; i < tv_time.length; i++) {
                if (i == 0) {
                    daojishi_tv.setText("距开拍：");
                    daojishi_tv2.setText(tv_time[0]);
                    daojishi_tv3.setText(" 天 ");
                }
                if (i == 1) {
                    daojishi_tv4.setText(tv_time[1]);
                    daojishi_tv5.setText(" 时 ");
                }
                if (i == 2) {
                    daojishi_tv6.setText(tv_time[2]);
                    daojishi_tv7.setText(" 分 ");
                }
                if (i == 3) {
                    daojishi_tv8.setText(tv_time[3]);
                    daojishi_tv9.setText(" 秒");
                }
            }
            // Schedules the next tick only while time is still positive. onPause, onRefresh,
            // onLoadmore and the ended-auction branch of getNet stop it with removeCallbacks, and
            // every getNet response that is not ended posts it again.
            if (time > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };
    private Timer timer = new Timer();
    private LinearLayout addressXiangqING;
    /**
     * Counts presses of the translate button. An odd count shows the translated name and
     * description and an even count shows the original. onRefresh and onLoadmore use the same
     * parity to show the same state again.
     */
    private int count = 0;
    private static final int GO_HOME2 = 0;
    private static final int GO_LOGIN2 = 1;

    /**
     * Wires the views and registers with EventBus, which onDestroy undoes. No data is loaded here;
     * onResume, which follows, calls getNet.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sea_amony_pai_pin_xiang_qing);
        initView();
        EventBus.getDefault().register(this);
        DateUtils.second += 1;
    }

    /**
     * Looks up every view and attaches its listener. It calls getData first so the keypad labels
     * exist before any popup can use them.
     */
    private void initView() {
        getData();
        // The lot id must be read here, before onResume runs getNet with it; the field holds null
        // if the extra is missing.
        productId = getIntent().getStringExtra("productId");
        weichujia = (TextView) findViewById(R.id.weichujia);
        zhinan = (TextView) findViewById(R.id.zhinan);
        jianjie = (TextView) findViewById(R.id.jianjie);
        qita = (TextView) findViewById(R.id.qita);
        tv1 = (TextView) findViewById(R.id.tv1);
        fanyi2 = (Button) findViewById(R.id.fanyi2);
        fanyi2.setOnClickListener(this);
        tv2 = (TextView) findViewById(R.id.tv2);
        lot = (TextView) findViewById(R.id.lot);
        tv3 = (TextView) findViewById(R.id.tv3);
        xiangxi = (TextView) findViewById(R.id.xiangxi);
        fanyi_iv = (ImageView) findViewById(R.id.fanyi_iv);
        zhinan.setOnClickListener(this);
        jianjie.setOnClickListener(this);
        qita.setOnClickListener(this);
        xiangxi.setOnClickListener(this);
        jianjie_recycle = (RecyclerView) findViewById(R.id.recycle_jianjie);
        jianjie_recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle_zhinan = (RecyclerView) findViewById(R.id.recycle_zhinan);
        dangqian_price = (TextView) findViewById(R.id.dangqian_price);
        yichujia = (TextView) findViewById(R.id.yichujia);
        seeLook = (TextView) findViewById(R.id.seeLook);
        // Scrolls the page 20 pixels down from the top as soon as the views are found.
        ScrollView view = (ScrollView) findViewById(R.id.mSrooll);
        view.scrollTo(0, 20);
        yongjin_paimaishang = (TextView) findViewById(R.id.yongjin_paimaishang);
        textView9 = (TextView) findViewById(R.id.textView9);
        dizhi = (TextView) findViewById(R.id.dizhi);
        xingming = (TextView) findViewById(R.id.xingming);
        dianhua = (TextView) findViewById(R.id.dianhua);
        mine_shouhui = (TextView) findViewById(R.id.mine_shouhui);
        jiajia_guize = (Button) findViewById(R.id.jiajia_guize);
        lianxi_paimaisghang = (Button) findViewById(R.id.lianxi_paimaisghang);
        statues_2 = (LinearLayout) findViewById(R.id.statues_2);
        changci_statues_maintittle = (TextView) findViewById(R.id.changci_statues_maintittle);
        changci_statues_futittle = (TextView) findViewById(R.id.changci_statues_futittle);

        // The seven guide paragraphs are fixed text. They are shown by ZhiNanAdapter with the same
        // icon resource, url, passed for all of them.
        zhinanaList = new ArrayList<>();
        int url = R.mipmap.haitaozhinan;
        zhinanaList.add("当您在海淘中找到了心仪的拍品后，在拍卖开始前，您可以对其进行出价，确认出价后缴纳出价金额20%的保证金后墨云网在各国的竞拍人就会收到消息后即会在拍卖会上按照您的出价依次叫价。");
        zhinanaList.add("建议出价拍品最高估价的80%，获拍的几率也有80%哦。");
        zhinanaList.add("竞拍成功后墨云网会为您生成账单，金额较大的会与您取得联系，联系物流或付款适宜。");
        zhinanaList.add("若在竞拍过程中您未竞得拍品，系统会自动退还您的保证金到墨云钱包中。");
        zhinanaList.add("竞拍成功后您可以使用人民币按照实时汇率进行对拍品及物流费进行支付。");
        zhinanaList.add("竞拍成功后墨云网会收落槌价10%的金额作为海淘佣金。");
        zhinanaList.add("海淘中的拍品来自于世界各地，您成交后遇到付款或物流的问题墨云网会一如既往的为您提供协助和出具解决方案。");
        recycle_zhinan.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recycle_zhinan.setAdapter(new ZhiNanAdapter(getApplicationContext(), zhinanaList, url));
        jiajia_guize.setOnClickListener(this);
        lianxi_paimaisghang.setOnClickListener(this);
        daojishi_tv = (TextView) findViewById(R.id.daojishi_tv);
        daojishi_tv2 = (TextView) findViewById(R.id.daojishi_tv2);
        daojishi_tv3 = (TextView) findViewById(R.id.daojishi_tv3);
        daojishi_tv4 = (TextView) findViewById(R.id.daojishi_tv4);
        daojishi_tv5 = (TextView) findViewById(R.id.daojishi_tv5);
        daojishi_tv6 = (TextView) findViewById(R.id.daojishi_tv6);
        daojishi_tv7 = (TextView) findViewById(R.id.daojishi_tv7);
        daojishi_tv8 = (TextView) findViewById(R.id.daojishi_tv8);
        daojishi_tv9 = (TextView) findViewById(R.id.daojishi_tv9);
        yichujia_lin = (AutoLinearLayout) findViewById(R.id.yichujia_lin);
        lin = (LinearLayout) findViewById(R.id.lin);

        // Pull-to-refresh container in FOLLOW mode with this screen's header and footer views.
        // Registering this activity as the listener sends pulls to onRefresh and onLoadmore.
        home_fragment_under_action_paipin_gongsi_lin_spring = (SpringView) findViewById(R.id.home_fragment_under_action_paipin_gongsi_lin_spring);
        home_fragment_under_action_paipin_gongsi_lin_spring.setType(SpringView.Type.FOLLOW);
        home_fragment_under_action_paipin_gongsi_lin_spring.setHeader(new SpringHeader(SeaAmonyPaiPinXiangQIng.this));
        home_fragment_under_action_paipin_gongsi_lin_spring.setFooter(new SpringFooter(SeaAmonyPaiPinXiangQIng.this));
        home_fragment_under_action_paipin_gongsi_lin_spring.setListener(SeaAmonyPaiPinXiangQIng.this);
        ImageView auction_paipin_xiangqiang_back_iv = (ImageView) findViewById(R.id.auction_paipin_xiangqiang_back_iv);
        sea_paipin_name = (TextView) findViewById(R.id.sea_paipin_Name);
        gujia = (TextView) findViewById(R.id.gujia);
        home_fragment_auction_paipin_xiangqing_lin_vp = (ViewPager) findViewById(R.id.home_fragment_auction_paipin_xiangqing_lin_vp);
        yuyuechujia_lin = (LinearLayout) findViewById(R.id.yuyuechujia_lin);
        yuyuechujia_lin.setOnClickListener(this);
        choose_de = (ImageView) findViewById(R.id.choose_de);
        recycle_sea = (RecyclerView) findViewById(R.id.recycle_sea);
        addAddress = (RelativeLayout) findViewById(R.id.addAddress);
        address_name = (TextView) findViewById(R.id.address_Name);
        shouchang = (CheckBox) findViewById(R.id.shouchang);
        ImageView auction_paipin_xiangqiang_share_iv = (ImageView) findViewById(R.id.auction_paipin_xiangqiang_share_iv);
        auction_paipin_xiangqiang_back_iv.setOnClickListener(this);
        auction_paipin_xiangqiang_share_iv.setOnClickListener(this);
        // choose_de opens the currency chooser built by CommissionRate; getNet hides it when the
        // lot has no starting price.
        choose_de.setOnClickListener(this);
    }

    /**
     * Loads the lot detail and one page of related lots. When the login flag is set it sends a
     * signed request, otherwise only productId and index. The response rebuilds the whole page and
     * starts the countdown if the auction has not ended.
     */
    private void getNet(String productId) {
        HashMap<String, String> map = new HashMap<>();
        if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
            map.put("productId", "" + productId);
            String time = System.currentTimeMillis() + "";
            // getNetSingn reads the productId field and index itself, so it signs the same values
            // put into this map as long as getNet is called with the field, as every caller here
            // does; the same time string is used for the signature and for the timestamp
            // parameter.
            map.put("sign", getNetSingn(time));
            map.put("api_key", SharedPreferencesUtils.getString(getApplicationContext(), "api_key", null));
            map.put("endpoint", SystemUtil.getSystemModel());
            map.put("timestamp", time);
            map.put("index", index + "");
        } else {
            map.put("productId", "" + productId);
            map.put("index", index + "");
        }

        // Network errors are ignored, so a failed load leaves the views as they were. The callback
        // parses the JSON with Gson into PaiPinXiangQingHaiTAO.
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                // Replaces the shared detail reference that the click handlers, the bid popup and
                // the sign builders read later.
                paiPinXiangQing = gson.fromJson(data, PaiPinXiangQingHaiTAO.class);
                if (paiPinXiangQing != null) {
                    lot.setText("LOT " + paiPinXiangQing.getData().getProMap().getLot() + " ");
                    sea_paipin_name.setText(paiPinXiangQing.getData().getProMap().getProductName());
                    // Image pager over getImgList. instantiateItem returns the inflated page,
                    // which is why isViewFromObject compares the two objects by identity and
                    // destroyItem removes that same view.
                    home_fragment_auction_paipin_xiangqing_lin_vp.setAdapter(new PagerAdapter() {
                        @Override
                        public int getCount() {
                            return paiPinXiangQing.getData().getImgList().size();
                        }

                        @Override
                        public boolean isViewFromObject(View view, Object o) {
                            return o == view;
                        }

                        @Override
                        public void destroyItem(ViewGroup container, int position, Object object) {
                            container.removeView((View) object);
                        }

                        @Override
                        public Object instantiateItem(ViewGroup container, int position) {
                            View inflate = View.inflate(SeaAmonyPaiPinXiangQIng.this, R.layout.activity_home__fragment__auction__pai_pin__xiangqing_vpadapter, null);
                            ImageView paipin_xiangqing_iv = (ImageView) inflate.findViewById(R.id.paipin_xiangqing_iv);
                            TextView home_fragment_auction_paipin_xiangqing_vpadapter_tv = (TextView) inflate.findViewById(R.id.home_fragment_auction_paipin_xiangqing_vpadapter_tv);
                            // Clicking a thumbnail opens a full-screen viewer popup built from
                            // scratch on each click.
                            inflate.setOnClickListener(new View.OnClickListener() {
                                private PopupWindow pop;

                                @Override
                                public void onClick(View v) {
                                    View inflate = View.inflate(SeaAmonyPaiPinXiangQIng.this, R.layout.xiangqing_pop_imageview, null);
                                    ViewPager xiangqing_pop_vp = (ViewPager) inflate.findViewById(R.id.xiangqing_pop_vp);
                                    ViewPager xiangqing_pop_vp2 = (ViewPager) inflate.findViewById(R.id.xiangqing_pop_vp2);

                                    // With more than one image the second pager is shown and the
                                    // first hidden; with one image it is the other way round. Both
                                    // pagers get an adapter with the same behaviour.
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
                                            View inflate = View.inflate(SeaAmonyPaiPinXiangQIng.this, R.layout.vp_item, null);
                                            PhotoView photoView = (PhotoView) inflate.findViewById(R.id.photoView);
                                            // Loads the large image at the same position as the
                                            // thumbnail. getCount uses the size of getImgList, so
                                            // getLargeImgList needs at least as many entries.
                                            ImageLoader.getInstance().displayImage(paiPinXiangQing.getData().getLargeImgList().get(position), photoView);
                                            container.addView(inflate);
                                            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                                                @Override

                                                public void onPhotoTap(View arg0, float arg1, float arg2) {
                                                    // Tapping the photo closes the viewer. This pop is
                                                    // the listener's own field, not the activity's bid
                                                    // popup, and the tap can only happen after the
                                                    // assignment further down has run.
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
                                            View inflate = View.inflate(SeaAmonyPaiPinXiangQIng.this, R.layout.vp_item, null);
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
                                    // Both wrapper areas around the pagers also dismiss the
                                    // viewer, so a tap outside the photo closes it too.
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

                                    // The viewer fills the screen. The empty BitmapDrawable
                                    // background is set before showing, and the popup is anchored
                                    // at the centre of the main pager.
                                    pop = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                                    pop.setBackgroundDrawable(new BitmapDrawable());
                                    pop.showAtLocation(home_fragment_auction_paipin_xiangqing_lin_vp, Gravity.CENTER, 0, 0);
                                }
                            });
                            // Page indicator counting from one: position 0 of three images shows
                            // 1/3.
                            home_fragment_auction_paipin_xiangqing_vpadapter_tv.setText((position + 1) + "/" + paiPinXiangQing.getData().getImgList().size());
                            ImageLoaderUtils.displayImage(SeaAmonyPaiPinXiangQIng.this, paipin_xiangqing_iv, paiPinXiangQing.getData().getImgList().get(position));
                            container.addView(inflate);
                            return inflate;
                        }
                    });
                    // A starting price stored as the string 0, 0.0 or 0.00 shows a fixed
                    // no-reserve label and hides the currency chooser; any other value shows the
                    // unit followed by the price formatted by MatchUtils.comdify. The two outer
                    // branches apply the same rule whether or not a bid record exists.
                    if (paiPinXiangQing.getData().getBidRecord() != null) {
                        if (paiPinXiangQing.getData().getProMap().getStartPrice().equals("0") || paiPinXiangQing.getData().getProMap().getStartPrice().equals("0.0") || paiPinXiangQing.getData().getProMap().getStartPrice().equals("0.00")) {
                            dangqian_price.setText("无底价起拍");
                            choose_de.setVisibility(View.INVISIBLE);
                        } else {
                            dangqian_price.setText(paiPinXiangQing.getData().getProMap().getUnit() + " " + "" + MatchUtils.comdify(paiPinXiangQing.getData().getProMap().getStartPrice() + ""));
                        }
                    } else {
                        if (paiPinXiangQing.getData().getProMap().getStartPrice().equals("0") || paiPinXiangQing.getData().getProMap().getStartPrice().equals("0.0") || paiPinXiangQing.getData().getProMap().getStartPrice().equals("0.00")) {
                            dangqian_price.setText("无底价起拍");
                            choose_de.setVisibility(View.INVISIBLE);
                        } else {
                            dangqian_price.setText(paiPinXiangQing.getData().getProMap().getUnit() + " " + MatchUtils.comdify(paiPinXiangQing.getData().getProMap().getStartPrice() + ""));
                        }
                    }
                    // The row with the user's existing bid is hidden when there is no bid record
                    // or its price is zero. Otherwise it shows the lot's unit and the formatted
                    // bid price.
                    if (paiPinXiangQing != null) {
                        if (paiPinXiangQing.getData().getBidRecord() != null) {
                            if (paiPinXiangQing.getData().getBidRecord().getPrice() == 0 || paiPinXiangQing.getData().getBidRecord().getPrice() == 0 || (paiPinXiangQing.getData().getBidRecord().getPrice() == 0 && paiPinXiangQing.getData().getBidRecord().getPrice() <= 0)) {
                                yichujia_lin.setVisibility(View.GONE);
                            } else {
                                yichujia.setText(paiPinXiangQing.getData().getProMap().getUnit() + " " + MatchUtils.comdify(paiPinXiangQing.getData().getBidRecord().getPrice() + ""));
                            }
                        } else {
                            yichujia_lin.setVisibility(View.GONE);
                        }
                    }
                    // Estimate: when both bounds are the string 0 it shows a no-estimate label,
                    // when the high bound is -1 a no-upper-limit label, and otherwise the unit
                    // with the formatted low and high bounds joined by a tilde.
                    if (paiPinXiangQing.getData().getProMap().getHighest().equals("0") && paiPinXiangQing.getData().getProMap().getLowest().equals("0")) {
                        gujia.setText("暂无估价   ");
                    } else if (paiPinXiangQing.getData().getProMap().getHighest().equals("-1")) {
                        gujia.setText("无最大限额");
                    } else {
                        gujia.setText(paiPinXiangQing.getData().getProMap().getUnit() + " " + MatchUtils.comdify(paiPinXiangQing.getData().getProMap().getLowest()) + " ~ " + MatchUtils.comdify(paiPinXiangQing.getData().getProMap().getHighest()));
                    }
                    seeLook.setText("浏览数：" + paiPinXiangQing.getData().getVisitNum());
                    // Keeps only the text before the first dot of the percent string, so 15.00
                    // becomes 15%. The string must contain a dot for substring to succeed.
                    yongjin_paimaishang.setText("拍卖商佣金：" + paiPinXiangQing.getData().getPercent().substring(0, paiPinXiangQing.getData().getPercent().indexOf(".")) + "%");
                    textView9.setText(paiPinXiangQing.getData().getProMap().getMatName());
                    // With a saved address in the bid record it shows name, phone and address.
                    // Otherwise it hides those views and lets addAddress open Jump_Address with
                    // the lot id, the stored type preference and the match id.
                    if (paiPinXiangQing.getData().getBidRecord() != null && paiPinXiangQing.getData().getBidRecord().getAddress() != null) {
                        dizhi.setText("收货地址：");
                        xingming.setText(paiPinXiangQing.getData().getBidRecord().getAddress().getName());
                        dianhua.setText(paiPinXiangQing.getData().getBidRecord().getAddress().getMobile());
                        mine_shouhui.setText(paiPinXiangQing.getData().getBidRecord().getAddress().getAddress());
                        xingming.setVisibility(View.VISIBLE);
                        dianhua.setVisibility(View.VISIBLE);
                        mine_shouhui.setVisibility(View.VISIBLE);
                    } else {
                        dizhi.setText("请选择收货地址");
                        xingming.setVisibility(View.GONE);
                        dianhua.setVisibility(View.GONE);
                        mine_shouhui.setVisibility(View.GONE);

                        addAddress.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(SeaAmonyPaiPinXiangQIng.this, Jump_Address.class);
                                intent.putExtra("productId", paiPinXiangQing.getData().getProMap().getProductId());
                                intent.putExtra("type", SharedPreferencesUtils.getString(getApplicationContext(), "type", null));
                                intent.putExtra("matchId", paiPinXiangQing.getData().getProMap().getMatchesId());
                                startActivity(intent);

                            }
                        });
                    }

                    // The description tab starts with the untranslated size and description;
                    // getFanYi later swaps in the translated adapter.
                    jianjie_recycle.setAdapter(new DescAdapterFanYiAfter(getApplicationContext(), paiPinXiangQing.getData().getProMap().getSize(), paiPinXiangQing.getData().getProMap().getDesc()));

                    // Stores the match id under match. getChuJia, getUdpateText, GoPay and
                    // getYanZheng and their sign builders read this key, so it has to be written
                    // before the bid popup is opened.
                    SharedPreferencesUtils.saveString(SeaAmonyPaiPinXiangQIng.this, "match", paiPinXiangQing.getData().getProMap().getMatchesId() + "");
                    sea_paipin_name.setText("LOT " + paiPinXiangQing.getData().getProMap().getLot() + " ");
                    sea_paipin_name.setText(paiPinXiangQing.getData().getProMap().getProductName());
                    // Match status 2 takes the ended branch: it stops the countdown, shows an
                    // ended label and background, and attaches no click listener to the status
                    // bar.
                    if (paiPinXiangQing.getData().getMatch().getMatchStatus() == 2) {
                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                        }
                        daojishi_tv.setText("拍卖结束");
                        statues_2.setBackgroundResource(R.mipmap.jieshu);
                        changci_statues_maintittle.setText("拍卖已结束");
                        changci_statues_futittle.setText("成交后墨云网会为您发送账单,未成交返还保证金");
                    } else {
                        // Loads the remaining seconds and shows the nine countdown views; the
                        // first tick comes one second later through postDelayed.
                        time = paiPinXiangQing.getData().getProMap().getCountDown();
                        daojishi_tv.setVisibility(View.VISIBLE);
                        daojishi_tv2.setVisibility(View.VISIBLE);
                        daojishi_tv3.setVisibility(View.VISIBLE);
                        daojishi_tv4.setVisibility(View.VISIBLE);
                        daojishi_tv5.setVisibility(View.VISIBLE);
                        daojishi_tv6.setVisibility(View.VISIBLE);
                        daojishi_tv7.setVisibility(View.VISIBLE);
                        daojishi_tv8.setVisibility(View.VISIBLE);
                        daojishi_tv9.setVisibility(View.VISIBLE);

                        // Each non-ended response posts runnable once. Callers that reload first
                        // remove the previous post so that only one chain of ticks runs.
                        handler.postDelayed(runnable, 1000);
                        // A positive existing bid labels the status bar as a change of bid,
                        // otherwise as a new bid; both variants get the same click behaviour.
                        if (paiPinXiangQing.getData().getBidRecord() != null && paiPinXiangQing.getData().getBidRecord().getPrice() > 0) {
                            statues_2.setBackgroundResource(R.color.sff5ac3cf463d1);
                            changci_statues_maintittle.setText("修改出价");
                            changci_statues_futittle.setText("出价并交纳保证金后,墨云网会为您现场出价竞拍");
                            statues_2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Logged in with a bid record opens the keypad popup. Logged
                                    // in without one shows a toast asking for a delivery address.
                                    // Logged out opens LoginActivity.
                                    if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
                                        if (paiPinXiangQing.getData().getBidRecord() != null) {
                                            UpDatechuJia(v);
                                        } else {
                                            Toast.makeText(SeaAmonyPaiPinXiangQIng.this, "请填写收货地址", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            });
                        } else {
                            statues_2.setBackgroundResource(R.color.sff5ac3cf463d1);
                            statues_2.setBackgroundResource(R.color.sff5ac3cf463d1);
                            changci_statues_maintittle.setText("立即出价");
                            changci_statues_futittle.setText("出价并交纳保证金后,墨云网会为您在现场出价");
                            statues_2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
                                        if (paiPinXiangQing.getData().getBidRecord() != null) {
                                            UpDatechuJia(v);
                                        } else {
                                            Toast.makeText(SeaAmonyPaiPinXiangQIng.this, "请填写收货地址", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            });
                        }
                    }

                    recycle_sea.setLayoutManager(new LinearLayoutManager(SeaAmonyPaiPinXiangQIng.this));
                    // getAtten equal to 1 means the lot is followed, shown with the filled heart
                    // and a checked box.
                    if (paiPinXiangQing.getData().getAtten() == 1) {
                        shouchang.setBackgroundResource(R.mipmap.heart1);
                        shouchang.setChecked(true);
                    } else {
                        shouchang.setBackgroundResource(R.mipmap.heart2);
                        shouchang.setChecked(false);
                    }
                    // Changing the box swaps the heart image and sends a follow (GetGuanZhu) or
                    // unfollow (QuXaioGuanZhu) request. When logged out it opens LoginActivity
                    // instead of sending anything.
                    shouchang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
                                if (shouchang.isChecked()) {
                                    shouchang.setChecked(true);
                                    shouchang.setBackgroundResource(R.mipmap.heart1);
                                    GetGuanZhu();
                                } else {
                                    shouchang.setChecked(false);
                                    shouchang.setBackgroundResource(R.mipmap.heart2);
                                    QuXaioGuanZhu();
                                }
                            } else {
                                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                    // Page 1 clears the accumulated list so a refresh does not duplicate lots; any
                    // later page is appended to the earlier ones.
                    if (index == 1) {
                        list1.clear();
                    }
                    list1.addAll(paiPinXiangQing.getData().getPage().getProductList());

                    // A new adapter is built over the whole list1 on every response, so the list
                    // always reflects every page loaded so far.
                    mySeaAnmont_adapter = new MySeaAnmont_Adapter(SeaAmonyPaiPinXiangQIng.this, list1);
                    recycle_sea.setAdapter(mySeaAnmont_adapter);
                    // Tapping a related lot opens this same screen for that lot's id and finishes
                    // the current one, so going back does not return to it.
                    mySeaAnmont_adapter.setOnItemClickLitener(new Home_Fragment_PaiPin_GongSi_RecycleAdapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(int position) {
                            Intent intent = new Intent(SeaAmonyPaiPinXiangQIng.this, SeaAmonyPaiPinXiangQIng.class);
                            intent.putExtra("productId", list1.get(position).getProductId());
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {
                        }
                    });
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.wapSeeAmoyProductDetail, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * Converts seconds into days, hours, minutes and seconds joined by full-width colons. Each
     * unit carries into the next only when it is strictly greater than 60, 60 or 24. For 90061
     * seconds: minute 1501 and s 1, then hour 25 and minute 1, then day 1 and hour 1, giving
     * 1：1：1：1.
     */
    public String formatLongToTimeStr(Long second) {
        int hour = 0;
        int minute = 0;
        int day_of = 0;

        // Narrows the long to int before dividing.
        int s = second.intValue();

        if (s > 60) {
            minute = s / 60;
            s = s % 60;
        }
        if (minute > 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        if (hour > 24) {
            day_of = hour / 24;
            hour = hour % 24;
        }

        String strtime = day_of + "：" + hour + "：" + minute + "：" + s;
        Log.i("", "formatLongToTimeStr: " + hour);
        return strtime;
    }

    /**
     * Builds and shows the bid popup: a keypad that edits the amount, add and reduce controls that
     * ask the server for the next step, an estimated total, commission labels and the pay button.
     */
    private void UpDatechuJia(View v) {
        // getChuJia is sent before the popup views are looked up. Its callback writes into the
        // amount view and yuji, which are assigned further down in this method.
        getChuJia();
        View inflate = View.inflate(this, R.layout.update_chujia, null);
        AutoLinearLayout chujia_statues= (AutoLinearLayout) inflate.findViewById(R.id.chujia_statues);
        last_chujia1 = (TextView) inflate.findViewById(R.id.last_chujia);
        gopay = (Button) inflate.findViewById(R.id.gopay);
        // Paying needs a non-empty amount. GoPay starts the verification chain that ends in
        // IsGoPay.
        gopay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().equals("")) {
                    GoPay();
                } else {
                    ToastUtil.showToastText("输入金额不可为空");
                }
            }
        });
        // The previous-bid row is hidden when the recorded price is zero, otherwise it shows the
        // unit and the formatted price.
        if (paiPinXiangQing != null && paiPinXiangQing.getData().getBidRecord() != null) {
            if (paiPinXiangQing.getData().getBidRecord().getPrice() == 0) {
                chujia_statues.setVisibility(View.GONE);
            }
            else {
                last_chujia1.setText(paiPinXiangQing.getData().getProMap().getUnit() + " " + MatchUtils.comdify(paiPinXiangQing.getData().getBidRecord().getPrice() + ""));
            }
        }
        EditText removePrice = (EditText) inflate.findViewById(R.id.removePrice);
        EditText addPrice = (EditText) inflate.findViewById(R.id.addPrice);
        // The add control steps the amount up through AddPrice, but only when an amount is
        // present.
        addPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().equals("")) {
                    AddPrice();
                } else {
                    ToastUtil.showToastText("请输入出价金额");
                }
            }
        });

        // The reduce control calls ReMovePrice without checking that an amount is present.
        removePrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReMovePrice();
            }
        });
        yuji = (TextView) inflate.findViewById(R.id.yuji);
        TextView paimaiyongjin = (TextView) inflate.findViewById(R.id.paimaiyongjin);
        TextView unit = (TextView) inflate.findViewById(R.id.unit);
        TextView artfoxyongjin = (TextView) inflate.findViewById(R.id.artfoxyongjin);
        // Platform commission percent, written exactly as getArtFee returns it.
        artfoxyongjin.setText("墨云佣金：" + paiPinXiangQing.getData().getArtFee() + "%");
        // Shows the match's auctioneer commission when its percent string is not empty, otherwise
        // 0%.
        if (paiPinXiangQing.getData().getMatch().getPercent().length() > 0 && paiPinXiangQing.getData().getMatch() != null) {
            paimaiyongjin.setText("拍卖商佣金:" + paiPinXiangQing.getData().getMatch().getPercent() + "%");
        } else {
            paimaiyongjin.setText("拍卖商佣金: " + 0 + "%");
        }
        // The start price is shown unformatted with its unit; the zero strings 0, 0.0 and 0.00
        // show the no-reserve label instead.
        if (!paiPinXiangQing.getData().getProMap().getStartPrice().equals("0") && !paiPinXiangQing.getData().getProMap().getStartPrice().equals("0.0") && !paiPinXiangQing.getData().getProMap().getStartPrice().equals("0.00")) {
            unit.setText(paiPinXiangQing.getData().getProMap().getUnit() + " " + paiPinXiangQing.getData().getProMap().getStartPrice());
        } else {
            unit.setText("无底价起拍");
        }
        ImageView dissims = (ImageView) inflate.findViewById(R.id.dissims);
        // A new amount view comes with every popup, which is why getChuJia's callback attaches
        // exactly one watcher to it.
        home_fragment_auction_paipin_xiangqing_yuyue_editext = (TextView) inflate.findViewById(R.id.home_fragment_auction_paipin_xiangqing_yuyue_editext);
        MyGridView gridView = (MyGridView) inflate.findViewById(R.id.gridView);
        dissims.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        // Fresh keypad buffer for this popup; the first key typed replaces whatever amount the
        // server filled in.
        mStringBuilder = new StringBuilder();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Text of nine or more characters blocks further input with a toast, so the amount
                // holds at most nine characters.
                if (home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().length() > 8) {
                    ToastUtil.showToastText("最多输入9位");
                } else {

                    // Any key but the last appends its label. A dot is removed again right away
                    // with an error toast, so only whole amounts can be typed.
                    if (position != list.size() - 1) {
                        mStringBuilder.append(list.get(position));
                        if (list.get(position).equals(".")) {
                            ToastUtil.showLongToastText("您输入的金额有误");
                            mStringBuilder = mStringBuilder.deleteCharAt(mStringBuilder.length() - 1);
                        } else {
                            // Writing the text fires afterTextChanged once the watcher is
                            // attached, which sends getUdpateText to reprice the bid.
                            home_fragment_auction_paipin_xiangqing_yuyue_editext.setText(mStringBuilder.toString());
                        }
                    } else {
                        //删除
                        if (mStringBuilder.length() > 0) {
                            // Delete drops the last buffered character and shows the shorter
                            // buffer; on an empty buffer it does nothing.
                            mStringBuilder = mStringBuilder.deleteCharAt(mStringBuilder.length() - 1);
                            if (mStringBuilder.length() > 0 && mStringBuilder.charAt(mStringBuilder.length() - 1) == ',') {
                                mStringBuilder = mStringBuilder.deleteCharAt(mStringBuilder.length() - 1);
                            }

                            home_fragment_auction_paipin_xiangqing_yuyue_editext.setText(mStringBuilder.toString());
                        }
                    }
                }

            }
        });
        // MyTableAdapter draws the twelve keypad labels from list, in the order that the click
        // handler above expects.
        MyTableAdapter myTableAdapter = new MyTableAdapter(list, this);
        gridView.setAdapter(myTableAdapter);
        // Full-width popup sized to its content and focusable; it is shown at the bottom of the
        // screen with the dimmed backdrop from showPaiMaiShang.
        pop = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        //设置背景天暗
        showPaiMaiShang(pop);
        pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Asks the server for the next higher amount (symbol 2) above the current text and writes it
     * back into the amount view.
     */
    private void AddPrice() {
        HashMap<String, String> map = new HashMap<>();
        // Reads the match id from the bid record, so this runs only from the popup, which opens
        // only when a bid record exists.
        map.put("matchId", "" + paiPinXiangQing.getData().getBidRecord().getMatchesId());
        map.put("symbol", "2");
        map.put("price", "" + home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().trim());
        String time = System.currentTimeMillis() + "";
        map.put("sign", AddPriceSign(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        if (time != null) {
            map.put("timestamp", time);
        }
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                RemovePriceBean removePriceBean = gson.fromJson(data, RemovePriceBean.class);
                // Keeps the digits before the dot of the returned double, so 5500.0 shows as 5500.
                // Writing it triggers getUdpateText to reprice.
                home_fragment_auction_paipin_xiangqing_yuyue_editext.setText("" + (String.valueOf(removePriceBean.getData().getSymbolPrice()).substring(0, String.valueOf(removePriceBean.getData().getSymbolPrice()).indexOf("."))));
            }
        }.getDate(false, false, Contants.mPath, Contants.wapPriceBySeaAmoy, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * Same request as AddPrice with symbol 1, asking for the next lower amount.
     */
    private void ReMovePrice() {
        HashMap<String, String> map = new HashMap<>();
        map.put("matchId", "" + paiPinXiangQing.getData().getBidRecord().getMatchesId());
        map.put("symbol", "1");
        map.put("price", "" + home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().trim());
        String time = System.currentTimeMillis() + "";
        map.put("sign", ReMovePriceSign(time));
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
                RemovePriceBean removePriceBean = gson.fromJson(data, RemovePriceBean.class);
                // Accepts only a returned amount of at least 1; anything lower leaves the text
                // unchanged and shows a toast.
                if (removePriceBean != null && removePriceBean.getData().getSymbolPrice() >= 1) {
                    home_fragment_auction_paipin_xiangqing_yuyue_editext.setText("" + (String.valueOf(removePriceBean.getData().getSymbolPrice()).substring(0, String.valueOf(removePriceBean.getData().getSymbolPrice()).indexOf("."))));
                } else {
                    ToastUtil.showLongToastText("您输入的价格不符合");
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.wapPriceBySeaAmoy, 0, BaseDate.NOTIME, 100, map);
    }


    /**
     * Sends the unfollow request for this lot, signed by GetSingn2 over the productId key. The
     * response is parsed but changes nothing on screen.
     */
    private void QuXaioGuanZhu() {
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", "" + productId);
        String time = System.currentTimeMillis() + "";
        map.put("sign", GetSingn2(time));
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
                Phone_register_Bean phone_register_bean = gson.fromJson(data, Phone_register_Bean.class);
                if (phone_register_bean != null) {
                    if (phone_register_bean.getData().equals("true")) {
                    }
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.cancelProductAttention, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * Sends the follow request. It uses the key proId, and GetSingn signs proId too, so the two
     * must change together.
     */
    private void GetGuanZhu() {
        HashMap<String, String> map = new HashMap<>();
        map.put("proId", "" + productId);
        String time = System.currentTimeMillis() + "";
        map.put("sign", GetSingn(time));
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
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                if (phone_register_cunzai_bean != null) {
                    if (phone_register_cunzai_bean.isData()) {
                    }
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.attenProduct, 0, BaseDate.NOTIME, 100, map);
    }


    /**
     * Static sign helper for a given productId. It reads the keys through the application context
     * and hashes the values in the order api_key, endpoint, productId, security_key, timestamp.
     */
    public static String GetSingn(String time, int productId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("productId", productId + "");
        map.put("timestamp", time);
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String singn = "";
        for (String key : list) {
            // A null preference value is appended as the four letters null by string
            // concatenation, so it still adds to the hashed text.
            singn += map.get(key);
        }
        String md5 = MD5.md5(singn);
        return md5;
    }

    /**
     * Single dispatcher for the tab headers, the header icons, the status bar links and the
     * contact popup buttons.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each of the three tabs highlights its own underline view and title and shows exactly
            // one of the guide, description and related-lot lists.
            case R.id.zhinan:
                tv1.setBackgroundResource(R.color.colorc_000);
                tv2.setBackgroundResource(R.color.colorc_00000000);
                tv3.setBackgroundResource(R.color.colorc_00000000);
                recycle_sea.setVisibility(View.GONE);
                jianjie_recycle.setVisibility(View.GONE);
                recycle_zhinan.setVisibility(View.VISIBLE);
                zhinan.setTextColor(getResources().getColor(R.color.colorc_000));
                jianjie.setTextColor(getResources().getColor(R.color.colorc_777777));
                qita.setTextColor(getResources().getColor(R.color.colorc_777777));
                break;
            case R.id.xiangxi:
                // Opens the commission detail page for the lot's match id.
                Intent intnet = new Intent(getApplicationContext(), YongJIn.class);
                intnet.putExtra("matchId", paiPinXiangQing.getData().getProMap().getMatchesId());
                startActivity(intnet);
                break;

            case R.id.jiajia_guize:
                // Opens the bidding increment rules page for the lot's match id.
                Intent intent2 = new Intent(getApplicationContext(), JingPaiJieTi.class);
                intent2.putExtra("matchId", paiPinXiangQing.getData().getProMap().getMatchesId());
                startActivity(intent2);
                break;

            case R.id.lianxi_paimaisghang:
                // Builds the contact popup. Its two buttons use this activity as listener and are
                // handled by the last two cases below.
                View inflate = View.inflate(getApplicationContext(), R.layout.mine_fragment_kefu_pop, null);
                mine_fragment_pop_callkefu = (Button) inflate.findViewById(R.id.mine_fragment_pop_callkefu);
                mine_fragment_pop_finishcallkefu = (Button) inflate.findViewById(R.id.mine_fragment_pop_finishcallkefu);
                mine_fragment_pop_callkefu.setOnClickListener(this);
                mine_fragment_pop_finishcallkefu.setOnClickListener(this);
                pop_call = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                pop_call.setFocusable(false);
                pop_call.setBackgroundDrawable(new BitmapDrawable());
                pop_call.showAtLocation(v, Gravity.CENTER, 0, 0);
                // Dims the window to 0.7 while the contact popup is shown and raises the alpha
                // again when it is dismissed.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.7f;
                getWindow().setAttributes(lp);
                pop_call.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 2f;
                        getWindow().setAttributes(lp);
                    }
                });
                break;
            case R.id.jianjie:
                tv2.setBackgroundResource(R.color.colorc_000);
                tv1.setBackgroundResource(R.color.colorc_00000000);
                tv3.setBackgroundResource(R.color.colorc_00000000);
                recycle_sea.setVisibility(View.GONE);
                jianjie_recycle.setVisibility(View.VISIBLE);
                recycle_zhinan.setVisibility(View.GONE);
                zhinan.setTextColor(getResources().getColor(R.color.colorc_777777));
                jianjie.setTextColor(getResources().getColor(R.color.colorc_000));
                qita.setTextColor(getResources().getColor(R.color.colorc_777777));
                break;
            case R.id.qita:
                tv3.setBackgroundResource(R.color.colorc_000);
                tv2.setBackgroundResource(R.color.colorc_00000000);
                tv1.setBackgroundResource(R.color.colorc_00000000);
                recycle_sea.setVisibility(View.VISIBLE);
                jianjie_recycle.setVisibility(View.GONE);
                recycle_zhinan.setVisibility(View.GONE);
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
            // Opens the sign-up page with the match id and finishes this screen.
            case R.id.yuyuechujia_lin:

                Intent intent1 = new Intent(getApplicationContext(), SeaAmonySign.class);
                intent1.putExtra("matchesId", paiPinXiangQing.getData().getProMap().getMatchesId());
                startActivity(intent1);
                finish();
                break;

            // The fanyi id opens the fixed-size contact popup through CallKeFu.
            case R.id.fanyi:
                CallKeFu(v);
                break;
            // Spins the icon and toggles translation by click parity: the first press gives count
            // 1 and shows the translated text, the second gives count 2 and restores the original.
            case R.id.fanyi2:
                FanYiAnimation();
                count++;
                if (count % 2 == 0) {
                    fanyi2.setText("翻译");
                    lot.setText("LOT " + paiPinXiangQing.getData().getProMap().getLot());
                    sea_paipin_name.setText(" " + paiPinXiangQing.getData().getProMap().getProductName());
                    jianjie_recycle.setAdapter(new DescAdapterFanYiAfter(getApplicationContext(), paiPinXiangQing.getData().getProMap().getSize(), paiPinXiangQing.getData().getProMap().getDesc()));

                } else {
                    fanyi2.setText("已翻译");
                    getFanYi();
                }
                break;
            // Opens the currency chooser that converts the displayed prices.
            case R.id.choose_de:
                CommissionRate(v);
                break;
            case R.id.mine_fragment_pop_finishcallkefu:
                pop_call.dismiss();
                break;
            // Asks for the call permission, dials, then closes the contact popup.
            case R.id.mine_fragment_pop_callkefu:
                Call("4000000000");
                pop_call.dismiss();
                break;
            default:
                break;
        }

    }

    /**
     * Rotates the translate icon one full turn about its centre in 500 ms, and fillAfter keeps the
     * final frame.
     */
    void FanYiAnimation() {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        rotateAnimation.setFillAfter(true);
        fanyi_iv.startAnimation(rotateAnimation);

    }

    /**
     * Sends an unsigned request for the lot's translated name, size and description.
     */
    private void getFanYi() {
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", productId);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                FanYiBean fanYiBean = gson.fromJson(data, FanYiBean.class);
                if (fanYiBean != null) {
                    // The lot number stays from the original data; only the name and the
                    // description adapter take translated values.
                    lot.setText("LOT " + paiPinXiangQing.getData().getProMap().getLot() + " ");
                    sea_paipin_name.setText(fanYiBean.getData().getName());
                    jianjie_recycle.setAdapter(new DescAdapterFanYiAfter(getApplicationContext(), fanYiBean.getData().getSize(), fanYiBean.getData().getDesc()));
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.translateProduct, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * Contact popup with a fixed size of 560 by 254 pixels. It dims the window like the onClick
     * variant and raises the alpha on dismiss.
     */
    private void CallKeFu(View v) {
        View inflate = View.inflate(this, R.layout.mine_fragment_kefu_pop, null);
        Button mine_fragment_pop_callkefu = (Button) inflate.findViewById(R.id.mine_fragment_pop_callkefu);
        Button mine_fragment_pop_finishcallkefu = (Button) inflate.findViewById(R.id.mine_fragment_pop_finishcallkefu);
        // Dials through Call without closing the popup.
        mine_fragment_pop_callkefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Call("4000000000");
            }
        });
        // The close button is given a listener twice; the second setOnClickListener replaces the
        // first, and both dismiss pop_call.
        mine_fragment_pop_finishcallkefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_call.dismiss();
            }
        });
        mine_fragment_pop_finishcallkefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_call.dismiss();
            }
        });
        pop_call = new PopupWindow(inflate, 560, 254);
        pop_call.setBackgroundDrawable(new BitmapDrawable());
        pop_call.showAtLocation(v, Gravity.CENTER, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        pop_call.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 2f;
                getWindow().setAttributes(lp);
            }

        });
    }

    /**
     * Requests CALL_PHONE through PermissionModule with request code 1001. Once it is granted, it
     * starts ACTION_CALL with a tel URI for the given number; a refusal does nothing.
     */
    private void Call(final String phone) {
        PermissionModule.requestPermissions(this, 1001, new String[]{Manifest.permission.CALL_PHONE}, new PermissionModule.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
            }

            @Override
            public void onPermissionDenied() {
            }
        });
    }

    /**
     * Currency chooser: a bottom popup listing six currency codes, with the code picked last
     * highlighted.
     */
    private void CommissionRate(View v) {
        View inflate1 = View.inflate(this, R.layout.bili, null);
        // The list is rebuilt on each open, and getExchange reads moneyList by the tapped
        // position, so the order here decides which code is sent.
        moneyList = new ArrayList<>();
        moneyList.add("HKD");
        moneyList.add("USD");
        moneyList.add("CNY");
        moneyList.add("GBP");
        moneyList.add("EUR");
        moneyList.add("JPY");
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
                View inflate = View.inflate(SeaAmonyPaiPinXiangQIng.this, R.layout.paipin_xiangqing, null);
                TextView xiangqing = (TextView) inflate.findViewById(R.id.xiangqing);
                xiangqing.setText(moneyList.get(position));
                // Highlights the row whose code equals the last saved choice; with nothing saved,
                // no row matches.
                if (moneyList.get(position).equals(SharedPreferencesUtils.getString(SeaAmonyPaiPinXiangQIng.this, "last", null))) {
                    xiangqing.setBackgroundResource(R.color.mine_fragment_textview_color);
                }
                return inflate;
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Converts the prices into the chosen code, stores it as last so the next open
                // highlights it, and closes the chooser.
                getExchange(position);
                SharedPreferencesUtils.saveString(SeaAmonyPaiPinXiangQIng.this, "last", moneyList.get(position));
                popwindow.dismiss();
            }
        });

        // FILL_PARENT has the same value as MATCH_PARENT, so the chooser spans the screen width.
        popwindow = new PopupWindow(inflate1, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popwindow.setFocusable(true);
        popwindow.setBackgroundDrawable(new BitmapDrawable());
        popwindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Requests the rate from the lot's own unit to the chosen code and rewrites the current price
     * and the estimate in that code. It is signed only when logged in, like getNet.
     */
    private void getExchange(final int positions) {
        HashMap<String, String> map = new HashMap<>();
        if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
            map.put("source", paiPinXiangQing.getData().getProMap().getUnit());
            map.put("dest", moneyList.get(positions));
            String time = System.currentTimeMillis() + "";
            map.put("sign", getExchangeSign(time, positions));
            map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
            map.put("endpoint", SystemUtil.getSystemModel());
            map.put("timestamp", time);
        } else {
            map.put("source", paiPinXiangQing.getData().getProMap().getUnit());
            map.put("dest", moneyList.get(positions));
        }

        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                RecycleBean recycleBean = gson.fromJson(data, RecycleBean.class);
                // Multiplies each stored amount by the returned rate: a rate of 0.9 on a start
                // price of 1000 gives 900.0, shown through comdify with the chosen code in front.
                final double price = recycleBean.getData().getCurrentMoney() * Double.valueOf(paiPinXiangQing.getData().getProMap().getStartPrice());
                final double Lowest = recycleBean.getData().getCurrentMoney() * Double.valueOf(paiPinXiangQing.getData().getProMap().getLowest());
                final double Highest = recycleBean.getData().getCurrentMoney() * Double.valueOf(paiPinXiangQing.getData().getProMap().getHighest());
                dangqian_price.setText(moneyList.get(positions) + " " + MatchUtils.comdify(price + ""));
                // The no-estimate and no-limit labels are still chosen on the unconverted strings,
                // so the converted bounds appear only in the last branch.
                if (paiPinXiangQing.getData().getProMap().getHighest().equals("0") && paiPinXiangQing.getData().getProMap().getLowest().equals("0")) {
                    gujia.setText("暂无估价   ");
                } else if (paiPinXiangQing.getData().getProMap().getHighest().equals("-1")) {
                    gujia.setText("无最大限额");
                } else {
                    gujia.setText(moneyList.get(positions) + " " + MatchUtils.comdify(Lowest + "") + " ~ " + MatchUtils.comdify(Highest + ""));
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.getExchange, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * Signs the exchange request in key order api_key, dest, endpoint, security_key, source,
     * timestamp. The source and dest values are read from the same places getExchange uses, so
     * both agree.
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
        String singn = "";
        for (String key : list) {
            singn += map.get(key);
        }
        return MD5.md5(singn);
    }

    /**
     * First step of paying: sends the typed price with the deposit and expected total saved by
     * getUdpateText, then hands over to getYanZheng.
     */
    private void GoPay() {
        HashMap<String, String> map = new HashMap<>();
        // match comes from getNet, while deposit and explice come from the latest getUdpateText
        // response; before that response they hold whatever an earlier session stored.
        map.put("matchesId", SharedPreferencesUtils.getString(this, "match", null));
        map.put("productId", productId + "");
        map.put("price", home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().trim());
        map.put("deposit", SharedPreferencesUtils.getString(this, "deposit", null));
        map.put("expectPrice", SharedPreferencesUtils.getString(this, "explice", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        String time = System.currentTimeMillis() + "";
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("sign", GoPaySign(time));
        new BaseDate() {

            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Log.i("", "setResultData: " + data);
                Gson gson = new Gson();
                // Keeps the response for IsGoPay and stores its msg under msg. IsGoPay passes it
                // to the checkout screen and GoBackPrice sends it as the bid id.
                seaGoPay = gson.fromJson(data, SeaGoPay.class);
                String msg = seaGoPay.getData().getMsg();
                SharedPreferencesUtils.saveString(SeaAmonyPaiPinXiangQIng.this, "msg", msg);
                getYanZheng();
            }
        }.getDate(false, false, Contants.mPath, Contants.wapVerifiedSeaAmoyBidPrice, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * Final decision once both verifications return code 1001 and a pricing result exists. A
     * positive stored deposit with type 2 triggers a deposit refund; any other case opens the
     * checkout screen.
     */
    private void IsGoPay(SeaGoPay seaGoPay) {
        if (seaGoPay != null && seaGoPay.getData().getCode() == 1001 && seaAmony_jianPan != null) {
            // The stored deposit is parsed with Double.valueOf, so the deposit key must hold a
            // number; getUdpateText writes it from the server value.
            if (Double.valueOf(SharedPreferencesUtils.getString(this, "deposit", null)) > 0 && seaAmony_jianPan.getData().getType() == 2) {
                MyToast.MyToast(getApplicationContext(), "退还保证金");
                GoBackPrice();
                pop.dismiss();
            } else {
                // Checkout receives the msg saved by GoPay; the bid popup is dismissed on both
                // paths.
                Intent intent = new Intent(this, SeaAmonyShouYin.class);
                intent.putExtra("msg", SharedPreferencesUtils.getString(this, "msg", null));
                startActivity(intent);
                pop.dismiss();
            }
        }
    }

    /**
     * Second step: sends the same endpoint as GoPay with match, lot, price and deposit but without
     * the expected total, signed by getYanZhengSign.
     */
    private void getYanZheng() {
        HashMap<String, String> map = new HashMap<>();
        map.put("matchesId", SharedPreferencesUtils.getString(this, "match", null) + "");
        map.put("productId", productId + "");
        map.put("price", home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().trim());
        map.put("deposit", SharedPreferencesUtils.getString(this, "deposit", null));
        String time = System.currentTimeMillis() + "";
        map.put("sign", getYanZhengSign(time));
        map.put("api_key", SharedPreferencesUtils.getString(this, "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                IsGopayBean isGopayBean = gson.fromJson(data, IsGopayBean.class);
                // Only code 1001 moves on to IsGoPay; any other response shows its message in a
                // long toast.
                if (isGopayBean != null && isGopayBean.getData().getCode() == 1001) {
                    IsGoPay(seaGoPay);
                } else {
                    ToastUtil.showLongToastText(isGopayBean.getData().getMsg());
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.wapVerifiedSeaAmoyBidPrice, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * Asks the server to return the deposit, sending the msg stored by GoPay as bidId; its
     * response is ignored.
     */
    private void GoBackPrice() {
        HashMap<String, String> map = new HashMap<>();
        map.put("bidId", SharedPreferencesUtils.getString(this, "msg", null));
        String time = System.currentTimeMillis() + "";
        map.put("sign", GoBackPrice(time));
        map.put("api_key", SharedPreferencesUtils.getString(this, "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {

            }
        }.getDate(false, false, Contants.mPath, Contants.wapRefundSeaAmoyDeposit, 0, BaseDate.NOTIME, 100, map);
        /*
        * 退还保证金
        * */
    }

    /**
     * Loads the suggested bid and the estimated total for this lot when the bid popup opens.
     */
    private void getChuJia() {
        HashMap<String, String> map = new HashMap<>();
        map.put("matchesId", SharedPreferencesUtils.getString(this, "match", null));
        map.put("productId", productId + "");
        String time = System.currentTimeMillis() + "";
        map.put("sign", getChuJiaSign(time));
        map.put("api_key", SharedPreferencesUtils.getString(this, "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        new BaseDate() {

            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                SeaAmony_JianPan seaAmony_jianPan = gson.fromJson(data, SeaAmony_JianPan.class);
                if (seaAmony_jianPan != null) {
                    // Shows the suggested price without its decimal part, using the same
                    // text-before-the-dot rule as AddPrice.
                    home_fragment_auction_paipin_xiangqing_yuyue_editext.setText(String.valueOf(seaAmony_jianPan.getData().getPrice()).substring(0,
                            String.valueOf(seaAmony_jianPan.getData().getPrice()+"").indexOf(".")));
                    // Rounds the expected total half-up to two decimals, so 1234.5678 becomes
                    // 1234.57, before comdify formats it into yuji.
                    BigDecimal bd = new BigDecimal(seaAmony_jianPan.getData().getExpectPrice());
                    bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                    double f1 = bd.doubleValue();
                    yuji.setText(MatchUtils.comdify(f1 + ""));
                    // The watcher is attached after the suggested amount is written, so filling
                    // the view does not send a repricing request; later edits do.
                    home_fragment_auction_paipin_xiangqing_yuyue_editext.addTextChangedListener(SeaAmonyPaiPinXiangQIng.this);
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.wapSeeAmoyProductCalculationPrice, 0, BaseDate.NOTIME, 100, map);
    }


    /**
     * Dims the window to 0.3 while the given popup is shown and sets the alpha back to 1 on
     * dismiss; it replaces any dismiss listener the popup already had.
     */
    private void showPaiMaiShang(PopupWindow pop) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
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
     * Signs the follow request in key order api_key, endpoint, proId, security_key, timestamp.
     */
    private String GetSingn(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(this, "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(this, "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("proId", "" + productId);
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String singn = "";
        for (String key : list) {
            singn += map.get(key);
        }
        String md5 = MD5.md5(singn);
        return md5;
    }


    /**
     * Signs the unfollow request in key order api_key, endpoint, productId, security_key,
     * timestamp.
     */
    private String GetSingn2(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(getApplicationContext(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(getApplicationContext(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("productId", "" + productId);
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String singn = "";
        for (String key : list) {
            singn += map.get(key);
        }
        return MD5.md5(singn);
    }

    /**
     * Signs getChuJia in key order api_key, endpoint, matchesId, productId, security_key,
     * timestamp; matchesId is the stored match value.
     */
    private String getChuJiaSign(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(getApplicationContext(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(getApplicationContext(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("productId", "" + productId);
        map.put("matchesId", SharedPreferencesUtils.getString(this, "match", null));

        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String singn = "";
        for (String key : list) {
            singn += map.get(key);
        }
        return MD5.md5(singn);
    }

    /**
     * Signs GoPay in key order api_key, deposit, endpoint, expectPrice, matchesId, price,
     * productId, security_key, timestamp. Every value is read from the same preference key or view
     * as in GoPay, including explice for expectPrice.
     */
    private String GoPaySign(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(getApplicationContext(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(getApplicationContext(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("productId", "" + productId);
        map.put("matchesId", SharedPreferencesUtils.getString(this, "match", null));
        map.put("price", home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().trim());
        map.put("deposit", SharedPreferencesUtils.getString(this, "deposit", null));
        map.put("expectPrice", SharedPreferencesUtils.getString(this, "explice", null));

        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String singn = "";
        for (String key : list) {
            singn += map.get(key);
        }
        return MD5.md5(singn);
    }

    /**
     * Fills the keypad labels: 1 to 9, then the dot, 0 and the delete label last. Calling it twice
     * would double the list and move the delete key.
     */
    private void getData() {
        for (int i = 1; i < 10; i++) {
            list.add("" + i);
        }
        list.add(".");
        list.add("0");
        list.add("删除");
    }

    //分享代码
    private void showShare() {
        // Opens the OnekeyShare sheet with the lot name, its first image and a page address ending
        // in productId, with SSO authorisation turned off.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(paiPinXiangQing.getData().getProMap().getProductName());
        oks.setTitleUrl("http://sharesdk.cn");
        oks.setText("墨云网-全球艺术品拍卖平台");
        // Uses the first thumbnail, so the image list must not be empty when sharing.
        oks.setImageUrl(paiPinXiangQing.getData().getImgList().get(0));
        oks.setUrl("http://m.shop.example/wapSeaAmoyProductDetail/" + productId);
        oks.setComment("我是测试评论文本");
        oks.setSite("ShareSDK");
        oks.setSiteUrl("http://sharesdk.cn");
        oks.show(this);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Every change to the amount text, typed or set by a server step, reprices the bid through
     * getUdpateText.
     */
    @Override
    public void afterTextChanged(Editable s) {
        getUdpateText();
    }

    /**
     * Asks the server to price the current amount. It saves the deposit, expected total and type
     * for the payment steps and shows the rounded expected total in yuji.
     */
    private void getUdpateText() {
        HashMap<String, String> map = new HashMap<>();
        // An amount of exactly 0 leaves changePrice out; the sign builder below makes the same
        // omission so the signature matches.
        if (!home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().trim().equals("0")) {
            map.put("changePrice", home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().trim());
        }
        map.put("matchesId", SharedPreferencesUtils.getString(this, "match", null));
        map.put("productId", productId + "");
        String time = System.currentTimeMillis() + "";
        map.put("sign", getUdpateText(time));
        map.put("api_key", SharedPreferencesUtils.getString(getApplicationContext(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {
            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                seaAmony_jianPan = gson.fromJson(data, SeaAmony_JianPan.class);
                if (seaAmony_jianPan != null) {
                    // These three keys feed GoPay (deposit, explice), getYanZheng (deposit) and
                    // IsGoPay (deposit, type); the type key is also what the address button passes
                    // to Jump_Address.
                    SharedPreferencesUtils.saveString(SeaAmonyPaiPinXiangQIng.this, "deposit", seaAmony_jianPan.getData().getDeposit() + "");
                    SharedPreferencesUtils.saveString(SeaAmonyPaiPinXiangQIng.this, "explice", seaAmony_jianPan.getData().getExpectPrice() + "");
                    SharedPreferencesUtils.saveString(SeaAmonyPaiPinXiangQIng.this, "type", seaAmony_jianPan.getData().getType() + "");
                    // A leading zero or a lone dot makes it drop the last buffered character and
                    // set the estimate to 0. With an empty buffer it shows a toast instead; the
                    // view text itself is left as it was.
                    if (home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().startsWith("0") || home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().equals(".")) {
                        if (mStringBuilder.length() > 0) {
                            mStringBuilder = mStringBuilder.deleteCharAt(mStringBuilder.length() - 1);
                            yuji.setText("0");
                        } else {
                            ToastUtil.showLongToastText("输入有误重新输入");
                        }
                    }
                    // An amount of 0 or an empty amount shows 0 as the estimate. Otherwise it
                    // shows the expected total rounded half-up to two decimals and formatted by
                    // comdify.
                    if (home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().equals("0") || home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().equals("")) {
                        yuji.setText("0");
                    } else {
                        BigDecimal bd = new BigDecimal(seaAmony_jianPan.getData().getExpectPrice());
                        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                        double f1 = bd.doubleValue();
                        yuji.setText(MatchUtils.comdify(f1 + ""));

                    }
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.wapSeeAmoyProductCalculationPrice, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * Signs getUdpateText in key order api_key, changePrice when present, endpoint, matchesId,
     * productId, security_key, timestamp.
     */
    private String getUdpateText(String time) {
        HashMap<String, String> map = new HashMap<>();
        if (!home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().trim().equals("0")) {
            map.put("changePrice", home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().trim());
        }
        map.put("security_key", SharedPreferencesUtils.getString(getApplicationContext(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(getApplicationContext(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("productId", "" + productId);
        map.put("matchesId", SharedPreferencesUtils.getString(this, "match", null));

        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String singn = "";
        for (String key : list) {
            singn += map.get(key);
        }
        return MD5.md5(singn);
    }

    /**
     * Signs the refund in key order api_key, bidId, endpoint, security_key, timestamp, with bidId
     * taken from the stored msg.
     */
    private String GoBackPrice(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(getApplicationContext(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(getApplicationContext(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("bidId", SharedPreferencesUtils.getString(this, "msg", null));
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String singn = "";
        for (String key : list) {
            singn += map.get(key);
        }
        return MD5.md5(singn);
    }

    /**
     * Signs getYanZheng in key order api_key, deposit, endpoint, matchesId, price, productId,
     * security_key, timestamp; matchesId gets an empty string appended, exactly as in the request.
     */
    private String getYanZhengSign(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(getApplicationContext(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(getApplicationContext(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("matchesId", SharedPreferencesUtils.getString(this, "match", null) + "");
        map.put("productId", productId + "");
        map.put("price", home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().trim());
        map.put("deposit", SharedPreferencesUtils.getString(this, "deposit", null));
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String singn = "";
        for (String key : list) {
            singn += map.get(key);
        }
        return MD5.md5(singn);
    }

    /**
     * Signs ReMovePrice in key order api_key, endpoint, matchId, price, security_key, symbol,
     * timestamp with symbol 1; the price is the same trimmed text the request sends.
     */
    private String ReMovePriceSign(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("matchId", "" + paiPinXiangQing.getData().getBidRecord().getMatchesId());
        map.put("symbol", "1");
        map.put("price", home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().trim());
        map.put("security_key", SharedPreferencesUtils.getString(getApplicationContext(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(getApplicationContext(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String singn = "";
        for (String key : list) {
            singn += map.get(key);
        }
        return MD5.md5(singn);
    }

    /**
     * Same as ReMovePriceSign but with symbol 2, matching the AddPrice request.
     */
    private String AddPriceSign(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("matchId", "" + paiPinXiangQing.getData().getBidRecord().getMatchesId());
        map.put("symbol", "2");
        map.put("price", home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().trim());
        map.put("security_key", SharedPreferencesUtils.getString(getApplicationContext(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(getApplicationContext(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String singn = "";
        for (String key : list) {
            singn += map.get(key);
        }
        return MD5.md5(singn);
    }

    /**
     * Signs getNet in key order api_key, endpoint, index, productId, security_key, timestamp,
     * taking index and productId from the fields getNet also sends.
     */
    private String getNetSingn(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", "" + productId);
        map.put("index", index + "");
        map.put("security_key", SharedPreferencesUtils.getString(getApplicationContext(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(getApplicationContext(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String singn = "";
        for (String key : list) {
            singn += map.get(key);
        }
        String md5 = MD5.md5(singn);
        return md5;

    }

    /**
     * Unregisters from EventBus, pairing with the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Empty subscriber. EventBus rejects registering an object that has no method annotated with
     * Subscribe, so this method is what lets onCreate register.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventGetIntent(EventBean eventBean) {
    }

    /**
     * Each return to the foreground reloads page 1. That refreshes the bid, address and countdown
     * and restarts the ticks that onPause stopped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        index = 1;
        getNet(productId);
    }

    /**
     * Stops the countdown while the screen is hidden; the onResume reload posts it again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Pull-down reload, allowed only after a first load has built the adapter. It resets to page
     * 1, stops the ticks and requests the lot again.
     */
    @Override
    public void onRefresh() {
        if (paiPinXiangQing != null) {
            if (mySeaAnmont_adapter != null) {
                index = 1;
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                getNet(productId);
                // notifyDataSetChanged and onFinishFreshAndLoad run right after the request is
                // sent, so the spinner closes before the response replaces the adapter.
                mySeaAnmont_adapter.notifyDataSetChanged();
                home_fragment_under_action_paipin_gongsi_lin_spring.onFinishFreshAndLoad();
                // Shows the translation state again by count parity, from the detail held before
                // the new response arrives.
                if (count % 2 == 0) {
                    lot.setText("LOT " + paiPinXiangQing.getData().getProMap().getLot());
                    sea_paipin_name.setText(" " + paiPinXiangQing.getData().getProMap().getProductName());
                    jianjie_recycle.setAdapter(new DescAdapterFanYiAfter(getApplicationContext(), paiPinXiangQing.getData().getProMap().getSize(), paiPinXiangQing.getData().getProMap().getDesc()));

                } else {
                    getFanYi();
                }
            }
        }
    }

    /**
     * Pull-up load of the next related-lot page. It also reloads the lot itself, and its response
     * appends to list1 because index is now above 1.
     */
    @Override
    public void onLoadmore() {
        if (paiPinXiangQing != null) {
            if (mySeaAnmont_adapter != null) {
                index++;
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                getNet(productId);
                mySeaAnmont_adapter.notifyDataSetChanged();
                home_fragment_under_action_paipin_gongsi_lin_spring.onFinishFreshAndLoad();
                if (count % 2 == 0) {
                    lot.setText("LOT " + paiPinXiangQing.getData().getProMap().getLot());
                    sea_paipin_name.setText(" " + paiPinXiangQing.getData().getProMap().getProductName());
                    jianjie_recycle.setAdapter(new DescAdapterFanYiAfter(getApplicationContext(), paiPinXiangQing.getData().getProMap().getSize(), paiPinXiangQing.getData().getProMap().getDesc()));

                } else {
                    getFanYi();
                }
            }
        }
    }
}
