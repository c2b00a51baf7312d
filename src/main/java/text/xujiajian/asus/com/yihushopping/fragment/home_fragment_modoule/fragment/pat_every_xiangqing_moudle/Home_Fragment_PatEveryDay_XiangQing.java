/*
 * Shows the detail screen of one timed auction lot and lets a logged-in user watch it, follow it
 * and place a bid. The first product load waits for the socket. onResume opens a STOMP socket and
 * subscribes to bid updates for the lot. Every frame stores the bid snapshot in tianTianPaiChuJia
 * and reruns getNet. getNet fetches the product into tianTianPaiPaiPin and then redraws the whole
 * screen from both objects, including the countdown, tabs, gallery and bid button. The other calls
 * go to one server path with a different endpoint constant. Each one builds a parameter map and
 * adds an MD5 signature made from the sorted keys and a shared timestamp.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.pat_every_xiangqing_moudle;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.liaoinstan.springview.widget.SpringView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.artfox_h5.ArtfoxLiveOnline;
import text.xujiajian.asus.com.yihushopping.artfox_h5.YongJIn;
import text.xujiajian.asus.com.yihushopping.artfox_h5.ZhiNan;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.bean.FanYiBean;
import text.xujiajian.asus.com.yihushopping.fragment.bean.SuggetBean;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter.MyTableAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter.TianTianPai_JIanJieAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_adapter.xiangQing_Adapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.bean.RecycleBean;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.DayPay;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.DescAdapterFanYiAfter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.HomeFragmrnt_Auction_Details_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.JingPaiJieTi;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing.SinglePaiPinBaozhengJin;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_xiangqing_adapter.End_auction_Fragment_RecyclAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean.TianTianPaiChuJia;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean.TianTianPaiPaiPin;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean.YongJin_Num;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_shimingrenzheng_moudle.StationClassMessage;
import text.xujiajian.asus.com.yihushopping.login.LoginActivity;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_Bean;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_cunzai_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.stomp.Frame;
import text.xujiajian.asus.com.yihushopping.stomp.HttpHeaders;
import text.xujiajian.asus.com.yihushopping.stomp.StompClient;
import text.xujiajian.asus.com.yihushopping.stomp.listener.ConnectedListnener;
import text.xujiajian.asus.com.yihushopping.stomp.listener.DisconnectListener;
import text.xujiajian.asus.com.yihushopping.stomp.listener.SubscribeListener;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.DateUtils;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.MyGridView;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;
import text.xujiajian.asus.com.yihushopping.view.SpringFooter;
import text.xujiajian.asus.com.yihushopping.view.SpringHeader;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Acts as its own click listener for the header, tabs and buttons, as the SpringView
 * pull-to-refresh listener, and as the TextWatcher of the bid amount field inside the bid popup.
 */
public class Home_Fragment_PatEveryDay_XiangQing extends AppCompatActivity implements View.OnClickListener, SpringView.OnFreshListener, TextWatcher {

    /**
     * daojishi_tv holds the countdown label; daojishi_tv2, 4, 6 and 8 show the day, hour, minute
     * and second numbers, and the odd-numbered views after them show the unit text for each.
     */
    private TextView tv1, tv2, tv3, daojishi_tv, daojishi_tv2, daojishi_tv3, daojishi_tv4, daojishi_tv5, daojishi_tv6, daojishi_tv7, daojishi_tv8,
            daojishi_tv9, baozhengjin, lot_num, must_tall_this, fanyi, chujia, gujia, jiajiaAll, lookAll, paimaishang_yongjin, jiajia_fudu, jine;
    private TextView jilu, jianjie, qita, qipaijiage_tv, countNum, luochui, liulan, paimaishang_name, shouchang, lot, must_tall_dangian, yongjin;
    private RecyclerView jianjie_recycle, paimaihuixiangqing_recycle, home_fragment_pat_everyday_xiangqing_recycle;
    private ImageView back_iv, share_iv, cutdown;
    private ViewPager home_fragment_pat_everyday_xiangqing_vp;
    private Button jiajia_guize, lianxi_paimaisghang, lijichujia;
    private AutoLinearLayout luochui_autolin, chujia_lin;
    private CheckBox che_guanzhu;
    private RelativeLayout time_lin;
    /**
     * Static, so every instance of this activity shares one connection. onPause disconnects it and
     * sets it to null, and the next onResume then builds a new one.
     */
    private static StompClient stompClient;
    private static StompClient chujiaStomp;
    private EditText home_fragment_auction_paipin_xiangqing_yuyue_editext;
    private PopupWindow pop, popwindow;
    private SpringView home_fragment_under_action_paipin_gongsi_lin_spring;
    /**
     * Page number sent to getNet and signed by GetSingn. onRefresh resets it to 1 and onLoadmore
     * increments it.
     */
    private int index = 1;
    private xiangQing_Adapter xiangQing_adapter;
    private List<String> moneyList;
    private TianTianPaiPaiPin tianTianPaiPaiPin;
    private YongJin_Num yongJin_num;
    /**
     * Related lots built up across pages by addProducts. An entry already present is replaced in
     * place instead of being added again.
     */
    private List<TianTianPaiPaiPin.DataBean.ProductsPageBean.ProductListBean> list = new ArrayList<>();
    private long l = DateUtils.minute;
    private StringBuilder mStringBuilder;
    /**
     * Number of taps on the translate row. An even count shows the original description and an odd
     * count shows the translation; onRefresh and onLoadmore use the same parity to restore the
     * chosen view.
     */
    private int count = 0;
    private JsonReader reader;
    private RelativeLayout paimaiLuoChui, paimaiEd;
    private String productId;
    /**
     * Both socket subscriptions post a message with arg1 = 6 here after handling a frame. The
     * matching case does nothing more.
     */
    Handler mZhiBoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case 6:
                    break;
            }
        }
    };
    /**
     * Seconds left in the auction. It is set from getCountDown when the lot is in state 4, and the
     * countdown runnable lowers it by one on each tick.
     */
    private long counttime = 0;
    /**
     * Labels for the bid keypad, filled once by getData: "1" to "9", ".", "0", then the delete
     * label. That makes 12 entries, and the last index (11) is the delete key.
     */
    private ArrayList<String> listJianPan = new ArrayList<>();
    /**
     * The "position" extra, or 0 when it is absent. It is forwarded by getNet to the auction-house
     * page as its "position" extra.
     */
    private Integer position1;
    private TextView shoppingName;
    /**
     * Overwritten with the row's price each time a bid-record row is bound.
     */
    private int price;
    private TianTianPaiChuJia tianTianPaiChuJia;
    private CheckBox shouchang_iv_state;

    /**
     * Stops following the lot. It posts productId to Contants.cancelProductAttention with a
     * signature built from the same timestamp. The checkbox is cleared only when the reply's data
     * flag is true.
     */
    private void QuXiao() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("productId", productId);
        // One timestamp string is used both inside the signature and as the "timestamp" parameter.
        // The two must match, because the signature covers the timestamp value.
        String time = System.currentTimeMillis() + "";
        String guanQuXiaoSign = GuanQuXiaoSign(time);
        hashMap.put("sign", guanQuXiaoSign);
        hashMap.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        hashMap.put("endpoint", SystemUtil.getSystemModel());
        hashMap.put("timestamp", time);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {


            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                // Nothing changes on a false or unparseable reply, so the heart keeps whatever
                // state the user gave it.
                if (phone_register_cunzai_bean != null && phone_register_cunzai_bean.isData() == true) {
                    che_guanzhu.setChecked(false);
                    che_guanzhu.setBackgroundResource(R.mipmap.heart2);
                    Log.i("", "setResultData: 取消");
                }

            }


        }.getDate(false, false, Contants.mPath, Contants.cancelProductAttention, 0, BaseDate.NOTIME, 100, hashMap);

    }

    /**
     * Follows the lot. The id goes under the key "proId", which is the key that GuanZhuSign signs;
     * the two must stay in step. Success is judged by error == 0.
     */
    private void GuanZhu() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("proId", productId);
        String time = System.currentTimeMillis() + "";
        String guanZhuSign = GuanZhuSign(time);
        hashMap.put("sign", guanZhuSign);
        hashMap.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        hashMap.put("endpoint", SystemUtil.getSystemModel());
        hashMap.put("timestamp", time);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {


            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_Bean phone_register_bean = gson.fromJson(data, Phone_register_Bean.class);
                if (phone_register_bean != null && phone_register_bean.getError() == 0) {
                    che_guanzhu.setChecked(true);
                    che_guanzhu.setBackgroundResource(R.mipmap.heart1);
                    Log.i("", "setResultData: 成功");
                } else {
                    Log.i("", "setResultData: 失败");
                }

            }


        }.getDate(false, false, Contants.mPath, Contants.attenProduct, 0, BaseDate.NOTIME, 100, hashMap);
    }

    /**
     * Builds and shows the bid popup. It reassigns qipaijiage_tv, yongjin, countNum, shoppingName
     * and the amount field to views inside the popup. The bid button's click handler fills those
     * views right after this returns, so this method must run first.
     */
    private void MustChuJia() {
        View inflate = View.inflate(this, R.layout.home_fragment_auction_xiangqing_yuyue_pop, null);
        TextView xieyi = (TextView) inflate.findViewById(R.id.xieyi);
        ImageView diss = (ImageView) inflate.findViewById(R.id.diss);
        diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intnet = new Intent(Home_Fragment_PatEveryDay_XiangQing.this, ArtfoxLiveOnline.class);
                startActivity(intnet);
            }
        });
        EditText addPrice = (EditText) inflate.findViewById(R.id.addPrice);
        EditText removePrice = (EditText) inflate.findViewById(R.id.removePrice);
        shoppingName = (TextView) inflate.findViewById(R.id.home_fragment_auction_paipin_xiangqing_yuyue_shangpinmingcheng);
        ImageView home_fragment_auction_paipin_xiangqing_yuyue_img = (ImageView) inflate.findViewById(R.id.home_fragment_auction_paipin_xiangqing_yuyue_img);
        // Uses the first entry of imgList as the thumbnail.
        ImageLoaderUtils.displayImage(this, home_fragment_auction_paipin_xiangqing_yuyue_img, tianTianPaiPaiPin.getData().getImgList().get(0) + "");
        qipaijiage_tv = (TextView) inflate.findViewById(R.id.qipaijiage_tv);
        yongjin = (TextView) inflate.findViewById(R.id.yongjin);
        countNum = (TextView) inflate.findViewById(R.id.countNum);
        home_fragment_auction_paipin_xiangqing_yuyue_editext = (EditText) inflate.findViewById(R.id.home_fragment_auction_paipin_xiangqing_yuyue_editext);
        // From here on, every change to the amount runs afterTextChanged. That calls getTextNet,
        // which refreshes the total with commission.
        home_fragment_auction_paipin_xiangqing_yuyue_editext.addTextChangedListener(this);
        Button btn = (Button) inflate.findViewById(R.id.home_fragment_auction_paipin_xiangqing_yuyue_lijichujia_btn);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Chooses where the bid goes next. If a deposit is required and isPaidDeposit is
                // the string "true", the popup closes and the payment screen opens. If a deposit
                // is required but unpaid, the deposit screen opens with the deposit amount. With
                // no deposit, the payment screen opens without a "Percent" extra.
                if (tianTianPaiPaiPin.getData().getExchangedDeposit() > 0) {
                    if (tianTianPaiPaiPin.getData().getIsPaidDeposit().equals("true")) {
                        pop.dismiss();

                        Intent intent = new Intent(getApplicationContext(), DayPay.class);
                        intent.putExtra("edPrice", home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().trim());
                        intent.putExtra("productId", productId);
                        // yongJin_num is set only after an offerPrice reply. Before any reply
                        // arrives, the commission and total extras are left out.
                        if (yongJin_num != null) {
                            intent.putExtra("commission", yongJin_num.getData().getCommission());
                            intent.putExtra("totalprice", yongJin_num.getData().getTotalPrice());
                        }
                        intent.putExtra("Percent", tianTianPaiPaiPin.getData().getPercent());
                        intent.putExtra("unit", tianTianPaiPaiPin.getData().getProMap().getUnit());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(Home_Fragment_PatEveryDay_XiangQing.this, SinglePaiPinBaozhengJin.class);
                        intent.putExtra("pid", productId);
                        intent.putExtra("price", tianTianPaiPaiPin.getData().getExchangedDeposit() + "");
                        startActivity(intent);
                    }
                } else {
                    pop.dismiss();

                    Intent intent = new Intent(getApplicationContext(), DayPay.class);
                    intent.putExtra("edPrice", home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().trim());
                    intent.putExtra("productId", productId);
                    if (yongJin_num != null) {
                        intent.putExtra("commission", yongJin_num.getData().getCommission());
                        intent.putExtra("totalprice", yongJin_num.getData().getTotalPrice());
                    }
                    intent.putExtra("unit", tianTianPaiPaiPin.getData().getProMap().getUnit());
                    startActivity(intent);
                }
            }
        });
        MyGridView gridView = (MyGridView) inflate.findViewById(R.id.gridView);
        MyTableAdapter myTableAdapter = new MyTableAdapter(listJianPan, this);
        gridView.setAdapter(myTableAdapter);
        // A new builder is made for each popup. The keypad therefore starts from an empty string
        // even though the field was prefilled: with "1500" shown, pressing "2" replaces the text
        // with "2".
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
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keys are handled only while the field holds at most 8 characters. Longer input
                // ignores every key, including delete.
                if (home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().length() <= 8) {
                    // Any position except the last one appends a digit; position 11 is the delete
                    // key.
                    if (position != listJianPan.size() - 1) {
                        mStringBuilder.append(listJianPan.get(position));
                        // A "." key is undone at once, a toast is shown and the total is reset to
                        // zero, so the keypad only builds whole numbers.
                        if (listJianPan.get(position).equals(".") || listJianPan.get(0).equals("0")) {
                            mStringBuilder = mStringBuilder.deleteCharAt(mStringBuilder.length() - 1);
                            ToastUtil.showLongToastText("您输入的金额有误");
                            countNum.setText(tianTianPaiPaiPin.getData().getProMap().getUnit() + "  0");
                        } else {
                            if (home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().length() > 8) {
                                mStringBuilder = mStringBuilder.deleteCharAt(mStringBuilder.length() - 1);
                            } else {
                                home_fragment_auction_paipin_xiangqing_yuyue_editext.setText(mStringBuilder.toString());
                            }
                        }

                    } else {
                        // Delete removes the last character. If the remaining length is then a
                        // nonzero multiple of 4, it removes one more. Example: "12345" becomes
                        // "1234", which has length 4, and then becomes "123".
                        if (mStringBuilder.length() > 0) {
                            mStringBuilder = mStringBuilder.deleteCharAt(mStringBuilder.length() - 1);
                            if (mStringBuilder.length() > 0) {
                                if (mStringBuilder.length() % 4 == 0) {
                                    mStringBuilder = mStringBuilder.deleteCharAt(mStringBuilder.length() - 1);
                                }
                            }
                            home_fragment_auction_paipin_xiangqing_yuyue_editext.setText(mStringBuilder.toString());
                        }
                    }

                }
            }
        });
        // Full width and wrap-content height, anchored to the bottom of the screen. Focusable so
        // the amount field inside can take input focus.
        pop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        // Must run before showAtLocation so the window is dimmed and the dismiss listener that
        // undoes the dimming is in place.
        showPaiMaiShang(pop);
        pop.showAtLocation(qipaijiage_tv, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Asks the server, with type "2", for a suggested amount relative to the current field value.
     * The reply's suggest string is cut at its first "." and written into the field. For example
     * "1200.00" becomes "1200", and that write fires afterTextChanged.
     */
    private void RemovePrice() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("productId", productId);
        hashMap.put("buryPrice", home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString());
        // The type value must match the "2" signed in RemovePriceSign, or the signature will not
        // agree with the parameters.
        hashMap.put("type", "2");
        String time = System.currentTimeMillis() + "";
        String removePriceSign = RemovePriceSign(time);
        hashMap.put("sign", removePriceSign);
        hashMap.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        hashMap.put("endpoint", SystemUtil.getSystemModel());
        hashMap.put("timestamp", time);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {


            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                SuggetBean suggetBean = gson.fromJson(data, SuggetBean.class);
                if (suggetBean.getData() != null) {
                    home_fragment_auction_paipin_xiangqing_yuyue_editext.setText(suggetBean.getData().getSuggest().substring(0, suggetBean.getData().getSuggest().indexOf(".")));

                }
            }


        }.getDate(false, false, Contants.mPath, Contants.dailyPriceBuryRule, 0, BaseDate.NOTIME, 100, hashMap);
    }

    /**
     * Same exchange as RemovePrice but with type "1", which AddPriceSign signs. The suggestion is
     * likewise cut at the "." before it replaces the field text.
     */
    private void AddPrice() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("productId", productId);
        hashMap.put("buryPrice", home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString());
        hashMap.put("type", "1");
        String time = System.currentTimeMillis() + "";
        String addPriceSign = AddPriceSign(time);
        hashMap.put("sign", addPriceSign);
        hashMap.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        hashMap.put("endpoint", SystemUtil.getSystemModel());
        hashMap.put("timestamp", time);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {


            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                SuggetBean suggetBean = gson.fromJson(data, SuggetBean.class);
                if (suggetBean.getData() != null) {
                    home_fragment_auction_paipin_xiangqing_yuyue_editext.setText(suggetBean.getData().getSuggest().substring(0, suggetBean.getData().getSuggest().indexOf(".")));

                }
            }


        }.getDate(false, false, Contants.mPath, Contants.dailyPriceBuryRule, 0, BaseDate.NOTIME, 100, hashMap);
    }

    /**
     * Dims the activity window to 30% alpha while the popup is open. The dismiss listener restores
     * full alpha, so every way of closing the popup undims the screen.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home__fragment__pat_every_day__xiang_qing);
        // initView reads the extras and fills the keypad labels. No network data exists yet.
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stops a pending countdown tick before reconnecting. getNet posts the runnable again once
        // data arrives, and removing it first avoids two ticks per second.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        initStomp();
    }

    /**
     * Cancels the countdown and the 30-second renew loop, then disconnects the socket.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        timeHandler.removeCallbacks(runnables);
        if (stompClient != null) {
            stompClient.disconnect(new DisconnectListener() {
                @Override
                public void onDisconnect() {
                    Log.i("", "onDisconnect: 断开连接");
                }
            });
            // Setting the static reference to null before any onClose callback arrives makes the
            // stompClient != null check in onClose fail, so closing here does not trigger a
            // reconnect.
            stompClient = null;
        }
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

    /**
     * Dispatches clicks by view id. The three tab cases each show one of the three RecyclerViews,
     * move the underline among tv1, tv2 and tv3, and darken their own label.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.jiajia_guize:
                Intent intent = new Intent(getApplicationContext(), ZhiNan.class);
                // The rules screen opens even before the product has loaded; the matchId extra is
                // added only when data exists.
                if (tianTianPaiPaiPin != null) {
                    intent.putExtra("matchId", tianTianPaiPaiPin.getData().getProMap().getMatchesId());
                }
                startActivity(intent);
                break;
            case R.id.lianxi_paimaisghang:
                // Contacting the auction house needs the stored "login" flag; otherwise the login
                // screen opens.
                if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false) == true) {
                    Intent intent3 = new Intent(getApplicationContext(), StationClassMessage.class);
                    intent3.putExtra("rid", tianTianPaiPaiPin.getData().getProMap().getUserId());
                    intent3.putExtra("matchesId", tianTianPaiPaiPin.getData().getProMap().getMatchesId());
                    startActivity(intent3);
                } else {
                    Intent intents = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intents);
                }


                break;
            // Description tab: tv2 underline and jianjie_recycle.
            case R.id.jianjie:

                tv2.setBackgroundResource(R.color.colorc_000);
                tv1.setBackgroundResource(R.color.colorc_00000000);
                tv3.setBackgroundResource(R.color.colorc_00000000);
                jilu.setTextColor(getResources().getColor((R.color.colorc_777777)));
                jianjie.setTextColor(getResources().getColor((R.color.colorc_000)));
                paimaihuixiangqing_recycle.setVisibility(View.GONE);
                jianjie_recycle.setVisibility(View.VISIBLE);
                home_fragment_pat_everyday_xiangqing_recycle.setVisibility(View.GONE);
                qita.setTextColor(getResources().getColor((R.color.colorc_777777)));
                break;
            // Related-lots tab: tv3 underline and the related-products list.
            case R.id.qita:


                tv3.setBackgroundResource(R.color.colorc_000);
                tv2.setBackgroundResource(R.color.colorc_00000000);

                paimaihuixiangqing_recycle.setVisibility(View.GONE);
                jianjie_recycle.setVisibility(View.GONE);
                home_fragment_pat_everyday_xiangqing_recycle.setVisibility(View.VISIBLE);
                tv1.setBackgroundResource(R.color.colorc_00000000);
                jilu.setTextColor(getResources().getColor((R.color.colorc_777777)));
                jianjie.setTextColor(getResources().getColor((R.color.colorc_777777)));
                qita.setTextColor(getResources().getColor((R.color.colorc_000)));
                break;
            case R.id.jiajiaAll:
                Intent intents = new Intent(this, JingPaiJieTi.class);
                intents.putExtra("matchId", tianTianPaiPaiPin.getData().getProMap().getMatchesId());
                startActivity(intents);

                break;
            // Bid-record tab: tv1 underline and paimaihuixiangqing_recycle.
            case R.id.jilu:

                tv1.setBackgroundResource(R.color.colorc_000);
                tv2.setBackgroundResource(R.color.colorc_00000000);
                tv3.setBackgroundResource(R.color.colorc_00000000);
                jilu.setTextColor(getResources().getColor((R.color.colorc_000)));
                jianjie.setTextColor(getResources().getColor((R.color.colorc_777777)));
                qita.setTextColor(getResources().getColor((R.color.colorc_777777)));
                paimaihuixiangqing_recycle.setVisibility(View.VISIBLE);
                jianjie_recycle.setVisibility(View.GONE);
                home_fragment_pat_everyday_xiangqing_recycle.setVisibility(View.GONE);
                break;
            case R.id.share_iv:
                showShare();

                break;
            // Follow or unfollow according to the checkbox state after the click, but only for a
            // logged-in user.
            case R.id.shouchang_iv_state:
                if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false) == true) {
                    if (shouchang_iv_state.isChecked()) {
                        GuanZhu();
                    } else {
                        QuXiao();
                    }
                } else {
                    Intent intent2 = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intent2);
                }

                break;
        }

    }


    private String matchId;

    /**
     * Runs once from onCreate. It reads productId, matchId and position from the launching intent,
     * fills the keypad list, then binds views and listeners. It fetches no product data; that
     * starts from the socket.
     */
    private void initView() {
        DateUtils.second++;
        Intent intent = getIntent();
        productId = intent.getStringExtra("productId");
        matchId = intent.getStringExtra("matchId");
        position1 = intent.getIntExtra("position", 0);
        getData();
        lot_num = (TextView) findViewById(R.id.lot_num);
        must_tall_dangian = (TextView) findViewById(R.id.must_tall_dangian);
        luochui_autolin = (AutoLinearLayout) findViewById(R.id.luochui_autolin);

        cutdown = (ImageView) findViewById(R.id.cutdown);
        fanyi = (TextView) findViewById(R.id.fanyi);
        cutdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getYongJin(v);
            }
        });
        jine = (TextView) findViewById(R.id.jine);
        LinearLayout fanyi_lin = (LinearLayout) findViewById(R.id.fanyi_lin);
        // Toggles translation. An odd tap count requests the translated description. An even count
        // rebuilds the original from the loaded product list. The loop replaces the adapter on
        // each pass, so with three products the adapter for index 2 is the one left showing.
        fanyi_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                if (count % 2 == 0) {
                    fanyi.setText("翻译");
                    lot_num.setText(getResources().getString(R.string.lot) + "  " + tianTianPaiPaiPin.getData().getProMap().getLot() + " ");
                    lot.setText(tianTianPaiPaiPin.getData().getProMap().getProductName());
                    for (int i = 0; i < tianTianPaiPaiPin.getData().getProductsPage().getProductList().size(); i++) {
                        jianjie_recycle.setAdapter(new DescAdapterFanYiAfter(getApplicationContext(), tianTianPaiPaiPin.getData().getProductsPage().getProductList().get(i).getSize(), tianTianPaiPaiPin.getData().getProductsPage().getProductList().get(i).getDesc()));
                    }
                } else {
                    fanyi.setText("已翻译");
                    getFanYi();
                }
            }
        });
        jilu = (TextView) findViewById(R.id.jilu);
        jianjie = (TextView) findViewById(R.id.jianjie);
        qita = (TextView) findViewById(R.id.qita);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        jianjie_recycle = (RecyclerView) findViewById(R.id.jianjie_recycle);
        paimaihuixiangqing_recycle = (RecyclerView) findViewById(R.id.paimaihuixiangqing_recycle);
        jilu.setOnClickListener(this);
        jianjie.setOnClickListener(this);
        qita.setOnClickListener(this);
        jiajia_guize = (Button) findViewById(R.id.jiajia_guize);
        lianxi_paimaisghang = (Button) findViewById(R.id.lianxi_paimaisghang);
        lianxi_paimaisghang.setOnClickListener(this);
        jiajia_guize.setOnClickListener(this);
        jiajia_fudu = (TextView) findViewById(R.id.jiajia_fudu);

        liulan = (TextView) findViewById(R.id.liulan);
        paimaishang_name = (TextView) findViewById(R.id.paimaishang_Name);
        baozhengjin = (TextView) findViewById(R.id.baozhengjin);
        lookAll = (TextView) findViewById(R.id.lookAll);
        jiajiaAll = (TextView) findViewById(R.id.jiajiaAll);
        jiajiaAll.setOnClickListener(this);
        paimaishang_yongjin = (TextView) findViewById(R.id.paimaishang_yongjin);
        must_tall_this = (TextView) findViewById(R.id.must_tall_this);

        chujia = (TextView) findViewById(R.id.chujia);
        gujia = (TextView) findViewById(R.id.gujia);
        che_guanzhu = (CheckBox) findViewById(R.id.che_guanzhu);
        shouchang = (TextView) findViewById(R.id.shouchang);
        time_lin = (RelativeLayout) findViewById(R.id.time_lin);

        daojishi_tv = (TextView) findViewById(R.id.daojishi_tv);
        daojishi_tv2 = (TextView) findViewById(R.id.daojishi_tv2);
        daojishi_tv3 = (TextView) findViewById(R.id.daojishi_tv3);
        daojishi_tv4 = (TextView) findViewById(R.id.daojishi_tv4);
        daojishi_tv5 = (TextView) findViewById(R.id.daojishi_tv5);
        daojishi_tv6 = (TextView) findViewById(R.id.daojishi_tv6);
        daojishi_tv7 = (TextView) findViewById(R.id.daojishi_tv7);
        daojishi_tv8 = (TextView) findViewById(R.id.daojishi_tv8);
        daojishi_tv9 = (TextView) findViewById(R.id.daojishi_tv9);
        chujia_lin = (AutoLinearLayout) findViewById(R.id.chujia_lin);
        shouchang_iv_state = (CheckBox) findViewById(R.id.shouchang_iv_state);
        // Pull down calls onRefresh and pull up calls onLoadmore, both through this activity as
        // the listener.
        home_fragment_under_action_paipin_gongsi_lin_spring = (SpringView) findViewById(R.id.home_fragment_under_action_paipin_gongsi_lin_spring);
        home_fragment_under_action_paipin_gongsi_lin_spring.setHeader(new SpringHeader(this));
        home_fragment_under_action_paipin_gongsi_lin_spring.setFooter(new SpringFooter(this));
        home_fragment_under_action_paipin_gongsi_lin_spring.setType(SpringView.Type.FOLLOW);
        home_fragment_under_action_paipin_gongsi_lin_spring.setListener(this);
        home_fragment_pat_everyday_xiangqing_recycle = (RecyclerView) findViewById(R.id.home_fragment_pat_everyday_xiangqing_recycle);
        home_fragment_pat_everyday_xiangqing_vp = (ViewPager) findViewById(R.id.home_fragment_pat_everyday_xiangqing_vp);

        lijichujia = (Button) findViewById(R.id.lijichujia);
        // Points at the activity's own view until the first bid popup reassigns it to the popup's
        // view.
        qipaijiage_tv = (TextView) findViewById(R.id.qipaijiage_tv);
        lot = (TextView) findViewById(R.id.lot);
        paimaiLuoChui = (RelativeLayout) findViewById(R.id.paimaiLuoChui);
        paimaiEd = (RelativeLayout) findViewById(R.id.paimaiEd);
        back_iv = (ImageView) findViewById(R.id.back_iv);
        luochui = (TextView) findViewById(R.id.luochui);
        share_iv = (ImageView) findViewById(R.id.share_iv);
        back_iv.setOnClickListener(this);
        share_iv.setOnClickListener(this);
    }

    /**
     * Requests the translated description for productId, with no signature. The reply replaces the
     * description adapter with the translated size and desc, while the lot number and name still
     * come from the loaded product.
     */
    private void getFanYi() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("productId", productId);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {
            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                FanYiBean fanYiBean = gson.fromJson(data, FanYiBean.class);
                if (fanYiBean != null) {

                    lot_num.setText(getResources().getString(R.string.lot) + "  " + tianTianPaiPaiPin.getData().getProMap().getLot() + " 　　");
                    lot.setText(tianTianPaiPaiPin.getData().getProMap().getProductName());
                    jianjie_recycle.setAdapter(new DescAdapterFanYiAfter(getApplicationContext(), fanYiBean.getData().getSize(), fanYiBean.getData().getDesc()));

                }
            }
        }.getDate(false, false, Contants.mPath, Contants.translateProduct, 0, BaseDate.NOTIME, 100, hashMap);
    }

    /**
     * Rebuilt every time the currency popup opens. The order of this list sets the positions
     * passed to getExchange and getExchangeSign.
     */
    private void getMoney() {
        moneyList = new ArrayList<>();
        moneyList.add("HKD");
        moneyList.add("USD");
        moneyList.add("CNY");
        moneyList.add("GBP");
        moneyList.add("EUR");
        moneyList.add("JPY");


    }

    /**
     * Shows the currency chooser at the bottom of the screen. The code saved under the "last"
     * preference is highlighted. A pick saves the new code, converts the displayed prices and
     * closes the popup.
     */
    private void getYongJin(View v) {
        getMoney();
        View inflate = View.inflate(getApplicationContext(), R.layout.bili, null);
        ListView listview = (ListView) inflate.findViewById(R.id.listview);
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
                View inflate = View.inflate(getApplicationContext(), R.layout.paipin_xiangqing, null);
                TextView xiangqing = (TextView) inflate.findViewById(R.id.xiangqing);
                xiangqing.setText(moneyList.get(position));
                // Compares each row with the stored code, so the highlight follows the last pick
                // across visits.
                if (moneyList.get(position).equals(SharedPreferencesUtils.getString(getApplicationContext(), "last", null))) {
                    xiangqing.setBackgroundResource(R.color.mine_fragment_textview_color);
                }
                return inflate;
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SharedPreferencesUtils.saveString(getApplicationContext(), "last", moneyList.get(position));
                getExchange(position);
                popwindow.dismiss();
            }
        });
        popwindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popwindow.setFocusable(true);
        popwindow.setBackgroundDrawable(new BitmapDrawable());
        popwindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Milliseconds between socket renew cycles, which is 30 seconds.
     */
    private final static int DELAYTIME = 30000;

    /**
     * Starts or keeps alive the live connection. With no client, it connects with an auth header,
     * subscribes to the lot's two destinations, sends a renew message and schedules the runnables
     * loop. With a client already present, it schedules the next cycle and sends a renew message
     * at once. runnables calls back here, so a connected screen sends a renew every 30 seconds.
     */
    private void initStomp() {
        if (stompClient != null) {
            timeHandler.postDelayed(runnables, DELAYTIME);
        }
        if (stompClient == null) {
            HttpHeaders httpHeaders = new HttpHeaders();
            // The stored api_key goes in a request header; without one, a fixed placeholder value
            // is sent.
            if (SharedPreferencesUtils.getString(getApplicationContext(), "api_key", null) != null) {
                httpHeaders.addHeader("Artfoxlive-Authorization", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
            } else {
                httpHeaders.addHeader("Artfoxlive-Authoriz ation", "nologin");
            }
            stompClient = StompClient.clientOverWebsocket(Contants.Ws, httpHeaders);
            stompClient.connect(new ConnectedListnener() {
                @Override
                public void onConnected(Frame frame) {
                    // User-specific destination. Each frame becomes the new bid snapshot, the
                    // countdown tick is cancelled, and getNet reloads the product so the screen
                    // redraws from both objects.
                    stompClient.subscribe("/user/daily-buyer-operate/" + productId, new SubscribeListener() {
                        @Override
                        public void onReceived(Frame frame) {
                            Log.i("", "onReceived: " + frame.getBody());
                            Gson gson = new Gson();
                            tianTianPaiChuJia = gson.fromJson(frame.getBody(), TianTianPaiChuJia.class);
                            if (handler != null) {
                                handler.removeCallbacks(runnable);
                            }
                            getNet(position1);
                            Message msg = new Message();
                            msg.arg1 = 6;
                            mZhiBoHandler.sendMessage(msg);
                        }
                    });
                    // Broadcast destination for the same lot, handled the same way as the
                    // user-specific one.
                    stompClient.subscribe("/daily-buyer-operate/" + productId, new SubscribeListener() {
                        @Override
                        public void onReceived(Frame frame) {
                            Log.i("", "onReceived: " + frame.toString());
                            Gson gson = new Gson();
                            if (handler != null) {
                                handler.removeCallbacks(runnable);
                            }
                            getNet(position1);
                            tianTianPaiChuJia = gson.fromJson(frame.getBody(), TianTianPaiChuJia.class);
                            Message msg = new Message();
                            msg.arg1 = 6;
                            mZhiBoHandler.sendMessage(msg);


                        }
                    });


                    // productId is inserted unquoted, so the payload is valid JSON only for a
                    // numeric id: 42 gives {"productId":42}.
                    String json = "{\"productId\":" + productId + "}";
                    stompClient.send("/artfoxlive-app/daily-auction-buyer-renew", json);
                    timeHandler.postDelayed(runnables, DELAYTIME);


                }

                // On a close that onPause did not cause, the timers are cleared, the client is
                // dropped and a new connection is opened at once.
                @Override
                public void onClose(int code, String reason, boolean remote) {
                    if (stompClient != null) {
                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                        }
                        timeHandler.removeCallbacks(runnables);
                        stompClient = null;
                        initStomp();
                    }
                }

                // Errors are ignored here; only onClose leads to a reconnect.
                @Override
                public void onError(Exception ex) {

                }
            });
        } else {
            String json = "{\"productId\":" + productId + "}";
            stompClient.send("/artfoxlive-app/daily-auction-buyer-renew", json);
        }
    }

    private Timer timer = new Timer();
    /**
     * Runs the 30-second renew loop, kept apart from the one-second countdown on handler.
     */
    private Handler timeHandler = new Handler();
    /**
     * One renew cycle. Because stompClient is non-null, initStomp schedules the next cycle and
     * sends the renew message.
     */
    private Runnable runnables = new Runnable() {

        @Override
        public void run() {
            if (handler != null) {
                handler.removeCallbacks(runnable);
            }
            initStomp();

        }
    };


    /**
     * Drives the one-second countdown.
     */
    Handler handler = new Handler();
    /**
     * Each tick lowers counttime, formats it and splits it on the full-width colon into day, hour,
     * minute and second. It reposts itself only while time remains, so it stops after showing
     * zero. Example: counttime 90061 becomes 90060, which shows 1 day, 1 hour, 1 minute and 0
     * seconds.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            counttime--;
            String[] split = formatLongToTimeStr(counttime).split("：");
            for (int i = 0; i < split.length; i++) {
                if (i == 0) {
                    daojishi_tv.setText("距结束：");
                    daojishi_tv2.setText(split[0]);
                    daojishi_tv3.setText(" 天 ");
                }
                if (i == 1) {
                    daojishi_tv4.setText(split[1]);
                    daojishi_tv5.setText(" 时 ");
                }
                if (i == 2) {
                    daojishi_tv6.setText(split[2]);
                    daojishi_tv7.setText(" 分 ");
                }
                if (i == 3) {
                    daojishi_tv8.setText(split[3]);
                    daojishi_tv9.setText(" 秒");
                }

            }

            if (counttime > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };


    /**
     * Turns a number of seconds into days, hours, minutes and seconds joined by full-width colons.
     * Example: 90060 gives minute 1501 and second 0, then hour 25 and minute 1, then day 1 and
     * hour 1, which is "1：1：1：0". The Long is narrowed with intValue before the arithmetic.
     */
    public String formatLongToTimeStr(Long l) {
        int day = 0;
        int hour = 0;
        int minute = 0;
        int second = l.intValue();
        if (second > 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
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
     * Called once from initView. Calling it again would append a second set of twelve keys.
     */
    private void getData() {
        for (int i = 1; i < 10; i++) {
            listJianPan.add("" + i);
        }
        listJianPan.add(".");
        listJianPan.add("0");
        listJianPan.add("删除");
    }

    /**
     * Loads the lot and redraws nearly the whole screen. A logged-in user sends a signed request
     * with api_key, endpoint and timestamp; otherwise only index, matchId and productId are sent.
     * The callback also reads tianTianPaiChuJia, which only the socket sets, so this runs from the
     * subscriptions or after a first load.
     */
    private void getNet(int position) {
        HashMap<String, String> map = new HashMap<>();
        String time = String.valueOf(System.currentTimeMillis());
        // The signature covers index as it is now, so onRefresh and onLoadmore update index before
        // calling here.
        if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false) == true) {
            map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
            map.put("matchId", matchId);
            map.put("index", index + "");
            map.put("productId", productId);
            map.put("endpoint", SystemUtil.getSystemModel());
            map.put("timestamp", time);
            String getSingn = GetSingn(time);
            map.put("sign", getSingn);
        } else {
            map.put("index", index + "");
            map.put("matchId", matchId);
            map.put("productId", productId);
        }

        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {


            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                reader = new JsonReader(new StringReader(data));
                if (reader != null) {
                    reader.setLenient(true);
                }
                // The screen redraws only when the reply parses; a null result leaves the previous
                // display in place.
                tianTianPaiPaiPin = gson.fromJson(data, TianTianPaiPaiPin.class);
                if (tianTianPaiPaiPin != null) {
                    lookAll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intnet = new Intent(getApplicationContext(), YongJIn.class);
                            intnet.putExtra("matchId", tianTianPaiPaiPin.getData().getProMap().getMatchesId());
                            startActivity(intnet);
                        }
                    });


                    // With bid records, the highest price is padded to two decimals by
                    // doubleToString before grouping; without them, it is grouped as it is. A
                    // highest price of 0 or less hides the currency button and shows the
                    // no-reserve label.
                    if (tianTianPaiChuJia.getBidRecords() != null) {
                        if (tianTianPaiChuJia.getHighestPrice() <= 0) {
                            cutdown.setVisibility(View.GONE);
                            must_tall_this.setText("无底价起拍");
                        } else {
                            must_tall_this.setText(tianTianPaiPaiPin.getData().getProMap().getUnit() + " " + MatchUtils.comdify(doubleToString(tianTianPaiChuJia.getHighestPrice() + "")));
                        }


                    } else {
                        if (tianTianPaiChuJia.getHighestPrice() <= 0) {
                            cutdown.setVisibility(View.GONE);
                            must_tall_this.setText("无底价起拍");
                        } else {
                            must_tall_this.setText(tianTianPaiPaiPin.getData().getProMap().getUnit() + " " + MatchUtils.comdify(tianTianPaiChuJia.getHighestPrice() + ""));
                        }
                    }


                    // The user's own bid row appears only when there are bid records and the
                    // user's bid is above 0.
                    if (tianTianPaiChuJia.getBidRecords() != null && tianTianPaiChuJia.getUserBuryPrice() > 0) {
                        chujia_lin.setVisibility(View.VISIBLE);
                        chujia.setText(tianTianPaiPaiPin.getData().getProMap().getUnit() + " " + MatchUtils.comdify(tianTianPaiChuJia.getUserBuryPrice() + ""));
                    } else {
                        chujia_lin.setVisibility(View.GONE);
                    }
                    // Both estimate bounds "0" means there is no estimate. An upper bound of "-1"
                    // shows an open-ended range. Any other pair shows lowest to highest.
                    if (tianTianPaiPaiPin.getData().getProMap().getLowest().equals("0") && tianTianPaiPaiPin.getData().getProMap().getHighest().equals("0")) {
                        gujia.setText(" 暂无估价 ");
                    } else if (tianTianPaiPaiPin.getData().getProMap().getHighest().equals("-1")) {
                        gujia.setText(tianTianPaiPaiPin.getData().getProMap().getUnit() + " " + MatchUtils.comdify(tianTianPaiPaiPin.getData().getProMap().getLowest()) + "~没有最大限额");
                    } else {
                        gujia.setText(tianTianPaiPaiPin.getData().getProMap().getUnit() + " " + MatchUtils.comdify(tianTianPaiPaiPin.getData().getProMap().getLowest()) + "~" + MatchUtils.comdify(tianTianPaiPaiPin.getData().getProMap().getHighest()));
                    }
                    // State 1 shows the hammer price, state 2 shows the passed-in label, and any
                    // other state hides the result row.
                    if (tianTianPaiPaiPin.getData().getProMap().getIsAborted() == 1) {
                        jine.setText(MatchUtils.comdify(tianTianPaiPaiPin.getData().getProMap().getHammerPrice() + ""));
                        luochui.setText("落 槌 价：" + tianTianPaiPaiPin.getData().getProMap().getUnit() + " ");
                    } else if (tianTianPaiPaiPin.getData().getProMap().getIsAborted() == 2) {
                        luochui.setText("流拍");

                    } else {
                        luochui_autolin.setVisibility(View.GONE);
                    }
                    if (tianTianPaiPaiPin.getData().getAtten() == 1) {
                        che_guanzhu.setChecked(true);
                        che_guanzhu.setBackgroundResource(R.mipmap.heart1);
                    } else {
                        che_guanzhu.setChecked(false);
                        che_guanzhu.setBackgroundResource(R.mipmap.heart2);
                    }
                    // Registered after the server's follow state is applied, so applying that
                    // state on the first load sends no request. Later checks and unchecks call
                    // GuanZhu or QuXiao. Setting the same checked value inside the callback makes
                    // no change and so causes no second callback.
                    che_guanzhu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (che_guanzhu.isChecked()) {
                                che_guanzhu.setChecked(true);
                                GuanZhu();
                                che_guanzhu.setBackgroundResource(R.mipmap.heart1);

                            } else {
                                QuXiao();
                                che_guanzhu.setChecked(false);
                                che_guanzhu.setBackgroundResource(R.mipmap.heart2);

                            }
                        }
                    });
                    // The commission percent string is cut at its first ".": "15.00" shows as
                    // "15%".
                    paimaishang_yongjin.setText("拍卖商佣金：" + tianTianPaiPaiPin.getData().getPercent().substring(0, tianTianPaiPaiPin.getData().getPercent().indexOf(".")) + "%");
                    jiajia_fudu.setText("加价幅度：" + tianTianPaiPaiPin.getData().getProMap().getUnit() + " " + MatchUtils.comdify(tianTianPaiPaiPin.getData().getInitData().getCurrentLadderPrice() + ""));
                    liulan.setText("浏览数：   " + tianTianPaiPaiPin.getData().getVisitNum());
                    paimaishang_name.setText(tianTianPaiPaiPin.getData().getAucUser().getNameCn());
                    paimaishang_name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getApplicationContext(), HomeFragmrnt_Auction_Details_Activity.class);
                            Bundle bundle = new Bundle();
                            intent.putExtra("id", tianTianPaiPaiPin.getData().getProMap().getUserId());
                            // Forwards the position captured by getNet, which is position1.
                            intent.putExtra("position", position);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                    // A deposit of 0 shows the no-deposit text; any other value is shown as it is.
                    if (tianTianPaiPaiPin.getData().getExchangedDeposit() == 0) {
                        baozhengjin.setText("保证金：无需缴纳保证金");
                    } else {
                        baozhengjin.setText("保证金：" + tianTianPaiPaiPin.getData().getExchangedDeposit());
                    }
                    // States 1 and 2 mark the auction as ended. State 4 starts the countdown from
                    // the server's getCountDown seconds and makes all nine countdown views
                    // visible.
                    if (tianTianPaiPaiPin.getData().getProMap().getIsAborted() == 1 || tianTianPaiPaiPin.getData().getProMap().getIsAborted() == 2) {
                        daojishi_tv.setText("拍卖结束");
                        daojishi_tv.setBackgroundResource(R.mipmap.jieshu);

                    } else if (tianTianPaiPaiPin.getData().getProMap().getIsAborted() == 4) {
                        counttime = tianTianPaiPaiPin.getData().getProMap().getCountDown();
                        daojishi_tv.setVisibility(View.VISIBLE);
                        daojishi_tv2.setVisibility(View.VISIBLE);
                        daojishi_tv3.setVisibility(View.VISIBLE);
                        daojishi_tv4.setVisibility(View.VISIBLE);
                        daojishi_tv5.setVisibility(View.VISIBLE);
                        daojishi_tv6.setVisibility(View.VISIBLE);
                        daojishi_tv7.setVisibility(View.VISIBLE);
                        daojishi_tv8.setVisibility(View.VISIBLE);
                        daojishi_tv9.setVisibility(View.VISIBLE);
                        // Posted on every load in state 4. Every caller of getNet first removes
                        // any pending tick, so one tick runs at a time.
                        handler.postDelayed(runnable, 1000);

                    }


                    // The tab title shows the record count in brackets, for example "(3)" for
                    // three records. The list adapter is set only when records exist.
                    if (tianTianPaiChuJia.getBidRecords() == null || tianTianPaiChuJia.getBidRecords().size() <= 0) {
                        jilu.setText("出价记录");
                    } else {
                        jilu.setText("出价记录 (" + tianTianPaiChuJia.getBidRecords().size() + ")");

                        paimaihuixiangqing_recycle.setLayoutManager(new LinearLayoutManager(Home_Fragment_PatEveryDay_XiangQing.this));

                        mRecycleAdapter mRecycleAdapter = new mRecycleAdapter(Home_Fragment_PatEveryDay_XiangQing.this, tianTianPaiChuJia.getBidRecords());
                        paimaihuixiangqing_recycle.setAdapter(mRecycleAdapter);
                    }

                    jianjie_recycle.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    jianjie_recycle.setAdapter(new TianTianPai_JIanJieAdapter(getApplicationContext(), tianTianPaiPaiPin.getData().getProductsPage().getProductList(), tianTianPaiPaiPin.getData().getProMap().getSize(), tianTianPaiPaiPin.getData().getProMap().getDesc()));


                    // Gallery pager with one page per imgList entry. Each page shows its image and
                    // an "n/total" label.
                    home_fragment_pat_everyday_xiangqing_vp.setAdapter(new PagerAdapter() {
                        @Override
                        public int getCount() {
                            return tianTianPaiPaiPin.getData().getImgList().size();
                        }

                        @Override
                        public boolean isViewFromObject(View view, Object o) {

                            return view == o;
                        }

                        @Override
                        public void destroyItem(ViewGroup container, int c, Object object) {
                            container.removeView((View) object);
                        }

                        @Override
                        public Object instantiateItem(ViewGroup container, final int positions) {


                            View inflate = View.inflate(Home_Fragment_PatEveryDay_XiangQing.this, R.layout.tiantianpai_lunbo_xiangqing, null);
                            // Tapping a page opens a full-screen viewer of the large images. pop
                            // is kept in this listener so the photo taps and both side areas can
                            // close the viewer that was opened last.
                            inflate.setOnClickListener(new View.OnClickListener() {
                                private PopupWindow pop;

                                @Override
                                public void onClick(View v) {
                                    View inflate = View.inflate(Home_Fragment_PatEveryDay_XiangQing.this, R.layout.xiangqing_pop_imageview, null);

                                    ViewPager xiangqing_pop_vp = (ViewPager) inflate.findViewById(R.id.xiangqing_pop_vp);
                                    ViewPager xiangqing_pop_vp2 = (ViewPager) inflate.findViewById(R.id.xiangqing_pop_vp2);
                                    // More than two images use the second pager and two or fewer
                                    // use the first. The two adapters are the same; only the pager
                                    // in the layout differs.
                                    if (tianTianPaiPaiPin.getData().getImgList().size() > 2) {
                                        xiangqing_pop_vp2.setVisibility(View.VISIBLE);
                                        xiangqing_pop_vp.setVisibility(View.GONE);
                                        xiangqing_pop_vp2.setAdapter(new PagerAdapter() {
                                            @Override
                                            public int getCount() {
                                                // The count comes from imgList but pages read
                                                // largeImgList at the same index, so largeImgList
                                                // needs at least as many entries.
                                                return tianTianPaiPaiPin.getData().getImgList().size();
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
                                                View inflate = View.inflate(Home_Fragment_PatEveryDay_XiangQing.this, R.layout.vp_item, null);
                                                PhotoView photoView = (PhotoView) inflate.findViewById(R.id.photoView);
                                                ImageLoader.getInstance().displayImage(tianTianPaiPaiPin.getData().getLargeImgList().get(position) + "", photoView);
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
                                    } else {
                                        xiangqing_pop_vp.setVisibility(View.VISIBLE);
                                        xiangqing_pop_vp2.setVisibility(View.GONE);
                                        xiangqing_pop_vp.setAdapter(new PagerAdapter() {
                                            @Override
                                            public int getCount() {
                                                return tianTianPaiPaiPin.getData().getImgList().size();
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
                                                View inflate = View.inflate(Home_Fragment_PatEveryDay_XiangQing.this, R.layout.vp_item, null);
                                                PhotoView photoView = (PhotoView) inflate.findViewById(R.id.photoView);
                                                ImageLoader.getInstance().displayImage(tianTianPaiPaiPin.getData().getLargeImgList().get(position) + "", photoView);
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
                                    }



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
                                    pop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    pop.setBackgroundDrawable(new BitmapDrawable());
                                    pop.showAtLocation(home_fragment_pat_everyday_xiangqing_vp, Gravity.CENTER, 0, 0);
                                }
                            });

                            ImageView vp_img_tiantianpai = (ImageView) inflate.findViewById(R.id.vp_img_tiantianpai);

                            ImageLoaderUtils.displayImage(Home_Fragment_PatEveryDay_XiangQing.this, vp_img_tiantianpai, tianTianPaiPaiPin.getData().getImgList().get(positions) + "");

                            TextView vp_tv_tiantianpai = (TextView) inflate.findViewById(R.id.vp_tv_tiantianpai);
                            // positions + 1 is evaluated as an int before the string is joined, so
                            // page index 0 of 5 shows "1/5" and not "01/5".
                            vp_tv_tiantianpai.setText(positions + 1 + "/" + tianTianPaiPaiPin.getData().getImgList().size());
                            container.addView(inflate);
                            return inflate;

                        }
                    });


                    lot_num.setText(getResources().getString(R.string.lot) + " " + tianTianPaiPaiPin.getData().getProMap().getLot() + "　 ");
                    lot.setText(tianTianPaiPaiPin.getData().getProMap().getProductName());
                    // The bid button is live only in state 4. Its label reads raise or first bid
                    // depending on whether the user already has a bid. State 3 shows not started,
                    // and any other state shows ended with a different colour.
                    if (tianTianPaiPaiPin.getData().getProMap().getIsAborted() == 4) {
                        if (tianTianPaiChuJia.getBidRecords() != null && tianTianPaiChuJia.getUserBuryPrice() > 0) {
                            lijichujia.setText("立即加价");
                            must_tall_dangian.setText("当  前  价：");

                        } else {
                            lijichujia.setText("立即出价");
                            must_tall_dangian.setText("起   拍  价：");

                        }


                        lijichujia.setBackgroundResource(R.color.sff5ac3cf463d1);
                        lijichujia.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // A logged-in tap opens the popup first, then fills its views.
                                // These fields point at popup views only after MustChuJia has run.
                                if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false) == true) {
                                    MustChuJia();
                                    yongjin.setText("拍卖行佣金：" + tianTianPaiPaiPin.getData().getPercent().substring(0, tianTianPaiPaiPin.getData().getPercent().indexOf(".")) + "%");
                                    shoppingName.setText(tianTianPaiPaiPin.getData().getProMap().getProductName());
                                    // A start price of "0", "0.0" or "0.00" is treated as no
                                    // reserve; any other string is shown with the unit.
                                    if (!tianTianPaiPaiPin.getData().getProMap().getStartPrice().equals("0") && !tianTianPaiPaiPin.getData().getProMap().getStartPrice().equals("0.0") && !tianTianPaiPaiPin.getData().getProMap().getStartPrice().equals("0.00")) {
                                        qipaijiage_tv.setText(tianTianPaiPaiPin.getData().getProMap().getUnit() + " " + tianTianPaiPaiPin.getData().getProMap().getStartPrice());
                                    } else {
                                        qipaijiage_tv.setText("无底价起拍");
                                    }

                                    // Prefills the next valid bid as highest plus the ladder step,
                                    // cut at the ".": 1000.0 + 100.0 = 1100.0 gives "1100". The
                                    // setText runs afterTextChanged, which requests the total for
                                    // that amount.
                                    double v1 = tianTianPaiChuJia.getHighestPrice() + tianTianPaiChuJia.getCurrentLadderPrice();
                                    home_fragment_auction_paipin_xiangqing_yuyue_editext.setText("" + (String.valueOf(v1)).substring(0, String.valueOf(v1).indexOf(".")));
                                    countNum.setText(tianTianPaiPaiPin.getData().getProMap().getUnit() + " " + MatchUtils.comdify(tianTianPaiPaiPin.getData().getProMap().getTotalPrice() + ""));
                                } else {
                                    Intent intent = new Intent(Home_Fragment_PatEveryDay_XiangQing.this, LoginActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
                    } else if (tianTianPaiPaiPin.getData().getProMap().getIsAborted() == 3) {
                        lijichujia.setText("未开始");
                        lijichujia.setBackgroundResource(R.color.sff5ac3cf463d1);
                    } else {
                        lijichujia.setText("拍卖结束");
                        lijichujia.setBackgroundResource(R.color.sff5ac3cfc7c7c77);
                    }
                    // Merges this page into the shared list, then builds a new adapter over the
                    // whole list each time.
                    addProducts(tianTianPaiPaiPin.getData().getProductsPage().getProductList());
                    home_fragment_pat_everyday_xiangqing_recycle.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    xiangQing_adapter = new xiangQing_Adapter(Home_Fragment_PatEveryDay_XiangQing.this, list);
                    home_fragment_pat_everyday_xiangqing_recycle.setAdapter(xiangQing_adapter);

                    xiangQing_adapter.setOnItemClickLitener(new End_auction_Fragment_RecyclAdapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Opens the same screen for the tapped lot and finishes this one. No
                            // "position" extra is passed, so the new screen's position1 is 0.
                            Intent in = new Intent(Home_Fragment_PatEveryDay_XiangQing.this, Home_Fragment_PatEveryDay_XiangQing.class);
                            in.putExtra("productId", list.get(position).getProductId());
                            in.putExtra("matchId", list.get(position).getMatchesId());
                            startActivity(in);
                            finish();
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.dailyProduct, index, BaseDate.NOTIME, 100, map);
    }

    /**
     * Merges a page into list by comparing productIds as strings. A match is replaced in place and
     * a new id is appended. Example: list [A, B] merged with [B', C] gives [A, B', C], so
     * reloading page 1 does not duplicate entries.
     */
    private void addProducts(List<TianTianPaiPaiPin.DataBean.ProductsPageBean.ProductListBean> products) {
        for (TianTianPaiPaiPin.DataBean.ProductsPageBean.ProductListBean p : products) {
            boolean found = false;
            for (int i = 0; i < list.size(); i++) {
                if (String.valueOf(p.getProductId()).equals(String.valueOf(list.get(i).getProductId()))) {
                    list.set(i, p);
                    found = true;
                    break;
                }
            }
            if (!found) {
                list.add(p);
            }
        }
    }

    /**
     * Converts the displayed prices into the chosen currency. The lot's unit is sent as source and
     * the chosen code as dest. The reply's rate multiplies the start price, the estimate bounds
     * and, in state 1, the hammer price. Example: rate 0.9 on a start price of "1000" shows 900.0
     * grouped under the new code.
     */
    private void getExchange(final int positions) {
        HashMap<String, String> map = new HashMap<>();
        // source is added only when the product is loaded, but getExchangeSign always reads the
        // unit.
        if (tianTianPaiPaiPin != null && tianTianPaiPaiPin.getData() != null && tianTianPaiPaiPin.getData().getProMap() != null) {
            map.put("source", tianTianPaiPaiPin.getData().getProMap().getUnit());
        }
        map.put("dest", moneyList.get(positions));
        Log.i("getExchangeSign", "getExchangeSign: " + moneyList.get(positions) + "");


        String time = System.currentTimeMillis() + "";
        String getExchangeSign = getExchangeSign(time, positions);
        map.put("sign", getExchangeSign);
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
                RecycleBean recycleBean = gson.fromJson(data, RecycleBean.class);
                double price = recycleBean.getData().getCurrentMoney() * Double.valueOf(tianTianPaiPaiPin.getData().getProMap().getStartPrice());
                double Lowest = recycleBean.getData().getCurrentMoney() * Double.valueOf(tianTianPaiPaiPin.getData().getProMap().getLowest());
                double Highest = recycleBean.getData().getCurrentMoney() * Double.valueOf(tianTianPaiPaiPin.getData().getProMap().getHighest());


                // The main price line shows the converted start price, not the current highest
                // bid.
                must_tall_this.setText(moneyList.get(positions) + " " + MatchUtils.comdify(price + ""));

                if (tianTianPaiPaiPin.getData().getProMap().getLowest().equals("0") && tianTianPaiPaiPin.getData().getProMap().getHighest().equals("0")) {
                    gujia.setText(" 暂无估价 ");
                } else if (tianTianPaiPaiPin.getData().getProMap().getHighest().equals("-1")) {
                    gujia.setText(moneyList.get(positions) + " " + MatchUtils.comdify(Lowest + "") + "~没有最大限额");
                } else {
                    gujia.setText(moneyList.get(positions) + " " + MatchUtils.comdify(Lowest + "") + "~" + MatchUtils.comdify(Highest + ""));
                }
                if (tianTianPaiPaiPin.getData().getProMap().getIsAborted() == 1) {
                    double HammerPrice = recycleBean.getData().getCurrentMoney() * Double.valueOf(tianTianPaiPaiPin.getData().getProMap().getHammerPrice() + "");
                    jine.setText(MatchUtils.comdify(HammerPrice + ""));
                    luochui.setText("落 槌 价：" + moneyList.get(positions) + " ");

                }
            }
        }.getDate(false, false, Contants.mPath, Contants.getExchange, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * Signs the exchange request. Logged in, it covers six keys. Logged out, only dest and source,
     * which sort to dest then source: from HKD to USD the string signed is "USDHKD". The values
     * are joined in sorted key order with no separators and hashed with MD5.
     */
    private String getExchangeSign(String time, int positions) {
        HashMap<String, String> hashMap = new HashMap<>();

        if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false) == true) {
            hashMap.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
            hashMap.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
            hashMap.put("endpoint", SystemUtil.getSystemModel());
            hashMap.put("timestamp", time);
            hashMap.put("source", tianTianPaiPaiPin.getData().getProMap().getUnit());
            hashMap.put("dest", moneyList.get(positions));
        } else {
            hashMap.put("source", tianTianPaiPaiPin.getData().getProMap().getUnit());
            hashMap.put("dest", moneyList.get(positions));
        }
        List<String> keys = new ArrayList<String>();
        keys.addAll(hashMap.keySet());
        Collections.sort(keys);
        String key = "";
        for (String val : keys) {
            key += hashMap.get(val);
        }
        String md5 = MD5.md5(key);
        return md5;
    }

    /**
     * Opens the share sheet of the share library with the lot name, its first image and a page
     * link built from productId.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(tianTianPaiPaiPin.getData().getProMap().getProductName());
        oks.setTitleUrl("http://sharesdk.cn");
        oks.setText("示例商城-全球艺术品拍卖平台");
        oks.setImageUrl(tianTianPaiPaiPin.getData().getImgList().get(0) + "");
        //分享网页的路径
        oks.setUrl("http://m.shop.example/dailyProduct/" + productId);
        Log.i("分享", "showShare: " + productId);
        oks.setComment("我是测试评论文本");
        oks.setSite("ShareSDK");
        oks.setSiteUrl("http://sharesdk.cn");

        // 启动分享GUI
        oks.show(this);
    }


    /**
     * Pull-down refresh once a load has happened. It resets to page 1, cancels the countdown tick
     * and reloads. The spinner closes at once without waiting for the reply. The original or
     * translated description is reapplied according to the parity of count.
     */
    @Override
    public void onRefresh() {
        if (tianTianPaiPaiPin != null) {
            if (xiangQing_adapter != null) {
                index = 1;
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                getNet(position1);
                xiangQing_adapter.notifyDataSetChanged();
                home_fragment_under_action_paipin_gongsi_lin_spring.onFinishFreshAndLoad();
                if (count % 2 == 0) {
                    lot_num.setText(getResources().getString(R.string.lot) + "  " + tianTianPaiPaiPin.getData().getProMap().getLot() + " ");
                    lot.setText(tianTianPaiPaiPin.getData().getProMap().getProductName());
                    for (int i = 0; i < tianTianPaiPaiPin.getData().getProductsPage().getProductList().size(); i++) {
                        jianjie_recycle.setAdapter(new DescAdapterFanYiAfter(getApplicationContext(), tianTianPaiPaiPin.getData().getProductsPage().getProductList().get(i).getSize(), tianTianPaiPaiPin.getData().getProductsPage().getProductList().get(i).getDesc()));
                    }
                } else {
                    getFanYi();
                }
            }
        }
    }

    /**
     * Pull-up load: moves to the next page, then follows the same steps as onRefresh. The new page
     * is merged into list by addProducts when the reply arrives.
     */
    @Override
    public void onLoadmore() {
        if (tianTianPaiPaiPin != null) {
            if (xiangQing_adapter != null) {
                index++;
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                getNet(position1);
                xiangQing_adapter.notifyDataSetChanged();
                home_fragment_under_action_paipin_gongsi_lin_spring.onFinishFreshAndLoad();
                if (count % 2 == 0) {
                    lot_num.setText(getResources().getString(R.string.lot) + "  " + tianTianPaiPaiPin.getData().getProMap().getLot() + " ");
                    lot.setText(tianTianPaiPaiPin.getData().getProMap().getProductName());
                    for (int i = 0; i < tianTianPaiPaiPin.getData().getProductsPage().getProductList().size(); i++) {
                        jianjie_recycle.setAdapter(new DescAdapterFanYiAfter(getApplicationContext(), tianTianPaiPaiPin.getData().getProductsPage().getProductList().get(i).getSize(), tianTianPaiPaiPin.getData().getProductsPage().getProductList().get(i).getDesc()));
                    }
                } else {
                    getFanYi();
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    /**
     * Every edit to the bid amount requests a fresh total through getTextNet. An empty field then
     * sets the total text to "0".
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().startsWith("0") && home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().length() <= 0) {
            mStringBuilder = mStringBuilder.deleteCharAt(mStringBuilder.length() - 1);
            countNum.setText(tianTianPaiPaiPin.getData().getProMap().getUnit() + "  0");
        } else {
            getTextNet();
        }

        if (home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().length() == 0 || home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().equals("")) {
            countNum.setText("0");
        }

    }

    /**
     * Sends the typed amount as leavePrice to Contants.offerPrice. The parsed reply is kept in
     * yongJin_num, which the bid button uses for the commission and total extras. An empty field
     * shows the unit with 0; otherwise the server's total is shown.
     */
    private void getTextNet() {
        HashMap<String, String> hashMap = new HashMap<>();
        if (!home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().equals("") && home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().length() > 0 && !home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().contains(".") && !home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().startsWith("0")) {
            hashMap.put("leavePrice", home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().trim());
        }
        hashMap.put("leavePrice", home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().trim());
        hashMap.put("matchesId", tianTianPaiPaiPin.getData().getProMap().getMatchesId() + "");
        hashMap.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        hashMap.put("endpoint", SystemUtil.getSystemModel());
        String time = System.currentTimeMillis() + "";
        hashMap.put("timestamp", time);
        String textNetSign = getTextNetSign(time);
        hashMap.put("sign", textNetSign);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                yongJin_num = gson.fromJson(data, YongJin_Num.class);
                if (yongJin_num != null) {


                    if (home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().equals("") || home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().length() <= 0) {
                        countNum.setText(tianTianPaiPaiPin.getData().getProMap().getUnit() + " 0");
                    } else {
                        countNum.setText(tianTianPaiPaiPin.getData().getProMap().getUnit() + " " + MatchUtils.comdify(yongJin_num.getData().getTotalPrice() + ""));
                    }
                }
            }


        }.getDate(false, false, Contants.mPath, Contants.offerPrice, 0, BaseDate.NOTIME, 100, hashMap);
    }

    /**
     * Sorted key order here is api_key, endpoint, leavePrice, matchesId, security_key, timestamp.
     * leavePrice is read from the field at signing time, the same text getTextNet has just put in
     * the map.
     */
    private String getTextNetSign(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("matchesId", tianTianPaiPaiPin.getData().getProMap().getMatchesId() + "");
        map.put("leavePrice", home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString().trim());
        List<String> keys = new ArrayList<String>();
        keys.addAll(map.keySet());
        Collections.sort(keys);
        String key = "";
        for (String val : keys) {
            key += map.get(val);
        }
        String md5 = MD5.md5(key);
        return md5;
    }

    /**
     * Pads a decimal string to two places. "1200.0" gives "1200.00", "1200.5" gives "1200.50",
     * "1200" gives "1200.00", and "1200.25" is returned unchanged.
     */
    public String doubleToString(String num) {
        //使用String.valueOf()
        String snum = String.valueOf(num);
        int n = snum.indexOf(".");
        if (n > 0) {
            String yuesnum = snum.substring(n + 1);

            if ("0".equals(yuesnum)) {//当末尾为0的情况

                snum += "0";

            } else if (yuesnum.length() == 1) {//小数点后只有1位

                snum += "0";

            }

        } else {//当val为整数时

            snum += ".00";

        }

        return snum;
    }

    /**
     * Lists bid records from the latest socket snapshot, one row each with the masked bidder,
     * amount and time.
     */
    class mRecycleAdapter extends RecyclerView.Adapter<mHolder> {

        private final List<TianTianPaiChuJia.BidRecordsBean> list;
        private final Context context;

        public mRecycleAdapter(Context context, List<TianTianPaiChuJia.BidRecordsBean> list) {

            this.list = list;
            this.context = context;
        }

        @Override
        public mHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View inflate = View.inflate(Home_Fragment_PatEveryDay_XiangQing.this, R.layout.paimaihuixiangqing_recycle, null);
            mHolder holder = new mHolder(inflate);

            return holder;
        }

        @Override
        public void onBindViewHolder(mHolder holder, int i) {
            price = list.get(i).getPrice();
            // Keeps the first and last characters of the name and masks the rest: "alice" shows as
            // "a***e", and a one-letter name "a" shows as "a***a".
            holder.paimaihui_maijiaID.setText(list.get(i).getUser_name().substring(0, 1) + "***" + list.get(i).getUser_name().substring(list.get(i).getUser_name().length() - 1));
            holder.paimaihui_maijiajine.setText(tianTianPaiPaiPin.getData().getProMap().getUnit() + " " + MatchUtils.comdify(list.get(i).getPrice() + ""));
            holder.paimaihui_maijiaTime.setText(DateUtils.formatData("2017-MM-dd HH:mm", list.get(i).getBury_time()));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * Caches the three text views of a bid-record row.
     */
    class mHolder extends RecyclerView.ViewHolder {
        public TextView paimaihui_maijiaID, paimaihui_maijiaTime, paimaihui_maijiajine;

        public mHolder(View itemView) {
            super(itemView);
            paimaihui_maijiaID = ((TextView) itemView.findViewById(R.id.paimaihui_maijiaID));
            paimaihui_maijiaTime = ((TextView) itemView.findViewById(R.id.paimaihui_maijiaTime));
            paimaihui_maijiajine = ((TextView) itemView.findViewById(R.id.paimaihui_maijiajine));
        }
    }

    /**
     * Values are joined in sorted key order (api_key, endpoint, proId, security_key, timestamp)
     * with no separators, then hashed with MD5. A preference that is missing joins as the text
     * "null".
     */
    private String GuanZhuSign(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("proId", productId);
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        List<String> keys = new ArrayList<String>();
        keys.addAll(map.keySet());
        Collections.sort(keys);
        String key = "";
        for (String val : keys) {
            key += map.get(val);
        }
        String md5 = MD5.md5(key);
        return md5;
    }

    /**
     * Like GuanZhuSign but under the key "productId", matching the key that QuXiao sends.
     */
    private String GuanQuXiaoSign(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", productId);
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        List<String> keys = new ArrayList<String>();
        keys.addAll(map.keySet());
        Collections.sort(keys);
        String key = "";
        for (String val : keys) {
            key += map.get(val);
        }
        String md5 = MD5.md5(key);
        return md5;
    }

    /**
     * Signs the product request over seven keys, sorted as api_key, endpoint, index, matchId,
     * productId, security_key, timestamp. index is read at signing time, so it matches the value
     * getNet puts in the map.
     */
    private String GetSingn(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("index", index + "");
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("matchId", matchId);
        map.put("productId", productId);
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        List<String> keys = new ArrayList<String>();
        keys.addAll(map.keySet());
        Collections.sort(keys);
        String key = "";
        for (String val : keys) {
            key += map.get(val);
        }
        String md5 = MD5.md5(key);
        return md5;
    }

    /**
     * Signs the raise-suggestion request; type "1" and the field text must equal what AddPrice
     * sends. Both are read within one click, so the two stay in step.
     */
    private String AddPriceSign(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("productId", productId);
        map.put("buryPrice", home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString());
        map.put("type", "1");
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        List<String> keys = new ArrayList<String>();
        keys.addAll(map.keySet());
        Collections.sort(keys);
        String key = "";
        for (String val : keys) {
            key += map.get(val);
        }
        String md5 = MD5.md5(key);
        return md5;
    }

    /**
     * Signs the lower-suggestion request with type "2", matching the map that RemovePrice builds.
     */
    private String RemovePriceSign(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("productId", productId);
        map.put("buryPrice", home_fragment_auction_paipin_xiangqing_yuyue_editext.getText().toString());
        map.put("type", "2");
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        List<String> keys = new ArrayList<String>();
        keys.addAll(map.keySet());
        Collections.sort(keys);
        String key = "";
        for (String val : keys) {
            key += map.get(val);
        }
        String md5 = MD5.md5(key);
        return md5;
    }

}
