/*
 * Loads the deposit bill for the match id passed in the launching Intent, shows paid, unpaid and
 * total deposit and the wallet balance, and lets the user settle it by wallet deduction, yinlian
 * or wx payment. getNet fetches the bill into paiMaiZhangDan and only then wires the pay button,
 * so every payment method reads that shared bill. Each external payment is two chained requests: a
 * pre-step to preGopay_YinLian whose isData flag gates a second request to appPay or
 * apply_YinLian, and that reply goes to IWXAPI.sendReq or UPPayAssistEx.startPay. Every request is
 * signed by a helper that MD5-hashes its parameter values plus the stored security_key, joined in
 * sorted key order, using the same timestamp the request sends.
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
import text.xujiajian.asus.com.yihushopping.artfox_h5.ArtfoxService;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_cunzai_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.bean.GoShouYin;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.TnBena;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;
import text.xujiajian.asus.com.yihushopping.wxapi.WxBody;

public class TianTianPaiBaoZhengJin extends AppCompatActivity implements View.OnClickListener{

	/**
	 * IWXAPI client built and registered in onCreate; both wx payment paths send their PayReq
	 * through it, so it must exist before any appPay reply arrives.
	 */
	private IWXAPI mIwxapi;
	private TextView xieyi2;
	private TextView changci_name;
	private TextView yijiaofei_jine;
	private CheckBox wx_che;
	private TextView bujiao_jine;
	private TextView baozhengjin_jine;
	private CheckBox yinlian_che;
	private CheckBox yuedikou_che2;
	private TextView xieyi;
	private ImageView back_iv;
	private Button goto_pay;
	/**
	 * Match id from the launching Intent's "mid" extra; getNet sends and signs it as mid+"", so a
	 * missing extra becomes the text "null" in both the request and the hash.
	 */
	private String mid;
	/**
	 * Bill parsed by getNet, null until that reply arrives. Every payment method and every signing
	 * helper except GetSingn dereferences it through getData().getPayAmtDTO(), which is why they
	 * are reachable only from the pay listener installed after a non-null parse.
	 */
	private GoShouYin paiMaiZhangDan;
	private TextView wallet_yue;
	private AutoRelativeLayout wallet_rel;
	private AutoRelativeLayout wx_rel;
	private AutoRelativeLayout yinlian_rel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//注册
		mIwxapi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
		mIwxapi.registerApp("YOUR_WX_APP_ID");

		super.onCreate(savedInstanceState);
		setContentView(R.layout.public_tiantianpai_baozhengjin);
		mid = getIntent().getStringExtra("mid");
		// initView must run before getNet, because getNet's reply writes into the TextViews and
		// the pay button that initView looks up.
		initView();
		getNet();

	}

	private void initView() {
		changci_name = (TextView) findViewById(R.id.changci_Name);
		yijiaofei_jine = (TextView) findViewById(R.id.yijiaofei_jine);
		wx_che = (CheckBox) findViewById(R.id.wx_che);
		bujiao_jine = (TextView) findViewById(R.id.bujiao_jine);
		baozhengjin_jine = (TextView) findViewById(R.id.baozhengjin_jine);
		yinlian_che = (CheckBox) findViewById(R.id.yinlian_che);
		yuedikou_che2 = (CheckBox) findViewById(R.id.yuedikou_che2);
		back_iv = (ImageView) findViewById(R.id.back_iv);
		xieyi = (TextView) findViewById(R.id.xieyi);
		goto_pay = (Button) findViewById(R.id.goto_pay);
		wallet_yue = (TextView) findViewById(R.id.wallet_yue);
		wallet_rel = (AutoRelativeLayout) findViewById(R.id.wallet_rel);
		wx_rel = (AutoRelativeLayout) findViewById(R.id.wx_rel);
		yinlian_rel = (AutoRelativeLayout) findViewById(R.id.yinlian_rel);
		xieyi2 = (TextView) findViewById(R.id.xieyi2);
		back_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		//协议-事件
		xieyi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both agreement links, xieyi and xieyi2, open ArtfoxService with the same type 5
				// extra.
				Intent intent2 = new Intent(getApplicationContext(),ArtfoxService.class);
				intent2.putExtra("type",5);
				startActivity(intent2);
			}
		});
		xieyi2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent2 = new Intent(getApplicationContext(),ArtfoxService.class);
				intent2.putExtra("type",5);
				startActivity(intent2);
			}
		});
		//余额抵扣
		yuedikou_che2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The listener rereads the box instead of using isChecked; calling setChecked with
				// the state it already has does not fire the listener again, so the real effect is
				// swapping the background between public_true and public_shouyin.
				if (yuedikou_che2.isChecked()){
					yuedikou_che2.setChecked(true);
					yuedikou_che2.setBackgroundResource(R.mipmap.public_true);
				}else {
					yuedikou_che2.setChecked(false);
					yuedikou_che2.setBackgroundResource(R.mipmap.public_shouyin);
				}
			}
		});
		//银联
		yinlian_che.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Checking yinlian_che forces wx_che off, and that change fires wx_che's own
				// listener, whose else branch resets its background; so the two boxes are never
				// checked together. Unchecking yinlian_che leaves wx_che alone.
				if (yinlian_che.isChecked()){
					yinlian_che.setChecked(true);
					yinlian_che.setBackgroundResource(R.mipmap.public_true);

					wx_che.setChecked(false);
				}else {
					yinlian_che.setChecked(false);
					yinlian_che.setBackgroundResource(R.mipmap.public_shouyin);
				}
			}
		});
		//微信
		wx_che.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Mirror of the yinlian_che rule: checking wx_che clears yinlian_che and sets both
				// backgrounds directly. The wallet box is not touched, so it can combine with
				// either external method.
				if (wx_che.isChecked()){
					wx_che.setChecked(true);
					yinlian_che.setChecked(false);

					wx_che.setBackgroundResource(R.mipmap.public_true);
					yinlian_che.setBackgroundResource(R.mipmap.public_shouyin);
				}else {
					wx_che.setChecked(false);
					wx_che.setBackgroundResource(R.mipmap.public_shouyin);
				}
			}
		});
		//银联rel-事件
		yinlian_rel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (yinlian_che.isChecked()){
					yinlian_che.setChecked(false);
				}else {
					yinlian_che.setChecked(true);
				}
			}
		});
		//微信rel-事件
		wx_rel.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				if (wx_che.isChecked()){
					wx_che.setChecked(false);
				}else {
					wx_che.setChecked(true);
				}
			}
		});
		//余额抵扣rel
		wallet_rel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (yuedikou_che2.isChecked()){
					yuedikou_che2.setChecked(false);
				}else {
					yuedikou_che2.setChecked(true);
				}
			}
		});
	}

	/**
	 * Requests the bill for mid from dailyApplyAllDeposit. The time string is computed once and
	 * passed both to GetSingn and as timestamp, because the sign covers that value and two
	 * separate clock reads could differ by a millisecond.
	 */
	private void getNet() {
		HashMap<String, String> map = new HashMap<>();
		String time = String.valueOf(System.currentTimeMillis());
		map.put("sign", GetSingn(time));
		map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
		map.put("endpoint", SystemUtil.getSystemModel());
		map.put("timestamp", time);
		map.put("mid", mid+"");
		// The error callback is empty, so on failure the amounts keep their layout text and no
		// click listener is installed on goto_pay here.
		BaseDate baseDate = new BaseDate() {
			@Override
			protected void setResultError(ShowingPage.StateType stateLoadError) {

			}

			@Override
			public void setResultData(String resultData) {
				Log.i("'", "setResultData: " + resultData);
				Gson gson = new Gson();
				// A null parse skips every UI update below and leaves the pay button unwired.
				paiMaiZhangDan = gson.fromJson(resultData, GoShouYin.class);
				if (paiMaiZhangDan != null){
					changci_name.setText("参与竞拍"+paiMaiZhangDan.getData().getPayAmtDTO().getGoodName());
					// Paid, unpaid and total deposit are each shown as "CNY " followed by the raw
					// number from getDepositInfo.
					yijiaofei_jine.setText("CNY "+paiMaiZhangDan.getData().getPayAmtDTO().getDepositInfo().getPaidTotal());
					bujiao_jine.setText("CNY "+paiMaiZhangDan.getData().getPayAmtDTO().getDepositInfo().getNoPaidTotal());
					baozhengjin_jine.setText("CNY "+paiMaiZhangDan.getData().getPayAmtDTO().getDepositInfo().getDeposit());
					wallet_yue.setText("(当前余额"+paiMaiZhangDan.getData().getPayAmtDTO().getBalance()+")元");
					//去支付
					goto_pay.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Branch order matters: since the listeners keep yinlian_che and
							// wx_che exclusive, each later branch knows which combinations earlier
							// ones already took. With nothing checked, only a toast is shown.
							if (yuedikou_che2.isChecked() == false && yinlian_che.isChecked() == false && wx_che.isChecked() == false){
								ToastUtil.showLongToastText("请选择支付类型");
							}else if (yuedikou_che2.isChecked() && yinlian_che.isChecked()){
								if (paiMaiZhangDan.getData().getPayAmtDTO().getWalletPay()>0){
									Log.i("", "onClick: 银联钱包一起支付");
									yuedikou_che2.setChecked(true);
									yinlian_che.setChecked(true);
									Log.i("", "onClick: 银联钱包一起支付");
									Wallte_YinLian();
								}else {
									Log.i("", "onClick: 银联钱包一起支付钱包大于续费金额");
									WallteDiKou();
								}
							}else if (yuedikou_che2.isChecked() && !wx_che.isChecked()){//余额抵扣跟钱包
								if (paiMaiZhangDan.getData().getPayAmtDTO().getDepositInfo().getDeposit()<=paiMaiZhangDan.getData().getPayAmtDTO().getBalance()){
									Log.i("", "onClick: 单选钱包");
									WallteDiKou();
								}else {
									ToastUtil.showLongToastText("钱包余额不足");
								}
							}else if (yinlian_che.isChecked()){//银联
								Log.i("", "onClick: 单选银联状态");
								YinLianPay();
							}else if (wx_che.isChecked() && !yuedikou_che2.isChecked()){//微信
								Log.i("", "onClick: 单选微信状态");
								SignWx();
							}else if (yuedikou_che2.isChecked() && wx_che.isChecked()){
								if (paiMaiZhangDan.getData().getPayAmtDTO().getWalletPay()<=0){
									Log.i("", "onClick: 单选钱包");
									WallteDiKou();
								}else {
									Log.i("", "onClick: 微信和钱包一起选择");
									WalletAndWX();
								}
							}

						}
					});
				}
			}
		};
		baseDate.getDate(false, false, Contants.mPath, Contants.dailyApplyAllDeposit, 0, BaseDate.NOTIME, 100, map);
	}

	/**
	 * 钱包和微信一起支付
	 */
	private void WalletAndWX() {
		// Pre-step of the combined wallet and wx flow, posting price, mid, pt and pid to
		// preGopay_YinLian.
		HashMap<String, String> map = new HashMap<>();
		map.put("price",paiMaiZhangDan.getData().getPayAmtDTO().getDepositInfo().getDeposit()+"");
		map.put("mid",paiMaiZhangDan.getData().getPayAmtDTO().getMatchId()+"");
		map.put("pt",paiMaiZhangDan.getData().getPayAmtDTO().getPt()+"");
		map.put("pid",paiMaiZhangDan.getData().getPayAmtDTO().getProductId()+"");
		String time = ""+System.currentTimeMillis();
		// Signed with Wallte_YinLianSign because that helper hashes exactly price, mid, pt and pid
		// plus the shared credentials, the same values this map sends.
		map.put("sign",Wallte_YinLianSign(time));
		map.put("api_key",SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
		map.put("endpoint",SystemUtil.getSystemModel());
		map.put("timestamp",time);
		BaseDate baseDate = new BaseDate() {
			@Override
			protected void setResultError(ShowingPage.StateType stateLoadError) {

			}

			@Override
			public void setResultData(String resultData) {
				Gson gson = new Gson();
				Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(resultData, Phone_register_cunzai_Bean.class);
				// Only a reply whose isData is true moves on to appPay; a false or unparsable
				// reply ends the flow without any message.
				if (phone_register_cunzai_bean !=null && phone_register_cunzai_bean.isData()){
					WXAndWalletePay();
				}
			}

			/**
			 * 微信 + 钱包一起支付
			 */
			private void WXAndWalletePay() {
				HashMap<String, String> map1 = new HashMap<String, String>();
				// amt and totalMoney both carry the full deposit.
				map1.put("amt",paiMaiZhangDan.getData().getPayAmtDTO().getDepositInfo().getDeposit()+"");
				map1.put("totalMoney",paiMaiZhangDan.getData().getPayAmtDTO().getDepositInfo().getDeposit()+"");//保证金
				map1.put("matchId",paiMaiZhangDan.getData().getPayAmtDTO().getMatchId()+"");
				map1.put("productId",paiMaiZhangDan.getData().getPayAmtDTO().getProductId()+"");
				map1.put("excharge",paiMaiZhangDan.getData().getPayAmtDTO().getExcharge()+"");
				map1.put("pt",paiMaiZhangDan.getData().getPayAmtDTO().getPt()+"");
				// The combined flows send the whole wallet balance as deductionBalance, while the
				// single-method flows send "0".
				map1.put("deductionBalance",paiMaiZhangDan.getData().getPayAmtDTO().getBalance()+"");
				map1.put("notPaidCount",paiMaiZhangDan.getData().getPayAmtDTO().getNotPaidCount()+"");
				map1.put("num","");
				map1.put("quota",paiMaiZhangDan.getData().getPayAmtDTO().getQuota()+"");
				map1.put("billId",paiMaiZhangDan.getData().getPayAmtDTO().getBillId()+"");
				String time1 = ""+System.currentTimeMillis();
				// GetYinLianZhiFuSign hashes the same fifteen keys with deductionBalance equal to
				// the balance, matching this map.
				map1.put("sign",GetYinLianZhiFuSign(time1));
				map1.put("api_key",SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
				map1.put("endpoint",SystemUtil.getSystemModel());
				map1.put("timestamp",time1);
				BaseDate baseDate1 = new BaseDate() {
					@Override
					protected void setResultError(ShowingPage.StateType stateLoadError) {

					}

					@Override
					public void setResultData(String resultData) {
						Gson gson = new Gson();
						WxBody wxBody = gson.fromJson(resultData, WxBody.class);
						PayReq request = new PayReq();
						// The appPay reply's fields are copied one to one into PayReq, with the
						// numeric timeStamp turned into a String by concatenation, and sendReq
						// hands it to the client registered in onCreate.
						request.appId = wxBody.getData().getAppId();
						request.sign = wxBody.getData().getSign();
						request.partnerId = wxBody.getData().getPartnerid();
						request.prepayId = wxBody.getData().getPrepayid();
						request.packageValue = wxBody.getData().getPackageX();
						request.nonceStr = wxBody.getData().getNonceStr();
						request.timeStamp = wxBody.getData().getTimeStamp()+"";

						mIwxapi.sendReq(request);//发送
					}
				};
				baseDate1.getDate(false,false, Contants.mPath,Contants.appPay,0,BaseDate.NOTIME,100,map1);
			}
		};
		baseDate.getDate(false,false,Contants.mPath,Contants.preGopay_YinLian,0,BaseDate.NOTIME,100,map);
	}

	/**
	 * 微信单独支付
	 */
	private void SignWx() {
		// wx alone, step one: the same endpoint and key set as YinLianPay, so it reuses
		// YinLianPaySign.
		HashMap<String, String> map1 = new HashMap<>();
		map1.put("price",paiMaiZhangDan.getData().getPayAmtDTO().getDepositInfo().getDeposit()+"");
		map1.put("mid",paiMaiZhangDan.getData().getPayAmtDTO().getMatchId()+"");
		map1.put("pt",paiMaiZhangDan.getData().getPayAmtDTO().getPt());
		map1.put("pid",paiMaiZhangDan.getData().getPayAmtDTO().getProductId()+"");
		String time1 = ""+System.currentTimeMillis();
		map1.put("sign",YinLianPaySign(time1));
		map1.put("api_key",SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
		map1.put("endpoint",SystemUtil.getSystemModel());
		map1.put("timestamp",time1);
		BaseDate baseDate1 = new BaseDate() {
			@Override
			protected void setResultError(ShowingPage.StateType stateLoadError) {

			}

			@Override
			public void setResultData(String resultData) {
				Gson gson = new Gson();
				Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(resultData, Phone_register_cunzai_Bean.class);
				// isData true continues to SignWXPay; anything else is only logged.
				if (phone_register_cunzai_bean != null && phone_register_cunzai_bean.isData()){
					SignWXPay();
				}else {
					Log.i("", "setResultData: 微信支付前失败");
				}
			}

			/**
			 * 微信单独支付
			 */
			private void SignWXPay() {
				HashMap<String, String> map = new HashMap<>();
				map.put("amt",paiMaiZhangDan.getData().getPayAmtDTO().getDepositInfo().getDeposit()+"");
				map.put("totalMoney",paiMaiZhangDan.getData().getPayAmtDTO().getDepositInfo().getDeposit()+"");
				map.put("matchId",paiMaiZhangDan.getData().getPayAmtDTO().getMatchId()+"");
				map.put("productId",paiMaiZhangDan.getData().getPayAmtDTO().getProductId()+"");
				map.put("excharge",paiMaiZhangDan.getData().getPayAmtDTO().getExcharge()+"");
				map.put("pt",paiMaiZhangDan.getData().getPayAmtDTO().getPt());
				// Single-method payment fixes deductionBalance at "0", and SignYInLianSign hashes
				// the same literal, so the sign matches this map.
				map.put("deductionBalance","0");
				map.put("notPaidCount",paiMaiZhangDan.getData().getPayAmtDTO().getNotPaidCount()+"");
				map.put("num","");
				map.put("quota",paiMaiZhangDan.getData().getPayAmtDTO().getQuota()+"");
				map.put("billId",paiMaiZhangDan.getData().getPayAmtDTO().getBillId()+"");
				String time = ""+System.currentTimeMillis();
				map.put("sign",SignYInLianSign(time));
				map.put("api_key",SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
				map.put("endpoint",SystemUtil.getSystemModel());
				map.put("timestamp",time);
				BaseDate baseDate = new BaseDate() {
					@Override
					protected void setResultError(ShowingPage.StateType stateLoadError) {

					}

					@Override
					public void setResultData(String resultData) {
						Gson gson = new Gson();
						WxBody wxBody = gson.fromJson(resultData, WxBody.class);
                        PayReq request = new PayReq();
                        request.appId = wxBody.getData().getAppId();
                        request.sign = wxBody.getData().getSign();
                        request.partnerId = wxBody.getData().getPartnerid();
                        request.prepayId = wxBody.getData().getPrepayid();
                        request.packageValue = wxBody.getData().getPackageX();
                        request.nonceStr = wxBody.getData().getNonceStr();
                        request.timeStamp = wxBody.getData().getTimeStamp()+"";
                        // The boolean from sendReq is only logged, not acted on.
                        boolean b = mIwxapi.sendReq(request);//发送
						Log.i("微信状态", "setResultData: "+b);
					}
				};
				baseDate.getDate(false,false,Contants.mPath,Contants.appPay,1,BaseDate.NOTIME,100,map);
			}
		};
		baseDate1.getDate(false,false,Contants.mPath,Contants.preGopay_YinLian,0,BaseDate.NOTIME,100,map1);
	}

	/**
	 * 银行+钱包一起支付
	 */
	private void Wallte_YinLian() {
		// Wallet plus yinlian, step one: same pre-step endpoint and key set as WalletAndWX, signed
		// by Wallte_YinLianSign.
		HashMap<String, String> map = new HashMap<>();
		map.put("price",paiMaiZhangDan.getData().getPayAmtDTO().getDepositInfo().getDeposit()+"");
		map.put("mid",paiMaiZhangDan.getData().getPayAmtDTO().getMatchId()+"");
		map.put("pt",paiMaiZhangDan.getData().getPayAmtDTO().getPt()+"");
		map.put("pid",paiMaiZhangDan.getData().getPayAmtDTO().getProductId()+"");
		String time = ""+System.currentTimeMillis();
		map.put("sign",Wallte_YinLianSign(time));
		map.put("api_key",SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
		map.put("endpoint",SystemUtil.getSystemModel());
		map.put("timestamp",time);
		BaseDate baseDate = new BaseDate() {
			@Override
			protected void setResultError(ShowingPage.StateType stateLoadError) {

			}

			@Override
			public void setResultData(String resultData) {
				Gson gson = new Gson();
				Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(resultData, Phone_register_cunzai_Bean.class);
				// Only isData true proceeds to GetYinLianZhiFu for the transaction number.
				if (phone_register_cunzai_bean !=null && phone_register_cunzai_bean.isData()){
					GetYinLianZhiFu();
				}
			}
		};
		baseDate.getDate(false,false,Contants.mPath,Contants.preGopay_YinLian,0,BaseDate.NOTIME,100,map);
	}

	/**
	 * 银行+钱包一起支付--得到流水
	 */
	private void GetYinLianZhiFu() {
		HashMap<String, String> map = new HashMap<>();
		// Same fields and values as WXAndWalletePay, including the full balance as
		// deductionBalance, but posted to apply_YinLian, whose reply carries a tn instead of
		// payment fields.
		map.put("amt",paiMaiZhangDan.getData().getPayAmtDTO().getDepositInfo().getDeposit()+"");
		map.put("totalMoney",paiMaiZhangDan.getData().getPayAmtDTO().getDepositInfo().getDeposit()+"");
		map.put("matchId",paiMaiZhangDan.getData().getPayAmtDTO().getMatchId()+"");
		map.put("productId",paiMaiZhangDan.getData().getPayAmtDTO().getProductId()+"");
		map.put("excharge",paiMaiZhangDan.getData().getPayAmtDTO().getExcharge()+"");
		map.put("pt",paiMaiZhangDan.getData().getPayAmtDTO().getPt()+"");
		map.put("deductionBalance",paiMaiZhangDan.getData().getPayAmtDTO().getBalance()+"");
		map.put("notPaidCount",paiMaiZhangDan.getData().getPayAmtDTO().getNotPaidCount()+"");
		map.put("num","");
		map.put("quota",paiMaiZhangDan.getData().getPayAmtDTO().getQuota()+"");
		map.put("billId",paiMaiZhangDan.getData().getPayAmtDTO().getBillId()+"");
		String time = ""+System.currentTimeMillis();
		map.put("sign",GetYinLianZhiFuSign(time));
		map.put("api_key",SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
		map.put("endpoint",SystemUtil.getSystemModel());
		map.put("timestamp",time);
		BaseDate baseDate = new BaseDate() {
			@Override
			protected void setResultError(ShowingPage.StateType stateLoadError) {

			}

			@Override
			public void setResultData(String resultData) {
				Log.i("", "setResultData: "+resultData);
				Gson gson = new Gson();
				TnBena tnBena = gson.fromJson(resultData, TnBena.class);
				// UPPayAssistEx starts only when the reply and its data both parsed, passing the
				// reply's tn and Contants.mMode.
				if (tnBena!=null && tnBena.getData()!=null ){
					//进行调用银联支付sdk
					UPPayAssistEx.startPay(TianTianPaiBaoZhengJin.this, "", "", tnBena.getData().getTn(), Contants.mMode);
				}
			}
		};
		baseDate.getDate(false,false,Contants.mPath,Contants.apply_YinLian,0,BaseDate.NOTIME,100,map);
	}

	/**
	 * 首先进行银联支付-前
	 */
	private void YinLianPay() {
		// yinlian alone, step one. pt is put as returned by getPt, while the combined flows append
		// "", which yields the same text.
		HashMap<String, String> map = new HashMap<>();
		map.put("price",paiMaiZhangDan.getData().getPayAmtDTO().getDepositInfo().getDeposit()+"");
		map.put("mid",paiMaiZhangDan.getData().getPayAmtDTO().getMatchId()+"");
		map.put("pt",paiMaiZhangDan.getData().getPayAmtDTO().getPt());
		map.put("pid",paiMaiZhangDan.getData().getPayAmtDTO().getProductId()+"");
		String time = ""+System.currentTimeMillis();
		map.put("sign",YinLianPaySign(time));
		map.put("api_key",SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
		map.put("endpoint",SystemUtil.getSystemModel());
		map.put("timestamp",time);
		BaseDate baseDate = new BaseDate() {
			@Override
			protected void setResultError(ShowingPage.StateType stateLoadError) {

			}

			@Override
			public void setResultData(String resultData) {
				Gson gson = new Gson();
				Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(resultData, Phone_register_cunzai_Bean.class);
				// Only isData true proceeds to SignYInLian; otherwise the failure is logged and
				// the user sees nothing.
				if (phone_register_cunzai_bean !=null && phone_register_cunzai_bean.isData()){
					SignYInLian();
				}else {
					Log.i("", "setResultData: 银联支付前失败");
				}
			}
		};
		baseDate.getDate(false,false,Contants.mPath,Contants.preGopay_YinLian,0,BaseDate.NOTIME,100,map);
	}

	/**
	 * 首先进行银联支付-
	 */
	private void SignYInLian() {
		HashMap<String, String> map = new HashMap<>();
		map.put("amt",paiMaiZhangDan.getData().getPayAmtDTO().getDepositInfo().getDeposit()+"");
		map.put("totalMoney",paiMaiZhangDan.getData().getPayAmtDTO().getDepositInfo().getDeposit()+"");
		map.put("matchId",paiMaiZhangDan.getData().getPayAmtDTO().getMatchId()+"");
		map.put("productId",paiMaiZhangDan.getData().getPayAmtDTO().getProductId()+"");
		map.put("excharge",paiMaiZhangDan.getData().getPayAmtDTO().getExcharge()+"");
		map.put("pt",paiMaiZhangDan.getData().getPayAmtDTO().getPt());
		// Like GetYinLianZhiFu but with deductionBalance "0", signed by SignYInLianSign over the
		// same literal.
		map.put("deductionBalance","0");
		map.put("notPaidCount",paiMaiZhangDan.getData().getPayAmtDTO().getNotPaidCount()+"");
		map.put("num","");
		map.put("quota",paiMaiZhangDan.getData().getPayAmtDTO().getQuota()+"");
		map.put("billId",paiMaiZhangDan.getData().getPayAmtDTO().getBillId()+"");
		String time = ""+System.currentTimeMillis();
		map.put("sign",SignYInLianSign(time));
		map.put("api_key",SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
		map.put("endpoint",SystemUtil.getSystemModel());
		map.put("timestamp",time);
		BaseDate baseDate = new BaseDate() {
			@Override
			protected void setResultError(ShowingPage.StateType stateLoadError) {

			}

			@Override
			public void setResultData(String resultData) {
				Log.i("", "setResultData: "+resultData);
				Gson gson = new Gson();
				TnBena tnBena = gson.fromJson(resultData, TnBena.class);
				// Same guard as the combined flow: the payment screen opens only with a parsed tn.
				if (tnBena!=null && tnBena.getData()!=null ){
					//进行调用银联支付sdk
					UPPayAssistEx.startPay(TianTianPaiBaoZhengJin.this, "", "", tnBena.getData().getTn(), Contants.mMode);
				}
			}
		};
		baseDate.getDate(false,false,Contants.mPath,Contants.apply_YinLian,1,BaseDate.NOTIME,100,map);

	}

	/**
	 * 钱包单独抵扣
	 */
	private void WallteDiKou() {
		// Wallet-only deduction sends just mid plus credentials to walletDeductionAllDeposit; the
		// mid comes from the bill's getMatchId, and WallteDiKouSign reads the same value.
		HashMap<String, String> map = new HashMap<>();
		map.put("mid",paiMaiZhangDan.getData().getPayAmtDTO().getMatchId()+"");
		String time = ""+System.currentTimeMillis();
		map.put("sign",WallteDiKouSign(time));
		map.put("api_key",SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
		map.put("endpoint",SystemUtil.getSystemModel());
		map.put("timestamp",time);
		BaseDate baseDate = new BaseDate() {
			@Override
			protected void setResultError(ShowingPage.StateType stateLoadError) {

			}

			@Override
			public void setResultData(String resultData) {
				Gson gson = new Gson();
				Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(resultData, Phone_register_cunzai_Bean.class);
				if (phone_register_cunzai_bean != null && phone_register_cunzai_bean.isData()){
					// On success it shows a toast, calls getNet to refetch the bill, then finishes
					// the activity; on failure only the failure toast is shown.
					ToastUtil.showLongToastText("单选钱包抵扣成功");
					getNet();
					finish();
				}else {
					ToastUtil.showLongToastText("单选钱包抵扣失败");
				}
			}
		};
		baseDate.getDate(false,false,Contants.mPath,Contants.walletDeductionAllDeposit,0,BaseDate.NOTIME,100,map);
	}

	/**
	 * Scheme shared by all six signing helpers: put security_key, api_key, endpoint, timestamp and
	 * the request's own parameters in a map, sort the keys in String natural order, join only the
	 * values with no separator, and MD5 the result. Here the order is api_key, endpoint, mid,
	 * security_key, timestamp, so values a, m, 7, s, 100 hash the string "am7s100".
	 */
	private String GetSingn(String time) {
		HashMap<String, String> map = new HashMap<>();
		map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));//秘钥
		map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
		map.put("endpoint", SystemUtil.getSystemModel());//手机型号
		map.put("timestamp", time);//时间戳
		map.put("mid", mid+"");
		List<String> list = new ArrayList<>();
		list.addAll(map.keySet());
		// Sorting fixes the order of values, since HashMap iteration order is unspecified; without
		// it the same inputs could hash differently.
		Collections.sort(list);
		String str = "";
		for (String key : list) {
			// Keys are not included in the hashed text, and a null value is appended by string
			// concatenation as "null".
			String value = map.get(key);
			str += value;
		}
		String md5 = MD5.md5(str);
		return md5;
	}
	/**
	 * Same scheme over the bill's getMatchId rather than the mid field, matching the map
	 * WallteDiKou sends.
	 */
	private String WallteDiKouSign(String time) {
		HashMap<String, String> map = new HashMap<>();
		map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));//秘钥
		map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
		map.put("endpoint", SystemUtil.getSystemModel());//手机型号
		map.put("timestamp", time);//时间戳
		map.put("mid", paiMaiZhangDan.getData().getPayAmtDTO().getMatchId()+"");
		List<String> list = new ArrayList<>();
		list.addAll(map.keySet());
		Collections.sort(list);
		String str = "";
		for (String key : list) {
			String value = map.get(key);
			str += value;
		}
		String md5 = MD5.md5(str);
		return md5;
	}
	/**
	 * 银联/微信单独支付的前单子
	 */
	private String YinLianPaySign(String time) {
		HashMap<String, String> map = new HashMap<>();
		map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));//秘钥
		map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
		map.put("endpoint", SystemUtil.getSystemModel());//手机型号
		map.put("timestamp", time);//时间戳
		map.put("price", paiMaiZhangDan.getData().getPayAmtDTO().getDepositInfo().getDeposit()+"");
		map.put("mid", paiMaiZhangDan.getData().getPayAmtDTO().getMatchId()+"");
		map.put("pt", paiMaiZhangDan.getData().getPayAmtDTO().getPt());
		map.put("pid", paiMaiZhangDan.getData().getPayAmtDTO().getProductId()+"");
		List<String> list = new ArrayList<>();
		list.addAll(map.keySet());
		Collections.sort(list);
		String str = "";
		for (String key : list) {
			String value = map.get(key);
			str += value;
		}
		String md5 = MD5.md5(str);
		return md5;
	}
	/**
	 * Hashes the same keys and values as YinLianPaySign; appending "" to pt does not change the
	 * joined text, even when pt is null, so both give the same sign for the same time.
	 */
	private String Wallte_YinLianSign(String time) {
		HashMap<String, String> map = new HashMap<>();
		map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));//秘钥
		map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
		map.put("endpoint", SystemUtil.getSystemModel());//手机型号
		map.put("timestamp", time);//时间戳
		map.put("price", paiMaiZhangDan.getData().getPayAmtDTO().getDepositInfo().getDeposit()+"");
		map.put("mid", paiMaiZhangDan.getData().getPayAmtDTO().getMatchId()+"");
		map.put("pt", paiMaiZhangDan.getData().getPayAmtDTO().getPt()+"");
		map.put("pid", paiMaiZhangDan.getData().getPayAmtDTO().getProductId()+"");
		List<String> list = new ArrayList<>();
		list.addAll(map.keySet());
		Collections.sort(list);
		String str = "";
		for (String key : list) {
			String value = map.get(key);
			str += value;
		}
		String md5 = MD5.md5(str);
		return md5;
	}
	/**
	 * 银联/微信单独支付
	 */
	private String SignYInLianSign(String time) {
		HashMap<String, String> map = new HashMap<>();
		map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));//秘钥
		map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
		map.put("endpoint", SystemUtil.getSystemModel());//手机型号
		map.put("timestamp", time);//时间戳
		map.put("amt", paiMaiZhangDan.getData().getPayAmtDTO().getDepositInfo().getDeposit()+"");
		map.put("totalMoney", paiMaiZhangDan.getData().getPayAmtDTO().getDepositInfo().getDeposit()+"");
		map.put("matchId", paiMaiZhangDan.getData().getPayAmtDTO().getMatchId()+"");
		map.put("productId", paiMaiZhangDan.getData().getPayAmtDTO().getProductId()+"");
		map.put("excharge", paiMaiZhangDan.getData().getPayAmtDTO().getExcharge()+"");
		map.put("pt", paiMaiZhangDan.getData().getPayAmtDTO().getPt());
		map.put("deductionBalance", "0");
		map.put("notPaidCount", paiMaiZhangDan.getData().getPayAmtDTO().getNotPaidCount()+"");
		map.put("num", "");
		map.put("quota", paiMaiZhangDan.getData().getPayAmtDTO().getQuota()+"");
		map.put("billId", paiMaiZhangDan.getData().getPayAmtDTO().getBillId()+"");

		List<String> list = new ArrayList<>();
		list.addAll(map.keySet());
		Collections.sort(list);
		String str = "";
		for (String key : list) {
			String value = map.get(key);
			str += value;
		}
		String md5 = MD5.md5(str);
		return md5;
	}
	/**
	 * 钱包 + 微信/银联一起支付
	 */
	private String GetYinLianZhiFuSign(String time1) {
		HashMap<String, String> map = new HashMap<>();
		map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));//秘钥
		map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
		map.put("endpoint", SystemUtil.getSystemModel());//手机型号
		map.put("timestamp", time1);//时间戳
		map.put("amt", paiMaiZhangDan.getData().getPayAmtDTO().getDepositInfo().getDeposit()+"");
		map.put("totalMoney", paiMaiZhangDan.getData().getPayAmtDTO().getDepositInfo().getDeposit()+"");
		map.put("matchId", paiMaiZhangDan.getData().getPayAmtDTO().getMatchId()+"");
		map.put("productId", paiMaiZhangDan.getData().getPayAmtDTO().getProductId()+"");
		map.put("excharge", paiMaiZhangDan.getData().getPayAmtDTO().getExcharge()+"");
		map.put("pt", paiMaiZhangDan.getData().getPayAmtDTO().getPt()+"");
		map.put("deductionBalance", paiMaiZhangDan.getData().getPayAmtDTO().getBalance()+"");
		map.put("notPaidCount", paiMaiZhangDan.getData().getPayAmtDTO().getNotPaidCount()+"");
		map.put("num", "");
		map.put("quota", paiMaiZhangDan.getData().getPayAmtDTO().getQuota()+"");
		map.put("billId", paiMaiZhangDan.getData().getPayAmtDTO().getBillId()+"");

		List<String> list = new ArrayList<>();
		list.addAll(map.keySet());
		Collections.sort(list);
		String str = "";
		for (String key : list) {
			String value = map.get(key);
			str += value;
		}
		String md5 = MD5.md5(str);
		return md5;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.xieyi2:
				Intent intent2 = new Intent();
				intent2.putExtra("type", 5);
				startActivity(intent2);
				break;

		}
	}
}
