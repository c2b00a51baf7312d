/*
 * Takes a deposit for a single item, paid with the UnionPay SDK, the WeChat open SDK, the wallet,
 * or the wallet with a fallback. initView reads pid and price from the Intent and starts a
 * callback chain: prePayDeposit, then dailyApplyDeposit, which stores goShouYin and fills the
 * amount texts, then productIsAborted. Only that last response installs the to_pay click handler.
 * The click handler picks one payment chain from the checkboxes, and each chain ends in
 * UPPayAssistEx.startPay or IWXAPI.sendReq. Every request carries a sign built by a matching
 * helper at the bottom of the class, and most of those read goShouYin.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.aucion_paipin_xiangqing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean.GoShouYin;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean.PaiPinStatues;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_cunzai_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.TnBena;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;
import text.xujiajian.asus.com.yihushopping.wxapi.WxBody;

/**
 * 单件拍品交纳保证金
 */

public class SinglePaiPinBaozhengJin extends AppCompatActivity {

    /**
     * Shows the wallet deduction amount, which is the smaller of the balance and the amount due;
     * getWallet rewrites it after the wallet call.
     */
    private TextView yuedikou;
    /**
     * Shows the amount due as unit, a space and amt, filled from the dailyApplyDeposit response.
     */
    private TextView xufujine;
    /**
     * Shows the current wallet balance with its unit.
     */
    private TextView wallet_yue;
    /**
     * Selects the yinlian_che payment; its listener keeps it mutually exclusive with wx_che.
     */
    private CheckBox yinlian_che;
    /**
     * Wallet deduction choice; it is independent of the other two, so it can combine with either
     * of them.
     */
    private CheckBox yuedikou_che2;
    private AutoRelativeLayout yinlian_rel;
    private AutoRelativeLayout wx_rel;
    private AutoRelativeLayout wallet_rel;
    /**
     * Selects the WeChat payment; checking it clears yinlian_che.
     */
    private CheckBox wx_che;
    /**
     * Item id from the Intent; every request and every sign helper reads it after initView sets
     * it.
     */
    private String pid;
    private Button to_pay;
    /**
     * Response of dailyApplyDeposit, set in GoShouYinTai's callback; every payment builder and the
     * three amount-based sign helpers dereference it, so they can only run after that response has
     * arrived.
     */
    private GoShouYin goShouYin;
    /**
     * WeChat API handle created in onCreate; WxGoPay sends the PayReq through it.
     */
    private IWXAPI mIwxapi;
    private ImageView back_iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before any view exists, so the handle is ready by the time WxGoPay
        // can be reached through the to_pay click chain.
        mIwxapi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
        mIwxapi.registerApp("YOUR_WX_APP_ID");
        setContentView(R.layout.activity_single_pai_pin_baozheng_jin);
        initView();

    }

    /**
     * Starts the network chain and then binds views and wires the three payment rows; the checkbox
     * listeners hold the selection rules that the to_pay handler depends on.
     */
    private void initView() {
        Intent intent = getIntent();
        pid = intent.getStringExtra("pid");
        String price = intent.getStringExtra("price");

        // The callbacks of this chain write to xufujine, wallet_yue, yuedikou and to_pay, which
        // are bound only below, so they rely on the response arriving after initView returns.
        getJiaoNa(pid, price);

        yuedikou = (TextView) findViewById(R.id.yuedikou);
        xufujine = (TextView) findViewById(R.id.xufujine);
        wallet_yue = (TextView) findViewById(R.id.wallet_yue);
        yinlian_che = (CheckBox) findViewById(R.id.yinlian_che);
        yuedikou_che2 = (CheckBox) findViewById(R.id.yuedikou_che2);
        yinlian_rel = (AutoRelativeLayout) findViewById(R.id.yinlian_rel);
        wx_rel = (AutoRelativeLayout) findViewById(R.id.wx_rel);
        wallet_rel = (AutoRelativeLayout) findViewById(R.id.wallet_rel);
        wx_che = (CheckBox) findViewById(R.id.wx_che);
        to_pay = (Button) findViewById(R.id.to_pay);
        back_iv = (ImageView) findViewById(R.id.back_iv);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only swaps the background image to match the state; setChecked with the state it already
        // has fires no new callback, so these calls do not loop.
        yuedikou_che2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (yuedikou_che2.isChecked()) {
                    yuedikou_che2.setChecked(true);
                    yuedikou_che2.setBackgroundResource(R.mipmap.public_true);
                } else {
                    yuedikou_che2.setChecked(false);
                    yuedikou_che2.setBackgroundResource(R.mipmap.public_shouyin);
                }
            }
        });
        // Checking yinlian_che unchecks wx_che, whose own listener then resets its image; this
        // keeps the two gateways exclusive, so at most one to_pay branch runs.
        yinlian_che.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (yinlian_che.isChecked()) {
                    yinlian_che.setChecked(true);
                    yinlian_che.setBackgroundResource(R.mipmap.public_true);
                    wx_che.setChecked(false);
                } else {
                    yinlian_che.setChecked(false);
                    yinlian_che.setBackgroundResource(R.mipmap.public_shouyin);
                }
            }
        });
        // Mirror of the yinlian_che listener: checking wx_che unchecks yinlian_che.
        wx_che.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (wx_che.isChecked()) {
                    wx_che.setChecked(true);
                    wx_che.setBackgroundResource(R.mipmap.public_true);
                    yinlian_che.setChecked(false);
                } else {
                    wx_che.setChecked(false);
                    wx_che.setBackgroundResource(R.mipmap.public_shouyin);
                }
            }
        });
        // Tapping the whole row flips the checkbox, which then runs the listener above and applies
        // the exclusivity and the image change.
        yinlian_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yinlian_che.isChecked()) {
                    yinlian_che.setChecked(false);
                } else {
                    yinlian_che.setChecked(true);
                }
            }
        });
        wx_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wx_che.isChecked()) {
                    wx_che.setChecked(false);
                } else {
                    wx_che.setChecked(true);
                }
            }
        });
        // Flips the wallet checkbox; no other choice is touched, so the wallet can be combined
        // with either gateway.
        wallet_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yuedikou_che2.isChecked()) {
                    yuedikou_che2.setChecked(false);
                } else {
                    yuedikou_che2.setChecked(true);
                }
            }
        });
    }

    /**
     * First request of the chain: sends pid, price, timestamp, api_key and device model to
     * prePayDeposit. Only a true data flag continues to GoShouYinTai. A false flag, a null parse
     * or an error ends the flow silently and leaves to_pay without a handler.
     */
    private void getJiaoNa(final String pid, String price) {
        HashMap<String, String> map = new HashMap<>();
        String time = String.valueOf(System.currentTimeMillis());
        map.put("pid", pid);
        map.put("price", price + "");
        // GetSingn2 gets the same time, pid and price, so the signed values equal the values sent;
        // a missing price extra becomes the text "null" in both places.
        map.put("sign", GetSingn2(time, pid, price));
        map.put("timestamp", time);
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                // Proceeds only when the parsed bean exists and its data flag is true.
                if (null != phone_register_cunzai_bean) {
                    if (phone_register_cunzai_bean.isData()) {
                        Log.i("", "setResultData: 立即出价");
                        GoShouYinTai(pid);
                    }
                }
            }
        }.getDate(false,
                false,
                Contants.mPath, Contants.prePayDeposit, 0, BaseDate.NOTIME, 100, map);

    }

    /**
     * Fetches the payment summary into goShouYin, fills the three amount texts and then asks for
     * the item status.
     */
    private void GoShouYinTai(String pid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pid", pid);
        String time = System.currentTimeMillis() + "";
        map.put("timestamp", time);
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("sign", GoShouYinTaiSingn(time, pid));
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {
            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                // goShouYin is overwritten on every response, and later clicks read whatever the
                // latest response held.
                goShouYin = gson.fromJson(data, GoShouYin.class);
                // Called before the null check, so the status request and the to_pay handler are
                // set up even when the summary failed to parse.
                GetStatues();
                if (null != goShouYin) {
                    xufujine.setText(goShouYin.getData().getPayAmtDTO().getUnit() + " " + goShouYin.getData().getPayAmtDTO().getAmt());
                    wallet_yue.setText("（当前余额" + goShouYin.getData().getPayAmtDTO().getUnit() + " " + goShouYin.getData().getPayAmtDTO().getBalance() + "元）");
                    // The deduction shows the smaller value: with balance 50 and amt 30 it shows
                    // 30, and with balance 20 and amt 30 it shows 20. When the two are equal, the
                    // else branch shows the balance, which gives the same number.
                    if (goShouYin.getData().getPayAmtDTO().getBalance() > goShouYin.getData().getPayAmtDTO().getAmt()) {
                        yuedikou.setText("钱包余额抵扣" + goShouYin.getData().getPayAmtDTO().getUnit() + " " + goShouYin.getData().getPayAmtDTO().getAmt());
                    } else {
                        yuedikou.setText("钱包余额抵扣" + goShouYin.getData().getPayAmtDTO().getUnit() + " " + goShouYin.getData().getPayAmtDTO().getBalance());
                    }

                }
            }
        }.getDate(false,
                false,
                Contants.mPath, Contants.dailyApplyDeposit, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * Requests the item status and, only when it answers, installs the to_pay handler, so taps
     * before that response do nothing.
     */
    private void GetStatues() {
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", pid);
        String time = System.currentTimeMillis() + "";
        // The request names the id productId while the sign helper stores it under pid; only
        // values enter the signed string, so the string is the same either way.
        map.put("sign", GoShouYinTaiSingn(time, pid));
        map.put("timestamp", time);
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(final String data) {
                // The raw response is kept in the closure and parsed again on each tap, so a tap
                // acts on the status as it was when this response arrived.
                to_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Gson gson = new Gson();
                        PaiPinStatues paiPinStatues = gson.fromJson(data, PaiPinStatues.class);//拍品状态
                        // Only status "4" allows payment; a null bean or any other value shows a
                        // toast and closes the screen.
                        if (null != paiPinStatues && paiPinStatues.getData().getIsAborted().equals("4")) {
                            Log.i("", "setResultData: 本产品正在拍卖");
                            // No choice made: resets the two images and asks for a payment type,
                            // and none of the branches below match.
                            if (!yinlian_che.isChecked() && !yuedikou_che2.isChecked() && !wx_che.isChecked()) {
                                yinlian_che.setChecked(false);
                                yuedikou_che2.setChecked(false);
                                yinlian_che.setBackgroundResource(R.mipmap.public_shouyin);
                                yuedikou_che2.setBackgroundResource(R.mipmap.public_shouyin);
                                ToastUtil.showLongToastText("请选择支付类型");
                            }
                            // yinlian_che alone pays the full amt through GetYinLian and then
                            // GetToPAY.
                            if (yinlian_che.isChecked() && !yuedikou_che2.isChecked()) {
                                yinlian_che.setChecked(true);
                                yinlian_che.setBackgroundResource(R.mipmap.public_true);
                                yuedikou_che2.setBackgroundResource(R.mipmap.public_shouyin);
                                yuedikou_che2.setChecked(false);
                                GetYinLian();//银联单走
                            }
                            // Wallet alone tries a wallet deduction first; if it fails, getWallet
                            // falls back to the gateway with the walletPay amount.
                            if (yuedikou_che2.isChecked() && !yinlian_che.isChecked() && !wx_che.isChecked()) {
                                yuedikou_che2.setChecked(true);
                                yuedikou_che2.setBackgroundResource(R.mipmap.public_true);
                                yinlian_che.setChecked(false);
                                yinlian_che.setBackgroundResource(R.mipmap.public_shouyin);
                                getWallet();

                            }
                            // yinlian_che plus wallet also goes through getWallet, so the wallet
                            // is tried first and the gateway is used only on its failure branch.
                            if (yinlian_che.isChecked() && yuedikou_che2.isChecked()) {
                                yinlian_che.setChecked(true);
                                yinlian_che.setBackgroundResource(R.mipmap.public_true);
                                yuedikou_che2.setBackgroundResource(R.mipmap.public_true);
                                yuedikou_che2.setChecked(true);
                                getWallet();
                            }
                            // WeChat alone pays the full amt.
                            if (wx_che.isChecked() && !yuedikou_che2.isChecked()) {

                                Log.i("", "onClick: 单走微信");
                                WxPay();
                            }
                            // WeChat with the wallet checked sends the same request as WeChat
                            // alone; the wallet choice does not change the amounts.
                            if (wx_che.isChecked() && yuedikou_che2.isChecked()) {
                                Log.i("", "onClick: 微信和钱包一起支付");
                                WxPay();
                            }


                        } else {
                            // Status other than "4", or no status at all, shows a toast and closes
                            // the activity.
                            ToastUtil.showLongToastText("本件拍品还没有开始拍卖");
                            finish();

                        }

                    }

                    // Pre-registers the WeChat payment on preGopay_YinLian with the full amt, mid,
                    // pt and pid. It is signed by GetYinLianSign, whose values mirror these
                    // fields. A true data flag continues to WxGoPay.
                    private void WxPay() {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("price", goShouYin.getData().getPayAmtDTO().getAmt() + "");
                        map.put("mid", goShouYin.getData().getPayAmtDTO().getMatchId() + "");
                        map.put("pt", goShouYin.getData().getPayAmtDTO().getPt() + "");
                        map.put("pid", pid);
                        String time = System.currentTimeMillis() + "";
                        map.put("sign", GetYinLianSign(time, pid));
                        map.put("timestamp", time);
                        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
                        map.put("endpoint", SystemUtil.getSystemModel());
                        new BaseDate() {
                            @Override
                            protected void setResultError(ShowingPage.StateType stateLoadError) {

                            }

                            @Override
                            public void setResultData(String data) {
                                Gson gson = new Gson();
                                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);

                                if (null != phone_register_cunzai_bean) {
                                    if (phone_register_cunzai_bean.isData()) {

                                        // Reached only after the pre-registration returns a true
                                        // data flag.
                                        WxGoPay();

                                    }
                                }
                            }
                        }.getDate(false,
                                false,
                                Contants.mPath, Contants.preGopay_YinLian, 0, BaseDate.NOTIME, 100, map);

                    }
                });
            }


        }.getDate(false,
                false,
                Contants.mPath, Contants.productIsAborted, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * Asks appPay for WeChat order parameters with the full amt as both amt and totalMoney and
     * empty extra fields, then hands them to the WeChat SDK.
     */
    private void WxGoPay() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("amt", goShouYin.getData().getPayAmtDTO().getAmt() + "");
        map.put("totalMoney", goShouYin.getData().getPayAmtDTO().getAmt() + "");
        map.put("matchId", goShouYin.getData().getPayAmtDTO().getMatchId() + "");
        map.put("productId", pid);
        map.put("excharge", "");
        map.put("pt", goShouYin.getData().getPayAmtDTO().getPt());
        map.put("deductionBalance", "");
        map.put("notPaidCount", "");
        map.put("num", "");
        map.put("quota", "");
        map.put("billId", "");
        String time = System.currentTimeMillis() + "";
        // GetToPAYSign uses the same amt, totalMoney and empty fields as this map; a change to one
        // map needs the same change in the other, or the signature will not match.
        map.put("sign", GetToPAYSign(time, pid));
        map.put("timestamp", time);
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {
            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                WxBody wxBody = gson.fromJson(data, WxBody.class);
                // A missing body or data block ends the payment silently, with no request sent.
                if (null == wxBody || null == wxBody.getData()) {
                    return;
                }
                // Each PayReq field is copied from the server response; the timestamp is turned
                // into a string because PayReq takes text.
                PayReq payReq = new PayReq();
                payReq.appId = wxBody.getData().getAppId();
                payReq.sign = wxBody.getData().getSign();
                payReq.partnerId = wxBody.getData().getPartnerid();
                payReq.prepayId = wxBody.getData().getPrepayid();
                payReq.packageValue = wxBody.getData().getPackageX();
                payReq.nonceStr = wxBody.getData().getNonceStr();
                payReq.timeStamp = wxBody.getData().getTimeStamp() + "";
                mIwxapi.sendReq(payReq);

            }
        }.getDate(false,
                false,
                Contants.mPath, Contants.appPay, 0, BaseDate.NOTIME, 100, map);


    }

    /**
     * Full-amount gateway path: pre-registers on preGopay_YinLian with amt and, on a true data
     * flag, calls GetToPAY. Its capital-G name separates it from getYinLian, which sends walletPay
     * instead.
     */
    private void GetYinLian() {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("price", goShouYin.getData().getPayAmtDTO().getAmt() + "");
        map.put("mid", goShouYin.getData().getPayAmtDTO().getMatchId() + "");
        map.put("pt", goShouYin.getData().getPayAmtDTO().getPt() + "");
        map.put("pid", pid);
        String time = System.currentTimeMillis() + "";
        map.put("sign", GetYinLianSign(time, pid));
        map.put("timestamp", time);
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);

                if (null != phone_register_cunzai_bean) {
                    if (phone_register_cunzai_bean.isData()) {

                        GetToPAY();

                    }
                }
            }
        }.getDate(false,
                false,
                Contants.mPath, Contants.preGopay_YinLian, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * Gets a transaction number from apply_YinLian for the full amt, with deductionBalance and
     * notPaidCount empty, and starts the UnionPay SDK with it.
     */
    private void GetToPAY() {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("amt", goShouYin.getData().getPayAmtDTO().getAmt() + "");
        map.put("totalMoney", goShouYin.getData().getPayAmtDTO().getAmt() + "");
        map.put("matchId", goShouYin.getData().getPayAmtDTO().getMatchId() + "");
        map.put("productId", pid);
        map.put("excharge", "");
        map.put("pt", goShouYin.getData().getPayAmtDTO().getPt());
        map.put("deductionBalance", "");
        map.put("notPaidCount", "");
        map.put("num", "");
        map.put("quota", "");
        map.put("billId", "");
        String time = System.currentTimeMillis() + "";
        map.put("sign", GetToPAYSign(time, pid));
        map.put("timestamp", time);
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                TnBena tnBena = gson.fromJson(data, TnBena.class);
                if (null != tnBena) {
                    if (null != tnBena.getData()) {
                        // Starts the SDK only when both the bean and its data are present;
                        // otherwise nothing happens.
                        UPPayAssistEx.startPay(SinglePaiPinBaozhengJin.this, "", "", tnBena.getData().getTn(), Contants.mMode);
                    }
                }
            }
        }.getDate(false,
                false,
                Contants.mPath, Contants.apply_YinLian, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * Asks walletDeductionDeposit to take the deposit from the wallet, signed with the same four
     * values as the request.
     */
    private void getWallet() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pid", pid);
        String time = System.currentTimeMillis() + "";
        map.put("sign", GoShouYinTaiSingn(time, pid));
        map.put("timestamp", time);
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                // On success it shows a toast and closes the screen; the text updates that follow
                // target the closing activity.
                if (null != phone_register_cunzai_bean && phone_register_cunzai_bean.isData()) {
                    ToastUtil.showLongToastText("钱包抵扣成功");
                    finish();
                    yuedikou.setText("钱包余额抵扣" + goShouYin.getData().getPayAmtDTO().getUnit() + " " + goShouYin.getData().getPayAmtDTO().getAmt());
                    wallet_yue.setText("(当前钱包余额" + goShouYin.getData().getPayAmtDTO().getUnit() + " " + goShouYin.getData().getPayAmtDTO().getBalance());
                } else {
                    // On failure it selects yinlian_che and pays the walletPay amount through
                    // getYinLian; the deduction text again shows the balance.
                    Log.i("", "setResultData: 钱包余额不足");
                    yinlian_che.setChecked(true);
                    yinlian_che.setBackgroundResource(R.mipmap.public_true);
                    getYinLian();
                    yuedikou.setText("钱包余额抵扣" + goShouYin.getData().getPayAmtDTO().getUnit() + " " + goShouYin.getData().getPayAmtDTO().getBalance());
                    wallet_yue.setText("(当前钱包余额" + goShouYin.getData().getPayAmtDTO().getUnit() + " " + goShouYin.getData().getPayAmtDTO().getBalance());
                }
            }
        }.getDate(false,
                false,
                Contants.mPath, Contants.walletDeductionDeposit, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * Wallet-fallback pre-registration: same endpoint as GetYinLian, but the price is
     * getWalletPay, and it is signed by getYinLianSign, which reads the same value.
     */
    private void getYinLian() {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("price", goShouYin.getData().getPayAmtDTO().getWalletPay() + "");
        map.put("mid", goShouYin.getData().getPayAmtDTO().getMatchId() + "");
        map.put("pt", goShouYin.getData().getPayAmtDTO().getPt() + "");
        map.put("pid", pid);
        String time = System.currentTimeMillis() + "";
        map.put("timestamp", time);
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("sign", getYinLianSign(time, pid));
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);

                if (null != phone_register_cunzai_bean) {
                    if (phone_register_cunzai_bean.isData()) {

                        getToPAY();

                    }
                }
            }
        }.getDate(false,
                false,
                Contants.mPath, Contants.preGopay_YinLian, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * Wallet-fallback payment: amt is walletPay, while totalMoney stays the full amt, and it also
     * sends the balance as deductionBalance and notPaidCount; getToPAYSign mirrors exactly these
     * values.
     */
    private void getToPAY() {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("amt", goShouYin.getData().getPayAmtDTO().getWalletPay() + "");
        map.put("totalMoney", goShouYin.getData().getPayAmtDTO().getAmt() + "");
        map.put("matchId", goShouYin.getData().getPayAmtDTO().getMatchId() + "");
        map.put("productId", pid);
        map.put("excharge", "");
        map.put("pt", goShouYin.getData().getPayAmtDTO().getPt());

        // Unlike GetToPAY, these two fields are filled here, so the sign helper must include them
        // too.
        map.put("deductionBalance", goShouYin.getData().getPayAmtDTO().getBalance() + "");
        map.put("notPaidCount", goShouYin.getData().getPayAmtDTO().getNotPaidCount() + "");
        map.put("num", "");
        map.put("quota", "");
        map.put("billId", "");
        String time = System.currentTimeMillis() + "";
        map.put("sign", getToPAYSign(time, pid));
        map.put("timestamp", time);
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                TnBena tnBena = gson.fromJson(data, TnBena.class);
                if (null != tnBena) {
                    if (null != tnBena.getData()) {
                        UPPayAssistEx.startPay(SinglePaiPinBaozhengJin.this, "", "", tnBena.getData().getTn(), Contants.mMode);
                    }
                }
            }
        }.getDate(false,
                false,
                Contants.mPath, Contants.apply_YinLian, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * Signs the prePayDeposit request. The TreeMap orders keys as api_key, endpoint, pid, price,
     * security_key, timestamp, and only the values are joined. For example, values a, M1, 7, 30, s
     * and 100 give the string "aM1730s100", which is then MD5-hashed.
     */
    private String GetSingn2(String time, String pid, String price) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("pid", pid);
        map.put("price", price + "");
        map.put("timestamp", time);
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());

        Set<String> keySet = map.keySet();
        Iterator<String> iter = keySet.iterator();
        String str = "";

        while (iter.hasNext()) {
            String key = iter.next();
            String values = map.get(key);
            // Appending a null value, such as a stored key that is missing, adds the text "null";
            // empty values add nothing.
            str = str + values;
        }

        return MD5.md5(str);
    }

    /**
     * Signs requests that carry only pid, timestamp, api_key and endpoint: the values are joined
     * in the order api_key, endpoint, pid, security_key, timestamp. It is shared by GoShouYinTai,
     * GetStatues and getWallet.
     */
    private String GoShouYinTaiSingn(String time, String pid) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("pid", pid);
        map.put("timestamp", time);
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());

        Set<String> keySet = map.keySet();
        Iterator<String> iter = keySet.iterator();

        String str = "";
        while (iter.hasNext()) {
            String key = iter.next();
            String values = map.get(key);
            str = str + values;
        }

        return MD5.md5(str);
    }

    /**
     * Signs getYinLian. Key order is api_key, endpoint, mid, pid, price, pt, security_key,
     * timestamp, and the price is walletPay, matching that request.
     */
    private String getYinLianSign(String time, String pid) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("price", goShouYin.getData().getPayAmtDTO().getWalletPay() + "");
        map.put("mid", goShouYin.getData().getPayAmtDTO().getMatchId() + "");
        map.put("pt", goShouYin.getData().getPayAmtDTO().getPt() + "");
        map.put("pid", pid);
        map.put("timestamp", time);
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());


        Set<String> keySet = map.keySet();
        Iterator<String> iter = keySet.iterator();

        String str = "";
        while (iter.hasNext()) {
            String key = iter.next();
            String values = map.get(key);
            str = str + values;
        }

        return MD5.md5(str);
    }

    /**
     * Signs getToPAY over fifteen keys in the order amt, api_key, billId, deductionBalance,
     * endpoint, excharge, matchId, notPaidCount, num, productId, pt, quota, security_key,
     * timestamp, totalMoney. The four empty fields add nothing to the string.
     */
    private String getToPAYSign(String time, String pid) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("amt", goShouYin.getData().getPayAmtDTO().getWalletPay() + "");
        map.put("totalMoney", goShouYin.getData().getPayAmtDTO().getAmt() + "");
        map.put("matchId", goShouYin.getData().getPayAmtDTO().getMatchId() + "");
        map.put("productId", pid);
        map.put("excharge", "");
        map.put("pt", goShouYin.getData().getPayAmtDTO().getPt());
        map.put("deductionBalance", goShouYin.getData().getPayAmtDTO().getBalance() + "");
        map.put("notPaidCount", goShouYin.getData().getPayAmtDTO().getNotPaidCount() + "");
        map.put("num", "");
        map.put("quota", "");
        map.put("billId", "");
        map.put("timestamp", time);
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());


        Set<String> keySet = map.keySet();
        Iterator<String> iter = keySet.iterator();

        String str = "";
        while (iter.hasNext()) {
            String key = iter.next();
            String values = map.get(key);
            str = str + values;
        }

        return MD5.md5(str);
    }

    /**
     * Same keys and order as getYinLianSign, but the price is the full amt; used by GetYinLian and
     * WxPay, whose requests send amt.
     */
    private String GetYinLianSign(String time, String pid) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("timestamp", time);
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("price", goShouYin.getData().getPayAmtDTO().getAmt() + "");
        map.put("mid", goShouYin.getData().getPayAmtDTO().getMatchId() + "");
        map.put("pt", goShouYin.getData().getPayAmtDTO().getPt() + "");
        map.put("pid", pid);

        Set<String> keySet = map.keySet();
        Iterator<String> iter = keySet.iterator();

        String str = "";
        while (iter.hasNext()) {
            String key = iter.next();
            String values = map.get(key);
            str = str + values;
        }

        return MD5.md5(str);
    }

    /**
     * Same key order as getToPAYSign, but amt is the full amount and deductionBalance and
     * notPaidCount are empty, matching what GetToPAY and WxGoPay send.
     */
    private String GetToPAYSign(String time, String pid) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("timestamp", time);
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("amt", goShouYin.getData().getPayAmtDTO().getAmt() + "");
        map.put("totalMoney", goShouYin.getData().getPayAmtDTO().getAmt() + "");
        map.put("matchId", goShouYin.getData().getPayAmtDTO().getMatchId() + "");
        map.put("productId", pid);
        map.put("excharge", "");
        map.put("pt", goShouYin.getData().getPayAmtDTO().getPt());
        map.put("deductionBalance", "");
        map.put("notPaidCount", "");
        map.put("num", "");
        map.put("quota", "");
        map.put("billId", "");

        Set<String> keySet = map.keySet();
        Iterator<String> iter = keySet.iterator();

        String str = "";
        while (iter.hasNext()) {
            String key = iter.next();
            String values = map.get(key);
            str = str + values;
        }

        return MD5.md5(str);
    }
}
