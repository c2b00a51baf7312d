/*
 * Lets the user change the account email in two server steps. The confirm button runs
 * getCheckedEmail, which posts the typed address, unsigned, to the check endpoint. Only if that
 * reply's data flag is true does it send a signed modify request, built inside the same callback.
 * A successful modify opens EmailFinish with the email as the "editText" extra and closes this
 * screen; a rejected check or modify makes the bangding view visible. GetSingn and both requests
 * read the email straight from the static EditText at the moment each one is built.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_fragment_geren_moudle;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.EmailFinish;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_Bean;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_cunzai_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class MineFragment_geRen_upDataEmail extends AppCompatActivity implements View.OnClickListener {
    private Button email_true;
    /**
     * Static so the nested callbacks and GetSingn can reach it; onCreate points it at the view of
     * the most recently created instance.
     */
    static EditText mine_fragment_oldpassword;
    private TextView bangding;
    /**
     * Never assigned, so both requests pass 0.
     */
    private int index;
    /**
     * Overwritten with each value GetSingn appends; only the last one stays.
     */
    private static String values;
    public static ArrayList<String> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_fragment_ge_ren_up_data_email);
        mine_fragment_oldpassword = (EditText) findViewById(R.id.mine_fragment_oldpassword);
        email_true = (Button) findViewById(R.id.email_true);
        ImageView back_iv = (ImageView) findViewById(R.id.back_iv);
        bangding = (TextView) findViewById(R.id.bangding);
        email_true.setOnClickListener(this);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineFragment_geRen_upDataEmail.this.finish();
            }
        });
    }
    private void getCheckedEmail() {
        HashMap<String,String> Checkmap=new HashMap<>();
        // Only the email is sent to the check call; it carries no sign, api_key or timestamp.
        Checkmap.put("email",mine_fragment_oldpassword.getText().toString());
        new BaseDate(){
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson=new Gson();
                Phone_register_cunzai_Bean phone_register_cunzai_bean= gson.fromJson(data, Phone_register_cunzai_Bean.class);
                // Gson returns null for an empty body, and then nothing happens: no toast and no
                // visibility change.
                if (phone_register_cunzai_bean!=null){
                    if (phone_register_cunzai_bean.isData()){
                        ToastUtil.showLongToastText("邮箱可以使用");
                        Log.i("", "setResultData: 邮箱可以使用");
                        // The modify request starts only from inside the check reply, so a change
                        // always follows a passed check.
                        getmodifyEmail();
                }else{
                        ToastUtil.showLongToastText("邮箱不可以使用");
                        bangding.setVisibility(View.VISIBLE);
                    }
                }
            }


            // Declared on the anonymous BaseDate, so it can be called only from that callback.
            private void getmodifyEmail() {
                HashMap<String,String> modifyMap=new HashMap<>();
                // The same time string feeds both the sign and the timestamp parameter.
                String time=System.currentTimeMillis()+"";
                modifyMap.put("sign",GetSingn(time));
                modifyMap.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(),"api_key",null));
                modifyMap.put("endpoint", SystemUtil.getSystemModel());
                modifyMap.put("timestamp",time);
                modifyMap.put("email",mine_fragment_oldpassword.getText().toString());
                new BaseDate(){
                    @Override
                    protected void setResultError(ShowingPage.StateType stateLoadError) {

                    }
                    @Override
                    public void setResultData(String data) {
                        Gson gson=new Gson();
                        Phone_register_Bean phone_register_cunzai_bean= gson.fromJson(data, Phone_register_Bean.class);
                        if (phone_register_cunzai_bean!=null){
                            // Success means the data field equals the string "true"; any other
                            // value shows bangding instead.
                            if (phone_register_cunzai_bean.getData().equals("true")){
                                ToastUtil.showLongToastText("修改成功 ");
                                Intent intent = new Intent(getApplicationContext(), EmailFinish.class);
                                // Passes the new email to the next screen so it can display it.
                                intent.putExtra("editText",mine_fragment_oldpassword.getText().toString());
                                startActivity(intent);
                                finish();
                            }else{
                                bangding.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }.getDate(false,false, Contants.mPath, Contants.modifyEmail,index,BaseDate.NOTIME,100,modifyMap);
            }
        }.getDate(false,false,Contants.mPath,Contants.checkEmail,index,BaseDate.NOTIME,100,Checkmap);
    }

    @NonNull
    public String GetSingn(String time) {
        // A TreeMap iterates keys in natural order: api_key, email, endpoint, security_key,
        // timestamp. Their values are concatenated in that order and MD5-hashed, so the server
        // must build the same string. security_key is hashed but not sent.
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(),"security_key",null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(),"api_key",null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("email", mine_fragment_oldpassword.getText().toString());
        Set<String> keySet = map.keySet();
        Iterator<String> iter = keySet.iterator();
        String str = "";
        while (iter.hasNext()) {
            String key = iter.next();
             values = map
                    .get(key);

            str += values;
        }
        return MD5.md5(str);
    }


    @Override
    public void onClick(View v) {//点击修改验证邮箱是否存在
        getCheckedEmail();
    }
}
