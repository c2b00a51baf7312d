/*
 * Lets the user rename their account in two server calls. A click first asks checkUserName whether
 * the trimmed name in the input field is free, and only on a yes sends the same name to the
 * modifyUserName path. Each request carries api_key, the device model as endpoint, a millisecond
 * timestamp and a sign that GetSingn builds from those values plus the stored security_key and the
 * name. On success the new name is written into the static userName view of
 * Mine_Fragment_GeRen_Activity and this screen closes.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_fragment_geren_moudle;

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
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_GeRen_Activity;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_cunzai_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class MineFragment_geRen_upDatauserName extends AppCompatActivity implements View.OnClickListener {

    /**
     * Never assigned, so 0 goes to both getDate calls.
     */
    private int index;
    /**
     * Shown when the name is already taken, hidden once a name is accepted.
     */
    private TextView chongfu;

    /**
     * Static field, set in onCreate; every read of the name below, including the one inside the
     * sign, goes through it.
     */
    private static EditText mine_fragment_oldpassword;//输入框控件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_fragment_ge_ren_up_datauser_name);
        //显示是否重复
        chongfu = (TextView) findViewById(R.id.chongfu);
        //输入框
        mine_fragment_oldpassword = (EditText) findViewById(R.id.mine_fragment_oldpassword);

        Button mine_fragment_check_name = (Button) findViewById(R.id.mine_fragment_check_name);
        //返回
        ImageView back_iv = (ImageView) findViewById(R.id.back_iv);
        mine_fragment_check_name.setOnClickListener(this);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // No empty check here, so an empty trimmed name is still sent to the server.
        getCheckName();
    }

    private void getCheckName() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userName", mine_fragment_oldpassword.getText().toString().trim());
        // One timestamp string feeds both the sign and the timestamp field, so the two values sent
        // match.
        String time = "" + System.currentTimeMillis();
        map.put("sign", GetSingn(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);

        new BaseDate() {

            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                if (phone_register_cunzai_bean != null) {
                    // For checkUserName, isData true means the name is free: the duplicate notice
                    // is hidden and the rename is sent. False shows a toast and the notice.
                    if (phone_register_cunzai_bean.isData()) {
                        chongfu.setVisibility(View.GONE);
                        //修改名字
                        updeatUserName();
                    } else {
                        ToastUtil.showLongToastText("名称已使用");
                        chongfu.setVisibility(View.VISIBLE);
                    }

                }
            }
        }.getDate(false, false, Contants.mPath, Contants.checkUserName, index, BaseDate.NOTIME, 100, map);
    }

    /**
     * Sends the rename with its own fresh timestamp and sign; it is called only from the success
     * branch of getCheckName.
     */
    private void updeatUserName() {
        HashMap<String, String> map = new HashMap<>();
        String time = "" + System.currentTimeMillis();
        map.put("sign", GetSingn(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("userName", mine_fragment_oldpassword.getText().toString().trim());

        new BaseDate() {

            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Log.i("", "setResultData: "+data);
                Gson gson = new Gson();
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                if (phone_register_cunzai_bean != null && mine_fragment_oldpassword.getText().toString() != null) {
                    if (phone_register_cunzai_bean.isData()) {
                        ToastUtil.showLongToastText("修改成功");
                        // Updates the name shown on the personal-info screen directly through its
                        // static view, then closes this screen.
                        Mine_Fragment_GeRen_Activity.userName.setText(mine_fragment_oldpassword.getText().toString());
                        finish();
                    } else {
                        ToastUtil.showLongToastText("修改失败");
                    }
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.mPath + "/bidder/modifyUserName", index, BaseDate.NOTIME, 100, map);
    }

    //获得签名的方法
    public String GetSingn(String time) {
        // A TreeMap iterates its keys in ascending String order, so the values are joined as
        // api_key, endpoint, security_key, timestamp, userName whatever the insertion order.
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("userName", mine_fragment_oldpassword.getText().toString().trim());
        Set<String> keySet = map.keySet();
        Iterator<String> iter = keySet.iterator();
        String str = "";
        // Values are concatenated with no separator and no key names, and a null value is appended
        // as the text null. Example: api_key a, endpoint m, security_key s, timestamp 1 and
        // userName bob give ams1bob, and its MD5 is returned.
        while (iter.hasNext()) {
            String key = iter.next();
            String values = map.get(key);
            str += values;
        }
        return MD5.md5(str);
    }
}
