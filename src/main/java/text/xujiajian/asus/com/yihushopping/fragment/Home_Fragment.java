/*
 * Builds the home screen from several server feeds: a picture carousel, a middle image strip, a
 * swipeable row of category pages, count labels, an unread-message icon and a one-line rotating
 * notice. onload starts the carousel request, createSuccessView inflates the layout, looks up the
 * views and starts the count, strip and category requests, and onResume refetches counts, notices
 * and the message icon. Parsed responses are kept in fields so click handlers read them at click
 * time, and the carousel, strip and notices each pick a target screen from an item's status code.
 * The notice rotation is a self-reposting Handler message 199, gated by isRunning, which the
 * lifecycle methods turn on and off.
 */
package text.xujiajian.asus.com.yihushopping.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.Mine_Num;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.base.BaseFragment;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.bean.GetMatchesNumbersBean;
import text.xujiajian.asus.com.yihushopping.fragment.bean.Home_FenleI;
import text.xujiajian.asus.com.yihushopping.fragment.bean.Main_Banner;
import text.xujiajian.asus.com.yihushopping.fragment.bean.Main_WaistlineBean;
import text.xujiajian.asus.com.yihushopping.fragment.bean.TextViewBanner;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter.Home_Fragment_VP;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.Home_Fragment_HaiTao_First;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.SeaAmonySign;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.BannerXiangQing;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.HomeFragmrnt_Auction_Details_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.Home_Fragment_Auction_List_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.Home_Fragment_Dailypat_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.SignChangCi;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_changci_moudle.Home_Fragment_ScheduleList_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.pat_every_xiangqing_moudle.Home_Fragment_Dailypat_XiangQing;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_ZhanNeiXin_Activity;
import text.xujiajian.asus.com.yihushopping.login.LoginActivity;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.public_activity.Search_Activity;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.GetSignUtils;
import text.xujiajian.asus.com.yihushopping.utils.GlideImageLoader;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;
import text.xujiajian.asus.com.yihushopping.utils.PermissionModule;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.view.AutoVerticalScrollTextView;
import text.xujiajian.asus.com.yihushopping.view.GradientView;
import text.xujiajian.asus.com.yihushopping.view.MyMuserViewPager;
import text.xujiajian.asus.com.yihushopping.view.MyScrollView;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;
import text.xujiajian.asus.com.yihushopping.view.TextLine;

//首页整体界面
public class Home_Fragment extends BaseFragment implements View.OnClickListener {
    private ImageView yihuhaitao;
    private GradientView home_fragment_gradientview;

    private EditText home_fragment_edit;
    private MyScrollView home_scroll;
    private MyMuserViewPager home_fragment_vp2;

    /**
     * Indicator over the category row; the pager listener shows it while a drag is under way and
     * hides it otherwise.
     */
    private TextLine textLine;
    /**
     * Category page labels; onPageSelected makes exactly one of them visible for each of pages 0
     * to 11.
     */
    private TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7;
    private List<ImageView> docList;
    private Banner banner;
    private TextView changci_shuliang;
    /**
     * Category titles, kept in step by index with imagelist; both hold 14 entries, matching the
     * adapter's page count.
     */
    private List<String> list1;
    private AutoVerticalScrollTextView verticalScrollTV;
    private Home_Fragment_VP vpAdapter;
    //文字轮播
    Handler h = new Handler() {
        // Message 199 is one tick of the notice rotation: show the next notice, point the touch
        // handler at it and post the next tick.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                // With isRunning false the message is dropped without a repost, so the loop ends
                // until some code sends 199 again.
                case 199:
                    if (isRunning){
                        // An unset or empty notice list skips the display step, but the repost
                        // below still runs, so the loop keeps ticking until notices arrive.
                        if (noteAdTextList!=null&&noteAdTextList.size()>0){
                            verticalScrollTV.next();
                            // number counts ticks, and the notice shown is number modulo the list
                            // size; for example, after 7 ticks with 3 notices, index 7 % 3 = 1 is
                            // shown.
                            number++;
                            int position=0;
                            for (int i = 0; i < noteAdTextList.size(); i++) {
                                position=i;
                                verticalScrollTV.setText(noteAdTextList.get(number % noteAdTextList.size()).getNote());

                            }
                            //点击时跳转当前显示的那条
                            final int finalPosition = number % noteAdTextList.size();
                            verticalScrollTV.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    // The status picks the target: 1 opens a web page with the
                                    // item's url, 2 the auction list, 3 and 4 match screens, 5 the
                                    // daily list, 6 a daily detail, 7 the sea-amoy entry and 8 its
                                    // sign-up screen. For statuses 3, 4, 6 and 8 the url field
                                    // carries an id, passed as matchId, id or matchesId.
                                    if (noteAdTextList.get(finalPosition).getStatus()==1){
                                        Intent intent = new Intent(getActivity(), BannerXiangQing.class);
                                        intent.putExtra("url", noteAdTextList.get(finalPosition).getUrl());
                                        startActivity(intent);

                                    }else if (noteAdTextList.get(finalPosition).getStatus()==2){
//                              列表页
                                        jump(Home_Fragment_Auction_List_Activity.class);
                                    }else if (noteAdTextList.get(finalPosition).getStatus()==3 ){

                                        Intent intnte=new Intent(getActivity(),Home_Fragment_ScheduleList_Activity.class);
                                        intnte.putExtra("matchId",noteAdTextList.get(finalPosition).getUrl());
                                        startActivity(intnte);
                                    }else if (noteAdTextList.get(finalPosition).getStatus()==4){
                                        Intent intent = new Intent(getActivity(), SignChangCi.class);
                                        intent.putExtra("matchId", noteAdTextList.get(finalPosition).getUrl());
                                        startActivity(intent);
                                    }else if (noteAdTextList.get(finalPosition).getStatus()==5){
                                        jump(Home_Fragment_Dailypat_Activity.class);
                                    }else if (noteAdTextList.get(finalPosition).getStatus()==6){
                                        Intent intent = new Intent(getActivity(), Home_Fragment_Dailypat_XiangQing.class);
                                        intent.putExtra("id", noteAdTextList.get(finalPosition).getUrl());
                                        startActivity(intent);
                                    }else if (noteAdTextList.get(finalPosition).getStatus()==7){
                                        jump(Home_Fragment_HaiTao_First.class);

                                    }else if (noteAdTextList.get(finalPosition).getStatus()==8){
                                        Intent intent = new Intent(getActivity(), SeaAmonySign.class);
                                        intent.putExtra("matchesId", noteAdTextList.get(finalPosition).getUrl());
                                        startActivity(intent);
                                    }
                                    else {
                                        Intent intent = new Intent(getActivity(), HomeFragmrnt_Auction_Details_Activity.class);
                                        intent.putExtra("id", noteAdTextList.get(finalPosition).getUrl());
                                        startActivity(intent);
                                    }


                                    // Returning false leaves the touch event unconsumed, so the
                                    // view's own handling still runs.
                                    return false;
                                }
                            });
                        }

                        // Reposting from inside the handler sets the rotation pace at one notice
                        // every 3000 ms.
                        sendEmptyMessageDelayed(199,3000);
                        isRunning = true;
                    }
                    break;
            }
        }
    };

    /**
     * Tick counter for the notice rotation; it only ever grows and is used modulo the list size,
     * so a new list resumes from wherever the count has reached.
     */
    private int number=0;
    private AutoLinearLayout main_autolin;
    /**
     * Gate for the notice loop: onStart sets it true, and onPause, onStop and onDestroy set it
     * false.
     */
    private boolean isRunning = true;
    /**
     * Passed to several getDate calls and never reassigned in this class, so it is always 0.
     */
    private int index = 0;
    private RelativeLayout home_scroll_rl;
    private LinearLayout home_fragment_lin1;
    private List<Integer> imagelist;
    private ImageView imageView;
    private ImageView home_scroll_iv;
    /**
     * Last parsed carousel response; the banner click handler reads it on each click, so a later
     * response changes where clicks go.
     */
    private Main_Banner main_banner;
    /**
     * Parsed classification response, read by the category page clicks to get each page's id.
     */
    private Home_FenleI home_fenleI;
    /**
     * Written by getverticalScrollTV and read on each Handler tick and each notice touch.
     */
    private List<TextViewBanner.DataBean.NoteAdBean> noteAdTextList;
    private TextViewBanner textViewBanner;
    private ImageView home_scroll_iv2;
    private TextView callPhone;

    @Override
    protected void onload() {
        // The carousel request's success or error decides which page state the base fragment
        // shows.
        getNetMain();
    }

    private AutoRelativeLayout autorellin;

    private TextView live_num;//当前有多少个直播场次
    private TextView paimaihui_num;//今日有多少拍卖会
    private TextView tiantianpai_num;//当前有多数个天天拍
    private AutoRelativeLayout tiantianpai_rel;

    private TextView haitao_num;//今日有多少场次海淘信息

    /**
     * Fetches the auction, live, daily and sea-amoy counts and writes them to the labels; it runs
     * from createSuccessView and again on every onResume, so the labels refresh whenever the
     * screen returns.
     */
    private void getMatchesNumbers() {

        HashMap<String, String> map = new HashMap<>();
        BaseDate bd = new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateError) {

            }

            @Override
            public void setResultData(String result) {
                Gson gson = new Gson();
                GetMatchesNumbersBean getMatchesNumbersBean = gson.fromJson(result, GetMatchesNumbersBean.class);
                // A null response or missing data leaves every label as it was.
                if (getMatchesNumbersBean != null && getMatchesNumbersBean.getData() != null) {
                    changci_shuliang.setText(getMatchesNumbersBean.getData().getAucMatchCount() + "");
                    // A positive live count is shown with a suffix (3 becomes "3场"); otherwise the
                    // live block is set INVISIBLE, which still keeps its space in the layout.
                    if (getMatchesNumbersBean.getData().getLiveMatchCount() > 0) {
                        live_num.setText(getMatchesNumbersBean.getData().getLiveMatchCount() + "场");
                    } else {
                        autorellin.setVisibility(View.INVISIBLE);
                    }
                    // A daily count of zero or less hides the daily block with GONE, which, unlike
                    // the live block, also gives up its space.
                    if (getMatchesNumbersBean.getData().getDailyMatchCount() <= 0) {
                        tiantianpai_rel.setVisibility(View.GONE);
                    } else {
                        tiantianpai_num.setText(getMatchesNumbersBean.getData().getDailyMatchCount() + "");
                    }
                    // The sea-amoy count is written as a plain number in either branch.
                    if (getMatchesNumbersBean.getData().getSeeAmoyCount() == 0) {
                        haitao_num.setText(getMatchesNumbersBean.getData().getSeeAmoyCount() + "");
                    } else {
                        haitao_num.setText(getMatchesNumbersBean.getData().getSeeAmoyCount() + "");
                    }
                }
            }


        };
        // The request carries no parameters; the map stays empty.
        bd.getDate(false, false, Contants.mPath, Contants.matchesNumbers, 10, BaseDate.NOTIME, 100, map);
    }

    /**
     * Fetches the carousel feed; its outcome drives the fragment's page state as well as the
     * banner contents.
     */
    private void getNetMain() {
        HashMap<String, String> main_vpMap = new HashMap<>();
        BaseDate bd = new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {
                // The error state goes straight to the base fragment so it can show its error
                // page.
                showCurrentPage(stateLoadError);
            }

            @Override
            public void setResultData(String state) {
                Log.i("轮播", "setResultData: " + state);
                // The success state is set before the body is parsed. Filling the banner below
                // needs the banner field, which createSuccessView assigns; without it the call
                // fails with a NullPointerException.
                showCurrentPage(ShowingPage.StateType.STATE_LOAD_SUCCESS);
                Gson gson = new Gson();
                main_banner = gson.fromJson(state, Main_Banner.class);
                if (main_banner != null) {
                    List<String> list = new ArrayList<>();
                    // Image urls are collected in server order, so index i in this list is focus
                    // i, which the click handler relies on.
                    for (int i = 0; i < main_banner.getData().getFocuses().size(); i++) {
                        list.add(main_banner.getData().getFocuses().get(i).getImageUrl());
                    }

                    addRoolViewPager(list);

                }





            }
        };
        bd.getDate(false, false, Contants.mPath, Contants.focuses, index, BaseDate.NOTIME, 100, main_vpMap);

    }

    /**
     * The images and loader must be set before start, which builds the carousel from them; the
     * click listener is attached afterwards.
     */
    private void addRoolViewPager(List<String>focuses ) {
        banner.setImages(focuses);
        banner.setImageLoader(new GlideImageLoader());
        //开始
        banner.start();
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // position modulo the focus count maps a click back to its focus; with 4 focuses,
                // position 5 gives index 1. The status table matches the notices' table, except
                // that status 8 opens the match sign-up screen with the url as matchId.
                if (main_banner.getData().getFocuses().get(position %main_banner.getData().getFocuses().size()).getStatus() == 1) {
                    Intent intent = new Intent(getActivity(), BannerXiangQing.class);
                    intent.putExtra("url", main_banner.getData().getFocuses().get(position % main_banner.getData().getFocuses().size()).getUrl());
                    startActivity(intent);
                }
                else  if (main_banner.getData().getFocuses().get(position %main_banner.getData().getFocuses().size()).getStatus()== 2){
//                              列表页
                    jump(Home_Fragment_Auction_List_Activity.class);
                }else if (main_banner.getData().getFocuses().get(position %main_banner.getData().getFocuses().size()).getStatus()== 3 ){

                    Intent intnte=new Intent(getActivity(),Home_Fragment_ScheduleList_Activity.class);
                    intnte.putExtra("matchId",main_banner.getData().getFocuses().get(position %main_banner.getData().getFocuses().size()).getUrl());
                    startActivity(intnte);
                }else if (main_banner.getData().getFocuses().get(position %main_banner.getData().getFocuses().size()).getStatus()== 4){
                    Intent intnte=new Intent(getActivity(),SignChangCi.class);
                    intnte.putExtra("matchId",main_banner.getData().getFocuses().get(position %main_banner.getData().getFocuses().size()).getUrl());
                    startActivity(intnte);
                } else if (main_banner.getData().getFocuses().get(position %main_banner.getData().getFocuses().size()).getStatus()== 5){
                    jump(Home_Fragment_Dailypat_Activity.class);

                } else if (main_banner.getData().getFocuses().get(position %main_banner.getData().getFocuses().size()).getStatus()== 6){
                    Intent intnte=new Intent(getActivity(),Home_Fragment_Dailypat_XiangQing.class);
                    intnte.putExtra("id",main_banner.getData().getFocuses().get(position %main_banner.getData().getFocuses().size()).getUrl());
                    startActivity(intnte);
                } else if (main_banner.getData().getFocuses().get(position %main_banner.getData().getFocuses().size()).getStatus()== 7){

                    jump(Home_Fragment_HaiTao_First.class);
                } else if (main_banner.getData().getFocuses().get(position %main_banner.getData().getFocuses().size()).getStatus()== 8){
                    Intent intnte=new Intent(getActivity(),SignChangCi.class);
                    intnte.putExtra("matchId",main_banner.getData().getFocuses().get(position %main_banner.getData().getFocuses().size()).getUrl());
                    startActivity(intnte);
                }
                else {
                    Intent intnte=new Intent(getActivity(),HomeFragmrnt_Auction_Details_Activity.class);
                    intnte.putExtra("id",main_banner.getData().getFocuses().get(position %main_banner.getData().getFocuses().size()).getUrl());
                    startActivity(intnte);
                }
            }
        });


    }

    @Override
    protected View createSuccessView() {
        // The static title list is filled and the count request started before any views are
        // looked up. getImage is also called before GetFenLei, because the category adapter reads
        // both lists by page index.
        View v = View.inflate(getActivity(), R.layout.home_fragment, null);
        getTextList();//分类title
        getMatchesNumbers();//场次数量
        //全部艺画
        TextView seeLookAll = (TextView) v.findViewById(R.id.seeLookAll);
        seeLookAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到搜索界面
                Intent intnte = new Intent(getActivity(), Search_Activity.class);

                startActivity(intnte);
            }
        });
        paimaihui_num = (TextView) v.findViewById(R.id.paimaihui_num);
        haitao_num = (TextView) v.findViewById(R.id.haitao_num);
        home_scroll_iv = (ImageView) v.findViewById(R.id.home_scroll_iv);
        tiantianpai_num = (TextView) v.findViewById(R.id.tiantianpai_num);
        imageView = (ImageView) v.findViewById(R.id.imageView);
        autorellin = (AutoRelativeLayout) v.findViewById(R.id.autorellin);
        live_num = (TextView) v.findViewById(R.id.live_num);

        tiantianpai_rel = (AutoRelativeLayout) v.findViewById(R.id.tiantianpai_rel);

        home_scroll_iv2 = (ImageView) v.findViewById(R.id.home_scroll_iv2);
        // This icon opens either messages or login, and getMessageCnt swaps its image by unread
        // count.
        imageView.setOnClickListener(this);

        //监听滑动
        home_scroll = (MyScrollView) v.findViewById(R.id.home_scroll);
        home_scroll.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                //滑到指定位置显示或者隐藏
                if (scrollY < 100) {
                    home_scroll_iv2.setVisibility(View.GONE);
                    home_scroll_iv.setAlpha(1.0f);
                    home_scroll_iv.setVisibility(View.VISIBLE);
                    home_scroll_iv.setBackgroundResource(R.color.transparent);
                } else if (scrollY > 100 && scrollY < 200) {
                    home_scroll_iv.setAlpha(0.2f);
                    home_scroll_iv2.setVisibility(View.GONE);
                    home_scroll_iv.setVisibility(View.VISIBLE);
                    home_scroll_iv.setBackgroundResource(R.color.sff5a6000b3ba);
                } else if (scrollY > 200 && scrollY < 400) {
                    home_scroll_iv.setAlpha(0.4f);
                    home_scroll_iv2.setVisibility(View.GONE);
                    home_scroll_iv.setVisibility(View.VISIBLE);
                    home_scroll_iv.setBackgroundResource(R.color.sff5a6000b3ba);
                } else if (scrollY > 500 && scrollY < 600) {
                    home_scroll_iv.setAlpha(0.6f);
                    home_scroll_iv2.setVisibility(View.GONE);
                    home_scroll_iv.setVisibility(View.VISIBLE);
                    home_scroll_iv.setBackgroundResource(R.color.sff5a6000b3ba);
                } else if (scrollY > 700 && scrollY < 800) {
                    home_scroll_iv.setAlpha(0.8f);
                    home_scroll_iv.setVisibility(View.VISIBLE);
                    home_scroll_iv2.setVisibility(View.GONE);
                    home_scroll_iv.setBackgroundResource(R.color.sff5a6000b3ba);
                } else if (scrollY > 800) {
                    home_scroll_iv.setVisibility(View.GONE);
                    home_scroll_iv.setBackgroundResource(R.color.sff5a6000b3ba);
                    home_scroll_iv2.setVisibility(View.VISIBLE);

                }
            }
        });


        home_scroll_rl = (RelativeLayout) v.findViewById(R.id.home_scroll_rl);
        ImageView home_fragment_global_auction = (ImageView) v.findViewById(R.id.home_fragment_global_auction);
        ImageView home_fragment_dailypat = (ImageView) v.findViewById(R.id.home_fragment_dailypat);
        home_fragment_dailypat.setScaleType(ImageView.ScaleType.FIT_XY);
        home_fragment_gradientview = (GradientView) v.findViewById(R.id.home_fragment_gradientview);
        //场次数量
        changci_shuliang = (TextView) v.findViewById(R.id.changci_shuliang);
        textLine = (TextLine) v.findViewById(R.id.textLine);
        tv1 = (TextView) v.findViewById(R.id.tv1);
        tv2 = (TextView) v.findViewById(R.id.tv2);
        tv3 = (TextView) v.findViewById(R.id.tv3);
        tv4 = (TextView) v.findViewById(R.id.tv4);
        tv5 = (TextView) v.findViewById(R.id.tv5);
        tv6 = (TextView) v.findViewById(R.id.tv6);
        tv7 = (TextView) v.findViewById(R.id.tv7);
        //滚动文字
        verticalScrollTV = (AutoVerticalScrollTextView) v.findViewById(R.id.textview_auto_roll);

        home_fragment_vp2 = (MyMuserViewPager) v.findViewById(R.id.home_fragment_vp2);
        // Adds a 4-pixel gap between category pages.
        home_fragment_vp2.setPageMargin(4);
        banner = (Banner) v.findViewById(R.id.banner);
        yihuhaitao = (ImageView) v.findViewById(R.id.yihuhaitao);
        yihuhaitao.setScaleType(ImageView.ScaleType.FIT_XY);

        home_fragment_edit = (EditText) v.findViewById(R.id.home_fragment_edit);
        home_fragment_global_auction.setScaleType(ImageView.ScaleType.FIT_XY);
        home_fragment_edit.setOnClickListener(this);

        //获取中部艺画
        getGrident();

        //拍卖会直播
        home_fragment_global_auction.setOnClickListener(this);
        home_fragment_dailypat.setOnClickListener(this);
        yihuhaitao.setOnClickListener(this);
        //获取分类图片
        getImage();
        // Must run after getTextList and getImage, because the pages it builds index into both
        // lists.
        GetFenLei();
        //vp监听
        ViewPager2Listener();
        callPhone = (TextView) v.findViewById(R.id.callPhone);
        callPhone.setOnClickListener(this);
        // The email view has no field; its click is routed by id through onClick like the others.
        v.findViewById(R.id.send_email).setOnClickListener(this);
        return v;
    }

    //分类的title
    private void getTextList() {
        // Fourteen titles in the order of the category pages: pages 0 to 12 line up with
        // classification entries 0 to 12, and the last title belongs to page 13, which the adapter
        // treats separately.
        list1 = new ArrayList<>();
        list1.add("中国书画");
        list1.add("西方油画");
        list1.add("家具");
        list1.add("佛教文物");
        list1.add("漆器");
        list1.add("竹木牙角");
        list1.add("文房");
        list1.add("珠宝");
        list1.add("雕塑");
        list1.add("钟表");
        list1.add("金属器");
        list1.add("紫砂");
        list1.add("陶瓷");
        list1.add("其它");
    }

    private void getImage() {
        // Local icon resources in the same order as list1, so page i shows icon i next to title i.
        imagelist = new ArrayList<>();

        imagelist.add(R.mipmap.main1);
        imagelist.add(R.mipmap.main4);
        imagelist.add(R.mipmap.mian3);
        imagelist.add(R.mipmap.fjwenwu);
        imagelist.add(R.mipmap.main5);
        imagelist.add(R.mipmap.main8);
        imagelist.add(R.mipmap.main6);
        imagelist.add(R.mipmap.main12);
        imagelist.add(R.mipmap.main2);
        imagelist.add(R.mipmap.main11);
        imagelist.add(R.mipmap.main10);
        imagelist.add(R.mipmap.main13);
        imagelist.add(R.mipmap.main9);
        imagelist.add(R.mipmap.main14);
    }

    /**
     * The category adapter is installed only when the classification response arrives; an error or
     * null body leaves the row without an adapter.
     */
    private void GetFenLei() {
        HashMap<String, String> map = new HashMap<>();
        BaseDate bd = new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String result) {
                Gson gson = new Gson();
                home_fenleI = gson.fromJson(result, Home_FenleI.class);
                if (home_fenleI != null) {

                    home_fragment_vp2.setAdapter(new PagerAdapter() {
                        @Override
                        public int getCount() {
                            // Fixed at 14 to match list1 and imagelist. Clicks on pages 0 to 12
                            // read the classification entry at the same index, so the response
                            // needs at least 13 entries.
                            return 14;
                        }

                        @Override
                        public boolean isViewFromObject(View view, Object o) {
                            return view == o;
                        }

                        @Override
                        public Object instantiateItem(ViewGroup container, final int position) {

                            View inflate = View.inflate(getActivity(), R.layout.home_fragment_vp2item, null);
                            inflate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The last page sends a fixed titleId rather than reading the
                                    // classification list.
                                    if (position == 13) {
                                        Intent intent = new Intent(getActivity(), Search_Activity.class);
                                        intent.putExtra("titleId", "20");
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getActivity(), Search_Activity.class);
                                        // Other pages pass the server id of the classification
                                        // entry at the same index.
                                        intent.putExtra("titleId", home_fenleI.getData().getClassification().get(position).getId());
                                        startActivity(intent);
                                    }
                                }
                            });
                            ImageView fenlei_tupian = (ImageView) inflate.findViewById(R.id.fenlei_tupian);
                            // Loads the local drawable for this page by resource id, using the
                            // application context.
                            Glide.with(MyApplication.getConText()).load(imagelist.get(position)).into(fenlei_tupian);
                            TextView fenlei_title = (TextView) inflate.findViewById(R.id.fenlei_title);

                            fenlei_title.setText(list1.get(position));

                            // The inflated item is wrapped in a new LinearLayout, and that wrapper
                            // is both added to the container and returned as the page key.
                            // isViewFromObject can then match by identity, and destroyItem removes
                            // the same wrapper.
                            LinearLayout linearlayout = new LinearLayout(getActivity());
                            linearlayout.addView(inflate);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            container.addView(linearlayout, params);


                            if (home_fenleI != null && home_fenleI.getData() != null && home_fenleI.getData().getClassification() != null) {

                                textLine.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                    }
                                });

                            }
                            return linearlayout;
                        }


                        @Override
                        public void destroyItem(ViewGroup container, int position, Object object) {
                            container.removeView((View) object);
                        }

                        @Override
                        public float getPageWidth(int position) {

                            // Each page takes 0.48 of the pager width, so two pages fill 0.96 of
                            // the screen with a sliver of the next one visible.
                            return 0.48f;
                        }
                    });
                }
            }
        };
        bd.getDate(false, false, Contants.mPath, Contants.recommendClass, 0, BaseDate.NOTIME, 100, map);

    }

    /**
     * Fetches the notices, stores them in noteAdTextList and sends message 199 at once to run the
     * first tick; it is called from onResume.
     */
    private void getverticalScrollTV() {
        HashMap<String, String> map = new HashMap<>();
        BaseDate bd = new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String result) {
                Gson gson = new Gson();
                textViewBanner = gson.fromJson(result, TextViewBanner.class);
                if (textViewBanner!=null){
                    // The list is replaced wholesale, and number is not reset, so the next tick
                    // continues from number modulo the new size.
                    noteAdTextList= textViewBanner.getData().getNoteAd();
                    h.sendEmptyMessage(199);
                }

            }

        };
        bd.getDate(false, false, Contants.mPath, Contants.noteAd, index, BaseDate.NOTIME, 100, map);

    }

    //vp监听
    private void ViewPager2Listener() {
        home_fragment_vp2.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


                // position，PositionOffset, PositionOffsetPixels三个参数的含义：
                // position : 当前页面，及你点击滑动的页面 如: 在第0页往第1页滑动的过程中,position = 0,再从第1页往第0页滑动的过程中,position = 1
                // positionOffset : 当前页面偏移的百分比
                //positionOffsetPixels : 当前页面偏移的像素位置

                textLine.getCurrentVisibleItem(position);
                textLine.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageSelected(int position) {
                // Pages map in pairs to labels: 0 and 1 to tv1, up to 8 and 9 to tv5, then 10 to
                // tv6 and 11 to tv7. For example, selecting page 7 shows only tv4, while pages 12
                // and 13 hit the default and leave the labels as they were.
                switch (position) {
                    case 0:
                    case 1:
                        tv1.setVisibility(View.VISIBLE);
                        tv2.setVisibility(View.INVISIBLE);
                        tv3.setVisibility(View.INVISIBLE);
                        tv4.setVisibility(View.INVISIBLE);
                        tv5.setVisibility(View.INVISIBLE);
                        tv6.setVisibility(View.INVISIBLE);
                        tv7.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                    case 3:
                        tv1.setVisibility(View.INVISIBLE);
                        tv2.setVisibility(View.VISIBLE);
                        tv3.setVisibility(View.INVISIBLE);
                        tv4.setVisibility(View.INVISIBLE);
                        tv5.setVisibility(View.INVISIBLE);
                        tv6.setVisibility(View.INVISIBLE);
                        tv7.setVisibility(View.INVISIBLE);
                        break;
                    case 4:
                    case 5:
                        tv1.setVisibility(View.INVISIBLE);
                        tv2.setVisibility(View.INVISIBLE);
                        tv3.setVisibility(View.VISIBLE);
                        tv4.setVisibility(View.INVISIBLE);
                        tv5.setVisibility(View.INVISIBLE);
                        tv6.setVisibility(View.INVISIBLE);
                        tv7.setVisibility(View.INVISIBLE);
                        break;
                    case 6:
                    case 7:
                        tv1.setVisibility(View.INVISIBLE);
                        tv2.setVisibility(View.INVISIBLE);
                        tv3.setVisibility(View.INVISIBLE);
                        tv4.setVisibility(View.VISIBLE);
                        tv5.setVisibility(View.INVISIBLE);
                        tv6.setVisibility(View.INVISIBLE);
                        tv7.setVisibility(View.INVISIBLE);
                        break;
                    case 8:
                    case 9:
                        tv1.setVisibility(View.INVISIBLE);
                        tv2.setVisibility(View.INVISIBLE);
                        tv3.setVisibility(View.INVISIBLE);
                        tv4.setVisibility(View.INVISIBLE);
                        tv5.setVisibility(View.VISIBLE);
                        tv6.setVisibility(View.INVISIBLE);
                        tv7.setVisibility(View.INVISIBLE);
                        break;
                    case 10:
                        tv1.setVisibility(View.INVISIBLE);
                        tv2.setVisibility(View.INVISIBLE);
                        tv3.setVisibility(View.INVISIBLE);
                        tv4.setVisibility(View.INVISIBLE);
                        tv5.setVisibility(View.INVISIBLE);
                        tv6.setVisibility(View.VISIBLE);
                        tv7.setVisibility(View.INVISIBLE);
                        break;
                    case 11:
                        tv1.setVisibility(View.INVISIBLE);
                        tv2.setVisibility(View.INVISIBLE);
                        tv3.setVisibility(View.INVISIBLE);
                        tv4.setVisibility(View.INVISIBLE);
                        tv5.setVisibility(View.INVISIBLE);
                        tv6.setVisibility(View.INVISIBLE);
                        tv7.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;

                }
                // The indicator is hidden once a page has been selected.
                textLine.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //0 静止   1 正在拖动   2 惯性滑动中
                if (state == 0) {

                    textLine.setVisibility(View.INVISIBLE);

                } else if (state == 1) {

                    textLine.setVisibility(View.VISIBLE);

                } else if (state == 2) {

                    textLine.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Fetches the middle strip, builds one image per entry and hands them to GradientView with a
     * click handler that routes by the entry's status.
     */
    private void getGrident() {
        HashMap<String, String> Map = new HashMap<>();
        BaseDate bd = new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String result) {
                Gson gson = new Gson();
                final Main_WaistlineBean main_waistlineBean = gson.fromJson(result, Main_WaistlineBean.class);
                if (main_waistlineBean != null) {
                    List<ImageView> main_waistlineList = new ArrayList<>();
                    // Each image is built in data order with FIT_XY scaling, so a click position
                    // indexes back into the same waistline list.
                    for (int i = 0; i < main_waistlineBean.getData().getWaistline().size(); i++) {
                        ImageView img = new ImageView(getActivity());
                        img.setScaleType(ImageView.ScaleType.FIT_XY);
                        //图片加载
                        ImageLoaderUtils.displayImage(getActivity(), img,
                                main_waistlineBean.getData().getWaistline().get(i).getImageUrl());
                        main_waistlineList.add(img);
                    }

                    home_fragment_gradientview.setImageViews(main_waistlineList);
                    home_fragment_gradientview.setListner(new GradientView.onClickListner() {

                        @Override
                        public void setonClick(int position) {

                            // Statuses 1 to 9 follow the carousel's table, with 9 opening the
                            // auction detail. Any other status does nothing here, unlike the
                            // carousel, which falls back to the detail screen.
                            if (main_waistlineBean.getData().getWaistline().get(position % main_waistlineBean.getData().getWaistline().size()).getStatus() == 1) {
                                Intent intent = new Intent(getActivity(), BannerXiangQing.class);
                                intent.putExtra("url", main_waistlineBean.getData().getWaistline().get(position % main_waistlineBean.getData().getWaistline().size()).getUrl());
                                startActivity(intent);
                            }
//                              列表页
                            else if (main_waistlineBean.getData().getWaistline().get(position % main_waistlineBean.getData().getWaistline().size()).getStatus() == 2) {
                                jump(Home_Fragment_Auction_List_Activity.class);
                            } else if (main_waistlineBean.getData().getWaistline().get(position % main_waistlineBean.getData().getWaistline().size()).getStatus() == 3) {

                                Intent intnte = new Intent(getActivity(), Home_Fragment_ScheduleList_Activity.class);
                                intnte.putExtra("matchId", main_waistlineBean.getData().getWaistline().get(position % main_waistlineBean.getData().getWaistline().size()).getUrl());
                                startActivity(intnte);
                            } else if (main_waistlineBean.getData().getWaistline().get(position % main_waistlineBean.getData().getWaistline().size()).getStatus() == 4) {
                                Intent intnte = new Intent(getActivity(), SignChangCi.class);
                                intnte.putExtra("matchId", main_waistlineBean.getData().getWaistline().get(position % main_waistlineBean.getData().getWaistline().size()).getUrl());
                                startActivity(intnte);
                            } else if (main_waistlineBean.getData().getWaistline().get(position % main_waistlineBean.getData().getWaistline().size()).getStatus() == 5) {
                                jump(Home_Fragment_Dailypat_Activity.class);

                            } else if (main_waistlineBean.getData().getWaistline().get(position % main_waistlineBean.getData().getWaistline().size()).getStatus() == 6) {
                                Intent intnte = new Intent(getActivity(), Home_Fragment_Dailypat_XiangQing.class);
                                intnte.putExtra("id", main_waistlineBean.getData().getWaistline().get(position % main_waistlineBean.getData().getWaistline().size()).getUrl());
                                startActivity(intnte);
                            } else if (main_waistlineBean.getData().getWaistline().get(position % main_waistlineBean.getData().getWaistline().size()).getStatus() == 7) {

                                jump(Home_Fragment_HaiTao_First.class);
                            } else if (main_waistlineBean.getData().getWaistline().get(position % main_waistlineBean.getData().getWaistline().size()).getStatus() == 8) {
                                Intent intnte = new Intent(getActivity(), SignChangCi.class);
                                intnte.putExtra("matchId", main_waistlineBean.getData().getWaistline().get(position % main_waistlineBean.getData().getWaistline().size()).getUrl());
                                startActivity(intnte);
                            } else if (main_waistlineBean.getData().getWaistline().get(position % main_waistlineBean.getData().getWaistline().size()).getStatus() == 9) {
                                Intent intnte = new Intent(getActivity(), HomeFragmrnt_Auction_Details_Activity.class);
                                intnte.putExtra("id", main_waistlineBean.getData().getWaistline().get(position % main_waistlineBean.getData().getWaistline().size()).getUrl());
                                startActivity(intnte);
                            }


                        }
                    });
                }
            }
        };
        bd.getDate(false, false, Contants.mPath, Contants.waistline, index, BaseDate.NOTIME, 100, Map);

    }


    @Override
    public void onClick(View v) {

        // Routes clicks from every view that registered this fragment as its listener, matching on
        // the view id.
        int vid = v.getId();
        switch (vid) {
//          拍卖会直播
            case R.id.home_fragment_global_auction:
                jump(Home_Fragment_Auction_List_Activity.class);
                break;
//          天天拍
            case R.id.home_fragment_dailypat:
                jump(Home_Fragment_Dailypat_Activity.class);
                break;
//          艺户海淘
            case R.id.yihuhaitao:
                jump(Home_Fragment_HaiTao_First.class);
                break;
            case R.id.callPhone:
                // Request code 1001 is shared with the email case. When the permission is granted,
                // ACTION_CALL places the call directly instead of opening the dialer; a denial
                // does nothing.
                PermissionModule.requestPermissions(getActivity(), 1001, new String[]{Manifest.permission.CALL_PHONE}, new PermissionModule.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:4000000000"));
                        startActivity(intent);
                    }

                    @Override
                    public void onPermissionDenied() {

                    }
                });
                break;
            case R.id.send_email:
                PermissionModule.requestPermissions(getActivity(), 1001, new String[]{Manifest.permission.INTERNET}, new PermissionModule.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // The message/rfc822 type limits the chooser to apps that handle email,
                        // and the recipient, subject and body are filled in through the standard
                        // extras.
                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.setType("message/rfc822");//真机
                        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@shop.example"});
                        i.putExtra(Intent.EXTRA_SUBJECT, "您的建议");
                        i.putExtra(Intent.EXTRA_TEXT, "我们很希望能得到您的建议！！！");
                        startActivity(Intent.createChooser(i, "Select email application."));
                    }

                    @Override
                    public void onPermissionDenied() {

                    }
                });
                break;
//          首页搜索
            case R.id.home_fragment_edit:
                jump(Search_Activity.class);
                break;
            case R.id.imageView:

                //跳到站内信
                boolean login = SharedPreferencesUtils.getBoolean(getActivity(), "login", false);
                if (login) {
                    Intent intent = new Intent(getActivity(), Mine_Fragment_ZhanNeiXin_Activity.class);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }


    }

    /**
     * Starts the given activity with no extras; used for the targets that need no id.
     */
    private void jump(Class c) {
        Intent in = new Intent(getActivity(), c);
        startActivity(in);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the notice loop from reposting, and any tick already queued is dropped when it
        // runs.
        isRunning = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the gate so ticks arriving while the fragment is stopped do not repost.
        isRunning = false;

    }

    @Override
    public void onStart() {
        super.onStart();

        // This only reopens the gate; the loop restarts when onResume's notice fetch sends message
        // 199.
        isRunning = true;


    }

    @Override
    public void onResume() {
        super.onResume();

        // The unread count is fetched only for a logged-in user, and the check uses the
        // application context.
        boolean login = SharedPreferencesUtils.getBoolean(getActivity().getApplicationContext(), "login", false);
        if (login) {
            getMessageCnt();
        }
        // The counts and notices are refetched on every resume, and the notice response restarts
        // the rotation.
        getMatchesNumbers();
        getverticalScrollTV();
        if (vpAdapter != null&&isRunning) {
            h.sendEmptyMessage(199);

        }


    }

    /**
     * Signs the request only when logged in: the same timestamp string feeds the sign value and
     * the timestamp field, so the two always match. The device model goes in as endpoint.
     */
    private void getMessageCnt() {
        HashMap<String, String> map = new HashMap<>();
        boolean login = SharedPreferencesUtils.getBoolean(getActivity(), "login", false);
        if (login) {
            String time = System.currentTimeMillis() + "";
            map.put("sign", GetSignUtils.GetSingn(time));
            // If no api_key is stored, the lookup default of null is put in the map.
            map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
            map.put("endpoint", SystemUtil.getSystemModel());
            map.put("timestamp", time);
        }

        BaseDate bd = new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String result) {

                // Login is checked again on response, so a user who logged out while the request
                // was in flight gets the default icon.
                if (SharedPreferencesUtils.getBoolean(getActivity(), "login", false)) {
                    //正常数据
                    Gson gson = new Gson();
                    Mine_Num mine_num = gson.fromJson(result, Mine_Num.class);
                    // A count above zero shows the unread icon; a missing body or a count of 0
                    // shows the plain icon.
                    if (mine_num != null && mine_num.getData() != null && mine_num.getData().getCount() > 0) {
                        Glide.with(getActivity()).load(R.mipmap.home_fragment_zhanneixin2).into(imageView);
                    } else {
                        Glide.with(getActivity()).load(R.mipmap.home_fragment_zhanneixin).into(imageView);
                    }

                } else {
                    Glide.with(getActivity()).load(R.mipmap.home_fragment_zhanneixin).into(imageView);
                }
            }
        };


        bd.getDate(false, false, Contants.mPath, Contants.getMessageCnt, 0, BaseDate.NOTIME, 100, map);
    }

    @Override
    public void onPause() {
        super.onPause();
        isRunning = false;
        // Removing all callbacks and messages clears the queued 199 ticks, so nothing fires while
        // paused. Together with isRunning false, this keeps the rotation off until the next resume
        // fetch restarts it.
        h.removeCallbacksAndMessages(null);

    }
}
