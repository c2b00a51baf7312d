/*
 * Customer-service screen that either dials a hotline or submits a written request tied to an
 * auction match. onCreate reads the matchId, souse and isLive extras. initView then wires two
 * dialing rows, two tabs that swap between the hotline panel and the submission form, and a submit
 * button. Submitting checks that the phone and description fields are filled, then getNet builds
 * the request fields plus a timestamp and an MD5 signature from GetSingn and posts them through
 * BaseDate. A returned result closes the activity with a success toast.
 */
package text.xujiajian.asus.com.yihushopping.public_activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.PermissionModule;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class CallKeFu extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout call_dalu_dianhua;
    private RelativeLayout call_haiwai_dianhua;
    /**
     * Match id from the launching intent, sent and signed under the key matchId; it is null if the
     * extra was absent.
     */
    private String match;
    /**
     * Read from the "souse" extra with a default of 0 and sent under the key "source" as its
     * decimal string.
     */
    private int souse;
    private AutoLinearLayout kaipai;
    /**
     * Compared with "1" once a submission returns, to show or hide views and kaipai together.
     */
    private String isLive;
    private View views;
    private ImageView back_iv;
    /**
     * kefu_hot and submit_lin are the screen's two panels; each onClick tab case shows one and
     * hides the other.
     */
    private LinearLayout kefu_hot, submit_lin;
    private EditText phone_number, probome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_ke_fu);
        Intent intent = getIntent();
        match = intent.getStringExtra("matchId");
        souse = intent.getIntExtra("souse", 0);
        isLive = intent.getStringExtra("isLive");
        // Runs after the extras are stored, because the handlers it installs read match, souse and
        // isLive later.
        initView();

    }

    private void initView() {
        Button submit = (Button) findViewById(R.id.submit);
        phone_number = (EditText) findViewById(R.id.phone_number);
        back_iv = (ImageView) findViewById(R.id.back_iv);
        submit_lin = (LinearLayout) findViewById(R.id.submit_lin);
        call_dalu_dianhua = (RelativeLayout) findViewById(R.id.call_dalu_dianhua);
        call_haiwai_dianhua = (RelativeLayout) findViewById(R.id.call_haiwai_dianhua);
        views = (View) findViewById(R.id.views);
        kaipai = (AutoLinearLayout) findViewById(R.id.kaipai);
        // Each dialing row passes its own fixed number to Call, which asks for the call permission
        // before dialing.
        call_dalu_dianhua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Call("4000123456");
            }
        });
        call_haiwai_dianhua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Call("860100000000");
            }
        });
        RelativeLayout call_kefu_rl = (RelativeLayout) findViewById(R.id.call_kefu_rl);
        RelativeLayout submit_rl = (RelativeLayout) findViewById(R.id.submit_rl);
        ImageView call_DaLu = (ImageView) findViewById(R.id.call_DaLu);
        ImageView haiwai_iv = (ImageView) findViewById(R.id.haiwai_iv);
        kefu_hot=(LinearLayout) findViewById(R.id.kefu_hot);
        probome = (EditText) findViewById(R.id.probome);
        call_DaLu.setOnClickListener(this);
        haiwai_iv.setOnClickListener(this);
        call_kefu_rl.setOnClickListener(this);
        submit_rl.setOnClickListener(this);
        back_iv.setOnClickListener(this);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone field is checked before the description, so with both empty only the
                // phone prompt shows. A field holding only spaces does not equal "" and passes.
                if (!phone_number.getText().toString().equals("")) {
                    if (!probome.getText().toString().equals("")) {
                        getNet();
                    } else {
                        ToastUtil.showLongToastText("请添加描述");
                    }
                } else {
                    ToastUtil.showLongToastText("请输入手机号");
                }
            }
        });
    }

    private void getNet() {
        HashMap<String, String> map = new HashMap<>();
        map.put("matchId", match);
        map.put("source", souse + "");
        map.put("contact", phone_number.getText().toString());
        map.put("desc", probome.getText().toString());
        // One millisecond timestamp string is both signed and sent, so the signature and the
        // timestamp field always match.
        long len = System.currentTimeMillis();
        String time = len + "";
        // GetSingn rebuilds its own map from the same fields plus security_key, so security_key
        // takes part in the signature but is never put in the request.
        map.put("sign", GetSingn(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType state) {

            }

            @Override
            public void setResultData(String result) {
                // Any result string counts as success; it is not parsed before the activity
                // finishes.
                finish();
                ToastUtil.showLongToastText("提交成功");
                if (isLive.equals("1")) {
                    views.setVisibility(View.VISIBLE);
                    kaipai.setVisibility(View.VISIBLE);
                } else {
                    views.setVisibility(View.GONE);
                    kaipai.setVisibility(View.GONE);
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.addLargeUser, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * 打电话
     */
    private void Call(final String phone) {
        // Request code 1001 marks this permission request. ACTION_CALL places the call directly,
        // so it runs only once CALL_PHONE is granted, and a denial does nothing.
        PermissionModule.requestPermissions(this, 1001, new String[]{Manifest.permission.CALL_PHONE}, new PermissionModule.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
            }

            @Override
            public void onPermissionDenied() {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();

                break;
            case R.id.submit_rl://立即提交按钮
                kefu_hot.setVisibility(View.GONE);
                submit_lin.setVisibility(View.VISIBLE);

                break;


            case R.id.call_kefu_rl://回到客服

                kefu_hot.setVisibility(View.VISIBLE);
                submit_lin.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Builds the signature by sorting every field name in natural String order: api_key, contact,
     * desc, endpoint, matchId, security_key, source, timestamp. Only the values are joined in that
     * order, with no separators, and the result is hashed with MD5.md5.
     */
    private String GetSingn(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("matchId", match);
        map.put("source", souse + "");
        map.put("contact", phone_number.getText().toString());
        map.put("desc", probome.getText().toString());
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        // A null value, such as a missing stored key, joins as the text "null" through Java string
        // concatenation. For example, with matchId "12" and source "3", the joined text holds
        // "12", then the security key, then "3".
        String string = "";
        for (String str : list) {
            string = string + map.get(str);
        }
        return MD5.md5(string);
    }
}
