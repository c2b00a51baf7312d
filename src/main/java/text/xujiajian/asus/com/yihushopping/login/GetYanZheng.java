/*
 * Shows the SMS-code step of registration, using the phone number, registration string and phone
 * type passed in the launching Intent. A 59-second countdown starts as soon as the screen opens,
 * and the resend button does nothing until it ends. The next button posts the typed code with the
 * phone number and, when the server accepts it, opens RegisterActivity with phoneType forwarded.
 * regStyle and sendMobileCode form a separate chain that classifies regStr, checks that the mobile
 * exists and then requests a code.
 */
package text.xujiajian.asus.com.yihushopping.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.HashMap;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_Bean;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_cunzai_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class GetYanZheng extends AppCompatActivity {


    /**
     * Set by regStyle to the server's classification string "1", "2" or "3"; any other value
     * leaves it unchanged.
     */
    public String Type;
    private Button daojishi_btn;
    /**
     * Static and reassigned on each onCreate, so the most recently created screen's view replaces
     * the earlier one.
     */
    public static EditText yanzheng_et;
    private TextView phone_number;
    private String phoneType;
    private String regStr;
    private String phoneNumber;
    private TextView getyanzheng_tv;
    private Button login_yanzheng_next_btn;
    /**
     * Whole seconds left on the countdown, updated on each tick.
     */
    private long lonTime;
    private int index = 0;
    private static final String TAG = "getyanzheng";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_yan_zheng);
        initView();
    }

    /**
     * Extras missing from the Intent come back null; phoneNumber is sent as mobile during
     * verification, while regStr feeds only regStyle and sendMobileCode.
     */
    private void initView() {
        Intent intent = getIntent();
        phoneType = intent.getStringExtra("phoneType");
        regStr = intent.getStringExtra("regStr");
        phoneNumber = intent.getStringExtra("phoneNumber");

        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GetYanZheng.this, LoginActivity.class);
                startActivity(intent);
            }
        });
        daojishi_btn = (Button) findViewById(R.id.daojishi_btn);
        // Started after daojishi_btn is assigned, since every tick writes to that button.
        timer.start();
        yanzheng_et = ((EditText) findViewById(R.id.yanzheng_et));
        phone_number = ((TextView) findViewById(R.id.phone_number));
        getyanzheng_tv = ((TextView) findViewById(R.id.getyanzheng_tv));
        login_yanzheng_next_btn = ((Button) findViewById(R.id.login_yanzheng_next_btn));
        login_yanzheng_next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected; whitespace is sent as typed.
                if (!yanzheng_et.getText().toString().equals("")){
                    YannZhengCode();
                }else{
                    ToastUtil.showLongToastText("请输入验证码");
                }
            }
        });
        daojishi_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label only equals this text once onFinish has set it, so taps during the
                // countdown are ignored. After that, a tap restarts the timer and sends the user
                // back to LoginPhone.
                if (daojishi_btn.getText().toString().equals("获取验证码")){
                    timer.start();
                    Intent intent = new Intent(GetYanZheng.this, LoginPhone.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Classifies regStr through the regist_way request: "1" marks a phone number and leads to
     * checkMobile, "2" only records the type, and "3" asks the user to check the input. Only the
     * "1" path goes on toward sending a code.
     */
    private void regStyle() {

        final HashMap<String, String> map = new HashMap<>();
        map.put("regStr",regStr);
        new BaseDate(){
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Log.i(TAG, "setResultData: "+data);
                Gson gson = new Gson();
                Phone_register_Bean phone_register_bean = gson.fromJson(data, Phone_register_Bean.class);
                if (phone_register_bean.getData().equals("1")){
                    Type = phone_register_bean.getData();
                    Log.i(TAG, "setResultData: 正确的手机号");
                    checkMobile();
                }else if(phone_register_bean.getData().equals("2")){
                    Type = phone_register_bean.getData();
                }else if (phone_register_bean.getData().equals("3")){
                    Type = phone_register_bean.getData();
                    ToastUtil.showLongToastText("请检查您录入的手机号或邮箱地址");
                }
            }

            // Posts regStr as mobile to the existence check and calls sendMobileCode only when
            // data is true.
            private void checkMobile() {
                HashMap<String, String> map = new HashMap<>();
                map.put("mobile",regStr);
                new BaseDate(){
                    @Override
                    protected void setResultError(ShowingPage.StateType stateLoadError) {

                    }

                    @Override
                    public void setResultData(String data) {
                        Gson gson = new Gson();
                        Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                        if (phone_register_cunzai_bean.isData()){
                            sendMobileCode();
                        }
                    }
                }.getDate(false,false, Contants.mPath,Contants.phone_number_existence,0,BaseDate.NOTIME,100,map);
            }
        }.getDate(false,false, Contants.mPath,Contants.regist_way,0,BaseDate.NOTIME,100,map);
    }

    /**
     * Requests an SMS code for regStr and logs the raw response before parsing it.
     */
    private void sendMobileCode() {
        final HashMap<String, String> map = new HashMap<>();
        map.put("mobile",regStr);
        new BaseDate(){
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Log.i(TAG, "setResultData: "+data);
                Gson gson = new Gson();
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                if (phone_register_cunzai_bean.isData()){

                }
            }
        }.getDate(false,false, Contants.mPath,
                Contants.getYanZhengCode,1,BaseDate.NOTIME,100,map);
    }

    /**
     * Verifies the typed code against phoneNumber from the Intent, not regStr. On success
     * RegisterActivity opens with phoneType, and this screen stays on the back stack.
     */
    private void YannZhengCode() {
        final HashMap<String, String> yanzhengMap = new HashMap<>();
            yanzhengMap.put("mobile",phoneNumber);
            yanzhengMap.put("mobileCode",yanzheng_et.getText().toString());
        new BaseDate(){
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                if (phone_register_cunzai_bean.isData()){
                    Log.i(TAG, "setResultData: 验证成功 ");
                    Intent intent = new Intent(GetYanZheng.this, RegisterActivity.class);
                    intent.putExtra("phoneType",phoneType);
                    startActivity(intent);
                }else {
                    Log.i(TAG, "setResultData: 验证失败");
                    ToastUtil.showLongToastText("验证失败");
                }
            }
        }.getDate(false,false, Contants.mPath,Contants.yanzheng_phone_number,index,BaseDate.NOTIME,100,yanzhengMap);

    }

    /**
     * 59 000 ms with 1 000 ms ticks; for example 30 400 ms left gives 30400 / 1000 = 30 and the
     * label "30秒后可重发". onFinish restores the exact label that the resend click checks for.
     */
    private CountDownTimer timer = new CountDownTimer(59*1000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            lonTime = millisUntilFinished / 1000;
            daojishi_btn.setText((millisUntilFinished / 1000)+"秒后可重发");
        }

        @Override
        public void onFinish() {
            daojishi_btn.setEnabled(true);
            daojishi_btn.setText("获取验证码");
            timer.cancel();
        }
    };
}
