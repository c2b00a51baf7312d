/*
 * Shows the nickname and head-image URL passed in as intent extras, and offers two ways forward:
 * quick registration opens LoginPhone, and the guanlian button opens ArtfoxWxLogin. Both choices,
 * like the back arrow, finish this screen. Neither new intent carries the nickname or image URL
 * onward.
 */
package text.xujiajian.asus.com.yihushopping.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.utils.ImageLoaderUtils;

public class WxRegister extends AppCompatActivity implements View.OnClickListener {
    private String nickname;
    private String headimgurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_register);
        Intent intent = getIntent();
        headimgurl = intent.getStringExtra("headimgurl");
        nickname = intent.getStringExtra("nickname");
        initView();
    }

    private void initView() {
        // The back arrow and both buttons share this activity's onClick, which switches on the
        // view id.
        findViewById(R.id.back_iv).setOnClickListener(this);
        TextView Username= (TextView) findViewById(R.id.Username);
        CircleImageView UserIcon= (CircleImageView) findViewById(R.id.UserIcon);
        Button quickly_register= (Button) findViewById(R.id.quickly_register);
        Button guanlian= (Button) findViewById(R.id.guanlian);

        /**
         * 设置个人资料
         */
        Username.setText(nickname);
        ImageLoaderUtils.displayDefaultImage(getApplicationContext(),UserIcon,headimgurl);
        quickly_register.setOnClickListener(this);
        guanlian.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.back_iv:
                finish();
                break;
            case R.id.quickly_register:
                //快速注册
                Intent intent = new Intent(getApplicationContext(),LoginPhone.class);
                // finish() after starting the next screen removes this one from the back stack, so
                // pressing back there does not return here.
                startActivity(intent);
                finish();
                break;
            case R.id.guanlian:

                // Opens ArtfoxWxLogin with no extras.
                Intent guanlianIntent = new Intent(getApplicationContext(),ArtfoxWxLogin.class);
                startActivity(guanlianIntent);
                finish();
                break;
        }
    }
}
