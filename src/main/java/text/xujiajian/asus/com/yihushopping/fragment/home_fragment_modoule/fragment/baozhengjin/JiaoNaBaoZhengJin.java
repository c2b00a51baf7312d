/*
 * Shows the deposit payment screen for one auction match. It fetches the match's deposit options
 * with a signed request, lets the user pick a quota from a bottom wheel, and passes the chosen
 * amount and quota to the cashier screen. The request runs on creation and again on every resume.
 * Its response fills tableBean and mList, which the click handlers then read. souse, chosen from
 * ProgressActivity.statue, is sent as the request source and switches payment to a fixed 3000
 * path, while users who are not logged in are sent to the login screen instead.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.baozhengjin;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.artfox_h5.ArtfoxLiveOnline;
import text.xujiajian.asus.com.yihushopping.artfox_h5.AuctionTerms;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.login.LoginActivity;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.public_activity.CallKeFu;
import text.xujiajian.asus.com.yihushopping.public_activity.Public_Cashier;
import text.xujiajian.asus.com.yihushopping.utils.ActivityCollector;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.MatchUtils;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.utils.Util;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

/*
 * 用户交纳保证金界面
 * */
public class JiaoNaBaoZhengJin extends AppCompatActivity implements View.OnClickListener {
    private TextView call_kefu, fuwutiaokuan, bond;
    /**
     * souse is sent as "source" in both the request and its signature; the value 2 makes the pay
     * button use the fixed 3000 deposit path.
     */
    private int souse, positions;//来源
    private CheckBox choose_edu;
    private Button topay;
    /**
     * money and quota hold the last wheel choice. They stay 0.0 and null until the user picks one,
     * and are what non-fixed payments send to the cashier.
     */
    private double money;
    private String quota, matchesId;
    private final String mMode = "01";
    /**
     * tableBean stays null until a response is parsed, so the click handlers check it and its
     * nested objects before reading them.
     */
    private TableBean tableBean;
    /**
     * Wheel labels, one per quotaList entry in the same order, so a wheel position indexes
     * quotaList directly.
     */
    private ArrayList<String> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityCollector.addActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiao_na_bao_zheng_jin);
        InitView();
    }

    private void InitView() {
        matchesId = getIntent().getStringExtra("matchesId");
        // A statue of 3 selects source 2 (fixed 3000 deposit); any other value selects source 1.
        if (ProgressActivity.statue == 3) {
            souse = 2;
        } else {
            souse = 1;
        }
        // The request starts before the views below are looked up. Its callback writes to
        // fuwutiaokuan, bond and topay, so it relies on them being bound by the time it runs.
        getNet(matchesId, positions);
        ImageView back_iv = (ImageView) findViewById(R.id.back_iv);
        call_kefu = (TextView) findViewById(R.id.call_kefu);
        TextView tiaokuan = (TextView) findViewById(R.id.tiaokuan);
        fuwutiaokuan = (TextView) findViewById(R.id.fuwutiaokuan);
        choose_edu = (CheckBox) findViewById(R.id.choose_edu);
        bond = (TextView) findViewById(R.id.bond);
        topay = (Button) findViewById(R.id.topay);
        call_kefu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        call_kefu.getPaint().setAntiAlias(true);//抗锯齿
        tiaokuan.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tiaokuan.getPaint().setAntiAlias(true);//抗锯齿
        fuwutiaokuan.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        fuwutiaokuan.getPaint().setAntiAlias(true);//抗锯齿
        choose_edu.setOnClickListener(this);
        topay.setOnClickListener(this);
        back_iv.setOnClickListener(this);
        call_kefu.setOnClickListener(this);
        tiaokuan.setOnClickListener(this);
        fuwutiaokuan.setOnClickListener(this);
    }

    private void getNet(String matchesId, int positions) {
        HashMap<String, String> map = new HashMap<>();
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        String time = String.valueOf(System.currentTimeMillis());
        map.put("timestamp", time);
        // Concatenating with "" turns a missing matchesId extra into the text "null".
        map.put("matchesId", matchesId + "");
        map.put("source", souse + "");
        // The sign uses the same time string as the timestamp parameter, so both come from one
        // clock read.
        map.put("sign", GetSingn(matchesId, time));
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Log.i("", "setResultData: " + data);
                Gson gson = new Gson();
                if (data != null) {
                    tableBean = gson.fromJson(data, TableBean.class);
                    if (tableBean != null) {
                        fuwutiaokuan.setText("《" + tableBean.getData().getMatches().getRealName() + "拍卖会服务条款》");
                        // Both tests only check that bond is empty, and they run before this
                        // response changes bond. With source 2, the first load still finds bond
                        // empty and sets finish. A reload from onResume finds the 3000 text
                        // already there and sets baozhnegjin.
                        if (bond.getText().toString().equals("") && bond.getText().toString().length() <= 0) {
                            topay.setBackgroundResource(R.drawable.finish);
                        } else {
                            topay.setBackgroundResource(R.drawable.baozhnegjin);
                        }
                        if (souse == 2) {
                            // This gives unit, a space, then 3000. The pay handler takes its fixed
                            // path only when this equals "CNY 3000", that is, when unit is "CNY".
                            bond.setText(tableBean.getData().getMatches().getUnit() + " " + "3000");
                        }
                    }
                    if (tableBean != null) {
                        // Cleared first because each resume reloads the list; without this, labels
                        // would repeat.
                        mList.clear();
                        for (int i = 0; i < tableBean.getData().getQuotaList().size(); i++) {
                            mList.add("CNY " + MatchUtils.comdify(tableBean.getData().getQuotaList().get(i).getQuota() + ""));
                        }
                    }
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.applyDeposit, 0, BaseDate.NOTIME, 100, map);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv://返回按钮
                finish();
                break;
            case R.id.call_kefu://联系客服
                Intent intents = new Intent(this, CallKeFu.class);
                // isLive is "1" only when weightStatus is 1. Any other value, or data that has not
                // loaded, gives "2".
                if (tableBean != null && tableBean.getData() != null && tableBean.getData().getMatches() != null && tableBean.getData().getMatches().getWeightStatus() == 1) {
                    intents.putExtra("isLive", "1");
                } else {
                    intents.putExtra("isLive", "2");
                }
                intents.putExtra("matchId", matchesId);
                intents.putExtra("souse", souse);
                startActivity(intents);
                break;
            case R.id.tiaokuan:
                Intent intentsb = new Intent(this, ArtfoxLiveOnline.class);
                startActivity(intentsb);
                break;
            case R.id.choose_edu://选择额度
                Util.alertBottomWheelOption(this, mList, new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        topay.setBackgroundResource(R.color.sff5ac3cff5a5f);
                        if (tableBean != null && tableBean.getData() != null && tableBean.getData().getQuotaList() != null) {
                            // The wheel shows quotas, but bond shows the money of the same
                            // quotaList entry. parseDouble throws NumberFormatException if that
                            // money is not numeric.
                            bond.setText("CNY " + MatchUtils.comdify(tableBean.getData().getQuotaList().get(postion).getMoney() + ""));
                            money = Double.parseDouble(tableBean.getData().getQuotaList().get(postion).getMoney() + "");
                            quota = tableBean.getData().getQuotaList().get(postion).getQuota();
                        }
                    }
                });
                break;
            case R.id.topay://收银台
                if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "login", false)) {//判断登陆状态
                    // Both bond tests mean "not empty". If bond is empty or the data has not
                    // loaded, the tap does nothing.
                    if (!(bond.getText().length() <= 0 && bond.getText().toString().equals("")) && (tableBean != null && tableBean.getData() != null && tableBean.getData().getMatches() != null)) {//选中一个价格
                        ActivityCollector.addActivity(this);
                        if (souse == 2) {
                            // The fixed path always pays 3000.0 with the first quota entry,
                            // whatever the wheel holds. get(0) throws if quotaList is empty.
                            if (bond.getText().toString().equals("CNY 3000")) {
                                Intent intent = new Intent(this, Public_Cashier.class);
                                intent.putExtra("matchesId", tableBean.getData().getMatches().getMatchId());
                                intent.putExtra("amt", 3000.0);
                                intent.putExtra("quota", tableBean.getData().getQuotaList().get(0).getQuota() + "");
                                startActivity(intent);
                            } else {
                                // With source 2 but a bond set from the wheel, the picked money
                                // and quota are sent instead.
                                Intent intent = new Intent(this, Public_Cashier.class);
                                intent.putExtra("matchesId", tableBean.getData().getMatches().getMatchId());
                                intent.putExtra("amt", money);
                                intent.putExtra("quota", quota);
                                startActivity(intent);
                            }
                        } else {
                            // Source 1 always sends the wheel choice. If the wheel was never used,
                            // this sends 0.0 and null.
                            Intent intent = new Intent(this, Public_Cashier.class);
                            intent.putExtra("matchesId", tableBean.getData().getMatches().getMatchId());
                            intent.putExtra("amt", money);
                            intent.putExtra("quota", quota);
                            startActivity(intent);
                        }
                    }
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.fuwutiaokuan://服务条款
                // The terms screen needs auctionId from loaded data, so the tap is ignored until a
                // response has arrived.
                if (tableBean == null || tableBean.getData() == null || tableBean.getData().getMatches() == null) {
                    break;
                }
                Intent intent = new Intent(this, AuctionTerms.class);
                intent.putExtra("auctionId", tableBean.getData().getMatches().getAuctionId());
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds the request's sign. It uses the request fields plus security_key, which is not sent
     * as a parameter. Keys are sorted alphabetically (api_key, endpoint, matchesId, security_key,
     * source, timestamp), and their values are joined with no separator and hashed with MD5. For
     * example, values a, e, m, k, 1, t hash "aemk1t". Any null value is appended as the text
     * "null".
     */
    private String GetSingn(String matchesId, String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("matchesId", matchesId + "");
        map.put("source", souse + "");
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        // The server presumably rebuilds the string in the same key order. Changing the sort or
        // the key names would change the hash.
        Collections.sort(list);
        String str = "";
        for (String key : list) {
            str += map.get(key);
        }
        return MD5.md5(str);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android calls onResume right after onCreate, so the first display sends two requests.
        // Later calls refresh the data, for example on returning from the cashier or login screen.
        getNet(matchesId, positions);
    }
}
