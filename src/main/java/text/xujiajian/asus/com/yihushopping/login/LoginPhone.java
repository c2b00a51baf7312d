/*
 * Runs the first step of sign-up: it fetches a picture code when the screen starts and on each tap
 * of the image, then, once the account and code fields are filled, chains BaseDate requests in
 * which each callback starts the next. The server first classifies the entered text as a phone
 * number ("1"), an email ("2") or neither ("3"). A phone number is checked for existence and, if
 * free, a code is sent before GetYanZheng opens; an email is checked and, if the reply allows it,
 * RegisterActivity opens. The classification is kept in the static Type and the fetched code reply
 * in the static data1.
 */
package text.xujiajian.asus.com.yihushopping.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.HashMap;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.fragment.bean.Check_Code;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_Bean;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_cunzai_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.CodeUtils;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class LoginPhone extends AppCompatActivity implements View.OnClickListener{
    private Button phone_next;
    private int index = 0;
    /**
     * Read afresh in every nested callback, so each request in the chain uses the field's current
     * text rather than the text present when Next was pressed.
     */
    public static EditText shoujihao_et;
    private TextView luyong_register_tv;
    private ImageView picture_iv;
    private EditText picture_ed;
    private Check_Code check_code;
    /**
     * Holds the data string of the latest picture-code reply; each refresh overwrites it, and
     * nothing in this class compares it with picture_ed.
     */
    public static String data1;
    /**
     * The classification returned by regist_way; only the email path passes it on, as the
     * emailType extra.
     */
    public static String Type;

    private static final String TAG = "注册";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_phone);
        initView();
    }

    private void initView() {
        CheckCode();//验证码
        ImageView back_iv = (ImageView) findViewById(R.id.back_iv);
        phone_next = (Button) findViewById(R.id.phone_next);
        shoujihao_et = (EditText) findViewById(R.id.shoujihao_et);
        picture_iv = (ImageView) findViewById(R.id.picture_iv);
        // Tapping the image fetches a new code, replacing data1 and the shown bitmap.
        picture_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckCode();
            }
        });
        picture_ed = (EditText) findViewById(R.id.picture_ed);
        luyong_register_tv = (TextView) findViewById(R.id.luyong_register_tv);

        phone_next.setOnClickListener(this);
        back_iv.setOnClickListener(this);
    }

    //验证码
    private void CheckCode() {
        // Sends an empty parameter map to Contants.checkCode; a null reply, or one whose data is
        // null, leaves the current image in place, and the bitmap comes from
        // CodeUtils.createBitmap() rather than from the reply.
        HashMap<String,String> map = new HashMap<>();
        new BaseDate(){
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                if (data != null){
                    Gson gson = new Gson();
                    check_code = gson.fromJson(data, Check_Code.class);
                    data1 = check_code.getData();
                    if (data1 != null){
                        CodeUtils codeUtils = CodeUtils.getInstance();
                        Bitmap bitmap=codeUtils.createBitmap();
                        picture_iv.setImageBitmap(bitmap);
                    }
                }
            }
        }.getDate(false,false,Contants.mPath,Contants.checkCode,0,BaseDate.NOTIME,100,map);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_iv:
                finish();
                break;

            case R.id.phone_next:
                // The account field is checked before the picture code; both must be non-empty
                // before RegisterType runs, but their contents are not validated here.
                if (shoujihao_et.getText().toString().equals("")){
                    ToastUtil.showLongToastText("请输入手机号");
                }else if (picture_ed.getText().toString().equals("")) {
                    ToastUtil.showLongToastText("请输入验证码");
                }else {
                    RegisterType();
                }
                break;
        }

    }

    //判断注册方式（手机号或邮箱）
    private void RegisterType() {
        // Asks regist_way to classify regStr and picks the next request from the data string; any
        // value other than "1", "2" or "3" leaves Type unchanged and does nothing.
        HashMap<String,String> registerMap = new HashMap<>();
        registerMap.put("regStr",shoujihao_et.getText().toString());
        new BaseDate(){
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_Bean phone_register_bean = gson.fromJson(data, Phone_register_Bean.class);
                if (phone_register_bean.getData().equals("1")){
                    Type = phone_register_bean.getData();
                    Log.i(TAG, "setResultData: 正确的手机号");
                    PhoneIsexistence();
                }else if (phone_register_bean.getData().equals("2")){
                    Type = phone_register_bean.getData();
                    Log.i(TAG, "setResultData: 正确的邮箱号");
                    EmailIsexistence();
                }else if (phone_register_bean.getData().equals("3")){
                    Type = phone_register_bean.getData();
                    Log.i(TAG, "setResultData: 请检查您录入的手机号或邮箱地址");
                    ToastUtil.showLongToastText("请检查您录入的手机号或邮箱地址");
                }
            }
            //推出邮箱是否存在
            private void EmailIsexistence() {
                HashMap<String, String> emailexistenceMap = new HashMap<>();
                emailexistenceMap.put("email",shoujihao_et.getText().toString());
                new BaseDate(){
                    @Override
                    protected void setResultError(ShowingPage.StateType stateLoadError) {

                    }

                    @Override
                    public void setResultData(String data) {
                        Gson gson = new Gson();
                        Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                        // Here isData() true opens RegisterActivity, whereas PhoneIsexistence
                        // treats true as the number already being taken; this screen stays open
                        // after RegisterActivity starts.
                        if (phone_register_cunzai_bean.isData()){
                            Log.i(TAG, "setResultData: 邮箱不存在可以进行注册");
                            Intent intent = new Intent(LoginPhone.this,RegisterActivity.class);
                            intent.putExtra("emailType",Type);
                            startActivity(intent);
                        }else{
                            Log.i(TAG, "setResultData: ");
                            ToastUtil.showLongToastText("邮箱已被注册");
                        }
                    }
                }.getDate(false,false,Contants.mPath,Contants.email_existence,index,BaseDate.NOTIME,100,emailexistenceMap);
            }

            //推出手机号是否存在
            private void PhoneIsexistence() {
                // Checks the mobile number against phone_number_existence and goes on to
                // SendPhoneNumber only when isData() is false.
                HashMap<String, String> phoneexistenceMap = new HashMap<>();
                phoneexistenceMap.put("mobile",shoujihao_et.getText().toString());
                new BaseDate(){
                    @Override
                    protected void setResultError(ShowingPage.StateType stateLoadError) {

                    }

                    @Override
                    public void setResultData(String data) {
                        Gson gson = new Gson();
                        Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                        if (phone_register_cunzai_bean.isData()){
                            Log.i(TAG, "setResultData: ");
                            ToastUtil.showLongToastText("手机号已存在");
                        }else{
                            Log.i(TAG, "setResultData: 手机号不存在可以进行注册");
                            SendPhoneNumber();
                        }
                    }
                    //手机号不存在状态
                    private void SendPhoneNumber() {
                        // Sends the mobile number with the typed picture code as pCode; on success
                        // this screen is finished, so back from GetYanZheng does not return here.
                        HashMap<String, String> sendNumberMap = new HashMap<>();
                        sendNumberMap.put("mobile",shoujihao_et.getText().toString());
                        sendNumberMap.put("pCode",picture_ed.getText().toString());
                        new BaseDate(){
                            @Override
                            protected void setResultError(ShowingPage.StateType stateLoadError) {

                            }

                            @Override
                            public void setResultData(String data) {
                                Gson gson = new Gson();
                                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                                if (phone_register_cunzai_bean.isData()){
                                    Log.i(TAG, "setResultData: 发送成功");
                                    Intent intent = new Intent(LoginPhone.this,GetYanZheng.class);
                                    // regStr is trimmed but phoneNumber is not, so the two extras
                                    // differ when the field has surrounding spaces.
                                    intent.putExtra("regStr",shoujihao_et.getText().toString().trim());
                                    intent.putExtra("phoneNumber",shoujihao_et.getText().toString());
                                    startActivity(intent);
                                    finish();
                                }else {
                                    ToastUtil.showLongToastText("发送失败");
                                }
                            }
                        }.getDate(false,false,Contants.mPath,Contants.send_phone_number,index,BaseDate.NOTIME,100,sendNumberMap);
                    }
                }.getDate(false,false,Contants.mPath,Contants.phone_number_existence,index,BaseDate.NOTIME,100,phoneexistenceMap);
        }
    }.getDate(false, false, Contants.mPath, Contants.regist_way,index, BaseDate.NOTIME,100,registerMap);
    }
}
