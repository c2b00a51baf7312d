/*
 * Starts email-based password recovery with two chained requests. The reset button requires a
 * non-empty email, then JianCeEmail sends the address to Contants.jianceEmail. Only when that
 * response's data is false is the same address posted to Contants.sendEmailVerify, whose status
 * 1001 is logged as success and anything else as failure. The other button switches to the
 * phone-based ForgetPassWord screen and closes this one.
 */
package text.xujiajian.asus.com.yihushopping.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;

import java.util.HashMap;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.login.loginbean.LoginNomerBean;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_cunzai_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class ForgetEmail extends AppCompatActivity implements View.OnClickListener {

    private EditText forget_email_ed;
    private Button reset_btn;
    private Button shoujizhaohui_btn;
    /**
     * Nothing in this class assigns it, so both getDate calls receive 0, the same value other
     * screens here pass as a literal.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_email);
        initView();
    }

    private void initView() {
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        forget_email_ed = ((EditText) findViewById(R.id.forget_email_ed));
        reset_btn = ((Button) findViewById(R.id.reset_btn));
        shoujizhaohui_btn = ((Button) findViewById(R.id.shoujizhaohui_btn));
        reset_btn.setOnClickListener(this);
        shoujizhaohui_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset_btn:
                // Only an empty field is rejected with the wrong-email toast; any non-empty text,
                // well-formed or not, is sent to the check request.
                if (!forget_email_ed.getText().toString().equals("")) {
                    JianCeEmail();
                } else {
                    ToastUtil.showLongToastText("您输入的邮箱有误");
                }
                break;
            case R.id.shoujizhaohui_btn:
                Intent intent = new Intent(this, ForgetPassWord.class);
                startActivity(intent);
                // Finishing after startActivity removes this screen, so back from the phone screen
                // does not return here.
                finish();
                break;
        }
    }

    private void JianCeEmail() {
        HashMap<String, String> jianceMap = new HashMap<>();
        jianceMap.put("email", forget_email_ed.getText().toString());
        new BaseDate() {
            public static final String TAG = "yanzhengyouxiang";

            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                // A true data value is answered with the not-registered toast, so the verification
                // email is requested only when data is false.
                if (phone_register_cunzai_bean.isData()) {
                    ToastUtil.showLongToastText("邮箱未注册");
                } else {
                    SendEmailYanZheng();
                }
            }

            // Runs inside the first callback, so sending waits for the check response, and it
            // re-reads the field, so any edit made in between is what gets sent.
            private void SendEmailYanZheng() {
                HashMap<String, String> sendEmailMap = new HashMap<>();
                sendEmailMap.put("email", ForgetEmail.this.forget_email_ed.getText().toString());
                new BaseDate() {
                    @Override
                    protected void setResultError(ShowingPage.StateType stateLoadError) {

                    }

                    @Override
                    public void setResultData(String data) {
                        Gson gson = new Gson();
                        LoginNomerBean loginNomerBean = gson.fromJson(data, LoginNomerBean.class);
                        // The outcome is only logged, so the user sees no confirmation either way.
                        if (loginNomerBean.getData().getStatus() == 1001) {
                            Log.i(TAG, "setResultData:  发送邮箱验证成功");
                        } else {
                            Log.i(TAG, "setResultData: 发送邮箱验证失败");
                        }
                    }
                }.getDate(false, false, Contants.mPath, Contants.sendEmailVerify, ForgetEmail.this.index, BaseDate.NOTIME, 100, sendEmailMap);
            }
        }.getDate(false, false, Contants.mPath, Contants.jianceEmail, index, BaseDate.NOTIME, 100, jianceMap);

    }
}
