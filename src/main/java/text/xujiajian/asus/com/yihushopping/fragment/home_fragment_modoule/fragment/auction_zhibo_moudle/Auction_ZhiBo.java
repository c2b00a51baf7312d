/*
 * Shows the live view of one auction match, chosen by the matchId intent extra, and keeps it
 * current over a STOMP connection on a WebSocket. initStomp connects when the static client is
 * null, subscribes to the match topics and sends renew frames, and each frame on the per-user
 * topic is parsed into direct_seeding and announced to mHandler with arg1 1. The handler runs
 * getNet on the main thread, which fetches the match's product list and then creates or refreshes
 * the pager adapter, choosing the logged-in or not-logged-in adapter by the stored login flag. A
 * Runnable re-enters initStomp every DELAYTIME ms to renew the session or rebuild a dropped
 * connection, and onDestroy cancels it and disconnects.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_zhibo_moudle;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.HashMap;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.bean.Direct_seeding;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.ZhiBoRecycle;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter.MyAuctionAdappter;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.ZhiBoBean;
import text.xujiajian.asus.com.yihushopping.stomp.Frame;
import text.xujiajian.asus.com.yihushopping.stomp.HttpHeaders;
import text.xujiajian.asus.com.yihushopping.stomp.StompClient;
import text.xujiajian.asus.com.yihushopping.stomp.listener.ConnectedListnener;
import text.xujiajian.asus.com.yihushopping.stomp.listener.DisconnectListener;
import text.xujiajian.asus.com.yihushopping.stomp.listener.SubscribeListener;
import text.xujiajian.asus.com.yihushopping.utils.ActivityCollector;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;
import text.xujiajian.asus.com.yihushopping.view.MyMuserViewPager;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class Auction_ZhiBo extends AppCompatActivity implements View.OnClickListener {


    private TextView paipin_name;
    private MyMuserViewPager zhibo_vp;
    private TextView xiane;
    private TextView yue;
    private TextView tv_lot;
    private TextView count_num;
    private RecyclerView leibiao_recycle;
    private String mId;
    /**
     * Static, so one client is shared by every instance of this activity; initStomp treats null as
     * not connected, and onDestroy and the failure callbacks set it back to null so the next call
     * builds a new connection.
     */
    private static StompClient stompClient;
    private ZhiBoBean zhiBoBean;
    private MyAuctionAdappter myAuctionAdappter;
    private MyNoLoginAuctionAdappter myNoLoginAuctionAdappter;
    private Direct_seeding direct_seeding;
    private int presentProId;
    /**
     * Interval in milliseconds between renewals: 100000 ms is 100 seconds.
     */
    private static final int DELAYTIME = 100000;
    private Handler timeHandler = new Handler();
    /**
     * Each run calls initStomp, which sends a renew frame while a client exists or reconnects when
     * it is null, then schedules itself again, so it repeats until onDestroy removes it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            initStomp();
            timeHandler.postDelayed(this, DELAYTIME);
        }
    };
    /**
     * Set to 0 when an adapter is being created and 1 when an existing one is refreshed; getNet
     * passes it to both adapter types.
     */
    private int isCount = 0;
    private int j = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityCollector.addActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auction__zhi_bo);
        // mId is inserted as-is into both topic paths and the renew JSON; a missing extra gives
        // null, which string concatenation turns into the text null.
        mId = getIntent().getStringExtra("matchId");
        initView();
        // initStomp assigns stompClient synchronously before connecting, so the call from onResume
        // that follows finds it non-null and only sends a renew frame instead of opening a second
        // connection.
        initStomp();
    }

    private void initStomp() {
        if (stompClient == null) {//尚未建立连接
            HttpHeaders httpHeaders = new HttpHeaders();//若登录则存id值为登录时状态
            // When the login flag is set the header carries the stored api_key; otherwise it
            // carries the literal nologin.
            if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
                httpHeaders.addHeader("Artfoxlive-Authorization", SharedPreferencesUtils.getString(getApplicationContext(), "api_key", null));
            } else {
                httpHeaders.addHeader("Artfoxlive-Authorization", "nologin");
            }
            stompClient = StompClient.clientOverWebsocket(Contants.Ws, httpHeaders);//ws项目登录地址
            stompClient.connect(new ConnectedListnener() {
                @Override
                public void onConnected(Frame frame) {//连接成功之后；
                    //订阅接口
                    stompClient.subscribe("/user/auction-operate/" + mId, new SubscribeListener() {
                        @Override
                        public void onReceived(Frame frame) {
                            initMessage(frame);
                        }

                        private void initMessage(Frame frame) {
                            //用户个人推送
                            Gson gson = new Gson();
                            direct_seeding = gson.fromJson(frame.getBody(), Direct_seeding.class);
                            //发送信号更新界面出价信息
                            Message message = Message.obtain();
                            message.arg1 = 1;
                            mHandler.sendMessage(message);
                        }
                    });
                    //用户广播推送
                    stompClient.subscribe("/auction-operate/" + mId, new SubscribeListener() {
                        @Override
                        public void onReceived(Frame frame) {
                        }
                    });
                    //继续发送心跳包续期
                    String datetime_re = "{\"matchId\":" + mId + "}";
                    stompClient.send("/artfoxlive-app/buyer-renew", datetime_re);
                    // Removing before posting means a reconnect restarts the renewal timer instead
                    // of adding a second one; the literal 100000 matches DELAYTIME.
                    timeHandler.removeCallbacks(runnable);
                    timeHandler.postDelayed(runnable, 100000);//开启定时器
                }

                @Override
                public void onClose(int i, String s, boolean b) {//异常断线后重连。
                    if (stompClient != null) {
                        stompClient = null;
                        initStomp();
                    }
                }

                @Override
                public void onError(Exception e) {//错误
                    if (stompClient != null) {
                        stompClient = null;
                        timeHandler.removeCallbacks(runnable);
                        timeHandler.postDelayed(runnable, DELAYTIME);
                    }
                }
            });
        } else {//其他时候都只发送一个定时器  /artfoxlive-app/buyer-renew 使缓存或连接存活
            String datetime_re = "{\"matchId\":" + mId + "}";
            stompClient.send("/artfoxlive-app/buyer-renew", datetime_re);
        }
    }

    /**
     * Fetches the match's products and rebinds the pager; the page the user is on is copied into
     * mLastIndex first, so the auto-advance check below compares the new live lot with the page
     * seen before this refresh.
     */
    private void getNet() {
        //加载轮播视图内部
        mLastIndex =mCurrentIndex;
        HashMap<String, String> map = new HashMap<>();
        map.put("matchId", mId);
        BaseDate baseDate = new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {
            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                ZhiBoBean zhiBoBean = gson.fromJson(data, ZhiBoBean.class);
                // Both the fetched data and at least one pushed frame are required; until the
                // first socket frame arrives, a response is dropped and the screen stays unfilled.
                if (zhiBoBean != null&&direct_seeding!=null) {
                    paipin_name.setText(zhiBoBean.getData().getMatchName());
                    leibiao_recycle.setAdapter(new ZhiBoRecycle(getApplicationContext(), direct_seeding.getMessage()));
                    // isAuction ends as the last index whose isAborted is 4, or keeps its previous
                    // value when none is. With isAborted values 2, 4, 0 it becomes 1, and the
                    // counter computes 1 + 1 = 2 before string concatenation, showing 2/3.
                    for (int i = 0; i < zhiBoBean.getData().getProductList().size(); i++) {
                        if (zhiBoBean.getData().getProductList().get(i).getIsAborted() == 4) {
                            isAuction = i;
                        }
                    }
                    // An empty product list makes get(isAuction) throw IndexOutOfBoundsException.
                    tv_lot.setText("当前拍品：" + " LOT " + zhiBoBean.getData().getProductList().get(isAuction).getLotId());
                    count_num.setText(isAuction + 1 + "/" + zhiBoBean.getData().getProductList().size());
                    if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {
                        if (direct_seeding!=null&&direct_seeding.getBidderVo()!=null){
                            // A positive limit is shown with the first product's unit and
                            // formatted by MatchUtils.comdify; zero or negative shows fixed text
                            // instead.
                            if (direct_seeding.getBidderVo().getLimitPrice()>0) {
                                xiane.setText(zhiBoBean.getData().getProductList().get(0).getUnit() + " " + MatchUtils.comdify(direct_seeding.getBidderVo().getLimitPrice() + ""));
                                }
                            else
                            {
                                xiane.setText("暂无限额");
                            }
                            // Only a surplus of exactly 0 shows the fixed text; any other value,
                            // negative included, is formatted with the first product's unit.
                            if (direct_seeding.getBidderVo().getSurplusPrice()==0){
                                yue.setText("无最高限额");
                            }else {
                                yue.setText(zhiBoBean.getData().getProductList().get(0).getUnit() + " " + MatchUtils.comdify(direct_seeding.getBidderVo().getSurplusPrice() + ""));
                            }
                        }
                        // First bind after login: the adapter is built with isCount 0 and the
                        // pager jumps straight to the live lot. Without bidderVo nothing is built,
                        // so the adapter stays null and the next refresh tries again.
                        if (myAuctionAdappter == null) {
                            isCount = 0;
                            Log.i("'", "handleMessage:主动请求 ");
                            if (direct_seeding != null&&direct_seeding.getBidderVo()!=null) {
                                myAuctionAdappter = new MyAuctionAdappter(Auction_ZhiBo.this,zhiBoBean.getData().getProductList(),
                                        direct_seeding.getNowPrice(),isCount, direct_seeding.getIsUserAuth(),zhibo_vp, isAuction, direct_seeding.getNextPrice(),
                                        mId,direct_seeding.getCurrentUserId(),direct_seeding.getBidderVo().getWinUserId(),direct_seeding.getBidderVo().getStatus());
                                //设置适配器
                                zhibo_vp.setAdapter(myAuctionAdappter);
                                //跳转到被动轮播的轮播图
                                zhibo_vp.setCurrentItem(isAuction);
                            }
                        } else {
                            for (int i = 0; i < zhiBoBean.getData().getProductList().size(); i++) {
                                if (zhiBoBean.getData().getProductList().get(i).getIsAborted() == 4) {
                                    isAuction = i;
                                }
                            }

                            // Later binds reuse the adapter and hand it the new data with isCount
                            // 1 and presentProId; if bidderVo is absent the adapter keeps its
                            // previous data.
                            isCount = 1;
                            if (direct_seeding.getBidderVo() != null) {
                            myAuctionAdappter.SetData(Auction_ZhiBo.this,zhiBoBean.getData().getProductList(), direct_seeding.getNowPrice(),
                                    isCount, direct_seeding.getIsUserAuth(),zhibo_vp, isAuction,direct_seeding.getNextPrice(),mId,direct_seeding.getCurrentUserId(),
                                    direct_seeding.getBidderVo().getWinUserId(),direct_seeding.getBidderVo().getStatus(),direct_seeding.getPresentProId());
                            }
                            // The listener is replaced on every refresh and only records the
                            // selected page, which the next getNet copies into mLastIndex.
                            zhibo_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int i, float v, int i1) {

                                }

                                @Override
                                public void onPageSelected(int i) {
                                    mCurrentIndex=i;
                                }

                                @Override
                                public void onPageScrollStateChanged(int i) {

                                }
                            });
                                // When the live lot index is above 2 and exactly one past the page
                                // recorded at the start of the refresh, a thread waits 500 ms and
                                // posts arg1 5, and mHandler then moves the pager to isAuction.
                                // With the user on page 4 and isAuction 5 the pager scrolls to 5;
                                // with isAuction 2, or a jump from 4 to 6, it stays.
                                if (isAuction>2){
                                    if (isAuction- mLastIndex==1){

                                        new Thread(){
                                            @Override
                                            public void run() {
                                                super.run();
                                                try {
                                                    sleep(500);
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }
                                                Message message = new Message();
                                                message.arg1 = 5;
                                                mHandler.sendMessage(message);
                                            }
                                        }.start();
                                    }
                                }

                        }
                    } else {
                        // Not logged in: both limit fields show fixed text and the adapter built
                        // without bidder data is used.
                        xiane.setText("登录后查看限额");
                        yue.setText("登录后查看限额");

                        if (myNoLoginAuctionAdappter == null) {
                            Log.i("'", "handleMessage:未登录主动请求 ");
                            isCount = 0;
                            // direct_seeding cannot be null here because the check above requires
                            // it.
                            myNoLoginAuctionAdappter = new MyNoLoginAuctionAdappter(Auction_ZhiBo.this,zhiBoBean.getData().getProductList(),isCount,
                                    zhibo_vp,isAuction,direct_seeding.getNowPrice());
                            //设置适配器
                            zhibo_vp.setAdapter(myNoLoginAuctionAdappter);
                            //跳转到被动轮播的轮播图
                            zhibo_vp.setCurrentItem(isAuction);
                        }  else {
                            // Later refreshes without login update the existing adapter with
                            // isCount 1 and apply the same listener and auto-advance rules as the
                            // logged-in branch.
                            Log.i("'", "handleMessage:未登录被动 ");
                            isCount = 1;
                            myNoLoginAuctionAdappter.NoLoginSetData(getApplicationContext(),zhiBoBean.getData().getProductList(),
                                    direct_seeding.getNowPrice(),isAuction);
                            zhibo_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int i, float v, int i1) {

                                }

                                @Override
                                public void onPageSelected(int i) {
                                    mCurrentIndex=i;

                                }

                                @Override
                                public void onPageScrollStateChanged(int i) {

                                }
                            });
                            if (isAuction>2){
                                if (isAuction- mLastIndex==1){

                                    new Thread(){
                                        @Override
                                        public void run() {
                                            super.run();
                                            try {
                                                sleep(500);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            Message message = new Message();
                                            message.arg1 = 5;
                                            mHandler.sendMessage(message);
                                        }
                                    }.start();
                                }
                            }

                        }
                    }
                }
            }
        };
        // Requests the path built from Contants.mPath and Contants.matchLiveProducts with the
        // matchId map; results arrive in setResultData above, and since the error callback is
        // empty a failed request leaves the screen as it was.
        baseDate.getDate(false, false, Contants.mPath, Contants.matchLiveProducts, 0, BaseDate.NOTIME, 100, map);
    }

    private void initView() {
        //返回键
        findViewById(R.id.zhibo__back_iv).setOnClickListener(this);
        //轮播图
        paipin_name = (TextView) findViewById(R.id.paipin_Name);
        zhibo_vp = (MyMuserViewPager) findViewById(R.id.zhibo_vp);
        //限额信息
        xiane = (TextView) findViewById(R.id.xiane);
        yue = (TextView) findViewById(R.id.yue);
        tv_lot = (TextView) findViewById(R.id.tv_lot);
        //拍品计数
        count_num = (TextView) findViewById(R.id.count_Num);
        //下部列表
        leibiao_recycle = (RecyclerView) findViewById(R.id.leibiao_Recycle);
        //设置布局
        leibiao_recycle.setLayoutManager(new LinearLayoutManager(this));
        //设置缓存
        zhibo_vp.setOffscreenPageLimit(3);
        //设置电商pageview
        zhibo_vp.setPageMargin(15);

    }


    @Override
    protected void onResume() {
        super.onResume();
        //       初始化Stomp连接，设置心跳包；
        initStomp();
        // initStomp runs first so the connection is opened or renewed; getNet then fills the
        // screen only if a frame has already set direct_seeding.
        getNet();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zhibo__back_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is removed before disconnecting so it cannot reopen the connection, and
        // stompClient is set to null so a later onClose callback finds null and does not
        // reconnect, and the next instance of the activity creates a fresh client.
        timeHandler.removeCallbacks(runnable);
        if (stompClient != null) {
            stompClient.disconnect(new DisconnectListener() {
                @Override
                public void onDisconnect() {
                    Log.i("", "onDisconnect: 断开连接");
                }
            });
            stompClient = null;
        }
    }

    private int isAuction = 0;
    private int mCurrentIndex =0;
    /**
     * Field initializers run in textual order, so mLastIndex starts at isAuction's initial value,
     * 0.
     */
    private int mLastIndex = isAuction;

    /**
     * Created on the thread that constructs the activity, the main thread, so its callbacks may
     * touch views: arg1 1 refreshes through getNet and arg1 5 scrolls the pager to the live lot.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == 1) {
                getNet();
            }
            if (msg.arg1 == 5) {
                    zhibo_vp.setCurrentItem(isAuction);
            }
        }

    };
}
