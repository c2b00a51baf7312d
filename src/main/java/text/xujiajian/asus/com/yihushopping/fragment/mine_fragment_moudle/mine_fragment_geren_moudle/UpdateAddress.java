/*
 * Edits a saved delivery address in two server calls. The confirm button first requires all four
 * text fields to be non-empty; then updateAddress fetches the record for the intent's id from
 * personalInfoAddress and keeps the reply in bean. Only if that reply holds an address does
 * UpdeGengXinAddress send the address's own id with the trimmed name, phone, postcode and address
 * text to updataAddress, closing the screen on success. Each request is signed by joining its
 * field values plus security_key in sorted key order and hashing the result with MD5.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_fragment_geren_moudle;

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
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean.UpdateAddressBEAN;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_cunzai_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class UpdateAddress extends AppCompatActivity implements View.OnClickListener {


    /**
     * Address id from the intent extra id, or 0 if absent. It is used only for the lookup; the
     * update sends the id taken from the lookup reply.
     */
    private int id;
    private TextView person_name;
    private TextView person_phone;
    private TextView person_email;

    /**
     * Field for the delivery address text, the fourth value checked and sent.
     */
    private TextView editTexttrue;
    /**
     * Lookup reply, set in updateAddress. UpdeGengXinAddress and its sign method read the id from
     * it, so they can run only after a lookup that returned an address.
     */
    private UpdateAddressBEAN bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_address);
        initView();
    }

    private void initView() {

        id = getIntent().getIntExtra("id", 0);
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
                // Checks run on untrimmed text in the order name, phone, postcode, address, and
                // stop at the first empty field with its own toast. A field holding only spaces
                // passes here and is later sent as an empty string after trim.
                if (person_name.getText().toString().equals("")) {
                    ToastUtil.showLongToastText("收货人名字不能超过五十位");
                } else if (person_phone.getText().toString().equals("")) {
                    ToastUtil.showLongToastText("手机号不能为空");
                } else if (person_email.getText().toString().equals("")) {
                    ToastUtil.showLongToastText("请检查您填写的邮编");
                } else if (editTexttrue.getText().toString().equals("")) {
                    ToastUtil.showLongToastText("请填写收货地址");
                } else {
                    updateAddress();
                }
                break;
            default:
                break;
        }
    }

    //选择的是那一条 获取那一条的地址
    private void updateAddress() {
        HashMap<String, String> map = new HashMap<>();
        String time = "" + System.currentTimeMillis();
        map.put("sign", GetSingn(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        // The sign covers exactly these fields plus security_key, so this id must be the same
        // value GetSingn reads.
        map.put("id", id + "");
        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {
            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                bean = gson.fromJson(data, UpdateAddressBEAN.class);
                // A missing level anywhere in the reply ends the flow silently, with no toast.
                if (bean != null && bean.getData() != null && bean.getData().getAddress() != null) {
                    UpdeGengXinAddress();
                }

            }
        }.getDate(false, false, Contants.mPath, Contants.personalInfoAddress, 0, BaseDate.NOTIME, 100, map);
    }

    private void UpdeGengXinAddress() {
        HashMap<String, String> map = new HashMap<>();
        // The id sent is the one from the lookup reply, not the intent's id.
        map.put("id", bean.getData().getAddress().getId() + "");
        //获取输入的姓名
        map.put("name", person_name.getText().toString().trim());
        //获取输入的手机号
        map.put("mobile", person_phone.getText().toString().trim());
        //获取输入的邮编
        map.put("postcode", person_email.getText().toString().trim());
        //获取输入的地址
        map.put("address", editTexttrue.getText().toString().trim());
        // A fresh timestamp, shared by the sign and the timestamp field.
        String time = "" + System.currentTimeMillis();
        map.put("sign", UpdeGengXinAddressSign(time));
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
                // A null reply and a false isData both lead to the failure toast; success closes
                // the screen.
                if (phone_register_cunzai_bean != null && phone_register_cunzai_bean.isData()) {
                    finish();
                } else {
                    ToastUtil.showLongToastText("修改失败");
                }
            }
        }.getDate(false, false, Contants.mPath, Contants.updataAddress, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * Copies the keys into a list and sorts it, giving the order api_key, endpoint, id,
     * security_key, timestamp. The values are joined without separators, a null one appearing as
     * the text null, and the result is hashed with MD5.
     */
    private String GetSingn(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("id", id + "");
        List<String> list = new ArrayList<String>();
        list.addAll(map.keySet());
        Collections.sort(list);

        String str = "";
        for (String s : list) {
            str += map.get(s);
        }
        return MD5.md5(str);
    }

    /**
     * Signs the update request with sorted key order address, api_key, endpoint, id, mobile, name,
     * postcode, security_key, timestamp. It rereads the text fields and bean itself, and is called
     * while UpdeGengXinAddress builds its map, so both use the same text.
     */
    private String UpdeGengXinAddressSign(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);

        // Needs bean with data and an address, which the check in updateAddress ensures before the
        // update is started.
        map.put("id", bean.getData().getAddress().getId() + "");
        //获取输入的姓名
        map.put("name", person_name.getText().toString().trim());
        //获取输入的手机号
        map.put("mobile", person_phone.getText().toString().trim());
        //获取输入的邮编
        map.put("postcode", person_email.getText().toString().trim());
        //获取输入的地址
        map.put("address", editTexttrue.getText().toString().trim());
        List<String> list = new ArrayList<String>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String str = "";
        for (String s : list) {
            str += map.get(s);
        }
        return MD5.md5(str);
    }
}
