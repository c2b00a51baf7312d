/*
 * Lets the user start changing the bound phone number. A click on the code button first asks the
 * server whether the typed number exists, and only a number reported as not yet registered leads
 * to a second request that sends a verification code. Both requests put the input text under the
 * key mobile and parse the reply into Phone_register_cunzai_Bean, whose isData flag picks the
 * branch. When sending succeeds, the typed number goes as the extra phone_number to
 * Phone_YanZheng, which checks the code.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_fragment_geren_moudle;

import android.content.Intent;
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
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_cunzai_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class MineFragment_geRen_upDataPhone extends AppCompatActivity implements View.OnClickListener {

    /**
     * Input field for the phone number; its text is read afresh for each request and again when
     * the next screen is started.
     */
    private EditText mine_fragment_oldpassword;
    /**
     * Never assigned in this class, so 0 is passed to both getDate calls.
     */
    private int index;
    /**
     * Notice shown when the server says the number is already registered, hidden otherwise.
     */
    private TextView cunzai;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_fragment_ge_ren_up_data_phone);
        //获取验证码按钮
        Button getyanzheng = (Button) findViewById(R.id.getyanzheng);
        //手机号存在
        cunzai = (TextView) findViewById(R.id.cunzai);
        //返回按钮
        ImageView back_iv = (ImageView) findViewById(R.id.back_iv);
        //输入框
        mine_fragment_oldpassword = (EditText) findViewById(R.id.mine_fragment_oldpassword);

        getyanzheng.setOnClickListener(this);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only a truly empty field is rejected; the text is not trimmed, so a field of spaces
        // passes on to CheckMobile.
        if (mine_fragment_oldpassword.getText().toString().equals("")) {
            ToastUtil.showLongToastText("手机号不能为空");
        } else {
            CheckMobile();
        }
    }

    //判断手机号是否存在
    private void CheckMobile() {

        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mine_fragment_oldpassword.getText().toString());
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Log.i("", "setResultData: "+data);
                Gson gson = new Gson();
                // Gson returns null for an empty reply, and the null check below then does
                // nothing.
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                if (phone_register_cunzai_bean != null) {
                    // For checkMobile, isData true means the number is already registered, so the
                    // notice is shown and the flow stops; false hides the notice and goes on to
                    // send the code.
                    if (phone_register_cunzai_bean.isData()) {
                        cunzai.setVisibility(View.VISIBLE);
                    } else {
                        cunzai.setVisibility(View.GONE);
                        sendMobileCode();
                    }

                }
            }
        }.getDate(false, false, Contants.mPath, Contants.checkMobile, index, BaseDate.NOTIME, 100, map);
    }

    private void sendMobileCode() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mine_fragment_oldpassword.getText().toString());
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                if (phone_register_cunzai_bean != null) {
                    if (phone_register_cunzai_bean.isData()){
                        ToastUtil.showLongToastText("发送成功");
                        // Reached only after the code was sent; this activity is not finished, so
                        // closing the verification screen returns here.
                        Intent intent = new Intent(MineFragment_geRen_upDataPhone.this, Phone_YanZheng.class);
                        intent.putExtra("phone_number",mine_fragment_oldpassword.getText().toString());
                        startActivity(intent);
                    }else {
                        ToastUtil.showLongToastText("发送失败");
                    }

                }
            }

        }.getDate(false, false, Contants.mPath, Contants.sendMobileCode, index, BaseDate.NOTIME, 100, map);
    }
}
