/*
 * Shows the detail screen for one finished auction bill. The "matchBillId" extra is turned into a
 * signed parameter map and sent through an anonymous BaseDate subclass to
 * Contants.bidderBillDetail. The JSON reply is parsed into PaiMaiFinishBean, which fills the
 * header text views and a vertical list of product bills. initView binds every view field before
 * it calls getNet, because the result callback writes into those fields. GetSingn rebuilds the
 * same values, plus security_key, in a fixed order, so the sign matches what is sent.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle.bean.PaiMaiFinishBean;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle.home_fragment_dailyzhangdan_adapter.DailZhangDan_FinishAdapter;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class DailZhangDan_OnFinish extends AppCompatActivity {

    /**
     * View fields are bound once in initView and written only by the setResultData callback.
     */
    private RecyclerView auction_recycle;
    private TextView auction_data;
    private TextView auction_fukuan;
    private TextView auction_bianhao;
    private TextView auction_name;
    private TextView auction_paimaihang;
    private TextView paimaihui;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dail_zhang_dan__on_finish);
        initView();
    }

    /**
     * 找控件
     */
    private void initView() {
        Intent intent = getIntent();

        // The extra must be a decimal string; a missing or non-numeric value makes parseInt throw
        // NumberFormatException out of onCreate.
        int matchBillId = Integer.parseInt(intent.getStringExtra("matchBillId"));
        int id = intent.getIntExtra("id", 1);

        // The lookups must come before getNet so that the callback finds non-null views.
        auction_bianhao = (TextView) findViewById(R.id.auction_bianhao);
        auction_name = (TextView) findViewById(R.id.auction_Name);
        auction_paimaihang = (TextView) findViewById(R.id.auction_paimaihang);
        paimaihui = (TextView) findViewById(R.id.paimaihui);
        auction_data = (TextView) findViewById(R.id.auction_data);
        auction_fukuan = (TextView) findViewById(R.id.auction_fukuan);
        auction_recycle = (RecyclerView) findViewById(R.id.auction_recycle);
        getNet(matchBillId);
    }

    /*
*       日常账单的底层订单 网路请求
*/
    private void getNet(int matchBillId) {
        HashMap<String, String> map = new HashMap<>();
        // One timestamp string is used for both the sign and the "timestamp" parameter, so the two
        // always agree.
        final String time = String.valueOf(System.currentTimeMillis());
        // The sign covers security_key as well, but security_key itself is never put into the
        // request map.
        final String sign = GetSingn(matchBillId, time);
        map.put("sign", sign);
        // Passing a null default means a missing preference puts null into the map.
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        // matchBillId+"" gives the same decimal text as the String.valueOf call in GetSingn.
        map.put("matchBillId", matchBillId+"");
        // BaseDate performs the request and hands the raw response string to setResultData; the
        // error callback is empty, so a failed load leaves the views as the layout drew them.
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String result) {
                Log.i("", "setResultData: " + result);
                Gson gson = new Gson();
                final PaiMaiFinishBean paiMaiFinishBean = gson.fromJson(result, PaiMaiFinishBean.class);
                // The header and list are filled only when the bill section is present; otherwise
                // nothing is changed.
                if (paiMaiFinishBean.getData().getUserBill() != null) {
                    if (!paiMaiFinishBean.getData().getUserBill().equals("0")) {
                        auction_bianhao.setText("账单编号:" + paiMaiFinishBean.getData().getUserBill().getBillNo());
                        auction_name.setText(paiMaiFinishBean.getData().getUser().getUserName());
                        auction_paimaihang.setText(paiMaiFinishBean.getData().getAuctionMatch().getMatchName());
                        // Both the auction house view and the auction session view get the match
                        // name.
                        paimaihui.setText(paiMaiFinishBean.getData().getAuctionMatch().getMatchName());
                        auction_data.setText("账单日期：" + paiMaiFinishBean.getData().getUserBill().getCreateTime());
                        auction_fukuan.setText("付款日期：" + paiMaiFinishBean.getData().getUserBill().getPayTime());
                        // The layout manager gives the product bill rows a vertical list, and
                        // DailZhangDan_FinishAdapter draws them from productBillList.
                        auction_recycle.setLayoutManager(new LinearLayoutManager(DailZhangDan_OnFinish.this));
                        auction_recycle.setAdapter(new DailZhangDan_FinishAdapter(DailZhangDan_OnFinish.this, paiMaiFinishBean.getData().getProductBillList()));
                    }
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.bidderBillDetail, 0, BaseDate.NOTIME, 100, map);

    }

    /**
     * netWork请求签名
     * 按参数名排序后拼接各参数的值，再取md5
     */
    private String GetSingn(int matchBillId, String timeMillis) {
        // Five entries go into the map: security_key and api_key from preferences, endpoint, the
        // timestamp and the bill id.
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", timeMillis);
        map.put("matchBillId",String.valueOf(matchBillId));
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        // HashMap iteration order is unspecified, so the keys are sorted to make the sign
        // repeatable; the order becomes api_key, endpoint, matchBillId, security_key, timestamp.
        Collections.sort(list);
        String str = "";
        // Values are joined with no separator, e.g. api_key A, endpoint E, id 42, security_key S,
        // timestamp T give "AE42ST"; a null value adds the four letters "null".
        for (String value : list) {
            str += map.get(value);
        }
        // The hash of the joined string is the value sent as "sign".
        String md5 = MD5.md5(str);
        return md5;
    }

}
