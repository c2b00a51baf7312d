/*
 * Cashier screen that asks the server for a payment breakdown and then pays it by wallet balance,
 * UnionPay, WeChat, or the wallet together with one of the two. getNet fills toPay from
 * choosePayMode, and the pay button does nothing until then. The checked boxes pick a flow. An
 * amount the wallet covers posts a single walletPayDeposit call. The UnionPay and WeChat flows
 * post a pre-pay to preGopay_YinLian and, on a true data flag, an apply call (apply_YinLian, or
 * appPay for WeChat alone). That reply either starts the UnionPay plugin with a tn or goes to the
 * WeChat SDK as a PayReq. Each request carries an MD5 sign that a matching helper computes from
 * the same values plus a stored security_key, and a successful wallet deduction or UnionPay result
 * closes every activity registered in ActivityCollector.
 */
package text.xujiajian.asus.com.yihushopping.public_activity;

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
import text.xujiajian.asus.com.yihushopping.artfox_h5.ArtfoxLiveOnline;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_cunzai_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.TnBena;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean.GoShouYin;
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
 * Holds the widgets, the intent inputs (matchesId, amt, quota) and the server-supplied toPay
 * breakdown. Each pay flow reads toPay and is only reached from the pay button after the null
 * check on toPay, its data and its payAmtDTO.
 */
public class Public_Cashier extends AppCompatActivity {
    private android.widget.ImageView back_iv;
    private android.widget.TextView xufujine;
    private android.widget.Button to_pay;
    private android.widget.TextView wallet_yue;
    private android.widget.TextView lastMoney_tv;

    /**
     * Amount from the launching intent, 1 when the extra is absent. It is sent to choosePayMode
     * and compared with the wallet balance. It is overwritten with walletPay when wallet plus
     * UnionPay is paid with walletPay above zero.
     */
    private double amt;
    /**
     * Quota string from the intent, sent unchanged by getNet and by the UnionPay-only and
     * WeChat-only apply calls; the split and wallet-only flows take the quota from toPay instead.
     */
    private String quota;
    /**
     * Match id from the intent. getNet and its signature use it, and AppToYinLianSign hashes it as
     * matchId, while the apply and deposit request bodies take the match id from toPay.
     */
    private String matchesId;
    private com.zhy.autolayout.AutoRelativeLayout lastMoney;
    private com.zhy.autolayout.AutoRelativeLayout wallet_rel;
    private com.zhy.autolayout.AutoRelativeLayout wx_rel;
    private com.zhy.autolayout.AutoRelativeLayout yinlian_rel;
    private CheckBox wx_che;
    private CheckBox yinlian_che;
    private CheckBox yuedikou_che;
    /**
     * Set only by getNet's response handler and null before that. The pay button returns without
     * doing anything while it, its data or its payAmtDTO is null.
     */
    private GoShouYin toPay;
    private boolean isTag = false;
    /**
     * WeChat SDK handle created in onCreate; both WeChat apply responses hand their PayReq to it.
     */
    private IWXAPI mIwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK handle is created and registered before the layout and listeners are set up, so
        // it exists before any pay click can reach sendReq.
        mIwxapi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
        mIwxapi.registerApp("WX_APP_ID_PLACEHOLDER");
        // The layout must be inflated before initView, which looks up every widget by id.
        setContentView(R.layout.activity_public__cashier);
        initView();
    }

    private void initView() {
        // Registers this screen with ActivityCollector so that finishAllActivity, called after a
        // successful wallet deduction or UnionPay result, closes it along with the other collected
        // screens.
        ActivityCollector.addActivity(this);
        Intent intent = getIntent();
        matchesId = intent.getStringExtra("matchesId");
        // Defaults to 1 when the caller passes no amount.
        amt = intent.getDoubleExtra("amt", 1);
        quota = intent.getStringExtra("quota");
        TextView xieyi = (TextView) findViewById(R.id.xieyi);
        wx_che = (CheckBox) findViewById(R.id.wx_che);
        // Tapping the agreement text opens ArtfoxLiveOnline and does not change any payment
        // choice.
        xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Public_Cashier.this, ArtfoxLiveOnline.class);
                startActivity(intent);
            }
        });
        yinlian_che = (CheckBox) findViewById(R.id.yinlian_che);
        xufujine = (TextView) findViewById(R.id.xufujine);
        wallet_yue = (TextView) findViewById(R.id.wallet_yue);
        back_iv = (ImageView) findViewById(R.id.back_iv);
        to_pay = (Button) findViewById(R.id.to_pay);
        yuedikou_che = (CheckBox) findViewById(R.id.yuedikou_che2);
        lastMoney = (AutoRelativeLayout) findViewById(R.id.lastMoney);
        lastMoney_tv = (TextView) findViewById(R.id.lastMoney_tv);
        yinlian_rel = (AutoRelativeLayout) findViewById(R.id.yinlian_rel);
        wx_rel = (AutoRelativeLayout) findViewById(R.id.wx_rel);
        wallet_rel = (AutoRelativeLayout) findViewById(R.id.wallet_rel);


        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Public_Cashier.this.finish();
            }
        });
        // Wallet deduction toggle. When checked it shows the lastMoney row and, once toPay is
        // loaded, labels it with the smaller of amt and the balance: amt 500 with balance 300
        // shows 300, and with balance 800 shows 500. The setChecked calls inside repeat the
        // current state, which CompoundButton ignores, so they do not fire this listener again.
        yuedikou_che.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (yuedikou_che.isChecked()) {
                    yuedikou_che.setBackgroundResource(R.mipmap.public_true);
                    lastMoney.setVisibility(View.VISIBLE);
                    // Before the choosePayMode response only the row's visibility changes; getNet
                    // fills the same label once toPay is set.
                    if (toPay != null) {
                        if (toPay.getData().getPayAmtDTO().getBalance() >= amt) {
                            lastMoney_tv.setText("钱包余额抵扣" + " " + "CNY" + " " + MatchUtils.comdify(amt + ""));
                        } else {
                            lastMoney_tv.setText("钱包余额抵扣" + " " + "CNY" + " " + MatchUtils.comdify(toPay.getData().getPayAmtDTO().getBalance() + ""));
                        }
                    }
                    yuedikou_che.setChecked(true);
                } else {
                    yuedikou_che.setBackgroundResource(R.mipmap.public_shouyin);
                    yuedikou_che.setChecked(false);
                    lastMoney.setVisibility(View.GONE);
                }
            }
        });

        // Tapping a row flips its checkbox, and the checkbox's own change listener then updates
        // the icon and the other boxes.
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

        // Same row toggle for WeChat; checking it clears UnionPay through wx_che's listener.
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

        // Same row toggle for the wallet deduction checkbox.
        wallet_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yuedikou_che.isChecked()) {
                    yuedikou_che.setChecked(false);
                } else {
                    yuedikou_che.setChecked(true);
                }
            }
        });
        // The choose-pay-mode request is sent before the UnionPay and WeChat listeners are
        // attached and before the default selections below. Its response handler reads
        // yuedikou_che at the moment it runs to decide whether to show the deduction row.
        getNet();
        //银联
        yinlian_che.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // UnionPay and WeChat exclude each other, so checking UnionPay clears wx_che. The
                // wallet box can stay checked alongside either one.
                if (yinlian_che.isChecked()) {
                    yinlian_che.setBackgroundResource(R.mipmap.public_true);
                    yinlian_che.setChecked(true);
                    wx_che.setChecked(false);
                } else {
                    yinlian_che.setBackgroundResource(R.mipmap.public_shouyin);
                    yinlian_che.setChecked(false);
                }

            }
        });

        // Default choice is wallet deduction plus UnionPay. Both listeners are already attached,
        // so any state change here runs them. wx_che's listener is attached only afterwards, so
        // the wx_che.setChecked(false) inside the UnionPay listener does not run it at this point.
        yuedikou_che.setChecked(true);
        yinlian_che.setChecked(true);
        wx_che.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking WeChat clears UnionPay and resets its icon. Unchecking only resets
                // WeChat's own icon and leaves the other boxes as they are.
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
        to_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatch on the checked boxes. Wallet plus UnionPay, wallet alone, UnionPay
                // alone, WeChat alone, and wallet plus WeChat each pick a different server flow;
                // with nothing checked only a toast is shown.
                if (yuedikou_che.isChecked() || yinlian_che.isChecked() || wx_che.isChecked()) {
                    // Every flow below reads toPay.getData().getPayAmtDTO(), so a click before the
                    // choosePayMode response is dropped silently.
                    if (toPay == null || toPay.getData() == null || toPay.getData().getPayAmtDTO() == null) {
                        return;
                    }
                    // The listeners keep UnionPay and WeChat from being checked together, so this
                    // branch is the wallet plus UnionPay case.
                    if (yuedikou_che.isChecked() && yinlian_che.isChecked()) {
                        //银联和余额抵扣
                        if (toPay.getData().getPayAmtDTO().getWalletPay() > 0) {
                            // With walletPay above zero, amt is set to it and the UnionPay pre-pay
                            // and apply calls are made with walletPay as the amount. At zero or
                            // below, only the wallet deposit call is made.
                            amt = toPay.getData().getPayAmtDTO().getWalletPay();
                            yuedikou_che.setChecked(true);
                            yinlian_che.setChecked(true);
                            Log.i("", "onClick: 银联钱包一起支付");
                            Wallte_YinLian();
                        } else {
                            yuedikou_che.setChecked(true);
                            yinlian_che.setChecked(true);
                            Log.i("", "onClick: 银联钱包一起支付钱包大于续费金额");
                            WallteDiKou();
                        }
                    } else {
                        //单选银联或者钱包
                        if (yuedikou_che.isChecked() && !wx_che.isChecked()) {
                            if (toPay == null || toPay.getData().getPayAmtDTO() == null) {
                                return;
                            }
                            // Wallet only: the current amt is compared with the balance. For
                            // example, amt 500 against balance 300 switches to the wallet plus
                            // UnionPay flow and re-checks both boxes, while balance 800 uses the
                            // wallet deposit alone.
                            if (amt <= toPay.getData().getPayAmtDTO().getBalance()) {
                                Log.i("", "onClick: 单选钱包");
                                yuedikou_che.setChecked(true);
                                WallteDiKou();
                            } else {
                                wx_che.setChecked(false);
                                yuedikou_che.setChecked(true);
                                yinlian_che.setChecked(true);
                                Wallte_YinLian();
                            }
                        } else if (yinlian_che.isChecked()) {
                            // Reached only with the wallet unchecked: the full amount is pre-paid
                            // and applied through UnionPay with deductionBalance 0.
                            Log.i("", "onClick: 单选银联状态");
                            YinLianPay();
                        } else if (wx_che.isChecked() && !yuedikou_che.isChecked()) {
                            // WeChat without the wallet: pre-pay for the full amount, then the
                            // appPay apply returns the WeChat payment fields.
                            yuedikou_che.setChecked(false);
                            yinlian_che.setChecked(false);
                            wx_che.setChecked(true);
                            SignWX();
                        } else if (yuedikou_che.isChecked() && wx_che.isChecked()) {
                            Log.i("", "onClick:钱包和微信都被选中 ");
                            // Wallet plus WeChat follows the same walletPay rule as wallet plus
                            // UnionPay. At zero or below the wallet deposit is used alone; above
                            // zero the WeChat pre-pay and apply run with the balance deducted.
                            if (toPay.getData().getPayAmtDTO().getWalletPay() <= 0) {
                                Log.i("", "onClick: 钱包余额抵扣");
                                yuedikou_che.setChecked(true);
                                WallteDiKou();
                            } else {
                                Log.i("", "onClick: 微信钱包一起支付");
                                //微信和余额付款
                                wx_che.setChecked(true);
                                yuedikou_che.setChecked(true);
                                WalletAndWx();
                            }
                        }
                    }

                } else {
                    ToastUtil.showLongToastText("请选择支付类型");
                }
            }

            // Pre-pay step for wallet plus WeChat, declared inside the click listener. It posts to
            // preGopay_YinLian with the full amount as price and continues to WalletAndWxPay only
            // when the response's data flag is true; otherwise nothing is shown.
            private void WalletAndWx() {
                HashMap<String, String> map = new HashMap<>();
                map.put("price", toPay.getData().getPayAmtDTO().getAmt() + "");
                map.put("mid", toPay.getData().getPayAmtDTO().getMatchId() + "");
                map.put("pt", toPay.getData().getPayAmtDTO().getPt() + "");
                map.put("pid", toPay.getData().getPayAmtDTO().getProductId() + "");
                // One timestamp value is both hashed into the sign and sent as timestamp, so the
                // two match.
                String time = System.currentTimeMillis() + "";
                // YinLianPaySign hashes the same price, mid, pt and pid values put in this map, so
                // a field added or changed here needs the same change there to keep the hash over
                // the sent values.
                map.put("sign", YinLianPaySign(time));
                map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
                map.put("endpoint", SystemUtil.getSystemModel());
                map.put("timestamp", time);
                new BaseDate() {
                    @Override
                    protected void setResultError(ShowingPage.StateType stateLoadError) {

                    }

                    @Override
                    public void setResultData(String result) {

                        Gson gson = new Gson();
                        Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(result, Phone_register_cunzai_Bean.class);
                        if (phone_register_cunzai_bean.isData()) {
                            WalletAndWxPay();
                        }
                    }
                }.getDate(false, false, Contants.mPath, Contants.preGopay_YinLian, 0, BaseDate.NOTIME, 100, map);
            }
        });
    }

    /**
     * Apply step for wallet plus WeChat: amt carries walletPay, totalMoney the full amount, and
     * deductionBalance the whole balance. MustYinLianSign signs it over the same fields; it posts
     * to apply_YinLian and reads the reply as WeChat payment data.
     */
    private void WalletAndWxPay() {
        HashMap<String, String> map = new HashMap<>();
        map.put("amt", toPay.getData().getPayAmtDTO().getWalletPay() + "");
        map.put("totalMoney", toPay.getData().getPayAmtDTO().getAmt() + "");
        map.put("matchId", toPay.getData().getPayAmtDTO().getMatchId() + "");
        map.put("productId", toPay.getData().getPayAmtDTO().getProductId() + "");
        map.put("excharge", toPay.getData().getPayAmtDTO().getExcharge() + "");
        map.put("pt", toPay.getData().getPayAmtDTO().getPt());
        map.put("deductionBalance", toPay.getData().getPayAmtDTO().getBalance() + "");
        map.put("notPaidCount", toPay.getData().getPayAmtDTO().getNotPaidCount() + "");
        map.put("num", "");
        map.put("quota", toPay.getData().getPayAmtDTO().getQuota() + "");
        map.put("billId", toPay.getData().getPayAmtDTO().getBillId() + "");
        String time = System.currentTimeMillis() + "";
        map.put("sign", MustYinLianSign(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String result) {
                // The reply fields are copied into a PayReq and handed to the WeChat SDK; this
                // handler does not wait for a payment result.
                Gson gson = new Gson();
                WxBody wxBody = gson.fromJson(result, WxBody.class);
                PayReq payReq = new PayReq();
                payReq.appId = wxBody.getData().getAppId();
                payReq.sign = wxBody.getData().getSign();
                payReq.partnerId = wxBody.getData().getPartnerid();
                payReq.prepayId = wxBody.getData().getPrepayid();
                payReq.packageValue = wxBody.getData().getPackageX();
                payReq.nonceStr = wxBody.getData().getNonceStr();
                // PayReq.timeStamp is a String, hence the concatenation.
                payReq.timeStamp = wxBody.getData().getTimeStamp() + "";
                mIwxapi.sendReq(payReq);
            }
        }.getDate(false, false, Contants.mPath, Contants.apply_YinLian, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * WeChat-only pre-pay with the same fields and signature as the UnionPay-only pre-pay (full
     * amount as price, preGopay_YinLian endpoint). It continues to SignWxPay only when data is
     * true.
     */
    private void SignWX() {
        HashMap<String, String> map = new HashMap<>();
        map.put("price", toPay.getData().getPayAmtDTO().getAmt() + "");
        map.put("mid", toPay.getData().getPayAmtDTO().getMatchId() + "");
        map.put("pt", toPay.getData().getPayAmtDTO().getPt() + "");
        map.put("pid", toPay.getData().getPayAmtDTO().getProductId() + "");
        String time = System.currentTimeMillis() + "";
        map.put("sign", YinLianPaySign(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String result) {

                Gson gson = new Gson();
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(result, Phone_register_cunzai_Bean.class);
                if (phone_register_cunzai_bean.isData()) {
                    SignWxPay();

                }
            }
        }.getDate(false, false, Contants.mPath, Contants.preGopay_YinLian, 0, BaseDate.NOTIME, 100, map);

    }

    /**
     * WeChat-only apply posted to appPay: amt and totalMoney are both the full amount,
     * deductionBalance is 0, and quota comes from the intent field. AppToYinLianSign hashes the
     * same key set.
     */
    private void SignWxPay() {
        HashMap<String, String> map = new HashMap<>();
        map.put("amt", toPay.getData().getPayAmtDTO().getAmt() + "");
        map.put("totalMoney", toPay.getData().getPayAmtDTO().getAmt() + "");
        map.put("matchId", toPay.getData().getPayAmtDTO().getMatchId() + "");
        map.put("productId", toPay.getData().getPayAmtDTO().getProductId() + "");
        map.put("excharge", toPay.getData().getPayAmtDTO().getExcharge() + "");
        map.put("pt", toPay.getData().getPayAmtDTO().getPt());
        map.put("deductionBalance", 0 + "");
        map.put("notPaidCount", toPay.getData().getPayAmtDTO().getNotPaidCount() + "");
        map.put("num", "");
        map.put("quota", quota);
        map.put("billId", toPay.getData().getPayAmtDTO().getBillId() + "");
        String time = System.currentTimeMillis() + "";
        map.put("sign", AppToYinLianSign(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String result) {
                Gson gson = new Gson();
                WxBody wxBody = gson.fromJson(result, WxBody.class);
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
        }.getDate(false, false, Contants.mPath, Contants.appPay, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * Pre-pay for wallet plus UnionPay with walletPay as price. A non-null reply with a true data
     * flag continues to MustYinLian; anything else shows a failure toast.
     */
    private void Wallte_YinLian() {
        HashMap<String, String> map = new HashMap<>();
        map.put("price", toPay.getData().getPayAmtDTO().getWalletPay() + "");
        map.put("mid", toPay.getData().getPayAmtDTO().getMatchId() + "");
        map.put("pt", toPay.getData().getPayAmtDTO().getPt());
        map.put("pid", toPay.getData().getPayAmtDTO().getProductId() + "");
        String time = System.currentTimeMillis() + "";
        // Wallte_YinLianSign also uses walletPay as price, keeping the hash in step with the price
        // sent here.
        map.put("sign", Wallte_YinLianSign(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String result) {
                Gson gson = new Gson();
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(result, Phone_register_cunzai_Bean.class);
                if (phone_register_cunzai_bean != null && phone_register_cunzai_bean.isData()) {
                    MustYinLian();
                } else {
                    ToastUtil.showLongToastText("钱包抵扣和银联同时选中钱包余额不足调银联支付前操作失败");
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.preGopay_YinLian, 0, BaseDate.NOTIME, 100, map);

    }

    /**
     * UnionPay apply for the wallet split. It posts the same fields as WalletAndWxPay to
     * apply_YinLian and expects a transaction number (tn) back.
     */
    private void MustYinLian() {
        HashMap<String, String> map = new HashMap<>();
        map.put("amt", toPay.getData().getPayAmtDTO().getWalletPay() + "");
        map.put("totalMoney", toPay.getData().getPayAmtDTO().getAmt() + "");
        map.put("matchId", toPay.getData().getPayAmtDTO().getMatchId() + "");
        map.put("productId", toPay.getData().getPayAmtDTO().getProductId() + "");
        map.put("excharge", toPay.getData().getPayAmtDTO().getExcharge() + "");
        map.put("pt", toPay.getData().getPayAmtDTO().getPt());
        map.put("deductionBalance", toPay.getData().getPayAmtDTO().getBalance() + "");
        map.put("notPaidCount", toPay.getData().getPayAmtDTO().getNotPaidCount() + "");
        map.put("num", "");
        map.put("quota", toPay.getData().getPayAmtDTO().getQuota() + "");
        map.put("billId", toPay.getData().getPayAmtDTO().getBillId() + "");
        String time = System.currentTimeMillis() + "";
        map.put("sign", MustYinLianSign(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String result) {
                Gson gson = new Gson();
                TnBena tnBena = gson.fromJson(result, TnBena.class);
                // A missing body or data shows the payment-failed toast, and a null tn shows the
                // server-busy toast; only a present tn reaches the plugin.
                if (tnBena != null && tnBena.getData() != null) {
                    if (tnBena.getData().getTn() != null) {
                        // The tn starts the UnionPay plugin in Contants.mMode, and its outcome
                        // comes back through onActivityResult.
                        UPPayAssistEx.startPay(Public_Cashier.this, "", "", tnBena.getData().getTn(), Contants.mMode);
                    } else {
                        ToastUtil.showLongToastText("服务器繁忙,稍后重试");
                    }
                } else {
                    ToastUtil.showLongToastText("银联支付失败");
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.apply_YinLian, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * UnionPay-only pre-pay for the full amount; success continues to AppToYinLian, and failure
     * shows a toast.
     */
    private void YinLianPay() {
        HashMap<String, String> map = new HashMap<>();
        map.put("price", toPay.getData().getPayAmtDTO().getAmt() + "");
        map.put("mid", toPay.getData().getPayAmtDTO().getMatchId() + "");
        map.put("pt", toPay.getData().getPayAmtDTO().getPt());
        map.put("pid", toPay.getData().getPayAmtDTO().getProductId() + "");
        String time = System.currentTimeMillis() + "";
        map.put("sign", YinLianPaySign(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String result) {
                Gson gson = new Gson();
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(result, Phone_register_cunzai_Bean.class);
                if (phone_register_cunzai_bean != null && phone_register_cunzai_bean.isData()) {
                    AppToYinLian();
                } else {
                    ToastUtil.showLongToastText("支付前操作失败");
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.preGopay_YinLian, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * UnionPay-only apply with no balance deduction, built and signed like SignWxPay but posted to
     * apply_YinLian and answered with a tn.
     */
    private void AppToYinLian() {
        HashMap<String, String> map = new HashMap<>();
        map.put("amt", toPay.getData().getPayAmtDTO().getAmt() + "");
        map.put("totalMoney", toPay.getData().getPayAmtDTO().getAmt() + "");
        map.put("matchId", toPay.getData().getPayAmtDTO().getMatchId() + "");
        map.put("productId", toPay.getData().getPayAmtDTO().getProductId() + "");
        map.put("excharge", toPay.getData().getPayAmtDTO().getExcharge() + "");
        map.put("pt", toPay.getData().getPayAmtDTO().getPt());
        map.put("deductionBalance", 0 + "");
        map.put("notPaidCount", toPay.getData().getPayAmtDTO().getNotPaidCount() + "");
        map.put("num", "");
        map.put("quota", quota);
        map.put("billId", toPay.getData().getPayAmtDTO().getBillId() + "");
        String time = System.currentTimeMillis() + "";
        map.put("sign", AppToYinLianSign(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String result) {
                Gson gson = new Gson();
                TnBena tnBena = gson.fromJson(result, TnBena.class);
                if (tnBena != null && tnBena.getData() != null) {
                    // The returned tn starts the UnionPay plugin, whose result arrives in
                    // onActivityResult.
                    UPPayAssistEx.startPay(Public_Cashier.this, "", "", tnBena.getData().getTn(), Contants.mMode);
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.apply_YinLian, 0, BaseDate.NOTIME, 100, map);
    }

    //钱包余额抵扣
    private void WallteDiKou() {
        // Pays from the wallet alone by posting matchesId, deposit (the full amount) and quota
        // from toPay to walletPayDeposit. A true data flag toasts success and closes every
        // collected activity; otherwise a failure toast is shown.
        HashMap<String, String> map = new HashMap<>();
        map.put("matchesId", toPay.getData().getPayAmtDTO().getMatchId() + "");
        map.put("deposit", toPay.getData().getPayAmtDTO().getAmt() + "");
        map.put("quota", toPay.getData().getPayAmtDTO().getQuota() + "");
        String time = System.currentTimeMillis() + "";
        // WallteDiKouSign hashes the same three values taken from toPay.
        map.put("sign", WallteDiKouSign(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String result) {
                Log.i("", "我成功了么: " + result);
                Gson gson = new Gson();
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(result, Phone_register_cunzai_Bean.class);
                if (phone_register_cunzai_bean != null && phone_register_cunzai_bean.isData()) {
                    MyToast.MyToast(getApplicationContext(), "钱包余额抵扣成功");
                    ActivityCollector.finishAllActivity();
                } else {
                    ToastUtil.showLongToastText("钱包余额抵扣失败");
                }

            }
        }.getDate(false, false, Contants.mPath, Contants.walletPayDeposit, 0, BaseDate.NOTIME, 100, map);

    }

    /**
     * Loads the payment breakdown for the intent's matchesId, amt and quota from choosePayMode,
     * and GetSingn signs exactly those values.
     */
    private void getNet() {
        HashMap<String, String> map = new HashMap<>();
        String time = String.valueOf(System.currentTimeMillis());
        map.put("sign", GetSingn(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("matchesId", matchesId + "");
        // amt is a double, so it is sent in Java's double text form, for example 500.0 for 500;
        // GetSingn uses the same conversion, so the signed and sent text agree.
        map.put("amt", amt + "");
        map.put("quota", quota);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String result) {
                Log.i("", "setResultDataWalletPay: " + result);
                Gson gson = new Gson();
                // Storing the parsed reply here is what lets the pay button proceed past its null
                // check.
                toPay = gson.fromJson(result, GoShouYin.class);
                if (toPay != null) {

                    // Same deduction-row logic as the wallet checkbox listener, rerun now that the
                    // balance is known.
                    if (yuedikou_che.isChecked()) {
                        yuedikou_che.setBackgroundResource(R.mipmap.public_true);
                        lastMoney.setVisibility(View.VISIBLE);
                        if (toPay.getData().getPayAmtDTO().getBalance() >= amt) {
                            lastMoney_tv.setText("钱包余额抵扣" + " " + "CNY" + " " + MatchUtils.comdify(amt + ""));
                        } else {
                            lastMoney_tv.setText("钱包余额抵扣" + " " + "CNY" + " " + MatchUtils.comdify(toPay.getData().getPayAmtDTO().getBalance() + ""));
                        }
                        yuedikou_che.setChecked(true);
                    } else {
                        yuedikou_che.setBackgroundResource(R.mipmap.public_shouyin);
                        yuedikou_che.setChecked(false);
                        lastMoney.setVisibility(View.GONE);
                    }
                    // Total amount and current balance are shown after formatting through
                    // MatchUtils.comdify.
                    xufujine.setText("CNY" + " " + MatchUtils.comdify(toPay.getData().getPayAmtDTO().getAmt() + ""));
                    wallet_yue.setText("当前余额" + MatchUtils.comdify(toPay.getData().getPayAmtDTO().getBalance() + "") + "元");

                }
            }
        }.getDate(false, false, Contants.mPath, Contants.choosePayMode, 0, BaseDate.NOTIME, 100, map);
    }

    //获取Sign签名加密
    private String GetSingn(String time) {
        // Signature scheme shared by every request. It collects the request's parameters plus the
        // stored security_key, which is not itself sent, sorts the key names in String order,
        // concatenates only the values without separators, and MD5-hashes the result. Here the
        // order is amt, api_key, endpoint, matchesId, quota, security_key, timestamp.
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("matchesId", matchesId + "");
        map.put("amt", amt + "");
        map.put("quota", quota);
        // Collections.sort uses case-sensitive String ordering, so a key starting with an
        // upper-case letter would sort before all the lower-case ones.
        List<String> name = new ArrayList<>();
        name.addAll(map.keySet());
        Collections.sort(name);
        String noKey = "";
        // map.get of a null value, such as a missing stored key or a null quota, is appended as
        // the text null.
        for (String x : name) {
            noKey += map.get(x);
        }
        return MD5.md5(noKey);
    }

    /**
     * Signature for the pre-pay requests that use the full amount as price: UnionPay-only,
     * WeChat-only, and wallet plus WeChat. The sorted order is api_key, endpoint, mid, pid, price,
     * pt, security_key, timestamp.
     */
    private String YinLianPaySign(String timeStap) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", timeStap);
        map.put("price", toPay.getData().getPayAmtDTO().getAmt() + "");
        map.put("mid", toPay.getData().getPayAmtDTO().getMatchId() + "");
        map.put("pt", toPay.getData().getPayAmtDTO().getPt());
        map.put("pid", toPay.getData().getPayAmtDTO().getProductId() + "");
        List<String> name = new ArrayList<>();
        name.addAll(map.keySet());
        Collections.sort(name);
        String noKey = "";
        for (String x : name) {
            noKey += map.get(x);
        }
        return MD5.md5(noKey);
    }

    /**
     * Signature for walletPayDeposit over the same matchesId, deposit and quota values the request
     * sends; the sorted order is api_key, deposit, endpoint, matchesId, quota, security_key,
     * timestamp.
     */
    private String WallteDiKouSign(String timeStap) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", timeStap);
        map.put("matchesId", toPay.getData().getPayAmtDTO().getMatchId() + "");
        map.put("deposit", toPay.getData().getPayAmtDTO().getAmt() + "");
        map.put("quota", toPay.getData().getPayAmtDTO().getQuota() + "");
        List<String> name = new ArrayList<>();
        name.addAll(map.keySet());
        Collections.sort(name);
        String noKey = "";
        for (String x : name) {
            noKey += map.get(x);
        }
        return MD5.md5(noKey);
    }

    /**
     * Same as YinLianPaySign except that price is walletPay, matching the wallet plus UnionPay
     * pre-pay.
     */
    private String Wallte_YinLianSign(String timeStap) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", timeStap);
        map.put("price", toPay.getData().getPayAmtDTO().getWalletPay() + "");
        map.put("mid", toPay.getData().getPayAmtDTO().getMatchId() + "");
        map.put("pt", toPay.getData().getPayAmtDTO().getPt());
        map.put("pid", toPay.getData().getPayAmtDTO().getProductId() + "");
        List<String> name = new ArrayList<>();
        name.addAll(map.keySet());
        Collections.sort(name);
        String noKey = "";
        for (String x : name) {
            noKey += map.get(x);
        }
        return MD5.md5(noKey);

    }

    /**
     * Signature for the no-deduction apply calls (UnionPay-only and WeChat-only). deductionBalance
     * hashes as 0, quota is the intent field, and matchId is the intent's matchesId.
     */
    private String AppToYinLianSign(String timeStap) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", timeStap);
        map.put("amt", toPay.getData().getPayAmtDTO().getAmt() + "");
        map.put("totalMoney", toPay.getData().getPayAmtDTO().getAmt() + "");
        map.put("matchId", matchesId + "");
        map.put("productId", toPay.getData().getPayAmtDTO().getProductId() + "");
        map.put("excharge", toPay.getData().getPayAmtDTO().getExcharge() + "");
        map.put("pt", toPay.getData().getPayAmtDTO().getPt());
        map.put("deductionBalance", "" + 0);
        map.put("notPaidCount", toPay.getData().getPayAmtDTO().getNotPaidCount() + "");
        map.put("num", "");
        map.put("quota", quota);
        map.put("billId", toPay.getData().getPayAmtDTO().getBillId() + "");
        List<String> name = new ArrayList<>();
        name.addAll(map.keySet());
        Collections.sort(name);
        String noKey = "";
        for (String x : name) {
            noKey += map.get(x);
        }
        return MD5.md5(noKey);
    }

    /**
     * Signature for the split apply calls (wallet plus UnionPay, and wallet plus WeChat). amt is
     * walletPay, totalMoney the full amount, deductionBalance the balance, and quota comes from
     * toPay.
     */
    private String MustYinLianSign(String timeStap) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", timeStap);
        map.put("amt", toPay.getData().getPayAmtDTO().getWalletPay() + "");
        map.put("totalMoney", toPay.getData().getPayAmtDTO().getAmt() + "");
        map.put("matchId", toPay.getData().getPayAmtDTO().getMatchId() + "");
        map.put("productId", toPay.getData().getPayAmtDTO().getProductId() + "");
        map.put("excharge", toPay.getData().getPayAmtDTO().getExcharge() + "");
        map.put("pt", toPay.getData().getPayAmtDTO().getPt());
        map.put("deductionBalance", "" + toPay.getData().getPayAmtDTO().getBalance());
        map.put("notPaidCount", toPay.getData().getPayAmtDTO().getNotPaidCount() + "");
        map.put("num", "");
        map.put("quota", toPay.getData().getPayAmtDTO().getQuota() + "");
        map.put("billId", toPay.getData().getPayAmtDTO().getBillId() + "");
        List<String> name = new ArrayList<>();
        name.addAll(map.keySet());
        Collections.sort(name);
        String noKey = "";
        for (String x : name) {
            noKey += map.get(x);
        }
        return MD5.md5(noKey);
    }


    /*
     * 支付结果回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // UnionPay plugin result. A null Intent is ignored and requestCode is not checked. The
        // pay_result extra is compared case-insensitively: success closes every collected
        // activity, while fail and cancel leave this screen open with its selections unchanged.
        if (data == null) {
            return;
        }
        String str = data.getExtras().getString("pay_result");
        // merchantOrderId is only logged and plays no part in the outcome.
        Log.v("zftphone", "2 " + data.getExtras().getString("merchantOrderId"));
        if (str.equalsIgnoreCase("success")) {
            ActivityCollector.finishAllActivity();
        } else if (str.equalsIgnoreCase("fail")) {

        } else if (str.equalsIgnoreCase("cancel")) {
            //取消支付

        }
    }
}
