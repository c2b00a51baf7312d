/*
 * Drives the sign-in screen: it checks that the username and password fields are filled and that a
 * network is available, then posts the credentials through a BaseDate request, or starts a WeChat
 * login through LoginApi and then asks the server about the returned openId. Both reply callbacks
 * parse the JSON with Gson and, on success, fill the static key and user id fields, set
 * LoginConfiger.isLogin, save the keys with SharedPreferencesUtils and call
 * ActivityCollector.finishAllActivity. The register and forgot-password links only start
 * LoginPhone and ForgetPassWord. The background GradientView2 is given a list of image views that
 * is built before the view lookups.
 */
package text.xujiajian.asus.com.yihushopping.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.umeng.message.UTrack;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.login.loginbean.LoginBean;
import text.xujiajian.asus.com.yihushopping.login.loginbean.SignBean;
import text.xujiajian.asus.com.yihushopping.login.loginbean.WxBeanLogin;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.moudle.HttpMessage;
import text.xujiajian.asus.com.yihushopping.utils.ActivityCollector;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.GradientView2;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;
import text.xujiajian.asus.com.yihushopping.wxapi.LoginApi;
import text.xujiajian.asus.com.yihushopping.wxapi.OnLoginListener;
import text.xujiajian.asus.com.yihushopping.wxapi.UserInfo;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener{
    private Button login_btn;
    private int index = 0;
    private ImageView back_iv;
    private TextView logint_register;
    private EditText login_name;
    private EditText user_psd;
    private TextView forget_btn;
    private String greeting = "你好";
    private TextView applog;
    public Handler handler =new Handler();

    /**
     * Filled by either login callback and held statically, so they outlive this activity; the two
     * keys are also written to preferences under the same names.
     */
    public static String api_key;
    public static String security_key;
    public static String loginUserId;
    /**
     * Sent as the alias type, together with the saved user id, when the password login registers a
     * push alias.
     */
    public static final String aliasType = "ARTFOX_IOS";

    private Timestamp timestamp;

    private GradientView2 login_gradientView;
    /**
     * Built by getData and handed to login_gradientView; it holds the login_back and login_back2
     * images.
     */
    private List<ImageView> imageViews;
    private static final String TAG = "login";
    private SignBean signBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initViews();
    }

    private void initViews() {
        // getData must run before setImageViews below, otherwise the gradient view would receive a
        // null list.
        getData();
        login_btn = (Button) findViewById(R.id.login_btn);
        back_iv = (ImageView) findViewById(R.id.back_iv);
        logint_register = (TextView) findViewById(R.id.logint_register);
        login_name = (EditText) findViewById(R.id.login_name);
        user_psd = (EditText) findViewById(R.id.user_psd);
        forget_btn= (TextView) findViewById(R.id.forget_btn);
        login_gradientView= (GradientView2) findViewById(R.id.login_gradientView);
        login_gradientView.setImageViews(imageViews);
        timestamp=new Timestamp(System.currentTimeMillis());

        login_btn.setOnClickListener(this);
        logint_register.setOnClickListener(this);
        forget_btn.setOnClickListener(this);
        back_iv.setOnClickListener(this);
        findViewById(R.id.login_wx).setOnClickListener(this);
    }

    /**
     * Creates the image views for the gradient background, each stretched with FIT_XY; the list
     * ends up with two entries, login_back first and then login_back2.
     */
    private void getData() {
        imageViews=new ArrayList<>();
        ImageView img=new ImageView(this);
        ImageView img2=new ImageView(this);
        ImageView img3=new ImageView(this);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        img2.setScaleType(ImageView.ScaleType.FIT_XY);
        img.setImageResource(R.mipmap.login_back);
        img2.setImageResource(R.mipmap.login_back2);

        imageViews.add(img);
        imageViews.add(img2);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                // Drops the list reference after finish() so this field no longer holds the image
                // views.
                if (imageViews != null){
                    imageViews = null;
                }
                break;
            //微信登陆
            case R.id.login_wx:
                // The callback forwards only the platform name; wxLogin reads the openid, avatar
                // URL and nickname from LoginApi's static fields rather than from res.
                LoginApi api = new LoginApi();
                api.setPlatform(Wechat.NAME);
                api.setOnLoginListener(new OnLoginListener() {
                    @Override
                    public boolean onLogin(String platform, HashMap<String, Object> res) {
                        Log.i("login", "onLogin: "+platform.toString());
                        wxLogin(platform);
                        return true;
                    }

                    @Override
                    public boolean onRegister(UserInfo info) {
                        Log.i("login", "onRegister: "+info.getUserIcon());
                        return true;
                    }
                });
                api.login(this);

                break;
            case R.id.login_btn:
                // An empty username is reported before an empty password; only when both are
                // filled is connectivity checked, and Wi-Fi or any other network leads to getLogin
                // while no network shows a toast.
                if (login_name.getText().toString().equals("")){
                    ToastUtil.showLongToastText("请输入用户名");
                }else if (user_psd.getText().toString().equals("")) {
                    ToastUtil.showLongToastText("请输入密码");
                }else {
                    //判断网络连接
                    if (HttpMessage.isWifiConnected(this)){
                        getLogin();
                    }else if (HttpMessage.isNetworkConnected(this)){
                        getLogin();
                    }else {
                        ToastUtil.showLongToastText("请检查您的网络状态");
                    }
                }
                break;
            case R.id.logint_register:
                jump(LoginPhone.class);
                break;
            case R.id.forget_btn:
                jump(ForgetPassWord.class);
                break;
        }
    }


    /**
     * Posts openId to Contants.appPage_auth and branches on the reply's errmsg string: "0" starts
     * WxRegister with the avatar URL and nickname and closes this screen, "success" reparses the
     * same JSON as a LoginBean and stores the session, and "799", "798" and "797" show the
     * blocked, awaiting-review and review-rejected toasts. Any other errmsg or a null parse result
     * does nothing, and setResultError is empty here.
     */
    private void wxLogin(String platform) {
        HashMap<String, String> map = new HashMap<>();
        // Prefixing with "" turns a null openid into the text "null" instead of putting null into
        // the map.
        map.put("openId",""+LoginApi.openid);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                WxBeanLogin wxBean = gson.fromJson(data, WxBeanLogin.class);
                if (wxBean != null){
                    if (wxBean.getErrmsg().equals("0")){
                        Intent intent = new Intent(LoginActivity.this,WxRegister.class);
                        intent.putExtra("headimgurl",""+LoginApi.headimgurl);
                        intent.putExtra("nickname",""+LoginApi.nickname);
                        startActivity(intent);
                        finish();
                    }else if (wxBean.getErrmsg().equals("success")){
                        // The same JSON is read a second time because WxBeanLogin is used here
                        // only for errmsg; the user's keys and id come from LoginBean.
                        LoginBean loginBean = gson.fromJson(data, LoginBean.class);
                        ActivityCollector.addActivity(LoginActivity.this);
                        api_key = loginBean.getData().getUser().getApiKey();
                        security_key = loginBean.getData().getUser().getSecurityKey();
                        loginUserId = loginBean.getData().getUser().getId() + "";
                        // Unlike getLogin, this branch neither saves user_id nor registers a push
                        // alias.
                        LoginConfiger.isLogin = true;
                        SharedPreferencesUtils.saveBoolean(LoginActivity.this, "login", true);
                        SharedPreferencesUtils.saveString(getApplicationContext(), "security_key", loginBean.getData().getUser().getSecurityKey());
                        SharedPreferencesUtils.saveString(getApplicationContext(), "api_key", loginBean.getData().getUser().getApiKey());
                        ActivityCollector.finishAllActivity();
                    }else if (wxBean.getErrmsg().equals("799")){
                        ToastUtil.showLongToastText("用户已禁止");
                    }else if (wxBean.getErrmsg().equals("798")){
                        ToastUtil.showLongToastText("用户等待审核");
                    }else if (wxBean.getErrmsg().equals("797")){
                        ToastUtil.showLongToastText("审核未通过");
                    }
                }

            }
        }.getDate(false, false, Contants.mPath, Contants.appPage_auth,0,BaseDate.NOTIME,100,map);

    }

    /**
     * Posts the username and password exactly as typed to Contants.loginargs; errno 0 stores the
     * session, and 999, 799, 798 and 797 all show the same wrong-username-or-password toast, while
     * any other errno shows nothing.
     */
    private void getLogin() {
        HashMap<String, String> map = new HashMap<>();
        map.put("username", login_name.getText().toString());
        map.put("password", user_psd.getText().toString());
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                LoginBean loginBean = gson.fromJson(data, LoginBean.class);
                if (loginBean != null){
                    if (loginBean.getErrno()==0){
                        // This screen is handed to ActivityCollector here, ahead of the
                        // finishAllActivity call that ends this branch.
                        ActivityCollector.addActivity(LoginActivity.this);
                        LoginConfiger.isLogin = true;
                        SharedPreferencesUtils.saveBoolean(LoginActivity.this, "login", true);
                        api_key = loginBean.getData().getUser().getApiKey();
                        security_key = loginBean.getData().getUser().getSecurityKey();
                        SharedPreferencesUtils.saveString(getApplicationContext(), "security_key", loginBean.getData().getUser().getSecurityKey());
                        SharedPreferencesUtils.saveString(getApplicationContext(),"api_key",loginBean.getData().getUser().getApiKey());
                        loginUserId = loginBean.getData().getUser().getId() + "";
                        // user_id is saved before addAlias because the alias value is read back
                        // from preferences, with null as the default when the key is absent.
                        SharedPreferencesUtils.saveString(getApplicationContext(),"user_id",loginBean.getData().getUser().getId()+"");
                        //友盟推送加别名
                        MyApplication.mPushAgent.addAlias(SharedPreferencesUtils.getString(getApplicationContext(), "user_id", null), aliasType, new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean b, String s) {
                                // Only a successful alias set is logged; a failure produces no
                                // output.
                                if (b) {
                                    Log.i("aaa失败成功", "alias was set successfully.");
                                }

                            }
                        });
                       ActivityCollector.finishAllActivity();
                    }else if (loginBean.getErrno()==999){
                        ToastUtil.showLongToastText("用户名或密码输入有误，请重新输入");
                    }else if (loginBean.getErrno()==799){
                        ToastUtil.showLongToastText("用户名或密码输入有误，请重新输入");
                    }else if (loginBean.getErrno()==798){
                        ToastUtil.showLongToastText("用户名或密码输入有误，请重新输入");
                    }else if (loginBean.getErrno()==797){
                        ToastUtil.showLongToastText("用户名或密码输入有误，请重新输入");
                    }
                }

            }
        }.getDate(false, false, Contants.mPath, Contants.loginargs,index, BaseDate.NOTIME,100,map);
    }

    /**
     * Starts the given activity without finishing this one, so pressing back returns to the login
     * screen.
     */
    private void jump(Class c) {
        Intent intent = new Intent(this,c);
        startActivity(intent);
    };

}
