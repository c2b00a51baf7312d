/*
 * Confirms that a verification email went to the address passed in the "editText" extra. The back
 * and ok buttons both close the screen. The resend button opens a fresh copy of this screen with
 * the same address and closes the current one.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import text.xujiajian.asus.com.yihushopping.R;

/**
 * Description:验证邮件发送完成界面
 */
public class EmailFinish extends AppCompatActivity {

    /**
     * The address shown in the message. It is null if the extra was absent, and then prints as
     * "null".
     */
    private String editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_finish);
        Intent intent = getIntent();
        editText = intent.getStringExtra("editText");
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        TextView yanzheng = (TextView) findViewById(R.id.yanzheng); //显示验证邮件已经发送到xx的邮箱
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {//返回键
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        yanzheng.setText("验证邮件已经发送至," + editText);

        //已经成功
        Button ok = (Button) findViewById(R.id.ok);
        //重新发送
        Button request = (Button) findViewById(R.id.request);
        //已经成功点击关闭页面
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //重新发送
        request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restarting the activity with the same extra rebuilds the message. No request is
                // sent from this screen.
                Intent intnet = new Intent(getApplicationContext(), EmailFinish.class);
                intnet.putExtra("editText", editText);
                startActivity(intnet);
                finish();
            }
        });

    }

}
