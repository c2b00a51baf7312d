/*
 * Shows a match's application-terms page and sends the authorization request when the apply button
 * is tapped. The tap starts GetMaiJiaShouQuan, and its error-0 reply chains into ChanGciShouQuan,
 * which shows a toast for its result code. In the same tap this activity registers with
 * ActivityCollector and ShouQuan opens without waiting for either reply. Both requests sign with
 * GetSingn, using the timestamp already placed in the request map.
 */
package text.xujiajian.asus.com.yihushopping.fragment.home_fragment_modoule.fragment.auction_changci_moudle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import text.xujiajian.asus.com.yihushopping.R;
import text.xujiajian.asus.com.yihushopping.app.MyApplication;
import text.xujiajian.asus.com.yihushopping.artfox_h5.ArtfoxLiveOnline;
import text.xujiajian.asus.com.yihushopping.artfox_h5.AuctionTerms;
import text.xujiajian.asus.com.yihushopping.cookie.SharedPreferencesUtils;
import text.xujiajian.asus.com.yihushopping.login.loginbean.Phone_register_Bean;
import text.xujiajian.asus.com.yihushopping.moudle.Contants;
import text.xujiajian.asus.com.yihushopping.utils.ActivityCollector;
import text.xujiajian.asus.com.yihushopping.utils.BaseDate;
import text.xujiajian.asus.com.yihushopping.utils.MD5;
import text.xujiajian.asus.com.yihushopping.utils.SystemUtil;
import text.xujiajian.asus.com.yihushopping.utils.ToastUtil;
import text.xujiajian.asus.com.yihushopping.view.ShowingPage;

public class ShenQingShouQuan extends AppCompatActivity {
    private WebView web;
    private Button shenqingshouquan_btn;
    private RelativeLayout shouquan_rel;
    private TextView ph;
    private LinearLayout shouquanchenggong;
    private TextView yihu;
    private String name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shen_qing_shou_quan);
        //接受数据
        Intent intent = getIntent();
        // The match id arrives under the key matchesId, id is passed on to AuctionTerms, and name
        // fills the terms link text.
        final String matchId = intent.getStringExtra("matchesId");
        name = intent.getStringExtra("name");
        final String id = intent.getStringExtra("id");

        // The page URL is built from Contants.mPath plus a fixed path and the match id.
        String url= Contants.mPath +"/auctionApplyTerm?matchId="+matchId;
        web = (WebView) findViewById(R.id.web);
        web.getSettings().setDefaultFontSize(54);
        web.loadUrl(url);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
         yihu = (TextView)findViewById(R.id.yihu);
         ph = (TextView) findViewById(R.id.ph);
        // A name of X gives 《X拍卖会条款》, and a missing name gives 《null拍卖会条款》.
        ph.setText("《"+name+"拍卖会条款》");
        ph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent auctionId = new Intent(getApplicationContext(), AuctionTerms.class);
                // Concatenation turns a missing id into the text null rather than a null extra.
                auctionId.putExtra("auctionId",""+id);
                startActivity(auctionId);
            }
        });

        shenqingshouquan_btn = (Button) findViewById(R.id.shenqingshouquan_btn);
        shouquan_rel = (RelativeLayout) findViewById(R.id.shouquan_rel);
        shouquanchenggong = (LinearLayout) findViewById(R.id.shouquanchenggong);

        shenqingshouquan_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //请求网络同意授权
                GetMaiJiaShouQuan(matchId);
                getData();
                Intent intent= new Intent(ShenQingShouQuan.this, ShouQuan.class);
                startActivity(intent);

            }

            private void getData() {
                // Registered so that ShouQuan's return button can finish this screen together with
                // itself.
                ActivityCollector.addActivity(ShenQingShouQuan.this);
            }
        });
        TextView yihu_fuwu = (TextView) findViewById(R.id.yihu);
        yihu_fuwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentsb=new Intent(getApplicationContext(), ArtfoxLiveOnline.class);
                startActivity(intentsb);
            }
        });

    }

    /**
     * First request, to applyLimit: only error 0 leads on to ChanGciShouQuan, while other codes
     * and load errors show nothing.
     */
    private void GetMaiJiaShouQuan(final String matchId) {
        HashMap<String,String> map=new HashMap<>();//存放请求参数
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(),"api_key",null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp",String.valueOf(System.currentTimeMillis()));
        map.put("matchId", ""+matchId);
        // Signs with the timestamp already in the map, so the request and the signature carry the
        // same value.
        map.put("sign", GetSingn(matchId, map.get("timestamp")));
        new BaseDate(){
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_Bean  phone_register_bean = gson.fromJson(data, Phone_register_Bean.class);
                if (phone_register_bean!=null) {
                    if (phone_register_bean.getError()==0){
                        ChanGciShouQuan(""+matchId);

                    }
                }
            }
        }.getDate(false,false,Contants.mPath, Contants.applyLimit,0,BaseDate.NOTIME,100,map);
    }

    /**
     * Second request, to appMatchAuth: codes 1001, 999, -999 and 899 each show their own toast,
     * and any other code shows none.
     */
    private void ChanGciShouQuan(String matchId) {
        HashMap<String,String> map=new HashMap<>();//存放请求参数
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(),"api_key",null));
        map.put("endpoint", SystemUtil.getSystemModel());
        map.put("timestamp",String.valueOf(System.currentTimeMillis()));
        map.put("matchId", ""+matchId);
        map.put("sign", GetSingn(matchId, map.get("timestamp")));
        new BaseDate(){
            @Override
            protected void setResultError(ShowingPage.StateType stateLoadError) {

            }

            @Override
            public void setResultData(String data) {
                Gson gson = new Gson();
                Phone_register_Bean  phone_register_bean = gson.fromJson(data, Phone_register_Bean.class);
                if (phone_register_bean!=null) {
                    if (phone_register_bean.getError()==1001){
                        ToastUtil.showLongToastText("授权成功");
                        }else if (phone_register_bean.getError()==999){
                        ToastUtil.showLongToastText("授权失败");
                    }else if (phone_register_bean.getError()==-999){
                        ToastUtil.showLongToastText("拍卖行不能申请场次拍卖授权");
                    }else if (phone_register_bean.getError()==899){
                        ToastUtil.showLongToastText("未登录");
                    }

                }
            }
        }.getDate(false,false,Contants.mPath, Contants.appMatchAuth,1,BaseDate.NOTIME,100,map);
    }

    /**
     * 签名
     */
    public static String GetSingn(String matchId) {
        // Takes its own fresh timestamp, so the signature matches a request only if that request
        // carries the same millisecond value.
        return GetSingn(matchId, String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Sorted keys come out as api_key, endpoint, matchId, security_key, timestamp, and their
     * values are joined with no separator and hashed with MD5; a null matchId is signed as the
     * text null.
     */
    private static String GetSingn(String matchId, String timestamp) {
        HashMap<String ,String> map = new HashMap<>();
        map.put("security_key", SharedPreferencesUtils.getString(MyApplication.getConText(),"security_key",null));
        map.put("api_key", SharedPreferencesUtils.getString(MyApplication.getConText(),"api_key",null));
        map.put("endpoint",  SystemUtil.getSystemModel());
        map.put("timestamp",timestamp);
        map.put("matchId",""+matchId);
        //参数按照key的字典序排序
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String  str ="";
        //参数按顺序拼接value
        for (String key : list) {
            str += map.get(key);
        }
        String sign = MD5.md5(str);
        return sign;
    }
}
