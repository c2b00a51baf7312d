/*
 * Lets a user link an account by signing in with phone and password, with relationType fixed to
 * "wechat". onClick checks that both fields are non-empty, then getLogin posts the form through
 * BaseDate to Contants.loginargs. On errno 0 the returned api_key and security_key are saved to
 * SharedPreferences, the login flag is set both in memory and on disk, and the screen finishes.
 * Four known error codes share one wrong-credentials message, and other results show nothing.
 */
package text.xujiajian.asus.com.yihushopping.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;

import java.util.HashMap;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.login.loginbean.LoginBean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.ActivityCollector;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class ArtfoxWxLogin extends AppCompatActivity implements View.OnClickListener {
    private EditText ed_phone;
    private EditText ed_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artfox_wx_login);
        initView();
    }

    private void initView() {
        ed_phone = (EditText) findViewById(R.id.ed_phone);
        ed_password = (EditText) findViewById(R.id.ed_Password);
        findViewById(R.id.back_iv).setOnClickListener(this);
        findViewById(R.id.to_guanlian).setOnClickListener(this);
        ed_phone.setAlpha(0.3f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.to_guanlian:
                // Phone is checked before password, so with both empty only the phone message
                // appears; only the exact empty string is rejected, so spaces pass.
                if (!(ed_phone.getText().toString().equals(""))) {
                    if (!ed_password.getText().toString().equals("")) {
                        getLogin();
                    } else {
                        ToastUtil.showLongToastText("密码不能为空");
                    }
                } else {
                    ToastUtil.showLongToastText("手机号不能为空");
                }
                break;
        }
    }

    private void getLogin() {
        HashMap<String, String> map = new HashMap<>();
        map.put("username", ed_phone.getText().toString());
        map.put("password", ed_password.getText().toString());
        // A fixed value sent with the typed credentials on every request from this screen.
        map.put("relationType", "wechat");
        new BaseDate() {
            private String api_key;
            private String security_key;

            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                LoginBean loginBean = gson.fromJson(data, LoginBean.class);
                // Gson returns null for an empty body, and that case falls through silently with
                // no message.
                if (loginBean != null) {
                    if (loginBean.getErrno() == 0) {
                        // The activity is registered with ActivityCollector only on success, just
                        // before it finishes itself.
                        ActivityCollector.addActivity(ArtfoxWxLogin.this);
                        LoginConfiger.isLogin = true;
                        SharedPreferencesUtils.saveBoolean(ArtfoxWxLogin.this, "login", true);
                        api_key = loginBean.getData().getUser().getApiKey();
                        security_key = loginBean.getData().getUser().getSecurityKey();
                        // Both keys are written through the application context; api_key is the
                        // value ZhangDanRenZheng later reads to build its signed request.
                        SharedPreferencesUtils.saveString(ArtfoxWxLogin.this.getApplicationContext(), "security_key", loginBean.getData().getUser().getSecurityKey());
                        SharedPreferencesUtils.saveString(ArtfoxWxLogin.this.getApplicationContext(), "api_key", loginBean.getData().getUser().getApiKey());
                        ArtfoxWxLogin.this.finish();
                    } else if (loginBean.getErrno() == 999) {
                        ToastUtil.showLongToastText("用户名或密码输入有误，请重新输入");
                    } else if (loginBean.getErrno() == 799) {
                        ToastUtil.showLongToastText("用户名或密码输入有误，请重新输入");
                    } else if (loginBean.getErrno() == 798) {
                        ToastUtil.showLongToastText("用户名或密码输入有误，请重新输入");
                    } else if (loginBean.getErrno() == 797) {
                        ToastUtil.showLongToastText("用户名或密码输入有误，请重新输入");
                    }
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.loginargs, 0, BaseDate.NOTIME, 100, map);
    }
}
