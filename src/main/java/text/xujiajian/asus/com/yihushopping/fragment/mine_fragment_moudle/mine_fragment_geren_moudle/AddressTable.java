/*
 * Shows the delivery addresses for the order whose billId comes in the launching Intent, and saves
 * the user's pick back to that order. getNet signs a request with GetSingn. When the JSON reply
 * parses, it fills the RecyclerView with an AdrsAdapter. onStart repeats the load, so the list is
 * fetched again each time the screen comes back to the front, for example after the add-address
 * screen. The toNext button runs UpdatAddress(), which sends billId and AdrsAdapter.ccc as
 * addressId, signed by the UpdatAddress(String) overload. It closes the screen once a reply
 * parses.
 */
package text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_fragment_geren_moudle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.adapter.AdrsAdapter;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean.AdrsBean;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_bean.UpdateBena;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_shimingrenzheng_moudle.Mine_Fragment_Addaddress_Activity;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class AddressTable extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView recycle;
    /**
     * Holds the last parsed address response; each load replaces it.
     */
    private AdrsBean adrsBean;
    private AdrsAdapter adrsAdapter;
    private Button toNext;
    private Button addAdress;
    /**
     * Read from the Intent in initView and used by both update methods; onStart reads the extra
     * again into its own local.
     */
    private String billId;
    private ImageView back_iv;

    private UpdateBena updateBena;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_table);
        initView();
    }

    private void initView() {
        billId = getIntent().getStringExtra("billId");
        recycle = (RecyclerView) findViewById(R.id.recycle);
        back_iv = (ImageView) findViewById(R.id.back_iv);
        toNext = (Button) findViewById(R.id.toNext);
        addAdress = (Button) findViewById(R.id.AddAdress);
        // This is the first load. onStart runs right after onCreate and loads again, so opening
        // the screen sends two list requests.
        getNet(billId);
        back_iv.setOnClickListener(this);
        addAdress.setOnClickListener(this);
        toNext.setOnClickListener(this);
    }

    private void getNet(String billId) {
        HashMap<String,String> map=new HashMap<>();
        map.put("billId",billId);
        // One time string goes into both the sign and the timestamp parameter, so both must come
        // from this same variable.
        String time=System.currentTimeMillis()+"";
        map.put("sign",GetSingn(time,billId));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(),"api_key",null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp",time);
        new BaseDate(){
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }
            @Override
            public void setResultData(String data) {
                Gson gson=new Gson();
                adrsBean= gson.fromJson(data, AdrsBean.class);
                if (adrsBean!=null){
                    // Each successful load sets a new layout manager and adapter, so the list
                    // shows only the latest reply.
                    recycle.setLayoutManager(new LinearLayoutManager(AddressTable.this));
                    adrsAdapter=new AdrsAdapter(AddressTable.this,adrsBean.getData().getAddressList());
                    recycle.setAdapter(adrsAdapter);
                }
            }
        }.getDate(false,false,Contants.mPath,Contants.chooseReceiveAddress,0,BaseDate.NOTIME,100,map);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_iv:
                finish();
                break;
            case R.id.toNext:
                UpdatAddress();
                break;
            case R.id.AddAdress:
                // Opens the add-address screen; when the user comes back, onStart reloads the
                // list.
                Intent intent=new Intent(AddressTable.this,Mine_Fragment_Addaddress_Activity.class);
                startActivity(intent);
                break;
        }
    }

    private void UpdatAddress() {
        HashMap<String,String> map=new HashMap<>();
        // Concatenating with "" turns a missing extra into the text "null".
        map.put("billId",billId+"");
        // The chosen address is read from the adapter's static field at click time, not from any
        // field of this activity.
        map.put("addressId",AdrsAdapter.ccc+"");
        Log.i("", "UpdatAddress: "+AdrsAdapter.ccc);
        String time=System.currentTimeMillis()+"";
        // Calls the String overload, which hashes the same billId and addressId values sent here.
        map.put("sign",UpdatAddress(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(),"api_key",null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp",time);
        new BaseDate(){
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }
            @Override
            public void setResultData(String data) {

                Log.i("", "setResultDatavvvvvv: "+data);
                Gson gson=new Gson();
                Phone_register_Bean updateBena= gson.fromJson(data, Phone_register_Bean.class);
                // Any non-null parsed reply closes the screen; none of its fields are read.
                if (updateBena!=null){
                    AddressTable.this.finish();

                }
            }
        }.getDate(false,false,Contants.mPath,Contants.updateBillAddress,0,BaseDate.NOTIME,100,map);
    }
    /**
     * Builds the sign. The five keys are sorted alphabetically (api_key, billId, endpoint,
     * security_key, timestamp), their values are joined in that order with no separator, and the
     * result is MD5-hashed. security_key goes into the hash but is never sent as a parameter. Java
     * concatenation writes a null value as "null".
     */
    private String GetSingn(String time, String billId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(),"security_key",null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(),"api_key",null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("billId", billId+"");
        List<String> list = new ArrayList<String>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String str = "";
        for (String key : list
                ) {
            str += map.get(key);

        }
        return MD5.md5(str);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads on every start, reading the extra fresh from the Intent.
        String billId=   getIntent().getStringExtra("billId");
        getNet(billId);
    }
    /**
     * Uses the same scheme as GetSingn with addressId added, so the sorted order becomes
     * addressId, api_key, billId, endpoint, security_key, timestamp. For example, values 7, k, 12,
     * m, s, t join to "7k12mst" before hashing.
     */
    private String UpdatAddress(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(),"security_key",null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(),"api_key",null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("billId", ""+billId);
        map.put("addressId", ""+AdrsAdapter.ccc);
        List<String> list = new ArrayList<String>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String str = "";
        for (String key : list
                ) {
            str += map.get(key);

        }
        return MD5.md5(str);
    }
}
