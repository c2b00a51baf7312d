/*
 * Confirms and submits a buried bid for a daily auction item. onCreate copies the price, product
 * id, currency unit, commission, total and commission percent from intent extras, and initView
 * shows them. The Goprice button opens a new STOMP connection whose connect callback subscribes to
 * the buyer's reply queue and then sends the bid. Each reply frame is parsed into a shared field,
 * and a message is posted to the hhh handler, which chooses a toast or popup from the reply's
 * errno. onPause disconnects and drops the client.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.artfox_h5.DayDayPayTiaoKuan;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.bean.TianTianPaiCHujIA;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.stomp.Frame;
import text.xujiajian.asus.com.yihushopping.stomp.HttpHeaders;
import text.xujiajian.asus.com.yihushopping.stomp.StompClient;
import text.xujiajian.asus.com.yihushopping.stomp.listener.ConnectedListnener;
import text.xujiajian.asus.com.yihushopping.stomp.listener.DisconnectListener;
import text.xujiajian.asus.com.yihushopping.stomp.listener.SubscribeListener;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;

public class DayPay extends AppCompatActivity implements View.OnClickListener {
    /**
     * Kept as the raw string from the intent. It is inserted unquoted into the JSON bid body and
     * parsed as a double for the upper-limit check.
     */
    private String edPrice;
    private TextView chujia_jine;
    private TextView yongjin;
    private TextView chengjiao;
    private Button goprice;
    private String productId;
    private StompClient chujiaStomp;
    /**
     * Written on the socket callback and read later by hhh. The handler sees whatever reply was
     * stored last when its message runs.
     */
    private TianTianPaiCHujIA tianTianPaiCHujIA;
    private String unit;
    private String commission;
    private String totalprice;
    private ImageView back_iv;
    private TextView paimaishang_yongjin;
    private String percent;
    private TextView textView6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dayday_pay);
        Intent intent = getIntent();
        edPrice = intent.getStringExtra("edPrice");
        productId = intent.getStringExtra("productId");
        unit = intent.getStringExtra("unit");
        commission = intent.getStringExtra("commission");
        totalprice = intent.getStringExtra("totalprice");
        percent = intent.getStringExtra("Percent");
        initView();
    }

    private void initView() {
        chujia_jine = (TextView) findViewById(R.id.chujia_jine);
        goprice = (Button) findViewById(R.id.Goprice);
        back_iv = (ImageView) findViewById(R.id.back_iv);
        yongjin = (TextView) findViewById(R.id.yongjin);
        chengjiao = (TextView) findViewById(R.id.chengjiao);
        textView6 = (TextView) findViewById(R.id.textView6);
        chujia_jine.setText(unit + " " + MatchUtils.comdify("" + edPrice));
        yongjin.setText(unit + " " + MatchUtils.comdify("" + commission));
        chengjiao.setText(unit + " " + MatchUtils.comdify("" + totalprice));
        paimaishang_yongjin = (TextView) findViewById(R.id.paimaishang_yongjin);
        paimaishang_yongjin.setText("拍卖商佣金(" + percent + "%)");
        goprice.setOnClickListener(this);
        back_iv.setOnClickListener(this);
        textView6.setOnClickListener(this);
    }

    /**
     * The no-arg Handler binds to the Looper of the thread that builds the activity, normally the
     * main thread. This lets reply handling touch views even though replies come in on the socket
     * callback.
     */
    Handler hhh = new Handler() {
        // One popup field shared by the 605 and 1001 branches. Each close-icon listener reads it
        // at click time, so it dismisses the popup created most recently.
        private PopupWindow pop;

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Only messages with arg1 123, as posted from the subscription, are handled. Errno
            // values without a branch below do nothing.
            if (msg.arg1 == 123) {
                // 601 to 604 show a toast and close the page. 900, 9886 and 9888 show a toast and
                // keep it open so the user can go back or retry.
                if (tianTianPaiCHujIA.getErrno() == 601) {
                    ToastUtil.showLongToastText("埋价金额不能与上次相同");
                    finish();
                } else if (tianTianPaiCHujIA.getErrno() == 602) {
                    ToastUtil.showLongToastText("拍品竞拍已结束");
                    finish();
                } else if (tianTianPaiCHujIA.getErrno() == 603) {
                    ToastUtil.showLongToastText("埋价金额不能小于上次埋价");
                    finish();
                } else if (tianTianPaiCHujIA.getErrno() == 604) {
                    ToastUtil.showLongToastText("出价成功，但未超过保留价");
                    finish();
                } else if (tianTianPaiCHujIA.getErrno() == 605) {
                    // 605 covers the whole screen with the toast layout. Its close icon both
                    // dismisses the popup and finishes the activity.
                    View inflate = View.inflate(getApplicationContext(), R.layout.toastlayout, null);
                    RelativeLayout layout = (RelativeLayout) inflate.findViewById(R.id.rel);
                    ImageView dissims_iv = (ImageView) inflate.findViewById(R.id.dissims_iv);
                    dissims_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pop.dismiss();
                            finish();
                        }
                    });
                    pop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // Focusable, with a background drawable set, so the popup can take input and
                    // be dismissed by outside touches or back, which also runs the dismiss
                    // listener.
                    pop.setFocusable(true);
                    pop.setBackgroundDrawable(new BitmapDrawable());
                    pop.showAtLocation(textView6, Gravity.CENTER, 0, 0);
                    // The activity window is dimmed to 0.7 alpha while the popup is showing.
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 0.7f;
                    getWindow().setAttributes(lp);
                    // Dismissing by any route resets the window alpha through this listener.
                    pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            WindowManager.LayoutParams lp = getWindow().getAttributes();
                            lp.alpha = 2f;
                            getWindow().setAttributes(lp);
                        }
                    });
                } else if (tianTianPaiCHujIA.getErrno() == 900) {
                    ToastUtil.showLongToastText("参数异常 ");
                } else if (tianTianPaiCHujIA.getErrno() == 9886) {
                    ToastUtil.showLongToastText("必须大于当前跳价");
                } else if (tianTianPaiCHujIA.getErrno() == 9888) {
                    ToastUtil.showLongToastText("缴纳保证金才可进行埋价");
                } else if (tianTianPaiCHujIA.getErrno() == 1001) {
                    View inflate = View.inflate(getApplicationContext(), R.layout.toastlayout, null);
                    RelativeLayout layout = (RelativeLayout) inflate.findViewById(R.id.rel);
                    ImageView dissims_iv = (ImageView) inflate.findViewById(R.id.dissims_iv);
                    dissims_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pop.dismiss();
                            finish();
                        }
                    });
                    pop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    pop.setFocusable(true);
                    pop.setBackgroundDrawable(new BitmapDrawable());
                    if (textView6 != null) {
                        pop.showAtLocation(textView6, Gravity.CENTER, 0, 0);
                    }
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 0.7f;
                    getWindow().setAttributes(lp);
                    pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            WindowManager.LayoutParams lp = getWindow().getAttributes();
                            lp.alpha = 2f;
                            getWindow().setAttributes(lp);
                        }
                    });
                }
            }
        }
    };

    /**
     * Called on each Goprice tap. It drops any earlier client reference and opens a fresh
     * connection, so every tap sends one more bid over a new socket.
     */
    private void ChujiaStomp() {
        if (chujiaStomp != null) {
            chujiaStomp = null;
        }
        HttpHeaders httpHeaders = new HttpHeaders();
        // The Artfoxlive-Authorization header carries the stored api_key, or the literal "nologin"
        // when none is stored.
        if (SharedPreferencesUtils.getString(getApplicationContext(), "api_key", null) != null)
            httpHeaders.addHeader("Artfoxlive-Authorization", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        else {
            httpHeaders.addHeader("Artfoxlive-Authorization", "nologin");
        }
        chujiaStomp = StompClient.clientOverWebsocket(Contants.Ws, httpHeaders);
        chujiaStomp.connect(new ConnectedListnener() {
                                @Override
                                public void onConnected(Frame connectedFrame) {
                                    // The subscription is made before the send, so a reply to the
                                    // bid can be delivered to this listener.
                                    chujiaStomp.subscribe("/user/daily-buyer-operate/buryPrice", new SubscribeListener() {
                                        @Override
                                        public void onReceived(Frame subscribedFrame) {
                                            Log.i("", "onReceived: " + subscribedFrame.getBody());
                                            Gson gson = new Gson();
                                            tianTianPaiCHujIA = gson.fromJson(subscribedFrame.getBody(), TianTianPaiCHujIA.class);
                                            // The reply is passed on through the field and a
                                            // Message whose arg1 123 is the only tag hhh accepts.
                                            final Message ms = Message.obtain();
                                            ms.arg1 = 123;
                                            hhh.sendMessage(ms);
                                        }
                                    });
                                    // The JSON is built by concatenation with both values
                                    // unquoted. For example, edPrice "1500" and productId "42"
                                    // give {"bidPrice":1500,"productId":42}, so both must already
                                    // be valid JSON number text.
                                    String s = "{\"bidPrice\":" + edPrice + ",\"productId\":" + productId + "}";
                                    chujiaStomp.send("/artfoxlive-app/buryPrice", s);
                                }

                                @Override
                                public void onClose(int code, String reason, boolean remote) {

                                }

                                @Override
                                public void onError(Exception ex) {

                                }

                            }

        );
    }






    private Handler timeHandler = new Handler();
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {

        }
    };


    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the page stops the connection and nulls the client, so a reply that arrives
        // afterwards is not handled here. A new tap reconnects.
        timeHandler.removeCallbacks(runnable);
        if (chujiaStomp != null) {
            chujiaStomp.disconnect(new DisconnectListener() {
                @Override
                public void onDisconnect() {
                    Log.i("", "onDisconnect: 断开连接");
                }
            });
            chujiaStomp = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.textView6:
                Intent intent = new Intent(getApplicationContext(), DayDayPayTiaoKuan.class);
                startActivity(intent);
                break;
            case R.id.Goprice:
                // Bids above 3.0E8, that is 300,000,000, are refused locally without connecting.
                // Double.parseDouble throws for a null or non-numeric edPrice.
                if (Double.parseDouble(edPrice) <= 3.0E8) {
                    ChujiaStomp();
                } else {
                    ToastUtil.showLongToastText("您的出价过高，请重新输入");
                }
                break;
        }
    }
}
