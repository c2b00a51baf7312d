/*
 * Runs the deposit checkout screen for an overseas-purchase bid record: it loads the amount due
 * and the wallet balance, lets the user tick wallet, UnionPay or WeChat, and starts the matching
 * payment. The record id arrives in the intent extra "msg", and Net fetches the cashier data into
 * cashierBean, which every later request and sign helper reads. The pay button gets its click
 * handler only after that response is parsed. Each card or WeChat path is two requests: a pre-pay
 * check to preGopay_YinLian, then a request that returns either a UnionPay tn or WeChat PayReq
 * fields. A wallet-only payment is a single deduction request. Every request carries an MD5 sign
 * built by a matching helper from the same values plus the stored security_key.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean.GoShouYin;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_cunzai_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.TnBena;
import text.xujiajian.asus.com.yihushopping.utils.ActivityCollector;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;
import text.xujiajian.asus.com.yihushopping.utils.MyToast;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;
import text.xujiajian.asus.com.yihushopping.wxapi.WxBody;

/**
 * 海淘收银台
 */
public class SeaAmonyShouYin extends AppCompatActivity implements View.OnClickListener {

    /**
     * Has no click handler until Net's response parses into a non-null cashierBean, so taps before
     * then do nothing.
     */
    private Button to_pay;
    /**
     * must_baozhengjin gets the formatted amount due and yue the current balance, both written in
     * Net's result callback.
     */
    private TextView must_baozhengjin, dikou, yue;
    /**
     * UnionPay choice; its listener and wx_che's listener keep the two from being checked
     * together.
     */
    private CheckBox yinlian_che;
    /**
     * Created and registered in onCreate, then used to read the installed client's supported API
     * level and to send PayReq objects.
     */
    private IWXAPI mIwxapi;
    /**
     * Parsed cashier response from Net, replaced on each Net result; every payment method and sign
     * helper dereferences getData().getPayAmtDTO() on it, so they may only run after Net has
     * returned a non-null bean.
     */
    private GoShouYin cashierBean;
    /**
     * Record id from the "msg" extra; Net sends it as bidRecordId and the payment requests and
     * signs as recordId.
     */
    private String msg;
    /**
     * Tappable rows; each toggles its own checkbox, which then runs that checkbox's listener.
     */
    private AutoRelativeLayout yinlian_rel, wx_rel, wallet_rel;
    /**
     * Wallet-deduction choice; unlike the other two it is independent and can be combined with
     * either UnionPay or WeChat.
     */
    private CheckBox yuedikou_che2;
    private CheckBox wx_che;
    private ImageView bake_iv;

    /**
     * setContentView comes before initView because initView looks up views by id and immediately
     * starts the network load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds this activity to ActivityCollector's shared list.
        ActivityCollector.addActivity(this);
        // The WeChat API object is created and the app id registered before any request can reach
        // sendReq.
        mIwxapi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
        mIwxapi.registerApp("YOUR_WECHAT_APP_ID");
        setContentView(R.layout.activity_sea_amony_shou_yin);
        initView();
    }

    /**
     * Reads the intent, binds the views, starts the cashier load, then wires checkbox and row
     * listeners.
     */
    private void initView() {
        Intent intent = getIntent();
        // Must be read before Net runs, since Net and every later sign include msg.
        msg = intent.getStringExtra("msg");
        intent.getStringExtra("money");
        bake_iv = (ImageView) findViewById(R.id.bake_iv);
        yinlian_che = (CheckBox) findViewById(R.id.yinlian_che);
        yuedikou_che2 = (CheckBox) findViewById(R.id.yuedikou_che2);
        wx_che = (CheckBox) findViewById(R.id.wx_che);
        bake_iv.setOnClickListener(this);
        must_baozhengjin = (TextView) findViewById(R.id.must_baozhengjin);
        to_pay = (Button) findViewById(R.id.to_pay);
        yue = (TextView) findViewById(R.id.yue);
        wallet_rel = (AutoRelativeLayout) findViewById(R.id.wallet_rel);
        wx_rel = (AutoRelativeLayout) findViewById(R.id.wx_rel);
        dikou = (TextView) findViewById(R.id.dikou);
        yinlian_rel = (AutoRelativeLayout) findViewById(R.id.yinlian_rel);
        // Attaching the listeners after this call is harmless because the pay decision is only
        // made when to_pay is tapped.
        Net();
        // Checking UnionPay clears WeChat. CompoundButton only notifies listeners when the state
        // actually changes, so wx_che's listener then runs its else branch, and setting an already
        // checked box to true fires nothing.
        yinlian_che.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (yinlian_che.isChecked()) {
                    yinlian_che.setChecked(true);
                    wx_che.setChecked(false);
                    wx_che.setBackgroundResource(R.mipmap.public_shouyin);
                    yinlian_che.setBackgroundResource(R.mipmap.public_true);
                } else {
                    yinlian_che.setChecked(false);
                    yinlian_che.setBackgroundResource(R.mipmap.public_shouyin);
                }
            }
        });
        // Mirror of the UnionPay listener: checking WeChat unchecks UnionPay, so at most one of
        // the two is ever checked.
        wx_che.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (wx_che.isChecked()) {
                    wx_che.setChecked(true);
                    yinlian_che.setChecked(false);
                    wx_che.setBackgroundResource(R.mipmap.public_true);
                    yinlian_che.setBackgroundResource(R.mipmap.public_shouyin);
                } else {
                    wx_che.setChecked(false);
                    wx_che.setBackgroundResource(R.mipmap.public_shouyin);
                }
            }
        });
        // Only swaps the wallet box's image; it never touches the other boxes, which is what lets
        // the wallet combine with either method.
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
        // Row taps just flip the checkbox; the image and exclusivity logic stays in the checkbox
        // listener.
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
        // Same toggle for the WeChat row.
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
        // Same toggle for the wallet row.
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
     * Requests the cashier data for the record; the result sets cashierBean, fills the amount and
     * balance texts and installs the pay button handler.
     */
    private void Net() {
        HashMap<String, String> map = new HashMap<>();
        map.put("bidRecordId", msg);
        // One timestamp feeds both the sign and the timestamp field so the two agree.
        long now = System.currentTimeMillis();
        String time = "" + now;
        // Sign covers api_key, bidRecordId, endpoint, security_key and timestamp; the request
        // sends all of these except security_key.
        String s = GetSingn(time, msg);
        map.put("sign", s);
        // Read from SharedPreferences with a null default when nothing is stored.
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        // setResultError is empty, so a failed load leaves the texts unset and the pay button
        // without a handler.
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {

                // Logs the raw response body.
                Log.i("'", "setResultData: " + data);
                Gson gson = new Gson();
                // Gson returns null for an empty body, which the check below skips; getData and
                // getPayAmtDTO are then dereferenced without checks.
                cashierBean = gson.fromJson(data, GoShouYin.class);
                if (cashierBean != null) {
                    // Amount goes through doubleToString first so it always has two or more
                    // decimals, e.g. 1234.5 becomes "1234.50" before MatchUtils.comdify formats
                    // it.
                    must_baozhengjin.setText("CNY " + MatchUtils.comdify(doubleToString("" + cashierBean.getData().getPayAmtDTO().getAmt())));
                    // Balance is passed to comdify as Gson's raw number text, without the
                    // two-decimal padding used for the amount.
                    yue.setText("当前余额" + MatchUtils.comdify("" + cashierBean.getData().getPayAmtDTO().getBalance()) + "元");
                    //支付方式
                    to_pay.setOnClickListener(new View.OnClickListener() {
                        // Since the UnionPay and WeChat boxes are exclusive, the chain splits into
                        // six cases: none, wallet plus UnionPay, wallet only, UnionPay only,
                        // WeChat only, and wallet plus WeChat.
                        @Override
                        public void onClick(View v) {
                            //至少选中了一种支付方式
                            if (yuedikou_che2.isChecked() || yinlian_che.isChecked() || wx_che.isChecked()) {
                                //钱包和银联都选中时
                                if (yuedikou_che2.isChecked() && yinlian_che.isChecked()) {
                                    //判断余额是否大于订金额度
                                    if (cashierBean.getData().getPayAmtDTO().getBalance() < cashierBean.getData().getPayAmtDTO().getAmt()) {
                                        // Balance below the amount, e.g. balance 200 against
                                        // amount 500, sends this case to the combined wallet and
                                        // UnionPay flow.
                                        Log.i("", "onClick: 银联钱包一起支付");

                                        //余额小于续费金额
                                        //钱包被勾选
                                        yuedikou_che2.setChecked(true);
                                        //银联被勾选--一起支付
                                        yinlian_che.setChecked(true);

                                        Log.i("", "onClick: 银联钱包一起支付");
                                        // Starts the two-step wallet plus UnionPay payment:
                                        // pre-pay check, then the tn request and the UnionPay
                                        // launch.
                                        Wallte_YinLian();
                                    } else {
                                        // Balance at least the amount, e.g. 600 against 500, so
                                        // the wallet alone pays and the UnionPay tick has no
                                        // effect.
                                        Log.i("", "onClick: 银联钱包一起支付钱包大于续费金额");
                                        //余额大于等于续费金额
                                        //先扣除钱包余额
                                        WallteDiKou();

                                    }
                                } else if (yuedikou_che2.isChecked() && !wx_che.isChecked()) {
                                    //单钱包
                                    //判断钱包是否充足
                                    if (cashierBean.getData().getPayAmtDTO().getAmt() <= cashierBean.getData().getPayAmtDTO().getBalance()) {
                                        // Wallet only; equality counts as enough, so balance 500
                                        // against amount 500 pays from the wallet.
                                        Log.i("", "onClick: 单选钱包");
                                        WallteDiKou();
                                    } else {
                                        // Short balance with only the wallet ticked sends nothing
                                        // and shows a toast.
                                        ToastUtil.showLongToastText("钱包余额不足");
                                    }
                                } else if (yinlian_che.isChecked()) {
                                    //单选银联
                                    Log.i("", "onClick: 单选银联状态");
                                    // Reached only with UnionPay ticked and the wallet not,
                                    // because wallet plus UnionPay was caught by the first branch.
                                    YinLianPay();
                                } else if (wx_che.isChecked() && !yuedikou_che2.isChecked()) {
                                    Log.i("", "onClick: 单选微信状态");
                                    // WeChat alone goes through the pre-pay check and the
                                    // client-version test before any PayReq is built.
                                    getPayWxBefore();
                                }
                                //两者都选中时
                                else if (wx_che.isChecked() && yuedikou_che2.isChecked()) {
                                    // WeChat with wallet compares walletPay from the server, not
                                    // balance as the UnionPay combination does.
                                    Log.i("", "onClick: 微信和钱包抵扣一起");
                                    //判断钱包里的钱是否够用
                                    double walletPay = cashierBean.getData().getPayAmtDTO().getWalletPay();
                                    // Equal values, e.g. walletPay 500 and amt 500, send the
                                    // payment to the wallet-only deduction.
                                    double amt = cashierBean.getData().getPayAmtDTO().getAmt();
                                    if (walletPay >= amt) {
                                        WallteDiKou();
                                    } else {
                                        // Otherwise the WeChat and wallet flow sends walletPay as
                                        // amt and the balance as deductionBalance.
                                        WxAndWallete();
                                    }
                                }
                            } else {   //一种支付方式都未选中
                                // No box ticked: only a toast, no request.
                                ToastUtil.showLongToastText("请选择支付类型");
                            }
                        }
                    });
                }
            }

        }.getDate(false,false,Contants.mPath,Contants.wapSeaAmoyDepositToPay,0,BaseDate.NOTIME,100,map);
    }

    /**
     * First step of WeChat plus wallet: the same pre-pay check as WeChat alone, with the full
     * amount as price and no recordId; on success it calls WxAndWalletePay.
     */
    private void WxAndWallete() {
        HashMap<String, String> map = new HashMap<>();
        // These four fields must stay equal to those in getPayWxBeforeSign, which builds this
        // request's sign.
        map.put("price", "" + cashierBean.getData().getPayAmtDTO().getAmt());
        map.put("mid", "" + cashierBean.getData().getPayAmtDTO().getMatchId());
        map.put("pt", "" + cashierBean.getData().getPayAmtDTO().getPt());
        map.put("pid", "" + cashierBean.getData().getPayAmtDTO().getProductId());
        long l = System.currentTimeMillis();
        String time = "" + l;
        // Reuses the WeChat-only pre-pay sign helper because the fields sent are identical.
        String sign = getPayWxBeforeSign(time);
        map.put("sign", sign);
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
                // The response is mapped to a bean whose isData flag means the pre-pay check
                // passed.
                Phone_register_cunzai_Bean pp = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                boolean status = pp.isData();
                // A false flag ends the flow with no message to the user.
                if (status) {
                    WxAndWalletePay();
                }
            }
        }.getDate(false,false,Contants.mPath,Contants.preGopay_YinLian,0,BaseDate.NOTIME,100,map);
    }

    /**
     * Second step of WeChat plus wallet: asks appPay for WeChat payment fields with walletPay as
     * amt, the full amount as totalMoney and the balance as deductionBalance, then sends a PayReq.
     */
    private void WxAndWalletePay() {
        HashMap<String, String> map = new HashMap<>();
        map.put("amt", "" + cashierBean.getData().getPayAmtDTO().getWalletPay());
        map.put("totalMoney", "" + cashierBean.getData().getPayAmtDTO().getAmt());
        map.put("matchId", "" + cashierBean.getData().getPayAmtDTO().getMatchId());
        map.put("productId", "" + cashierBean.getData().getPayAmtDTO().getProductId());
        map.put("excharge", "" + cashierBean.getData().getPayAmtDTO().getExcharge());
        // pt goes in without the "" + conversion, so the value stored is whatever getPt returns.
        map.put("pt", cashierBean.getData().getPayAmtDTO().getPt());
        map.put("deductionBalance", "" + cashierBean.getData().getPayAmtDTO().getBalance());
        map.put("notPaidCount", "" + cashierBean.getData().getPayAmtDTO().getNotPaidCount());
        map.put("num", "");
        map.put("recordId", msg);
        map.put("quota", "" + cashierBean.getData().getPayAmtDTO().getQuota());
        map.put("billId", "" + cashierBean.getData().getPayAmtDTO().getBillId());
        long l = System.currentTimeMillis();
        String time = "" + l;
        // Shares YinLianAndWalletSign with the UnionPay combination because both requests carry
        // the same fields and values.
        String sign = YinLianAndWalletSign(time);
        map.put("sign", sign);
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
                // An empty or dataless response returns quietly, so no WeChat screen opens.
                WxBody wxBody = gson.fromJson(data, WxBody.class);
                if (wxBody == null || wxBody.getData() == null) {
                    return;
                }
                // Every PayReq field comes from the server response; only timeStamp is turned into
                // a string here.
                PayReq req = new PayReq();
                req.appId = wxBody.getData().getAppId();
                req.sign = wxBody.getData().getSign();
                req.partnerId = wxBody.getData().getPartnerid();
                req.prepayId = wxBody.getData().getPrepayid();
                req.packageValue = wxBody.getData().getPackageX();
                req.nonceStr = wxBody.getData().getNonceStr();
                req.timeStamp = "" + wxBody.getData().getTimeStamp();
                // Hands the request to the WeChat client through the API registered in onCreate.
                mIwxapi.sendReq(req);
            }
        }.getDate(false,false,Contants.mPath,Contants.appPay,0,BaseDate.NOTIME,100,map);
    }

    /**
     * Pre-pay check for WeChat alone: sends price, mid, pt and pid, and on success checks the
     * client before asking for payment fields.
     */
    private void getPayWxBefore() {
        HashMap<String, String> map = new HashMap<>();
        map.put("price", "" + cashierBean.getData().getPayAmtDTO().getAmt());
        map.put("mid", "" + cashierBean.getData().getPayAmtDTO().getMatchId());
        map.put("pt", "" + cashierBean.getData().getPayAmtDTO().getPt());
        map.put("pid", "" + cashierBean.getData().getPayAmtDTO().getProductId());
        long l = System.currentTimeMillis();
        String time = "" + l;
        String sign = getPayWxBeforeSign(time);
        map.put("sign", sign);
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {
            }

            @Override
            public void setResultData(String data) {
                // Logs the raw pre-pay response.
                Log.i("", "setResultData: " + data);
                Gson gson = new Gson();
                Phone_register_cunzai_Bean bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                // Both a null bean and a false flag stop here, with only a log line.
                if (bean == null || !bean.isData()) {
                    Log.i("", "setResultData: 微信操作前请求失败");
                    return;
                }
                // The installed WeChat client reports the API level it supports; this is compared
                // with the fixed minimum in the next line.
                int wxSappSupootedVersoin = mIwxapi.getWXAppSupportAPI();
                // 微信客户端支持支付的最低 API 版本
                boolean isPaySupported = wxSappSupootedVersoin >= 570425345;
                if (isPaySupported) {
                    // Client new enough, so the payment fields are requested next.
                    SignWXPAY();
                } else {
                    // Too old or missing client: only a toast, and the pre-pay check above has
                    // already been sent.
                    ToastUtil.showLongToastText("请先安装微信");
                }
            }
        }.getDate(false,false,Contants.mPath,Contants.preGopay_YinLian,0,BaseDate.NOTIME,100,map);
    }

    /**
     * 微信签名
     */

    private void SignWXPAY() {
        // Requests WeChat payment fields for a single-method payment: amt and totalMoney are both
        // the full amount and deductionBalance is "0", because no wallet money is used.
        HashMap<String, String> map = new HashMap<>();
        map.put("amt", "" + cashierBean.getData().getPayAmtDTO().getAmt());
        map.put("totalMoney", "" + cashierBean.getData().getPayAmtDTO().getAmt());
        map.put("matchId", "" + cashierBean.getData().getPayAmtDTO().getMatchId());
        map.put("productId", "" + cashierBean.getData().getPayAmtDTO().getProductId());
        map.put("excharge", "" + cashierBean.getData().getPayAmtDTO().getExcharge());
        map.put("pt", "" + cashierBean.getData().getPayAmtDTO().getPt());
        // Fixed "0" here and in SignWXPAYSign; the combined flows send the balance instead.
        map.put("deductionBalance", "0");
        map.put("recordId", msg);
        map.put("notPaidCount", "" + cashierBean.getData().getPayAmtDTO().getNotPaidCount());
        map.put("num", "");
        map.put("quota", "" + cashierBean.getData().getPayAmtDTO().getQuota());
        map.put("billId", "" + cashierBean.getData().getPayAmtDTO().getBillId());
        long l = System.currentTimeMillis();
        String time = "" + l;
        // SignWXPAYSign builds this sign from exactly the fields put above, plus security_key.
        String sign = SignWXPAYSign(time);
        map.put("sign", sign);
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
                WxBody wxBody = gson.fromJson(data, WxBody.class);
                if (wxBody == null || wxBody.getData() == null) {
                    return;
                }
                PayReq req = new PayReq();
                req.appId = wxBody.getData().getAppId();
                req.sign = wxBody.getData().getSign();
                req.partnerId = wxBody.getData().getPartnerid();
                req.prepayId = wxBody.getData().getPrepayid();
                req.packageValue = wxBody.getData().getPackageX();
                req.nonceStr = wxBody.getData().getNonceStr();
                req.timeStamp = "" + wxBody.getData().getTimeStamp();
                mIwxapi.sendReq(req);
            }
        }.getDate(false,false,Contants.mPath,Contants.appPay,0,BaseDate.NOTIME,100,map);
    }

    /**
     * Like every sign helper here, it puts security_key, api_key, endpoint and timestamp in a map
     * with the request's own fields, sorts the keys in String natural order and joins only the
     * values in that order. For this field set the order starts amt, api_key, billId,
     * deductionBalance, endpoint, excharge, and ends recordId, security_key, timestamp,
     * totalMoney.
     */
    private String SignWXPAYSign(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("recordId", msg);
        map.put("amt", "" + cashierBean.getData().getPayAmtDTO().getAmt());
        map.put("totalMoney", "" + cashierBean.getData().getPayAmtDTO().getAmt());
        map.put("matchId", "" + cashierBean.getData().getPayAmtDTO().getMatchId());
        map.put("productId", "" + cashierBean.getData().getPayAmtDTO().getProductId());
        map.put("excharge", "" + cashierBean.getData().getPayAmtDTO().getExcharge());
        map.put("pt", "" + cashierBean.getData().getPayAmtDTO().getPt());
        map.put("deductionBalance", "0");
        map.put("notPaidCount", "" + cashierBean.getData().getPayAmtDTO().getNotPaidCount());
        map.put("num", "");
        map.put("quota", "" + cashierBean.getData().getPayAmtDTO().getQuota());
        map.put("billId", "" + cashierBean.getData().getPayAmtDTO().getBillId());
        // Keys are sorted instead of relying on HashMap order, which is unspecified, so the joined
        // string is the same on every call for equal values.
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String str = "";
        // Values are joined with no key names or separators; a null value, such as a missing
        // stored key, is appended as the text "null" by Java string concatenation.
        for (String key : list) {
            String value = map.get(key);
            str = str + value;
        }
        // The MD5 of the joined string is the sign value returned.
        String md5 = MD5.md5(str);
        return md5;
    }

    // 钱包和银联一起支付
    private void Wallte_YinLian() {
        // First step of wallet plus UnionPay: pre-pay check with walletPay as price and recordId
        // included; on success it calls YinLianAndWallet.
        HashMap<String, String> map = new HashMap<>();
        map.put("price", "" + cashierBean.getData().getPayAmtDTO().getWalletPay());
        map.put("mid", "" + cashierBean.getData().getPayAmtDTO().getMatchId());
        map.put("pt", cashierBean.getData().getPayAmtDTO().getPt());
        map.put("pid", "" + cashierBean.getData().getPayAmtDTO().getProductId());
        long now = System.currentTimeMillis();
        String time = "" + now;
        // Wallte_YinLianSign covers the same five fields, with walletPay as price.
        String s = Wallte_YinLianSign(time);
        map.put("sign", s);
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("recordId", msg);
        map.put("timestamp", time);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_cunzai_Bean bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                // Success moves on to the tn request; failure only logs.
                if (bean != null && bean.isData()) {
                    Log.i("", "setResultData: together一起支付成功");
                    YinLianAndWallet();
                } else {
                    Log.i("", "setResultData: together一起支付失败");
                }
            }
        }.getDate(false,false,Contants.mPath,Contants.preGopay_YinLian,0,BaseDate.NOTIME,100,map);
    }

    /**
     * Second step of wallet plus UnionPay: requests a UnionPay tn with walletPay as amt, the full
     * amount as totalMoney and the balance as deductionBalance.
     */
    private void YinLianAndWallet() {
        HashMap<String, String> map = new HashMap<>();
        map.put("amt", "" + cashierBean.getData().getPayAmtDTO().getWalletPay());
        map.put("totalMoney", "" + cashierBean.getData().getPayAmtDTO().getAmt());
        map.put("matchId", "" + cashierBean.getData().getPayAmtDTO().getMatchId());
        map.put("productId", "" + cashierBean.getData().getPayAmtDTO().getProductId());
        map.put("excharge", "" + cashierBean.getData().getPayAmtDTO().getExcharge());
        map.put("pt", cashierBean.getData().getPayAmtDTO().getPt());
        map.put("deductionBalance", "" + cashierBean.getData().getPayAmtDTO().getBalance());
        map.put("notPaidCount", "" + cashierBean.getData().getPayAmtDTO().getNotPaidCount());
        map.put("num", "");
        map.put("recordId", msg);
        map.put("quota", "" + cashierBean.getData().getPayAmtDTO().getQuota());
        map.put("billId", "" + cashierBean.getData().getPayAmtDTO().getBillId());
        long l = System.currentTimeMillis();
        String time = "" + l;
        // Same sign helper as WxAndWalletePay, since the field set and values match.
        String sign = YinLianAndWalletSign(time);
        map.put("sign", sign);
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                // Logs the raw tn response.
                Log.i("", "setResultData: " + data);
                Gson gson = new Gson();
                TnBena tnBena = gson.fromJson(data, TnBena.class);
                if (tnBena != null && tnBena.getData() != null) {
                    // Launches UnionPay payment with the returned tn and the mode from
                    // Contants.mMode; a null bean or data does nothing.
                    UPPayAssistEx.startPay(SeaAmonyShouYin.this, "", "", tnBena.getData().getTn(), Contants.mMode);
                }
            }
        }.getDate(false,false,Contants.mPath,Contants.apply_YinLian,0,BaseDate.NOTIME,100,map);
    }


    //银联支付
    private void YinLianPay() {

        // Pre-pay check for UnionPay alone: the full amount as price plus mid, pt, pid and
        // recordId; on success SignYinLianPay asks for the tn.
        HashMap<String, String> map = new HashMap<>();
        map.put("price", "" + cashierBean.getData().getPayAmtDTO().getAmt());
        map.put("mid", "" + cashierBean.getData().getPayAmtDTO().getMatchId());
        map.put("pt", cashierBean.getData().getPayAmtDTO().getPt());
        map.put("pid", "" + cashierBean.getData().getPayAmtDTO().getProductId());
        long now = System.currentTimeMillis();
        String time = "" + now;
        // YinLianPaySign uses the same fields as this map.
        String sign = YinLianPaySign(time);
        map.put("sign", sign);
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("recordId", msg);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_cunzai_Bean bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                if (bean != null && bean.isData()) {
                    Log.i("", "setResultData: 银联操作前请求成功");
                    // Only a passed check moves on to the tn request.
                    SignYinLianPay();
                } else {
                    Log.i("", "setResultData: 银联操作前请求失败");
                }
            }
        }.getDate(false,false,Contants.mPath,Contants.preGopay_YinLian,0,BaseDate.NOTIME,100,map);
    }

    /**
     * Requests a tn for UnionPay alone, with the full amount as both amt and totalMoney and
     * deductionBalance "0".
     */
    private void SignYinLianPay() {
        HashMap<String, String> map = new HashMap<>();
        map.put("amt", "" + cashierBean.getData().getPayAmtDTO().getAmt());
        map.put("recordId", msg);
        map.put("totalMoney", "" + cashierBean.getData().getPayAmtDTO().getAmt());
        map.put("matchId", "" + cashierBean.getData().getPayAmtDTO().getMatchId());
        map.put("productId", "" + cashierBean.getData().getPayAmtDTO().getProductId());
        map.put("excharge", "" + cashierBean.getData().getPayAmtDTO().getExcharge());
        map.put("pt", "" + cashierBean.getData().getPayAmtDTO().getPt());
        map.put("deductionBalance", "0");
        map.put("notPaidCount", "" + cashierBean.getData().getPayAmtDTO().getNotPaidCount());
        map.put("num", "");
        map.put("quota", "" + cashierBean.getData().getPayAmtDTO().getQuota());
        map.put("billId", "" + cashierBean.getData().getPayAmtDTO().getBillId());
        long l = System.currentTimeMillis();
        String time = "" + l;
        // SignYinLianPaySign has the same field set as SignWXPAYSign, differing only by the
        // request it signs.
        String sign = SignYinLianPaySign(time);
        map.put("sign", sign);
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
                TnBena tnBena = gson.fromJson(data, TnBena.class);
                if (tnBena != null && tnBena.getData() != null) {
                    Log.i("tntntnt", "setResultData: " + tnBena.getData().getTn());
                    // The tn opens UnionPay's payment screen from this activity.
                    UPPayAssistEx.startPay(SeaAmonyShouYin.this, "", "", tnBena.getData().getTn(), Contants.mMode);
                } else {
                    // Missing tn data shows a failure toast instead.
                    ToastUtil.showLongToastText("银联支付失败");
                }
            }
        }.getDate(false,false,Contants.mPath,Contants.apply_YinLian,0,BaseDate.NOTIME,100,map);
    }

    //单选钱包
    private void WallteDiKou() {
        // Wallet-only deduction in one request; amt is always the full amount, including when
        // reached from the combined branches because the wallet covers it.
        HashMap<String, String> map = new HashMap<>();
        map.put("amt", "" + cashierBean.getData().getPayAmtDTO().getAmt());
        map.put("recordId", msg);
        long l = System.currentTimeMillis();
        String time = "" + l;
        // WallteDiKouSign signs amt and recordId together with the four common fields.
        String sign = WallteDiKouSign(time);
        map.put("sign", sign);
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
                Phone_register_cunzai_Bean bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                // A true flag means the deduction went through.
                if (bean != null && bean.isData()) {
                    Log.i("", "单钱包成功: ");
                    //刷新余额信息
                    Net();
                    // The success toast uses the application context, so it still shows after
                    // finish closes this screen.
                    MyToast.MyToast(getApplicationContext(), "支付成功");
                    // Closes the checkout right after a successful wallet payment.
                    finish();
                } else {
                    // Failure only logs; the screen stays open.
                    Log.i("", "单钱包失败");
                }
            }
        }.getDate(false,false,Contants.mPath,Contants.wapWalletDeductionSeaAmoyDeposit,0,BaseDate.NOTIME,100,map);
    }

    /**
     * Only the back icon has this listener set, so its id is the only one handled.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bake_iv:
                finish();
                break;
        }
    }

    /**
     * 拼接网络请求签名1
     *
     * @param s
     * @param msg
     * @return
     */

    private String GetSingn(String s, String msg) {
        // Sign for the cashier load. Sorted keys give api_key, bidRecordId, endpoint,
        // security_key, timestamp, so the joined string is the api key, then msg, device model,
        // security key and time.
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", s);
        map.put("bidRecordId", msg);

        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String str = "";
        for (String key : list) {
            String value = map.get(key);
            str = str + value;
        }
        String md5 = MD5.md5(str);
        return md5;

    }

    //钱包抵扣支付2
    private String WallteDiKouSign(String time) {
        // Sorted order is amt, api_key, endpoint, recordId, security_key, timestamp, matching the
        // fields WallteDiKou sends.
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("amt", "" + cashierBean.getData().getPayAmtDTO().getAmt());
        map.put("recordId", msg);
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String str = "";
        for (String key : list) {
            String value = map.get(key);
            str = str + value;
        }
        String md5 = MD5.md5(str);
        return md5;
    }

    /**
     * 拼接网络请求签名3
     *
     * @return
     */

    private String YinLianPaySign(String string) {
        // Sorted order is api_key, endpoint, mid, pid, price, pt, recordId, security_key,
        // timestamp; price is the full amount, as in YinLianPay.
        HashMap<String, String> map = new HashMap<>();
        map.put("recordId", msg);
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", string);
        map.put("price", "" + cashierBean.getData().getPayAmtDTO().getAmt());
        map.put("mid", "" + cashierBean.getData().getPayAmtDTO().getMatchId());
        map.put("pt", cashierBean.getData().getPayAmtDTO().getPt());
        map.put("pid", "" + cashierBean.getData().getPayAmtDTO().getProductId());
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String str = "";
        for (String key : list) {
            String value = map.get(key);
            str = str + value;
        }
        String md5 = MD5.md5(str);
        return md5;
    }

    /**
     * 拼接网络请求签名4
     *
     * @return
     */
    private String SignYinLianPaySign(String time) {
        // Same keys and values as SignWXPAYSign, including deductionBalance "0" and the full
        // amount as both amt and totalMoney.
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("recordId", msg);
        map.put("amt", "" + cashierBean.getData().getPayAmtDTO().getAmt());
        map.put("totalMoney", "" + cashierBean.getData().getPayAmtDTO().getAmt());
        map.put("matchId", "" + cashierBean.getData().getPayAmtDTO().getMatchId());
        map.put("productId", "" + cashierBean.getData().getPayAmtDTO().getProductId());
        map.put("excharge", "" + cashierBean.getData().getPayAmtDTO().getExcharge());
        map.put("pt", "" + cashierBean.getData().getPayAmtDTO().getPt());
        map.put("deductionBalance", "0");
        map.put("notPaidCount", "" + cashierBean.getData().getPayAmtDTO().getNotPaidCount());
        map.put("num", "");
        map.put("quota", "" + cashierBean.getData().getPayAmtDTO().getQuota());
        map.put("billId", "" + cashierBean.getData().getPayAmtDTO().getBillId());
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String str = "";
        for (String key : list) {
            String value = map.get(key);
            str = str + value;
        }
        String md5 = MD5.md5(str);
        return md5;
    }

    /**
     * 拼接网络请求签名5
     *
     * @return
     */
    private String Wallte_YinLianSign(String string) {
        // Same keys as YinLianPaySign, but price is walletPay to match Wallte_YinLian's request.
        HashMap<String, String> map = new HashMap<>();
        map.put("recordId", msg);
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", string);
        map.put("price", "" + cashierBean.getData().getPayAmtDTO().getWalletPay());
        map.put("mid", "" + cashierBean.getData().getPayAmtDTO().getMatchId());
        map.put("pt", cashierBean.getData().getPayAmtDTO().getPt());
        map.put("pid", "" + cashierBean.getData().getPayAmtDTO().getProductId());
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String str = "";
        for (String key : list) {
            String value = map.get(key);
            str = str + value;
        }
        String md5 = MD5.md5(str);
        return md5;
    }

    /**
     * 拼接网络请求签名6
     *
     * @return
     */
    private String getPayWxBeforeSign(String string) {
        // Like YinLianPaySign but without recordId, since the WeChat pre-pay requests send no
        // recordId.
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", string);
        map.put("price", "" + cashierBean.getData().getPayAmtDTO().getAmt());
        map.put("mid", "" + cashierBean.getData().getPayAmtDTO().getMatchId());
        map.put("pt", "" + cashierBean.getData().getPayAmtDTO().getPt());
        map.put("pid", "" + cashierBean.getData().getPayAmtDTO().getProductId());
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String str = "";
        for (String key : list) {
            String value = map.get(key);
            str = str + value;
        }
        String md5 = MD5.md5(str);
        return md5;
    }

    /**
     * 拼接网络请求签名7
     *
     * @return
     */
    private String YinLianAndWalletSign(String string) {
        // Shared by both combined second steps: walletPay as amt, the full amount as totalMoney
        // and the balance as deductionBalance, matching YinLianAndWallet and WxAndWalletePay.
        HashMap<String, String> map = new HashMap<>();
        map.put("recordId", msg);
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", string);
        map.put("amt", "" + cashierBean.getData().getPayAmtDTO().getWalletPay());
        map.put("totalMoney", "" + cashierBean.getData().getPayAmtDTO().getAmt());
        map.put("matchId", "" + cashierBean.getData().getPayAmtDTO().getMatchId());
        map.put("productId", "" + cashierBean.getData().getPayAmtDTO().getProductId());
        map.put("excharge", "" + cashierBean.getData().getPayAmtDTO().getExcharge());
        map.put("pt", cashierBean.getData().getPayAmtDTO().getPt());
        map.put("deductionBalance", "" + cashierBean.getData().getPayAmtDTO().getBalance());
        map.put("notPaidCount", "" + cashierBean.getData().getPayAmtDTO().getNotPaidCount());
        map.put("num", "");
        map.put("quota", "" + cashierBean.getData().getPayAmtDTO().getQuota());
        map.put("billId", "" + cashierBean.getData().getPayAmtDTO().getBillId());
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String str = "";
        for (String key : list) {
            String value = map.get(key);
            str = str + value;
        }
        String md5 = MD5.md5(str);
        return md5;
    }

    /**
     * 保留两位小数输出
     *
     * @param num
     * @return
     */
    public String doubleToString(String num) {
        // Pads a number's text to at least two decimals: "12" becomes "12.00", "12.5" and "12.0"
        // become "12.50" and "12.00", and "12.34" or "12.345" come back unchanged, since longer
        // fractions are never cut.
        String str = String.valueOf(num);
        int n = str.indexOf(".");
        // The n > 0 test treats text with a dot after its first character as decimal; any text
        // without a dot gets ".00" appended.
        if (n > 0) {
            String substring = str.substring(n + 1);
            // A lone "0" fraction and any other one-digit fraction both get one "0" appended, so
            // the two branches give the same result.
            if ("0".equals(substring)) {
                str = str + "0";//取完整位数，不够补0；
            } else if (substring.length() == 1) {
                str = str + "0";
            }
        } else {
            str = str + ".00";
        }
        return str;
    }

}
