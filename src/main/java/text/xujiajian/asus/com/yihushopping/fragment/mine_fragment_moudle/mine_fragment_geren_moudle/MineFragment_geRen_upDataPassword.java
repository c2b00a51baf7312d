/*
 * Changes the account password in two signed steps. onClick first checks the three fields locally.
 * OldPassword then sends the current password to the old_password endpoint, and only when that
 * reply's data flag is true does modifyPwd send the new password. Each request builds its sign
 * with its own helper over the timestamp string it sends: GetSingn for the password key, GetSingn2
 * for newPwd. A successful change closes the screen; every other outcome is a toast or nothing.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_fragment_geren_moudle;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_cunzai_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class MineFragment_geRen_upDataPassword extends AppCompatActivity implements View.OnClickListener {

    private EditText mine_fragment_oldpassword;
    private EditText new_password;
    private EditText new_password_again;
    private Button onnext;
    /**
     * Never assigned, so both requests pass 0.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_fragment_ge_ren_up_data_password);

        initView();
    }

    private void initView() {
        mine_fragment_oldpassword = (EditText) findViewById(R.id.mine_fragment_oldpassword);
        new_password = (EditText) findViewById(R.id.new_password);
        new_password_again = (EditText) findViewById(R.id.new_password_again);
        onnext = (Button) findViewById(R.id.onnext);
        ImageView back_iv = (ImageView) findViewById(R.id.back_iv);
        // This field also gets the activity as listener, but onClick acts only on onnext, so
        // tapping it runs no code here.
        mine_fragment_oldpassword.setOnClickListener(this);
        onnext.setOnClickListener(this);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineFragment_geRen_upDataPassword.this.finish();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onnext:
                // Checks run in order: old password present, both new fields present, new fields
                // match. The first failure shows its toast and stops. Emptiness is tested with
                // equals(""), so text made only of spaces passes.
                if (!mine_fragment_oldpassword.getText().toString().equals("")) {
                    if (!new_password.getText().toString().equals("") && !new_password_again.getText().toString().equals("")) {
                        // Exact, case-sensitive comparison: "abc" and "abc " count as different.
                        // The repeat field is used only here and is never sent.
                        if (new_password.getText().toString().equals(new_password_again.getText().toString())) {
                            OldPassword();
                        } else {
                            ToastUtil.showLongToastText("两次密码不一致");

                        }

                    } else {
                        ToastUtil.showLongToastText("新密码不能为空");

                    }
                } else {
                    ToastUtil.showLongToastText("原密码不能为空");

                }

                break;
        }

    }

    private void OldPassword() {
        HashMap<String, String> map = new HashMap<>();

        // The timestamp goes into both the sign and the request, so one string serves both.
        String time = System.currentTimeMillis() + "";
        map.put("sign", GetSingn(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        // The password parameter carries the old password; GetSingn hashes this same text.
        map.put("password", mine_fragment_oldpassword.getText().toString());

        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {

                Gson gson = new Gson();
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                // A null parse, for example from an empty body, shows no toast and stops the flow.
                if (phone_register_cunzai_bean != null) {
                    if (phone_register_cunzai_bean.isData()) {
                        ToastUtil.showLongToastText("验证成功");
                        // The change is sent only after the old password is confirmed.
                        modifyPwd();
                    } else {
                        ToastUtil.showLongToastText("原密码验证失败");
                    }
                }

            }
        }.getDate(false, false, Contants.mPath, Contants.old_password, index, BaseDate.NOTIME, 100, map);
    }

    private void modifyPwd() {
        HashMap<String, String> map = new HashMap<>();

        String time = System.currentTimeMillis() + "";
        map.put("sign", GetSingn2(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        // Only newPwd is sent; the old password from the first step is not repeated.
        map.put("newPwd", new_password.getText().toString());

        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                if (phone_register_cunzai_bean != null) {
                    // On success the screen closes; on failure it stays open with the fields as
                    // typed.
                    if (phone_register_cunzai_bean.isData()) {
                        ToastUtil.showLongToastText("修改成功");
                        finish();
                    } else {
                        ToastUtil.showLongToastText("修改失败");
                    }
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.mPath + "/bidder/modifyPwd", index, BaseDate.NOTIME, 100, map);
    }

    /**
     * Keys sort as api_key, endpoint, password, security_key, timestamp, and their values are
     * joined in that order without separators and MD5-hashed. For values k, m, p, s, t the hashed
     * text is "kmpst".
     */
    public String GetSingn(String time) {
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("password", mine_fragment_oldpassword.getText().toString());
        Set<String> keySet = map.keySet();
        Iterator<String> iter = keySet.iterator();
        String str = "";
        while (iter.hasNext()) {
            String key = iter.next();
            String values = map
                    .get(key);

            str += values;
        }
        return MD5.md5(str);
    }

    /**
     * Uses the same scheme as GetSingn with newPwd in place of password. The sorted order api_key,
     * endpoint, newPwd, security_key, timestamp keeps the password value third, as before.
     */
    public String GetSingn2(String time) {
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("newPwd", new_password.getText().toString());
        Set<String> keySet = map.keySet();
        Iterator<String> iter = keySet.iterator();
        String str = "";
        while (iter.hasNext()) {
            String key = iter.next();
            String values = map
                    .get(key);

            str += values;
        }
        return MD5.md5(str);
    }
}
