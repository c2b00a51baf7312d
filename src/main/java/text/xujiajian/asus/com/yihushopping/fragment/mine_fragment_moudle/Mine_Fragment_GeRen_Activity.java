/*
 * Shows the user's account details and links to the pages that edit each one. onResume calls
 * getNet each time the screen comes to the front, so values changed on the edit pages show on
 * return. The callback parses the reply into Mine_Bean and fills in the name, email and phone,
 * plus a masked password. All clicks go through the single onClick, which dispatches on view id
 * either to finish or to Jump with the class of an edit activity.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.HashMap;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.bean.Mine_Bean;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_fragment_geren_moudle.MineFragment_geRen_upDataEmail;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_fragment_geren_moudle.MineFragment_geRen_upDataPassword;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_fragment_geren_moudle.MineFragment_geRen_upDataPhone;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_fragment_geren_moudle.MineFragment_geRen_upDatauserName;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.GetSignUtils;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

/**
 * Description:我的 个人信息 Activity
 */
public class Mine_Fragment_GeRen_Activity extends AppCompatActivity implements View.OnClickListener {


    private TextView email_user;
    private TextView phone_user;
    private TextView password_user;
    private Button mine_fragment_updateusername;
    private Button mine_fragment_updateemail;
    private Button mine_fragment_updatephone;
    private Button mine_fragment_updatepassword;
    /**
     * Static, so the field is shared by every instance and holds the view of whichever instance
     * ran initView last. It can be reached through the class without an instance.
     */
    public static TextView userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine__fragment__ge_ren_);
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        //邮箱
        email_user = (TextView) findViewById(R.id.email_User);
        //手机
        phone_user = (TextView) findViewById(R.id.phone_User);
        //密码
        password_user = (TextView) findViewById(R.id.password_User);
        //昵称跳转编辑
        mine_fragment_updateusername = (Button) findViewById(R.id.mine_fragment_updateusername);
        //邮箱跳转编辑
        mine_fragment_updateemail = (Button) findViewById(R.id.mine_fragment_updateemail);
        //手机跳转编辑
        mine_fragment_updatephone = (Button) findViewById(R.id.mine_fragment_updatephone);
        //密码跳转编辑
        mine_fragment_updatepassword = (Button) findViewById(R.id.mine_fragment_updatepassword);
        //昵称
        userName = (TextView) findViewById(R.id.userName);
        //返回键
        ImageView back_iv = (ImageView) findViewById(R.id.back_iv);
        //密码
        mine_fragment_updatepassword.setOnClickListener(this);
        //手机
        mine_fragment_updatephone.setOnClickListener(this);
        //昵称
        mine_fragment_updateusername.setOnClickListener(this);
        //邮箱
        mine_fragment_updateemail.setOnClickListener(this);
        //返回键
        back_iv.setOnClickListener(this);
    }

    /**
     * 获取个人中心的数据方法
     */
    private void getNet() {
        // The request sends api_key, endpoint, timestamp and the sign. The same time string goes
        // to GetSignUtils.GetSingn and to the map.
        HashMap<String, String> map = new HashMap<>();
        String time = System.currentTimeMillis() + "";
        map.put("sign", GetSignUtils.GetSingn(time)); //签名
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String string) {
                Log.i("", "getrnxinxi: " + string);
                Gson gson = new Gson();
                Mine_Bean mine_bean = gson.fromJson(string, Mine_Bean.class);
                if (mine_bean != null) {
                    userName.setText(mine_bean.getData().getUser().getUserName());
                    // Long emails are cut. A 20-character address shows its first 14 characters
                    // plus "...", while an address of exactly 15 characters is shown whole.
                    if (mine_bean.getData().getUser().getEmail().length() > 15) {
                        email_user.setText(mine_bean.getData().getUser().getEmail().substring(0, 14) + "...");
                    } else {
                        email_user.setText(mine_bean.getData().getUser().getEmail());
                    }

                    phone_user.setText(mine_bean.getData().getUser().getMobile());
                    // The field always shows a fixed mask, and no password value is read from the
                    // reply.
                    password_user.setText("******");
                }

            }
        }.getDate(false, false, Contants.mPath,
                Contants.accountDetail, 0, BaseDate.NOTIME,
                100, map);
    }


    @Override
    public void onClick(View view) {
        // Clicks from views with any other id fall through with no action.
        switch (view.getId()) {
            case R.id.back_iv:          //返回键
                finish();
                break;
            case R.id.mine_fragment_updateusername://昵称
                Jump(MineFragment_geRen_upDatauserName.class);
                break;
            case R.id.mine_fragment_updateemail://邮箱
                Jump(MineFragment_geRen_upDataEmail.class);
                break;
            case R.id.mine_fragment_updatephone://手机号
                Jump(MineFragment_geRen_upDataPhone.class);
                break;
            case R.id.mine_fragment_updatepassword://密码
                Jump(MineFragment_geRen_upDataPassword.class);
                break;
        }
    }

    /**
     * 跳转页面方法
     *
     * @param jump 要打开的页面
     */
    private void Jump(Class jump) {
        // Starts the target with no extras, so each edit page receives only its class.
        Intent intent = new Intent(Mine_Fragment_GeRen_Activity.this, jump);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the account data is
        // fetched each time the screen comes to the front.
        getNet();
    }
}
