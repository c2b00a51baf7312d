/*
 * Registers a new account in two server round trips. Tapping userName_btn sends the typed user
 * name to the Contants.yanzheng_userName endpoint, and only if the parsed reply's isData() is true
 * does a second request go to Contants.registerOk. The branch and contact value for that second
 * request come from the static LoginPhone.Type and LoginPhone.shoujihao_et, so LoginPhone must
 * have set them before this screen is used. Each request is an anonymous BaseDate subclass whose
 * setResultData parses the reply into Phone_register_cunzai_Bean; the error callbacks are empty,
 * so a failed request shows the user nothing.
 */
package text.xujiajian.asus.com.yihushopping.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.HashMap;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_cunzai_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener{
    private static final String TAG = "RegisterActivity" ;
    private TextView  jibenxinxi_tv;
    private Intent intent;
    private String type;
    private String phone_number;
    private Button userName_btn;
    private EditText userName_ed,password_ed,ming,xing;
    /**
     * Passed unchanged to every getDate call below; nothing in this class changes it from 0.
     */
    private int index=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initView();
    }

    private void initView() {
        // The back arrow closes the screen without sending any request.
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        intent = getIntent();
        phone_number = intent.getStringExtra("phone_number");
        userName_ed = (EditText) findViewById(R.id.userName_ed);
        userName_btn = (Button) findViewById(R.id.userName_btn);
        jibenxinxi_tv = (TextView) findViewById(R.id.jibenxinxi_tv);
        password_ed = (EditText) findViewById(R.id.password_ed);
        xing = (EditText) findViewById(R.id.xing);
        ming = (EditText) findViewById(R.id.ming);
        // Only the user-name button starts the flow. The password field is read later, when the
        // availability reply arrives, so whatever is in it at that moment is what gets registered.
        userName_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only userName_btn is routed here; any other view id falls through and does nothing.
        switch (v.getId()){
            case R.id.userName_btn:
                GetUserName();
                break;
        }
    }

    private void GetUserName() {
        // The map holds the single key userName, read when the button is tapped; an empty field is
        // sent as an empty string.
        HashMap<String ,String>  UserNameMap=new HashMap<>();
        UserNameMap.put("userName",userName_ed.getText().toString());
        new BaseDate(){
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson=new Gson();
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                // In this first reply, true means the name is free and registration goes ahead.
                // False ends the flow with a toast and sends no second request.
                if(phone_register_cunzai_bean.isData()){
                    // LoginPhone.Type equal to "1" selects phone registration; any other value
                    // selects email.
                    Log.i(TAG, "setResultData: 未被使用可以使用");
                    //判断是手机还是邮箱注册
                    if(LoginPhone.Type.equals("1")){
                        Log.i(TAG, "setResultData: 手机登录");
                        //手机注册
                        getPhoneRegister();
                    }else{
                        Log.i(TAG, "setResultData: 邮箱登录");
                        //邮箱注册
                        getEmailRegister();
                    }
                }else{
                    Log.i(TAG, "setResultData: 已被使用不可以使用");
                    ToastUtil.showToastText("已被使用不可以使用");
                }
            }
            // Sends four keys to registerOk: type, email, userName and password. Unlike the phone
            // path, success here only shows a toast and leaves this screen open.
            private void getEmailRegister() {
                HashMap<String,String> emailMap=new HashMap<>();
                emailMap.put("type",LoginPhone.Type);
                // The same LoginPhone field supplies the email here and the mobile number in
                // getPhoneRegister; Type decides which key it is sent under.
                emailMap.put("email",LoginPhone.shoujihao_et.getText().toString());
                emailMap.put("userName", userName_ed.getText().toString());
                emailMap.put("password",password_ed.getText().toString());
                new BaseDate(){

                    @Override
                    protected void setResultError(ShowingPage.StateType stateLoadError) {

                    }

                    @Override
                    public void setResultData(String data) {
                        // The registration reply reuses the availability bean; here isData() true
                        // means the account was created.
                        Gson gson=new Gson();
                        Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                        if(phone_register_cunzai_bean.isData()){
                            Log.i(TAG, "setResultData: 邮箱注册成功");
                            ToastUtil.showToastText("邮箱注册成功");
                        }else{
                            Log.i(TAG, "setResultData: 邮箱注册失败");
                            ToastUtil.showToastText("邮箱注册失败");
                        }
                    }
                }.getDate(true, true, Contants.mPath, Contants.registerOk, index, BaseDate.NOTIME, 100, emailMap);

            }

            // Builds the same request as getEmailRegister, but puts the contact value under mobile
            // instead of email. Its getDate call passes false, false where the email request
            // passes true, true.
            private void getPhoneRegister() {
                HashMap<String,String> phoneMap=new HashMap<>();
                phoneMap.put("type",LoginPhone.Type);
                phoneMap.put("mobile",LoginPhone.shoujihao_et.getText().toString());
                phoneMap.put("userName", userName_ed.getText().toString());
                phoneMap.put("password",password_ed.getText().toString());
                new BaseDate(){
                    @Override
                    protected void setResultError(ShowingPage.StateType stateLoadError) {

                    }

                    @Override
                    public void setResultData(String data) {
                        Gson gson=new Gson();
                        Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                        if(phone_register_cunzai_bean.isData()){
                            Log.i(TAG, "setResultData: 手机注册成功");
                            ToastUtil.showToastText("手机注册成功");
                            // Only phone registration closes the screen on success, returning the
                            // user to whichever screen started registration.
                            RegisterActivity.this.finish();
                        }else{
                            Log.i(TAG, "setResultData: 手机注册失败");
                            // On failure the screen stays open with its fields intact, so the user
                            // can tap the button again, which repeats both requests.
                            ToastUtil.showToastText("手机注册失败");
                        }
                    }
                }.getDate(false,false,Contants.mPath,Contants.registerOk,index,BaseDate.NOTIME,100,phoneMap);
            }
        }.getDate(false,false,Contants.mPath,Contants.yanzheng_userName,index,BaseDate.NOTIME,100,UserNameMap);

    }


}
