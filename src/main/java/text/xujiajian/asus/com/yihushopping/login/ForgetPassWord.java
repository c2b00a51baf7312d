/*
 * Runs the phone-based password reset screen. A picture captcha loads on open and again whenever
 * its image is tapped. The get-code button needs the phone and captcha fields filled, starts a
 * 60-second lockout, asks the server whether the phone exists, and only then requests an SMS code.
 * The update button verifies the SMS code, compares the two password fields locally and, if both
 * pass, posts the new password, closing the screen on success. Each server step runs inside the
 * result callback of the step before it, so the chain stops at the first failed check.
 */
package text.xujiajian.asus.com.yihushopping.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;

import java.util.HashMap;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.bean.Check_Code;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_cunzai_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.ForgetCodeUtils;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class ForgetPassWord extends AppCompatActivity implements View.OnClickListener {

    private Button forget_email_btn;
    private Button forget_updata_btn;
    private Button forget_huoquyanzhengma_btn;
    private EditText forget_phoneNumber_ed;
    private EditText forget_yanzhengma_ed;
    private EditText forget_password_ed;
    private EditText forget_againpassword_ed;
    /**
     * Passed as the same argument to every request except the captcha load, which passes 0
     * directly; nothing here changes it, so both are 0.
     */
    private int index = 0;
    /**
     * Created once in initView and restarted by each valid get-code tap; while it runs it keeps
     * forget_huoquyanzhengma_btn locked.
     */
    private MyCountDownTimer myCountDownTimer;
    public static final String TAG = "forgetPhone";
    private ImageView forget_picture_huoquyanzhengma_btn;
    private EditText forget_picture_yanzhengma_ed;
    /**
     * Holds the data field of the latest captcha response; being static it outlives this activity
     * and each reload overwrites it.
     */
    public static String data1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass_word);
        initView();
    }

    private void initView() {
        // The captcha request goes out first, but its handler writes to
        // forget_picture_huoquyanzhengma_btn, which is assigned further down, so the handler must
        // not run before this method returns.
        ChechCode();
        // 60 000 ms in total with a 1 000 ms tick, so the button label counts down from about 60s.
        myCountDownTimer = new MyCountDownTimer(60 * 1000,1000);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        forget_email_btn = ((Button) findViewById(R.id.forget_email_btn));
        forget_updata_btn = ((Button) findViewById(R.id.forget_updata_btn));
        forget_huoquyanzhengma_btn = ((Button) findViewById(R.id.forget_huoquyanzhengma_btn));

        forget_phoneNumber_ed = ((EditText) findViewById(R.id.forget_phoneNumber_ed));
        forget_yanzhengma_ed = ((EditText) findViewById(R.id.forget_yanzhengma_ed));
        forget_password_ed = ((EditText) findViewById(R.id.forget_password_ed));
        forget_againpassword_ed = ((EditText) findViewById(R.id.forget_againpassword_ed));

        forget_picture_huoquyanzhengma_btn = ((ImageView) findViewById(R.id.forget_picture_huoquyanzhengma_btn));
        forget_picture_huoquyanzhengma_btn.setOnClickListener(this);
        forget_picture_yanzhengma_ed = ((EditText) findViewById(R.id.forget_picture_yanzhengma_ed));

        forget_email_btn.setOnClickListener(this);
        forget_updata_btn.setOnClickListener(this);
        forget_huoquyanzhengma_btn.setOnClickListener(this);
    }

    /**
     * Requests a fresh picture captcha with an empty parameter map. A null body or a null data
     * field leaves the current image in place; otherwise a bitmap from the ForgetCodeUtils
     * singleton replaces it.
     */
    private void ChechCode() {
        HashMap<String, String> map=new HashMap<>();
        new BaseDate(){
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                if (data!=null){
                    Log.i(TAG, "忘记密码: "+data);
                    Gson gson = new Gson();
                    Check_Code check_code = gson.fromJson(data, Check_Code.class);
                    data1 = check_code.getData();
                    if (data1!=null){
                        ForgetCodeUtils instance = ForgetCodeUtils.getInstance();
                        Bitmap bitmap = instance.createBitmap();
                        forget_picture_huoquyanzhengma_btn.setImageBitmap(bitmap);
                    }
                }
            }
        }.getDate(false,false, Contants.mPath,Contants.checkCode,0,BaseDate.NOTIME,100,map);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.forget_picture_huoquyanzhengma_btn:
                ChechCode();
                break;
            case R.id.forget_huoquyanzhengma_btn:
//                验证码按钮
                if (forget_phoneNumber_ed.getText().toString().equals("")){
                    ToastUtil.showToastText("请输入手机号");
                    return;
                }
                if (forget_picture_yanzhengma_ed.getText().toString().equals("")){
                    ToastUtil.showToastText("请输入图片验证码");
                    return;
                }
                // Both checks only compare against the empty string, so a field of spaces passes.
                // The countdown starts before getUpData is sent, so the button stays locked for
                // the full minute even if the phone check then fails.
                myCountDownTimer.start();
                getUpData();
                break;
            case R.id.forget_updata_btn:
//                修改密码按钮 核对验证码
                HeDuiYanZhengCode();
                break;
            case R.id.forget_email_btn:
                // Opens the email-based reset screen and closes this one, so Back does not return
                // here.
                Intent intent = new Intent(ForgetPassWord.this, ForgetEmail.class);
                startActivity(intent);
                finish();
                break;
        }

    }

    /**
     * Checks the SMS code for the entered phone. Only after the server accepts it are the two
     * password fields compared, and only a match leads to the reset request.
     */
    private void HeDuiYanZhengCode() {
        final HashMap<String, String> HeDuiCodeMap = new HashMap<>();
        HeDuiCodeMap.put("mobile", forget_phoneNumber_ed.getText().toString());
        HeDuiCodeMap.put("mobileCode", forget_yanzhengma_ed.getText().toString());
        new BaseDate(){
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                // Gson returns null for a null or empty body, so an unparsable response lands in
                // the same failure branch as a rejected code.
                if (phone_register_cunzai_bean!=null&&phone_register_cunzai_bean.isData()){
                    // The fields are compared untrimmed, so "abc" and "abc " differ, yet the value
                    // sent in GetresetPassword is trimmed.
                    if (forget_password_ed.getText().toString().equals(forget_againpassword_ed.getText().toString())){
                        Log.i(TAG, "setResultData:密码验证成功");
                        GetresetPassword();
                    }else{
                        ToastUtil.showLongToastText("密码输入不一致重新输入");
                    }
                }else {
                    Log.i(TAG, "setResultData: 验证失败");
                    ToastUtil.showLongToastText("验证失败,验证码错误");
                }
            }

            // Posts the trimmed confirm-password text together with the trimmed phone; the SMS
            // code is not part of this request.
            private void GetresetPassword() {
                HashMap<String, String> resetPasswordmap = new HashMap<>();
                resetPasswordmap.put("password",forget_againpassword_ed.getText().toString().trim());
                resetPasswordmap.put("mobile",forget_phoneNumber_ed.getText().toString().trim());
                new BaseDate(){
                    @Override
                    protected void setResultError(ShowingPage.StateType stateLoadError) {

                    }

                    @Override
                    public void setResultData(String data) {
                        Log.i(TAG, "setResultData: "+data);
                        Gson gson = new Gson();
                        Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                        // Only a parsed bean whose data is true counts as success and closes the
                        // screen; anything else leaves the form filled for another try.
                        if (phone_register_cunzai_bean!=null&&phone_register_cunzai_bean.isData()){
                            Log.i(TAG, "setResultData: 修改成功 ");
                            ToastUtil.showLongToastText("修改成功 ");
                            finish();
                        }else {
                            Log.i(TAG, "setResultData: 修改失败 ");
                            ToastUtil.showLongToastText("修改失败 ");
                        }
                    }
                }.getDate(false,false,Contants.mPath,Contants.resetPassword,index,BaseDate.NOTIME,100,resetPasswordmap);
            }
        }.getDate(false,false,Contants.mPath,Contants.HeDuiYanZhengCode,index,BaseDate.NOTIME,100,HeDuiCodeMap);
    }

    /**
     * Asks the server to send an SMS code, passing the phone and the typed picture captcha as
     * pCode; only a false data flag is reported, and success is silent.
     */
    private void getYanZhengCode() {
        final HashMap<String, String> yanzhengCodeMap = new HashMap<>();
        yanzhengCodeMap.put("mobile",forget_phoneNumber_ed.getText().toString());
        yanzhengCodeMap.put("pCode",forget_picture_yanzhengma_ed.getText().toString());
        new BaseDate(){
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {

                Gson gson = new Gson();
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                if (!phone_register_cunzai_bean.isData()){
                    ToastUtil.showLongToastText("发送失败");
                }
            }
        }.getDate(false,false,Contants.mPath,Contants.getYanZhengCode,index,BaseDate.NOTIME,100,yanzhengCodeMap);
    }

    /**
     * Confirms that the phone is registered before any SMS is requested; getYanZhengCode is called
     * only from this handler, when data is true.
     */
    private void getUpData() {
        HashMap<String , String> existenceMap = new HashMap<>();
        existenceMap.put("mobile",forget_phoneNumber_ed.getText().toString());
        new BaseDate(){
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);

                if (phone_register_cunzai_bean.isData()){
                    Log.i(TAG, "setResultData: 手机号存在可以修改");
                    getYanZhengCode();
                }else {
                    ToastUtil.showLongToastText("手机号不存在，重新输入");
                }
            }
        }.getDate(false,false,Contants.mPath,Contants.findPhone,index,BaseDate.NOTIME,100,existenceMap);
    }

    /**
     * Each tick disables clicks and shows the whole seconds left, for example 42 500 ms left gives
     * 42500 / 1000 = 42 and the label "42s"; onFinish restores the label and clickability.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            forget_huoquyanzhengma_btn.setClickable(false);
            forget_huoquyanzhengma_btn.setText((millisUntilFinished / 1000)+"s");
        }

        @Override
        public void onFinish() {
            forget_huoquyanzhengma_btn.setText("重新获取");
            forget_huoquyanzhengma_btn.setClickable(true);
        }
    }
}
