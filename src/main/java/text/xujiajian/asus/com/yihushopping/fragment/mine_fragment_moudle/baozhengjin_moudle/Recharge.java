/*
 * Runs a wallet top-up screen for the amount in the "MustPayPrice" intent extra, where the user
 * picks UnionPay or WeChat Pay with two check boxes that are kept mutually exclusive. Pressing pay
 * starts a chain of three requests through BaseDate. walletToRecharge loads a cashier response
 * into walletcashier. preGopay_YinLian then posts the price with that response's pt value, and its
 * reply hands off to apply for UnionPay or Wxapply for WeChat. Every request carries api_key,
 * endpoint, timestamp and an MD5 sign built by a matching helper from the same values plus
 * security_key, so walletcashier must be loaded before any helper reads pt.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.baozhengjin_moudle;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean.GoShouYin;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.TnBena;
import text.xujiajian.asus.com.yihushopping.utils.ActivityCollector;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;
import text.xujiajian.asus.com.yihushopping.wxapi.WxBody;

/**
 * Activity that owns the whole payment flow; the check box state chosen here is read again inside
 * network callbacks, so the UI and the request chain share it.
 */
public class Recharge extends AppCompatActivity implements View.OnClickListener {
    private CheckBox yinlian_che;
    private CheckBox wx_che;
    /**
     * Raw amount string from the intent; it is the display value and also the amt, totalMoney and
     * price field of every request and sign.
     */
    private String mustPayPrice;
    /**
     * Filled only by the walletToRecharge response; preGopay_YinLian, apply, Wxapply and all sign
     * helpers but GoCashierSign read its pt, so they may only run after that response arrives.
     */
    private GoShouYin walletcashier;
    /**
     * WeChat API handle created in onCreate and used later by Wxapply to send the pay request.
     */
    private IWXAPI mIwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityCollector.addActivity(this);
        // The WeChat handle is created and registered before the layout is set, so it is ready
        // before any click can reach Wxapply.
        mIwxapi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
        mIwxapi.registerApp("YOUR_WECHAT_APP_ID");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // getStringExtra returns null when the extra is absent, and that null would then flow into
        // the display and every request.
        mustPayPrice = getIntent().getStringExtra("MustPayPrice");
        findViewById(R.id.back_iv).setOnClickListener(this);
        findViewById(R.id.yinlian_rel).setOnClickListener(this);
        findViewById(R.id.wx_rel).setOnClickListener(this);
        yinlian_che = (CheckBox) findViewById(R.id.yinlian_che);
        wx_che = (CheckBox) findViewById(R.id.wx_che);
        TextView xufujine = (TextView) findViewById(R.id.xufujine);
        xufujine.setText("CNY " + MatchUtils.comdify(mustPayPrice));
        findViewById(R.id.to_pay).setOnClickListener(this);
        // Checking one box unchecks the other and swaps both backgrounds, so at most one payment
        // type is active; unchecking does nothing, so both can end up unchecked.
        yinlian_che.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (yinlian_che.isChecked()) {
                    yinlian_che.setChecked(true);
                    wx_che.setChecked(false);

                    yinlian_che.setBackgroundResource(R.mipmap.public_true);
                    wx_che.setBackgroundResource(R.mipmap.public_shouyin);
                }
            }
        });
        wx_che.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (wx_che.isChecked()) {
                    yinlian_che.setChecked(false);
                    wx_che.setChecked(true);
                    yinlian_che.setBackgroundResource(R.mipmap.public_shouyin);
                    wx_che.setBackgroundResource(R.mipmap.public_true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both row clicks repeat the check box listeners' work, so tapping anywhere on a row
        // selects that payment type.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.yinlian_rel:
                yinlian_che.setChecked(true);
                wx_che.setChecked(false);

                yinlian_che.setBackgroundResource(R.mipmap.public_true);
                wx_che.setBackgroundResource(R.mipmap.public_shouyin);
                break;
            case R.id.wx_rel:
                yinlian_che.setChecked(false);
                wx_che.setChecked(true);
                yinlian_che.setBackgroundResource(R.mipmap.public_shouyin);
                wx_che.setBackgroundResource(R.mipmap.public_true);
                break;
            case R.id.to_pay:
                // With neither box checked a long toast is shown and no request is sent. Both
                // other branches start the same walletToRecharge chain; the actual channel is only
                // chosen when the preGopay_YinLian reply arrives.
                if (!yinlian_che.isChecked() && !wx_che.isChecked()) {
                    ToastUtil.showLongToastText("请选择支付类型");
                } else if (yinlian_che.isChecked()) {
                    yinlian_che.setChecked(true);
                    wx_che.setChecked(false);
                    walletToRecharge();
                } else if (wx_che.isChecked()) {
                    yinlian_che.setChecked(false);
                    wx_che.setChecked(true);
                    walletToRecharge();
                }


                break;
        }
    }

    /**
     * Builds the same parameter set as apply and signs it with applySign, so the sign matches
     * these fields exactly; only the reply handling differs.
     */
    private void Wxapply() {
        HashMap<String, String> map = new HashMap<>();
        map.put("amt", mustPayPrice);
        map.put("totalMoney", mustPayPrice);
        map.put("matchId", "");
        map.put("productId", "");
        map.put("excharge", "");
        // Dereferences walletcashier, so this must run after the walletToRecharge response has
        // been parsed.
        map.put("pt", walletcashier.getData().getPayAmtDTO().getPt());
        map.put("deductionBalance", "");
        map.put("notPaidCount", "");
        map.put("num", "");
        map.put("quota", "");
        map.put("billId", "");
        // One timestamp string goes into both the sign and the sent map; computing it twice could
        // make the two differ.
        String time = System.currentTimeMillis() + "";
        map.put("sign", applySign(time));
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

                PayReq payReq = new PayReq();
                // Only a non-null parsed body is turned into a PayReq, and nothing is shown when
                // it is null.
                if (wxBody != null) {
                    payReq.appId = wxBody.getData().getAppId();
                    payReq.sign = wxBody.getData().getSign();
                    payReq.partnerId = wxBody.getData().getPartnerid();
                    payReq.prepayId = wxBody.getData().getPrepayid();
                    payReq.packageValue = wxBody.getData().getPackageX();
                    payReq.nonceStr = wxBody.getData().getNonceStr();
                    // The response timestamp is converted to a String because PayReq.timeStamp is
                    // a String field.
                    payReq.timeStamp = wxBody.getData().getTimeStamp() + "";
                    mIwxapi.sendReq(payReq);
                }

            }

        }.getDate(false, false, Contants.mPath, Contants.appPay, 0, BaseDate.NOTIME, 100, map);
    }


    /**
     * First step of the chain: it sends only amt plus the auth fields, and its success callback
     * stores walletcashier and goes on to preGopay_YinLian.
     */
    private void walletToRecharge() {
        HashMap<String, String> map = new HashMap<>();

        map.put("amt", mustPayPrice);
        String time = System.currentTimeMillis() + "";
        map.put("sign", GoCashierSign(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);


        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {

                Log.i("", "setResultData: " + data);

                Gson gson = new Gson();
                // Stored in the field rather than a local because the later requests and sign
                // helpers read pt from it.
                walletcashier = gson.fromJson(data, GoShouYin.class);
                if (walletcashier != null) {
                    Log.i("", "setResultData:支付前操作 ");
                    preGopay_YinLian();


                } else {
                    ToastUtil.showLongToastText("输入金额错误");
                }
            }

            // Second step, defined inside the anonymous BaseDate so it runs from the first reply;
            // its fields must match preGopay_YinLianSign, including the fixed mid "0" and empty
            // pid.
            private void preGopay_YinLian() {
                HashMap<String, String> map = new HashMap<>();
                map.put("price", mustPayPrice);
                map.put("mid", "0");
                map.put("pt", walletcashier.getData().getPayAmtDTO().getPt());
                map.put("pid", "");

                String time = System.currentTimeMillis() + "";
                map.put("sign", preGopay_YinLianSign(time));
                map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
                map.put("endpoint", SystemUtil.getSystemModel());
                map.put("timestamp", time);


                new BaseDate() {
                    @Override
                    protected void setResultError(ShowingPage.StateType stateLoadError) {

                    }

                    @Override
                    public void setResultData(String data) {

                        // The choice is read when this reply arrives, so switching the selection
                        // while the requests are in flight changes the payment channel used.
                        if (yinlian_che.isChecked()) {
                            yinlian_che.setChecked(true);
                            wx_che.setChecked(false);
                            apply();
                        } else if (wx_che.isChecked()) {
                            wx_che.setChecked(true);
                            yinlian_che.setChecked(false);
                            Wxapply();
                        }


                    }

                }.getDate(false, false, Contants.mPath, Contants.preGopay_YinLian, 0, BaseDate.NOTIME, 100, map);
            }
        }.getDate(false, false, Contants.mPath, Contants.walletToRecharge, 0, BaseDate.NOTIME, 100, map);


    }


    /**
     * Signs the walletToRecharge request. Keys sorted by String order are amt, api_key, endpoint,
     * security_key, timestamp, and the MD5 covers those values joined in that order with no
     * separator.
     */
    private String GoCashierSign(String time) {

        HashMap<String, String> map = new HashMap<>();

        // security_key appears only in the signed string and is never sent, so the server must
        // rebuild the same string to check the sign.
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("amt", mustPayPrice);
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);

        String str = "";

        for (String keys : list) {
            // Concatenating a null value appends the text "null", so a missing preference still
            // changes the hash instead of failing.
            str += map.get(keys);
        }

        return MD5.md5(str);


    }

    /**
     * Keys sort as api_key, endpoint, mid, pid, price, pt, security_key, timestamp; the empty pid
     * adds nothing to the joined string but its key still takes part in the sort.
     */
    private String preGopay_YinLianSign(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("price", mustPayPrice);
        map.put("mid", "0");
        map.put("pt", walletcashier.getData().getPayAmtDTO().getPt());
        map.put("pid", "");

        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());

        Collections.sort(list);

        String Str = "";

        for (String key : list) {
            Str += map.get(key);
        }
        return MD5.md5(Str);
    }


    /**
     * UnionPay step: sends the full order field set, and its reply is expected to carry a
     * transaction number (tn) for the UnionPay plugin.
     */
    private void apply() {
        HashMap<String, String> map = new HashMap<>();
        map.put("amt", mustPayPrice);
        map.put("totalMoney", mustPayPrice);
        map.put("matchId", "");
        map.put("productId", "");
        map.put("excharge", "");
        map.put("pt", walletcashier.getData().getPayAmtDTO().getPt());
        map.put("deductionBalance", "");
        map.put("notPaidCount", "");
        map.put("num", "");
        map.put("quota", "");
        map.put("billId", "");
        String time = System.currentTimeMillis() + "";
        map.put("sign", applySign(time));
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


                // A tn is required to launch the plugin; when the parse gives null or tn is null a
                // long toast is shown instead.
                if (tnBena != null && tnBena.getData().getTn() != null) {
                    // The empty strings are passed as the plugin's two provider arguments, and
                    // Contants.mMode selects the plugin's mode.
                    UPPayAssistEx.startPay(Recharge.this, "", "", tnBena.getData().getTn(), Contants.mMode);


                } else {
                    ToastUtil.showLongToastText("支付失败");
                }


            }
        }.getDate(false, false, Contants.mPath, Contants.apply_YinLian, 0, BaseDate.NOTIME, 100, map);


    }

    /**
     * Shared by apply and Wxapply. Its fifteen keys sort from amt, api_key, billId and
     * deductionBalance through to timestamp and totalMoney, and all the empty fields add nothing
     * to the hashed string.
     */
    private String applySign(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("amt", mustPayPrice);
        map.put("totalMoney", mustPayPrice);
        map.put("matchId", "");
        map.put("productId", "");
        map.put("excharge", "");
        // Also reads walletcashier, so this sign can only be built after the first request has
        // answered.
        map.put("pt", walletcashier.getData().getPayAmtDTO().getPt());
        map.put("deductionBalance", "");
        map.put("notPaidCount", "");
        map.put("num", "");
        map.put("quota", "");
        map.put("billId", "");


        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String Str = "";

        for (String key : list) {
            Str += map.get(key);
        }


        return MD5.md5(Str);
    }

}
