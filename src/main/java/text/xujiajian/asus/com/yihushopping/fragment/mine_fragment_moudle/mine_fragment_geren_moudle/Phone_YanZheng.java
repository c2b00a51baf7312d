/*
 * Second step of changing the phone number. It shows the number received in the phone_number
 * extra, and on a click of the next button sends that number and the typed code to
 * checkMobileCode. The isData flag in the reply decides between closing the screen with a success
 * toast and showing the wrong-code notice.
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

/**
 * 手机验证
 */
public class Phone_YanZheng extends AppCompatActivity implements View.OnClickListener {

    /**
     * Taken from the launching intent. If the extra is missing it is null, the prompt shows the
     * text null, and the request map gets a null mobile.
     */
    private String phone_number;
    /**
     * Never assigned, so getDate receives 0.
     */
    private int index;
    private EditText qingshuruyanzheng;
    private TextView yanzhengma;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone__yan_zheng);
        Intent intent = getIntent();
        //验证码错误
        yanzhengma = (TextView) findViewById(R.id.yanzhengma);
        //输入验证码
        qingshuruyanzheng = (EditText) findViewById(R.id.qingshuruyanzheng);
        Button onnext = (Button) findViewById(R.id.onnext);
        ImageView back_iv = (ImageView) findViewById(R.id.back_iv);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        onnext.setOnClickListener(this);
        // Set during onCreate, before any click can be handled, so getYanZheng always sees it.
        phone_number = intent.getStringExtra("phone_number");
        TextView yanzhengmaplease = (TextView) findViewById(R.id.yanzhengmaplease);
        yanzhengmaplease.setText("已向" + phone_number + "发送验证码，请注意查收");
    }

    //验证验证码
    private void getYanZheng() {

        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone_number);
        // The code is sent untrimmed and with no empty check.
        map.put("mobilecode", qingshuruyanzheng.getText().toString());
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                if (phone_register_cunzai_bean != null) {
                    // isData true means the code matched. finish then returns to the screen that
                    // sent the code, which was left open.
                    if (phone_register_cunzai_bean.isData()) {
                        Log.i("", "setResultData: 验证成功");
                        ToastUtil.showLongToastText("验证成功");
                        finish();
                    } else {
                        Log.i("", "setResultData: 验证失败");
                        // The wrong-code notice is never hidden again in this class, so it stays
                        // visible across later attempts until the screen closes.
                        yanzhengma.setVisibility(View.VISIBLE);
                    }

                }
            }
        }.getDate(false, false, Contants.mPath, Contants.checkMobileCode, index, BaseDate.NOTIME, 100, map);
    }

    @Override
    public void onClick(View v) {
        getYanZheng();
    }
}
