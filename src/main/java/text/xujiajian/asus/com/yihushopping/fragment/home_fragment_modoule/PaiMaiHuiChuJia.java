/*
 * Bid confirmation screen for an auction lot; the caller passes productId, price and matchId as
 * string extras. On creation, getNet asks the server to quote the bid, then shows the bid,
 * commission and total in the match's currency unit and links the auction house's terms. Pressing
 * the bid button sends the actual bid through MustCHuJIA, whose reply code picks the success
 * screen, the login screen or a limit warning. Each request is signed by hashing its own
 * parameters plus the stored security key, using the same timestamp that is sent.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.artfox_h5.ArtfoxService;
import text.xujiajian.asus.com.yihushopping.artfox_h5.PaiMaiHangTiaokuan;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.bean.JingJia;
import text.xujiajian.asus.com.yihushopping.fragment.bean.Make_an_offer;
import text.xujiajian.asus.com.yihushopping.login.LoginActivity;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.ActivityCollector;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

/**
 * 拍卖会出价确认
 */

public class PaiMaiHuiChuJia extends AppCompatActivity implements View.OnClickListener {

    private TextView chujia_price;
    private TextView yongjin_price;
    private TextView chengjiao_price;
    /**
     * These extras feed both the quote and bid requests and their signatures. A missing extra
     * leaves null in both maps, and the signature string appends it as the text null.
     */
    private String productId;
    private String price;
    private String matchId;
    private TextView xieyi;
    private TextView tiaokuan;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pai_mai_hui_chu_jia);
        Intent intent = getIntent();
        productId = intent.getStringExtra("productId");
        price = intent.getStringExtra("price");
        matchId = intent.getStringExtra("matchId");
        chujia = (Button) findViewById(R.id.chujia);
        xieyi = (TextView) findViewById(R.id.xieyi);
        xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ArtfoxService.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });
        chujia_price = (TextView) findViewById(R.id.chujia_price);
        yongjin_price = (TextView) findViewById(R.id.yongjin_price);
        chengjiao_price = (TextView) findViewById(R.id.chengjiao_price);
        tiaokuan = (TextView) findViewById(R.id.tiaokuan);
        findViewById(R.id.back_iv).setOnClickListener(this);
        chujia.setOnClickListener(this);
        getNet();
    }

    private void getNet() {
        HashMap<String, String> map = new HashMap<>();
        map.put("matchesId", matchId);
        map.put("leavePrice", price);
        // One timestamp string is both hashed into the sign and sent as "timestamp", so the two
        // always match.
        String time = System.currentTimeMillis() + "";
        map.put("sign", GetSingn(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        new BaseDate() {
            @Override
            public void setResultData(String string) {
                Gson gson = new Gson();
                // Final so the terms click handler below can read the auction id from this same
                // reply.
                final JingJia jingJia = gson.fromJson(string, JingJia.class);
                if (jingJia != null) {
                    // All three amounts carry the match's unit. The bid shown is the local price,
                    // while commission and total come from the reply.
                    chujia_price.setText(jingJia.getData().getMatches().getUnit() + " " + MatchUtils.comdify(price));
                    yongjin_price.setText(jingJia.getData().getMatches().getUnit() + " " + MatchUtils.comdify(jingJia.getData().getCommission()));
                    chengjiao_price.setText(jingJia.getData().getMatches().getUnit() + " " + MatchUtils.comdify(jingJia.getData().getTotalPrice()));
                    tiaokuan.setText("及《" + jingJia.getData().getRealName() + "公司拍卖条款》");
                    // The terms link is wired only after a reply parses, so tapping it before then
                    // does nothing.
                    tiaokuan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getApplicationContext(), PaiMaiHangTiaokuan.class);
                            intent.putExtra("auctionId", jingJia.getData().getMatches().getAuthId());
                            startActivity(intent);
                        }
                    });
                }
            }

            // Quote errors are ignored; the labels keep whatever the layout gave them.
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }
        }.getDate(false, false, Contants.mPath, Contants.offerPrice, 0
                , BaseDate.NOTIME, 100, map);
    }

    /**
     * Signature for the quote request: the six parameters, including security_key, are sorted by
     * key name, their values are joined with no separator, and the result is MD5-hashed. The key
     * order is api_key, endpoint, leavePrice, matchesId, security_key, timestamp. The security key
     * enters the hash but is not put in the request map, and sign itself is not hashed.
     */
    private String GetSingn(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("matchesId", matchId);
        map.put("leavePrice", price);
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String str = "";
        for (String key : list) {
            // String concatenation turns a null value into the text null rather than failing.
            str = str + map.get(key);
        }
        String md5 = MD5.md5(str);
        return md5;
    }

    /**
     * Bid button, found in onCreate and handled by this activity's onClick.
     */
    private Button chujia;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.chujia:
                // Only null and the exact strings 0, 0.0 and 0.00 are refused; any other text is
                // sent as the bid.
                if (price != null && !price.equals("0") && !price.equals("0.0") && !price.equals("0.00")) {
                    MustCHuJIA();
                } else {
                    ToastUtil.showLongToastText("您的出价金额有误");
                }
                break;
        }
    }

    /**
     * Sends the bid with its own parameter set (proId, price, matchId) and its own signature,
     * built from the same timestamp.
     */
    private void MustCHuJIA() {
        HashMap<String, String> map = new HashMap<>();
        map.put("proId", productId);
        map.put("price", price);
        map.put("matchId", matchId);
        String time = System.currentTimeMillis() + "";
        map.put("sign", MustCHuJIASign(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        new BaseDate() {
            @Override
            public void setResultData(String string) {
                Gson gson = new Gson();
                Make_an_offer phone_register_bean = gson.fromJson(string, Make_an_offer.class);
                // Reply code 1001 opens the success screen, 899 opens login and 9981 shows the
                // over-limit toast; any other code does nothing.
                if (phone_register_bean.getData().getCode().equals("1001")) {
                    // This activity is not finished here; it is registered in ActivityCollector
                    // while the success screen opens on top.
                    ActivityCollector.addActivity(PaiMaiHuiChuJia.this);
                    Intent intent = new Intent(getApplicationContext(), ChuJiaChengGong.class);
                    startActivity(intent);
                } else if (phone_register_bean.getData().getCode().equals("899")) {
                    Intent intnet = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intnet);
                } else if (phone_register_bean.getData().getCode().equals("9981")) {
                    ToastUtil.showLongToastText("您的出价超过了您的最大限额");
                }
            }

            // Bid errors are ignored, so the user sees no message.
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }
        }.getDate(false, false, Contants.mPath, Contants.leaveBid, 0
                , BaseDate.NOTIME, 100, map);
    }

    /**
     * Same scheme as GetSingn over the bid keys, sorted as api_key, endpoint, matchId, price,
     * proId, security_key, timestamp. Because "price" sorts before "proId" (i before o), the price
     * value comes before the product id in the hashed string.
     */
    private String MustCHuJIASign(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("proId", productId);
        map.put("price", price);
        map.put("matchId", matchId);
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String str = "";
        for (String key : list) {
            str = str + map.get(key);
        }
        String md5 = MD5.md5(str);
        return md5;
    }
}
