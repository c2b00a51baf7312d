/*
 * Lets the user pay an outstanding bill with wallet balance, UnionPay, WeChat Pay, or wallet
 * combined with either card or WeChat. initView reads the bill from the Intent and calls getNet.
 * When the server accepts, billToPay loads the amounts into payAuction, and most payment paths
 * read that shared state. The to_pay click picks a flow from the three checkboxes. Card and WeChat
 * flows first call a pre-pay endpoint and then an order endpoint. The order endpoint returns a
 * UnionPay tn or the fields of a WeChat PayReq. Each request carries a sign made by a matching
 * helper: an MD5 over security_key, api_key, endpoint, timestamp and the request's own values,
 * concatenated in sorted key order.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle;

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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.artfox_h5.ArtfoxService;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean.GoShouYin;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_Bean;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_cunzai_Bean;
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

public class ZhangDanCashier extends AppCompatActivity implements View.OnClickListener{

    /**
     * Wallet-balance checkbox; it may be checked together with either yinlian_che or wx_che, while
     * those two exclude each other through their listeners.
     */
    private CheckBox yuedikou_che2;
    private CheckBox yinlian_che;
    private CheckBox wx_che;
    private TextView xufujine;
    private String billId;
    /**
     * Raw list of unpaid product ids from the "ARTICLE" extra; getNet and GetSingn join its
     * elements with commas, and null is sent as an empty unPayProIds.
     */
    private List list;
    private String matchesId;
    private TextView wallet_yue;
    private TextView xieyi;
    /**
     * Bill details from billToPay; null until that response arrives, so the to_pay handler and the
     * pre-pay methods check it before reading getData().getPayAmtDTO().
     */
    private GoShouYin payAuction;
    /**
     * Defaults to 1.00 when the Intent has no "totalMoney" extra; it is sent unchanged to
     * proBillPay and signed in GetSingn.
     */
    private double totalMoney;
    private IWXAPI mIwxapi;
    private AutoRelativeLayout yinlian_rel;
    private AutoRelativeLayout wx_rel;
    private AutoRelativeLayout wallet_rel;
    /**
     * Amount sent as "price" by YinLian and SignWx and signed by YinLianSign; it stays 0.00 unless
     * a combined wallet plus UnionPay click has copied walletPay into it.
     */
    private double amt=0.00;//支付钱的金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is created without an app id and then registered, which must happen
        // before sendReq in WxAndWalletPay or SignWXpay can reach WeChat.
        mIwxapi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
        mIwxapi.registerApp("YOUR_WECHAT_APP_ID");
        setContentView(R.layout.activity_zhang_dan_cashier);

        initView();
    }

    private void initView(){
        //接收对象
        Intent intent = getIntent();
        // billId is sent to proBillPay, billToPay and walletDeductionBill. The card and WeChat
        // order calls use the bill id from payAuction instead.
        billId = intent.getStringExtra("billId");
        matchesId = intent.getStringExtra("matchesId");
        //未支付的id
        list = (List) intent.getSerializableExtra("ARTICLE");
        //总的支付金额
        totalMoney = intent.getDoubleExtra("totalMoney",1.00);
        // totalMoney is logged before getNet sends it, so the value actually posted to proBillPay
        // can be read in the log.
        Log.i("总金额","initView: "+totalMoney);

        // getNet starts the proBillPay → billToPay chain that fills payAuction and writes to
        // xufujine and wallet_yue; until it completes, the payment branches that need payAuction
        // do nothing.
        getNet();
        //后退按钮
        ImageView back_iv = (ImageView) findViewById(R.id.back_iv);
        //续缴金额
        xufujine = (TextView) findViewById(R.id.xufujine);
        //钱包余额
        wallet_yue = (TextView) findViewById(R.id.wallet_yue);
        //下一步按钮
        Button to_pay = (Button) findViewById(R.id.to_pay);
        wx_che= (CheckBox) findViewById(R.id.wx_che);
        yinlian_che = (CheckBox) findViewById(R.id.yinlian_che);
        yuedikou_che2= (CheckBox) findViewById(R.id.yuedikou_che2);
        xieyi = (TextView) findViewById(R.id.xieyi);
        yinlian_rel = (AutoRelativeLayout) findViewById(R.id.yinlians_rel);
        wx_rel = (AutoRelativeLayout) findViewById(R.id.wx_rel);
        wallet_rel = (AutoRelativeLayout) findViewById(R.id.wallet_rel);

        //服务协议
        xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the service agreement page; the int extra "type" = 5 selects which page
                // ArtfoxService shows.
                Intent intent = new Intent(getApplicationContext(), ArtfoxService.class);
                intent.putExtra("type",5);
                startActivity(intent);
            }
        });

        // back_iv reaches this class's onClick. The later anonymous to_pay listener replaces this
        // one, so the switch in onClick only handles back_iv.
        to_pay.setOnClickListener(this);
        back_iv.setOnClickListener(this);

        // Only swaps the checkbox background; setChecked with the state it already has does not
        // fire the listener again, so the calls inside cause no recursion.
        yuedikou_che2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(yuedikou_che2.isChecked()){
                    yuedikou_che2.setBackgroundResource(R.mipmap.public_true);
                    yuedikou_che2.setChecked(true);
                }else{
                    yuedikou_che2.setBackgroundResource(R.mipmap.public_shouyin);
                    yuedikou_che2.setChecked(false);
                }
            }
        });

        // Checking UnionPay clears WeChat. That fires wx_che's own listener, which resets its
        // background, so at most one of the two is ever checked.
        yinlian_che.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(yinlian_che.isChecked()){
                    yinlian_che.setBackgroundResource(R.mipmap.public_true);
                    yinlian_che.setChecked(true);
                    wx_che.setChecked(false);
                }else{
                    yinlian_che.setBackgroundResource(R.mipmap.public_shouyin);
                    yinlian_che.setChecked(false);
                }
            }
        });

        // Mirrors the UnionPay listener: checking WeChat clears yinlian_che and sets both
        // backgrounds directly, keeping card and WeChat mutually exclusive.
        wx_che.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(wx_che.isChecked()){
                    wx_che.setChecked(true);
                    yinlian_che.setChecked(false);
                    wx_che.setBackgroundResource(R.mipmap.public_true);
                    yinlian_che.setBackgroundResource(R.mipmap.public_shouyin);
                }else{
                    wx_che.setChecked(false);
                    wx_che.setBackgroundResource(R.mipmap.public_shouyin);
                }
            }
        });

        // Tapping the whole row flips the checkbox, which runs the listener above, so the row and
        // the checkbox stay in sync.
        yinlian_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(yinlian_che.isChecked()){
                    yinlian_che.setChecked(false);
                }else{
                    yinlian_che.setChecked(true);
                }

            }
        });

        wx_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(wx_che.isChecked()){
                    wx_che.setChecked(false);
                }else {
                    wx_che.setChecked(true);
                }
            }
        });

        wallet_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(yuedikou_che2.isChecked()){
                    yuedikou_che2.setChecked(false);
                }else {
                    yuedikou_che2.setChecked(true);
                }
            }
        });


        //默认选中状态
        yuedikou_che2.setChecked(true);
        // Wallet plus UnionPay is the default choice, which sends the first to_pay branch to
        // Wallte_YinLian or WallteDiKou.
        yinlian_che.setChecked(true);

        //下一步
        to_pay.setOnClickListener(new View.OnClickListener() {
            // Branches are tested in order, so each later one assumes the earlier ones failed.
            // Example: wallet unchecked and UnionPay checked reaches YinLian. Wallet plus WeChat
            // with walletPay 0 reaches WallteDiKou only.
            @Override
            public void onClick(View v) {
                // Nothing is sent when no method is selected; the user only gets a toast.
                if(yuedikou_che2.isChecked()==false&&yinlian_che.isChecked()==false&&wx_che.isChecked()==false){
                    ToastUtil.showLongToastText("请选择支付类型");
                }else{
                    //钱包余额加银联支付
                    if(yuedikou_che2.isChecked()&&yinlian_che.isChecked()){

                        //防止payAuction为null
                        if(payAuction!=null){
                            // A positive walletPay means the wallet does not cover the whole bill,
                            // so the card pays that part. Otherwise the wallet deduction settles
                            // it alone.
                            if(payAuction.getData().getPayAmtDTO().getWalletPay()>0){
                                // The walletPay is kept in amt, so a later wallet-only click
                                // compares that value, not 0.00, against the balance.
                                amt = payAuction.getData().getPayAmtDTO().getWalletPay();
                                yuedikou_che2.setChecked(true);
                                yinlian_che.setChecked(true);
                                Log.i("","onClick: 银联钱包一起支付");
                                Wallte_YinLian();

                            }else{
                                Log.i("","onClick: 银联钱包一起支付钱包大于续费金额");
                                WallteDiKou();
                            }
                        }
                    }else if(yuedikou_che2.isChecked()&&!wx_che.isChecked()){
                        //钱包余额的支付方式

                        if(payAuction!=null){
                            // Reached only with the wallet checked and neither card nor WeChat,
                            // because the first branch caught wallet plus UnionPay.
                            if(payAuction.getData().getPayAmtDTO()!=null){
                                //判断余额 是不是可以抵扣,如果可以抵扣则抵扣如果不可以余额不足

                                if(amt<=payAuction.getData().getPayAmtDTO().getBalance()){
                                    //余额足
                                    Log.i("","onClick: 单选钱包");
                                    // Passes when amt, 0.00 unless set above, is at most the
                                    // returned balance; for example amt 0.00 and balance 12.5
                                    // deducts from the wallet.
                                    WallteDiKou();
                                }else {
                                    //余额不足
                                        ToastUtil.showLongToastText("钱包余额不足");
                                }
                            }
                        }
                    }else if(yinlian_che.isChecked()){
                        // Wallet is unchecked here, since both earlier branches need it, so this
                        // is a card-only payment of amt.
                        Log.i("","onClick: 单选银联状态");
                        YinLian();
                    }else if(wx_che.isChecked()&&!yuedikou_che2.isChecked()){
                        Log.i("","onClick: 单选微信支付");
                        // WeChat-only path; it reuses the UnionPay pre-pay endpoint and signature
                        // before calling appPay.
                        SignWx();
                    }else if(payAuction!=null&&yuedikou_che2.isChecked()&&wx_che.isChecked()){
                        //钱包余额>续费金额
                        if(payAuction.getData().getPayAmtDTO().getWalletPay()<=0){
                            // With walletPay at 0 or below, the wallet covers the bill, so no
                            // WeChat order is made.
                            Log.i("","onClick: 钱包余额");
                            WallteDiKou();
                        }else {
                            Log.i("","onClick: 钱包余额与微信一起支付");
                            // Positive walletPay with wallet and WeChat selected goes to the
                            // combined order request.
                            WxAndWalletPay();
                        }
                    }
                }

            }

            // Step one of WeChat-only payment: posts the same price, mid, pt and pid as YinLian,
            // signed by YinLianSign. A true data flag starts SignWXpay.
            private void SignWx() {

                if(payAuction==null){
                    return;
                }
                // These four business values must match the ones YinLianSign adds, because the
                // sign covers them plus the common keys.
                HashMap<String, String> map = new HashMap<>();
                map.put("price",""+amt);//钱的金额
                map.put("mid",matchesId);//活动id
                map.put("pt",payAuction.getData().getPayAmtDTO().getPt());
                map.put("pid",""+payAuction.getData().getPayAmtDTO().getProductId());//未付款的产品

                String s = System.currentTimeMillis() + "";
                // The same timestamp string is signed and sent, so s is created once and used for
                // both.
                map.put("sign", YinLianSign(s));
                map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));//获取保存在本地的api_key
                map.put("endpoint", SystemUtil.getSystemModel());
                map.put("timestamp", s);


                new BaseDate() {
                    @Override
                    protected void setResultError(ShowingPage.StateType stateLoadError) {

                    }

                    @Override
                    public void setResultData(String data) {
                        Gson gson = new Gson();
                        Phone_register_cunzai_Bean bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                        // Any null parse or false data flag ends the flow with a toast; no order
                        // request is made.
                        if(bean!=null&&bean.isData()){

                            //微信支付
                            SignWXpay();

                        }else {
                            ToastUtil.showLongToastText("银联调取失败,请检查网络");
                        }
                    }
                }.getDate(false, false, Contants.mPath, Contants.preGopay_YinLian, 0, BaseDate.NOTIME, 100, map);

            }
        });

    }


    /**
     * 钱包支付与微信支付一起
     */
    private void WxAndWalletPay(){
        // Builds the combined wallet plus WeChat order. The parameters and sign are the same as
        // SignWXpay, but the request goes to apply_YinLian. The reply is read as WeChat PayReq
        // fields.
        HashMap<String, String> map = new HashMap<>();
        // amt and totalMoney both carry the bill amount in plain notation; ToYinLianSign signs the
        // same two strings, so both maps must format them alike.
        map.put("amt",getStringOutE(""+payAuction.getData().getPayAmtDTO().getAmt()));
        map.put("totalMoney",getStringOutE(""+payAuction.getData().getPayAmtDTO().getAmt()));
        map.put("matchId",matchesId);
        map.put("productId",""+payAuction.getData().getPayAmtDTO().getProductId());
        map.put("excharge",""+payAuction.getData().getPayAmtDTO().getExcharge());//类型
        map.put("pt",payAuction.getData().getPayAmtDTO().getPt());
        // deductionBalance and num are sent as empty strings, and ToYinLianSign signs them as
        // empty too.
        map.put("deductionBalance","");//抵扣金额

        map.put("notPaidCount",payAuction.getData().getPayAmtDTO().getNotPaidCount()+"");//未支付数量
        map.put("num","");
        map.put("quota",payAuction.getData().getPayAmtDTO().getQuota()+"");
        map.put("billId",payAuction.getData().getPayAmtDTO().getBillId()+"");


        String s = System.currentTimeMillis() + "";
        // ToYinLianSign rebuilds exactly this set of values from payAuction and matchesId, so any
        // field changed here must be changed there as well.
        map.put("sign", ToYinLianSign(s));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));//获取保存在本地的api_key
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", s);



        // The response's data block is copied field by field into a PayReq. timeStamp is turned
        // into a string because PayReq holds text fields.
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }
            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                WxBody wxBody = gson.fromJson(data, WxBody.class);
                // A missing body or data block stops here with a toast, before any PayReq field is
                // read.
                if(wxBody==null||wxBody.getData()==null){
                    ToastUtil.showLongToastText("微信支付失败");
                    return;
                }

                PayReq payReq = new PayReq();
                payReq.appId = wxBody.getData().getAppId();
                payReq.sign = wxBody.getData().getSign();
                payReq.partnerId= wxBody.getData().getPartnerid();
                payReq.prepayId = wxBody.getData().getPrepayid();
                payReq.packageValue= wxBody.getData().getPackageX();
                payReq.nonceStr = wxBody.getData().getNonceStr();
                payReq.timeStamp= wxBody.getData().getTimeStamp() + "";
                // sendReq only hands the request to the WeChat app; its boolean is logged, and the
                // payment result is not handled in this class.
                boolean b = mIwxapi.sendReq(payReq);
                Log.i("'","weixin: "+b);
            }
        }.getDate(false, false, Contants.mPath, Contants.apply_YinLian, 0, BaseDate.NOTIME, 100, map);

    }

    /**
     * 微信支付
     */
    private void SignWXpay() {
        // Step two of WeChat-only payment, called after the pre-pay check succeeds. It has the
        // same map and ToYinLianSign signature as WxAndWalletPay but posts to appPay.
        HashMap<String, String> map = new HashMap<>();
        map.put("amt",getStringOutE(""+payAuction.getData().getPayAmtDTO().getAmt()));
        map.put("totalMoney",getStringOutE(""+payAuction.getData().getPayAmtDTO().getAmt()));
        map.put("matchId",matchesId);
        map.put("productId",""+payAuction.getData().getPayAmtDTO().getProductId());
        map.put("excharge",""+payAuction.getData().getPayAmtDTO().getExcharge());//类型
        map.put("pt",payAuction.getData().getPayAmtDTO().getPt());
        map.put("deductionBalance","");//抵扣金额

        map.put("notPaidCount",payAuction.getData().getPayAmtDTO().getNotPaidCount()+"");//未支付数量
        map.put("num","");
        map.put("quota",payAuction.getData().getPayAmtDTO().getQuota()+"");
        map.put("billId",payAuction.getData().getPayAmtDTO().getBillId()+"");


        String s = System.currentTimeMillis() + "";
        // Signed over the same values put into the map above; timestamp s is shared by the sign
        // and the request.
        map.put("sign", ToYinLianSign(s));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));//获取保存在本地的api_key
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", s);



        // The raw reply is logged, then parsed into WxBody as in WxAndWalletPay.
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }
            @Override
            public void setResultData(String data) {
                Log.i("ssssssssssssss","setResultData: "+data);
                Gson gson = new Gson();
                    WxBody wxBody = gson.fromJson(data, WxBody.class);
                    // Stops with a toast when the reply has no data block, so PayReq is built only
                    // from a full response.
                    if(wxBody==null||wxBody.getData()==null){
                        ToastUtil.showLongToastText("微信支付失败");
                        return;
                    }

                        // Fields are mapped one to one from the server's data block; packageX
                        // supplies packageValue.
                        PayReq payReq = new PayReq();
                    payReq.appId = wxBody.getData().getAppId();
                    payReq.sign = wxBody.getData().getSign();
                    payReq.partnerId= wxBody.getData().getPartnerid();
                    payReq.prepayId = wxBody.getData().getPrepayid();
                    payReq.packageValue= wxBody.getData().getPackageX();
                    payReq.nonceStr = wxBody.getData().getNonceStr();
                    payReq.timeStamp= wxBody.getData().getTimeStamp() + "";
                   boolean b = mIwxapi.sendReq(payReq);
                    Log.i("","setResultData: "+b);
            }
        }.getDate(false, false, Contants.mPath, Contants.appPay, 0, BaseDate.NOTIME, 100, map);


    }

    /**
     * 银联支付-----银联
     */
    private void YinLian() {

        // Does nothing when bill details are not loaded, because pt and pid come from payAuction.
        if(payAuction==null){
            return;
        }
        // Step one of UnionPay-only payment: a pre-pay check of price amt for this match and
        // product, signed by YinLianSign.
        HashMap<String, String> map = new HashMap<>();
        map.put("price",""+amt);//钱的金额
        map.put("mid",matchesId);//活动id
        map.put("pt",payAuction.getData().getPayAmtDTO().getPt());
        map.put("pid",""+payAuction.getData().getPayAmtDTO().getProductId());//未付款的产品

        String s = System.currentTimeMillis() + "";
        map.put("sign", YinLianSign(s));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));//获取保存在本地的api_key
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", s);


        // A true data flag moves on to ToYinLian, which requests the transaction number.
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_cunzai_Bean bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                // Only a parsed body with a true data flag continues; anything else shows the
                // toast below.
                if(bean!=null&&bean.isData()){

                    //支付接口
                    ToYinLian();

                }else {
                    ToastUtil.showLongToastText("银联调取失败,请检查网络");
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.preGopay_YinLian, 0, BaseDate.NOTIME, 100, map);

    }

    /**
     * 银联---支付接口
     */
    private void ToYinLian() {
        // Builds the UnionPay order request; its fields and signature are the same as the WeChat
        // order maps, and apply_YinLian returns a tn.
        HashMap<String, String> map = new HashMap<>();
        map.put("amt",getStringOutE(""+payAuction.getData().getPayAmtDTO().getAmt()));
        map.put("totalMoney",getStringOutE(""+payAuction.getData().getPayAmtDTO().getAmt()));
        map.put("matchId",matchesId);
        map.put("productId",""+payAuction.getData().getPayAmtDTO().getProductId());
        map.put("excharge",""+payAuction.getData().getPayAmtDTO().getExcharge());//类型
        map.put("pt",payAuction.getData().getPayAmtDTO().getPt());
        map.put("deductionBalance","");//抵扣金额

        map.put("notPaidCount",payAuction.getData().getPayAmtDTO().getNotPaidCount()+"");//未支付数量
        map.put("num","");
        map.put("quota",payAuction.getData().getPayAmtDTO().getQuota()+"");
        map.put("billId",payAuction.getData().getPayAmtDTO().getBillId()+"");


        String s = System.currentTimeMillis() + "";
        // ToYinLianSign reads the same payAuction values, so payAuction must not change between
        // building this map and signing it.
        map.put("sign", ToYinLianSign(s));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));//获取保存在本地的api_key
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", s);



        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }
            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                TnBena tnBena = gson.fromJson(data, TnBena.class);
                // The tn from the server is passed to UPPayAssistEx.startPay with Contants.mMode.
                // The two empty strings fill the SDK's other arguments. With no data, the reply is
                // dropped without a message.
                if(tnBena!=null&&tnBena.getData()!=null){
                    //本机tn
                    UPPayAssistEx.startPay(ZhangDanCashier.this,"","",tnBena.getData().getTn(),Contants.mMode);
                }

            }
        }.getDate(false, false, Contants.mPath, Contants.apply_YinLian, 0, BaseDate.NOTIME, 100, map);

    }



    /**
     *  钱包支付，默认支付金额小于余额
      */
    private void WallteDiKou() {

            // Wallet-only settlement by bill id. The parameter set matches billToPay, so it reuses
            // billToPaySign.
            HashMap<String, String> map = new HashMap<>();
            map.put("billId", billId);//id

            String s = System.currentTimeMillis() + "";
            // billToPaySign signs only the common keys plus the billId field, matching this map's
            // contents.
            map.put("sign", billToPaySign(s));
            map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));//获取保存在本地的api_key
            map.put("endpoint", SystemUtil.getSystemModel());
            map.put("timestamp", s);


        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Log.i("","setResultData: 钱包余额"+data);
                Gson gson = new Gson();
                Phone_register_cunzai_Bean bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                // A true data flag means the deduction went through. Any other reply, including
                // one that failed to parse, shows the insufficient-balance toast.
                if(bean!=null&&bean.isData()){

                    ToastUtil.showLongToastText("钱包余额抵扣成功");
                    // The activity is registered with ActivityCollector before finishing, so code
                    // that closes the collected activities can include this screen.
                    ActivityCollector.addActivity(ZhangDanCashier.this);
                    ZhangDanCashier.this.finish();
                }else {
                    ToastUtil.showLongToastText("您的余额不足");
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.walletDeductionBill, 0, BaseDate.NOTIME, 100, map);
    }


    /**
     * 钱包余额抵扣+银联支付
     */
    private void Wallte_YinLian() {
        // Step one of wallet plus UnionPay: pre-pays walletPay, the part the card must cover. mid
        // and pid come from payAuction rather than the Intent.
        HashMap<String, String> map = new HashMap<>();
        map.put("price",""+payAuction.getData().getPayAmtDTO().getWalletPay());
        // mid here is the match id from payAuction, not matchesId; Wallte_YinLianSign signs the
        // same value.
        map.put("mid",""+payAuction.getData().getPayAmtDTO().getMatchId());
        map.put("pt",payAuction.getData().getPayAmtDTO().getPt());
        map.put("pid",""+payAuction.getData().getPayAmtDTO().getProductId());//未付款的产品

        String s = System.currentTimeMillis() + "";
        map.put("sign", Wallte_YinLianSign(s));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));//获取保存在本地的api_key
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", s);



        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Log.i("","setResultData: "+data);
                Gson gson = new Gson();
                Phone_register_cunzai_Bean bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);

                // Only a true data flag goes on to MustYinLian. Any other reply ends silently.
                if(bean!=null&&bean.isData()){

                    //支付接口
                    MustYinLian();

                }
            }


        }.getDate(false, false, Contants.mPath, Contants.preGopay_YinLian, 3, BaseDate.NOTIME, 100, map);
    }
    /**
     * 钱包余额加银联支付订单
     * 必须支付/钱包支付
     */
    private void MustYinLian() {
        // Step two of wallet plus UnionPay: amt is walletPay, totalMoney is the full bill, and
        // deductionBalance is the balance used; the reply's tn starts the UnionPay SDK.
        HashMap<String, String> map = new HashMap<>();
        map.put("amt",""+payAuction.getData().getPayAmtDTO().getWalletPay());
        // Unlike the single-method orders, amounts here skip getStringOutE. MustYinLianSign
        // concatenates the same raw double strings.
        map.put("totalMoney",""+payAuction.getData().getPayAmtDTO().getAmt());
        map.put("matchId",""+payAuction.getData().getPayAmtDTO().getMatchId());
        map.put("productId",""+payAuction.getData().getPayAmtDTO().getProductId());
        map.put("excharge",""+payAuction.getData().getPayAmtDTO().getExcharge());
        map.put("pt",payAuction.getData().getPayAmtDTO().getPt());
        // The current balance is sent as the amount to deduct from the wallet.
        map.put("deductionBalance",""+payAuction.getData().getPayAmtDTO().getBalance());//余额
        map.put("notPaidCount",""+payAuction.getData().getPayAmtDTO().getNotPaidCount());//次数
        map.put("num","");
        map.put("quota",""+payAuction.getData().getPayAmtDTO().getQuota());
        map.put("billId",""+payAuction.getData().getPayAmtDTO().getBillId());//帐单号


        String s = System.currentTimeMillis() + "";
        map.put("sign", MustYinLianSign(s));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));//获取保存在本地的api_key
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", s);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                TnBena tnBena = gson.fromJson(data, TnBena.class);
                // Two separate failures are told apart: a missing data block gives a
                // payment-failed toast, and data without a tn gives a busy toast.
                if(tnBena!=null&&tnBena.getData()!=null){
                    // startPay runs only with a non-null tn.
                    if(tnBena.getData().getTn()!=null){
                        UPPayAssistEx.startPay(ZhangDanCashier.this,"","",tnBena.getData().getTn(),Contants.mMode);
                    }else {
                        ToastUtil.showLongToastText("服务器繁忙,稍后重试");
                    }
                }else {
                    ToastUtil.showLongToastText("银联支付失败");
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.apply_YinLian, 0, BaseDate.NOTIME, 100, map);
    }


    /**
     * 解决科学计数法
     * @param num
     * @return
     */
    private static String getStringOutE(String num){
        // Converts a double's string form to plain notation. Example: "1.0E7" becomes "10000000",
        // and "12.5" stays "12.5". A "NaN" or "Infinity" string makes BigDecimal throw
        // NumberFormatException.
        BigDecimal bd = new BigDecimal(num);
        return bd.toPlainString();
    }
    /**
     * 获取续費数据
     */
    private void getNet() {
        // Posts the bill and its unpaid product ids to proBillPay. A "true" reply leads to
        // billToPay, which loads payAuction.
        HashMap<String, String> map = new HashMap<>();
        StringBuffer sBuffer = new StringBuffer();
        map.put("billId",billId);
        map.put("matchesId",matchesId);
        // A null list is sent as an empty unPayProIds. A non-null empty list skips the loop, so no
        // unPayProIds key is sent at all; GetSingn behaves the same way.
        if(list!=null){
            for (int i = 0; i < list.size(); i++) {
                // Each pass re-puts the growing buffer, so the final value lists every id with a
                // trailing comma; for ids 3 and 7 it is "3,7,".
                map.put("unPayProIds",sBuffer.append(list.get(i)+",").toString());
            }
        }else{
            map.put("unPayProIds","");
        }

        map.put("totalMoney",""+totalMoney);
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));//获取保存在本地的api_key
        map.put("endpoint", SystemUtil.getSystemModel());
        String s = System.currentTimeMillis() + "";
        map.put("timestamp", s);

        // The sign is computed after the buffer is complete and gets the same joined id string
        // that was sent.
        map.put("sign", GetSingn(s,sBuffer.toString()));

        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_Bean bean = gson.fromJson(data, Phone_register_Bean.class);
                // Continues only when the reply's data field is the string "true"; otherwise a
                // toast is shown and payAuction stays null.
                if(bean!=null&&bean.getData().equals("true")){//返回true则继续
                    //显示余额
                    billToPay();
                }else {
                    ToastUtil.showLongToastText("您的金额有误");
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.proBillPay, 0, BaseDate.NOTIME, 100, map);
    }
    /**
     * 显示余额
     */
    private void billToPay() {
        // Fetches the payable amount and wallet balance for billId, signed by billToPaySign.
        HashMap<String, String> map = new HashMap<>();
        map.put("billId",billId);//id

        String s = System.currentTimeMillis() + "";
        map.put("sign", billToPaySign(s));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));//获取保存在本地的api_key
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", s);

        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Log.i("","当前余额: "+data);
                Gson gson = new Gson();
                // This is the only place payAuction is assigned; it replaces any earlier value on
                // each response.
                payAuction = gson.fromJson(data, GoShouYin.class);
                if(payAuction!=null){
                    // The bill amount goes through MatchUtils.comdify without getStringOutE. The
                    // balance on the next line is first converted to plain notation.
                    xufujine.setText(payAuction.getData().getPayAmtDTO().getUnit()+" "+ MatchUtils.comdify(""+payAuction.getData().getPayAmtDTO().getAmt()));//显示金额
                    // Shows the wallet balance in plain notation and formatted by comdify.
                    wallet_yue.setText("当前余额 "+MatchUtils.comdify(getStringOutE(""+payAuction.getData().getPayAmtDTO().getBalance()))+"元");
                    //显示余额
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.billToPay, 0, BaseDate.NOTIME, 100, map);
    }
    /**
     * Handles back_iv only: it closes the screen. to_pay is handled by the anonymous listener set
     * later in initView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_iv:
                finish();
                break;
        }
    }

    /**
     * Signs the proBillPay request: collects the common keys plus billId, matchesId, unPayProIds
     * and totalMoney, then hashes their values in sorted key order.
     */
    private String GetSingn(String s,String arricleList) {

        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", s);
        map.put("billId",billId);
        map.put("matchesId",matchesId);
        // arricleList is the joined string from getNet. The loop puts the same value each time, so
        // only whether the list has elements matters.
        if(list!=null){
            for (int i = 0; i < list.size(); i++) {
                map.put("unPayProIds",arricleList);
            }
        }else{
            map.put("unPayProIds","");
        }

        map.put("totalMoney",""+totalMoney);

        // This local list hides the field list, so from here on list holds the sorted key names.
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String str = "";
        // Keys are sorted as strings and only the values are joined, with no separators. A null
        // value is appended as the text "null".
        for (String key : list) {
            str += map.get(key);
        }
        // The hash covers the values only, so the request values must match the signed ones
        // exactly, including number formatting.
        return MD5.md5(str);
    }

    /**
     * Sign for billToPay and WallteDiKou. Both send only billId plus the common keys, so one
     * helper serves both.
     */
    private String billToPaySign(String s) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", s);
        map.put("billId",billId);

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
     * 银联支付-银联支付
     * @param s 时间
     * @return
     */
    private String YinLianSign(String s) {
        // Sign for the YinLian and SignWx pre-pay calls. It reads amt and payAuction at signing
        // time, so it needs the same non-null payAuction those callers check.
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", s);
        // price uses the same ""+amt form as the request map, for example "0.0" when amt was never
        // set.
        map.put("price",""+amt);//钱的金额
        map.put("mid",matchesId);//活动id
        map.put("pt",payAuction.getData().getPayAmtDTO().getPt());
        map.put("pid",""+payAuction.getData().getPayAmtDTO().getProductId());//未付款的产品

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
     * 银联支付接口
     * @param s 时间
     * @return
     */
    private String ToYinLianSign(String s) {
        // Sign for the three single-method orders, ToYinLian, SignWXpay and WxAndWalletPay. It
        // rebuilds their maps field for field, so the three maps and this one must stay identical.
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", s);
        // Uses getStringOutE like the request maps, so a large amount is signed as "10000000"
        // rather than "1.0E7".
        map.put("amt",getStringOutE(""+payAuction.getData().getPayAmtDTO().getAmt()));
       map.put("totalMoney",""+getStringOutE(""+payAuction.getData().getPayAmtDTO().getAmt()));
       map.put("matchId",matchesId);
       map.put("productId",""+payAuction.getData().getPayAmtDTO().getProductId());
       map.put("excharge",""+payAuction.getData().getPayAmtDTO().getExcharge());//类型
       map.put("pt",payAuction.getData().getPayAmtDTO().getPt());
       map.put("deductionBalance","");//抵扣金额

       map.put("notPaidCount",payAuction.getData().getPayAmtDTO().getNotPaidCount()+"");//未支付数量
      map.put("num","");
       map.put("quota",payAuction.getData().getPayAmtDTO().getQuota()+"");
       map.put("billId",payAuction.getData().getPayAmtDTO().getBillId()+"");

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
     * 钱包余额+银联支付
     * 必须支付的接口
     * @param s 时间
     * @return
     */
    private String MustYinLianSign(String s) {
        // Sign for MustYinLian. It signs walletPay as amt, the full bill as totalMoney and the
        // balance as deductionBalance, using the same raw double strings sent there.
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", s);

        // No getStringOutE here, matching MustYinLian's map exactly; converting one side only
        // would change the signed text.
        map.put("amt",""+payAuction.getData().getPayAmtDTO().getWalletPay());
        map.put("totalMoney",""+payAuction.getData().getPayAmtDTO().getAmt());
        map.put("matchId",""+payAuction.getData().getPayAmtDTO().getMatchId());
        map.put("productId",""+payAuction.getData().getPayAmtDTO().getProductId());
        map.put("excharge",""+payAuction.getData().getPayAmtDTO().getExcharge());//类型
        map.put("pt",payAuction.getData().getPayAmtDTO().getPt());
        map.put("deductionBalance",""+payAuction.getData().getPayAmtDTO().getBalance());//抵扣金额

        map.put("notPaidCount",""+payAuction.getData().getPayAmtDTO().getNotPaidCount());//未支付数量
        map.put("num","");
        map.put("quota",""+payAuction.getData().getPayAmtDTO().getQuota());
        map.put("billId",""+payAuction.getData().getPayAmtDTO().getBillId());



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
     * 钱包支付+银联支付
     * @param s 时间
     * @return
     */
    private String Wallte_YinLianSign(String s){
        // Sign for Wallte_YinLian's pre-pay: price is walletPay, and mid is the match id from
        // payAuction, the same values that method sends.
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", s);
        map.put("price",""+payAuction.getData().getPayAmtDTO().getWalletPay());
        map.put("mid",""+payAuction.getData().getPayAmtDTO().getMatchId());
        map.put("pt",payAuction.getData().getPayAmtDTO().getPt());

        map.put("pid",""+payAuction.getData().getPayAmtDTO().getProductId());//未付款的产品
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String str = "";
        for (String key : list) {
            str += map.get(key);
        }
        return MD5.md5(str);
    }
}
