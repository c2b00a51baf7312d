/*
 * Collects two name parts, an ID number and a bank card number, validates them, and submits them
 * as a signed request whose reply decides whether the screen closes. onClick checks the name pair
 * first, then the ID length, then the card number, and calls queryIsBankCardNo only when all of
 * them pass. That method builds the parameter map, has GetSingn sign it with the stored security
 * key, and hands it to an anonymous BaseDate. Its setResultData reads a boolean data flag: true
 * closes the activity, and anything else keeps it open with a message asking the user to check the
 * details.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_shimingrenzheng_moudle;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_cunzai_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

/**
 * 实名信息：姓、名、身份证号、银行卡号，提交后由服务器核对银行卡
 */
public class Mine_Fragment_ShiMingXinXi_Activity extends AppCompatActivity implements View.OnClickListener {

    private EditText firstName;
    private EditText lastName;
    private EditText number;
    private EditText bankCardNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine__fragment__shi_ming_xin_xi_);
        firstName = (EditText) findViewById(R.id.shiming_firstName);
        lastName = (EditText) findViewById(R.id.shiming_lastName);
        number = (EditText) findViewById(R.id.shiming_number);
        bankCardNo = (EditText) findViewById(R.id.shiming_bankCardNo);
        findViewById(R.id.back_iv).setOnClickListener(this);
        findViewById(R.id.shiming_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.shiming_btn:
                // Both name parts are trimmed before the check, so text made only of spaces counts
                // as empty.
                if (firstName.getText().toString().trim().equals("") || lastName.getText().toString().trim().equals("")) {
                    ToastUtil.showLongToastText("请填写真实姓名");
                } else if (number.getText().toString().trim().length() < 18) {
                    ToastUtil.showLongToastText("请检查您填写的身份证号");
                } else if (bankCardNo.getText().toString().trim().equals("")) {
                    ToastUtil.showLongToastText("请填写银行卡号");
                } else {
                    queryIsBankCardNo();
                }
                break;
        }
    }

    //提交实名信息
    private void queryIsBankCardNo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("firstName", firstName.getText().toString().trim());
        map.put("lastName", lastName.getText().toString().trim());
        map.put("number", number.getText().toString().trim());
        map.put("bankCardNo", bankCardNo.getText().toString().trim());
        // One timestamp string is used both in the map and in the signature input.
        String time = "" + System.currentTimeMillis();
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        // The sign is computed before it is inserted, so it covers firstName, lastName, number,
        // bankCardNo, api_key, endpoint and timestamp.
        map.put("sign", GetSingn(map));
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {
            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                // A null bean, as Gson gives for an empty body, and a false or absent data flag
                // both take the failure branch.
                if (phone_register_cunzai_bean != null && phone_register_cunzai_bean.isData()) {
                    ToastUtil.showLongToastText("认证成功");
                    finish();
                } else {
                    ToastUtil.showLongToastText("认证失败，请核对您的信息");
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.queryIsBankCardNo, 0, BaseDate.NOTIME, 100, map);
    }

    //参数加上秘钥，按参数名排序后把值连起来做 md5
    private String GetSingn(HashMap<String, String> params) {
        // Copies params so security_key never reaches the map that is sent.
        HashMap<String, String> map = new HashMap<>(params);
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        List<String> list = new ArrayList<>(map.keySet());
        // With the security key added, the sorted order is api_key, bankCardNo, endpoint,
        // firstName, lastName, number, security_key, timestamp; String sorting is by character
        // code, so letter case affects the order.
        Collections.sort(list);
        String str = "";
        for (String s : list) {
            str += map.get(s);
        }
        return MD5.md5(str);
    }
}
