/*
 * Lets the user pick a receiving address from a server-loaded list, then submits that choice with
 * the match and product ids received by intent. getNet runs on every onResume, sends a request
 * signed by GetSingn and fills the RecyclerView with an AdrsAdapter; the selection is read back
 * from the static AdrsAdapter.ccc, which is shared with that adapter. The next button calls
 * Update, whose request is signed by UpdateSign using the same ccc, matchId and productId, and
 * then finishes the activity. Both signatures are MD5 hashes of the map values joined in ascending
 * key order.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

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
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_shimingrenzheng_moudle.Mine_Fragment_Addaddress_Activity;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class Jump_Address extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView recycle;
    private Button addAdress;
    private AdrsBean adrsBean;
    /**
     * matchId and productId come from the launching intent in onCreate and are sent unchanged in
     * the Update request and its signature; a missing extra becomes the text "null" through the
     * string concatenation.
     */
    private String matchId;
    private String productId;
    private String type;
    private int addressId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jump__address);
        //接受
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        productId = intent.getStringExtra("productId");
        matchId = intent.getStringExtra("matchId");
        recycle = (RecyclerView) findViewById(R.id.recycle);
        Button toNext = (Button) findViewById(R.id.toNext);
        addAdress = (Button) findViewById(R.id.AddAdress);

        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toNext.setOnClickListener(this);
        addAdress.setOnClickListener(this);
    }

    /**
     * Reloading here rather than in onCreate means that returning from
     * Mine_Fragment_Addaddress_Activity, opened by the add button, shows the newly added address.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getNet();
    }

    private void getNet() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        // One timestamp string is used both inside the signature and as the timestamp parameter,
        // so the two always carry the same value.
        String time = System.currentTimeMillis() + "";
        // The request carries type, sign, api_key, endpoint and timestamp; security_key only
        // enters the hash in GetSingn and is not sent.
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
                adrsBean = gson.fromJson(data, AdrsBean.class);
                // Each response replaces the adapter with a new one over the new address list; a
                // null parse result leaves the previous list on screen.
                if (adrsBean != null) {
                    recycle.setLayoutManager(new LinearLayoutManager(Jump_Address.this));
                    AdrsAdapter adrsAdapter = new AdrsAdapter(Jump_Address.this, adrsBean.getData().getAddressList());
                    recycle.setAdapter(adrsAdapter);
                }
            }

        }.getDate(false, false, Contants.mPath, Contants.chooseReceiveSeaAmoyAddress, 0, BaseDate.NOTIME, 100, map);
    }

    /**
     * Sorted ascending, the keys are api_key, endpoint, security_key, timestamp, type, so the
     * hashed string is their values joined in that order and ends in "1". A missing preference
     * yields null, which += appends as the text "null".
     */
    private String GetSingn(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String sign = "";
        for (String key : list) {
            sign += map.get(key);
        }
        return MD5.md5(sign);
    }

    private String UpdateSign(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "security_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);
        map.put("matchId", "" + matchId);
        map.put("productId", "" + productId);
        // Sorted key order here is addressId, api_key, endpoint, matchId, productId, security_key,
        // timestamp, so the hashed string starts with the address id; these values must equal the
        // ones Update puts in its request.
        map.put("addressId", "" + AdrsAdapter.ccc);
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String sign = "";
        for (String key : list) {
            sign += map.get(key);
        }
        return MD5.md5(sign);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toNext:
                 // A positive AdrsAdapter.ccc counts as a chosen address; otherwise a toast asks
                 // the user to pick one and the screen stays open.
                 if (AdrsAdapter.ccc>0){
                     // Update only starts the request; finish() runs at once and the empty
                     // setResultData ignores the reply, so nothing here waits for or checks the
                     // result.
                     Update();
                     finish();
                 }else {
                     ToastUtil.showLongToastText("请选择收货地址");
                 }
                break;
            case R.id.AddAdress:
                Intent intent = new Intent(this,Mine_Fragment_Addaddress_Activity.class);
                startActivity(intent);
                break;
        }
    }

    private void Update() {
        HashMap<String, String> map = new HashMap<>();
        map.put("matchId", "" + matchId);
        map.put("productId", "" + productId);
        map.put("addressId", "" + AdrsAdapter.ccc);
        String time = System.currentTimeMillis() + "";
        map.put("sign", UpdateSign(time));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(), "api_key", null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp", time);

        new BaseDate() {
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
            }

        }.getDate(false, false, Contants.mPath, Contants.updateSeeAmoyUserAddress, 0, BaseDate.NOTIME, 100, map);
    }
}
