/*
 * Collects a consignee name, phone, postcode and address, checks that none is empty, and posts
 * them as a signed request. onClick runs the checks in field order and calls saveAddress only when
 * all four pass. saveAddress builds the parameter map, and GetSingn derives the sign from every
 * other parameter plus the stored security key. The anonymous BaseDate callback then parses the
 * reply. A reply whose data flag is true closes the screen; any other reply, including one Gson
 * turns into null, leaves it open with a failure toast.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_shimingrenzheng_moudle;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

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

/**
 * 添加收货地址（与修改地址 UpdateAddress 同一个界面）
 */
public class Mine_Fragment_Addaddress_Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Despite the name, saveAddress sends this field's text under the postcode key.
     */
    private TextView person_name;
    private TextView person_phone;
    private TextView person_email;
    private TextView editTexttrue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_address);
        person_name = (TextView) findViewById(R.id.person_Name);
        person_phone = (TextView) findViewById(R.id.person_Phone);
        person_email = (TextView) findViewById(R.id.person_Email);
        editTexttrue = (TextView) findViewById(R.id.editTexttrue);
        ImageView back_iv = (ImageView) findViewById(R.id.back_iv);
        Button address_treue_btn = (Button) findViewById(R.id.address_treue_btn);
        back_iv.setOnClickListener(this);
        address_treue_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.address_treue_btn:
                // Only the first empty field, in the order name, phone, postcode, address, is
                // reported; later fields are not checked until it is filled.
                if (person_name.getText().toString().equals("")) {
                    ToastUtil.showLongToastText("请填写收货人");
                } else if (person_phone.getText().toString().equals("")) {
                    ToastUtil.showLongToastText("手机号不能为空");
                } else if (person_email.getText().toString().equals("")) {
                    ToastUtil.showLongToastText("请检查您填写的邮编");
                } else if (editTexttrue.getText().toString().equals("")) {
                    ToastUtil.showLongToastText("请填写收货地址");
                } else {
                    saveAddress();
                }
                break;
        }
    }

    //保存新地址
    private void saveAddress() {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", person_name.getText().toString().trim());
        map.put("mobile", person_phone.getText().toString().trim());
        map.put("postcode", person_email.getText().toString().trim());
        map.put("address", editTexttrue.getText().toString().trim());
        // The timestamp is captured once, so the value put in the map and the value fed into the
        // signature are the same string.
        String time = "" + System.currentTimeMillis();
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        // GetSingn is evaluated before sign is put, so the signature covers the seven other
        // parameters but not itself.
        map.put("sign", GetSingn(map));
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {
            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_cunzai_Bean phone_register_cunzai_bean = gson.fromJson(data, Phone_register_cunzai_Bean.class);
                // Both checks are needed: Gson returns null for an empty reply body, and a data
                // field absent from the reply stays false.
                if (phone_register_cunzai_bean != null && phone_register_cunzai_bean.isData()) {
                    ToastUtil.showLongToastText("添加成功");
                    finish();
                } else {
                    ToastUtil.showLongToastText("添加失败");
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.saveAddress, 0, BaseDate.NOTIME, 100, map);
    }

    //参数加上秘钥，按参数名排序后把值连起来做 md5
    private String GetSingn(HashMap<String, String> params) {
        // Works on a copy so the security key only feeds the signature and is never added to the
        // sent parameters.
        HashMap<String, String> map = new HashMap<>(params);
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        List<String> list = new ArrayList<>(map.keySet());
        // Sorting the keys gives a fixed order whatever the HashMap iteration order is; here that
        // order is address, api_key, endpoint, mobile, name, postcode, security_key, timestamp,
        // and the values are joined in that order with no separator.
        Collections.sort(list);
        String str = "";
        for (String s : list) {
            // A null value is appended as the four letters null, as Java string concatenation
            // does.
            str += map.get(s);
        }
        return MD5.md5(str);
    }
}
