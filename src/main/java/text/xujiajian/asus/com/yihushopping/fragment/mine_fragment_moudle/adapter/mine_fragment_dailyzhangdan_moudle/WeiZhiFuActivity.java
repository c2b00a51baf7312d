/*
 * Shows one unpaid auction bill, loaded by the `matchBillId` intent extra, and runs a two-step
 * UnionPay payment for it. `getNet` fills `paiMaiFinishBean` and the views. The pay button then
 * calls `preGopay_YinLian`, and only if the server answers `data` true does it call `MustYinLian`.
 * That second request returns a transaction number handed to `UPPayAssistEx.startPay`. Every
 * request carries a sign built by a matching helper: the sent values plus `security_key`, sorted
 * by key, concatenated and MD5-hashed. `isTag` blocks repeat taps while a payment is in flight,
 * and only the failure paths clear it.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle.bean.PaiMaiFinishBean;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle.home_fragment_dailyzhangdan_adapter.DailZhangDan_FinishAdapter;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_cunzai_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.TnBena;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.DateUtils;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

/**
 * The screen is driven entirely by network callbacks, and the payment methods read the bean that
 * `getNet` stores, so they cannot run before it arrives.
 */
public class WeiZhiFuActivity extends AppCompatActivity {
    /**
     * This is the RecyclerView actually bound to the `suiwu` layout id; it lists the bill's
     * "other" entries through `SuiAdapter`.
     */
    private RecyclerView suiwu1;
    private TextView auction_bianhao;
    private TextView auction_name;
    private TextView auction_paimaihang;
    private TextView paimaihui;
    private TextView auction_data;
    private RecyclerView auction_recycle;
    private RecyclerView suiwu;
    private TextView auction_pay;
    /**
     * Stays null until `getNet` parses a non-null response; the pay button checks it before using
     * it.
     */
    private PaiMaiFinishBean paiMaiFinishBean;
    private TextView auction_huilv;
    private TextView auction_fukuan;
    /**
     * True once a payment attempt has started. The failure branches and error callbacks of both
     * payment requests set it back to false so the user can retry.
     */
    private boolean isTag=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.haitao_zhangdan);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // The same id is both sent as `matchBillId` and hashed into the sign in `GetSingn`.
        String auctionId = intent.getStringExtra("matchBillId");
        intent.getIntExtra("id", 0);

        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeiZhiFuActivity.this.finish();
            }
        });

        suiwu1 = (RecyclerView) findViewById(R.id.suiwu);

        auction_bianhao = (TextView) findViewById(R.id.auction_bianhao);
        auction_name = (TextView) findViewById(R.id.auction_Name);
        auction_paimaihang = (TextView) findViewById(R.id.auction_paimaihang);
        paimaihui = (TextView) findViewById(R.id.paimaihui);
        auction_data = (TextView) findViewById(R.id.auction_data);
        auction_recycle = (RecyclerView) findViewById(R.id.auction_recycle);
        auction_pay = (TextView) findViewById(R.id.auction_pay);
        auction_huilv = (TextView) findViewById(R.id.auction_huilv);
        Button going_topay = (Button) findViewById(R.id.going_topay);


        // The layout manager for this list is set up front, but its adapter is attached only when
        // the bill response arrives.
        suiwu1.setLayoutManager(new LinearLayoutManager(this));

        //未支付     调银联支付接口
        going_topay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Taps before the bill has loaded, or after a failed load, do nothing.
              if (paiMaiFinishBean == null) return;
              // The first tap starts the pre-payment request, and `isTag` is then set. Later taps
              // are ignored until a failure resets it, so two payment requests cannot overlap.
              if(isTag){
              }else {
                  preGopay_YinLian();
              }
              isTag=true;
            }
        });

        //网络接口
        getNet(auctionId);
    }


    /**
     * 银联支付前操作
     */
    private void preGopay_YinLian() {
        // These four values must be exactly the ones `preGopay_YinLianSign` hashes, or the sign
        // would not cover what is sent.
        HashMap<String, String> params = new HashMap<>();
        params.put("price", paiMaiFinishBean.getData().getUserBill().getTotalPrice() + "");
        params.put("mid", paiMaiFinishBean.getData().getPayAmtDTO().getMatchId() + "");
        params.put("pt", paiMaiFinishBean.getData().getPayAmtDTO().getPt() + "");
        params.put("pid", paiMaiFinishBean.getData().getPayAmtDTO().getProductId() + "");

        // The timestamp is taken once and used for both the sign and the sent field. Two separate
        // clock reads could differ by a millisecond and break the match.
        String timestamp = System.currentTimeMillis() + "";

        String s = preGopay_YinLianSign(timestamp);

        params.put("sign", s);
        params.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        params.put("endpoint", SystemUtil.getSystemModel());
        params.put("timestamp", timestamp);

        new BaseDate() {
            @Override
            public void setResultData(String json) {
                Log.i("", "钱包抵扣和银联同时选中钱包余额不足调银联支付前操作失败: " + json);
                Gson gson = new Gson();
                // A parsed response whose `data` is true moves on to the real payment request. A
                // false value or an unparsable body shows a toast and clears `isTag`.
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(json, Phone_register_cunzai_Bean.class);
                if (phone_register_cunzai_bean != null) {
                    if (phone_register_cunzai_bean.isData()) {
                        MustYinLian();
                    } else {
                        ToastUtil.showLongToastText("钱包抵扣和银联同时选中钱包余额不足调银联支付前操作失败");
                        isTag = false;
                    }
                } else {
                    ToastUtil.showLongToastText("钱包抵扣和银联同时选中钱包余额不足调银联支付前操作失败");
                    isTag = false;
                }
            }


            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {
                // A network error only clears `isTag`, so the button works again without any
                // message.
                isTag = false;
            }
        }.getDate(false, false, Contants.mPath, Contants.preGopay_YinLian, 0, BaseDate.NOTIME, 100, params);
    }


    /**
     * 调银联APP支付
     */
    private void MustYinLian() {
        // Both `amt` and `totalMoney` carry the bill's total price. `deductionBalance`,
        // `notPaidCount` and `num` are sent as empty strings, and the same empty values go into
        // `MustYinLianSign`.
        HashMap<String, String> params = new HashMap<>();

        params.put("amt", paiMaiFinishBean.getData().getUserBill().getTotalPrice() + "");
        params.put("totalMoney", paiMaiFinishBean.getData().getUserBill().getTotalPrice() + "");
        params.put("matchId", paiMaiFinishBean.getData().getPayAmtDTO().getMatchId() + "");
        params.put("productId", paiMaiFinishBean.getData().getPayAmtDTO().getProductId() + "");

        params.put("excharge", paiMaiFinishBean.getData().getPayAmtDTO().getExcharge() + "");
        params.put("pt", paiMaiFinishBean.getData().getPayAmtDTO().getPt());
        params.put("deductionBalance", "");
        params.put("notPaidCount", "");
        params.put("num", "");
        params.put("quota", paiMaiFinishBean.getData().getPayAmtDTO().getQuota() + "");

        params.put("billId", paiMaiFinishBean.getData().getPayAmtDTO().getBillId() + "");
        // As in the pre-payment step, one timestamp is shared by the sign and the parameters.
        String timestamp = System.currentTimeMillis() + "";

        String s1 = MustYinLianSign(timestamp);
        params.put("sign", s1);
        params.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        params.put("endpoint", SystemUtil.getSystemModel());
        params.put("timestamp", timestamp);
        new BaseDate() {
            @Override
            public void setResultData(String json) {
                Gson gson = new Gson();
                // Payment starts only when the whole chain `tnBena`, `data` and `tn` is non-null.
                // Each missing link shows a toast and clears `isTag`.
                TnBena tnBena = gson.fromJson(json, TnBena.class);
                if (tnBena != null) {
                    if (tnBena.getData() != null) {
                        if (tnBena.getData().getTn() != null) {
                            // This hands the server-issued transaction number to the UnionPay SDK,
                            // with the mode taken from `Contants.mMode`. The two empty strings are
                            // passed as the SDK's other arguments.
                            UPPayAssistEx.startPay(WeiZhiFuActivity.this, "", "", tnBena.getData().getTn(), Contants.mMode);
                        } else {
                            ToastUtil.showLongToastText("服务器繁忙,稍后重试");
                            isTag = false;
                        }
                    } else {
                        ToastUtil.showLongToastText("银联支付失败");
                        isTag = false;
                    }
                } else {
                    ToastUtil.showLongToastText("银联支付失败");
                    isTag = false;
                }
            }

            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {
                // Clears `isTag` on a network error so the user can tap pay again.
                isTag = false;
            }
        }.getDate(false, false, Contants.mPath, Contants.apply_YinLian, 0, BaseDate.NOTIME, 100, params);
    }

    /**
     * 网络请求进入付款流程页面
     */
    private void getNet(String auctionId) {
        // Only `matchBillId` is sent besides the common fields, and `GetSingn` hashes exactly
        // these five values.
        HashMap<String, String> params = new HashMap<>();
        String timestamp = String.valueOf(System.currentTimeMillis());
        params.put("sign", GetSingn(auctionId, timestamp));
        params.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        params.put("endpoint", SystemUtil.getSystemModel());
        params.put("timestamp", timestamp);
        params.put("matchBillId", auctionId + "");
        new BaseDate() {
            @Override
            public void setResultData(String json) {
                Log.i("", "setResultData: 瞄瞄上" + json);
                Gson gson = new Gson();
                // The field is assigned before the null check. A null parse leaves it null, which
                // keeps the pay button inert.
                paiMaiFinishBean = gson.fromJson(json, PaiMaiFinishBean.class);
                if (paiMaiFinishBean != null) {
                    // The getter chains assume the response holds `data`, `userBill`, `user` and
                    // `auctionMatch`; the code checks only the bean itself.
                    auction_bianhao.setText("账单编号:" + paiMaiFinishBean.getData().getUserBill().getBillNo());
                    auction_name.setText(paiMaiFinishBean.getData().getUser().getUserName());
                    auction_paimaihang.setText(paiMaiFinishBean.getData().getAuctionMatch().getMatchName());
                    // Both this view and the one above show the match name.
                    paimaihui.setText(paiMaiFinishBean.getData().getAuctionMatch().getMatchName());
                    // The creation time is turned into a string and formatted by `DateUtils` for
                    // display.
                    auction_data.setText("账单日期：" + DateUtils.getTodayDateTime(paiMaiFinishBean.getData().getUserBill().getCreateTime() + ""));
                    auction_recycle.setLayoutManager(new LinearLayoutManager(WeiZhiFuActivity.this));
                    auction_recycle.setAdapter(new DailZhangDan_FinishAdapter(WeiZhiFuActivity.this, paiMaiFinishBean.getData().getProductBillList()));
                    // The currency unit is passed along so the adapter can label the "other"
                    // amounts.
                    suiwu1.setAdapter(new SuiAdapter(WeiZhiFuActivity.this, paiMaiFinishBean.getData().getOther(), paiMaiFinishBean.getData().getAuctionMatch().getUnit()));
                    //未支付金额
                    auction_pay.setText(paiMaiFinishBean.getData().getAuctionMatch().getUnit() + " " + MatchUtils.comdify(paiMaiFinishBean.getData().getUserBill().getTotalPrice()+""));
                }
            }

            // A failed load leaves the screen blank and the bean null, so payment cannot start.
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }
        }.getDate(false, false, Contants.mPath, Contants.bidderBillDetail, 0, BaseDate.NOTIME, 100, params);
    }

    //getNet签名
    private String GetSingn(String auctionId, String timestamp) {
        // Builds the sign for `getNet`. The values are sorted by key, giving `api_key`,
        // `endpoint`, `matchBillId`, `security_key`, `timestamp`, and are joined with no
        // separators. Example: with values "a", "m", "7", "k" and "100" the string hashed is
        // "am7k100".
        HashMap<String, String> params = new HashMap<>();
        params.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        params.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        params.put("endpoint", SystemUtil.getSystemModel());
        params.put("timestamp", timestamp);
        params.put("matchBillId", auctionId + "");
        List<String> lst = new ArrayList<String>();
        lst.addAll(params.keySet());
        // Sorting fixes the concatenation order, because HashMap iteration order is not defined.
        Collections.sort(lst);
        // Java string concatenation appends a null value as the text "null", for instance a
        // `security_key` missing from preferences.
        String signed = "";
        for (String key : lst) {
            signed += params.get(key);
        }


        // The MD5 of the joined values is returned and sent as the `sign` parameter.
        String s = MD5.md5(signed);
        return s;
    }


    // 银联支付前MD5密值
    private String preGopay_YinLianSign(String timestamp) {
        // Sorted key order here is `api_key`, `endpoint`, `mid`, `pid`, `price`, `pt`,
        // `security_key`, `timestamp`. Each value must equal the matching field in
        // `preGopay_YinLian`.
        HashMap<String, String> params = new HashMap<>();
        params.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        params.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        params.put("endpoint", SystemUtil.getSystemModel());
        params.put("timestamp", timestamp);

        // The bean is read again here, so it must not change between building the params and
        // computing this sign.
        params.put("price", paiMaiFinishBean.getData().getUserBill().getTotalPrice() + "");
        params.put("mid", paiMaiFinishBean.getData().getPayAmtDTO().getMatchId() + "");
        params.put("pt", paiMaiFinishBean.getData().getPayAmtDTO().getPt() + "");
        params.put("pid", paiMaiFinishBean.getData().getPayAmtDTO().getProductId() + "");
        List<String> lst = new ArrayList<String>();
        lst.addAll(params.keySet());
        Collections.sort(lst);
        String signed = "";
        for (String key : lst) {
            signed += params.get(key);
        }


        String s = MD5.md5(signed);
        return s;
    }

    // 银联支付 MD5密值
    private String MustYinLianSign(String timestamp) {
        // Sorted order is `amt`, `api_key`, `billId`, `deductionBalance`, `endpoint`, `excharge`,
        // `matchId`, `notPaidCount`, `num`, `productId`, `pt`, `quota`, `security_key`,
        // `timestamp`, `totalMoney`.
        HashMap<String, String> params = new HashMap<>();
        params.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        params.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        params.put("endpoint", SystemUtil.getSystemModel());
        params.put("timestamp", timestamp);

        params.put("amt", paiMaiFinishBean.getData().getUserBill().getTotalPrice() + "");
        params.put("totalMoney", paiMaiFinishBean.getData().getUserBill().getTotalPrice() + "");
        params.put("matchId", paiMaiFinishBean.getData().getPayAmtDTO().getMatchId() + "");
        params.put("productId", paiMaiFinishBean.getData().getPayAmtDTO().getProductId() + "");

        params.put("excharge", paiMaiFinishBean.getData().getPayAmtDTO().getExcharge() + "");
        params.put("pt", paiMaiFinishBean.getData().getPayAmtDTO().getPt());
        // Empty values add nothing to the joined string, but they keep the key set equal to what
        // `MustYinLian` sends.
        params.put("deductionBalance", "");
        params.put("notPaidCount", "");
        params.put("num", "");
        params.put("quota", paiMaiFinishBean.getData().getPayAmtDTO().getQuota() + "");

        params.put("billId", paiMaiFinishBean.getData().getPayAmtDTO().getBillId() + "");

        List<String> lst = new ArrayList<String>();
        lst.addAll(params.keySet());
        Collections.sort(lst);
        String signed = "";
        for (String key : lst) {
            signed += params.get(key);
        }


        // The hash is returned to `MustYinLian`, which sends it as `sign` along with the same
        // timestamp.
        String s = MD5.md5(signed);
        return s;
    }

}
