/*
 * Runs a screen that, for the match id passed in the launching intent, first asks the server about
 * the match and then lets the user submit a phone number for it. onCreate calls getNet at once,
 * which posts matchId to appPlaceAuction and sets a status text on one error code. The start
 * button calls ShangChang, which posts matchesId and mobile to savePlaceAuctionUser. Each request
 * carries api_key, endpoint, timestamp and a sign built by GetSingn or GetSingn2 from the same
 * parameters plus a stored security_key, and each reply is parsed with Gson inside an anonymous
 * BaseDate subclass.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.bean.DaiPaiBean;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_cunzai_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class DaiPai extends AppCompatActivity {
    private Button start;
    private EditText ed_phone;
    /**
     * Read from the "matchId" intent extra. It is sent under the key matchId when loading and
     * matchesId when submitting, and each sign method hashes it under the matching key.
     */
    private String matchId;
    private DaiPaiBean daiPaiBean;
    private TextView statues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_pai);
        // Must be read before getNet runs, since both its request map and GetSingn use it.
        matchId = getIntent().getStringExtra("matchId");
        getNet();
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        statues = (TextView) findViewById(R.id.statues);
        ed_phone = (EditText) findViewById(R.id.ed_phone);
        start = (Button) findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShangChang();
            }
        });
    }

    private void ShangChang() {
        // Empty input, or input shorter than 11 characters, shows a toast and returns before any
        // request is built.
        if (ed_phone.getText().toString().equals("")) {
            ToastUtil.showLongToastText("请输入手机号");
            return;
        } else if (ed_phone.getText().toString().length() < 11) {
            ToastUtil.showLongToastText("输入的手机号有误,重新输入");
            return;
        }
        Map map = new HashMap<String, String>();
        map.put("matchesId", matchId);
        map.put("mobile", ed_phone.getText().toString().trim());
        // One timestamp string feeds both the sign and the timestamp parameter, so the hashed
        // value and the sent value match.
        String time = System.currentTimeMillis() + "";
        map.put("sign", GetSingn2(time));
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
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                // A null parse result or any errno other than 0 counts as failure and keeps the
                // screen open; errno 0 shows success and closes the activity.
                if (phone_register_cunzai_bean != null && phone_register_cunzai_bean.getErrno() == 0) {
                    ToastUtil.showLongToastText("申请成功");
                    finish();
                } else {
                    ToastUtil.showLongToastText("申请失败");
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.savePlaceAuctionUser, 0, BaseDate.NOTIME, 100, map);
    }

    private void getNet() {
        final Map map = new HashMap<String, String>();
        map.put("matchId", matchId);
        String time = System.currentTimeMillis() + "";
        map.put("sign", GetSingn(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        // Errors are ignored, so on failure the status text keeps whatever the layout gave it.
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                daiPaiBean = gson.fromJson(data, DaiPaiBean.class);
                if (daiPaiBean != null) {
                    // Only errno 999 changes the screen; other replies are stored in daiPaiBean
                    // with no visible effect.
                    if (daiPaiBean.getErrno() == 999) {
                        statues.setText("开拍前12小时以后不能申请代拍业务");
                    }
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.appPlaceAuction, 0, BaseDate.NOTIME, 100, map);
    }


    // Sign: MD5 of the parameter values concatenated in sorted key order
    private String GetSingn(String time) {
        // security_key is hashed but never put in the request map; the other keys mirror the ones
        // getNet sends. Sorted, the keys run api_key, endpoint, matchId, security_key, timestamp,
        // so the hashed string is those five values joined with no separator.
        final Map map = new HashMap<String, String>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("matchId", matchId);

        List<String> keys = new ArrayList<>();
        keys.addAll(map.keySet());
        Collections.sort(keys);
        String keyString = "";
        for (String key : keys) {
            // A null stored value is appended as the text "null" by string concatenation, so a
            // missing key still yields a hash.
            String value = (String) map.get(key);
            keyString += value;
        }
        String md5String = MD5.md5(keyString);
        return md5String;
    }

    /**
     * Builds the sign for ShangChang the same way, with matchesId and mobile in place of matchId.
     * The sorted order is api_key, endpoint, matchesId, mobile, security_key, timestamp.
     */
    private String GetSingn2(String time) {
        final Map map = new HashMap<String, String>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("matchesId", matchId);
        map.put("mobile", ed_phone.getText().toString());

        List<String> keys = new ArrayList<>();
        keys.addAll(map.keySet());
        Collections.sort(keys);
        String keyString = "";
        for (String key : keys) {
            String value = (String) map.get(key);
            keyString += value;
        }
        String md5String = MD5.md5(keyString);
        return md5String;
    }
}
