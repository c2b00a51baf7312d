/*
 * Shows masked account details before a bill is paid, then sends the user to the matching payment
 * screen. onCreate copies matchBillId, Nature and unit from the launching Intent into fields, and
 * initView starts a signed request through getNet and wires the buttons. The response puts a
 * masked number, name and bank card into three text views. The toNext button later uses nature and
 * unit to choose the next screen and forwards matchBillId to it.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_shimingrenzheng_moudle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.HashMap;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle.TianTianPai_WeiZhiFu_Cny_DingDan;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.adapter.mine_fragment_dailyzhangdan_moudle.WeiZhiFuActivity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.baozhengjin_moudle.TianTianPai_WeiZhiFu_DingDan;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean.DailBean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.GetSignUtils;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class ZhangDanRenZheng extends AppCompatActivity {

    private TextView shenfen_id;
    private TextView userName;
    private TextView bankNum;
    private TextView uptade_user;
    /**
     * Bill kind from the "Nature" extra, 1 when the extra is absent; only values 1 to 5 lead
     * anywhere from toNext.
     */
    private int nature;
    private String matchBillId;
    /**
     * Currency code; when nature is 4 it selects between the CNY and non-CNY order screens.
     */
    private String unit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhang_dan_ren_zheng);
        Intent intent = getIntent();
        matchBillId = intent.getStringExtra("matchBillId");
        nature = intent.getIntExtra("Nature", 1);
        unit = intent.getStringExtra("unit");
        initView();
    }

    private void initView() {
        // getNet starts before the views below are looked up, and its callback writes to
        // shenfen_id, userName and bankNum, so those fields must be set by the time the response
        // is handled.
        getNet();
        uptade_user = ((TextView) findViewById(R.id.uptade_user));
        uptade_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are passed, and this screen is not finished, so back returns here.
                Intent intent = new Intent(ZhangDanRenZheng.this, Mine_Fragment_ShiMingXinXi_Activity.class);
                startActivity(intent);
            }
        });
        ImageView back_iv = (ImageView) findViewById(R.id.back_iv);
        shenfen_id = (TextView) findViewById(R.id.shenfen_Id);
        userName = (TextView) findViewById(R.id.user_Name);
        bankNum = (TextView) findViewById(R.id.bankNum);
        TextView toNext = (TextView) findViewById(R.id.toNext);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nature 4 splits on currency: "CNY" opens the CNY order screen; any other unit,
                // for example "USD", opens TianTianPai_WeiZhiFu_DingDan.
                if (nature == 4 && unit.equals("CNY")) {
                    Intent intent = new Intent(ZhangDanRenZheng.this, TianTianPai_WeiZhiFu_Cny_DingDan.class);
                    intent.putExtra("matchBillId", matchBillId);
                    startActivity(intent);
                } else if (nature == 4 && !unit.equals("CNY")) {
                    Intent intent = new Intent(ZhangDanRenZheng.this, TianTianPai_WeiZhiFu_DingDan.class);
                    intent.putExtra("matchBillId", matchBillId);
                    startActivity(intent);
                } else if (nature == 1 || nature == 2 || nature == 3) {
                    Intent intent = new Intent(ZhangDanRenZheng.this, WeiZhiFuActivity.class);
                    intent.putExtra("matchBillId", matchBillId);
                    startActivity(intent);
                } else if (nature == 5) {
                    Intent intent = new Intent(ZhangDanRenZheng.this, WeiZhiFuActivity.class);
                    intent.putExtra("matchBillId", matchBillId);
                    startActivity(intent);
                }
            }
        });
    }

    private void getNet() {
        HashMap<String, String> map = new HashMap<>();
        // The same string feeds GetSingn and the timestamp field, so the sign and timestamp always
        // carry one value.
        String time = System.currentTimeMillis() + "";
        String sign = GetSignUtils.GetSingn(time);
        // Read with a null default, so the request goes out with a null api_key when none was
        // saved; ArtfoxWxLogin stores this key after a successful login.
        String api_key = SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null);
        map.put("sign", sign);
        map.put("api_key", api_key);
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Log.i("", "setResultData: " + (data == null ? 0 : data.length()));
                Gson gson = new Gson();
                DailBean dailBean = gson.fromJson(data, DailBean.class);
                // Keeps characters 0 to 5 and 7 to 10 around four asterisks, so "ABCDEFGHIJKLMN"
                // shows as "ABCDEF****HIJK"; a value shorter than 11 characters makes substring
                // throw.
                if (dailBean.getData().getBuser().getNumber() != null) {
                    shenfen_id.setText(dailBean.getData().getBuser().getNumber().substring(0, 6) + "****" + dailBean.getData().getBuser().getNumber().substring(7, 11));
                }
                if (dailBean.getData().getUser().getUserName() != null) {
                    // Shows only the last character, so "ABC" becomes "***C"; the name needs at
                    // least one character.
                    userName.setText("***" + dailBean.getData().getUser().getUserName().substring(dailBean.getData().getUser().getUserName().length() - 1));
                }
                if (dailBean.getData().getBuser().getBankCardNo() != null) {
                    Log.i("", "账单: " + dailBean.getData().getBuser().getBankCardNo().length());
                    // Keeps characters 0 to 6 and 12 to 15, so "ABCDEFGHIJKLMNOP" shows as
                    // "ABCDEFG****MNOP"; the card number needs at least 16 characters.
                    bankNum.setText(dailBean.getData().getBuser().getBankCardNo().substring(0, 7) + "****" + dailBean.getData().getBuser().getBankCardNo().substring(12, 16));
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.dailyAuctionValidation, 0, BaseDate.NOTIME, 100, map);
    }
}
