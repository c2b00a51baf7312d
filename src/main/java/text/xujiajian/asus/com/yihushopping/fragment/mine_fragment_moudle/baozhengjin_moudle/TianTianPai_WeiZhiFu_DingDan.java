/*
 * Shows one unpaid daily-auction bill and starts a UnionPay payment for it. initView reads the
 * bill id from the launching Intent, wires the back and pay buttons, and calls GetNet, which loads
 * the bill detail into tianTianPaiXiangQing and fills the views and item list. Tapping pay runs
 * two chained requests: ToPay sends a pre-payment check, and on success MustYinLian asks for a
 * transaction number (tn) that is handed to UPPayAssistEx.startPay. Every request carries a
 * timestamp and an MD5 sign built from the same values by a matching helper, and the isTag flag
 * blocks a second pay flow until a failure clears it.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.baozhengjin_moudle;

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
import text.xujiajian.asus.com.yihushopping.fragment.bean.ZhangDanTianTianPai;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle.home_fragment_dailyzhangdan_adapter.EveryDayWeiZhiFuAdapter;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_cunzai_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.public_activity.bean.TnBena;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class TianTianPai_WeiZhiFu_DingDan extends AppCompatActivity {

    /**
     * Parsed bill detail; null until GetNet gets a parseable response. The pay click checks it for
     * null, and ToPay, MustYinLian and their sign helpers all read prices and ids from it.
     */
    private ZhangDanTianTianPai tianTianPaiXiangQing;
    private TextView zhangdan_bianhao;
    private TextView tiantianpai_maijia;
    private TextView chuangjian_time;
    private TextView user_name;
    private TextView phone_num;
    private TextView addresses;
    private TextView changci_name;
    private RecyclerView mine_fragment_zhangdan_goingtopay_recycle_paimaihui;
    private TextView num_shangpin;
    private TextView chengjiao;
    private TextView shifu_jine;
    private TextView goto_pay;
    /**
     * Bill id from the Intent extra, possibly null; every use appends "" so a null id is sent and
     * signed as the text "null".
     */
    private String matchBillId;
    public static Button quanxuan_btn;
    /**
     * True while a pay flow is in progress; each failure and error path in ToPay and MustYinLian
     * sets it back to false, while a successful startPay call leaves it true.
     */
    private boolean isTag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.waibi);
        initView();
    }

    private void initView() {
        // Back arrow simply closes the activity.
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        zhangdan_bianhao = (TextView) findViewById(R.id.zhangdan_bianhao);
        tiantianpai_maijia = (TextView) findViewById(R.id.tiantianpai_maijia);
        chuangjian_time = (TextView) findViewById(R.id.chuangjian_time);
        user_name = (TextView) findViewById(R.id.user_name);
        phone_num = (TextView) findViewById(R.id.Phone_Num);
        addresses = (TextView) findViewById(R.id.addresses);
        changci_name = (TextView) findViewById(R.id.changci_Name);
        mine_fragment_zhangdan_goingtopay_recycle_paimaihui = (RecyclerView) findViewById(R.id.mine_fragment_zhangdan_goingtopay_recycle_paimaihui);

        num_shangpin = (TextView) findViewById(R.id.Num_shangpin);
        chengjiao = (TextView) findViewById(R.id.chengjiao);
        shifu_jine = (TextView) findViewById(R.id.shifu_jine);
        goto_pay = (TextView) findViewById(R.id.goto_pay);
        Intent intent = getIntent();
        matchBillId = intent.getStringExtra("matchBillId");

        int id = intent.getIntExtra("id", 0);
        goto_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pay is ignored until the detail has loaded and while a previous attempt is still
                // in progress.
                if (!isTag && tianTianPaiXiangQing != null) {
                    ToPay();
                    isTag = true;
                }
            }
        });

        GetNet(id);
    }

    private void ToPay() {
        HashMap<String, String> map = new HashMap<>();
        // Keys and values here must match ToPaySingn exactly, since the server side sign is
        // computed over these same stringified values.
        map.put("price", tianTianPaiXiangQing.getData().getUserBill().getTotalPrice() + "");
        map.put("mid", tianTianPaiXiangQing.getData().getUserBill().getMatchesId() + "");
        map.put("pt", tianTianPaiXiangQing.getData().getPayAmtDTO().getPt() + "");
        map.put("pid", tianTianPaiXiangQing.getData().getPayAmtDTO().getProductId() + "");
        // One timestamp is read and used for both the sign and the timestamp field so the two
        // agree.
        String time = System.currentTimeMillis() + "";
        // The sign also covers security_key, which is hashed but never placed in the request map.
        map.put("sign", ToPaySingn(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);

        new BaseDate() {

            @Override
            public void setResultData(String responceReponse) {
                Log.i("", "setResultDatassssss: " + responceReponse);
                Gson gson = new Gson();
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(responceReponse, Phone_register_cunzai_Bean.class);
                // Only a parsed body whose isData() is true moves on to the UnionPay order
                // request; a null parse or false re-enables the button.
                if (phone_register_cunzai_bean != null && phone_register_cunzai_bean.isData()) {
                    MustYinLian();
                } else {
                    ToastUtil.showLongToastText("钱包抵扣和银联同时选中钱包余额不足调银联支付前操作失败");
                    isTag = false;
                }
            }

            @Override
            protected void setResultError(ShowingPage.StateType stateType) {
                // Network or server error: clear the guard so the user can tap pay again.
                isTag = false;
            }
        }.getDate(false, false, Contants.mPath, Contants.preGopay_YinLian, 0, BaseDate.NOTIME, 100, map);
    }

    private void MustYinLian() {
        HashMap<String, String> map = new HashMap<>();
        // amt and totalMoney both carry the bill total; billId reuses matchBillId from the Intent.
        map.put("amt", "" + tianTianPaiXiangQing.getData().getUserBill().getTotalPrice());
        map.put("totalMoney", tianTianPaiXiangQing.getData().getUserBill().getTotalPrice() + "");
        map.put("matchId", tianTianPaiXiangQing.getData().getUserBill().getMatchesId() + "");
        map.put("productId", tianTianPaiXiangQing.getData().getPayAmtDTO().getProductId() + "");
        map.put("excharge", tianTianPaiXiangQing.getData().getUserBill().getPayExcharge() + "");
        map.put("pt", tianTianPaiXiangQing.getData().getPayAmtDTO().getPt() + "");
        // These four keys are sent with empty values and also appear empty in MustYinLianSign, so
        // they add nothing to the hashed string but must exist in both maps.
        map.put("deductionBalance", "");
        map.put("notPaidCount", "");
        map.put("num", "");
        map.put("quota", "");
        map.put("billId", matchBillId + "");
        String time = System.currentTimeMillis() + "";
        // Sign and request share the timestamp read just above.
        map.put("sign", MustYinLianSign(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);

        new BaseDate() {

            @Override
            public void setResultData(String responceReponse) {
                Log.i("", "YInlIANSSSSSSS: " + responceReponse);
                Gson gson = new Gson();
                TnBena tnBena = gson.fromJson(responceReponse, TnBena.class);
                // A usable response needs both a data object and a non-null tn; each missing level
                // shows its own message and releases the guard.
                if (tnBena != null && tnBena.getData() != null) {
                    if (tnBena.getData().getTn() != null) {
                        String s = Contants.mMode;
                        // The tn is passed as order info along with Contants.mMode as the mode;
                        // the two empty strings fill the other startPay arguments.
                        UPPayAssistEx.startPay(TianTianPai_WeiZhiFu_DingDan.this, "", "", tnBena.getData().getTn(), s);
                    } else {
                        ToastUtil.showLongToastText("服务器繁忙,稍后重试");
                        isTag = false;
                    }
                } else {
                    ToastUtil.showLongToastText("银联支付失败");
                    isTag = false;
                }
            }

            @Override
            protected void setResultError(ShowingPage.StateType stateType) {
                isTag = false;
            }
        }.getDate(false, false, Contants.mPath, Contants.apply_YinLian, 0, BaseDate.NOTIME, 100, map);
    }


    /**
     * Loads the bill detail by matchBillId; the id argument read from the Intent plays no part in
     * the request.
     */
    private void GetNet(int id) {
        HashMap<String, String> map = new HashMap<>();
        String time = String.valueOf(System.currentTimeMillis());
        map.put("timestamp", time);
        // Sign covers api_key, endpoint, matchBillId, security_key and timestamp, the same values
        // put in this map.
        map.put("sign", GetSingn(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("matchBillId", matchBillId + "");
        new BaseDate() {

            @Override
            public void setResultData(String responceReponse) {
                Gson gson = new Gson();
                tianTianPaiXiangQing = gson.fromJson(responceReponse, ZhangDanTianTianPai.class);
                // Only a null parse result (Gson returns null for an empty body) skips the update;
                // nested objects from getData() are dereferenced directly.
                if (tianTianPaiXiangQing != null) {
                    zhangdan_bianhao.setText(tianTianPaiXiangQing.getData().getUserBill().getBillNo());
                    tiantianpai_maijia.setText(tianTianPaiXiangQing.getData().getAuctionMatch().getRealName());
                    chuangjian_time.setText(tianTianPaiXiangQing.getData().getUserBill().getCreateTime() + "");
                    user_name.setText(tianTianPaiXiangQing.getData().getUser().getRealName());
                    phone_num.setText(tianTianPaiXiangQing.getData().getUser().getMobile());
                    addresses.setText(tianTianPaiXiangQing.getData().getUser().getAddress());
                    changci_name.setText(tianTianPaiXiangQing.getData().getAuctionMatch().getMatchName());
                    // Item count label, e.g. a list of 3 items gives "全选3件拍品".
                    num_shangpin.setText("全选" + tianTianPaiXiangQing.getData().getProductBillList().size() + "件拍品");
                    // Amounts are shown as the auction unit prefix followed by MatchUtils.comdify
                    // of the number's string form; the deal total goes here and the payable total
                    // on the next line.
                    chengjiao.setText(tianTianPaiXiangQing.getData().getAuctionMatch().getUnit() + MatchUtils.comdify((tianTianPaiXiangQing.getData().getUserBill().getTotalDealPrice() + "")));
                    shifu_jine.setText(tianTianPaiXiangQing.getData().getAuctionMatch().getUnit() + MatchUtils.comdify((tianTianPaiXiangQing.getData().getUserBill().getTotalPrice() + "")));
                    mine_fragment_zhangdan_goingtopay_recycle_paimaihui.setLayoutManager(new LinearLayoutManager(TianTianPai_WeiZhiFu_DingDan.this));
                    // The adapter gets the bill's item list as returned, with the application
                    // context.
                    mine_fragment_zhangdan_goingtopay_recycle_paimaihui.setAdapter(new EveryDayWeiZhiFuAdapter(getApplicationContext(), tianTianPaiXiangQing.getData().getProductBillList()));

                }
            }

            // Errors are ignored, so the views keep their layout defaults and pay stays disabled
            // because the detail remains null.
            @Override
            protected void setResultError(ShowingPage.StateType stateType) {

            }
        }.getDate(false, false, Contants.mPath, Contants.dailyBillDetail, 0, BaseDate.NOTIME, 100, map);

    }

    // Signature: MD5 of all parameter values concatenated in sorted key order.
    private String GetSingn(String time) {
        // Keys sort by natural String order to api_key, endpoint, matchBillId, security_key,
        // timestamp, and the values are joined in that order.
        HashMap<String, String> singn = new HashMap<>();
        singn.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        singn.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        singn.put("endpoint", SystemUtil.getSystemModel());
        singn.put("matchBillId", matchBillId + "");
        singn.put("timestamp", time);
        List<String> temp = new ArrayList<String>();
        temp.addAll(singn.keySet());
        Collections.sort(temp);
        // Values are joined with no separator; a null value read from SharedPreferences becomes
        // the text "null" in the joined string.
        String isValue = "";
        for (String is : temp) {
            isValue = isValue + singn.get(is);
        }
        // The hash of the joined string is returned as the sign value.
        return MD5.md5(isValue);
    }

    private String ToPaySingn(String time) {
        // Sorted key order here is api_key, endpoint, mid, pid, price, pt, security_key, timestamp
        // ("pid" precedes "price" because i sorts before r).
        HashMap<String, String> singn = new HashMap<>();
        singn.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        singn.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        singn.put("endpoint", SystemUtil.getSystemModel());
        singn.put("timestamp", time);
        // These four values must be computed exactly as in ToPay, otherwise the sent fields and
        // the signed string differ.
        singn.put("price", tianTianPaiXiangQing.getData().getUserBill().getTotalPrice() + "");
        singn.put("mid", tianTianPaiXiangQing.getData().getUserBill().getMatchesId() + "");
        singn.put("pt", tianTianPaiXiangQing.getData().getPayAmtDTO().getPt() + "");
        singn.put("pid", tianTianPaiXiangQing.getData().getPayAmtDTO().getProductId() + "");


        List<String> temp = new ArrayList<String>();
        temp.addAll(singn.keySet());
        Collections.sort(temp);
        String isValue = "";
        for (String is : temp) {
            isValue = isValue + singn.get(is);
        }
        return MD5.md5(isValue);
    }

    private String MustYinLianSign(String time) {
        // Sorted order is amt, api_key, billId, deductionBalance, endpoint, excharge, matchId,
        // notPaidCount, num, productId, pt, quota, security_key, timestamp, totalMoney; the four
        // empty entries contribute no characters.
        HashMap<String, String> singn = new HashMap<>();
        singn.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        singn.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        singn.put("endpoint", SystemUtil.getSystemModel());
        singn.put("timestamp", time);
        // amt and totalMoney hold the same total, so that value appears twice in the joined
        // string, first and last.
        singn.put("amt", tianTianPaiXiangQing.getData().getUserBill().getTotalPrice() + "");
        singn.put("totalMoney", tianTianPaiXiangQing.getData().getUserBill().getTotalPrice() + "");
        singn.put("matchId", tianTianPaiXiangQing.getData().getUserBill().getMatchesId() + "");
        singn.put("productId", tianTianPaiXiangQing.getData().getPayAmtDTO().getProductId() + "");
        singn.put("excharge", tianTianPaiXiangQing.getData().getUserBill().getPayExcharge() + "");
        singn.put("pt", tianTianPaiXiangQing.getData().getPayAmtDTO().getPt() + "");
        singn.put("deductionBalance", "");
        singn.put("notPaidCount", "");
        singn.put("num", "");
        singn.put("quota", "");
        // billId is signed with the same "" suffix as in the request, so a null id hashes as
        // "null" on both sides.
        singn.put("billId", matchBillId + "");
        List<String> temp = new ArrayList<String>();
        temp.addAll(singn.keySet());
        Collections.sort(temp);
        String isValue = "";
        for (String is : temp) {
            isValue = isValue + singn.get(is);
        }
        return MD5.md5(isValue);
    }


}
